/*
 * Holds direct references to the views of the content_search layout: a ConstraintLayout root with
 * three text views, a RecyclerView and a LinearLayout. Callers either inflate the layout through
 * an inflate overload or pass an already inflated view to bind, and both paths end in bind. bind
 * looks up every child by id before building the instance, so a binding only exists once all five
 * views are found. If one is missing, no instance is built and a NullPointerException names the
 * missing id.
 */
package com.dalvodor.moviesseries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvodor.moviesseries.R;

public final class ContentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Interisting;

  @NonNull
  public final RecyclerView MoviesRecycleView;

  @NonNull
  public final TextView Result;

  @NonNull
  public final LinearLayout headerStates;

  @NonNull
  public final TextView withOutContent;

  private ContentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Interisting,
      @NonNull RecyclerView MoviesRecycleView, @NonNull TextView Result,
      @NonNull LinearLayout headerStates, @NonNull TextView withOutContent) {
    this.rootView = rootView;
    this.Interisting = Interisting;
    this.MoviesRecycleView = MoviesRecycleView;
    this.Result = Result;
    this.headerStates = headerStates;
    this.withOutContent = withOutContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false so the parent only supplies layout params, and
    // it is attached by hand below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.content_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of the labelled block leaves id
    // naming the first view not found. The views are checked in this fixed order, and the first
    // gap is the one reported.
    missingId: {
      id = R.id.Interisting;
      TextView Interisting = ViewBindings.findChildViewById(rootView, id);
      if (Interisting == null) {
        break missingId;
      }

      id = R.id.MoviesRecycleView;
      RecyclerView MoviesRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (MoviesRecycleView == null) {
        break missingId;
      }

      id = R.id.Result;
      TextView Result = ViewBindings.findChildViewById(rootView, id);
      if (Result == null) {
        break missingId;
      }

      id = R.id.headerStates;
      LinearLayout headerStates = ViewBindings.findChildViewById(rootView, id);
      if (headerStates == null) {
        break missingId;
      }

      id = R.id.withOutContent;
      TextView withOutContent = ViewBindings.findChildViewById(rootView, id);
      if (withOutContent == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ContentSearchBinding((ConstraintLayout) rootView, Interisting, MoviesRecycleView,
          Result, headerStates, withOutContent);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Abstract binding for the home screen. It exposes fourteen view references (four RecyclerViews, a
 * ScrollView, a banner ImageView, a ViewPager2, two TextViews, four LinearLayouts and two plain
 * Views) and seven @Bindable values for loading states and trailer details. Getters return the
 * protected fields directly, while every setter is abstract, so whether a new value reaches a view
 * depends on the concrete subclass. In ActivityHomeBindingImpl only the trailerView, trailerCla
 * and trailertitle setters schedule a rebind. Instances come from the inflate and bind factories,
 * all of which resolve to R.layout.activity_home.
 */
package com.dalvodor.moviesseries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

@SuppressWarnings("unchecked")
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView MainRecycleView;

  @NonNull
  public final RecyclerView MoviesRecycleView;

  @NonNull
  public final ScrollView Scrollhome;

  @NonNull
  public final RecyclerView SeriesRecycleView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final View leftScrim;

  @NonNull
  public final LinearLayout mainTrailer;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final LinearLayout optionMore;

  @NonNull
  public final LinearLayout options;

  @NonNull
  public final ViewPager2 sliderViewPager;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textId;

  @NonNull
  public final View viewFadingEdge;

  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected Boolean mIsLoadingMore;

  @Bindable
  protected String mTrailerAnio;

  @Bindable
  protected String mTrailerCla;

  @Bindable
  protected String mTrailerTime;

  @Bindable
  protected String mTrailerView;

  @Bindable
  protected String mTrailertitle;

  /**
   * _localFieldCount is the number of observable objects the binding tracks;
   * ActivityHomeBindingImpl passes 0. The view arguments are only stored, so they stay fixed once
   * constructed.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView MainRecycleView, RecyclerView MoviesRecycleView, ScrollView Scrollhome,
      RecyclerView SeriesRecycleView, ImageView bannerImage, View leftScrim, LinearLayout mainTrailer,
      LinearLayout menu, LinearLayout optionMore, LinearLayout options, ViewPager2 sliderViewPager,
      TextView textDescription, TextView textId, View viewFadingEdge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MainRecycleView = MainRecycleView;
    this.MoviesRecycleView = MoviesRecycleView;
    this.Scrollhome = Scrollhome;
    this.SeriesRecycleView = SeriesRecycleView;
    this.bannerImage = bannerImage;
    this.leftScrim = leftScrim;
    this.mainTrailer = mainTrailer;
    this.menu = menu;
    this.optionMore = optionMore;
    this.options = options;
    this.sliderViewPager = sliderViewPager;
    this.textDescription = textDescription;
    this.textId = textId;
    this.viewFadingEdge = viewFadingEdge;
  }

  /**
   * Abstract so that the subclass decides whether storing the flag also marks a dirty bit and
   * requests a rebind. The getter below only reads the field.
   */
  public abstract void setIsLoading(@Nullable Boolean IsLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setIsLoadingMore(@Nullable Boolean IsLoadingMore);

  @Nullable
  public Boolean getIsLoadingMore() {
    return mIsLoadingMore;
  }

  public abstract void setTrailerAnio(@Nullable String TrailerAnio);

  @Nullable
  public String getTrailerAnio() {
    return mTrailerAnio;
  }

  public abstract void setTrailerCla(@Nullable String TrailerCla);

  @Nullable
  public String getTrailerCla() {
    return mTrailerCla;
  }

  public abstract void setTrailerTime(@Nullable String TrailerTime);

  @Nullable
  public String getTrailerTime() {
    return mTrailerTime;
  }

  public abstract void setTrailerView(@Nullable String TrailerView);

  @Nullable
  public String getTrailerView() {
    return mTrailerView;
  }

  public abstract void setTrailertitle(@Nullable String Trailertitle);

  @Nullable
  public String getTrailertitle() {
    return mTrailertitle;
  }

  /**
   * Convenience overload that fetches the default DataBindingComponent and delegates to the
   * four-argument form. root gives layout parameters, and attachToRoot decides whether the new
   * view is also added to root.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, com.dalvodor.moviesseries.R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root view is created without parent layout parameters and
    // is left unattached.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, com.dalvodor.moviesseries.R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is resolved by the activity_home layout id and then cast,
    // so the view must come from that layout.
    return (ActivityHomeBinding)bind(component, view, com.dalvodor.moviesseries.R.layout.activity_home);
  }
}

/*
 * Declares the live screen binding: seven public final views of activity_categories_live, set once
 * by the constructor from views that a subclass finds. There are no setters or getters for values.
 * The static inflate overloads inflate that layout, and bind wraps a root that is already
 * inflated. The overloads with no component argument pass the default binding component.
 */
package com.dalvodor.moviesseries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the live screen: the player, the category and channel lists, the clock, the
 * menu button and the no-signal notice. The layout has no bindable values.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityCategoriesLiveBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView CategoriesRecycleView;

  @NonNull
  public final RecyclerView ChannelsRecycleView;

  @NonNull
  public final LinearLayout contentCates;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final LinearLayout noSignal;

  @NonNull
  public final TextView txtClock;

  @NonNull
  public final PlayerView videoView;

  /**
   * Parameters come in field-name order, not layout order. The subclass must cast each slot to
   * match; for example, the PlayerView comes last although it sits in slot 1.
   */
  protected ActivityCategoriesLiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView CategoriesRecycleView, RecyclerView ChannelsRecycleView,
      LinearLayout contentCates, ImageView menu, LinearLayout noSignal, TextView txtClock,
      PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CategoriesRecycleView = CategoriesRecycleView;
    this.ChannelsRecycleView = ChannelsRecycleView;
    this.contentCates = contentCates;
    this.menu = menu;
    this.noSignal = noSignal;
    this.txtClock = txtClock;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityCategoriesLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoriesLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCategoriesLiveBinding>inflateInternal(inflater, com.dalvodor.moviesseries.R.layout.activity_categories_live, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCategoriesLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoriesLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is neither attached nor given layout params by a
    // container.
    return ViewDataBinding.<ActivityCategoriesLiveBinding>inflateInternal(inflater, com.dalvodor.moviesseries.R.layout.activity_categories_live, null, false, component);
  }

  public static ActivityCategoriesLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCategoriesLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated activity_categories_live, since the result is cast to
    // this type.
    return (ActivityCategoriesLiveBinding)bind(component, view, com.dalvodor.moviesseries.R.layout.activity_categories_live);
  }
}

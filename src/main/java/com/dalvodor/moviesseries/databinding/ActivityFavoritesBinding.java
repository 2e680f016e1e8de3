/*
 * Holds typed references to the favorites screen's views: a background image, three RecyclerViews
 * and three LinearLayouts. An instance is made either by inflating R.layout.activity_favorites or
 * by binding to a view already inflated from it. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and pass it to the deprecated overloads, which hand the
 * layout id to ViewDataBinding.
 */
package com.dalvodor.moviesseries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public abstract class ActivityFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgFavorites;

  @NonNull
  public final RecyclerView rvLiveFavorites;

  @NonNull
  public final RecyclerView rvMovieFavorites;

  @NonNull
  public final RecyclerView rvSeriesFavorites;

  @NonNull
  public final LinearLayout sectionLive;

  @NonNull
  public final LinearLayout sectionMovies;

  @NonNull
  public final LinearLayout sectionSeries;

  /**
   * Receives views that a concrete subclass has already located in the layout and only stores
   * them. Because the fields are final, each reference stays fixed for the binding's lifetime.
   */
  protected ActivityFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgFavorites, RecyclerView rvLiveFavorites, RecyclerView rvMovieFavorites,
      RecyclerView rvSeriesFavorites, LinearLayout sectionLive, LinearLayout sectionMovies,
      LinearLayout sectionSeries) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgFavorites = bgFavorites;
    this.rvLiveFavorites = rvLiveFavorites;
    this.rvMovieFavorites = rvMovieFavorites;
    this.rvSeriesFavorites = rvSeriesFavorites;
    this.sectionLive = sectionLive;
    this.sectionMovies = sectionMovies;
    this.sectionSeries = sectionSeries;
  }

  /**
   * root supplies layout parameters for the new view. With attachToRoot true the view is also
   * added to root; with false it is returned unattached.
   */
  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFavoritesBinding>inflateInternal(inflater, com.dalvodor.moviesseries.R.layout.activity_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root gets no parent layout parameters and is
    // not attached anywhere.
    return ViewDataBinding.<ActivityFavoritesBinding>inflateInternal(inflater, com.dalvodor.moviesseries.R.layout.activity_favorites, null, false, component);
  }

  public static ActivityFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is looked up by the activity_favorites layout id and then
    // cast, so the view passed in must have been inflated from that layout.
    return (ActivityFavoritesBinding)bind(component, view, com.dalvodor.moviesseries.R.layout.activity_favorites);
  }
}

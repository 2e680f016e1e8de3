/*
 * Declares the categories screen binding: four views from activity_categories and four nullable
 * bindable values. Each value has an abstract setter that a subclass implements, and a getter here
 * that just returns the stored field. The static inflate overloads inflate activity_categories,
 * while bind wraps a root view that is already inflated. The overloads with no component argument
 * pass the default binding component.
 */
package com.dalvodor.moviesseries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the categories screen binding: the header views, the category rows and the loading
 * spinner, plus four bindable values that feed them.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView CategoriesRecycleView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textDescription;

  /**
   * Boxed types, so each value is null until its setter runs.
   */
  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected String mTrailerCla;

  @Bindable
  protected String mTrailerView;

  @Bindable
  protected String mTrailertitle;

  /**
   * The subclass finds the four views and passes them in. _localFieldCount goes straight to
   * ViewDataBinding as the number of observable fields to watch.
   */
  protected ActivityCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView CategoriesRecycleView, ImageView bannerImage, ProgressBar progressBar,
      TextView textDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CategoriesRecycleView = CategoriesRecycleView;
    this.bannerImage = bannerImage;
    this.progressBar = progressBar;
    this.textDescription = textDescription;
  }

  /**
   * Abstract so that the subclass can store the value and also request a redraw. Assigning
   * mIsLoading directly skips that, and no view changes.
   */
  public abstract void setIsLoading(@Nullable Boolean IsLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setTrailerCla(@Nullable String TrailerCla);

  @Nullable
  public String getTrailerCla() {
    return mTrailerCla;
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

  @NonNull
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCategoriesBinding>inflateInternal(inflater, com.dalvodor.moviesseries.R.layout.activity_categories, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<ActivityCategoriesBinding>inflateInternal(inflater, com.dalvodor.moviesseries.R.layout.activity_categories, null, false, component);
  }

  public static ActivityCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated activity_categories, since the result is cast to this
    // type.
    return (ActivityCategoriesBinding)bind(component, view, com.dalvodor.moviesseries.R.layout.activity_categories);
  }
}

/*
 * Declares the start screen binding: the header layout and progress bar from activity_main, plus
 * seven nullable bindable values. Each value has an abstract setter and a plain getter. A subclass
 * passes the views to the constructor and implements each setter, which is where a value is stored
 * and a redraw requested. Each getter returns whatever its field holds, null until set. The static
 * inflate and bind overloads create the binding from activity_main or from an inflated root, using
 * the default binding component when none is given.
 */
package com.dalvodor.moviesseries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the start screen binding: the header and the progress bar, plus seven bindable values
 * of which the implementation draws only isLoading.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Boxed, so an unset value reads as null rather than false. A caller that unboxes getIsLoading()
   * must handle null.
   */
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
   * _localFieldCount goes to ViewDataBinding as the number of observable fields to watch.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutHeader, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    this.progressBar = progressBar;
  }

  /**
   * Abstract so that the subclass can store the value and also request a redraw. Assigning
   * mIsLoading directly from a subclass skips that.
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

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.dalvodor.moviesseries.R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is neither attached nor given layout params by a
    // container.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.dalvodor.moviesseries.R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated activity_main, since the result is cast to this type.
    return (ActivityMainBinding)bind(component, view, com.dalvodor.moviesseries.R.layout.activity_main);
  }
}

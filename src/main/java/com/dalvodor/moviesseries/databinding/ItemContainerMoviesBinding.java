/*
 * Declares the exposed poster and delete image views and the single MoviesList variable of
 * item_container_movies, plus the static inflate and bind entry points. Each inflate overload
 * funnels into inflateInternal with this layout id, and each bind overload into the base bind with
 * it; the overloads without a component use DataBindingUtil.getDefaultComponent(). The concrete
 * subclass implements setResults and writes mResults, which getResults hands back.
 */
package com.dalvodor.moviesseries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvodor.moviesseries.R;
import com.dalvodor.moviesseries.models.MoviesList;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract base for item_container_movies. The poster goes to imageShow, and imageDelete shows
 * the favourite mark.
 */
@SuppressWarnings("unchecked")
public abstract class ItemContainerMoviesBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor from the view the subclass maps for it.
   */
  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final RoundedImageView imageShow;

  @Bindable
  protected MoviesList mResults;

  protected ItemContainerMoviesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageDelete, RoundedImageView imageShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageDelete = imageDelete;
    this.imageShow = imageShow;
  }

  /**
   * Abstract so that the subclass can mark the binding dirty and schedule a rebind along with
   * storing the value.
   */
  public abstract void setResults(@Nullable MoviesList Results);

  @Nullable
  public MoviesList getResults() {
    return mResults;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated view is added to
   * root.
   */
  @NonNull
  public static ItemContainerMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContainerMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; the caller adds the returned root
    // view later.
    return ViewDataBinding.<ItemContainerMoviesBinding>inflateInternal(inflater, R.layout.item_container_movies, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContainerMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContainerMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as parent means the inflated root has no container layout params.
    return ViewDataBinding.<ItemContainerMoviesBinding>inflateInternal(inflater, R.layout.item_container_movies, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must come from item_container_movies for the cast to hold.
   */
  public static ItemContainerMoviesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContainerMoviesBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException when the view's layout maps to some other binding class.
    return (ItemContainerMoviesBinding)bind(component, view, R.layout.item_container_movies);
  }
}

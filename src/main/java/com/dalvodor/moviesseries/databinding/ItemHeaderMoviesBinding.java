/*
 * Gives typed access to four views of the item_header_movies layout (a RecyclerView and three
 * TextViews) and a bindable CategoriesModel. Static factories either inflate item_header_movies or
 * attach to an existing view from it. The overloads without a component forward DataBindingUtil's
 * default component. setResults is abstract, and getResults returns the protected field that an
 * implementation writes.
 */
package com.dalvodor.moviesseries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvodor.moviesseries.R;
import com.dalvodor.moviesseries.models.CategoriesModel;

@SuppressWarnings("unchecked")
public abstract class ItemHeaderMoviesBinding extends ViewDataBinding {
  /**
   * The field names are used as they stand; each is final and set once in the constructor.
   */
  @NonNull
  public final RecyclerView MoviesRecycleView;

  @NonNull
  public final TextView contentSize;

  @NonNull
  public final TextView idPOsition;

  @NonNull
  public final TextView textId;

  @Bindable
  protected CategoriesModel mResults;

  /**
   * Parameter order is RecyclerView, contentSize, idPOsition, textId, and callers must pass the
   * views in exactly that order.
   */
  protected ItemHeaderMoviesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView MoviesRecycleView, TextView contentSize, TextView idPOsition, TextView textId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MoviesRecycleView = MoviesRecycleView;
    this.contentSize = contentSize;
    this.idPOsition = idPOsition;
    this.textId = textId;
  }

  /**
   * Implementations decide how the model reaches the four views.
   */
  public abstract void setResults(@Nullable CategoriesModel Results);

  @Nullable
  public CategoriesModel getResults() {
    return mResults;
  }

  @NonNull
  public static ItemHeaderMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_header_movies and casts the result to this type.
    return ViewDataBinding.<ItemHeaderMoviesBinding>inflateInternal(inflater, R.layout.item_header_movies, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeaderMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the inflated root stays detached.
    return ViewDataBinding.<ItemHeaderMoviesBinding>inflateInternal(inflater, R.layout.item_header_movies, null, false, component);
  }

  /**
   * Attaches a binding to a view that was already inflated from item_header_movies.
   */
  public static ItemHeaderMoviesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderMoviesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_header_movies.
    return (ItemHeaderMoviesBinding)bind(component, view, R.layout.item_header_movies);
  }
}

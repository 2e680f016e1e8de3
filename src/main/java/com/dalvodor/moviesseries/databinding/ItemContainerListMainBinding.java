/*
 * Base binding for the item_container_list_main layout, with one MainList variable and no public
 * view fields. The static inflate and bind overloads all route to the data binding library with
 * this layout, using the default binding component unless one is given. Storing the item and
 * redrawing from it are left to the concrete subclass. getResults returns whatever was last set,
 * and null until a value is given.
 */
package com.dalvodor.moviesseries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvodor.moviesseries.R;
import com.dalvodor.moviesseries.models.MainList;

public abstract class ItemContainerListMainBinding extends ViewDataBinding {
  @Bindable
  protected MainList mResults;

  protected ItemContainerListMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass decides how a new item is stored and when the views are refreshed from it.
   */
  public abstract void setResults(@Nullable MainList Results);

  @Nullable
  public MainList getResults() {
    return mResults;
  }

  @NonNull
  public static ItemContainerListMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemContainerListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and left detached, so the caller adds the root to a container.
    return ViewDataBinding.<ItemContainerListMainBinding>inflateInternal(inflater, R.layout.item_container_list_main, null, false, component);
  }

  @NonNull
  public static ItemContainerListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemContainerListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root argument only takes part in layout params and attaching; the layout id is always
    // item_container_list_main.
    return ViewDataBinding.<ItemContainerListMainBinding>inflateInternal(inflater, R.layout.item_container_list_main, root, attachToRoot, component);
  }

  public static ItemContainerListMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemContainerListMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is item_container_list_main.
    return (ItemContainerListMainBinding)bind(component, view, R.layout.item_container_list_main);
  }
}

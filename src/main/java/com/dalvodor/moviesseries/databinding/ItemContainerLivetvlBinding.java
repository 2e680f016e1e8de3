/*
 * Base binding for the item_container_livetvl layout, with public imageDelete and imageShow views
 * and one LtvlList variable. The static inflate overloads call inflateInternal with this layout,
 * and bind checks an existing view against it. Each uses the default binding component unless one
 * is passed. The setter is abstract, so storing the item and refreshing the views are up to a
 * subclass. getResults returns the last item set, which is null before any set.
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
import com.dalvodor.moviesseries.models.LtvlList;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemContainerLivetvlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final RoundedImageView imageShow;

  @Bindable
  protected LtvlList mResults;

  /**
   * Both views arrive already located and are kept in final fields, so a binding always refers to
   * the same two views.
   */
  protected ItemContainerLivetvlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageDelete, RoundedImageView imageShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageDelete = imageDelete;
    this.imageShow = imageShow;
  }

  /**
   * Only the signature is fixed here; change tracking and redraw belong to the subclass.
   */
  public abstract void setResults(@Nullable LtvlList Results);

  @Nullable
  public LtvlList getResults() {
    return mResults;
  }

  @NonNull
  public static ItemContainerLivetvlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemContainerLivetvlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller places the root.
    return ViewDataBinding.<ItemContainerLivetvlBinding>inflateInternal(inflater, R.layout.item_container_livetvl, null, false, component);
  }

  @NonNull
  public static ItemContainerLivetvlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemContainerLivetvlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the row is added to root during inflation; otherwise root only
    // shapes the layout params.
    return ViewDataBinding.<ItemContainerLivetvlBinding>inflateInternal(inflater, R.layout.item_container_livetvl, root, attachToRoot, component);
  }

  public static ItemContainerLivetvlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemContainerLivetvlBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout on the view. The cast assumes the view was inflated
    // from item_container_livetvl.
    return (ItemContainerLivetvlBinding)bind(component, view, R.layout.item_container_livetvl);
  }
}

/*
 * Declares the two exposed image views and the single LtvUList variable of item_container_livetvu,
 * plus the static inflate and bind entry points that build an instance. Each inflate overload ends
 * in inflateInternal with this layout id, and each bind overload in the base bind with it; the
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). A subclass supplies
 * setResults, which is expected to store into mResults, the field getResults returns.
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
import com.dalvodor.moviesseries.models.LtvUList;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for item_container_livetvu. It exposes imageDelete and imageShow, and holds one variable
 * of type LtvUList.
 */
@SuppressWarnings("unchecked")
public abstract class ItemContainerLivetvuBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor from the mapped views and final afterwards.
   */
  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final RoundedImageView imageShow;

  @Bindable
  protected LtvUList mResults;

  protected ItemContainerLivetvuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageDelete, RoundedImageView imageShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageDelete = imageDelete;
    this.imageShow = imageShow;
  }

  public abstract void setResults(@Nullable LtvUList Results);

  @Nullable
  public LtvUList getResults() {
    return mResults;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated view is added to
   * root.
   */
  @NonNull
  public static ItemContainerLivetvuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContainerLivetvuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, LayoutInflater uses root only for layout params and the caller must
    // add the view itself.
    return ViewDataBinding.<ItemContainerLivetvuBinding>inflateInternal(inflater, R.layout.item_container_livetvu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContainerLivetvuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContainerLivetvuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no container layout params and is not attached
    // anywhere.
    return ViewDataBinding.<ItemContainerLivetvuBinding>inflateInternal(inflater, R.layout.item_container_livetvu, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must come from item_container_livetvu for the cast to hold.
   */
  public static ItemContainerLivetvuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContainerLivetvuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if the view was inflated from a layout that maps to
    // another binding class.
    return (ItemContainerLivetvuBinding)bind(component, view, R.layout.item_container_livetvu);
  }
}

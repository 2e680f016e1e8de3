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

/**
 * Abstract base for item_container_slider_image. The root ImageView is bound to imageURL, so there
 * are no view fields.
 */
@SuppressWarnings("unchecked")
public abstract class ItemContainerSliderImageBinding extends ViewDataBinding {
  @Bindable
  protected String mImageURL;

  protected ItemContainerSliderImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImageURL(@Nullable String ImageURL);

  @Nullable
  public String getImageURL() {
    return mImageURL;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated view is added to
   * root.
   */
  @NonNull
  public static ItemContainerSliderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContainerSliderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContainerSliderImageBinding>inflateInternal(inflater, R.layout.item_container_slider_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContainerSliderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContainerSliderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemContainerSliderImageBinding>inflateInternal(inflater, R.layout.item_container_slider_image, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must come from item_container_slider_image for the cast to hold.
   */
  public static ItemContainerSliderImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContainerSliderImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemContainerSliderImageBinding)bind(component, view, R.layout.item_container_slider_image);
  }
}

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
import com.dalvodor.moviesseries.models.MoviesList;

/**
 * Abstract base for item_container_livetvl_channel. One MoviesList gives the channel's logo and
 * title; the row has no view fields.
 */
@SuppressWarnings("unchecked")
public abstract class ItemContainerLivetvlChannelBinding extends ViewDataBinding {
  @Bindable
  protected MoviesList mResults;

  protected ItemContainerLivetvlChannelBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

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
  public static ItemContainerLivetvlChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContainerLivetvlChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContainerLivetvlChannelBinding>inflateInternal(inflater, R.layout.item_container_livetvl_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContainerLivetvlChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContainerLivetvlChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemContainerLivetvlChannelBinding>inflateInternal(inflater, R.layout.item_container_livetvl_channel, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must come from item_container_livetvl_channel for the cast to hold.
   */
  public static ItemContainerLivetvlChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContainerLivetvlChannelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemContainerLivetvlChannelBinding)bind(component, view, R.layout.item_container_livetvl_channel);
  }
}

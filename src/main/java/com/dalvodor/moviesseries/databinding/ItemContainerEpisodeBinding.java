/*
 * Declares the typed view fields and four string variables for the item_container_episode layout,
 * and leaves the setters abstract so a subclass decides which changes redraw views. Every static
 * factory goes through the data binding library. The inflate overloads call inflateInternal with
 * this layout, and bind checks the given view against the same layout. When no component is
 * passed, both fall back to the default binding component. The getters only return the last values
 * set; the @Bindable marks give each variable a property id that change notifications can use.
 */
package com.dalvodor.moviesseries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvodor.moviesseries.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemContainerEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardMovie;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final RoundedImageView imageShow;

  @NonNull
  public final LinearLayout listMovie;

  @Bindable
  protected String mName;

  @Bindable
  protected String mThumbnailA;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mUrlVideo;

  /**
   * _localFieldCount is passed to the superclass unchanged. The four views arrive already located
   * and are kept in final fields for the binding's lifetime.
   */
  protected ItemContainerEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardMovie, ImageView imageDelete, RoundedImageView imageShow,
      LinearLayout listMovie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMovie = cardMovie;
    this.imageDelete = imageDelete;
    this.imageShow = imageShow;
    this.listMovie = listMovie;
  }

  /**
   * Only the signature is fixed here; storing the value and any redraw are up to the subclass.
   */
  public abstract void setName(@Nullable String Name);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setThumbnailA(@Nullable String ThumbnailA);

  @Nullable
  public String getUrlVideo() {
    return mUrlVideo;
  }

  @Nullable
  public String getThumbnailA() {
    return mThumbnailA;
  }

  public abstract void setTitle(@Nullable String Title);

  public abstract void setUrlVideo(@Nullable String UrlVideo);

  @NonNull
  public static ItemContainerEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemContainerEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the returned root gets no layout params
    // from a container.
    return ViewDataBinding.<ItemContainerEpisodeBinding>inflateInternal(inflater, R.layout.item_container_episode, null, false, component);
  }

  @NonNull
  public static ItemContainerEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemContainerEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as part of inflation;
    // otherwise root only shapes the layout params.
    return ViewDataBinding.<ItemContainerEpisodeBinding>inflateInternal(inflater, R.layout.item_container_episode, root, attachToRoot, component);
  }

  public static ItemContainerEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemContainerEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout on the given view. The cast assumes the view was
    // inflated from item_container_episode.
    return (ItemContainerEpisodeBinding)bind(component, view, R.layout.item_container_episode);
  }
}

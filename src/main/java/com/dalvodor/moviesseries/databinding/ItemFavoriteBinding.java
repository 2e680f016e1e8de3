/*
 * Exposes the poster image and the title and type text views of the item_favorite layout, plus
 * three bindable strings: title, poster and type. Static factories inflate item_favorite or attach
 * to an existing view from it. The overloads without a component pass DataBindingUtil's default
 * component on to those that take one. The abstract setters are implemented in
 * ItemFavoriteBindingImpl, and each getter only returns the protected field that its setter
 * writes.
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

import com.dalvodor.moviesseries.R;
import com.makeramen.roundedimageview.RoundedImageView;

@SuppressWarnings("unchecked")
public abstract class ItemFavoriteBinding extends ViewDataBinding {
  /**
   * The three final view fields are set once in the constructor and never reassigned.
   */
  @NonNull
  public final RoundedImageView imgPoster;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtType;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mPoster;

  @Bindable
  protected String mType;

  /**
   * The views arrive already cast from the subclass's mapped array, in the order poster, title,
   * type.
   */
  protected ItemFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imgPoster, TextView txtTitle, TextView txtType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPoster = imgPoster;
    this.txtTitle = txtTitle;
    this.txtType = txtType;
  }

  /**
   * The setters only store the value and mark it dirty; the text and image update on a later
   * binding pass.
   */
  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setPoster(@Nullable String Poster);

  @Nullable
  public String getPoster() {
    return mPoster;
  }

  public abstract void setType(@Nullable String Type);

  @Nullable
  public String getType() {
    return mType;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated layout is not
   * added to it.
   */
  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_favorite and casts the result to this binding type.
    return ViewDataBinding.<ItemFavoriteBinding>inflateInternal(inflater, R.layout.item_favorite, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the inflated root is left detached.
    return ViewDataBinding.<ItemFavoriteBinding>inflateInternal(inflater, R.layout.item_favorite, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from item_favorite.
   */
  public static ItemFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is item_favorite.
    return (ItemFavoriteBinding)bind(component, view, R.layout.item_favorite);
  }
}

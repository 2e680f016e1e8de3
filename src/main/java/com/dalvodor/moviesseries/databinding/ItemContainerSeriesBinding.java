/*
 * Gives typed access to the views of the item_container_series layout and to one bindable
 * SeriesList, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Every overload without a component argument passes DataBindingUtil's
 * default component to the overload that takes one. The inflate paths end in
 * ViewDataBinding.inflateInternal and the bind paths end in ViewDataBinding.bind, both with the
 * same layout id. ItemContainerSeriesBindingImpl supplies setResults and fills the view fields
 * through the protected constructor.
 */
package com.dalvodor.moviesseries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvodor.moviesseries.R;
import com.dalvodor.moviesseries.models.SeriesList;
import com.makeramen.roundedimageview.RoundedImageView;

@SuppressWarnings("unchecked")
public abstract class ItemContainerSeriesBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it always points at the view
   * found when the binding was created.
   */
  @NonNull
  public final RelativeLayout cardMovie;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final RoundedImageView imageShow;

  @NonNull
  public final LinearLayout listMovie;

  @Bindable
  protected SeriesList mResults;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding; the view arguments arrive already
   * cast by the subclass from its mapped binding array.
   */
  protected ItemContainerSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cardMovie, ImageView imageDelete, RoundedImageView imageShow,
      LinearLayout listMovie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMovie = cardMovie;
    this.imageDelete = imageDelete;
    this.imageShow = imageShow;
    this.listMovie = listMovie;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the views change on
   * the next binding pass and not during this call.
   */
  public abstract void setResults(@Nullable SeriesList Results);

  @Nullable
  public SeriesList getResults() {
    return mResults;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemContainerSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContainerSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, and the result is cast to this binding type.
    return ViewDataBinding.<ItemContainerSeriesBinding>inflateInternal(inflater, R.layout.item_container_series, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContainerSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContainerSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached to anything and
    // has no parent layout parameters.
    return ViewDataBinding.<ItemContainerSeriesBinding>inflateInternal(inflater, R.layout.item_container_series, null, false, component);
  }

  /**
   * Use this for a view already inflated from item_container_series rather than inflating a new
   * one.
   */
  public static ItemContainerSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContainerSeriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout id; a view from another layout does not
    // yield this type.
    return (ItemContainerSeriesBinding)bind(component, view, R.layout.item_container_series);
  }
}

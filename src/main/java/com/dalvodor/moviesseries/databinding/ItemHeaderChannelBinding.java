/*
 * Gives typed access to the textId view of the item_header_channel layout and a bindable
 * CategoriesModel. Static factories either inflate that layout or attach to an existing view. The
 * overloads without a component forward DataBindingUtil's default component.
 * ItemHeaderChannelBindingImpl implements setResults, and getResults returns the field it writes.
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
import com.dalvodor.moviesseries.models.CategoriesModel;

@SuppressWarnings("unchecked")
public abstract class ItemHeaderChannelBinding extends ViewDataBinding {
  /**
   * Final, so it keeps pointing at the TextView found when the binding was built.
   */
  @NonNull
  public final TextView textId;

  /**
   * Written only through the subclass setter, which pairs it with BR.results.
   */
  @Bindable
  protected CategoriesModel mResults;

  /**
   * textId arrives already cast from slot 1 of the subclass's mapped array.
   */
  protected ItemHeaderChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textId = textId;
  }

  /**
   * The view text changes on a later binding pass, not within this call.
   */
  public abstract void setResults(@Nullable CategoriesModel Results);

  @Nullable
  public CategoriesModel getResults() {
    return mResults;
  }

  @NonNull
  public static ItemHeaderChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHeaderChannelBinding>inflateInternal(inflater, R.layout.item_header_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeaderChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the inflated layout is left detached.
    return ViewDataBinding.<ItemHeaderChannelBinding>inflateInternal(inflater, R.layout.item_header_channel, null, false, component);
  }

  /**
   * Attaches a binding to a view that was already inflated from item_header_channel.
   */
  public static ItemHeaderChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_header_channel.
    return (ItemHeaderChannelBinding)bind(component, view, R.layout.item_header_channel);
  }
}

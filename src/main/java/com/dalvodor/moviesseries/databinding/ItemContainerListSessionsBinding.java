/*
 * Base binding for the item_container_list_sessions layout. It exposes the root ConstraintLayout
 * as itemRoot and the season label as txtSeason, plus one Sessions variable. The inflate and bind
 * overloads hand this layout to the data binding library and fall back to the default binding
 * component. The abstract setResults leaves change tracking and redraw to the subclass. getResults
 * returns the stored item, which is null before any set.
 */
package com.dalvodor.moviesseries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvodor.moviesseries.R;
import com.dalvodor.moviesseries.models.Sessions;

public abstract class ItemContainerListSessionsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final TextView txtSeason;

  @Bindable
  protected Sessions mResults;

  /**
   * Both views are stored as passed. The subclass passes slot 0, the layout root, as itemRoot, so
   * itemRoot and the binding root are the same view.
   */
  protected ItemContainerListSessionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemRoot, TextView txtSeason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.txtSeason = txtSeason;
  }

  public abstract void setResults(@Nullable Sessions Results);

  @Nullable
  public Sessions getResults() {
    return mResults;
  }

  @NonNull
  public static ItemContainerListSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemContainerListSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and left detached, so nothing is added to any container here.
    return ViewDataBinding.<ItemContainerListSessionsBinding>inflateInternal(inflater, R.layout.item_container_list_sessions, null, false, component);
  }

  @NonNull
  public static ItemContainerListSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemContainerListSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated row is added to root during inflation.
    return ViewDataBinding.<ItemContainerListSessionsBinding>inflateInternal(inflater, R.layout.item_container_list_sessions, root, attachToRoot, component);
  }

  public static ItemContainerListSessionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemContainerListSessionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_container_list_sessions.
    return (ItemContainerListSessionsBinding)bind(component, view, R.layout.item_container_list_sessions);
  }
}

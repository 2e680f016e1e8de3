/*
 * Gives typed access to the five views of the expired sheet layout, including a close image and an
 * action button, and the ways to create it. The inflate overloads inflate the layout by resource
 * id, and the bind overloads wrap a view that is already inflated. Both return the implementation
 * registered for that layout. The fields are final and fixed in the constructor, so callers set
 * listeners and texts on them after inflate or bind.
 */
package com.dalvodor.moviesseries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvodor.moviesseries.R;

/**
 * Abstract base for layout_expired_botton_sheet. It has no variables; the code sets the texts and
 * the actions.
 */
@SuppressWarnings("unchecked")
public abstract class LayoutExpiredBottonSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button expiredButton;

  /**
   * Holds slot 0 of the mapped views, which is the layout root returned by getRoot().
   */
  @NonNull
  public final LinearLayout expiredContainer;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  protected LayoutExpiredBottonSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button expiredButton, LinearLayout expiredContainer,
      ImageView imageClose, TextView textDescription, TextView textTitle) {
    // The implementation passes a local field count of 0, meaning no observable fields are
    // watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.expiredButton = expiredButton;
    this.expiredContainer = expiredContainer;
    this.imageClose = imageClose;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated view is added to
   * root.
   */
  @NonNull
  public static LayoutExpiredBottonSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExpiredBottonSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout params; when it is true, the inflated
    // view is also added under root.
    return ViewDataBinding.<LayoutExpiredBottonSheetBinding>inflateInternal(inflater, R.layout.layout_expired_botton_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutExpiredBottonSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExpiredBottonSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<LayoutExpiredBottonSheetBinding>inflateInternal(inflater, R.layout.layout_expired_botton_sheet, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must come from layout_expired_botton_sheet for the cast to hold.
   */
  public static LayoutExpiredBottonSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExpiredBottonSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutExpiredBottonSheetBinding)bind(component, view, R.layout.layout_expired_botton_sheet);
  }
}

/*
 * Declares the five views of layout_change_password_botton_sheet as public final fields and offers
 * static inflate and bind entry points that build an instance. Each inflate overload ends in
 * inflateInternal with this layout id, and each bind overload in the base bind with it; the
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The class exposes no
 * variable, so callers read and write the views through these fields alone.
 */
package com.dalvodor.moviesseries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvodor.moviesseries.R;

/**
 * Abstract base for layout_change_password_botton_sheet. It has no variables; the code fills the
 * views.
 */
@SuppressWarnings("unchecked")
public abstract class LayoutChangePasswordBottonSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button changeButton;

  /**
   * In the subclass this is the view in slot 0, the layout's root, not a child.
   */
  @NonNull
  public final LinearLayout changeContainer;

  /**
   * Holds the second entry in the sheet; code that reads it should take getText() from this field
   * and editTextPassword for the first.
   */
  @NonNull
  public final EditText editTextNewPassword;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final TextView textTitle;

  /**
   * The subclass must pass the views in exactly this order; types are checked only by the casts
   * done before the call.
   */
  protected LayoutChangePasswordBottonSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button changeButton, LinearLayout changeContainer,
      EditText editTextNewPassword, EditText editTextPassword, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeButton = changeButton;
    this.changeContainer = changeContainer;
    this.editTextNewPassword = editTextNewPassword;
    this.editTextPassword = editTextPassword;
    this.textTitle = textTitle;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated view is added to
   * root.
   */
  @NonNull
  public static LayoutChangePasswordBottonSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChangePasswordBottonSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params; the caller attaches the returned
    // root itself.
    return ViewDataBinding.<LayoutChangePasswordBottonSheetBinding>inflateInternal(inflater, R.layout.layout_change_password_botton_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChangePasswordBottonSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChangePasswordBottonSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root gets no container layout params and stays detached.
    return ViewDataBinding.<LayoutChangePasswordBottonSheetBinding>inflateInternal(inflater, R.layout.layout_change_password_botton_sheet, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must come from layout_change_password_botton_sheet for the cast to hold.
   */
  public static LayoutChangePasswordBottonSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChangePasswordBottonSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view came from a layout that maps to another binding class.
    return (LayoutChangePasswordBottonSheetBinding)bind(component, view, R.layout.layout_change_password_botton_sheet);
  }
}

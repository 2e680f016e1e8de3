/*
 * Gives typed access to the seven views of the password sheet layout and the ways to create it.
 * The inflate overloads inflate the layout by resource id, and the bind overloads wrap an inflated
 * view; both return the implementation registered for that layout. The fields are final and set
 * once, so callers read the EditText and show or hide the containers through these references.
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
 * Abstract base for layout_password_botton_sheet. inputAccess holds the PIN entry and AccessRefuse
 * the refusal with its retry button; the code switches between them.
 */
@SuppressWarnings("unchecked")
public abstract class LayoutPasswordBottonSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout AccessRefuse;

  @NonNull
  public final Button enterAdult;

  /**
   * Refers to the live view, so getText() returns what the user has typed at the time of the call.
   */
  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final LinearLayout inputAccess;

  @NonNull
  public final Button otherOpp;

  /**
   * Holds slot 0 of the mapped views, the layout root, which contains every other mapped view,
   * including inputAccess and AccessRefuse.
   */
  @NonNull
  public final LinearLayout passwordContainer;

  @NonNull
  public final TextView textTitle;

  /**
   * The implementation's casts follow the parameter order, not the field declaration order; here
   * editTextPassword comes before enterAdult.
   */
  protected LayoutPasswordBottonSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout AccessRefuse, EditText editTextPassword, Button enterAdult,
      LinearLayout inputAccess, Button otherOpp, LinearLayout passwordContainer,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AccessRefuse = AccessRefuse;
    this.editTextPassword = editTextPassword;
    this.enterAdult = enterAdult;
    this.inputAccess = inputAccess;
    this.otherOpp = otherOpp;
    this.passwordContainer = passwordContainer;
    this.textTitle = textTitle;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated view is added to
   * root.
   */
  @NonNull
  public static LayoutPasswordBottonSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPasswordBottonSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout params, and when attachToRoot is true the view is also added under root.
    return ViewDataBinding.<LayoutPasswordBottonSheetBinding>inflateInternal(inflater, R.layout.layout_password_botton_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPasswordBottonSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPasswordBottonSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so the caller attaches the returned root itself.
    return ViewDataBinding.<LayoutPasswordBottonSheetBinding>inflateInternal(inflater, R.layout.layout_password_botton_sheet, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must come from layout_password_botton_sheet for the cast to hold.
   */
  public static LayoutPasswordBottonSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPasswordBottonSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPasswordBottonSheetBinding)bind(component, view, R.layout.layout_password_botton_sheet);
  }
}

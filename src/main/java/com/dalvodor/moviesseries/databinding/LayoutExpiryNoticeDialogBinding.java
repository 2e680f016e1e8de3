/*
 * Gives typed access to the four views of the expiry notice layout, which are three texts and an
 * OK button, and the ways to create it. The inflate overloads inflate the layout by resource id,
 * and the bind overloads wrap a view that is already inflated; both return the implementation
 * registered for that layout. The root is not among the public fields and is reached through
 * getRoot().
 */
package com.dalvodor.moviesseries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvodor.moviesseries.R;

/**
 * Abstract base for layout_expiry_notice_dialog. It has no variables; HomeActivity sets the texts.
 */
@SuppressWarnings("unchecked")
public abstract class LayoutExpiryNoticeDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button noticeButtonOk;

  @NonNull
  public final TextView textContact;

  @NonNull
  public final TextView textExpiryDate;

  @NonNull
  public final TextView textReminder;

  protected LayoutExpiryNoticeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button noticeButtonOk, TextView textContact, TextView textExpiryDate,
      TextView textReminder) {
    // Passes the local field count through; the implementation gives 0 because no observable
    // fields are bound.
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeButtonOk = noticeButtonOk;
    this.textContact = textContact;
    this.textExpiryDate = textExpiryDate;
    this.textReminder = textReminder;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated view is added to
   * root.
   */
  @NonNull
  public static LayoutExpiryNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExpiryNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view, and attachToRoot decides whether the view
    // is also added under root.
    return ViewDataBinding.<LayoutExpiryNoticeDialogBinding>inflateInternal(inflater, R.layout.layout_expiry_notice_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutExpiryNoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExpiryNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller attaches the returned root
    // itself.
    return ViewDataBinding.<LayoutExpiryNoticeDialogBinding>inflateInternal(inflater, R.layout.layout_expiry_notice_dialog, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must come from layout_expiry_notice_dialog for the cast to hold.
   */
  public static LayoutExpiryNoticeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExpiryNoticeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutExpiryNoticeDialogBinding)bind(component, view, R.layout.layout_expiry_notice_dialog);
  }
}

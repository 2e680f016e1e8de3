/*
 * Gives typed access to the seven views of the account sheet layout, plus one bindable Boolean,
 * showLogout. It also provides the ways to create the binding: the inflate overloads inflate the
 * layout by resource id, and the bind overloads wrap an inflated view. Both yield the
 * implementation registered for the layout. The view fields are final and fixed at construction,
 * while showLogout is read with getShowLogout and written only through the abstract setter that
 * the implementation provides.
 */
package com.dalvodor.moviesseries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvodor.moviesseries.R;

/**
 * Abstract base for layout_data_users_botton_sheet. The account texts are set by the code; the
 * showLogout variable is only stored.
 */
@SuppressWarnings("unchecked")
public abstract class LayoutDataUsersBottonSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView appVersion;

  @NonNull
  public final Button deviceOut;

  @NonNull
  public final TextView idDevice;

  @NonNull
  public final TextView nameUser;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView txtExpiry;

  /**
   * Holds slot 0 of the mapped views, which is the layout root returned by getRoot().
   */
  @NonNull
  public final LinearLayout userContainer;

  @Bindable
  protected Boolean mShowLogout;

  protected LayoutDataUsersBottonSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView appVersion, Button deviceOut, TextView idDevice,
      TextView nameUser, TextView textTitle, TextView txtExpiry, LinearLayout userContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersion = appVersion;
    this.deviceOut = deviceOut;
    this.idDevice = idDevice;
    this.nameUser = nameUser;
    this.textTitle = textTitle;
    this.txtExpiry = txtExpiry;
    this.userContainer = userContainer;
  }

  /**
   * The value passed in may be null, in which case getShowLogout returns null afterwards.
   */
  public abstract void setShowLogout(@Nullable Boolean ShowLogout);

  @Nullable
  public Boolean getShowLogout() {
    return mShowLogout;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated view is added to
   * root.
   */
  @NonNull
  public static LayoutDataUsersBottonSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDataUsersBottonSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends its layout params to the inflated view even when attachToRoot is false.
    return ViewDataBinding.<LayoutDataUsersBottonSheetBinding>inflateInternal(inflater, R.layout.layout_data_users_botton_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDataUsersBottonSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDataUsersBottonSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller adds the returned root to a window or
    // container itself.
    return ViewDataBinding.<LayoutDataUsersBottonSheetBinding>inflateInternal(inflater, R.layout.layout_data_users_botton_sheet, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must come from layout_data_users_botton_sheet for the cast to hold.
   */
  public static LayoutDataUsersBottonSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDataUsersBottonSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDataUsersBottonSheetBinding)bind(component, view, R.layout.layout_data_users_botton_sheet);
  }
}

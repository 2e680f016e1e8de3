/*
 * Gives typed access to the five views of the code-access sheet layout and the ways to create it.
 * The inflate overloads inflate the layout by resource id, and the bind overloads wrap a view that
 * is already inflated. Both return the concrete implementation that the data binding library
 * registers for that layout. Each view field is final and set once in the constructor, so callers
 * read the fields after inflate or bind and then show the root.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvodor.moviesseries.R;

/**
 * Abstract base for layout_code_access_botton_sheet. It has no variables; MainActivity sets the
 * texts and the reload action.
 */
@SuppressWarnings("unchecked")
public abstract class LayoutCodeAccessBottonSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView CodeResult;

  @NonNull
  public final TextView CodeSend;

  @NonNull
  public final Button ReloadMain;

  /**
   * Receives slot 0 of the mapped views, so it is the layout root, the same view that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout codeContainer;

  @NonNull
  public final TextView textTitle;

  protected LayoutCodeAccessBottonSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView CodeResult, TextView CodeSend, Button ReloadMain,
      LinearLayout codeContainer, TextView textTitle) {
    // The local field count sizes the observer slots; the implementation passes 0 because no
    // observable fields are bound.
    super(_bindingComponent, _root, _localFieldCount);
    this.CodeResult = CodeResult;
    this.CodeSend = CodeSend;
    this.ReloadMain = ReloadMain;
    this.codeContainer = codeContainer;
    this.textTitle = textTitle;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated view is added to
   * root.
   */
  @NonNull
  public static LayoutCodeAccessBottonSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCodeAccessBottonSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by resource id through DataBindingUtil, which creates the
    // implementation registered for this layout. root supplies layout params even when
    // attachToRoot is false.
    return ViewDataBinding.<LayoutCodeAccessBottonSheetBinding>inflateInternal(inflater, R.layout.layout_code_access_botton_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCodeAccessBottonSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCodeAccessBottonSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root's layout params aren't resolved against any
    // parent, and the caller must attach the returned root itself.
    return ViewDataBinding.<LayoutCodeAccessBottonSheetBinding>inflateInternal(inflater, R.layout.layout_code_access_botton_sheet, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must come from layout_code_access_botton_sheet for the cast to hold.
   */
  public static LayoutCodeAccessBottonSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCodeAccessBottonSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCodeAccessBottonSheetBinding)bind(component, view, R.layout.layout_code_access_botton_sheet);
  }
}

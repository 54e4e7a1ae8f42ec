/*
 * Binds the withdraw failure layout, giving typed access to its toolbar view and one TextView with
 * no layout variables. Every inflate or bind overload resolves to the ViewDataBinding helpers with
 * R.layout.activity_withdraw_fail. The shorter forms fill in the default component.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;

public abstract class ActivityWithdrawFailBinding extends ViewDataBinding {
  @NonNull
  public final View commonToolbar;

  @NonNull
  public final TextView tv;

  /**
   * The toolbar is typed only as View, so callers must cast it to reach anything more specific.
   */
  protected ActivityWithdrawFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View commonToolbar, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.tv = tv;
  }

  @NonNull
  public static ActivityWithdrawFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawFailBinding>inflateInternal(inflater, R.layout.activity_withdraw_fail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the returned root view must be placed in a hierarchy
    // by the caller.
    return ViewDataBinding.<ActivityWithdrawFailBinding>inflateInternal(inflater, R.layout.activity_withdraw_fail, null, false, component);
  }

  public static ActivityWithdrawFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawFailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_withdraw_fail; a view from any other
    // layout does not yield this type.
    return (ActivityWithdrawFailBinding)bind(component, view, R.layout.activity_withdraw_fail);
  }
}

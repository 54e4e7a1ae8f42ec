package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;

/**
 * Abstract binding for R.layout.activity_account_error; the layout has no public views, so only
 * lifecycle helpers are exposed.
 */
public abstract class ActivityAccountErrorBinding extends ViewDataBinding {
  protected ActivityAccountErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAccountErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, so adapters registered there apply to
    // this inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the binding Adapters.
   * Use the method without the component parameter.
   *
   */
  @NonNull
  @Deprecated
  public static ActivityAccountErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this binding to one resource; inflating a different layout through it
    // would fail the cast.
    return ViewDataBinding.<ActivityAccountErrorBinding>inflateInternal(inflater, R.layout.activity_account_error, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the binding Adapters.
   * Use the method without the component parameter.
   *
   */
  @NonNull
  @Deprecated
  public static ActivityAccountErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root view is returned detached and the
    // caller adds it.
    return ViewDataBinding.<ActivityAccountErrorBinding>inflateInternal(inflater, R.layout.activity_account_error, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_account_error instead of inflating a new one.
   */
  public static ActivityAccountErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the binding Adapters.
   * Use the method without the component parameter.
   *
   */
  @Deprecated
  public static ActivityAccountErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from activity_account_error.
    return (ActivityAccountErrorBinding)bind(component, view, R.layout.activity_account_error);
  }
}

/*
 * Abstract binding type for the account error layout, with no view fields and no variables. Each
 * static factory either inflates R.layout.activity_account_error or binds an already inflated
 * view. The overloads without a component fetch DataBindingUtil.getDefaultComponent() and hand off
 * to the overload that takes one, which does the work through ViewDataBinding.
 */
package com.melsatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;

public abstract class ActivityAccountErrorBinding extends ViewDataBinding {
  protected ActivityAccountErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAccountErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is not
    // added to it; with true it is added.
    return ViewDataBinding.<ActivityAccountErrorBinding>inflateInternal(inflater, R.layout.activity_account_error, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated without parent layout parameters
    // and left detached.
    return ViewDataBinding.<ActivityAccountErrorBinding>inflateInternal(inflater, R.layout.activity_account_error, null, false, component);
  }

  public static ActivityAccountErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from R.layout.activity_account_error and casts the result to
    // this type.
    return (ActivityAccountErrorBinding)bind(component, view, R.layout.activity_account_error);
  }
}

/*
 * Gives typed access to three views of the activity_wallet_bind_name layout: a plain View, one
 * EditText and one TextView. The layout has no bindable variable, and the view references are its
 * only state, set once in the constructor. Each static factory below funnels into inflateInternal
 * or bind with the activity_wallet_bind_name id. The variants without a component use
 * DataBindingUtil's default.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;

public abstract class ActivityWalletBindNameBinding extends ViewDataBinding {
  @NonNull
  public final View commonToolbar;

  @NonNull
  public final EditText et;

  @NonNull
  public final TextView tvDes;

  /**
   * Stores views that the subclass has already resolved; _localFieldCount is handed to the base
   * class to size its observer tracking.
   */
  protected ActivityWalletBindNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View commonToolbar, EditText et, TextView tvDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.et = et;
    this.tvDes = tvDes;
  }

  /**
   * Uses the default component and inflates against root. attachToRoot decides whether the view is
   * also added to it.
   */
  @NonNull
  public static ActivityWalletBindNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit binding component; the plain overloads forward here.
   */
  @NonNull
  @Deprecated
  public static ActivityWalletBindNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletBindNameBinding>inflateInternal(inflater, R.layout.activity_wallet_bind_name, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so parent layout params are not applied.
   */
  @NonNull
  public static ActivityWalletBindNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form of the parentless inflate that accepts a custom component.
   */
  @NonNull
  @Deprecated
  public static ActivityWalletBindNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletBindNameBinding>inflateInternal(inflater, R.layout.activity_wallet_bind_name, null, false, component);
  }

  /**
   * Wraps an already inflated view, which is expected to be the root of activity_wallet_bind_name.
   */
  public static ActivityWalletBindNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result to this type, relying on the layout id to select a matching
   * binding.
   */
  @Deprecated
  public static ActivityWalletBindNameBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWalletBindNameBinding)bind(component, view, R.layout.activity_wallet_bind_name);
  }
}

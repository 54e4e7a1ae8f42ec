/*
 * Binds the withdraw log layout, exposing only its RecyclerView and SwipeRefreshLayout and
 * declaring no layout variables. Each static inflate and bind overload reaches the ViewDataBinding
 * helpers with R.layout.activity_wallet_withdraw_log. The shorter forms fill in the default
 * component. A concrete subclass supplies the two views through the protected constructor.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melsatix.common.R;

public abstract class ActivityWalletWithdrawLogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  /**
   * Both views are stored once in final fields, so they always refer to the tree this binding was
   * built from.
   */
  protected ActivityWalletWithdrawLogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv, SwipeRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.srl = srl;
  }

  @NonNull
  public static ActivityWalletWithdrawLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletWithdrawLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletWithdrawLogBinding>inflateInternal(inflater, R.layout.activity_wallet_withdraw_log, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletWithdrawLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletWithdrawLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy.
    return ViewDataBinding.<ActivityWalletWithdrawLogBinding>inflateInternal(inflater, R.layout.activity_wallet_withdraw_log, null, false, component);
  }

  public static ActivityWalletWithdrawLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletWithdrawLogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_wallet_withdraw_log; a view from another layout
    // does not yield this type.
    return (ActivityWalletWithdrawLogBinding)bind(component, view, R.layout.activity_wallet_withdraw_log);
  }
}

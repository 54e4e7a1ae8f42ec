/*
 * Declares the typed view fields and the CommonInfo variable for the withdraw screen's layout.
 * Static factories either inflate that layout or wrap a view that is already inflated. The
 * overloads without a component pass the default component to their deprecated forms, so every
 * path ends in the ViewDataBinding helpers with R.layout.activity_wallet_withdraw. A subclass
 * supplies the views through the constructor and implements setCommonInfo; the getter just returns
 * the stored field.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;
import com.melsatix.common.data.CommonInfo;

public abstract class ActivityWalletWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final View commonToolbar;

  @NonNull
  public final TextView etMoney;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyPre;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Protected so the concrete subclass can write it; it stays null until setCommonInfo runs.
   */
  @Bindable
  protected CommonInfo mCommonInfo;

  /**
   * The views are stored exactly as given, so the subclass alone decides which mapped slot becomes
   * which field; _localFieldCount goes to the parent unchanged.
   */
  protected ActivityWalletWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View commonToolbar, TextView etMoney, TextView tvDes, TextView tvMoney,
      TextView tvMoneyPre, TextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.etMoney = etMoney;
    this.tvDes = tvDes;
    this.tvMoney = tvMoney;
    this.tvMoneyPre = tvMoneyPre;
    this.tvWithdraw = tvWithdraw;
  }

  /**
   * Abstract so the concrete binding chooses whether setting the value also schedules a rebind.
   */
  public abstract void setCommonInfo(@Nullable CommonInfo CommonInfo);

  @Nullable
  public CommonInfo getCommonInfo() {
    return mCommonInfo;
  }

  @NonNull
  public static ActivityWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletWithdrawBinding>inflateInternal(inflater, R.layout.activity_wallet_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // in a hierarchy itself.
    return ViewDataBinding.<ActivityWalletWithdrawBinding>inflateInternal(inflater, R.layout.activity_wallet_withdraw, null, false, component);
  }

  public static ActivityWalletWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_wallet_withdraw; a view from any other
    // layout does not yield this type.
    return (ActivityWalletWithdrawBinding)bind(component, view, R.layout.activity_wallet_withdraw);
  }
}

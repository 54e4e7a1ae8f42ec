/*
 * Gives typed access to the views of the activity_wallet layout and holds one CommonInfo variable
 * that drives the visibility of some of them. The view fields include ImageView, LinearLayout,
 * ListLabel, TextView and plain View references, all fixed once the constructor runs. mCommonInfo
 * is the only mutable state, and it is changed through the abstract setCommonInfo. Every static
 * inflate and bind route resolves to inflateInternal or bind with the activity_wallet id. The
 * library then chooses the concrete binding from that id.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;
import com.melsatix.common.data.CommonInfo;
import com.melsatix.common.ui.view.ListLabel;

public abstract class ActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final View commonToolbar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final ListLabel llZfb;

  @NonNull
  public final TextView tvLabelReceiveMessage;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvViewWithdrawRule;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @Bindable
  protected CommonInfo mCommonInfo;

  /**
   * Takes the eleven views located by the subclass and stores each in its public final field;
   * _localFieldCount goes to the base class.
   */
  protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View commonToolbar, ImageView ivIcon, LinearLayout llMenu, ListLabel llZfb,
      TextView tvLabelReceiveMessage, TextView tvMoney, TextView tvRecharge,
      TextView tvViewWithdrawRule, TextView tvWithdraw, View v1, View v2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.ivIcon = ivIcon;
    this.llMenu = llMenu;
    this.llZfb = llZfb;
    this.tvLabelReceiveMessage = tvLabelReceiveMessage;
    this.tvMoney = tvMoney;
    this.tvRecharge = tvRecharge;
    this.tvViewWithdrawRule = tvViewWithdrawRule;
    this.tvWithdraw = tvWithdraw;
    this.v1 = v1;
    this.v2 = v2;
  }

  /**
   * The concrete binding implements this to store the info, mark it dirty and schedule a rebind.
   */
  public abstract void setCommonInfo(@Nullable CommonInfo commonInfo);

  @Nullable
  public CommonInfo getCommonInfo() {
    return mCommonInfo;
  }

  /**
   * Inflates against root using the default component; attachToRoot decides whether the view is
   * added to root.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with a caller-supplied component; the plain overloads forward to it.
   */
  @NonNull
  @Deprecated
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned view is unattached and carries no parent layout
   * params.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, null, false, component);
  }

  /**
   * Binds an already inflated view, which is expected to be the root of activity_wallet, using the
   * default component.
   */
  public static ActivityWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base class's bind result, which is chosen by the activity_wallet layout id.
   */
  @Deprecated
  public static ActivityWalletBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWalletBinding)bind(component, view, R.layout.activity_wallet);
  }
}

/*
 * Gives typed access to the views of the activity_wallet_charge layout, which are a plain View, a
 * RecyclerView and a TextView. It also holds one CommonInfo variable. The view references are set
 * once in the constructor, and mCommonInfo changes only through the abstract setter. Every static
 * inflate and bind path ends in inflateInternal or bind with the activity_wallet_charge id. The
 * library chooses the concrete binding from that id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melsatix.common.R;
import com.melsatix.common.data.CommonInfo;

public abstract class ActivityWalletChargeBinding extends ViewDataBinding {
  @NonNull
  public final View commonToolbar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCharge;

  /**
   * Bindable data source for the layout, which is null until setCommonInfo runs; getCommonInfo
   * returns it unchanged.
   */
  @Bindable
  protected CommonInfo mCommonInfo;

  /**
   * Stores the three views that the subclass found; _localFieldCount is passed to the base class
   * for its observer tracking.
   */
  protected ActivityWalletChargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View commonToolbar, RecyclerView rv, TextView tvCharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.rv = rv;
    this.tvCharge = tvCharge;
  }

  /**
   * Abstract, so the concrete binding decides how a new info value is marked dirty and rebound.
   */
  public abstract void setCommonInfo(@Nullable CommonInfo commonInfo);

  @Nullable
  public CommonInfo getCommonInfo() {
    return mCommonInfo;
  }

  /**
   * Inflates against root with the default component; attachToRoot decides whether the view joins
   * root.
   */
  @NonNull
  public static ActivityWalletChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletChargeBinding>inflateInternal(inflater, R.layout.activity_wallet_charge, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied.
   */
  @NonNull
  public static ActivityWalletChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletChargeBinding>inflateInternal(inflater, R.layout.activity_wallet_charge, null, false, component);
  }

  /**
   * Wraps an already inflated view, which is expected to be the root of activity_wallet_charge.
   */
  public static ActivityWalletChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking a custom component; the result is cast from the base bind, which is
   * chosen by layout id.
   */
  @Deprecated
  public static ActivityWalletChargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWalletChargeBinding)bind(component, view, R.layout.activity_wallet_charge);
  }
}

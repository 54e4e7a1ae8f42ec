/*
 * Declares the view fields and the inflate and bind entry points for the activity_normal_vip
 * layout, along with a bindable WaitVerifyViewModel. A concrete subclass fills the fields through
 * the protected constructor and implements setWaitVerifyViewModel. The static methods pass this
 * layout id to ViewDataBinding. The overloads without a component use DataBindingUtil's default
 * component.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melsatix.common.R;
import com.melsatix.common.ui.view.Indicator;
import com.melsatix.common.viewmodel.WaitVerifyViewModel;

public abstract class ActivityNormalVipBinding extends ViewDataBinding {
  @NonNull
  public final Indicator indicator;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvRmbLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Holds the view model the layout reads. Only the subclass setter writes it, and
   * getWaitVerifyViewModel returns null until it has been set.
   */
  @Bindable
  protected WaitVerifyViewModel mWaitVerifyViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass uses; the view arguments
   * arrive already cast from its bindings array.
   */
  protected ActivityNormalVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Indicator indicator, ImageView ivBg, ImageView ivClose, TextView tvLimit,
      TextView tvNowPrice, TextView tvOldPrice, TextView tvPay, TextView tvRmbLabel,
      TextView tvTitle, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvLimit = tvLimit;
    this.tvNowPrice = tvNowPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvPay = tvPay;
    this.tvRmbLabel = tvRmbLabel;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  public abstract void setWaitVerifyViewModel(@Nullable WaitVerifyViewModel waitVerifyViewModel);

  @Nullable
  public WaitVerifyViewModel getWaitVerifyViewModel() {
    return mWaitVerifyViewModel;
  }

  @NonNull
  public static ActivityNormalVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNormalVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_normal_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNormalVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNormalVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the caller has to add the returned root view to a
    // hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_normal_vip, null, false, component);
  }

  @NonNull
  public static ActivityNormalVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNormalVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_normal_vip; the result of the base bind call is cast
    // to this type.
    return (ActivityNormalVipBinding)bind(component, view, R.layout.activity_normal_vip);
  }
}

/*
 * Declares the binding for activity_normal_vip. It exposes the layout's ten views that have ids,
 * among them a ViewPager2 and an Indicator, as non-null fields, and holds a bindable
 * WaitVerifyViewModel. Subclasses pass the views into the constructor and implement the abstract
 * setter. Callers get instances from the static inflate and bind factories, whose forms without a
 * component use DataBindingUtil's default component.
 */
package com.melsatix.core.databinding;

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

import com.melsatix.core.R;
import com.melsatix.core.ui.view.Indicator;
import com.melsatix.core.viewmodel.WaitVerifyViewModel;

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
   * Stays null until the abstract setter stores a model; the getter only returns it.
   */
  @Bindable
  protected WaitVerifyViewModel mWaitVerifyViewModel;

  /**
   * Only assigns the views as passed; their order here fixes which argument lands in which field.
   */
  protected ActivityNormalVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Indicator indicator, ImageView ivBg, ImageView ivClose, TextView tvLimit, TextView tvNowPrice,
      TextView tvOldPrice, TextView tvPay, TextView tvRmbLabel, TextView tvTitle, ViewPager2 vp) {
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

  /**
   * The argument is nullable, so a caller may clear the model.
   */
  public abstract void setWaitVerifyViewModel(@Nullable WaitVerifyViewModel waitVerifyViewModel);

  @Nullable
  public WaitVerifyViewModel getWaitVerifyViewModel() {
    return mWaitVerifyViewModel;
  }

  @NonNull
  public static ActivityNormalVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNormalVipBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ActivityNormalVipBinding>inflateInternal(inflater, R.layout.activity_normal_vip, null, false, component);
  }

  @NonNull
  public static ActivityNormalVipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNormalVipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent true the root is added to parent; otherwise parent only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityNormalVipBinding>inflateInternal(inflater, R.layout.activity_normal_vip, parent, attachToParent, component);
  }

  public static ActivityNormalVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNormalVipBinding bind(@NonNull View view, Object component) {
    // Finds the binding by layout id; the cast assumes view was inflated from activity_normal_vip.
    return (ActivityNormalVipBinding)bind(component, view, R.layout.activity_normal_vip);
  }
}

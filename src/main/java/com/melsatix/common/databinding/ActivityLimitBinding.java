/*
 * Gives typed references to the fifteen named views of the activity_limit layout and holds the
 * RegisterViewModel that its expressions read. The inflate overloads build the tree from that
 * layout, with or without a parent. The bind overloads attach to a tree that is already inflated.
 * The overloads without a component supply the default binding component and delegate to the
 * deprecated ones. The view model setter is abstract. The subclass implements it by storing the
 * model in the protected field and scheduling a rebind, and that rebind fills the hour, minute and
 * second texts from the model's timer.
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

import com.melsatix.common.R;
import com.melsatix.common.viewmodel.RegisterViewModel;

public abstract class ActivityLimitBinding extends ViewDataBinding {
  @NonNull
  public final TextView dot1;

  @NonNull
  public final TextView dot2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivWhy;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvHourLabel;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvResp;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWhyText;

  @NonNull
  public final View vBg;

  /**
   * The subclass setter writes this and its rebind reads it; the getter returns the last value
   * set, including null.
   */
  @Bindable
  protected RegisterViewModel mRegisterViewModel;

  /**
   * Views arrive sorted by field name rather than by layout order, and the subclass passes each
   * one from its own slot in the bindings array, so adding or removing a view changes both sides
   * together.
   */
  protected ActivityLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dot1, TextView dot2, ImageView ivBack, ImageView ivIcon, ImageView ivWhy,
      TextView tvDesc, TextView tvHour, TextView tvHourLabel, TextView tvIcon, TextView tvMinute,
      TextView tvResp, TextView tvSecond, TextView tvTitle, TextView tvWhyText, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.ivWhy = ivWhy;
    this.tvDesc = tvDesc;
    this.tvHour = tvHour;
    this.tvHourLabel = tvHourLabel;
    this.tvIcon = tvIcon;
    this.tvMinute = tvMinute;
    this.tvResp = tvResp;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
    this.tvWhyText = tvWhyText;
    this.vBg = vBg;
  }

  public abstract void setRegisterViewModel(@Nullable RegisterViewModel registerViewModel);

  @Nullable
  public RegisterViewModel getRegisterViewModel() {
    return mRegisterViewModel;
  }

  @NonNull
  public static ActivityLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   *             DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static ActivityLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater uses root for layout parameters and adds the inflated activity_limit tree to
    // it only when attachToRoot is true.
    return ViewDataBinding.<ActivityLimitBinding>inflateInternal(inflater, R.layout.activity_limit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int,
   *             ViewGroup, boolean, DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static ActivityLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned tree is detached, and the caller places it, for example as an
    // activity's content.
    return ViewDataBinding.<ActivityLimitBinding>inflateInternal(inflater, R.layout.activity_limit, null, false, component);
  }

  public static ActivityLimitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link DataBindingUtil#bind(Object, View, int)}
   */
  @Deprecated
  public static ActivityLimitBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from activity_limit and narrows the result
    // to this type.
    return (ActivityLimitBinding)bind(component, view, R.layout.activity_limit);
  }
}

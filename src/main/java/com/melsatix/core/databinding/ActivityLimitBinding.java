/*
 * Declares the typed view fields and the static factories for the activity_limit layout, which is
 * bound to a RegisterViewModel. Every inflate and bind overload ends in the base class's
 * inflateInternal or bind with that layout id. The overloads that take no component pass the
 * default component from DataBindingUtil. A subclass implements setRegisterViewModel and supplies
 * the view fields once, in the constructor.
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

import com.melsatix.core.R;
import com.melsatix.core.viewmodel.RegisterViewModel;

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
   * Returned as is by getRegisterViewModel. The implementing subclass's setter assigns it and
   * schedules a rebind.
   */
  @Bindable
  protected RegisterViewModel mRegisterViewModel;

  /**
   * The views arrive already found and cast by the subclass. The fields are final, so they cannot
   * be replaced after construction.
   */
  protected ActivityLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dot1, TextView dot2, ImageView ivBack, ImageView ivIcon, ImageView ivWhy,
      TextView tvDesc, TextView tvHour, TextView tvHourLabel, TextView tvIcon, TextView tvMinute,
      TextView tvResp, TextView tvSecond, TextView tvTitle, TextView tvWhyText, View vBg) {
    // _localFieldCount tells the base class how many observable slots to reserve.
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

  /**
   * The implementation stores the model, sets its dirty bit, announces the change and requests a
   * rebind.
   */
  public abstract void setRegisterViewModel(@Nullable RegisterViewModel registerViewModel);

  @Nullable
  public RegisterViewModel getRegisterViewModel() {
    return mRegisterViewModel;
  }

  @NonNull
  public static ActivityLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so every inflation with a parent goes through the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLimitBinding>inflateInternal(inflater, R.layout.activity_limit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the view is inflated with a null parent and attachToRoot set to false.
    return ViewDataBinding.<ActivityLimitBinding>inflateInternal(inflater, R.layout.activity_limit, null, false, component);
  }

  public static ActivityLimitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLimitBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from activity_limit, cast to this type.
    return (ActivityLimitBinding)bind(component, view, R.layout.activity_limit);
  }
}

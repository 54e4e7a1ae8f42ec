/*
 * Declares the typed view holder for the activity_verification_code layout. It holds final
 * references to ten of the layout's views, including the code input, four code text views and two
 * guidelines, plus the bindable RegisterViewModel. A concrete subclass supplies those views
 * through the protected constructor and implements setRegisterViewModel, and the getter returns
 * whatever that setter last stored. Every static inflate and bind factory ends in ViewDataBinding
 * with layout R.layout.activity_verification_code, using DataBindingUtil's default component
 * unless a component is passed in.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;
import com.melsatix.common.viewmodel.RegisterViewModel;

public abstract class ActivityVerificationCodeBinding extends ViewDataBinding {
  @NonNull
  public final View commonToolbar;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvCode2;

  @NonNull
  public final TextView tvCode3;

  @NonNull
  public final TextView tvCode4;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSendAgain;

  /**
   * Holds the model last passed to setRegisterViewModel and is null until one is set; it is
   * protected so a subclass can read it while binding.
   */
  @Bindable
  protected RegisterViewModel mRegisterViewModel;

  protected ActivityVerificationCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View commonToolbar, EditText etCode, Guideline glLeft,
      Guideline glRight, TextView tvCode1, TextView tvCode2, TextView tvCode3, TextView tvCode4,
      TextView tvPhone, TextView tvSendAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.etCode = etCode;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvCode4 = tvCode4;
    this.tvPhone = tvPhone;
    this.tvSendAgain = tvSendAgain;
  }

  /**
   * A subclass must store the model and refresh the bound views from it; null is accepted.
   */
  public abstract void setRegisterViewModel(@Nullable RegisterViewModel registerViewModel);

  @Nullable
  public RegisterViewModel getRegisterViewModel() {
    return mRegisterViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerificationCodeBinding>inflateInternal(inflater, R.layout.activity_verification_code, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is neither attached nor given parent layout
   * parameters.
   */
  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVerificationCodeBinding>inflateInternal(inflater, R.layout.activity_verification_code, null, false, component);
  }

  /**
   * Binds a view tree already inflated from activity_verification_code instead of inflating a new
   * one, and casts the result to this type.
   */
  public static ActivityVerificationCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerificationCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityVerificationCodeBinding)bind(component, view, R.layout.activity_verification_code);
  }
}

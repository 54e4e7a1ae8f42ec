/*
 * Declares the binding for the user-edit layout: eight non-null view references captured at
 * construction, plus a bindable UserEditViewModel that concrete subclasses store through
 * setUserEditViewModel. Every static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_user_edit. The overloads without
 * a component argument pass DataBindingUtil's default component.
 */
package com.melsatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;
import com.melsatix.core.viewmodel.UserEditViewModel;

public abstract class ActivityUserEditBinding extends ViewDataBinding {
  @NonNull
  public final View commonToolbar;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final EditText etSign;

  @NonNull
  public final ImageView ivWechatError;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final SwitchCompat sSwitch;

  @NonNull
  public final TextView tvWechat;

  @Bindable
  protected UserEditViewModel mUserEditViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. Each view is assigned once here, and the
   * final fields keep these references for the life of the binding.
   */
  protected ActivityUserEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View commonToolbar, EditText etNickName, EditText etSign, ImageView ivWechatError,
      LinearLayout llHeader, LinearLayout llWechat, SwitchCompat sSwitch, TextView tvWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.etNickName = etNickName;
    this.etSign = etSign;
    this.ivWechatError = ivWechatError;
    this.llHeader = llHeader;
    this.llWechat = llWechat;
    this.sSwitch = sSwitch;
    this.tvWechat = tvWechat;
  }

  public abstract void setUserEditViewModel(@Nullable UserEditViewModel userEditViewModel);

  @Nullable
  public UserEditViewModel getUserEditViewModel() {
    return mUserEditViewModel;
  }

  @NonNull
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<ActivityUserEditBinding>inflateInternal(inflater, R.layout.activity_user_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied to
    // the root view.
    return ViewDataBinding.<ActivityUserEditBinding>inflateInternal(inflater, R.layout.activity_user_edit, null, false, component);
  }

  public static ActivityUserEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from activity_user_edit; the layout id selects which binding
    // is created for it.
    return (ActivityUserEditBinding)bind(component, view, R.layout.activity_user_edit);
  }
}

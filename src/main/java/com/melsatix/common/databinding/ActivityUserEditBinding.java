/*
 * Declares the typed view holder for the activity_user_edit layout. It holds final references to
 * ten of the layout's views, which are set once through the protected constructor, plus the
 * bindable UserEditViewModel. A concrete subclass supplies those views and implements
 * setUserEditViewModel, and the getter returns whatever that setter last stored. Every static
 * inflate and bind factory ends in ViewDataBinding with layout R.layout.activity_user_edit, using
 * DataBindingUtil's default component unless a component is passed in.
 */
package com.melsatix.common.databinding;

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

import com.melsatix.common.R;
import com.melsatix.common.viewmodel.UserEditViewModel;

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
  public final LinearLayout llShowWechat;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout llWechatDes;

  @NonNull
  public final SwitchCompat sSwitch;

  @NonNull
  public final TextView tvWechat;

  /**
   * Holds the model last passed to setUserEditViewModel and is null until one is set; it is
   * protected so a subclass can read it while binding.
   */
  @Bindable
  protected UserEditViewModel mUserEditViewModel;

  protected ActivityUserEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View commonToolbar, EditText etNickName, EditText etSign, ImageView ivWechatError,
      LinearLayout llHeader, LinearLayout llShowWechat, LinearLayout llWechat,
      LinearLayout llWechatDes, SwitchCompat sSwitch, TextView tvWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.etNickName = etNickName;
    this.etSign = etSign;
    this.ivWechatError = ivWechatError;
    this.llHeader = llHeader;
    this.llShowWechat = llShowWechat;
    this.llWechat = llWechat;
    this.llWechatDes = llWechatDes;
    this.sSwitch = sSwitch;
    this.tvWechat = tvWechat;
  }

  /**
   * A subclass must store the model and refresh the bound views from it; null is accepted.
   */
  public abstract void setUserEditViewModel(@Nullable UserEditViewModel userEditViewModel);

  @Nullable
  public UserEditViewModel getUserEditViewModel() {
    return mUserEditViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserEditBinding>inflateInternal(inflater, R.layout.activity_user_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is neither attached nor given parent layout
   * parameters.
   */
  @NonNull
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserEditBinding>inflateInternal(inflater, R.layout.activity_user_edit, null, false, component);
  }

  /**
   * Binds a view tree already inflated from activity_user_edit instead of inflating a new one, and
   * casts the result to this type.
   */
  public static ActivityUserEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserEditBinding)bind(component, view, R.layout.activity_user_edit);
  }
}

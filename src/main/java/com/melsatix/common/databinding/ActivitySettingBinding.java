/*
 * Holds the views of the activity_setting layout and a bindable SettingViewModel slot for a
 * settings screen: a toolbar view, eight ListLabel rows, two TextViews and a logout Button. Every
 * static inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_setting, so the data binding library picks the concrete subclass registered
 * for that layout. The view model setter is abstract, so storing the value and scheduling a rebind
 * is left to that subclass, while the getter only returns the stored field.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;
import com.melsatix.common.ui.view.ListLabel;
import com.melsatix.common.viewmodel.SettingViewModel;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final View commonToolbar;

  @NonNull
  public final ListLabel llAutoOpen;

  @NonNull
  public final ListLabel llBlack;

  @NonNull
  public final ListLabel llCancellation;

  @NonNull
  public final ListLabel llFeedBack;

  @NonNull
  public final ListLabel llNewMessage;

  @NonNull
  public final ListLabel llPhone;

  @NonNull
  public final ListLabel llPrivacy;

  @NonNull
  public final ListLabel llUserAgreement;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final Button tvLogout;

  @NonNull
  public final TextView tvVersion;

  /**
   * Read by the subclass when it rebinds; null until a view model is set, and the getter returns
   * it as is.
   */
  @Bindable
  protected SettingViewModel mSettingVideModel;

  /**
   * The views arrive already located by the subclass, so this constructor only stores them.
   * _localFieldCount tells the base class how many observable fields the subclass will register
   * listeners for.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View commonToolbar, ListLabel llAutoOpen, ListLabel llBlack, ListLabel llCancellation,
      ListLabel llFeedBack, ListLabel llNewMessage, ListLabel llPhone, ListLabel llPrivacy,
      ListLabel llUserAgreement, TextView tvCopy, Button tvLogout, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.llAutoOpen = llAutoOpen;
    this.llBlack = llBlack;
    this.llCancellation = llCancellation;
    this.llFeedBack = llFeedBack;
    this.llNewMessage = llNewMessage;
    this.llPhone = llPhone;
    this.llPrivacy = llPrivacy;
    this.llUserAgreement = llUserAgreement;
    this.tvCopy = tvCopy;
    this.tvLogout = tvLogout;
    this.tvVersion = tvVersion;
  }

  /**
   * Subclasses store the value in mSettingVideModel and schedule a rebind, so the views update on
   * the next binding pass, not inside this call.
   */
  public abstract void setSettingVideModel(@Nullable SettingViewModel settingVideModel);

  @Nullable
  public SettingViewModel getSettingVideModel() {
    return mSettingVideModel;
  }

  /**
   * Uses the library's default binding component; attachToRoot follows LayoutInflater rules, and
   * root may be null only when attachToRoot is false.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but with an explicit binding component, which may be null.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySettingBinding)ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySettingBinding)ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_setting layout; the cast to
   * ActivitySettingBinding assumes the library returned that binding type.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}

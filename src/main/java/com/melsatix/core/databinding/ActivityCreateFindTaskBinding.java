/*
 * Defines the typed binding for the create-find-task layout: public final fields for twenty views,
 * a bindable view-model reference, and static inflate and bind factories. The subclass constructor
 * passes every resolved view in. setVm is abstract here; the subclass stores the model and
 * schedules a rebind. Factories without a component argument use DataBindingUtil's default and
 * forward to the deprecated overloads, which call inflateInternal or bind with
 * activity_create_find_task and cast the result.
 */
package com.melsatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;
import com.melsatix.core.ui.find.task.CreateFindTaskViewModel;
import com.melsatix.core.ui.view.ScrollTextView;

public abstract class ActivityCreateFindTaskBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected CreateFindTaskViewModel mVm;
  @NonNull
  public final View commonToolbar;
  @NonNull
  public final EditText etMoney;
  @NonNull
  public final EditText etName;
  @NonNull
  public final EditText etPeopleNum;
  @NonNull
  public final FrameLayout flType;
  @NonNull
  public final ImageView ivMoney;
  @NonNull
  public final ImageView ivPeopleNum;
  @NonNull
  public final ImageView ivType;
  @NonNull
  public final LinearLayout llAddress;
  @NonNull
  public final TextView tvAddress;
  /**
   * The impl shows this view only when vm.type equals 5.
   */
  @NonNull
  public final ScrollTextView tvInvTips;
  @NonNull
  public final TextView tvMoney;
  @NonNull
  public final TextView tvMoneyBig;
  @NonNull
  public final TextView tvMoneyPre;
  @NonNull
  public final TextView tvPeopleNum;
  @NonNull
  public final TextView tvSend;
  @NonNull
  public final TextView tvTips;
  @NonNull
  public final TextView tvTipsBottom;
  @NonNull
  public final TextView tvType;
  @NonNull
  public final View vBelowName;

  protected ActivityCreateFindTaskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View commonToolbar, EditText etMoney, EditText etName,
      EditText etPeopleNum, FrameLayout flType, ImageView ivMoney, ImageView ivPeopleNum,
      ImageView ivType, LinearLayout llAddress, TextView tvAddress, ScrollTextView tvInvTips,
      TextView tvMoney, TextView tvMoneyBig, TextView tvMoneyPre, TextView tvPeopleNum,
      TextView tvSend, TextView tvTips, TextView tvTipsBottom, TextView tvType, View vBelowName) {
    // _localFieldCount sizes the parent's table of observed fields; the subclass passes 4.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.etMoney = etMoney;
    this.etName = etName;
    this.etPeopleNum = etPeopleNum;
    this.flType = flType;
    this.ivMoney = ivMoney;
    this.ivPeopleNum = ivPeopleNum;
    this.ivType = ivType;
    this.llAddress = llAddress;
    this.tvAddress = tvAddress;
    this.tvInvTips = tvInvTips;
    this.tvMoney = tvMoney;
    this.tvMoneyBig = tvMoneyBig;
    this.tvMoneyPre = tvMoneyPre;
    this.tvPeopleNum = tvPeopleNum;
    this.tvSend = tvSend;
    this.tvTips = tvTips;
    this.tvTipsBottom = tvTipsBottom;
    this.tvType = tvType;
    this.vBelowName = vBelowName;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind. The views change on the
   * next executeBindings, not inside this call.
   */
  public abstract void setVm(@Nullable CreateFindTaskViewModel vm);

  @Nullable
  public CreateFindTaskViewModel getVm() {
    // Returns whatever setVm last stored, which may be null.
    return mVm;
  }

  @NonNull
  public static ActivityCreateFindTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateFindTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the layout's binding class extends this type.
    return ((ActivityCreateFindTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_find_task, root, attachToRoot, component));
  }

  @NonNull
  public static ActivityCreateFindTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateFindTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the root view itself.
    return ((ActivityCreateFindTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_find_task, null, false, component));
  }

  public static ActivityCreateFindTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityCreateFindTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_create_find_task; a view from another layout fails the
    // cast.
    return (ActivityCreateFindTaskBinding)bind(component, view, R.layout.activity_create_find_task);
  }
}

/*
 * Exposes the views of the activity_create_find_task layout as public final fields and holds the
 * CreateFindTaskViewModel that drives them. A caller gets an instance in one of two ways: an
 * inflate method inflates the layout, or bind wraps a view that is already inflated. Both go
 * through the layout id, so ViewDataBinding returns the concrete subclass for that layout. The
 * caller then passes the view model to setVm, whose body is in the subclass and starts the rebind.
 */
package com.melsatix.common.databinding;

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

import com.melsatix.common.R;
import com.melsatix.common.ui.find.task.CreateFindTaskViewModel;
import com.melsatix.common.ui.view.ScrollTextView;

public abstract class ActivityCreateFindTaskBinding extends ViewDataBinding {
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

  /**
   * Last view model passed to setVm, read back by getVm and by the subclass when it rebinds; it
   * stays null until setVm is called with a non-null value.
   */
  @Bindable
  protected CreateFindTaskViewModel mVm;

  /**
   * Receives the views the subclass has already located and stores each one in its field;
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass can register.
   */
  protected ActivityCreateFindTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View commonToolbar, EditText etMoney, EditText etName, EditText etPeopleNum,
      FrameLayout flType, ImageView ivMoney, ImageView ivPeopleNum, ImageView ivType,
      LinearLayout llAddress, TextView tvAddress, ScrollTextView tvInvTips, TextView tvMoney,
      TextView tvMoneyBig, TextView tvMoneyPre, TextView tvPeopleNum, TextView tvSend,
      TextView tvTips, TextView tvTipsBottom, TextView tvType, View vBelowName) {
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
   * Implemented by the subclass so that storing the model also marks the bindings dirty and
   * schedules a rebind.
   */
  public abstract void setVm(@Nullable CreateFindTaskViewModel vm);

  @Nullable
  public CreateFindTaskViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCreateFindTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; when attachToRoot is true the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateFindTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateFindTaskBinding>inflateInternal(inflater, R.layout.activity_create_find_task, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateFindTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no layout params from a parent apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateFindTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateFindTaskBinding>inflateInternal(inflater, R.layout.activity_create_find_task, null, false, component);
  }

  public static ActivityCreateFindTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateFindTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the layout id; view is expected to be the root of an inflated
    // activity_create_find_task layout for the cast to hold.
    return (ActivityCreateFindTaskBinding)bind(component, view, R.layout.activity_create_find_task);
  }
}

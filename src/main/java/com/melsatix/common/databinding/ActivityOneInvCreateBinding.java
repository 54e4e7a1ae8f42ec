/*
 * Declares the views and two bindable variables, a CommonInfo and a OneInvViewModel, for the
 * activity_one_inv_create layout, plus static inflate and bind factories. The factories pass that
 * layout id to ViewDataBinding, which returns the binding with these final view fields filled
 * through the protected constructor. Data then goes in through the abstract setters, and the
 * getters return whatever those setters stored in the protected fields.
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
import com.melsatix.common.data.CommonInfo;
import com.melsatix.common.viewmodel.OneInvViewModel;

public abstract class ActivityOneInvCreateBinding extends ViewDataBinding {
  @NonNull
  public final View commonToolbar;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final ImageView ivRight3;

  @NonNull
  public final ImageView ivRight4;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final TextView tvContentLabel;

  @NonNull
  public final TextView tvDesBottom;

  @NonNull
  public final TextView tvGetMoreInfo;

  @NonNull
  public final TextView tvLocationLabel;

  @NonNull
  public final TextView tvMoneyLabel;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final View vContent;

  @NonNull
  public final View vLocation;

  @NonNull
  public final View vMoney;

  @NonNull
  public final View vTime;

  @Bindable
  protected CommonInfo mCommonInfo;

  @Bindable
  protected OneInvViewModel mOneInvViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields a subclass will register.
   * Each view argument is stored in the public field of the same name.
   */
  protected ActivityOneInvCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View commonToolbar, ImageView imageView2, ImageView iv2, ImageView iv3, ImageView iv4,
      ImageView ivRight2, ImageView ivRight3, ImageView ivRight4, ImageView ivTypeIcon,
      TextView tvContentLabel, TextView tvDesBottom, TextView tvGetMoreInfo,
      TextView tvLocationLabel, TextView tvMoneyLabel, TextView tvTimeLabel, View vContent,
      View vLocation, View vMoney, View vTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.imageView2 = imageView2;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivRight2 = ivRight2;
    this.ivRight3 = ivRight3;
    this.ivRight4 = ivRight4;
    this.ivTypeIcon = ivTypeIcon;
    this.tvContentLabel = tvContentLabel;
    this.tvDesBottom = tvDesBottom;
    this.tvGetMoreInfo = tvGetMoreInfo;
    this.tvLocationLabel = tvLocationLabel;
    this.tvMoneyLabel = tvMoneyLabel;
    this.tvTimeLabel = tvTimeLabel;
    this.vContent = vContent;
    this.vLocation = vLocation;
    this.vMoney = vMoney;
    this.vTime = vTime;
  }

  /**
   * Left to a subclass. getCommonInfo only returns what that implementation stored in mCommonInfo.
   */
  public abstract void setCommonInfo(@Nullable CommonInfo commonInfo);

  @Nullable
  public CommonInfo getCommonInfo() {
    return mCommonInfo;
  }

  /**
   * Same contract as setCommonInfo, backed by mOneInvViewModel.
   */
  public abstract void setOneInvViewModel(@Nullable OneInvViewModel oneInvViewModel);

  @Nullable
  public OneInvViewModel getOneInvViewModel() {
    return mOneInvViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, the parent is used only for
   * layout parameters and the view is not added to it.
   */
  @NonNull
  public static ActivityOneInvCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_one_inv_create through inflateInternal with an explicitly given component.
   */
  @NonNull
  @Deprecated
  public static ActivityOneInvCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOneInvCreateBinding>inflateInternal(inflater, R.layout.activity_one_inv_create, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated view is not attached anywhere.
   */
  @NonNull
  public static ActivityOneInvCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOneInvCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false to inflateInternal.
    return ViewDataBinding.<ActivityOneInvCreateBinding>inflateInternal(inflater, R.layout.activity_one_inv_create, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_one_inv_create instead of inflating a new one.
   */
  public static ActivityOneInvCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOneInvCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type for the layout id given.
    return (ActivityOneInvCreateBinding)bind(component, view, R.layout.activity_one_inv_create);
  }
}

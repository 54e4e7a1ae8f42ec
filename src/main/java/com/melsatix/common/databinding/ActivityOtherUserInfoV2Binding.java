/*
 * Declares the view references and two bindable variables for the activity_other_user_info_v2
 * layout, which contains a MotionLayout, a NestedScrollView, a ComposeView and a ViewPager2.
 * Callers inflate or bind it through the static factories. They then hand in an
 * OtherUserInfoViewModel and a CommonInfo through the abstract setters.
 * ActivityOtherUserInfoV2BindingImpl stores those values and decides which changes trigger a
 * rebind. The getters only read back the protected fields, so they return null until a setter has
 * run.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melsatix.common.R;
import com.melsatix.common.data.CommonInfo;
import com.melsatix.common.viewmodel.OtherUserInfoViewModel;

public abstract class ActivityOtherUserInfoV2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ComposeView cvHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCatWechat;

  @NonNull
  public final ImageView ivMeet;

  @NonNull
  public final ImageView ivMeetBig;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRedPacket;

  @NonNull
  public final MotionLayout mlLayout;

  @NonNull
  public final NestedScrollView nsvScroll;

  @NonNull
  public final ViewPager2 vpTab;

  @Bindable
  protected OtherUserInfoViewModel mOtherInfoViewModel;

  /**
   * Kept alongside the view model. The subclass stores it without scheduling a rebind, so setting
   * it alone changes no view.
   */
  @Bindable
  protected CommonInfo mCommInfo;

  /**
   * Eleven views arrive from the subclass already cast to their types. The parameter order must
   * match the order in which the subclass passes them.
   */
  protected ActivityOtherUserInfoV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBg, ComposeView cvHeader, ImageView ivBack,
      ImageView ivCatWechat, ImageView ivMeet, ImageView ivMeetBig, ImageView ivMore,
      ImageView ivRedPacket, MotionLayout mlLayout, NestedScrollView nsvScroll,
      ViewPager2 vpTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.cvHeader = cvHeader;
    this.ivBack = ivBack;
    this.ivCatWechat = ivCatWechat;
    this.ivMeet = ivMeet;
    this.ivMeetBig = ivMeetBig;
    this.ivMore = ivMore;
    this.ivRedPacket = ivRedPacket;
    this.mlLayout = mlLayout;
    this.nsvScroll = nsvScroll;
    this.vpTab = vpTab;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and requests a rebind for this
   * variable.
   */
  public abstract void setOtherInfoViewModel(@Nullable OtherUserInfoViewModel otherInfoViewModel);

  @Nullable
  public OtherUserInfoViewModel getOtherInfoViewModel() {
    return mOtherInfoViewModel;
  }

  /**
   * The subclass implementation only stores the value and marks nothing dirty.
   */
  public abstract void setCommInfo(@Nullable CommonInfo commInfo);

  @Nullable
  public CommonInfo getCommInfo() {
    return mCommInfo;
  }

  @NonNull
  public static ActivityOtherUserInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtherUserInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOtherUserInfoV2Binding>inflateInternal(inflater, R.layout.activity_other_user_info_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtherUserInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtherUserInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOtherUserInfoV2Binding>inflateInternal(inflater, R.layout.activity_other_user_info_v2, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_other_user_info_v2, so the fields are filled
   * without inflating again.
   */
  public static ActivityOtherUserInfoV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtherUserInfoV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityOtherUserInfoV2Binding)bind(component, view, R.layout.activity_other_user_info_v2);
  }
}

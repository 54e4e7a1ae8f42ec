/*
 * Declares the typed view fields and the three bindable variables for the activity_match_setting
 * layout, plus static factories that create a binding for it. Each inflate or bind overload
 * without a component argument fills in DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated twin. That twin calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_match_setting. A subclass supplies the view references through the constructor
 * and implements the three abstract setters; the getters here only return the last stored value.
 */
package com.melsatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;
import com.melsatix.core.data.CommonInfo;
import com.melsatix.core.ui.view.RangeSeekBar;
import com.melsatix.core.viewmodel.MatchSettingViewModel;

public abstract class ActivityMatchSettingBinding extends ViewDataBinding {
  @NonNull
  public final View flCatch;

  @NonNull
  public final Guideline glBegin;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final ImageView ivRightCity;

  @NonNull
  public final NestedScrollView nsvScroll;

  @NonNull
  public final RangeSeekBar rsbAgeRange;

  @NonNull
  public final TextView rsbAgeRangeMax;

  @NonNull
  public final RangeSeekBar rsbHeightRange;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvInvLike;

  @NonNull
  public final TextView tvLabelVip;

  @NonNull
  public final TextView tvShowMe;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vBgHCenterLine;

  @NonNull
  public final View vBgVCenterLine;

  @NonNull
  public final View vDot1;

  @NonNull
  public final View vDot2;

  @NonNull
  public final View vHeightCatch;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vWeightCatch;

  /**
   * Nothing in this class assigns these three fields; the subclass's setters do, and each getter
   * returns null until its setter has run.
   */
  @Bindable
  protected MatchSettingViewModel mMatchViewModel;

  @Bindable
  protected CommonInfo mComminfo;

  @Bindable
  protected Boolean mIsVip;

  /**
   * Argument order alone decides which view lands in which field, and the subclass casts them out
   * of its bindings array in this order. Swapping two arguments of the same type would still
   * compile but would bind the wrong views. _localFieldCount tells ViewDataBinding how many
   * observable fields it must track.
   */
  protected ActivityMatchSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View flCatch, Guideline glBegin, Guideline glEnd, ImageView ivRightCity,
      NestedScrollView nsvScroll, RangeSeekBar rsbAgeRange, TextView rsbAgeRangeMax,
      RangeSeekBar rsbHeightRange, TextView tvAge, TextView tvCity, TextView tvHeight,
      TextView tvInvLike, TextView tvLabelVip, TextView tvShowMe, View v1, View v2, View v3,
      View vBg, View vBgHCenterLine, View vBgVCenterLine, View vDot1, View vDot2, View vHeightCatch,
      View vLine3, View vWeightCatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCatch = flCatch;
    this.glBegin = glBegin;
    this.glEnd = glEnd;
    this.ivRightCity = ivRightCity;
    this.nsvScroll = nsvScroll;
    this.rsbAgeRange = rsbAgeRange;
    this.rsbAgeRangeMax = rsbAgeRangeMax;
    this.rsbHeightRange = rsbHeightRange;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvHeight = tvHeight;
    this.tvInvLike = tvInvLike;
    this.tvLabelVip = tvLabelVip;
    this.tvShowMe = tvShowMe;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.vBg = vBg;
    this.vBgHCenterLine = vBgHCenterLine;
    this.vBgVCenterLine = vBgVCenterLine;
    this.vDot1 = vDot1;
    this.vDot2 = vDot2;
    this.vHeightCatch = vHeightCatch;
    this.vLine3 = vLine3;
    this.vWeightCatch = vWeightCatch;
  }

  public abstract void setMatchViewModel(@Nullable MatchSettingViewModel matchViewModel);

  @Nullable
  public MatchSettingViewModel getMatchViewModel() {
    return mMatchViewModel;
  }

  public abstract void setComminfo(@Nullable CommonInfo comminfo);

  @Nullable
  public CommonInfo getComminfo() {
    return mComminfo;
  }

  /**
   * Takes a boxed Boolean, so null is a possible value distinct from false, and getIsVip can
   * return null.
   */
  public abstract void setIsVip(@Nullable Boolean isVip);

  @Nullable
  public Boolean getIsVip() {
    return mIsVip;
  }

  /**
   * When attachToParent is true, the inflated root is added to parent; when it is false, parent is
   * used only to build the root's layout params.
   */
  @NonNull
  public static ActivityMatchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout and builds the binding for its root in one call, so the returned object
    // already holds every view field.
    return ViewDataBinding.<ActivityMatchSettingBinding>inflateInternal(inflater, R.layout.activity_match_setting, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMatchSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is not attached anywhere and its XML layout
    // params are not applied.
    return ViewDataBinding.<ActivityMatchSettingBinding>inflateInternal(inflater, R.layout.activity_match_setting, null, false, component);
  }

  @NonNull
  public static ActivityMatchSettingBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating the layout again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatchSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is looked up by R.layout.activity_match_setting, so view is expected to be the
    // root of that layout; the result is cast to this type.
    return (ActivityMatchSettingBinding)bind(component, view, R.layout.activity_match_setting);
  }
}

/*
 * Gives typed access to the views of the activity_meet_route_detail layout and to two bindable
 * values, a See and a RouteData. The getters for those values live here, and the setters are left
 * to a subclass. Static inflate methods build the view tree from that layout and return its
 * binding, and bind methods attach to a tree that is already inflated. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones.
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
import com.melsatix.common.bean.RouteData;
import com.melsatix.common.bean.See;

public abstract class ActivityMeetRouteDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIn;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMoney;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTime;

  /**
   * Bindable value behind getInfo; it is written only through the subclass's setInfo and may be
   * null.
   */
  @Bindable
  protected See mInfo;

  @Bindable
  protected RouteData mRoute;

  /**
   * Each view argument must come from the inflated activity_meet_route_detail tree and is kept in
   * a public final field so callers reach it directly; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityMeetRouteDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBg, ImageView ivIn, ImageView ivLocation,
      ImageView ivMoney, ImageView ivReturn, ImageView ivTime, ImageView ivType,
      TextView tvLocation, TextView tvMoney, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivIn = ivIn;
    this.ivLocation = ivLocation;
    this.ivMoney = ivMoney;
    this.ivReturn = ivReturn;
    this.ivTime = ivTime;
    this.ivType = ivType;
    this.tvLocation = tvLocation;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
  }

  public abstract void setInfo(@Nullable See info);

  @Nullable
  public See getInfo() {
    return mInfo;
  }

  public abstract void setRoute(@Nullable RouteData route);

  @Nullable
  public RouteData getRoute() {
    return mRoute;
  }

  @NonNull
  public static ActivityMeetRouteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() so callers without a custom component still
    // reach the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetRouteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only provides
    // layout parameters, and a null root gives none.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_meet_route_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeetRouteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetRouteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_meet_route_detail, null, false, component);
  }

  public static ActivityMeetRouteDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeetRouteDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from activity_meet_route_detail, since the layout
    // id picks the binding class.
    return (ActivityMeetRouteDetailBinding)bind(component, view, R.layout.activity_meet_route_detail);
  }
}

/*
 * Declares the typed view fields and the two bindable variables, mInfo and mRoute, for the
 * activity_meet_route_detail layout. Views reach the fields only through the constructor, which a
 * subclass calls after mapping the layout; the same subclass implements setInfo and setRoute. The
 * static inflate and bind overloads either inflate R.layout.activity_meet_route_detail or wrap an
 * existing view. The overloads without a component add DataBindingUtil.getDefaultComponent()
 * before forwarding.
 */
package com.melsatix.core.databinding;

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

import com.melsatix.core.R;
import com.melsatix.core.bean.RouteData;
import com.melsatix.core.bean.See;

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
   * These fields are stored only by the subclass's setInfo and setRoute; the getters return null
   * until those setters run.
   */
  @Bindable
  protected See mInfo;

  @Bindable
  protected RouteData mRoute;

  /**
   * Parameter order fixes which view lands in which field, so it must stay in step with the casts
   * in the subclass's private constructor.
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

  /**
   * Forwards to the four-argument overload with the default component, so both paths inflate the
   * same layout.
   */
  @NonNull
  public static ActivityMeetRouteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetRouteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeetRouteDetailBinding>inflateInternal(inflater, R.layout.activity_meet_route_detail, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMeetRouteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetRouteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false leave the root unattached, for the caller to place itself.
    return ViewDataBinding.<ActivityMeetRouteDetailBinding>inflateInternal(inflater, R.layout.activity_meet_route_detail, null, false, component);
  }

  @NonNull
  public static ActivityMeetRouteDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetRouteDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is found through R.layout.activity_meet_route_detail, so view is expected to be
    // that layout's root.
    return (ActivityMeetRouteDetailBinding)bind(component, view, R.layout.activity_meet_route_detail);
  }
}

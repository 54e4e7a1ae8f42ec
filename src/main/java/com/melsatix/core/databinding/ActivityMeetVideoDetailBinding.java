/*
 * Declares the typed view fields and the bindable variables mInfo and mRoute for the
 * activity_meet_video_detail layout. A subclass passes the mapped views into the constructor and
 * implements setInfo and setRoute, while the getters here return whatever was last stored. The
 * static inflate and bind overloads create a binding either by inflating
 * R.layout.activity_meet_video_detail or by wrapping an existing root. The variants without a
 * component supply DataBindingUtil.getDefaultComponent().
 */
package com.melsatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melsatix.core.R;
import com.melsatix.core.bean.RouteData;
import com.melsatix.core.bean.See;

public abstract class ActivityMeetVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final View flUpload;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView rvRecycle;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  /**
   * These fields are written only by the subclass's setters; each getter returns null until its
   * setter has run.
   */
  @Bindable
  protected See mInfo;

  @Bindable
  protected RouteData mRoute;

  /**
   * flUpload is typed as a plain View, so callers get only View methods on it. Argument order must
   * match the casts in the subclass.
   */
  protected ActivityMeetVideoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View flUpload, ImageView ivBack, ImageView ivMore,
      RecyclerView rvRecycle, SwipeRefreshLayout srlRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flUpload = flUpload;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.rvRecycle = rvRecycle;
    this.srlRefresh = srlRefresh;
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
  public static ActivityMeetVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent only supplies layout params, and the caller must add
    // the root itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeetVideoDetailBinding>inflateInternal(inflater, R.layout.activity_meet_video_detail, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMeetVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's XML layout params are not applied.
    return ViewDataBinding.<ActivityMeetVideoDetailBinding>inflateInternal(inflater, R.layout.activity_meet_video_detail, null, false, component);
  }

  @NonNull
  public static ActivityMeetVideoDetailBinding bind(@NonNull View view) {
    // Wraps an already inflated root instead of inflating the layout again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetVideoDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is found by R.layout.activity_meet_video_detail, so view is expected to be that
    // layout's root.
    return (ActivityMeetVideoDetailBinding)bind(component, view, R.layout.activity_meet_video_detail);
  }
}

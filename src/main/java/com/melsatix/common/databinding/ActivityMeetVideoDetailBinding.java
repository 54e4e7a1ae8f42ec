/*
 * Gives typed access to the activity_meet_video_detail layout's views: a plain View, two
 * ImageViews, a RecyclerView and a SwipeRefreshLayout. It also holds bindable See and RouteData
 * values, read through the getters here and set by a subclass. Inflate and bind methods build or
 * adopt the view tree for that layout and return the binding, with the component-free overloads
 * forwarding DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.melsatix.common.databinding;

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

import com.melsatix.common.R;
import com.melsatix.common.bean.RouteData;
import com.melsatix.common.bean.See;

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
   * Holds whatever the subclass's setInfo last stored, and is null until then.
   */
  @Bindable
  protected See mInfo;

  @Bindable
  protected RouteData mRoute;

  /**
   * flUpload is typed as View, so only View methods are reachable through it without a cast; the
   * other views arrive as their widget types from the inflated tree.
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
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_meet_video_detail under root; with attachToRoot false the new tree is
    // returned unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_meet_video_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeetVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached tree with no parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_meet_video_detail, null, false, component);
  }

  public static ActivityMeetVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeetVideoDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_meet_video_detail, since the layout id decides which
    // binding class the cast receives.
    return (ActivityMeetVideoDetailBinding)bind(component, view, R.layout.activity_meet_video_detail);
  }
}

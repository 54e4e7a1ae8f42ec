package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melsatix.common.R;

/**
 * Binding for R.layout.fragment_find_route: the pull-to-refresh list and the ivRoute button with
 * its ivTravel and ivWork choices.
 */
public abstract class FragmentFindRouteBinding extends ViewDataBinding {
  /**
   * Never null, and fixed for the life of the binding: each view field is final and set only in
   * the constructor.
   */
  @NonNull
  public final ImageView ivRoute;

  @NonNull
  public final ImageView ivTravel;

  @NonNull
  public final ImageView ivWork;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  /**
   * Views arrive in the order ivRoute, ivTravel, ivWork, rv, srlRefresh, and a caller must pass
   * them in that order. _localFieldCount is passed on unchanged.
   */
  protected FragmentFindRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRoute, ImageView ivTravel, ImageView ivWork, RecyclerView rv,
      SwipeRefreshLayout srlRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRoute = ivRoute;
    this.ivTravel = ivTravel;
    this.ivWork = ivWork;
    this.rv = rv;
    this.srlRefresh = srlRefresh;
  }

  /**
   * Inflates fragment_find_route with the default DataBindingComponent. attachToRoot decides
   * whether the result is added to root.
   */
  @NonNull
  public static FragmentFindRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_find_route, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFindRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFindRouteBinding>inflateInternal(inflater, R.layout.fragment_find_route, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static FragmentFindRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_find_route, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFindRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFindRouteBinding>inflateInternal(inflater, R.layout.fragment_find_route, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of fragment_find_route. The default
   * DataBindingComponent is used.
   */
  public static FragmentFindRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentFindRouteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for R.layout.fragment_find_route is a
    // FragmentFindRouteBinding.
    return (FragmentFindRouteBinding)bind(component, view, R.layout.fragment_find_route);
  }
}

/*
 * Holds typed references to the nine views of the activity_open_package_detail layout and offers
 * static factories that create them. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id. Each bind overload ends in ViewDataBinding.bind on a view that is already
 * inflated. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The class declares no bindable variables, so callers only
 * read the view fields after creation.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;

public abstract class ActivityOpenPackageDetailBinding extends ViewDataBinding {
  @NonNull
  public final View commonToolbar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCandy;

  @NonNull
  public final ImageView ivUserHeader;

  @NonNull
  public final TextView tvDoTask;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTaskDes;

  @NonNull
  public final TextView tvTaskName;

  /**
   * Receives views the concrete subclass has already located and stores them in final fields.
   * _localFieldCount tells ViewDataBinding how many observable local fields it must track.
   */
  protected ActivityOpenPackageDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View commonToolbar, ImageView ivBg, ImageView ivCandy,
      ImageView ivUserHeader, TextView tvDoTask, TextView tvMoney, TextView tvStatus,
      TextView tvTaskDes, TextView tvTaskName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.ivBg = ivBg;
    this.ivCandy = ivCandy;
    this.ivUserHeader = ivUserHeader;
    this.tvDoTask = tvDoTask;
    this.tvMoney = tvMoney;
    this.tvStatus = tvStatus;
    this.tvTaskDes = tvTaskDes;
    this.tvTaskName = tvTaskName;
  }

  @NonNull
  public static ActivityOpenPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. When root is given, it supplies layout parameters for the inflated root
    // view, and with attachToRoot true the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenPackageDetailBinding>inflateInternal(inflater, R.layout.activity_open_package_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpenPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout's root view comes back detached and without
    // parent layout parameters; the caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityOpenPackageDetailBinding>inflateInternal(inflater, R.layout.activity_open_package_detail, null, false, component);
  }

  public static ActivityOpenPackageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenPackageDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from activity_open_package_detail; the cast relies on the view
    // coming from that layout.
    return (ActivityOpenPackageDetailBinding)bind(component, view, R.layout.activity_open_package_detail);
  }
}

/*
 * Declares the typed binding for the activity_open_package layout: six views are exposed as final
 * fields, and static factories inflate or bind that layout. Every factory routes through
 * ViewDataBinding, with the default binding component when none is given.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;

public abstract class ActivityOpenPackageBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUserHeader;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTask;

  /**
   * Stores each view handed over by a subclass; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ActivityOpenPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, ImageView ivClose, ImageView ivUserHeader, TextView tvDes,
      TextView tvStatus, TextView tvTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.ivClose = ivClose;
    this.ivUserHeader = ivUserHeader;
    this.tvDes = tvDes;
    this.tvStatus = tvStatus;
    this.tvTask = tvTask;
  }

  /**
   * Inflates with the default component set by DataBindingUtil.
   */
  @NonNull
  public static ActivityOpenPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityOpenPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the result of inflating activity_open_package; root and attachToRoot keep their usual
    // LayoutInflater meaning.
    return (ActivityOpenPackageBinding)ViewDataBinding.<ActivityOpenPackageBinding>inflateInternal(inflater, R.layout.activity_open_package, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpenPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityOpenPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (ActivityOpenPackageBinding)ViewDataBinding.<ActivityOpenPackageBinding>inflateInternal(inflater, R.layout.activity_open_package, null, false, component);
  }

  /**
   * Binds an already-inflated view with the default component.
   */
  public static ActivityOpenPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityOpenPackageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the given view against the activity_open_package layout id and casts the result.
    return (ActivityOpenPackageBinding)bind(component, view, R.layout.activity_open_package);
  }
}

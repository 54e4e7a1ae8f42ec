/*
 * Declares the typed fields for the activity_my_package_task layout: a ConstraintLayout group, a
 * RecyclerView and a SwipeRefreshLayout, with no bindable variables. A subclass passes these views
 * in through the constructor after mapping the layout. The static inflate and bind overloads
 * produce a binding either by inflating R.layout.activity_my_package_task or by wrapping an
 * existing root view. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated versions that take one.
 */
package com.melsatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melsatix.core.R;

public abstract class ActivityMyPackageTaskBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctGroup;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  /**
   * Argument order decides which view goes to which field, so it must match the order in which the
   * subclass casts its bindings.
   */
  protected ActivityMyPackageTaskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout ctGroup, RecyclerView rv,
      SwipeRefreshLayout srlRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctGroup = ctGroup;
    this.rv = rv;
    this.srlRefresh = srlRefresh;
  }

  @NonNull
  public static ActivityMyPackageTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent; when it is false, parent only
    // supplies layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyPackageTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyPackageTaskBinding>inflateInternal(inflater, R.layout.activity_my_package_task, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMyPackageTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyPackageTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root unattached, and its XML layout params are not
    // applied.
    return ViewDataBinding.<ActivityMyPackageTaskBinding>inflateInternal(inflater, R.layout.activity_my_package_task, null, false, component);
  }

  @NonNull
  public static ActivityMyPackageTaskBinding bind(@NonNull View view) {
    // Wraps a root that is already inflated instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyPackageTaskBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is looked up through R.layout.activity_my_package_task, so view is expected to
    // be that layout's root.
    return (ActivityMyPackageTaskBinding)bind(component, view, R.layout.activity_my_package_task);
  }
}

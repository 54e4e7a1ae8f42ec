/*
 * Gives typed access to three views of activity_my_package_task: a ConstraintLayout, a
 * RecyclerView and a SwipeRefreshLayout, with no bindable variables. The static inflate and bind
 * methods create or adopt that layout's view tree and hand back the binding. Each form that omits
 * a component uses DataBindingUtil.getDefaultComponent() and delegates to its deprecated
 * counterpart.
 */
package com.melsatix.common.databinding;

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

import com.melsatix.common.R;

public abstract class ActivityMyPackageTaskBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctGroup;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  /**
   * The three views must already exist in the inflated tree; _localFieldCount is handed to
   * ViewDataBinding unchanged.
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
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyPackageTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses R.layout.activity_my_package_task; whether the result is added to root depends on
    // attachToRoot.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_package_task, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyPackageTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyPackageTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a root with no parent, ready to be attached by the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_package_task, null, false, component);
  }

  public static ActivityMyPackageTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyPackageTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if the view was inflated from activity_my_package_task.
    return (ActivityMyPackageTaskBinding)bind(component, view, R.layout.activity_my_package_task);
  }
}

/*
 * Declares the two RecyclerView fields and the FindSearchViewModel variable for the
 * activity_find_search layout, with static factories to inflate it or bind an existing view. Each
 * overload without a component passes DataBindingUtil's default component to the deprecated
 * overload that takes one.
 */
package com.melsatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatix.core.R;
import com.melsatix.core.viewmodel.FindSearchViewModel;

public abstract class ActivityFindSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFindList;

  @NonNull
  public final RecyclerView rvTab;

  /**
   * Holds the model last stored by the subclass setter; it is null until a model is set.
   */
  @Bindable
  protected FindSearchViewModel mFindSearchViewModel;

  /**
   * Receives views the subclass has already resolved from the layout and keeps them in final
   * fields.
   */
  protected ActivityFindSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFindList, RecyclerView rvTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFindList = rvFindList;
    this.rvTab = rvTab;
  }

  public abstract void setFindSearchViewModel(@Nullable FindSearchViewModel findSearchViewModel);

  @Nullable
  public FindSearchViewModel getFindSearchViewModel() {
    return mFindSearchViewModel;
  }

  @NonNull
  public static ActivityFindSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new layout is added to root; root may still supply layout
    // parameters when it is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_find_search through the binding machinery and returns the
    // binding for its root.
    return ViewDataBinding.<ActivityFindSearchBinding>inflateInternal(inflater, R.layout.activity_find_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the result is not attached anywhere.
    return ViewDataBinding.<ActivityFindSearchBinding>inflateInternal(inflater, R.layout.activity_find_search, null, false, component);
  }

  public static ActivityFindSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for the view is of another type.
    return (ActivityFindSearchBinding)bind(component, view, R.layout.activity_find_search);
  }
}

/*
 * Holds typed references to the two RecyclerViews of the activity_find_search layout and a
 * nullable FindSearchViewModel slot, and provides static factories to inflate that layout or bind
 * an existing view. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that take one. Those pass
 * R.layout.activity_find_search to ViewDataBinding and are marked deprecated.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatix.common.R;
import com.melsatix.common.viewmodel.FindSearchViewModel;

public abstract class ActivityFindSearchBinding extends ViewDataBinding {
  /**
   * rvFindList and rvTab are set once by the constructor from the views the subclass locates.
   */
  @NonNull
  public final RecyclerView rvFindList;

  @NonNull
  public final RecyclerView rvTab;

  /**
   * Stays null until the subclass setter stores a model; the getter returns it unchanged.
   */
  @Bindable
  protected FindSearchViewModel mFindSearchViewModel;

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
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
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
    // Inflates with no parent and without attaching, so the returned root view is not yet placed
    // in any parent.
    return ViewDataBinding.<ActivityFindSearchBinding>inflateInternal(inflater, R.layout.activity_find_search, null, false, component);
  }

  public static ActivityFindSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding made for this layout id is of this type.
    return (ActivityFindSearchBinding)bind(component, view, R.layout.activity_find_search);
  }
}

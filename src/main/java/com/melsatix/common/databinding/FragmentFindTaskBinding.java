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
 * Binding for R.layout.fragment_find_task: the pull-to-refresh list and the ivSendTask button.
 */
public abstract class FragmentFindTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSendTask;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  protected FragmentFindTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSendTask, RecyclerView rv, SwipeRefreshLayout srlRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSendTask = ivSendTask;
    this.rv = rv;
    this.srlRefresh = srlRefresh;
  }

  @NonNull
  public static FragmentFindTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_find_task, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFindTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFindTaskBinding>inflateInternal(inflater, R.layout.fragment_find_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_find_task, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFindTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFindTaskBinding>inflateInternal(inflater, R.layout.fragment_find_task, null, false, component);
  }

  public static FragmentFindTaskBinding bind(@NonNull View view) {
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
  public static FragmentFindTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFindTaskBinding)bind(component, view, R.layout.fragment_find_task);
  }
}

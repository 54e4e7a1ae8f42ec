/*
 * Base class for the fragment_meet_list layout, holding its progress bar, list and swipe-refresh
 * container, with static factories that inflate that layout or bind an already inflated view. It
 * declares no data variables, so it only gives typed access to the views.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melsatix.common.R;

public abstract class FragmentMeetListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvRecycle;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  /**
   * Each field is set once from the views that the concrete subclass pulled out of the mapped
   * layout. _localFieldCount passes through unchanged to the base class.
   */
  protected FragmentMeetListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbLoading, RecyclerView rvRecycle, SwipeRefreshLayout srlRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoading = pbLoading;
    this.rvRecycle = rvRecycle;
    this.srlRefresh = srlRefresh;
  }

  @NonNull
  public static FragmentMeetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this factory to fragment_meet_list, and the result is cast to this type.
    return ViewDataBinding.<FragmentMeetListBinding>inflateInternal(inflater, R.layout.fragment_meet_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the attaching variant called with root null and attachToRoot false, so the
    // caller must add the returned root view to a parent.
    return ViewDataBinding.<FragmentMeetListBinding>inflateInternal(inflater, R.layout.fragment_meet_list, null, false, component);
  }

  public static FragmentMeetListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeetListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_meet_list.
    return (FragmentMeetListBinding)bind(component, view, R.layout.fragment_meet_list);
  }
}

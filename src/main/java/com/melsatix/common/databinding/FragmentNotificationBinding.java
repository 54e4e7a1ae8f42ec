/*
 * Gives typed access to the two views of the notification layout, a RecyclerView and a
 * SwipeRefreshLayout, and offers static factories that either inflate that layout or attach to a
 * view already inflated from it. Each factory without a component argument looks up the default
 * binding component and forwards to its deprecated counterpart. That counterpart hands the layout
 * resource id to the inflate or bind helper of ViewDataBinding, which builds the concrete binding.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melsatix.common.R;

public abstract class FragmentNotificationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNotification;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  /**
   * Only the base class and its concrete subclass call this; the view arguments are stored as they
   * are, and the other three go straight to ViewDataBinding.
   */
  protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvNotification, SwipeRefreshLayout srlRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNotification = rvNotification;
    this.srlRefresh = srlRefresh;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view is
    // not added to it; with true it is added at once.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the inflated root has no parent layout parameters
    // until the caller adds it to a container.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, null, false, component);
  }

  public static FragmentNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given this class's layout id, so its result is narrowed to this type by the
    // cast.
    return (FragmentNotificationBinding)bind(component, view, R.layout.fragment_notification);
  }
}

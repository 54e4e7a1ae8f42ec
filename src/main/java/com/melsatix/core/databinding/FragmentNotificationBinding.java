/*
 * Exposes the two views of fragment_notification, a list and its swipe-refresh container, as
 * non-null public fields, and provides the factories that create a binding for that layout. The
 * constructor forwards the component, root and local field count to ViewDataBinding and stores
 * both views, and no bindable variables are declared. The inflate overloads build a new view
 * hierarchy, while the bind overloads wrap one that already exists. Each overload without a
 * component argument uses DataBindingUtil.getDefaultComponent(), and all of them pass
 * R.layout.fragment_notification.
 */
package com.melsatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melsatix.core.R;

public abstract class FragmentNotificationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNotification;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvNotification, SwipeRefreshLayout srlRefresh) {
    // The parent constructor runs first, so the view fields are not yet set while ViewDataBinding
    // initialises.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNotification = rvNotification;
    this.srlRefresh = srlRefresh;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry point; it substitutes the default component and keeps the caller's
    // parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends its layout parameters; attachToRoot decides whether the inflated view
    // is also added to it.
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
    // The null parent and false attach flag leave the returned root view detached, so the caller
    // must place it in a hierarchy.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, null, false, component);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View view) {
    // Use this overload when the views were already inflated elsewhere, because no new inflation
    // happens.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on R.layout.fragment_notification, so the view passed in should come
    // from that layout.
    return ViewDataBinding.<FragmentNotificationBinding>bind(component, view, R.layout.fragment_notification);
  }
}

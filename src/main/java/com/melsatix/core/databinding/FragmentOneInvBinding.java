/*
 * Exposes the list and swipe-refresh container of fragment_one_inv as non-null public fields, with
 * factories that create a binding for that layout. The constructor passes the component, root and
 * local field count to ViewDataBinding and then stores both views. Neither field is ever
 * reassigned. The inflate overloads create a new hierarchy, the bind overloads wrap an existing
 * one, and the component-less versions supply DataBindingUtil.getDefaultComponent() before
 * delegating.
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

public abstract class FragmentOneInvBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  protected FragmentOneInvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, SwipeRefreshLayout srl) {
    // ViewDataBinding is set up before the two view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.srl = srl;
  }

  @NonNull
  public static FragmentOneInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach flag unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOneInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the new view its layout parameters, and attachToRoot controls whether
    // it is also added as a child.
    return ViewDataBinding.<FragmentOneInvBinding>inflateInternal(inflater, R.layout.fragment_one_inv, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOneInvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOneInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller owns placing the returned root.
    return ViewDataBinding.<FragmentOneInvBinding>inflateInternal(inflater, R.layout.fragment_one_inv, null, false, component);
  }

  @NonNull
  public static FragmentOneInvBinding bind(@NonNull View view) {
    // Wraps existing views; no layout is inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOneInvBinding bind(@NonNull View view, @Nullable Object component) {
    // Keyed on R.layout.fragment_one_inv, so the view passed in should be that layout's root.
    return ViewDataBinding.<FragmentOneInvBinding>bind(component, view, R.layout.fragment_one_inv);
  }
}

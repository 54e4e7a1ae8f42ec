/*
 * Holds the RecyclerView and SwipeRefreshLayout of the fragment_one_inv layout and builds
 * instances by inflating that layout or binding an existing view. The short overloads fetch the
 * default binding component and defer to the deprecated overloads. Those pass the fixed layout id
 * to ViewDataBinding's inflate and bind helpers, so every factory here yields a binding for this
 * one layout.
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

public abstract class FragmentOneInvBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  /**
   * The views arrive already located by the concrete subclass; this constructor only keeps them,
   * and both fields are final so they never change afterwards.
   */
  protected FragmentOneInvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, SwipeRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.srl = srl;
  }

  @NonNull
  public static FragmentOneInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOneInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true makes the inflater add the new root view to root; false uses root
    // only for layout parameters.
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
    // Inflates without any parent, so the root view carries no layout parameters from a container
    // until it is added to one.
    return ViewDataBinding.<FragmentOneInvBinding>inflateInternal(inflater, R.layout.fragment_one_inv, null, false, component);
  }

  public static FragmentOneInvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOneInvBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given to the base bind fixes which binding it returns, which the cast then
    // narrows to this class.
    return (FragmentOneInvBinding)bind(component, view, R.layout.fragment_one_inv);
  }
}

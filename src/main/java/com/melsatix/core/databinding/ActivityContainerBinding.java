/*
 * Declares the typed binding for the container layout, exposing the FragmentContainerView as a
 * public field and offering static factories. The inflate overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated ones. Those inflate the layout
 * through inflateInternal and cast the result. bind does the same for a view that is already
 * inflated.
 */
package com.melsatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;

public abstract class ActivityContainerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.fragment.app.FragmentContainerView fgtContainer;

  protected ActivityContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.fragment.app.FragmentContainerView fgtContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once by the subclass constructor from its resolved view array.
    this.fgtContainer = fgtContainer;
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only when the layout's binding class is this type or a subclass; otherwise a
    // ClassCastException is thrown.
    return ((ActivityContainerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_container, root, attachToRoot, component));
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ((ActivityContainerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_container, null, false, component));
  }

  public static ActivityContainerBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_container; a view from another layout fails the cast.
    return (ActivityContainerBinding)bind(component, view, R.layout.activity_container);
  }
}

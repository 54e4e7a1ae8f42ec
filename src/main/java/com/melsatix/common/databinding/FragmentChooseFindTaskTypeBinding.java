/*
 * Holds the views of the fragment_choose_find_task_type layout but declares no view fields, so
 * only the root from ViewDataBinding is reachable. inflate creates a new hierarchy and bind wraps
 * one inflated earlier. Each delegates to a static ViewDataBinding helper with this layout id. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;

public abstract class FragmentChooseFindTaskTypeBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, so subclasses pass only the component, the root and the local field
   * count.
   */
  protected FragmentChooseFindTaskTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentChooseFindTaskTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseFindTaskTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result is added to root. With false, root only provides layout
    // parameters and may be null.
    return ViewDataBinding.<FragmentChooseFindTaskTypeBinding>inflateInternal(inflater, R.layout.fragment_choose_find_task_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseFindTaskTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseFindTaskTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives a detached hierarchy that the caller must attach.
    return ViewDataBinding.<FragmentChooseFindTaskTypeBinding>inflateInternal(inflater, R.layout.fragment_choose_find_task_type, null, false, component);
  }

  public static FragmentChooseFindTaskTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseFindTaskTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view instead of inflating, using this layout id.
    return (FragmentChooseFindTaskTypeBinding)bind(component, view, R.layout.fragment_choose_find_task_type);
  }
}

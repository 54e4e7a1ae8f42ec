/*
 * Declares the binding for activity_new_message_set: a SwitchCompat and four TextViews as public
 * fields, and a bindable NewMessageSetViewModel that subclasses receive through the abstract
 * setter. Static inflate and bind methods create or attach the binding. Each overload without a
 * component routes through its deprecated twin with DataBindingUtil's default component.
 */
package com.melsatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;
import com.melsatix.core.viewmodel.NewMessageSetViewModel;

public abstract class ActivityNewMessageSetBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat sSwitch;

  @NonNull
  public final TextView tvChatMessage;

  @NonNull
  public final TextView tvNearMessage;

  @NonNull
  public final TextView tvSameCityMessage;

  @NonNull
  public final TextView tvVisitNotify;

  /**
   * Null until a model is set; read back through getNewMessageSetViewModel.
   */
  @Bindable
  protected NewMessageSetViewModel mNewMessageSetViewModel;

  /**
   * Stores the views as passed; _localFieldCount goes to the parent unchanged.
   */
  protected ActivityNewMessageSetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat sSwitch, TextView tvChatMessage, TextView tvNearMessage,
      TextView tvSameCityMessage, TextView tvVisitNotify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sSwitch = sSwitch;
    this.tvChatMessage = tvChatMessage;
    this.tvNearMessage = tvNearMessage;
    this.tvSameCityMessage = tvSameCityMessage;
    this.tvVisitNotify = tvVisitNotify;
  }

  /**
   * Abstract, so each binding class decides how a new model triggers a rebind; null is allowed.
   */
  public abstract void setNewMessageSetViewModel(@Nullable NewMessageSetViewModel newMessageSetViewModel);

  @Nullable
  public NewMessageSetViewModel getNewMessageSetViewModel() {
    return mNewMessageSetViewModel;
  }

  @NonNull
  public static ActivityNewMessageSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewMessageSetBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // No parent and no attach, so the caller places the returned root itself.
    return ViewDataBinding.<ActivityNewMessageSetBinding>inflateInternal(inflater, R.layout.activity_new_message_set, null, false, component);
  }

  @NonNull
  public static ActivityNewMessageSetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewMessageSetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent false, parent only supplies layout parameters and the root is not added.
    return ViewDataBinding.<ActivityNewMessageSetBinding>inflateInternal(inflater, R.layout.activity_new_message_set, parent, attachToParent, component);
  }

  public static ActivityNewMessageSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewMessageSetBinding bind(@NonNull View view, Object component) {
    // Finds the binding by layout id; the cast assumes view was inflated from
    // activity_new_message_set.
    return (ActivityNewMessageSetBinding)bind(component, view, R.layout.activity_new_message_set);
  }
}

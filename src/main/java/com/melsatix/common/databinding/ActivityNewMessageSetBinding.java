/*
 * Gives typed access to the activity_new_message_set layout's SwitchCompat and four TextViews, and
 * holds one bindable NewMessageSetViewModel. The model is read here through its getter and stored
 * by a subclass's setter. Static inflate methods build the view tree from that layout, and bind
 * adopts one already inflated, both returning this binding. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.melsatix.common.databinding;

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

import com.melsatix.common.R;
import com.melsatix.common.viewmodel.NewMessageSetViewModel;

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
   * Bindable model read by getNewMessageSetViewModel; it stays null until a subclass setter stores
   * one.
   */
  @Bindable
  protected NewMessageSetViewModel mNewMessageSetViewModel;

  /**
   * Receives the switch and the four text views from the inflated tree; _localFieldCount is passed
   * to ViewDataBinding as is.
   */
  protected ActivityNewMessageSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat sSwitch, TextView tvChatMessage, TextView tvNearMessage,
      TextView tvSameCityMessage, TextView tvVisitNotify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sSwitch = sSwitch;
    this.tvChatMessage = tvChatMessage;
    this.tvNearMessage = tvNearMessage;
    this.tvSameCityMessage = tvSameCityMessage;
    this.tvVisitNotify = tvVisitNotify;
  }

  /**
   * Declared abstract, so a subclass supplies the logic that stores the model.
   */
  public abstract void setNewMessageSetViewModel(@Nullable NewMessageSetViewModel newMessageSetViewModel);

  @Nullable
  public NewMessageSetViewModel getNewMessageSetViewModel() {
    return mNewMessageSetViewModel;
  }

  @NonNull
  public static ActivityNewMessageSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewMessageSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only lends layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_message_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewMessageSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewMessageSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller attaches the returned
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_message_set, null, false, component);
  }

  public static ActivityNewMessageSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewMessageSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_new_message_set.
    return (ActivityNewMessageSetBinding)bind(component, view, R.layout.activity_new_message_set);
  }
}

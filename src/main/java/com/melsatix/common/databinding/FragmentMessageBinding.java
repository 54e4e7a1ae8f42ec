package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melsatix.common.R;
import com.melsatix.common.viewmodel.MessageViewModel;
import com.melsatix.common.viewmodel.NewNotificationLiveData;

/**
 * Binding for R.layout.fragment_message: the chat and notification tabs over the vpChat pager.
 */
public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glToolBar;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final View ivTrip;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final View vChat;

  @NonNull
  public final View vNotification;

  @NonNull
  public final ViewPager2 vpChat;

  @Bindable
  protected MessageViewModel mMessageViewModel;

  @Bindable
  protected NewNotificationLiveData mNewNotificationLiveData;

  protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glToolBar, ImageView ivContact, View ivTrip, TextView tvChat,
      TextView tvNotification, View vChat, View vNotification, ViewPager2 vpChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glToolBar = glToolBar;
    this.ivContact = ivContact;
    this.ivTrip = ivTrip;
    this.tvChat = tvChat;
    this.tvNotification = tvNotification;
    this.vChat = vChat;
    this.vNotification = vNotification;
    this.vpChat = vpChat;
  }

  public abstract void setMessageViewModel(@Nullable MessageViewModel messageViewModel);

  @Nullable
  public MessageViewModel getMessageViewModel() {
    return mMessageViewModel;
  }

  public abstract void setNewNotificationLiveData(@Nullable NewNotificationLiveData newNotificationLiveData);

  @Nullable
  public NewNotificationLiveData getNewNotificationLiveData() {
    return mNewNotificationLiveData;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_message, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_message, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, null, false, component);
  }

  public static FragmentMessageBinding bind(@NonNull View view) {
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
  public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
  }
}

/*
 * Declares the views and two bindable variables of the activity_main layout as an abstract data
 * binding, and leaves the variable setters to a subclass. Each static inflate or bind overload
 * that lacks a component argument supplies DataBindingUtil's default component and forwards to its
 * deprecated twin. That twin hands R.layout.activity_main to ViewDataBinding's inflation or
 * binding routine, which builds the concrete binding and returns it cast to this type. The view
 * fields are fixed once in the constructor, while the two variables can change and are read back
 * through their getters.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.melsatix.common.R;
import com.melsatix.common.viewmodel.MainViewModel;
import com.melsatix.common.viewmodel.NewNotificationLiveData;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fgtContainerHome;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivFind;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivSee;

  @NonNull
  public final Space space;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vTabChat;

  @NonNull
  public final View vTabFind;

  @NonNull
  public final View vTabMine;

  @NonNull
  public final View vTabSee;

  /**
   * Holds whatever the subclass's setter stores; nothing in this class assigns it, so it stays
   * null until that setter runs with a value.
   */
  @Bindable
  protected MainViewModel mMainViewModel;

  @Bindable
  protected NewNotificationLiveData mNewNotificationLiveData;

  /**
   * Stores each view exactly as the subclass located it, with no null check, so the non-null
   * annotations depend on the caller passing views that exist in the layout. _localFieldCount
   * tells ViewDataBinding how many observable slots to reserve for this binding.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fgtContainerHome, FrameLayout flBg, ImageView ivAdd, ImageView ivChat,
      ImageView ivFind, ImageView ivMine, ImageView ivSee, Space space, View vBg, View vTabChat,
      View vTabFind, View vTabMine, View vTabSee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fgtContainerHome = fgtContainerHome;
    this.flBg = flBg;
    this.ivAdd = ivAdd;
    this.ivChat = ivChat;
    this.ivFind = ivFind;
    this.ivMine = ivMine;
    this.ivSee = ivSee;
    this.space = space;
    this.vBg = vBg;
    this.vTabChat = vTabChat;
    this.vTabFind = vTabFind;
    this.vTabMine = vTabMine;
    this.vTabSee = vTabSee;
  }

  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  public abstract void setNewNotificationLiveData(
      @Nullable NewNotificationLiveData newNotificationLiveData);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @Nullable
  public NewNotificationLiveData getNewNotificationLiveData() {
    return mNewNotificationLiveData;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters and the caller attaches the view later.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is attached nowhere and gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_main; the cast in the two-argument form assumes
   * the view really came from that layout.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}

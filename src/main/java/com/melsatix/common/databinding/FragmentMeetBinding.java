package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.melsatix.common.R;
import com.melsatix.common.viewmodel.MeetViewModel;

/**
 * Binding for R.layout.fragment_meet: the video strip, the hot/near/new tabs and the fragment
 * container, bound to a MeetViewModel.
 */
public abstract class FragmentMeetBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final FragmentContainerView fgtContainerMeet;

  @NonNull
  public final ImageView ivMatch;

  @NonNull
  public final ProgressBar pbVideo;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvNear;

  @NonNull
  public final TextView tvNew;

  @Bindable
  protected MeetViewModel mMeetViewModel;

  protected FragmentMeetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ConstraintLayout clTab, FragmentContainerView fgtContainerMeet,
      ImageView ivMatch, ProgressBar pbVideo, RecyclerView rvVideo, TextView tvHot, TextView tvNear,
      TextView tvNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.clTab = clTab;
    this.fgtContainerMeet = fgtContainerMeet;
    this.ivMatch = ivMatch;
    this.pbVideo = pbVideo;
    this.rvVideo = rvVideo;
    this.tvHot = tvHot;
    this.tvNear = tvNear;
    this.tvNew = tvNew;
  }

  public abstract void setMeetViewModel(@Nullable MeetViewModel meetViewModel);

  @Nullable
  public MeetViewModel getMeetViewModel() {
    return mMeetViewModel;
  }

  @NonNull
  public static FragmentMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_meet, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeetBinding>inflateInternal(inflater, R.layout.fragment_meet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_meet, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeetBinding>inflateInternal(inflater, R.layout.fragment_meet, null, false, component);
  }

  public static FragmentMeetBinding bind(@NonNull View view) {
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
  public static FragmentMeetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMeetBinding)bind(component, view, R.layout.fragment_meet);
  }
}

/*
 * Declares the typed view fields and the static factories for the activity_limit_feed layout,
 * which is bound to a LimitFeedViewModel. Every inflate and bind overload ends in the base class's
 * inflateInternal or bind with that layout id, using DataBindingUtil's default component when none
 * is passed. A subclass supplies setLimitFeedViewModel.
 */
package com.melsatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;
import com.melsatix.core.viewmodel.LimitFeedViewModel;

public abstract class ActivityLimitFeedBinding extends ViewDataBinding {
  @NonNull
  public final EditText etWhy;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvWhy;

  /**
   * Protected so that an implementing subclass can assign it in setLimitFeedViewModel;
   * getLimitFeedViewModel returns it as is.
   */
  @Bindable
  protected LimitFeedViewModel mLimitFeedViewModel;

  /**
   * The five views arrive from the subclass already cast, and _localFieldCount reserves the base
   * class's observable slots.
   */
  protected ActivityLimitFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etWhy, ImageView ivBack, ImageView ivPhone, TextView tvLabel, TextView tvWhy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etWhy = etWhy;
    this.ivBack = ivBack;
    this.ivPhone = ivPhone;
    this.tvLabel = tvLabel;
    this.tvWhy = tvWhy;
  }

  public abstract void setLimitFeedViewModel(@Nullable LimitFeedViewModel limitFeedViewModel);

  @Nullable
  public LimitFeedViewModel getLimitFeedViewModel() {
    return mLimitFeedViewModel;
  }

  @NonNull
  public static ActivityLimitFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so every inflation with a parent goes through the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLimitFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLimitFeedBinding>inflateInternal(inflater, R.layout.activity_limit_feed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLimitFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLimitFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot set to false.
    return ViewDataBinding.<ActivityLimitFeedBinding>inflateInternal(inflater, R.layout.activity_limit_feed, null, false, component);
  }

  public static ActivityLimitFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLimitFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from activity_limit_feed, cast to this type.
    return (ActivityLimitFeedBinding)bind(component, view, R.layout.activity_limit_feed);
  }
}

/*
 * Holds the views of the activity_sex_select layout, a toolbar view and two ImageViews, ivGirl and
 * ivMan, plus a bindable RegisterViewModel slot. Each static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_sex_select, so the data binding
 * library picks the concrete subclass registered for that layout. The subclass implements the view
 * model setter and the updates to the views.
 */
package com.melsatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;
import com.melsatix.core.viewmodel.RegisterViewModel;

public abstract class ActivitySexSelectBinding extends ViewDataBinding {
  @NonNull
  public final View commonToolbar;

  @NonNull
  public final ImageView ivGirl;

  @NonNull
  public final ImageView ivMan;

  @Bindable
  protected RegisterViewModel mRegisterViewModel;

  /**
   * Views arrive already located by the subclass; _localFieldCount is how many observable fields
   * it will watch.
   */
  protected ActivitySexSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View commonToolbar, ImageView ivGirl, ImageView ivMan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.ivGirl = ivGirl;
    this.ivMan = ivMan;
  }

  /**
   * Subclasses store the value in mRegisterViewModel and schedule a rebind rather than updating
   * views right away.
   */
  public abstract void setRegisterViewModel(@Nullable RegisterViewModel registerViewModel);

  @Nullable
  public RegisterViewModel getRegisterViewModel() {
    return mRegisterViewModel;
  }

  /**
   * Uses the default binding component; root may be null only when attachToRoot is false.
   */
  @NonNull
  public static ActivitySexSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySexSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySexSelectBinding)ViewDataBinding.<ActivitySexSelectBinding>inflateInternal(inflater, R.layout.activity_sex_select, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view to a
   * hierarchy.
   */
  @NonNull
  public static ActivitySexSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySexSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySexSelectBinding)ViewDataBinding.<ActivitySexSelectBinding>inflateInternal(inflater, R.layout.activity_sex_select, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_sex_select layout.
   */
  public static ActivitySexSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySexSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySexSelectBinding)bind(component, view, R.layout.activity_sex_select);
  }
}

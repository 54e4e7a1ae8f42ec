/*
 * Declares the view fields and the model slot for the activity_recently_plan layout, leaving
 * setRegisterViewModel and the actual view updates to a subclass. Every inflate and bind factory
 * resolves to that one layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones take the component as a plain
 * Object.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;
import com.melsatix.common.viewmodel.RegisterViewModel;

public abstract class ActivityRecentlyPlanBinding extends ViewDataBinding {
  @NonNull
  public final View commonToolbar;

  @NonNull
  public final TextView tvNoPlan;

  @NonNull
  public final TextView tvOutWorkPlan;

  @NonNull
  public final TextView tvTravelPlan;

  /**
   * Holds the model last given to setRegisterViewModel; getRegisterViewModel returns it as is, and
   * it is null until one is set.
   */
  @Bindable
  protected RegisterViewModel mRegisterViewModel;

  /**
   * The views are stored as passed, and _localFieldCount tells the base class how many observable
   * fields the subclass will register.
   */
  protected ActivityRecentlyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View commonToolbar, TextView tvNoPlan, TextView tvOutWorkPlan, TextView tvTravelPlan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.tvNoPlan = tvNoPlan;
    this.tvOutWorkPlan = tvOutWorkPlan;
    this.tvTravelPlan = tvTravelPlan;
  }

  public abstract void setRegisterViewModel(@Nullable RegisterViewModel registerViewModel);

  @Nullable
  public RegisterViewModel getRegisterViewModel() {
    return mRegisterViewModel;
  }

  @NonNull
  public static ActivityRecentlyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecentlyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecentlyPlanBinding>inflateInternal(inflater, R.layout.activity_recently_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecentlyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecentlyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityRecentlyPlanBinding>inflateInternal(inflater, R.layout.activity_recently_plan, null, false, component);
  }

  public static ActivityRecentlyPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecentlyPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_recently_plan instead of inflating a new one.
    return (ActivityRecentlyPlanBinding)bind(component, view, R.layout.activity_recently_plan);
  }
}

/*
 * Exposes the views of the activity_time_selector layout and its AddTravelViewModel variable, plus
 * static factories that inflate or bind that layout. The abstract setter is filled in by the
 * subclass that ViewDataBinding returns for this layout id. That subclass also supplies the views
 * through the protected constructor. Code outside this binding reaches the views only through the
 * public final fields.
 */
package com.melsatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatix.core.R;
import com.melsatix.core.viewmodel.AddTravelViewModel;

public abstract class ActivityTimeSelectorBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  /**
   * Held as a plain View, so callers cast it themselves before using anything specific to its real
   * type.
   */
  @NonNull
  public final View commonToolbar;

  @NonNull
  public final RecyclerView rvDay;

  /**
   * The seven week fields are independent TextViews; nothing here orders or groups them beyond
   * their names.
   */
  @NonNull
  public final TextView week1;

  @NonNull
  public final TextView week2;

  @NonNull
  public final TextView week3;

  @NonNull
  public final TextView week4;

  @NonNull
  public final TextView week5;

  @NonNull
  public final TextView week6;

  @NonNull
  public final TextView week7;

  /**
   * Written only by the subclass setter; getAddTravelViewModel returns the last value set, which
   * may be null.
   */
  @Bindable
  protected AddTravelViewModel mAddTravelViewModel;

  /**
   * Stores each view as given; _localFieldCount tells the base class how many observed fields the
   * subclass tracks.
   */
  protected ActivityTimeSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, View commonToolbar, RecyclerView rvDay, TextView week1, TextView week2,
      TextView week3, TextView week4, TextView week5, TextView week6, TextView week7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.commonToolbar = commonToolbar;
    this.rvDay = rvDay;
    this.week1 = week1;
    this.week2 = week2;
    this.week3 = week3;
    this.week4 = week4;
    this.week5 = week5;
    this.week6 = week6;
    this.week7 = week7;
  }

  /**
   * Accepts null; implementations record the model and request a rebind.
   */
  public abstract void setAddTravelViewModel(@Nullable AddTravelViewModel addTravelViewModel);

  @Nullable
  public AddTravelViewModel getAddTravelViewModel() {
    return mAddTravelViewModel;
  }

  @NonNull
  public static ActivityTimeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component before delegating to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; inflateInternal inflates activity_time_selector under root, attaching only
   * when attachToRoot is true.
   */
  @Deprecated
  @NonNull
  public static ActivityTimeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTimeSelectorBinding>inflateInternal(inflater, R.layout.activity_time_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTimeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTimeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new hierarchy is unattached and its root layout
    // params are not resolved against any parent.
    return ViewDataBinding.<ActivityTimeSelectorBinding>inflateInternal(inflater, R.layout.activity_time_selector, null, false, component);
  }

  public static ActivityTimeSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the view must be the root of an activity_time_selector hierarchy for the
   * cast to match.
   */
  @Deprecated
  public static ActivityTimeSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTimeSelectorBinding)bind(component, view, R.layout.activity_time_selector);
  }
}

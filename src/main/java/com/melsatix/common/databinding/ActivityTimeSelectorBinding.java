/*
 * Holds typed references to the views of the activity_time_selector layout and the
 * AddTravelViewModel variable, and offers static factories that inflate or bind that layout. A
 * concrete subclass receives the views through the protected constructor and implements
 * setAddTravelViewModel. Callers obtain an instance from inflate or bind and then hand it a view
 * model.
 */
package com.melsatix.common.databinding;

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

import com.melsatix.common.R;
import com.melsatix.common.viewmodel.AddTravelViewModel;

public abstract class ActivityTimeSelectorBinding extends ViewDataBinding {
  /**
   * Each view field is final and set exactly once in the constructor, from a view the layout is
   * declared to contain.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final View commonToolbar;

  @NonNull
  public final RecyclerView rvDay;

  /**
   * week1 to week7 are seven separate TextView fields rather than an array.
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

  @Bindable
  protected AddTravelViewModel mAddTravelViewModel;

  protected ActivityTimeSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, View commonToolbar, RecyclerView rvDay,
      TextView week1, TextView week2, TextView week3, TextView week4, TextView week5,
      TextView week6, TextView week7) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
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
   * The implementation shown stores the model, sets a dirty bit, notifies and requests a rebind.
   */
  public abstract void setAddTravelViewModel(@Nullable AddTravelViewModel addTravelViewModel);

  @Nullable
  public AddTravelViewModel getAddTravelViewModel() {
    return mAddTravelViewModel;
  }

  @NonNull
  public static ActivityTimeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the inflated root gets no parent layout params.
    return ViewDataBinding.<ActivityTimeSelectorBinding>inflateInternal(inflater, R.layout.activity_time_selector, null, false, component);
  }

  @NonNull
  public static ActivityTimeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the two-argument form, but with a parent whose layout params are applied and an
    // optional attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTimeSelectorBinding>inflateInternal(inflater, R.layout.activity_time_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTimeSelectorBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated. It is expected to be the root of
    // activity_time_selector.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimeSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects which binding type is created.
    return (ActivityTimeSelectorBinding)bind(component, view, R.layout.activity_time_selector);
  }
}

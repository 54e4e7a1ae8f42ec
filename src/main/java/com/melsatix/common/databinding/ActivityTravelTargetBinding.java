/*
 * Declares the typed view holder for the activity_travel_target layout. It holds final references
 * to nine of the layout's views, which are set once through the protected constructor, plus the
 * bindable travelTarget view model. A concrete subclass supplies those views and implements
 * setTravelTarget, and getTravelTarget returns whatever that setter last stored. Every static
 * inflate and bind factory ends in ViewDataBinding with layout R.layout.activity_travel_target,
 * using DataBindingUtil's default component unless a component is passed in.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatix.common.R;
import com.melsatix.common.viewmodel.TravelTargetViewModel;

public abstract class ActivityTravelTargetBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvDestination;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final View toolBarBg;

  @NonNull
  public final View vSearchBg;

  /**
   * Holds the model last passed to setTravelTarget and is null until one is set; it is protected
   * so the subclass can read it while binding.
   */
  @Bindable
  protected TravelTargetViewModel mTravelTarget;

  protected ActivityTravelTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivBack, ImageView ivClose, ImageView ivSearch,
      RecyclerView rvDestination, RecyclerView rvSearch, RecyclerView rvTab, View toolBarBg,
      View vSearchBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.rvDestination = rvDestination;
    this.rvSearch = rvSearch;
    this.rvTab = rvTab;
    this.toolBarBg = toolBarBg;
    this.vSearchBg = vSearchBg;
  }

  /**
   * The concrete binding stores the model, marks it dirty and schedules a rebind; with null, the
   * search field is bound to null text and the close icon is hidden.
   */
  public abstract void setTravelTarget(@Nullable TravelTargetViewModel travelTarget);

  @Nullable
  public TravelTargetViewModel getTravelTarget() {
    return mTravelTarget;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityTravelTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTravelTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTravelTargetBinding>inflateInternal(inflater, R.layout.activity_travel_target, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is neither attached nor given parent layout
   * parameters.
   */
  @NonNull
  public static ActivityTravelTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTravelTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTravelTargetBinding>inflateInternal(inflater, R.layout.activity_travel_target, null, false, component);
  }

  /**
   * Binds a view tree already inflated from activity_travel_target instead of inflating a new one,
   * and casts the result to this type.
   */
  public static ActivityTravelTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTravelTargetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTravelTargetBinding)bind(component, view, R.layout.activity_travel_target);
  }
}

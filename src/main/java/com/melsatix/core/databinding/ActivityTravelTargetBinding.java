/*
 * Data binding for the travel-target screen layout. It holds non-null references to a search
 * field, back, close and search icons, three recycler lists and two background views, plus the
 * bound view model. Instances come from the static inflate and bind methods, which hand the layout
 * resource to ViewDataBinding. A subclass must implement setTravelTarget.
 */
package com.melsatix.core.databinding;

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

import com.melsatix.core.R;
import com.melsatix.core.viewmodel.TravelTargetViewModel;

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

  @Bindable
  protected TravelTargetViewModel mTravelTarget;

  protected ActivityTravelTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivBack, ImageView ivClose, ImageView ivSearch,
      RecyclerView rvDestination, RecyclerView rvSearch, RecyclerView rvTab, View toolBarBg,
      View vSearchBg) {
    // The superclass gets the binding component, root view and local field count before the view
    // fields are assigned.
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

  public abstract void setTravelTarget(@Nullable TravelTargetViewModel travelTarget);

  @Nullable
  public TravelTargetViewModel getTravelTarget() {
    return mTravelTarget;
  }

  @NonNull
  public static ActivityTravelTargetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component, then delegate to
    // the deprecated variant.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTravelTargetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_travel_target against root and attaches the
    // result only when attachToRoot is true.
    return ViewDataBinding.<ActivityTravelTargetBinding>inflateInternal(inflater, R.layout.activity_travel_target, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTravelTargetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTravelTargetBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated view comes back unattached.
    return ViewDataBinding.<ActivityTravelTargetBinding>inflateInternal(inflater, R.layout.activity_travel_target, null, false, component);
  }

  public static ActivityTravelTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTravelTargetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from the activity_travel_target layout, because bind looks
    // up the binding by that layout id.
    return (ActivityTravelTargetBinding)bind(component, view, R.layout.activity_travel_target);
  }
}

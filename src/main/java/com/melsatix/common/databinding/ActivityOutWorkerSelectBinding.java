/*
 * Exposes the views of the activity_out_worker_select layout, including a search field, two
 * country text views and a ViewPager2, together with one bindable OutWorkSelectViewModel variable.
 * Instances come from the static factories. These either inflate the layout through
 * ViewDataBinding.inflateInternal or attach to an inflated view through ViewDataBinding.bind,
 * filling in DataBindingUtil.getDefaultComponent() when no component is given. After creation, the
 * caller supplies the view model through setOutWork, whose body lives in a concrete subclass;
 * getOutWork reads back the stored field.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.melsatix.common.viewmodel.OutWorkSelectViewModel;

public abstract class ActivityOutWorkerSelectBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final Guideline glToolBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvInCountry;

  @NonNull
  public final TextView tvOutCountry;

  @NonNull
  public final View vIndex1;

  @NonNull
  public final View vSearchBg;

  @NonNull
  public final ViewPager2 vpPager;

  @Bindable
  protected OutWorkSelectViewModel mOutWork;

  /**
   * Ten views are passed in already located. glToolBar is a Guideline, which positions other views
   * but draws nothing itself.
   */
  protected ActivityOutWorkerSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, Guideline glToolBar, ImageView ivBack,
      ImageView ivClose, ImageView ivSearch, TextView tvInCountry, TextView tvOutCountry,
      View vIndex1, View vSearchBg, ViewPager2 vpPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.glToolBar = glToolBar;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.tvInCountry = tvInCountry;
    this.tvOutCountry = tvOutCountry;
    this.vIndex1 = vIndex1;
    this.vSearchBg = vSearchBg;
    this.vpPager = vpPager;
  }

  /**
   * Abstract so the concrete binding can record the change and schedule a rebind; this base class
   * only holds the field.
   */
  public abstract void setOutWork(@Nullable OutWorkSelectViewModel outWork);

  @Nullable
  public OutWorkSelectViewModel getOutWork() {
    return mOutWork;
  }

  @NonNull
  public static ActivityOutWorkerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOutWorkerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When root is given, it provides layout parameters for the inflated root,
    // and attachToRoot decides whether the view is also added to it.
    return ViewDataBinding.<ActivityOutWorkerSelectBinding>inflateInternal(inflater, R.layout.activity_out_worker_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOutWorkerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOutWorkerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root view comes back detached and must be attached by the
    // caller.
    return ViewDataBinding.<ActivityOutWorkerSelectBinding>inflateInternal(inflater, R.layout.activity_out_worker_select, null, false, component);
  }

  public static ActivityOutWorkerSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOutWorkerSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_out_worker_select.
    return (ActivityOutWorkerSelectBinding)bind(component, view, R.layout.activity_out_worker_select);
  }
}

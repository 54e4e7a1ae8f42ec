/*
 * Exposes typed references to the views of the activity_find_detail layout, together with a
 * nullable FindDetailViewModel slot. It also offers static factories that either inflate that
 * layout or attach to a view that already holds it. Each inflate and bind overload without a
 * component argument fills in DataBindingUtil.getDefaultComponent() and forwards to the overload
 * that takes one, which hands the layout id to ViewDataBinding. The concrete subclass supplies the
 * views through the protected constructor and implements the abstract setter.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatix.common.R;
import com.melsatix.common.viewmodel.FindDetailViewModel;

public abstract class ActivityFindDetailBinding extends ViewDataBinding {
  /**
   * Each public view field is assigned once in the constructor and marked NonNull, so callers can
   * use it directly once inflate or bind has returned.
   */
  @NonNull
  public final Button btMark;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final RecyclerView rvInUserList;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  /**
   * Holds whatever model the subclass setter stored; the getter returns it as is, so it is null
   * until a model has been set.
   */
  @Bindable
  protected FindDetailViewModel mFindDetailViewModel;

  /**
   * Parameters follow the field order, and several of them share a type, so a caller that swaps
   * two ImageViews or two TextViews still compiles but fills the wrong fields.
   */
  protected ActivityFindDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btMark, Guideline glLeft, Guideline glRight, ImageView ivBg, ImageView ivMap,
      ImageView ivMark, RecyclerView rvInUserList, TextView tvAddress, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btMark = btMark;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.ivBg = ivBg;
    this.ivMap = ivMap;
    this.ivMark = ivMark;
    this.rvInUserList = rvInUserList;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  public abstract void setFindDetailViewModel(@Nullable FindDetailViewModel findDetailViewModel);

  @Nullable
  public FindDetailViewModel getFindDetailViewModel() {
    return mFindDetailViewModel;
  }

  /**
   * root and attachToRoot are passed on unchanged, together with R.layout.activity_find_detail, to
   * the overload that takes a component.
   */
  @NonNull
  public static ActivityFindDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFindDetailBinding>inflateInternal(inflater, R.layout.activity_find_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFindDetailBinding>inflateInternal(inflater, R.layout.activity_find_detail, null, false, component);
  }

  /**
   * Wraps a view that already contains this layout instead of inflating a new one; the cast relies
   * on the binding made for this layout id being this type.
   */
  public static ActivityFindDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFindDetailBinding)bind(component, view, R.layout.activity_find_detail);
  }
}

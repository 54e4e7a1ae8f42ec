/*
 * Declares the typed view fields and the FindDetailViewModel variable for the activity_find_detail
 * layout, plus static factories that inflate or bind that layout. Subclasses receive the
 * already-resolved views through the constructor and supply setFindDetailViewModel. Each inflate
 * and bind overload without a component delegates to the one taking DataBindingUtil's default
 * component.
 */
package com.melsatix.core.databinding;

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

import com.melsatix.core.R;
import com.melsatix.core.viewmodel.FindDetailViewModel;

public abstract class ActivityFindDetailBinding extends ViewDataBinding {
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
   * Holds the model last given to the setter; getFindDetailViewModel returns it, so it is null
   * until a model is set.
   */
  @Bindable
  protected FindDetailViewModel mFindDetailViewModel;

  /**
   * Stores views a subclass has already located; the local field count tells the base class how
   * many observables it will track.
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

  /**
   * Implementations store the model and decide whether to mark the binding dirty and schedule a
   * rebind.
   */
  public abstract void setFindDetailViewModel(@Nullable FindDetailViewModel findDetailViewModel);

  @Nullable
  public FindDetailViewModel getFindDetailViewModel() {
    return mFindDetailViewModel;
  }

  @NonNull
  public static ActivityFindDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root; when it is false, root
    // can still supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_find_detail through the binding machinery and returns the
    // binding for its root.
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
    // Inflates without a parent, so the returned root is attached nowhere and gets no parent
    // layout parameters.
    return ViewDataBinding.<ActivityFindDetailBinding>inflateInternal(inflater, R.layout.activity_find_detail, null, false, component);
  }

  public static ActivityFindDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view is of another type.
    return (ActivityFindDetailBinding)bind(component, view, R.layout.activity_find_detail);
  }
}

/*
 * Declares the view references and the help view-model slot for the activity_help layout, along
 * with static factories that inflate or bind that layout. Each factory ends in a ViewDataBinding
 * or DataBindingUtil call for the activity_help layout, which builds the binding object. A
 * concrete subclass supplies setHelpViewModel, which stores the model in mHelpViewModel and
 * triggers rebinding. Views are captured once in the constructor and kept for the life of the
 * binding.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.melsatix.common.R;
import com.melsatix.common.viewmodel.HelpViewModel;

public abstract class ActivityHelpBinding extends ViewDataBinding {
  @NonNull
  public final View commonToolbar;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final ShapeableImageView iv2;

  @NonNull
  public final ShapeableImageView iv3;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final EditText tvArea;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvConcatLabel;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvService;

  @Bindable
  protected HelpViewModel mHelpViewModel;

  /**
   * _localFieldCount is the number of observable values the subclass tracks; the other arguments
   * are views the subclass has already located, and each is stored unchanged.
   */
  protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View commonToolbar, EditText etPhone, ShapeableImageView iv1, ShapeableImageView iv2,
      ShapeableImageView iv3, ImageView ivCopy, EditText tvArea, TextView tvBtn,
      TextView tvConcatLabel, TextView tvLabel, TextView tvService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.etPhone = etPhone;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivCopy = ivCopy;
    this.tvArea = tvArea;
    this.tvBtn = tvBtn;
    this.tvConcatLabel = tvConcatLabel;
    this.tvLabel = tvLabel;
    this.tvService = tvService;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setHelpViewModel(@Nullable HelpViewModel helpViewModel);

  @Nullable
  public HelpViewModel getHelpViewModel() {
    return mHelpViewModel;
  }

  /**
   * Uses the default component held by DataBindingUtil, which may be null.
   */
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_help, root, attachToRoot,
   *       component)
   */
  @NonNull
  @Deprecated
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent's layout parameters are applied.
   */
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_help, null, false,
   *       component)
   */
  @NonNull
  @Deprecated
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from activity_help, using the default component.
   */
  @NonNull
  public static ActivityHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for the activity_help layout to this type.
    return (ActivityHelpBinding)bind(component, view, R.layout.activity_help);
  }
}

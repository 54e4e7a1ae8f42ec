/*
 * Holds the seven views of the activity_one_inv layout and its one bindable variable, a
 * OneInvViewModel, with static factories that inflate or bind that layout. The factories pass the
 * layout id to ViewDataBinding, which fills the final view fields through the protected
 * constructor. The view model then goes in through the abstract setter and is read back through
 * the getter.
 */
package com.melsatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.melsatix.core.R;
import com.melsatix.core.ui.user.OneInvViewModel;

public abstract class ActivityOneInvBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fgtContainerOneInv;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final TextView tvInv;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final View v;

  @NonNull
  public final View vInv;

  @NonNull
  public final View vMine;

  @Bindable
  protected OneInvViewModel mOneInvViewModel;

  /**
   * _localFieldCount is the number of observable fields a subclass registers. Each view argument
   * goes into the public field of the same name.
   */
  protected ActivityOneInvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fgtContainerOneInv, ImageView ivReturn, TextView tvInv,
      TextView tvMine, View v, View vInv, View vMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fgtContainerOneInv = fgtContainerOneInv;
    this.ivReturn = ivReturn;
    this.tvInv = tvInv;
    this.tvMine = tvMine;
    this.v = v;
    this.vInv = vInv;
    this.vMine = vMine;
  }

  /**
   * Left to a subclass. getOneInvViewModel only returns what that implementation stored in
   * mOneInvViewModel.
   */
  public abstract void setOneInvViewModel(@Nullable OneInvViewModel oneInvViewModel);

  @Nullable
  public OneInvViewModel getOneInvViewModel() {
    return mOneInvViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, the parent supplies only
   * layout parameters.
   */
  @NonNull
  public static ActivityOneInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOneInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_one_inv through inflateInternal with an explicitly given component.
    return ViewDataBinding.<ActivityOneInvBinding>inflateInternal(inflater, R.layout.activity_one_inv, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOneInvBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOneInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOneInvBinding>inflateInternal(inflater, R.layout.activity_one_inv, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_one_inv instead of inflating a new one.
   */
  public static ActivityOneInvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOneInvBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type for the activity_one_inv layout id.
    return (ActivityOneInvBinding)bind(component, view, R.layout.activity_one_inv);
  }
}

/*
 * Declares the view fields and the inflate and bind entry points for the activity_one_inv layout:
 * a fragment container, a return image, two text views and three plain views, plus a bindable
 * OneInvViewModel. A subclass supplies the views through the protected constructor and implements
 * setOneInvViewModel. The static methods pass R.layout.activity_one_inv to ViewDataBinding, and
 * the overloads without a component use DataBindingUtil's default component.
 */
package com.melsatix.common.databinding;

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

import com.melsatix.common.R;
import com.melsatix.common.ui.user.OneInvViewModel;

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

  /**
   * Returned by getOneInvViewModel; it stays null until the subclass setter assigns it.
   */
  @Bindable
  protected OneInvViewModel mOneInvViewModel;

  /**
   * The subclass passes its number of observable slots and the views already cast from its
   * bindings array.
   */
  protected ActivityOneInvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fgtContainerOneInv, ImageView ivReturn, TextView tvInv, TextView tvMine,
      View v, View vInv, View vMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fgtContainerOneInv = fgtContainerOneInv;
    this.ivReturn = ivReturn;
    this.tvInv = tvInv;
    this.tvMine = tvMine;
    this.v = v;
    this.vInv = vInv;
    this.vMine = vMine;
  }

  public abstract void setOneInvViewModel(@Nullable OneInvViewModel oneInvViewModel);

  @Nullable
  public OneInvViewModel getOneInvViewModel() {
    return mOneInvViewModel;
  }

  @NonNull
  public static ActivityOneInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOneInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_one_inv, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOneInvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOneInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller has to add the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_one_inv, null, false, component);
  }

  @NonNull
  public static ActivityOneInvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOneInvBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_one_inv; the result of the base bind call is cast to
    // this type.
    return (ActivityOneInvBinding)bind(component, view, R.layout.activity_one_inv);
  }
}

/*
 * Declares typed view handles for the item_dialog_multi_deal_one_inv layout, plus the static
 * factories that create them. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout id; the runtime builds the layout's concrete binding
 * and returns it as this abstract type. Overloads without a component parameter pass
 * DataBindingUtil's default component. No bindable variables are declared, so callers only use the
 * ten view fields.
 */
package com.melsatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;

public abstract class ItemDialogMultiDealOneInvBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMoney;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vBottom;

  /**
   * The subclass resolves each view from its mapped bindings array and passes the views in this
   * fixed order. The fields are final, so they cannot be reassigned after construction.
   */
  protected ItemDialogMultiDealOneInvBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBg, ImageView ivHeader, ImageView ivLocation,
      ImageView ivMoney, ImageView ivTime, TextView tvDes, TextView tvLocation, TextView tvMoney,
      TextView tvTime, View vBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.ivHeader = ivHeader;
    this.ivLocation = ivLocation;
    this.ivMoney = ivMoney;
    this.ivTime = ivTime;
    this.tvDes = tvDes;
    this.tvLocation = tvLocation;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
    this.vBottom = vBottom;
  }

  /**
   * With attachToRoot true the new view is added to root. With false, root only supplies layout
   * parameters, as with LayoutInflater.
   */
  @NonNull
  public static ItemDialogMultiDealOneInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component object is handed to the binding, so binding adapters declared as instance
   * methods can be reached through it.
   */
  @Deprecated
  @NonNull
  public static ItemDialogMultiDealOneInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogMultiDealOneInvBinding>inflateInternal(inflater, R.layout.item_dialog_multi_deal_one_inv, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and never attaches, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ItemDialogMultiDealOneInvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogMultiDealOneInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDialogMultiDealOneInvBinding>inflateInternal(inflater, R.layout.item_dialog_multi_deal_one_inv, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_dialog_multi_deal_one_inv layout, because that
   * layout id selects which binding is built.
   */
  public static ItemDialogMultiDealOneInvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogMultiDealOneInvBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemDialogMultiDealOneInvBinding)bind(component, view, R.layout.item_dialog_multi_deal_one_inv);
  }
}

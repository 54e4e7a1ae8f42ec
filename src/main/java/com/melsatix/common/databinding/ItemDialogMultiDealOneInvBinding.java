/*
 * Holds typed handles to every view of the multi-deal dialog row layout, plus the static factories
 * that create a binding for it. The inflate overloads inflate that layout resource and return its
 * binding. bind attaches a binding to a view already inflated from the layout. Overloads without a
 * component pass DataBindingUtil's default component and end in the deprecated Object-component
 * forms. The layout declares no variables, so there are no setters, and subclasses supply the view
 * instances through the constructor.
 */
package com.melsatix.common.databinding;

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

import com.melsatix.common.R;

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
   * Receives views already mapped by a subclass and fixes them in final fields; the local field
   * count is passed on unchanged to the base class.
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
   * With attachToRoot true, the inflated row is added to root. With false, root only supplies
   * layout parameters and the caller attaches the view later.
   */
  @NonNull
  public static ItemDialogMultiDealOneInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemDialogMultiDealOneInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The concrete binding is chosen by the layout resource id; the type argument only types the
    // returned value.
    return ViewDataBinding.<ItemDialogMultiDealOneInvBinding>inflateInternal(inflater, R.layout.item_dialog_multi_deal_one_inv, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container.
   */
  @NonNull
  public static ItemDialogMultiDealOneInvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemDialogMultiDealOneInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDialogMultiDealOneInvBinding>inflateInternal(inflater, R.layout.item_dialog_multi_deal_one_inv, null, false, component);
  }

  /**
   * The view must come from this row's layout, because the binding is looked up by that layout's
   * resource id.
   */
  public static ItemDialogMultiDealOneInvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemDialogMultiDealOneInvBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup for this layout id returning a subclass of this type.
    return (ItemDialogMultiDealOneInvBinding)bind(component, view, R.layout.item_dialog_multi_deal_one_inv);
  }
}

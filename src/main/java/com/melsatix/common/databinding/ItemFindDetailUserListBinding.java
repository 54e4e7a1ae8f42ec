/*
 * Holds the view handles and two bindable variables for a user row in the find-detail list: a
 * FindUserInfo and an Integer type. The setters are abstract so that a subclass can mark its dirty
 * bits and schedule a rebind. The getters just return the protected fields those setters fill.
 * inflate and bind resolve the row's layout resource. Overloads without a component substitute
 * DataBindingUtil's default component and delegate to the deprecated Object forms.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;
import com.melsatix.common.bean.FindUserInfo;

public abstract class ItemFindDetailUserListBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glHeaderRight;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivInIcon;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOcc;

  @NonNull
  public final View vSpace;

  /**
   * Written only by the subclass setter. It may be null, in which case the subclass shows default
   * values in every user view.
   */
  @Bindable
  protected FindUserInfo mFindUserInfo;

  /**
   * Boxed so that it can be null; the subclass unboxes it with safeUnbox, where null becomes 0.
   */
  @Bindable
  protected Integer mFindUserInfoType;

  /**
   * Views are stored in the order received, so a subclass must pass them in exactly this parameter
   * order.
   */
  protected ItemFindDetailUserListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline glHeaderRight, ImageView ivHeader, ImageView ivInIcon,
      TextView tvAge, TextView tvCity, TextView tvName, TextView tvOcc, View vSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glHeaderRight = glHeaderRight;
    this.ivHeader = ivHeader;
    this.ivInIcon = ivInIcon;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvName = tvName;
    this.tvOcc = tvOcc;
    this.vSpace = vSpace;
  }

  /**
   * Implementations store the value in mFindUserInfo so that getFindUserInfo returns it.
   */
  public abstract void setFindUserInfo(@Nullable FindUserInfo findUserInfo);

  @Nullable
  public FindUserInfo getFindUserInfo() {
    return mFindUserInfo;
  }

  /**
   * Implementations store the value in mFindUserInfoType so that getFindUserInfoType returns it.
   */
  public abstract void setFindUserInfoType(@Nullable Integer findUserInfoType);

  @Nullable
  public Integer getFindUserInfoType() {
    return mFindUserInfoType;
  }

  @NonNull
  public static ItemFindDetailUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters for the inflated row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemFindDetailUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFindDetailUserListBinding>inflateInternal(inflater, R.layout.item_find_detail_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFindDetailUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemFindDetailUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFindDetailUserListBinding>inflateInternal(inflater, R.layout.item_find_detail_user_list, null, false, component);
  }

  /**
   * The view must have been inflated from the find-detail user layout, since the binding is found
   * by that layout's id.
   */
  public static ItemFindDetailUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemFindDetailUserListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemFindDetailUserListBinding)bind(component, view, R.layout.item_find_detail_user_list);
  }
}

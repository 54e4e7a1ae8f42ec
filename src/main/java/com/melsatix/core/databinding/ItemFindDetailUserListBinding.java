/*
 * Declares view handles and two bindable variables for the item_find_detail_user_list layout, plus
 * static inflate and bind factories keyed to that layout id. A FindUserInfo record and an Integer
 * type value are set through abstract setters implemented by the concrete binding. The getters
 * return the protected fields those setters write. Overloads without a component use
 * DataBindingUtil's default component, and each result is cast to this type.
 */
package com.melsatix.core.databinding;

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

import com.melsatix.core.R;
import com.melsatix.core.bean.FindUserInfo;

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
   * Set through setFindUserInfo. Null is allowed; the concrete binding then shows empty text and
   * zero-based defaults.
   */
  @Bindable
  protected FindUserInfo mFindUserInfo;

  /**
   * Boxed so that null can be stored; the concrete binding unboxes null to 0.
   */
  @Bindable
  protected Integer mFindUserInfoType;

  /**
   * The views arrive already resolved. glHeaderRight and vSpace are exposed as handles but receive
   * no values from the binding pass.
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

  public abstract void setFindUserInfo(@Nullable FindUserInfo findUserInfo);

  @Nullable
  public FindUserInfo getFindUserInfo() {
    return mFindUserInfo;
  }

  /**
   * A change to this value alone rebinds only the icon that depends on it.
   */
  public abstract void setFindUserInfoType(@Nullable Integer findUserInfoType);

  @Nullable
  public Integer getFindUserInfoType() {
    return mFindUserInfoType;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the new view.
   */
  @NonNull
  public static ItemFindDetailUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFindDetailUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFindDetailUserListBinding>inflateInternal(inflater, R.layout.item_find_detail_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFindDetailUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFindDetailUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFindDetailUserListBinding>inflateInternal(inflater, R.layout.item_find_detail_user_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_find_detail_user_list layout, since that id
   * selects the binding that bind builds.
   */
  public static ItemFindDetailUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFindDetailUserListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemFindDetailUserListBinding)bind(component, view, R.layout.item_find_detail_user_list);
  }
}

/*
 * Declares the typed view holder for the item_one_inv layout: fourteen public final view
 * references, filled once by the subclass constructor, plus static factories that either inflate
 * that layout or bind a view that is already inflated. The three-argument and one-argument inflate
 * calls pass the default binding component to the deprecated overloads, which give the layout id
 * to inflateInternal. bind works the same way, through the base class bind with the same layout
 * id.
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

public abstract class ItemOneInvBinding extends ViewDataBinding {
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
  public final TextView tvAccept;

  @NonNull
  public final TextView tvAcceptYet;

  @NonNull
  public final TextView tvChat;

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

  @NonNull
  public final View vCenter;

  /**
   * Receives views that the subclass has already looked up and only stores them; the local field
   * count goes to the base class unchanged.
   */
  protected ItemOneInvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBg, ImageView ivHeader, ImageView ivLocation, ImageView ivMoney,
      ImageView ivTime, TextView tvAccept, TextView tvAcceptYet, TextView tvChat, TextView tvDes,
      TextView tvLocation, TextView tvMoney, TextView tvTime, View vBottom, View vCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.ivHeader = ivHeader;
    this.ivLocation = ivLocation;
    this.ivMoney = ivMoney;
    this.ivTime = ivTime;
    this.tvAccept = tvAccept;
    this.tvAcceptYet = tvAcceptYet;
    this.tvChat = tvChat;
    this.tvDes = tvDes;
    this.tvLocation = tvLocation;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
    this.vBottom = vBottom;
    this.vCenter = vCenter;
  }

  @NonNull
  public static ItemOneInvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the application-wide default component, so a caller that needs a custom component must
    // call the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOneInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOneInvBinding>inflateInternal(inflater, R.layout.item_one_inv, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOneInvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOneInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root gets no layout params from a parent and
    // is not attached anywhere.
    return ViewDataBinding.<ItemOneInvBinding>inflateInternal(inflater, R.layout.item_one_inv, null, false, component);
  }

  public static ItemOneInvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOneInvBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_one_inv layout, because the base result is
    // cast to this type.
    return (ItemOneInvBinding)bind(component, view, R.layout.item_one_inv);
  }
}

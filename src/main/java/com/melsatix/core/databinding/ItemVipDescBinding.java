/*
 * Declares the typed view holder for the item_vip_desc layout, exposing six views and one bindable
 * VipItem variable. Subclasses implement setVipItem to store the item and schedule a rebind;
 * getVipItem returns whatever was stored last, which is null until the first set. The inflate and
 * bind factories without a component pass the default one to the deprecated overloads, which use
 * the item_vip_desc layout id.
 */
package com.melsatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;
import com.melsatix.core.bean.VipItem;

public abstract class ItemVipDescBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDayDes;

  @NonNull
  public final TextView tvDayPrice;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final CardView vBg;

  /**
   * Written by the subclass setter and read when bindings run; it is protected so the subclass can
   * access it directly.
   */
  @Bindable
  protected VipItem mVipItem;

  /**
   * Only stores the views that the subclass resolved; the VipItem starts as null.
   */
  protected ItemVipDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDayDes, TextView tvDayPrice, TextView tvLabel, TextView tvMoney, TextView tvName,
      CardView vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDayDes = tvDayDes;
    this.tvDayPrice = tvDayPrice;
    this.tvLabel = tvLabel;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.vBg = vBg;
  }

  public abstract void setVipItem(@Nullable VipItem vipItem);

  @Nullable
  public VipItem getVipItem() {
    return mVipItem;
  }

  @NonNull
  public static ItemVipDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVipDescBinding>inflateInternal(inflater, R.layout.item_vip_desc, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false for attaching, the returned root is not attached to any parent.
    return ViewDataBinding.<ItemVipDescBinding>inflateInternal(inflater, R.layout.item_vip_desc, null, false, component);
  }

  public static ItemVipDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipDescBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, so the view must belong to an item_vip_desc layout.
    return (ItemVipDescBinding)bind(component, view, R.layout.item_vip_desc);
  }
}

/*
 * Declares the binding for the VIP plan card layout: six views are exposed as final fields, and
 * the bound VipItem lives in mVipItem. The subclass ItemVipDescBindingImpl implements setVipItem,
 * which stores the item and triggers a rebind that copies its values into the views. The static
 * inflate and bind overloads all reach ViewDataBinding with R.layout.item_vip_desc and default to
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.melsatix.common.databinding;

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

import com.melsatix.common.R;
import com.melsatix.common.bean.VipItem;

public abstract class ItemVipDescBinding extends ViewDataBinding {

    public final TextView tvDayDes;

    public final TextView tvDayPrice;

    public final TextView tvLabel;

    public final TextView tvMoney;

    public final TextView tvName;

    public final CardView vBg;

    @Bindable
    protected VipItem mVipItem;

    /**
     * The subclass passes bindings[7], [6], [5], [8], [4] and [9] in this order, so the parameter
     * order must stay in step with those indices.
     */
    protected ItemVipDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView tvDayDes, TextView tvDayPrice, TextView tvLabel,
                                 TextView tvMoney, TextView tvName, CardView vBg) {
        super(_bindingComponent, _root, _localFieldCount);

        this.tvDayDes = tvDayDes;

        this.tvDayPrice = tvDayPrice;

        this.tvLabel = tvLabel;

        this.tvMoney = tvMoney;

        this.tvName = tvName;

        this.vBg = vBg;

    }

    /**
     * The implementation stores the item, marks it dirty and requests a rebind; null is accepted
     * and clears the bound texts.
     */
    public abstract void setVipItem(@Nullable VipItem VipItem);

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
        // With attachToRoot false, root only supplies layout parameters for the card.
        return ViewDataBinding.<ItemVipDescBinding>inflateInternal(inflater, R.layout.item_vip_desc, root, attachToRoot, component);
    }

    @NonNull
    public static ItemVipDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVipDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and false, so the card is created detached.
        return ViewDataBinding.<ItemVipDescBinding>inflateInternal(inflater, R.layout.item_vip_desc, null, false, component);
    }

    public static ItemVipDescBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVipDescBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from item_vip_desc.
        return (ItemVipDescBinding) bind(component, view, R.layout.item_vip_desc);
    }
}

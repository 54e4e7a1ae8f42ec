/*
 * Declares the binding for the invitation item layout, exposing fourteen views that
 * ItemOneInvBindingImpl pulls out of its mapped bindings array and passes to the protected
 * constructor. The layout holds no bound variable, so this class only gives typed access to the
 * views. The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_one_inv, and the short forms fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemOneInvBinding extends ViewDataBinding {

    /**
     * Root of the layout; the subclass takes it from slot 0 of the bindings array.
     */
    public final ConstraintLayout clBg;

    public final ImageView ivHeader;

    public final ImageView ivLocation;

    public final ImageView ivMoney;

    public final ImageView ivTime;

    public final TextView tvAccept;

    public final TextView tvAcceptYet;

    public final TextView tvChat;

    public final TextView tvDes;

    public final TextView tvLocation;

    public final TextView tvMoney;

    public final TextView tvTime;

    /**
     * Plain Views with no widget type, taken from slots 9 and 10.
     */
    public final View vBottom;

    public final View vCenter;

    /**
     * Parameter order must match the indices used in ItemOneInvBindingImpl: for example ivHeader
     * is read from bindings[8] because R.id.iv_header is mapped to 8 there, and tvDes from
     * bindings[1]. Many parameters share a type, so a misordered call still compiles.
     */
    protected ItemOneInvBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ConstraintLayout clBg, ImageView ivHeader, ImageView ivLocation,
                                ImageView ivMoney, ImageView ivTime, TextView tvAccept, TextView tvAcceptYet,
                                TextView tvChat, TextView tvDes, TextView tvLocation, TextView tvMoney,
                                TextView tvTime, View vBottom, View vCenter) {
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
    public static ItemOneInvBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOneInvBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false lets the view take the parent's layout
        // parameters without being added to it.
        return ViewDataBinding.<ItemOneInvBinding>inflateInternal(inflater, R.layout.item_one_inv, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOneInvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOneInvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root's layout parameters from the XML are not applied
        // against any container.
        return ViewDataBinding.<ItemOneInvBinding>inflateInternal(inflater, R.layout.item_one_inv, null, false, component);
    }

    public static ItemOneInvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOneInvBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on R.layout.item_one_inv matching the layout the view came from.
        return (ItemOneInvBinding) bind(component, view, R.layout.item_one_inv);
    }
}

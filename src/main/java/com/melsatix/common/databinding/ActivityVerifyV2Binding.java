/*
 * Declares the binding contract for the activity_verify_v2 layout. It holds final references to
 * fourteen views and a bindable WaitVerifyViewModel, whose setter is left to the implementing
 * class. The static inflate and bind factories all resolve through ViewDataBinding with
 * R.layout.activity_verify_v2, using the default component when none is given.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatix.common.R;
import com.melsatix.common.viewmodel.WaitVerifyViewModel;

/**
 * Subclasses must fill every view field through the constructor and implement
 * setWaitVerifyViewModel.
 */
public abstract class ActivityVerifyV2Binding extends ViewDataBinding {

    // variables
    @Bindable
    protected WaitVerifyViewModel mWaitVerifyViewModel;

    // views
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RecyclerView rvUserList;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvEnterManNumber;
    @NonNull
    public final TextView tvHelp;
    @NonNull
    public final TextView tvLimit;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvNowPrice;
    @NonNull
    public final TextView tvOldPrice;
    @NonNull
    public final TextView tvPay;
    @NonNull
    public final TextView tvRmbLabel;
    @NonNull
    public final TextView tvWhyPay;
    @NonNull
    public final TextView tvWomanNumber;

    /**
     * _localFieldCount sizes the observer slots in ViewDataBinding. Views are stored in parameter
     * order, so a subclass must pass them in exactly that order.
     */
    protected ActivityVerifyV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBg, ImageView ivClose, RecyclerView rvUserList, TextView tvDesc, TextView
        tvEnterManNumber, TextView tvHelp, TextView tvLimit, TextView tvLocation, TextView
        tvNowPrice, TextView tvOldPrice, TextView tvPay, TextView tvRmbLabel, TextView tvWhyPay,
        TextView tvWomanNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.rvUserList = rvUserList;
        this.tvDesc = tvDesc;
        this.tvEnterManNumber = tvEnterManNumber;
        this.tvHelp = tvHelp;
        this.tvLimit = tvLimit;
        this.tvLocation = tvLocation;
        this.tvNowPrice = tvNowPrice;
        this.tvOldPrice = tvOldPrice;
        this.tvPay = tvPay;
        this.tvRmbLabel = tvRmbLabel;
        this.tvWhyPay = tvWhyPay;
        this.tvWomanNumber = tvWomanNumber;
    }

    /**
     * The implementation is expected to store the model and schedule a rebind.
     */
    public abstract void setWaitVerifyViewModel(@Nullable WaitVerifyViewModel waitVerifyViewModel);
    @Nullable
    public WaitVerifyViewModel getWaitVerifyViewModel() {
        return mWaitVerifyViewModel;
    }

    /**
     * Inflates under the given parent, attaching only when attachToRoot is true.
     */
    @NonNull
    public static ActivityVerifyV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityVerifyV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityVerifyV2Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_verify_v2, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static ActivityVerifyV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityVerifyV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityVerifyV2Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_verify_v2, null, false, bindingComponent);
    }
    /**
     * Binds a view that is already inflated; it is expected to be the root of activity_verify_v2.
     */
    public static ActivityVerifyV2Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVerifyV2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityVerifyV2Binding)bind(bindingComponent, view, R.layout.activity_verify_v2);
    }
}

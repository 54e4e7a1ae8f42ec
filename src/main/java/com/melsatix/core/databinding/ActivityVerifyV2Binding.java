/*
 * Declares the binding for the activity_verify_v2 layout: public references to fourteen of its
 * views, a bindable WaitVerifyViewModel, and static inflate and bind entry points. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * hand the layout id to ViewDataBinding. The concrete subclass supplies setWaitVerifyViewModel.
 */
package com.melsatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatix.core.R;
import com.melsatix.core.viewmodel.WaitVerifyViewModel;

public abstract class ActivityVerifyV2Binding extends ViewDataBinding {

    public final ImageView ivBg;

    public final ImageView ivClose;

    public final RecyclerView rvUserList;

    public final TextView tvDesc;

    public final TextView tvEnterManNumber;

    public final TextView tvHelp;

    public final TextView tvLimit;

    public final TextView tvLocation;

    public final TextView tvNowPrice;

    public final TextView tvOldPrice;

    public final TextView tvPay;

    public final TextView tvRmbLabel;

    public final TextView tvWhyPay;

    public final TextView tvWomanNumber;

    @Bindable
    protected WaitVerifyViewModel mWaitVerifyViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots to track; the views are
     * stored in the order the subclass passes them.
     */
    protected ActivityVerifyV2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBg,
                                      ImageView ivClose, RecyclerView rvUserList, TextView tvDesc, TextView tvEnterManNumber,
                                      TextView tvHelp, TextView tvLimit, TextView tvLocation, TextView tvNowPrice,
                                      TextView tvOldPrice, TextView tvPay, TextView tvRmbLabel, TextView tvWhyPay,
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
     * Left abstract so the concrete binding can record the change in its own dirty flags before it
     * rebinds.
     */
    public abstract void setWaitVerifyViewModel(WaitVerifyViewModel waitVerifyViewModel);

    public WaitVerifyViewModel getWaitVerifyViewModel() {
        return mWaitVerifyViewModel;
    }

    /**
     * Inflates under root, attaching only when attachToRoot is true, with the default component.
     */
    public static ActivityVerifyV2Binding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent as an Object.
     */
    @Deprecated
    public static ActivityVerifyV2Binding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.activity_verify_v2 and returns the binding for its
        // root view.
        return ViewDataBinding.<ActivityVerifyV2Binding>inflateInternal(inflater, R.layout.activity_verify_v2, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
     */
    public static ActivityVerifyV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent as an Object.
     */
    @Deprecated
    public static ActivityVerifyV2Binding inflate(LayoutInflater inflater,
                                                  Object component) {
        return ViewDataBinding.<ActivityVerifyV2Binding>inflateInternal(inflater, R.layout.activity_verify_v2, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityVerifyV2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent as an Object.
     */
    @Deprecated
    public static ActivityVerifyV2Binding bind(View view, Object component) {
        // The base bind returns a general binding, so the result is cast to this type.
        return (ActivityVerifyV2Binding)bind(component, view, R.layout.activity_verify_v2);
    }
}

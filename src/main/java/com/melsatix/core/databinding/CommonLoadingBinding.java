/*
 * Declares the binding for the common_loading layout, with one progress container view and a
 * bindable Boolean that subclasses apply through setData. The inflate and bind overloads that take
 * no component pass DataBindingUtil's default component to the overloads that do, and those build
 * the binding for R.layout.common_loading.
 */
package com.melsatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;
import com.melsatix.core.ui.view.CatchClickFragmentLayout;

public abstract class CommonLoadingBinding extends ViewDataBinding {
    /**
     * The layout's root view, which is shown or hidden from the data value.
     */
    public final CatchClickFragmentLayout flProgress;

    @Bindable
    protected Boolean mData;

    protected CommonLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CatchClickFragmentLayout flProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flProgress = flProgress;
    }

    /**
     * Implementations store the value and schedule a rebind that applies it to flProgress.
     */
    public abstract void setData(Boolean data);

    public Boolean getData() {
        return mData;
    }

    public static CommonLoadingBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommonLoadingBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root is used only for layout parameters and the view is not
        // added to it.
        return ViewDataBinding.<CommonLoadingBinding>inflateInternal(inflater, R.layout.common_loading, root, attachToRoot, component);
    }
    public static CommonLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommonLoadingBinding inflate(LayoutInflater inflater,
        Object component) {
        return ViewDataBinding.<CommonLoadingBinding>inflateInternal(inflater, R.layout.common_loading, null, false, component);
    }
    public static CommonLoadingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommonLoadingBinding bind(View view, Object component) {
        return (CommonLoadingBinding)bind(component, view, R.layout.common_loading);
    }
}

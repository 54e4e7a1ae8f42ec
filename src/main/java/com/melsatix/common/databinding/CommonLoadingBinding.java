/*
 * Declares the binding for the common_loading layout, which exposes a CatchClickFragmentLayout as
 * flProgress and holds one bindable Boolean, mData. Concrete bindings implement setData, and
 * ActivityWomanMatchBindingImpl calls it with the register view model's loading value, which may
 * be null. The static inflate and bind overloads default the component to
 * DataBindingUtil.getDefaultComponent().
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.ui.view.CatchClickFragmentLayout;

abstract public class CommonLoadingBinding extends ViewDataBinding {
    @Bindable
    protected Boolean mData;

    @NonNull
    public final CatchClickFragmentLayout flProgress;

    protected CommonLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.melsatix.common.ui.view.CatchClickFragmentLayout flProgress
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flProgress = flProgress;
    }

    @Nullable
    public Boolean getData() {
        return mData;
    }
    /**
     * Implemented by the concrete binding; the caller in this document passes the loading
     * LiveData's value straight through.
     */
    public abstract void setData(@Nullable final Boolean data);

    @NonNull
    public static CommonLoadingBinding inflate (@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonLoadingBinding inflate (@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {

        return (CommonLoadingBinding)ViewDataBinding.inflateInternal(layoutInflater, com.melsatix.common.R.layout.common_loading, root, attachToRoot, bindingComponent);

    }
    @NonNull
    public static CommonLoadingBinding inflate (@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonLoadingBinding inflate (@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {

        // No parent is given, so the view is inflated detached.
        return (CommonLoadingBinding)ViewDataBinding.inflateInternal(layoutInflater, com.melsatix.common.R.layout.common_loading, null, false, bindingComponent);

    }
    /**
     * Returns the binding for an existing common_loading view tree, using the default component.
     */
    @Nullable public static CommonLoadingBinding bind (@NonNull View rootView) {
        return bind(rootView, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static CommonLoadingBinding bind (@NonNull View rootView, @Nullable Object bindingComponent) {

        return (CommonLoadingBinding)ViewDataBinding.bind(bindingComponent, rootView, com.melsatix.common.R.layout.common_loading);

    }



}

/*
 * Declares the binding for the aty_media_picker layout, which exposes the layout's RecyclerView,
 * toolbar view and next TextView as public final fields and offers static inflate and bind
 * factories. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.aty_media_picker. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

abstract public class AtyMediaPickerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final View toolbar;

    @NonNull
    public final TextView tvNext;

    /**
     * _localFieldCount is the number of observable slots the concrete binding uses; the three
     * views arrive already located by the caller.
     */
    protected AtyMediaPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView rv
            , android.view.View toolbar
            , android.widget.TextView tvNext
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.toolbar = toolbar;
        this.tvNext = tvNext;
    }

    @NonNull
    public static AtyMediaPickerBinding inflate (@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AtyMediaPickerBinding inflate (@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {

        // inflateInternal inflates the layout and creates its binding using the given component.
        return (AtyMediaPickerBinding)ViewDataBinding.inflateInternal(layoutInflater, com.melsatix.common.R.layout.aty_media_picker, root, attachToRoot, bindingComponent);

    }
    @NonNull
    public static AtyMediaPickerBinding inflate (@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AtyMediaPickerBinding inflate (@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {

        // No parent is given, so the view is inflated detached.
        return (AtyMediaPickerBinding)ViewDataBinding.inflateInternal(layoutInflater, com.melsatix.common.R.layout.aty_media_picker, null, false, bindingComponent);

    }
    /**
     * Binds a view tree already inflated from aty_media_picker instead of inflating a new one.
     */
    public static AtyMediaPickerBinding bind (@NonNull View rootView) {
        return bind(rootView, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static AtyMediaPickerBinding bind (@NonNull View rootView, @Nullable Object bindingComponent) {

        // Passing the layout id tells the library which layout's binding to create for rootView.
        return (AtyMediaPickerBinding)ViewDataBinding.bind(bindingComponent, rootView, com.melsatix.common.R.layout.aty_media_picker);

    }



}

/*
 * Exposes six view handles for the open-package layout and the static factories that inflate or
 * bind that layout. Every factory passes the layout id to ViewDataBinding, which returns the
 * concrete binding. This class only stores the views handed to its constructor in public final
 * fields.
 */
package com.melsatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;

public abstract class ActivityOpenPackageBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivUserHeader;
    @NonNull
    public final android.widget.TextView tvDes;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvTask;
    /**
     * Receives views already located by the concrete binding and stores them once;
     * _localFieldCount is passed through to ViewDataBinding unchanged.
     */
    protected ActivityOpenPackageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout cl
        , android.widget.ImageView ivClose
        , android.widget.ImageView ivUserHeader
        , android.widget.TextView tvDes
        , android.widget.TextView tvStatus
        , android.widget.TextView tvTask
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.ivClose = ivClose;
        this.ivUserHeader = ivUserHeader;
        this.tvDes = tvDes;
        this.tvStatus = tvStatus;
        this.tvTask = tvTask;
    }
    /**
     * Uses the app-wide default binding component from DataBindingUtil; when attachToRoot is true,
     * the inflated layout is added to root.
     */
    @NonNull
    public static ActivityOpenPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the open-package layout through inflateInternal with an explicit component, which
     * may be null.
     */
    @NonNull
    @Deprecated
    public static ActivityOpenPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityOpenPackageBinding>inflateInternal(inflater, R.layout.activity_open_package, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent container or attachment, using the default component.
     */
    @NonNull
    public static ActivityOpenPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityOpenPackageBinding>inflateInternal(inflater, R.layout.activity_open_package, null, false, bindingComponent);
    }
    /**
     * Wraps a view that has already been inflated, using the default component.
     */
    public static ActivityOpenPackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the result of the base bind call for this layout id; the view must come from the
     * open-package layout.
     */
    @Deprecated
    public static ActivityOpenPackageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityOpenPackageBinding)bind(bindingComponent, view, R.layout.activity_open_package);
    }
}

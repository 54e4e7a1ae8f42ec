/*
 * Declares the view fields and factory methods of a binding for the activity_sex_select layout: a
 * toolbar view, two ImageViews and a bindable RegisterViewModel. Subclasses fill the views through
 * the protected constructor and supply setRegisterViewModel. Every inflate and bind overload ends
 * in inflateInternal or bind with that layout id; those without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;
import com.melsatix.common.viewmodel.RegisterViewModel;

public abstract class ActivitySexSelectBinding extends ViewDataBinding {
    @NonNull
    public final View commonToolbar;
    @NonNull
    public final ImageView ivGirl;
    @NonNull
    public final ImageView ivMan;
    /**
     * getRegisterViewModel returns this, so it stays null until a subclass assigns it.
     */
    @Bindable
    protected RegisterViewModel mRegisterViewModel;

    /**
     * _localFieldCount is how many observable fields the subclass watches; the views arrive
     * already resolved from the layout.
     */
    protected ActivitySexSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, View commonToolbar, ImageView ivGirl, ImageView ivMan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonToolbar = commonToolbar;
        this.ivGirl = ivGirl;
        this.ivMan = ivMan;
    }

    public abstract void setRegisterViewModel(@Nullable RegisterViewModel registerViewModel);

    @Nullable
    public RegisterViewModel getRegisterViewModel() {
        return mRegisterViewModel;
    }

    @NonNull
    public static ActivitySexSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySexSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySexSelectBinding>inflateInternal(inflater, R.layout.activity_sex_select, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySexSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySexSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySexSelectBinding>inflateInternal(inflater, R.layout.activity_sex_select, null, false, component);
    }

    /**
     * The view should be the root of an inflated activity_sex_select layout.
     */
    public static ActivitySexSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySexSelectBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySexSelectBinding)bind(component, view, R.layout.activity_sex_select);
    }
}

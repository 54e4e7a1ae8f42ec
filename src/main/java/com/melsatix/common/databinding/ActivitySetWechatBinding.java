/*
 * Exposes the toolbar, the etWechat input and the tvLabel text of R.layout.activity_set_wechat as
 * public final fields, and holds the SetWechatViewModel bound to that layout. The static inflate
 * and bind methods all reach the data binding library with that layout id, and the concrete
 * subclass implements setSetWechat.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;
import com.melsatix.common.viewmodel.SetWechatViewModel;

public abstract class ActivitySetWechatBinding extends ViewDataBinding {
    @NonNull
	public final View commonToolbar;
    @NonNull
	public final EditText etWechat;
    @NonNull
	public final TextView tvLabel;
    /**
     * Null until setSetWechat is called. getSetWechat returns it as stored.
     */
    @Bindable
	protected SetWechatViewModel mSetWechat;


    /**
     * _localFieldCount comes from the subclass and sizes the observable slots its onFieldChange
     * handles.
     */
    protected ActivitySetWechatBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull View commonToolbar, @NonNull EditText etWechat, @NonNull TextView tvLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonToolbar = commonToolbar;
        this.etWechat = etWechat;
        this.tvLabel = tvLabel;
    }

    public SetWechatViewModel getSetWechat() {
        return mSetWechat;
    }


    /**
     * Uses the default component. root and attachToRoot reach the inflater unchanged.
     */
    @NonNull
    public static ActivitySetWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySetWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySetWechatBinding)inflateInternal(inflater, R.layout.activity_set_wechat, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySetWechatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component form that inflates with no parent and without attaching.
     */
    @Deprecated
    @NonNull
    public static ActivitySetWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySetWechatBinding)inflateInternal(inflater, R.layout.activity_set_wechat, null, false, component);
    }

    @NonNull
    public static ActivitySetWechatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from R.layout.activity_set_wechat for the cast to hold.
     */
    @Deprecated
    @NonNull
    public static ActivitySetWechatBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySetWechatBinding)bind(component, view, R.layout.activity_set_wechat);
    }

    /**
     * Declared here so callers need only the base type, while the subclass decides how a new model
     * leads to a rebind.
     */
    public abstract void setSetWechat(@Nullable SetWechatViewModel setWechat);

}

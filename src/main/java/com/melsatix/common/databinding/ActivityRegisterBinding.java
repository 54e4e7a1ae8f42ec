/*
 * Binds the views of the activity_register layout to typed fields and carries a bindable
 * RegisterViewModel for the layout's expressions. Every static factory ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_register, and uses DataBindingUtil's default
 * component when the caller passes none. A concrete subclass supplies the views through the
 * constructor and implements setRegisterViewModel, which is the only writer of the view model
 * field.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;
import com.melsatix.common.viewmodel.RegisterViewModel;

public abstract class ActivityRegisterBinding extends ViewDataBinding {

    @NonNull
    public final View commonToolbar;
    @NonNull
    public final EditText etPhoneNumber;
    @NonNull
    public final Guideline glBegin;
    @NonNull
    public final Guideline glEnd;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final ImageView ivPhoneAreaSelect;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tvPhoneArea;
    /**
     * Set only through setRegisterViewModel in a subclass and null until then, so
     * getRegisterViewModel can return null.
     */
    @Bindable
    protected RegisterViewModel mRegisterViewModel;

    /**
     * Each view arrives already located by the subclass; _localFieldCount tells the base class how
     * many observable slots to track.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View commonToolbar, EditText etPhoneNumber, Guideline glBegin, Guideline glEnd
        , ImageView iv1, ImageView ivClose, ImageView ivNext, ImageView ivPhoneAreaSelect, TextView tv1
        , TextView tvPhoneArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonToolbar = commonToolbar;
        this.etPhoneNumber = etPhoneNumber;
        this.glBegin = glBegin;
        this.glEnd = glEnd;
        this.iv1 = iv1;
        this.ivClose = ivClose;
        this.ivNext = ivNext;
        this.ivPhoneAreaSelect = ivPhoneAreaSelect;
        this.tv1 = tv1;
        this.tvPhoneArea = tvPhoneArea;
    }

    /**
     * Abstract so the concrete binding decides how a new model marks state dirty and triggers a
     * rebind.
     */
    public abstract void setRegisterViewModel(@Nullable RegisterViewModel registerViewModel);

    @Nullable
    public RegisterViewModel getRegisterViewModel() {
        return mRegisterViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the new view is not added
     * to it, as LayoutInflater does.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the caller must add the returned root view to a container
     * itself.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_register instead of inflating a new one.
     */
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
    }
}

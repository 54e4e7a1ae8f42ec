/*
 * Declares the typed view fields and the RegisterViewModel variable for the
 * activity_register_message layout, leaving setRegisterViewModel to a concrete subclass that does
 * the binding. Each static inflate and bind method resolves through
 * ViewDataBinding.inflateInternal or bind with that layout id and casts the result to this type.
 * The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.melsatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;

import com.melsatix.core.viewmodel.RegisterViewModel;

public abstract class ActivityRegisterMessageBinding extends androidx.databinding.ViewDataBinding {

    public final android.view.View commonToolbar;
    public final android.widget.TextView etBirth;
    public final android.widget.TextView etHeight;
    public final android.widget.EditText etNickName;
    public final android.widget.TextView etWeight;
    public final androidx.constraintlayout.widget.Guideline glBegin;
    public final androidx.constraintlayout.widget.Guideline glEnd;
    public final android.widget.ImageView ivNext;
    public final android.widget.ImageView ivRandom;
    public final android.widget.ImageView ivUserIcon;
    public final android.widget.TextView tvBirthLabel;
    public final android.widget.TextView tvHeightLabel;
    public final android.widget.TextView tvNickLabel;
    public final android.widget.TextView tvWeightLabel;
    @Bindable
    protected RegisterViewModel mRegisterViewModel;

    /**
     * _localFieldCount is the number of observables the subclass tracks; each view argument is a
     * view the subclass found in the bound layout, stored unchanged in the matching public field.
     */
    protected ActivityRegisterMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View commonToolbar
        , android.widget.TextView etBirth
        , android.widget.TextView etHeight
        , android.widget.EditText etNickName
        , android.widget.TextView etWeight
        , androidx.constraintlayout.widget.Guideline glBegin
        , androidx.constraintlayout.widget.Guideline glEnd
        , android.widget.ImageView ivNext
        , android.widget.ImageView ivRandom
        , android.widget.ImageView ivUserIcon
        , android.widget.TextView tvBirthLabel
        , android.widget.TextView tvHeightLabel
        , android.widget.TextView tvNickLabel
        , android.widget.TextView tvWeightLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonToolbar = commonToolbar;
        this.etBirth = etBirth;
        this.etHeight = etHeight;
        this.etNickName = etNickName;
        this.etWeight = etWeight;
        this.glBegin = glBegin;
        this.glEnd = glEnd;
        this.ivNext = ivNext;
        this.ivRandom = ivRandom;
        this.ivUserIcon = ivUserIcon;
        this.tvBirthLabel = tvBirthLabel;
        this.tvHeightLabel = tvHeightLabel;
        this.tvNickLabel = tvNickLabel;
        this.tvWeightLabel = tvWeightLabel;
    }
    /**
     * Concrete subclasses store the model in mRegisterViewModel, which is the only place
     * getRegisterViewModel reads.
     */
    public abstract void setRegisterViewModel(RegisterViewModel registerViewModel);
    public RegisterViewModel getRegisterViewModel() {
        return mRegisterViewModel;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters.
     */
    public static ActivityRegisterMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit binding component and inflates activity_register_message under root.
     */
    @Deprecated
    public static ActivityRegisterMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityRegisterMessageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.melsatix.core.R.layout.activity_register_message, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the result is not attached anywhere.
     */
    public static ActivityRegisterMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegisterMessageBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityRegisterMessageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.melsatix.core.R.layout.activity_register_message, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from activity_register_message, using the default component.
     */
    public static ActivityRegisterMessageBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegisterMessageBinding bind(View view, Object bindingComponent) {
        return (ActivityRegisterMessageBinding)bind(bindingComponent, view, com.melsatix.core.R.layout.activity_register_message);
    }
}

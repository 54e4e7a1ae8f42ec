/*
 * Abstract binding for the activity_register_message layout. It holds public final references to
 * its views and the RegisterViewModel variable. A subclass constructor supplies the views from its
 * mapped bindings array and must implement setRegisterViewModel. The static inflate and bind
 * factories go through ViewDataBinding, which creates the concrete binding for this layout and
 * returns it cast to this type.
 */
package com.melsatix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRegisterMessageBinding extends ViewDataBinding {

    // variables
    @Bindable
    @Nullable
    protected com.melsatix.common.viewmodel.RegisterViewModel mRegisterViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass tracks. Each
     * view argument is stored unchanged in its matching field.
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
     * Implementations store the value in mRegisterViewModel, which getRegisterViewModel returns,
     * and schedule a rebind.
     */
    public abstract void setRegisterViewModel(@Nullable com.melsatix.common.viewmodel.RegisterViewModel registerViewModel);
    @Nullable
    public com.melsatix.common.viewmodel.RegisterViewModel getRegisterViewModel() {
        return mRegisterViewModel;
    }

    public final android.view.View commonToolbar;
    public final android.widget.TextView etBirth;
    public final android.widget.TextView etHeight;
    @NonNull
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
    @NonNull
    public static ActivityRegisterMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegisterMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        // The cast holds because inflateInternal builds the binding class registered for
        // activity_register_message.
        return (ActivityRegisterMessageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.melsatix.common.R.layout.activity_register_message, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRegisterMessageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegisterMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {

        // Inflates with no parent and never attaches, so the layout root's layout parameters are
        // not resolved against a container.
        return (ActivityRegisterMessageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.melsatix.common.R.layout.activity_register_message, null, false, component);
    }
    @NonNull
    public static ActivityRegisterMessageBinding bind(@NonNull View view) {
        // Binds an already-inflated view using the default component, instead of inflating a new
        // one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegisterMessageBinding bind(@NonNull View view, @Nullable Object component) {

        // The view must come from activity_register_message. If it came from another layout, the
        // returned binding is a different type and the cast fails.
        return (ActivityRegisterMessageBinding)bind(component, view, com.melsatix.common.R.layout.activity_register_message);
    }
}

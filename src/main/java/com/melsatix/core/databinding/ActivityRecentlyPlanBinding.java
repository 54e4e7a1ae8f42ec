/*
 * Binds the toolbar view and three plan text views of the activity_recently_plan layout to typed
 * fields and carries a bindable RegisterViewModel from the core view model package. Every static
 * factory calls ViewDataBinding's inflateInternal or bind with R.layout.activity_recently_plan,
 * and uses DataBindingUtil's default component when none is given. The concrete subclass fills the
 * view fields and implements setRegisterViewModel.
 */
package com.melsatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;
import com.melsatix.core.viewmodel.RegisterViewModel;

public abstract class ActivityRecentlyPlanBinding extends ViewDataBinding {

    @NonNull
    public final View commonToolbar;
    @NonNull
    public final TextView tvNoPlan;
    @NonNull
    public final TextView tvOutWorkPlan;
    @NonNull
    public final TextView tvTravelPlan;
    /**
     * Read by the subclass when it binds; null until setRegisterViewModel runs.
     */
    @Bindable
    protected RegisterViewModel mRegisterViewModel;

    /**
     * Views arrive in a fixed order from the subclass, which takes them out of its mapped bindings
     * array.
     */
    protected ActivityRecentlyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View commonToolbar, TextView tvNoPlan, TextView tvOutWorkPlan, TextView tvTravelPlan
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonToolbar = commonToolbar;
        this.tvNoPlan = tvNoPlan;
        this.tvOutWorkPlan = tvOutWorkPlan;
        this.tvTravelPlan = tvTravelPlan;
    }

    public abstract void setRegisterViewModel(@Nullable RegisterViewModel registerViewModel);

    @Nullable
    public RegisterViewModel getRegisterViewModel() {
        return mRegisterViewModel;
    }

    /**
     * Root supplies layout parameters and becomes the parent only when attachToRoot is true.
     */
    @NonNull
    public static ActivityRecentlyPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRecentlyPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRecentlyPlanBinding>inflateInternal(inflater, R.layout.activity_recently_plan, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRecentlyPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRecentlyPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, passing a null root and false for attachToRoot.
        return ViewDataBinding.<ActivityRecentlyPlanBinding>inflateInternal(inflater, R.layout.activity_recently_plan, null, false, component);
    }
    /**
     * Attaches a binding to an existing root view of activity_recently_plan rather than inflating
     * one.
     */
    @NonNull
    public static ActivityRecentlyPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRecentlyPlanBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRecentlyPlanBinding)bind(component, view, R.layout.activity_recently_plan);
    }
}

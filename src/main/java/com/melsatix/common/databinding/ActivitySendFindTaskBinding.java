/*
 * Exposes the toolbar, TabLayout, RecyclerView and description TextView of
 * R.layout.activity_send_find_task as public final fields, and holds a SendFindTaskTypeViewModel
 * in mVm. Callers build an instance through the static inflate or bind methods, and each one
 * resolves to that layout id through the data binding library. The subclass implements setVm.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.melsatix.common.R;
import com.melsatix.common.ui.find.task.SendFindTaskTypeViewModel;

public abstract class ActivitySendFindTaskBinding extends ViewDataBinding {
    @NonNull
	public final View commonToolbar;
    @NonNull
	public final RecyclerView rv;
    @NonNull
	public final TabLayout tab;
    @NonNull
	public final TextView tvDes;
    /**
     * Returned by getVm. The subclass stores it, but none of the subclass's bindings read it.
     */
    @Bindable
	protected SendFindTaskTypeViewModel mVm;


    /**
     * The subclass passes 0 for _localFieldCount because it observes nothing.
     */
    protected ActivitySendFindTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull View commonToolbar, @NonNull RecyclerView rv, @NonNull TabLayout tab, @NonNull TextView tvDes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonToolbar = commonToolbar;
        this.rv = rv;
        this.tab = tab;
        this.tvDes = tvDes;
    }

    public SendFindTaskTypeViewModel getVm() {
        return mVm;
    }


    /**
     * Default-component overload. root and attachToRoot reach the inflater unchanged.
     */
    @NonNull
    public static ActivitySendFindTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySendFindTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySendFindTaskBinding)inflateInternal(inflater, R.layout.activity_send_find_task, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySendFindTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component variant that inflates with no parent and does not attach the views.
     */
    @Deprecated
    @NonNull
    public static ActivitySendFindTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySendFindTaskBinding)inflateInternal(inflater, R.layout.activity_send_find_task, null, false, component);
    }

    @NonNull
    public static ActivitySendFindTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only for a view inflated from R.layout.activity_send_find_task.
     */
    @Deprecated
    @NonNull
    public static ActivitySendFindTaskBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySendFindTaskBinding)bind(component, view, R.layout.activity_send_find_task);
    }

    /**
     * Declared here so callers need only the base type.
     */
    public abstract void setVm(@Nullable SendFindTaskTypeViewModel vm);

}

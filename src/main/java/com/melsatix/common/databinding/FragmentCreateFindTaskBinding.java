/*
 * Holds the views of the fragment_create_find_task layout and exposes one view, commonToolbar,
 * typed only as View. The static inflate overloads create the hierarchy through
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap a view inflated
 * earlier. The forms without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated forms that take an explicit component.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCreateFindTaskBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so callers must cast it to reach any narrower widget methods.
     */
    @NonNull
    public final View commonToolbar;
    protected FragmentCreateFindTaskBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View commonToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonToolbar = commonToolbar;
    }
    public static FragmentCreateFindTaskBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCreateFindTaskBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new views to root. With false, root only lends layout
        // parameters.
        return ViewDataBinding.<FragmentCreateFindTaskBinding>inflateInternal(inflater, com.melsatix.common.R.layout.fragment_create_find_task, root, attachToRoot, component);
    }
    public static FragmentCreateFindTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCreateFindTaskBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and leaves attaching to the caller.
        return ViewDataBinding.<FragmentCreateFindTaskBinding>inflateInternal(inflater, com.melsatix.common.R.layout.fragment_create_find_task, null, false, component);
    }
    public static FragmentCreateFindTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCreateFindTaskBinding bind(@NonNull View view, @Nullable Object component) {
        // Does not inflate. It builds the binding around the given view, and the layout id selects
        // the binding type.
        return (FragmentCreateFindTaskBinding)bind(component, view, com.melsatix.common.R.layout.fragment_create_find_task);
    }
}

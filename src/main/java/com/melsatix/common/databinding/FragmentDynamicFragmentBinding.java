/*
 * Holds the views of the fragment_dynamic_fragment layout and exposes its single RecyclerView,
 * rvDynamic, as a final field that a subclass fills. inflate builds a fresh hierarchy through
 * ViewDataBinding.inflateInternal. bind wraps a view that was inflated earlier from the same
 * layout. The shorter overloads fetch DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads that accept a component.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentDynamicFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvDynamic;
    /**
     * rvDynamic comes from the subclass's mapped views. _localFieldCount is the number of observed
     * fields ViewDataBinding will track for it.
     */
    protected FragmentDynamicFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView rvDynamic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDynamic = rvDynamic;
    }
    public static FragmentDynamicFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDynamicFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the hierarchy joins root. Otherwise root, if non-null, only gives
        // layout parameters.
        return ViewDataBinding.<FragmentDynamicFragmentBinding>inflateInternal(inflater, com.melsatix.common.R.layout.fragment_dynamic_fragment, root, attachToRoot, component);
    }
    public static FragmentDynamicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDynamicFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing a null parent and false returns an unattached hierarchy that the caller must
        // place.
        return ViewDataBinding.<FragmentDynamicFragmentBinding>inflateInternal(inflater, com.melsatix.common.R.layout.fragment_dynamic_fragment, null, false, component);
    }
    public static FragmentDynamicFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDynamicFragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Reuses the given view instead of inflating. The layout id tells the library which
        // binding type to build for it.
        return (FragmentDynamicFragmentBinding)bind(component, view, com.melsatix.common.R.layout.fragment_dynamic_fragment);
    }
}

/*
 * Holds the views of the fragment_find layout and exposes six of them as final fields: a
 * ConstraintLayout, a FragmentContainerView, a Guideline, a FindTab and two TextViews. A subclass
 * supplies the fields through the protected constructor. The static inflate overloads create the
 * views through ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap views
 * inflated earlier. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.melsatix.common.ui.view.FindTab;

public abstract class FragmentFindBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout ctGroup;
    @NonNull
    public final FragmentContainerView fgtContainerFind;
    @NonNull
    public final Guideline glToolBar;
    @NonNull
    public final FindTab tab;
    @NonNull
    public final TextView tvMyPackageTask;
    @NonNull
    public final TextView tvStart;
    /**
     * The order is ctGroup, container, guideline, tab, tvMyPackageTask and then tvStart. The two
     * TextView parameters share a type, so swapping them would still compile but would bind each
     * field to the other view.
     */
    protected FragmentFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout ctGroup, FragmentContainerView fgtContainerFind, Guideline glToolBar,
        FindTab tab, TextView tvMyPackageTask, TextView tvStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctGroup = ctGroup;
        this.fgtContainerFind = fgtContainerFind;
        this.glToolBar = glToolBar;
        this.tab = tab;
        this.tvMyPackageTask = tvMyPackageTask;
        this.tvStart = tvStart;
    }
    public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the hierarchy to root. With false, root only supplies layout
        // parameters.
        return ViewDataBinding.<FragmentFindBinding>inflateInternal(inflater, com.melsatix.common.R.layout.fragment_find, root, attachToRoot, component);
    }
    public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Builds the hierarchy with no parent, so the caller must attach the root view.
        return ViewDataBinding.<FragmentFindBinding>inflateInternal(inflater, com.melsatix.common.R.layout.fragment_find, null, false, component);
    }
    public static FragmentFindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFindBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view instead of inflating, using the fragment_find layout id to choose
        // the binding type.
        return (FragmentFindBinding)bind(component, view, com.melsatix.common.R.layout.fragment_find);
    }
}

/*
 * Declares the binding for the bottom-sheet popup: it exposes the RecyclerView that lists the
 * options and the cancel TextView, both set once by a subclass constructor. The layout binds no
 * variable, so callers configure these two views directly. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.pop_bottom_sheet, and every bind overload reaches
 * ViewDataBinding.bind with that id, with DataBindingUtil.getDefaultComponent() filled in when no
 * component is given.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatix.common.R;

public abstract class PopBottomSheetBinding extends ViewDataBinding {

    /**
     * Holds the option rows, which are inflated separately through ItemPopBottomSheetBinding.
     */
    public final RecyclerView rvPop;


    public final TextView tvPopCancel;



    /**
     * Fields are assigned in parameter order, so the subclass must pass the RecyclerView before
     * the TextView.
     */
    protected PopBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RecyclerView rvPop, TextView tvPopCancel) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rvPop = rvPop;

        this.tvPopCancel = tvPopCancel;

    }

    @NonNull
    public static PopBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the sheet to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<PopBottomSheetBinding>inflateInternal(inflater, R.layout.pop_bottom_sheet, root, attachToRoot, component);
    }

    @NonNull
    public static PopBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, as a popup or dialog content view would be before it
        // is shown.
        return ViewDataBinding.<PopBottomSheetBinding>inflateInternal(inflater, R.layout.pop_bottom_sheet, null, false, component);
    }

    public static PopBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to come from pop_bottom_sheet.
        return (PopBottomSheetBinding) bind(component, view, R.layout.pop_bottom_sheet);
    }
}

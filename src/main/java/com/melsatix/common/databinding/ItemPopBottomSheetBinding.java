/*
 * Declares the binding for one row of the bottom-sheet popup list, whose only exposed view is a
 * TextView. A subclass fills the field through the protected constructor. The static inflate
 * overloads all reach ViewDataBinding.inflateInternal with R.layout.item_pop_bottom_sheet, and the
 * bind overloads reach ViewDataBinding.bind with that id. Overloads without a component argument
 * use DataBindingUtil.getDefaultComponent().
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

import com.melsatix.common.R;

public abstract class ItemPopBottomSheetBinding extends ViewDataBinding {

    /**
     * Set once in the constructor; callers write the row text to it directly since the layout
     * binds no variable.
     */
    public final TextView tv;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, handed straight to
     * ViewDataBinding.
     */
    protected ItemPopBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);

        this.tv = tv;

    }

    @NonNull
    public static ItemPopBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPopBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the row to root; list adapters usually pass false and let the
        // list attach it.
        return ViewDataBinding.<ItemPopBottomSheetBinding>inflateInternal(inflater, R.layout.item_pop_bottom_sheet, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPopBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPopBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, so no parent layout parameters are applied.
        return ViewDataBinding.<ItemPopBottomSheetBinding>inflateInternal(inflater, R.layout.item_pop_bottom_sheet, null, false, component);
    }

    public static ItemPopBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPopBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to come from item_pop_bottom_sheet.
        return (ItemPopBottomSheetBinding) bind(component, view, R.layout.item_pop_bottom_sheet);
    }
}

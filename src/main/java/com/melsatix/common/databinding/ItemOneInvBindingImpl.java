/*
 * Implements ItemOneInvBinding: a fourteen-slot view array built by mapBindings from the id table
 * is reordered into the base constructor's arguments. Slot 0 is the root ConstraintLayout, and
 * slots 1 to 13 come from the ids registered in the static block. Because the layout has no bound
 * data, invalidateAll, hasPendingBindings and executeBindings only set, test and clear a single
 * dirty bit.
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;

public class ItemOneInvBindingImpl extends ItemOneInvBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets its own slot from 1 to 13; with slot 0 for the root, that gives the 14
        // slots requested from mapBindings.
        sViewsWithIds.put(R.id.tv_des, 1);
        sViewsWithIds.put(R.id.iv_location, 2);
        sViewsWithIds.put(R.id.tv_location, 3);
        sViewsWithIds.put(R.id.iv_time, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.iv_money, 6);
        sViewsWithIds.put(R.id.tv_money, 7);
        sViewsWithIds.put(R.id.iv_header, 8);
        sViewsWithIds.put(R.id.v_bottom, 9);
        sViewsWithIds.put(R.id.v_center,10);
        sViewsWithIds.put(R.id.tv_chat,11);
        sViewsWithIds.put(R.id.tv_accept,12);
        sViewsWithIds.put(R.id.tv_accept_yet,13);
    }

    private long mDirtyFlags = -1L;

    public ItemOneInvBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));

    }

    private ItemOneInvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices reorder slots into the base constructor's parameter order, e.g. bindings[8]
        // (R.id.iv_header) becomes ivHeader, bindings[12] (R.id.tv_accept) becomes tvAccept and
        // bindings[1] becomes tvDes.
        super(bindingComponent,root,0,(ConstraintLayout)bindings[0],(ImageView)bindings[8],(ImageView)bindings[2],(ImageView)bindings[6],(ImageView)bindings[4],(TextView)bindings[12],(TextView)bindings[13],(TextView)bindings[11],(TextView)bindings[1],(TextView)bindings[3],(TextView)bindings[7],(TextView)bindings[5],(View)bindings[9],(View)bindings[10]);


        // Clears the root's tag once mapBindings has located it, leaving the tag free for other
        // use.
        this.clBg.setTag((Object)null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag this binding uses; executeBindings clears it when the
            // scheduled rebind runs.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

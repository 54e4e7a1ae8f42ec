/*
 * Implements the item_one_inv binding, which has no layout variables. The public constructor maps
 * the view tree into a fourteen-slot array, and the private one casts each slot into its base
 * class field. invalidateAll then marks the binding dirty, so the scheduled executeBindings pass
 * clears the single flag without touching any view.
 */
package com.melsatix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;

public class ItemOneInvBindingImpl extends ItemOneInvBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array; slot 0 is left for the root
        // layout, so the child slots run from 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.tv_des, 1);
        sViewsWithIds.put(R.ViewIds.iv_location, 2);
        sViewsWithIds.put(R.ViewIds.tv_location, 3);
        sViewsWithIds.put(R.ViewIds.iv_time, 4);
        sViewsWithIds.put(R.ViewIds.tv_time, 5);
        sViewsWithIds.put(R.ViewIds.iv_money, 6);
        sViewsWithIds.put(R.ViewIds.tv_money, 7);
        sViewsWithIds.put(R.ViewIds.iv_header, 8);
        sViewsWithIds.put(R.ViewIds.v_bottom, 9);
        sViewsWithIds.put(R.ViewIds.v_center, 10);
        sViewsWithIds.put(R.ViewIds.tv_chat, 11);
        sViewsWithIds.put(R.ViewIds.tv_accept, 12);
        sViewsWithIds.put(R.ViewIds.tv_accept_yet, 13);
    }

    public ItemOneInvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 must equal the largest slot plus one, or the casts below would index past
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemOneInvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            );
        // Clears the tag on the root after mapping, then setRootTag stores this binding on the
        // root view so it can be found again from that view.
        this.clBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x1 is the only flag this binding uses, and it replaces
                // the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only resets the flag, and
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

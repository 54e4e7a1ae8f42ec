/*
 * Binds one nullable Boolean, set through setData or through setVariable with id 12, to the root
 * CatchClickFragmentLayout by passing the unboxed value to BindingAdapter.show. A long bitmask
 * records what changed: bit 0x1 marks a new data value and bit 0x2 marks a full invalidation.
 * Setters and invalidateAll set bits and request a rebind. executeBindings later takes and clears
 * the mask under the object's lock, then reapplies the value when either bit is set.
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CommonLoadingBindingImpl extends CommonLoadingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1;
    public CommonLoadingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 gives a one-slot array that holds only the root. The null include and id
        // tables mean no other views are looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CommonLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melsatix.common.ui.view.CatchClickFragmentLayout) bindings[0]
            );
        // Drops the tag the root carried once mapping has found it.
        this.flProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 0x2 stays set. That bit still passes the
                // 0x3 test in executeBindings, so the value is reapplied.
                mDirtyFlags = 0x2L;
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
        // Only id 12 is accepted. The value must be a Boolean or null, or the cast throws
        // ClassCastException. Any other id returns false and changes nothing.
        if (12 == variableId) {
            setData((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable java.lang.Boolean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means a setData that arrives during a bind sets a
            // fresh bit and causes another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Data = mData;
        boolean dataBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns a null Data into false. For example, setData(null) ends in
                // show(flProgress, false).
                dataBoolean = androidx.databinding.ViewDataBinding.safeUnbox(Data);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.melsatix.common.utilities.BindingAdapter.show(this.flProgress, dataBoolean);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}

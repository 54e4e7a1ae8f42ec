/*
 * Shows or hides the loading container according to a Boolean. setData stores the value, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits and, if either one is set, passes the unboxed value to BindingAdapter.show.
 */
package com.melsatix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.ui.view.CatchClickFragmentLayout;
import com.melsatix.core.utilities.BindingAdapter;

public class CommonLoadingBindingImpl extends CommonLoadingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes and no views that have ids without expressions.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CommonLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Only one binding slot exists: the root view, which is also flProgress.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CommonLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no LiveData is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (CatchClickFragmentLayout) bindings[0]
            );
        this.flProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask of executeBindings, so the next pass applies the
                // current data even if setData was never called.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The same id is used by notifyPropertyChanged in setData; any other id returns false.
        if (12 == variableId) {
            setData((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(Boolean Data) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setData call during the pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean data = mData;
        boolean dataBooleanValue = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null value becomes false. For example, a parent whose loading LiveData has no
            // value passes null through setData, and show then receives false.
            dataBooleanValue = ViewDataBinding.safeUnbox(data);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapter.show(this.flProgress, dataBooleanValue);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

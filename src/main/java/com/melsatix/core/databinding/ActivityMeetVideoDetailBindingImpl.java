/*
 * Implements the video-detail binding by mapping six views and storing two variables, without
 * expressions that update views. mapBindings fills a 6-slot array from sViewsWithIds, and the
 * private constructor casts slots 1 to 5 into the superclass fields and keeps slot 0 as the root.
 * invalidateAll marks the binding dirty and schedules a rebind. setVariable dispatches ids to
 * setRoute or setInfo, which only store the value, and executeBindings only clears mDirtyFlags.
 */
package com.melsatix.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;

public class ActivityMeetVideoDetailBindingImpl extends ActivityMeetVideoDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot here must match the constructor's casts: fl_upload at 1 becomes flUpload, and
        // iv_back at 5 becomes ivBack.
        sViewsWithIds.put(R.ViewIds.fl_upload, 1);
        sViewsWithIds.put(R.ViewIds.srlRefresh, 2);
        sViewsWithIds.put(R.ViewIds.rvRecycle, 3);
        sViewsWithIds.put(R.ViewIds.iv_more, 4);
        sViewsWithIds.put(R.ViewIds.iv_back, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMeetVideoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root's slot 0 plus the five registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMeetVideoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots appear as 1, 5, 4, 3, 2.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x4 bit; any nonzero value makes hasPendingBindings true.
                mDirtyFlags = 0x4L;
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
        // Id 46 is tested before 23; the ids differ, so the order of the tests does not change the
        // result. An unknown id returns false, and a value of the wrong type throws
        // ClassCastException.
        if (46 == variableId) {
            setRoute((com.melsatix.core.bean.RouteData) variable);
        }
        else if (23 == variableId) {
            setInfo((com.melsatix.core.bean.See) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoute(@Nullable com.melsatix.core.bean.RouteData Route) {
        // Stores only; it sets no dirty bit and requests no rebind.
        this.mRoute = Route;
    }
    @Override
    public void setInfo(@Nullable com.melsatix.core.bean.See Info) {
        this.mInfo = Info;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to write to views, a binding pass only resets the flags under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

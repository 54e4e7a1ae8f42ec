/*
 * Concrete binding for activity_meet_video_detail. It fills five view fields and the
 * ConstraintLayout root from the array that mapBindings builds using a static id-to-slot table.
 * setVariable routes variable ids to setRoute or setInfo, which just keep the reference. A long
 * flag guarded by synchronized(this) records pending work; invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings tests it.
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;

public class ActivityMeetVideoDetailBindingImpl extends ActivityMeetVideoDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_upload, 1);
        sViewsWithIds.put(R.id.srlRefresh, 2);
        sViewsWithIds.put(R.id.rvRecycle, 3);
        sViewsWithIds.put(R.id.iv_more, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMeetVideoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 and the five ids from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMeetVideoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Returns false when variableId matches neither id, so the caller can tell the variable
        // was not set; a wrong type throws at the cast.
        boolean variableSet = true;
        // variable id 46 is route, 23 is info
        if (46 == variableId) {
            setRoute((com.melsatix.common.bean.RouteData) variable);
        }
        else if (23 == variableId) {
            setInfo((com.melsatix.common.bean.See) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRoute(@Nullable com.melsatix.common.bean.RouteData Route) {
        this.mRoute = Route;
    }
    public void setInfo(@Nullable com.melsatix.common.bean.See Info) {
        this.mInfo = Info;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields, and this returns false for every call.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set at first. The constructor's invalidateAll then stores 0x4L, which leaves a
     * binding pending until executeBindings zeroes it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Implements the route-detail binding by locating its views and storing its two variables; no
 * expression here writes to a view. The public constructor has mapBindings fill an 11-slot array
 * from the root and sViewsWithIds. The private constructor casts slots 1 to 10 into the superclass
 * fields, keeps slot 0 as the root, and calls invalidateAll to mark the binding dirty. setVariable
 * routes ids to setInfo or setRoute, which only store the value, and executeBindings just clears
 * mDirtyFlags.
 */
package com.melsatix.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;

public class ActivityMeetRouteDetailBindingImpl extends ActivityMeetRouteDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put gives a view id an array slot, and the private constructor must read from that
        // same slot; for example, iv_return is put at 1, so ivReturn is built from bindings[1].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.ViewIds.iv_return, 1);
        sViewsWithIds.put(R.ViewIds.iv_bg, 2);
        sViewsWithIds.put(R.ViewIds.iv_type, 3);
        sViewsWithIds.put(R.ViewIds.iv_location, 4);
        sViewsWithIds.put(R.ViewIds.tv_location, 5);
        sViewsWithIds.put(R.ViewIds.iv_time, 6);
        sViewsWithIds.put(R.ViewIds.tv_time, 7);
        sViewsWithIds.put(R.ViewIds.iv_money, 8);
        sViewsWithIds.put(R.ViewIds.tv_money, 9);
        sViewsWithIds.put(R.ViewIds.iv_in, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMeetRouteDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root's slot 0 plus the ten ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are passed in the superclass's parameter order, not in slot order: ivBg comes from
     * bindings[2], while ivIn comes from bindings[10].
     */
    private ActivityMeetRouteDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x4 bit is set; nothing here tests single bits, so any nonzero value
                // just means a rebind is pending.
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
        // Id 23 goes to setInfo and 46 goes to setRoute; any other id leaves variableSet false. A
        // value of the wrong type makes the cast throw ClassCastException.
        if (23 == variableId) {
            setInfo((com.melsatix.core.bean.See) variable);
        }
        else if (46 == variableId) {
            setRoute((com.melsatix.core.bean.RouteData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.melsatix.core.bean.See Info) {
        // Stores the reference only; it sets no dirty bit and requests no rebind.
        this.mInfo = Info;
    }
    @Override
    public void setRoute(@Nullable com.melsatix.core.bean.RouteData Route) {
        this.mRoute = Route;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads mInfo or mRoute here, so a binding pass only clears the flags, under
            // the same lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

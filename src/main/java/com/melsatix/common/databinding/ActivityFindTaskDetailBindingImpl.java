/*
 * Connects the activity_find_task_detail views to their binding. A static table gives each of
 * twenty view ids a slot, mapBindings fills a 21-slot array from the root, and the constructor
 * casts each slot to the type the parent constructor expects. With no model, the dirty mask uses
 * only bit 0, set by invalidateAll. executeBindings just takes and clears that bit, so the binding
 * itself never writes to any view, and hasPendingBindings turns false once a pass has run.
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;

public class ActivityFindTaskDetailBindingImpl extends ActivityFindTaskDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
                // Slot numbers follow the order of ids in this table, not the parent constructor's
                // parameter order; the constructor reorders them, so flLoading is slot 20 but the
                // second view argument.
                sViewsWithIds.put(R.id.commonToolbar, 1);
                sViewsWithIds.put(R.id.iv_user_header, 2);
                sViewsWithIds.put(R.id.tv_user_name, 3);
                sViewsWithIds.put(R.id.tv_user_des, 4);
                sViewsWithIds.put(R.id.iv_task_type, 5);
                sViewsWithIds.put(R.id.tv_task_type, 6);
                sViewsWithIds.put(R.id.tv_task_address, 7);
                sViewsWithIds.put(R.id.tv_task_name, 8);
                sViewsWithIds.put(R.id.fl_package, 9);
                sViewsWithIds.put(R.id.tv_money, 10);
                sViewsWithIds.put(R.id.tv_status, 11);
                sViewsWithIds.put(R.id.tv_task_block, 12);
                sViewsWithIds.put(R.id.hsc, 13);
                sViewsWithIds.put(R.id.ll_people, 14);
                sViewsWithIds.put(R.id.hsc2, 15);
                sViewsWithIds.put(R.id.ll_people_2, 16);
                sViewsWithIds.put(R.id.tv_comment, 17);
                sViewsWithIds.put(R.id.srl, 18);
                sViewsWithIds.put(R.id.rv, 19);
                sViewsWithIds.put(R.id.fl_loading, 20);
            }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFindTaskDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one more than the highest slot, 20; slot 0 is reserved for the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityFindTaskDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A change to a slot number in the table must be matched here. Two TextViews swapped would
        // still compile and cast, but each field would point at the other's view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.HorizontalScrollView) bindings[13]
            , (android.widget.HorizontalScrollView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Only the root's tag is cleared before setRootTag tags it with this binding; every other
        // view is located by the id table.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests a rebind, and that rebind only clears the mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any id and stores nothing, since this binding keeps no variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock keeps hasPendingBindings consistent with a concurrent
        // invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Binds the meet-video list item layout: the public constructor maps the inflated view tree into a
 * two-slot array, and the private constructor hands the root FrameLayout and the ImageView to the
 * base class, then marks the binding dirty so a rebind is scheduled. executeBindings writes to no
 * view and only clears the dirty flags, so setVideoItem stores the item for later reads without
 * changing what is shown.
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;
import com.melsatix.common.bean.MeetVideoListItem;

public  class ItemMeetVideoBindingImpl extends ItemMeetVideoBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {

        sIncludes = null;
        // Maps the layout id R.id.iv to slot 1 of the bindings array; slot 0 holds the root, which
        // is why mapBindings is asked for 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv,1);


    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 2, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ItemMeetVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));

    }

    private ItemMeetVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,root,0,(FrameLayout)bindings[0],(ImageView)bindings[1]);


        this.cdVg.setTag((Object)null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, and again after any
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            this.setVideoItem((com.melsatix.common.bean.MeetVideoListItem) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setVideoItem(@Nullable MeetVideoListItem VideoItem) {


        this.mVideoItem = VideoItem;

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

/*
 * Connects the activity_other_user_info_v2 views to the bound variables and keeps clBg tied to the
 * view model's areSelf value. mapBindings gathers eleven views into an array, using the id table
 * built in the static block for slots 2 to 10, and the constructor casts them into the parent's
 * fields. Setters record a bit in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the object lock and recomputes only the expressions whose bits are
 * set. Flag 0x1 tracks the view model, 0x2 the common info and 0x4 a full invalidation.
 */
package com.melsatix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;

public class ActivityOtherUserInfoV2BindingImpl extends ActivityOtherUserInfoV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 have no entry here,
        // so mapBindings finds those two views through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_header, 2);
        sViewsWithIds.put(R.id.nsvScroll, 3);
        sViewsWithIds.put(R.id.vpTab, 4);
        sViewsWithIds.put(R.id.ivCatWechat, 5);
        sViewsWithIds.put(R.id.ivMeet, 6);
        sViewsWithIds.put(R.id.iv_red_packet, 7);
        sViewsWithIds.put(R.id.ivMeetBig, 8);
        sViewsWithIds.put(R.id.iv_back, 9);
        sViewsWithIds.put(R.id.iv_more, 10);
    }

    public ActivityOtherUserInfoV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 must cover every slot the private constructor reads, 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityOtherUserInfoV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        // These two views were found by their tags, so the tags are cleared once mapping is done.
        this.clBg.setTag(null);
        this.mlLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies the initial state even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces all pending bits with the full-invalidation
                // flag, which the 0x5 mask in executeBindings also covers.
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
        // 41 matches the id passed to notifyPropertyChanged in setOtherInfoViewModel. An unknown
        // id returns false, telling the caller the variable does not belong to this layout.
        if (41 == variableId) {
            setOtherInfoViewModel((com.melsatix.common.viewmodel.OtherUserInfoViewModel) variable);
        }
        else if (1 == variableId) {
            setCommInfo((com.melsatix.common.data.CommonInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOtherInfoViewModel(@Nullable com.melsatix.common.viewmodel.OtherUserInfoViewModel OtherInfoViewModel) {
        this.mOtherInfoViewModel = OtherInfoViewModel;
        synchronized(this) {
            // Setting bit 0x1 before requesting the rebind ensures executeBindings sees the
            // change; the lock is the same one held where flags are read and cleared.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setCommInfo(@Nullable com.melsatix.common.data.CommonInfo CommInfo) {
        // Stores the value only: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads mCommInfo.
        this.mCommInfo = CommInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Because 0 was passed as the local field count, no local fields are observed, so field
        // changes never mark this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock means a setter that runs during binding sets
            // fresh bits and triggers another pass, instead of being lost.
            mDirtyFlags = 0;
        }
        com.melsatix.common.viewmodel.OtherUserInfoViewModel otherInfoViewModel = mOtherInfoViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxOtherInfoViewModelGetAreSelf = false;

        // 0x5 combines the view-model bit 0x1 and the full-invalidation bit 0x4. For example,
        // after setOtherInfoViewModel the flags are 0x1, and 0x1 & 0x5 = 0x1, so the value is
        // recomputed.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null view model, areSelf stays false and is negated to true, so clBg is
                // shown; a model reporting areSelf true yields false.
                if (otherInfoViewModel != null) {
                    // read otherInfoViewModel.areSelf
                    androidxDatabindingViewDataBindingSafeUnboxOtherInfoViewModelGetAreSelf = otherInfoViewModel.getAreSelf();
                }
            androidxDatabindingViewDataBindingSafeUnboxOtherInfoViewModelGetAreSelf = !(androidxDatabindingViewDataBindingSafeUnboxOtherInfoViewModelGetAreSelf);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // the background is shown only for other users' profiles

            com.melsatix.common.utilities.BindingAdapter.show(this.clBg, androidxDatabindingViewDataBindingSafeUnboxOtherInfoViewModelGetAreSelf);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): otherInfoViewModel
        flag 1 (0x2L): commInfo
        flag 2 (0x4L): null
    flag mapping end*/
}

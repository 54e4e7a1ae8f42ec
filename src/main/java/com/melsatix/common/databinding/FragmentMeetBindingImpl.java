/*
 * Binds the meet screen's three tab labels and their indicator views to the tabIndex LiveData of a
 * MeetViewModel. The selected tab's label gets size 20 and color "#CDA877", and each other label
 * gets 15 and "#9A9A9A". Setting the view model, or a change in tabIndex, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits,
 * re-registers the observer on the current tabIndex, and pushes the computed values through the
 * project's BindingAdapter helpers. Tab 0 drives tvHot and mboundView2, tab 1 drives tvNear and
 * mboundView4, and tab 2 drives tvNew and mboundView6.
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;

public class FragmentMeetBindingImpl extends FragmentMeetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to fixed slots 7 to 12 of the array that mapBindings fills. Slots 0
        // to 6 hold the root and the views this class binds, and the private constructor reads
        // them by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.rv_video, 8);
        sViewsWithIds.put(R.id.pb_video, 9);
        sViewsWithIds.put(R.id.cl_tab, 10);
        sViewsWithIds.put(R.id.ivMatch, 11);
        sViewsWithIds.put(R.id.fgt_container_meet, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView6;

    /**
     * The array size 13 covers every slot from 0 to 12 that the private constructor reads, so
     * adding or removing a view means moving these indexes and this count together.
     */
    public FragmentMeetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMeetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields: only the tabIndex LiveData, tracked as
        // local field id 0. Each cast assumes its slot holds that view type, and a mismatch throws
        // ClassCastException here.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.fragment.app.FragmentContainerView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the tags that located these views during mapping leaves each tag free for other
        // use.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.tvHot.setTag(null);
        this.tvNear.setTag(null);
        this.tvNew.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit, so the first executeBindings writes every view even
        // before a view model is set. With no model the tab value unboxes to 0, so tab 0 shows as
        // selected.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 alone already falls inside the 0x7 mask
                // that every binding block checks, so earlier bits would add nothing.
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
        // Variable id 32 is the only one this layout accepts. For any other id the method returns
        // false, so the caller can tell the variable does not belong here. A value of the wrong
        // type throws ClassCastException at the cast.
        if (32 == variableId) {
            setMeetViewModel((com.melsatix.common.viewmodel.MeetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMeetViewModel(@Nullable com.melsatix.common.viewmodel.MeetViewModel MeetViewModel) {
        this.mMeetViewModel = MeetViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model reference itself as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the tabIndex registration made in executeBindings. Any other id is
        // not tracked and returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeMeetViewModelTabIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMeetViewModelTabIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> MeetViewModelTabIndex, int fieldId) {
        // Only fieldId 0 sets bit 0x1, and returning true tells the base class that this change
        // needs a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being written sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int meetViewModelTabIndexGetValue = 0;
        java.lang.Integer meetViewModelTabIndexValue = null;
        com.melsatix.common.viewmodel.MeetViewModel meetViewModel = mMeetViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> meetViewModelTabIndex = null;
        boolean meetViewModelTabIndexGetValueEquals0 = false;
        boolean meetViewModelTabIndexGetValueEquals2 = false;
        boolean meetViewModelTabIndexGetValueEquals1 = false;
        int clHome_TextSizeVerticalMeetViewModel = 0;
        java.lang.String clHome_BackgroundColorMeetViewModel = null;
        int clHome_TextSizeForkMeetViewModel = 0;
        java.lang.String clHome_BackgroundColorForkMeetViewModel = null;
        int clHome_TextSizeVerticalForkMeetViewModel = 0;
        java.lang.String clHome_BackgroundColorVerticalForkMeetViewModel = null;

        // 0x7 covers all three bits (tabIndex value, view model, full refresh), so any change
        // recomputes every tab value together.
        if ((dirtyFlags & 0x7L) != 0) {



                if (meetViewModel != null) {
                    // read meetViewModel.tabIndex
                    meetViewModelTabIndex = meetViewModel.getTabIndex();
                }
                // Passing null, when there is no model or no tabIndex, drops any earlier observer,
                // so a discarded model's LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, meetViewModelTabIndex);


                if (meetViewModelTabIndex != null) {
                    // read meetViewModel.tabIndex.getValue()
                    meetViewModelTabIndexValue = meetViewModelTabIndex.getValue();
                }


                // read (meetViewModel.tabIndex.getValue()) == (0)
                meetViewModelTabIndexGetValue = 0;


            // safeUnbox turns a null Integer into 0, so a missing value selects tab 0. The same
            // local is reused with targets 0, then 2, then 1, so each comparison and its two
            // ternaries must follow right after its own assignment.
            meetViewModelTabIndexGetValueEquals0 = androidx.databinding.ViewDataBinding.safeUnbox(meetViewModelTabIndexValue) == meetViewModelTabIndexGetValue;
            if((dirtyFlags & 0x7L) != 0) {
                if(meetViewModelTabIndexGetValueEquals0) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }


            // read (((meetViewModel.tabIndex.getValue()) == (0)) ? (20) : (15))
            clHome_TextSizeVerticalMeetViewModel = ((androidx.databinding.ViewDataBinding.safeUnbox(meetViewModelTabIndexValue) == meetViewModelTabIndexGetValue) ? (20) : (15));
            // read (((meetViewModel.tabIndex.getValue()) == (0)) ? ("#CDA877") : ("#9A9A9A"))
            clHome_BackgroundColorMeetViewModel = ((androidx.databinding.ViewDataBinding.safeUnbox(meetViewModelTabIndexValue) == meetViewModelTabIndexGetValue) ? ("#CDA877") : ("#9A9A9A"));


            // read ((meetViewModel.tabIndex.getValue()) == (2))
            meetViewModelTabIndexGetValue = 2;


            // Example: with tabIndex 2 this is true, so tvNew gets 20 and "#CDA877" while tvHot
            // and tvNear get 15 and "#9A9A9A".
            meetViewModelTabIndexGetValueEquals2 = androidx.databinding.ViewDataBinding.safeUnbox(meetViewModelTabIndexValue) == meetViewModelTabIndexGetValue;
            if((dirtyFlags & 0x7L) != 0) {
                if(meetViewModelTabIndexGetValueEquals2) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x2000L;
                }
            }


            // read (((meetViewModel.tabIndex.getValue()) == (2)) ? (20) : (15))
            clHome_TextSizeForkMeetViewModel = ((androidx.databinding.ViewDataBinding.safeUnbox(meetViewModelTabIndexValue) == meetViewModelTabIndexGetValue) ? (20) : (15));
            // read (((meetViewModel.tabIndex.getValue()) == (2)) ? ("#CDA877") : ("#9A9A9A"))
            clHome_BackgroundColorForkMeetViewModel = ((androidx.databinding.ViewDataBinding.safeUnbox(meetViewModelTabIndexValue) == meetViewModelTabIndexGetValue) ? ("#CDA877") : ("#9A9A9A"));


            // read ((meetViewModel.tabIndex.getValue()) == (1))
            meetViewModelTabIndexGetValue = 1;


            // Exactly one of the three flags is true when the value is 0, 1 or 2. Any other value,
            // such as 3, leaves all three false: every label gets 15 and "#9A9A9A", and no
            // indicator shows.
            meetViewModelTabIndexGetValueEquals1 = androidx.databinding.ViewDataBinding.safeUnbox(meetViewModelTabIndexValue) == meetViewModelTabIndexGetValue;
            if((dirtyFlags & 0x7L) != 0) {
                if(meetViewModelTabIndexGetValueEquals1) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


            // read (((meetViewModel.tabIndex.getValue()) == (1)) ? (20) : (15))
            clHome_TextSizeVerticalForkMeetViewModel = ((androidx.databinding.ViewDataBinding.safeUnbox(meetViewModelTabIndexValue) == meetViewModelTabIndexGetValue) ? (20) : (15));
            // read (((meetViewModel.tabIndex.getValue()) == (1)) ? ("#CDA877") : ("#9A9A9A"))
            clHome_BackgroundColorVerticalForkMeetViewModel = ((androidx.databinding.ViewDataBinding.safeUnbox(meetViewModelTabIndexValue) == meetViewModelTabIndexGetValue) ? ("#CDA877") : ("#9A9A9A"));
        }
        // Views are written only when one of the three bits was set. Otherwise the locals keep
        // their defaults and no view is touched.
        if ((dirtyFlags & 0x7L) != 0) {
            // The indicators follow tab order 0, 1, 2 but sit in slots 2, 4 and 6. tvNear (tab 1)
            // therefore pairs with mboundView4, and tvNew (tab 2) with mboundView6.
            com.melsatix.common.utilities.BindingAdapter.show(this.mboundView2, meetViewModelTabIndexGetValueEquals0);
            com.melsatix.common.utilities.BindingAdapter.show(this.mboundView4, meetViewModelTabIndexGetValueEquals1);
            com.melsatix.common.utilities.BindingAdapter.show(this.mboundView6, meetViewModelTabIndexGetValueEquals2);
            com.melsatix.common.utilities.BindingAdapter.setTextColor(this.tvHot, clHome_BackgroundColorMeetViewModel);
            com.melsatix.common.utilities.BindingAdapter.setTextSize(this.tvHot, clHome_TextSizeVerticalMeetViewModel);
            com.melsatix.common.utilities.BindingAdapter.setTextColor(this.tvNear, clHome_BackgroundColorVerticalForkMeetViewModel);
            com.melsatix.common.utilities.BindingAdapter.setTextSize(this.tvNear, clHome_TextSizeVerticalForkMeetViewModel);
            com.melsatix.common.utilities.BindingAdapter.setTextColor(this.tvNew, clHome_BackgroundColorForkMeetViewModel);
            com.melsatix.common.utilities.BindingAdapter.setTextSize(this.tvNew, clHome_TextSizeForkMeetViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Keeps the two tab labels of this screen in step with the view model's index LiveData. Setting
 * the view model, or a change to index, sets dirty bits and asks for a rebind. executeBindings
 * later snapshots and clears those bits, reads index once, and styles tvMine for index 0 and tvInv
 * for index 1. Clicks on either label come back through _internalCallbackOnClick, which passes the
 * chosen index to the view model's onChange. mDirtyFlags is shared by every setter and callback,
 * so each read and write of it happens under the instance lock.
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;

public class ActivityOneInvBindingImpl extends ActivityOneInvBinding implements com.melsatix.common.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 5 to 7 of the bindings
        // array. Slot 0 is the root, and slots 1 to 4 are the bound views that mapBindings finds
        // by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_return, 5);
        sViewsWithIds.put(R.id.v, 6);
        sViewsWithIds.put(R.id.fgt_container_one_inv, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public ActivityOneInvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 8 slots, one for each index 0 to 7 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityOneInvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields. Only field 0, the index LiveData, is ever
        // registered.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the layout markers that mapBindings read to locate the bound
        // views.
        this.mboundView0.setTag(null);
        this.tvInv.setTag(null);
        this.tvMine.setTag(null);
        this.vInv.setTag(null);
        this.vMine.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.melsatix.common.generated.callback.OnClickListener(this, 2);
        // mCallback15 carries id 2 and mCallback14 carries id 1. These ids are the sourceId values
        // that _internalCallbackOnClick switches on.
        mCallback14 = new com.melsatix.common.generated.callback.OnClickListener(this, 1);
        // Forces one full bind, so the listeners and label styles are applied even if no view
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and it also replaces the all-ones initial value.
                // The 0x4 bit alone triggers both the listener step and, because 0x4 lies inside
                // mask 0x7, the styling step.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a scheduled pass has not yet run executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 39 is handled. Any other id returns false, so the caller can tell that the
        // variable does not belong to this layout.
        if (39 == variableId) {
            setOneInvViewModel((com.melsatix.common.ui.user.OneInvViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOneInvViewModel(@Nullable com.melsatix.common.ui.user.OneInvViewModel OneInvViewModel) {
        this.mOneInvViewModel = OneInvViewModel;
        synchronized(this) {
            // Bit 0x2 marks a replaced view model. The next pass reads index from the new one and
            // moves the LiveData registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOneInvViewModelIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOneInvViewModelIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> OneInvViewModelIndex, int fieldId) {
        // fieldId 0 is the whole-value change of the LiveData. Other ids return false, so no
        // rebind is requested.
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
            // Copying and clearing inside the lock keeps any bits set by a change that arrives
            // mid-pass. They stay in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean oneInvViewModelIndexInt0 = false;
        java.lang.String tvMineTextColor = null;
        java.lang.String tvInvTextColor = null;
        com.melsatix.common.ui.user.OneInvViewModel oneInvViewModel = mOneInvViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> oneInvViewModelIndex = null;
        java.lang.Integer oneInvViewModelIndexValue = null;
        int tvMineTextSize = 0;
        int tvInvTextSize = 0;
        boolean oneInvViewModelIndexInt1 = false;

        // Any of the three low bits (new index value, new view model or full invalidation)
        // recomputes the styles.
        if ((dirtyFlags & 0x7L) != 0) {



                if (oneInvViewModel != null) {
                    // read oneInvViewModel.index
                    oneInvViewModelIndex = oneInvViewModel.getIndex();
                }
                // Registering even when the LiveData is null lets slot 0 drop an observer left on
                // an earlier view model's LiveData.
                updateLiveDataRegistration(0, oneInvViewModelIndex);


                // safeUnbox turns a null Integer into 0. So a missing view model, a missing
                // LiveData or an unset value all select the tvMine tab.
                if (oneInvViewModelIndex != null) {
                    // read oneInvViewModel.index.getValue()
                    oneInvViewModelIndexValue = oneInvViewModelIndex.getValue();
                }


                // read oneInvViewModel.index.getValue() == 0
                oneInvViewModelIndexInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(oneInvViewModelIndexValue)) == (0);
                // read oneInvViewModel.index.getValue() == 1
                oneInvViewModelIndexInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(oneInvViewModelIndexValue)) == (1);
            if((dirtyFlags & 0x7L) != 0) {
                if(oneInvViewModelIndexInt0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(oneInvViewModelIndexInt1) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
                // read oneInvViewModel.index.getValue() == 0 ? "#CDA877" : "#848484"
                tvMineTextColor = oneInvViewModelIndexInt0 ? "#CDA877" : "#848484";
                // read oneInvViewModel.index.getValue() == 1 ? "#CDA877" : "#848484"
                tvInvTextColor = oneInvViewModelIndexInt1 ? "#CDA877" : "#848484";
                // read oneInvViewModel.index.getValue() == 0 ? 22 : 15
                tvMineTextSize = ((oneInvViewModelIndexInt0) ? (22) : (15));
                // read oneInvViewModel.index.getValue() == 1 ? 22 : 15
                tvInvTextSize = ((oneInvViewModelIndexInt1) ? (22) : (15));
        }
        // Listeners are attached only on full invalidation. They read mOneInvViewModel at click
        // time, so a new view model needs no re-attachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvInv.setOnClickListener(mCallback15);
            this.tvMine.setOnClickListener(mCallback14);
        }
        // Example: an index value of 1 gives tvInv "#CDA877" at size 22 and true for vInv, while
        // tvMine gets "#848484" at 15 and vMine gets false. A value of 2 leaves both labels at
        // "#848484" and 15, with both flags false.
        if ((dirtyFlags & 0x7L) != 0) {

            com.melsatix.common.utilities.BindingAdapter.setTextColor(this.tvInv, tvInvTextColor);
            com.melsatix.common.utilities.BindingAdapter.setTextSize(this.tvInv, tvInvTextSize);
            com.melsatix.common.utilities.BindingAdapter.setTextColor(this.tvMine, tvMineTextColor);
            com.melsatix.common.utilities.BindingAdapter.setTextSize(this.tvMine, tvMineTextSize);
            com.melsatix.common.utilities.BindingAdapter.setVisible(this.vInv, oneInvViewModelIndexInt1);
            com.melsatix.common.utilities.BindingAdapter.setVisible(this.vMine, oneInvViewModelIndexInt0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // oneInvViewModel != null
        boolean oneInvViewModelJavaLangObjectNull = false;
        // The field is read once, so the null check and the call use the same reference.
        com.melsatix.common.ui.user.OneInvViewModel oneInvViewModel = mOneInvViewModel;



        switch(sourceId) {
            case 2: {
                // A click while no view model is set does nothing.
                oneInvViewModelJavaLangObjectNull = (oneInvViewModel) != (null);
                if (oneInvViewModelJavaLangObjectNull) {




                    // sourceId 2 comes from tvInv's listener and selects index 1.
                    oneInvViewModel.onChange(1);
                }
                break;
            }
            case 1: {
                oneInvViewModelJavaLangObjectNull = (oneInvViewModel) != (null);
                if (oneInvViewModelJavaLangObjectNull) {




                    // sourceId 1 comes from tvMine's listener and selects index 0.
                    oneInvViewModel.onChange(0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): oneInvViewModel.index
        flag 1 (0x2L): oneInvViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L), flag 9 (0x200L): oneInvViewModel.index.getValue() == 0 is false
        flag 4 (0x10L), flag 10 (0x400L): oneInvViewModel.index.getValue() == 0 is true
        flag 5 (0x20L), flag 7 (0x80L): oneInvViewModel.index.getValue() == 1 is false
        flag 6 (0x40L), flag 8 (0x100L): oneInvViewModel.index.getValue() == 1 is true
    flag mapping end*/
}

/*
 * Implements the time selector binding. Its only dynamic work is forwarding the AddTravelViewModel
 * loading LiveData value to the included common_loading binding. mDirtyFlags records why a rebind
 * is due: 0x1 when the loading value changed, 0x2 when a new view model was set, and 0x4 on full
 * invalidation. Changes set bits and request a rebind, and executeBindings swaps the bits out
 * under the lock before reading the model. The nested loading binding shares invalidation, the
 * lifecycle owner and execution with this one.
 */
package com.melsatix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTimeSelectorBindingImpl extends ActivityTimeSelectorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root, 1 the toolbar view, 2 the included loading layout, and 3 to
        // 11 the views mapped below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The include is a direct child of the root, index 0, and its binding is stored in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"common_loading"},
            new int[] {2},
            new int[] {com.melsatix.common.R.layout.common_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melsatix.common.R.id.commonToolbar, 1);
        sViewsWithIds.put(com.melsatix.common.R.id.week1, 3);
        sViewsWithIds.put(com.melsatix.common.R.id.week2, 4);
        sViewsWithIds.put(com.melsatix.common.R.id.week3, 5);
        sViewsWithIds.put(com.melsatix.common.R.id.week4, 6);
        sViewsWithIds.put(com.melsatix.common.R.id.week5, 7);
        sViewsWithIds.put(com.melsatix.common.R.id.week6, 8);
        sViewsWithIds.put(com.melsatix.common.R.id.week7, 9);
        sViewsWithIds.put(com.melsatix.meetyou.R.id.rvDay, 10);
        sViewsWithIds.put(com.melsatix.meetyou.R.id.btnSubmit, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.melsatix.common.databinding.CommonLoadingBinding mboundView2;
    /**
     * All bits start set, but invalidateAll in the constructor resets them to 0x4 before the first
     * frame.
     */
    private long mDirtyFlags = -1L;

    public ActivityTimeSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the twelve-slot array once. The private constructor then casts each
        // slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityTimeSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves a single observed field, slot 0, for the loading LiveData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.melsatix.common.databinding.CommonLoadingBinding) bindings[2];
        // The included binding is registered as a child, so this binding can drive its rebinds.
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // Schedules a complete first bind, so the loading binding gets a value, possibly null,
        // straight away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, since full invalidation already implies the other bits.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so both refresh on the next rebind.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The result is true while either this binding or its included loading binding still has
        // work.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable handled. Other ids leave the binding unchanged and return
        // false.
        if (4 == variableId) {
            setAddTravelViewModel((com.melsatix.common.viewmodel.AddTravelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddTravelViewModel(@Nullable com.melsatix.common.viewmodel.AddTravelViewModel AddTravelViewModel) {
        this.mAddTravelViewModel = AddTravelViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers hear about the new model first, and then the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this, the included binding would not observe its LiveData with the activity's
        // lifecycle.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 matches the id passed to updateLiveDataRegistration in executeBindings.
                return onChangeAddTravelViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddTravelViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AddTravelViewModelLoading, int fieldId) {
        // A change with fieldId 0 sets bit 0x1 and returns true so a rebind follows. Any other
        // fieldId is ignored.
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
            // Taking and zeroing the flags atomically keeps changes made during binding for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean AddTravelViewModelLoadingValue = null;
        com.melsatix.common.viewmodel.AddTravelViewModel addTravelViewModel = mAddTravelViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> AddTravelViewModelLoading = null;

        // Any of the three bits triggers a reread. For example, a loading change alone gives 0x1,
        // and 0x1 & 0x7 = 1, so the value is fetched again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (addTravelViewModel != null) {
                    // read addTravelViewModel.loading
                    AddTravelViewModelLoading = addTravelViewModel.getLoading();
                }
                // Called with null too, so replacing or clearing the model drops the old LiveData
                // observation.
                updateLiveDataRegistration(0, AddTravelViewModelLoading);


                if (AddTravelViewModelLoading != null) {
                    // read addTravelViewModel.loading.getValue()
                    AddTravelViewModelLoadingValue = AddTravelViewModelLoading.getValue();
                }
        }
        // The same mask guards the write, so a pass with no dirty bits leaves the loading binding
        // untouched.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setData(AddTravelViewModelLoadingValue);
        }
        // Flushes the included binding right after this one.
        executeBindingsOn(mboundView2);
    }
}

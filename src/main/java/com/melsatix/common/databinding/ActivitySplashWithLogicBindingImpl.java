/*
 * Binds the splash layout to a SplashViewModel by reading its loading LiveData and passing the
 * value to the included common_loading binding. All pending work is tracked in mDirtyFlags: bit
 * 0x1 means the loading value changed, 0x2 means the view model was replaced, and 0x4 means a full
 * invalidation. Setters and LiveData callbacks set bits and request a rebind. executeBindings then
 * takes the bits, clears them and updates the views. The nested loading binding is invalidated,
 * given the lifecycle owner and executed together with this one.
 */
package com.melsatix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySplashWithLogicBindingImpl extends ActivitySplashWithLogicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: slot 0 is the root, slot 1 the included loading layout, and slots 2
        // to 8 the views with ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include sits directly under the root, index 0, and its binding lands in slot 1,
        // which the constructor casts to CommonLoadingBinding.
        sIncludes.setIncludes(0, 
            new String[] {"common_loading"},
            new int[] {1},
            new int[] {com.melsatix.common.R.layout.common_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melsatix.common.R.id.v_bg_splash, 2);
        sViewsWithIds.put(com.melsatix.common.R.id.ivLogo2, 3);
        sViewsWithIds.put(com.melsatix.common.R.id.tv_des, 4);
        sViewsWithIds.put(com.melsatix.common.R.id.btnEnter, 5);
        sViewsWithIds.put(com.melsatix.common.R.id.ll_agreement, 6);
        sViewsWithIds.put(com.melsatix.common.R.id.iv_agreement, 7);
        sViewsWithIds.put(com.melsatix.common.R.id.tv_agreement, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.melsatix.common.databinding.CommonLoadingBinding mboundView1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x4 before the
     * first bind.
     */
    private long mDirtyFlags = -1L;

    public ActivitySplashWithLogicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the nine-slot array that the private
        // constructor turns into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySplashWithLogicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only field 0, the loading LiveData, is
        // watched.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView1 = (com.melsatix.common.databinding.CommonLoadingBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a full first bind, so the loading state is pushed even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because a full invalidation covers every other
                // pending bit.
                mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included binding also counts as pending here.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 50 is accepted. Any other id returns false, so the caller can tell that
        // the variable does not belong to this layout.
        if (50 == variableId) {
            setSplashViewModel((com.melsatix.common.viewmodel.SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSplashViewModel(@Nullable com.melsatix.common.viewmodel.SplashViewModel SplashViewModel) {
        this.mSplashViewModel = SplashViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included binding observe its own LiveData under the same
        // lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot registered in executeBindings through
                // updateLiveDataRegistration(0, ...).
                return onChangeSplashViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSplashViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SplashViewModelLoading, int fieldId) {
        // Only fieldId 0 marks the loading bit and returns true. Other ids return false, so no
        // rebind follows.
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
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean SplashViewModelLoadingValue = null;
        com.melsatix.common.viewmodel.SplashViewModel splashViewModel = mSplashViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> SplashViewModelLoading = null;

        // The mask 0x7 covers all three bits, so any of them forces a fresh read. For example,
        // after setSplashViewModel the flags are 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (splashViewModel != null) {
                    // read splashViewModel.loading
                    SplashViewModelLoading = splashViewModel.getLoading();
                }
                // Called even with null, so clearing the view model also stops observing the
                // previous LiveData.
                updateLiveDataRegistration(0, SplashViewModelLoading);


                if (SplashViewModelLoading != null) {
                    // read splashViewModel.loading.getValue()
                    SplashViewModelLoadingValue = SplashViewModelLoading.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no value yet, this passes null.
            this.mboundView1.setData(SplashViewModelLoadingValue);
        }
        executeBindingsOn(mboundView1);
    }
}

/*
 * Binds the guide screen's layout to a RegisterViewModel and feeds that model's loading LiveData
 * into an included common_loading layout. The constructor maps the view tree once and then calls
 * invalidateAll to schedule a first pass. Setters and LiveData changes set bits in mDirtyFlags
 * under the instance lock. executeBindings later takes and clears those bits, reads the model,
 * moves the LiveData observer to the current LiveData, and pushes the value into the included
 * binding before flushing it.
 */
package com.melsatix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityGuideBindingImpl extends ActivityGuideBinding {

    /**
     * One included layout hangs off the root at index 0: common_loading, whose binding lands in
     * slot 2 of the 4-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"common_loading"},
            new int[] {2},
            new int[] {com.melsatix.common.R.layout.common_loading});
        // These views are found by id rather than by binding tag; the number is each view's slot
        // in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melsatix.common.R.id.commonToolbar, 1);
        sViewsWithIds.put(com.melsatix.meetyou.R.id.vpGuide, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final CommonLoadingBinding mboundView2;

    public ActivityGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots; slot 0 holds the loading LiveData.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag served only to locate the root during mapping, so it is cleared here.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.melsatix.common.databinding.CommonLoadingBinding) bindings[2];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // Leaves only the invalidate-all bit set, replacing the all-ones starting value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here, because executeBindings treats any bit
                // in mask 0x7 the same way.
                mDirtyFlags = 0x4L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while this binding has dirty bits or the included loading binding
        // still has its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 is the variable id of registerViewModel; any other id returns false and changes
        // nothing.
        if (44 == variableId) {
            setRegisterViewModel((com.melsatix.common.viewmodel.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRegisterViewModel(@Nullable com.melsatix.common.viewmodel.RegisterViewModel RegisterViewModel) {
        this.mRegisterViewModel = RegisterViewModel;
        synchronized(this) {
            // Bit 0x2 marks the model as replaced, so the next pass looks up its loading LiveData
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included binding can observe LiveData under the same
        // lifecycle.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegisterViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RegisterViewModelLoading, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the loading value dirty.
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
            // The snapshot and the clear happen together under the lock, so changes arriving
            // during this pass set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatix.common.viewmodel.RegisterViewModel registerViewModel = mRegisterViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> registerViewModelLoading = null;
        java.lang.Boolean registerViewModelLoadingGetValue = null;

        // Any of the three bits causes a full reread; with a null model, slot 0 is registered with
        // null and setData receives null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (registerViewModel != null) {
                    // read registerViewModel.loading
                    registerViewModelLoading = registerViewModel.getLoading();
                }
                // Moves slot 0's observer to the current LiveData, or drops it when that LiveData
                // is null.
                updateLiveDataRegistration(0, registerViewModelLoading);


                if (registerViewModelLoading != null) {
                    // read registerViewModel.loading.getValue()
                    registerViewModelLoadingGetValue = registerViewModelLoading.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The Boolean may be null when the model or its LiveData is missing or holds no value.
            this.mboundView2.setData(registerViewModelLoadingGetValue);
        }
        // Runs the included binding's pending work now rather than leaving it for its own
        // scheduled pass.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registerViewModel.loading
        flag 1 (0x2L): registerViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

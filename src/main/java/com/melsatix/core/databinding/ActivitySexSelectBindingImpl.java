/*
 * Binds the sex selection screen to RegisterViewModel, turning selectSex's value into on/off flags
 * for four ImageViews and feeding loading into an included common_loading layout. mDirtyFlags uses
 * 0x1 for a selectSex change, 0x2 for a loading change, 0x4 for a replaced view model and 0x8 for
 * a full invalidate. executeBindings checks mask 0xd (0x1, 0x4, 0x8) for the image work and mask
 * 0xe (0x2, 0x4, 0x8) for the loading work, so a change to one LiveData does not recompute the
 * other's views. The included CommonLoadingBinding is invalidated, checked, given the lifecycle
 * owner and executed together with this binding.
 */
package com.melsatix.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySexSelectBindingImpl extends ActivitySexSelectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total; the root at index 0 includes common_loading in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"common_loading"},
            new int[] {6},
            new int[] {com.melsatix.core.R.layout.common_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melsatix.core.R.id.commonToolbar, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.melsatix.core.databinding.CommonLoadingBinding mboundView01;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public ActivitySexSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 ivMan, 2 the image shown for value 1, 3 ivGirl, 4 the image shown
        // for value 2, 5 the toolbar from sViewsWithIds and 6 the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySexSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: selectSex under local id 0 and loading under local id 1.
        super(bindingComponent, root, 2
            , (View) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.ivGirl.setTag(null);
        this.ivMan.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.melsatix.core.databinding.CommonLoadingBinding) bindings[6];
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes the 0xf, 0xd and 0xe masks, so the first pass computes
                // everything.
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 matches the id sent through notifyPropertyChanged for the view model; any other id
        // returns false.
        if (44 == variableId) {
            setRegisterViewModel((com.melsatix.core.viewmodel.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegisterViewModel(@Nullable com.melsatix.core.viewmodel.RegisterViewModel RegisterViewModel) {
        this.mRegisterViewModel = RegisterViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new view model refreshes the images and the
            // loading include.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registrations in executeBindings: 0 for selectSex and 1 for loading;
        // returning true schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterViewModelSelectSex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeRegisterViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegisterViewModelSelectSex(androidx.lifecycle.MutableLiveData<java.lang.Integer> RegisterViewModelSelectSex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RegisterViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps changes that arrive during the pass
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> registerViewModelSelectSex = null;
        java.lang.Integer registerViewModelSelectSexGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxRe2 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> registerViewModelLoading = null;
        boolean registerViewModelSexBoyRegisterViewModelSelectSexGetValue1 = false;
        boolean registerViewModelSexGirlRegisterViewModelSelectSexGetValue2 = false;
        com.melsatix.core.viewmodel.RegisterViewModel registerViewModel = mRegisterViewModel;
        java.lang.Boolean registerViewModelLoadingGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (registerViewModel != null) {
                    // read registerViewModel.selectSex
                    registerViewModelSelectSex = registerViewModel.getSelectSex();
                }
                // Re-points the selectSex observer to the current LiveData, or removes it when
                // there is none.
                updateLiveDataRegistration(0, registerViewModelSelectSex);


                if (registerViewModelSelectSex != null) {
                    // read registerViewModel.selectSex.getValue()
                    registerViewModelSelectSexGetValue = registerViewModelSelectSex.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(registerViewModel.selectSex.getValue())
                androidxDatabindingViewDataBindingSafeUnboxRe2 = androidx.databinding.ViewDataBinding.safeUnbox(registerViewModelSelectSexGetValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(registerViewModel.selectSex.getValue()) == 1
                registerViewModelSexBoyRegisterViewModelSelectSexGetValue1 = (androidxDatabindingViewDataBindingSafeUnboxRe2) == (1);
                // read androidx.databinding.ViewDataBinding.safeUnbox(registerViewModel.selectSex.getValue()) == 2
                registerViewModelSexGirlRegisterViewModelSelectSexGetValue2 = (androidxDatabindingViewDataBindingSafeUnboxRe2) == (2);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (registerViewModel != null) {
                    // read registerViewModel.loading
                    registerViewModelLoading = registerViewModel.getLoading();
                }
                // Uses local id 1, the same id that onFieldChange sends to
                // onChangeRegisterViewModelLoading.
                updateLiveDataRegistration(1, registerViewModelLoading);


                if (registerViewModelLoading != null) {
                    // read registerViewModel.loading.getValue()
                    registerViewModelLoadingGetValue = registerViewModelLoading.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Each image gets the flag of its own choice: ivGirl and mboundView4 take the value-2
            // flag, ivMan and mboundView2 the value-1 flag.
            com.melsatix.core.utilities.BindingAdapter.darkImage(this.ivGirl, registerViewModelSexGirlRegisterViewModelSelectSexGetValue2);
            com.melsatix.core.utilities.BindingAdapter.darkImage(this.ivMan, registerViewModelSexBoyRegisterViewModelSelectSexGetValue1);
            com.melsatix.core.utilities.BindingAdapter.show(this.mboundView2, registerViewModelSexBoyRegisterViewModelSelectSexGetValue1);
            com.melsatix.core.utilities.BindingAdapter.show(this.mboundView4, registerViewModelSexGirlRegisterViewModelSelectSexGetValue2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes null when the view model, its loading or the loading value is null.
            this.mboundView01.setData(registerViewModelLoadingGetValue);
        }
        // Runs the include's pending bindings whether or not this pass changed its data, so
        // invalidations made by invalidateAll are applied here.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

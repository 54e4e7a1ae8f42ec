/*
 * Binds the activity_sex_select layout to a RegisterViewModel: the selectSex value decides which
 * of two image pairs is marked, and the loading value drives an included common_loading binding.
 * mDirtyFlags uses 0x1 for a selectSex change, 0x2 for a loading change, 0x4 for a new view model
 * and 0x8 for a full rebind. executeBindings takes and clears the bits, re-reads only the LiveData
 * whose bits are set, updates the views, then flushes the included binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each reach into the included binding too.
 */
package com.melsatix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatix.common.R;
import com.melsatix.common.viewmodel.RegisterViewModel;

public class ActivitySexSelectBindingImpl extends ActivitySexSelectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The root in slot 0 includes common_loading at slot 6 of the 7 slots mapBindings fills;
        // only the toolbar, slot 5, needs an id lookup.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
                , new String[]{"common_loading"}
                , new int[]{6}
                , new int[]{R.layout.common_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commonToolbar, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.melsatix.common.databinding.CommonLoadingBinding mboundView01;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public ActivitySexSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 ivMan, 2 and 4 the two unnamed images, 3 ivGirl, 5 toolbar, 6 the
        // included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivitySexSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: id 0 is selectSex and id 1 is loading.
        super(bindingComponent, root, 2
                , (android.view.View) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
        );
        this.ivGirl.setTag(null);
        this.ivMan.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.melsatix.common.databinding.CommonLoadingBinding) bindings[6];
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Must follow the assignment of mboundView01, since invalidateAll calls into it; it
        // replaces the all-bits start value of mDirtyFlags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 44 is the id setRegisterViewModel notifies with; any other id returns false.
        if (44 == variableId) {
            setRegisterViewModel((com.melsatix.common.viewmodel.RegisterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRegisterViewModel(@Nullable RegisterViewModel RegisterViewModel) {
        // Bit 0x4 lies in both the 0xd and 0xe masks, so the next pass re-reads getSelectSex() and
        // getLoading() and moves both observations to the new model.
        this.mRegisterViewModel = RegisterViewModel;
        synchronized (this) {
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
        // These ids match the updateLiveDataRegistration calls in executeBindings; unknown ids
        // return false.
        switch (localFieldId) {
            case 0:
                return onChangeRegisterViewModelSelectSex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeRegisterViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegisterViewModelSelectSex(androidx.lifecycle.MutableLiveData<java.lang.Integer> RegisterViewModelSelectSex, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks selectSex dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RegisterViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int javaLangIntegerRegisterViewModelSelectSexGetValueInt0R1 = 0;
        java.lang.Integer registerViewModelSelectSexGetValue = null;
        com.melsatix.common.viewmodel.RegisterViewModel registerViewModel = mRegisterViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> registerViewModelSelectSex = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> registerViewModelLoading = null;
        java.lang.Boolean registerViewModelLoadingGetValue = null;
        boolean registerViewModelSelectSexGetValueInt0 = false;
        boolean registerViewModelSelectSexGetValueInt1 = false;
        boolean registerViewModelSelectSexGetValueInt2 = false;

        // 0xd is 0x1|0x4|0x8, so a loading-only change (0x2) skips the selectSex work; 0xe is
        // 0x2|0x4|0x8, so a selectSex-only change skips loading.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                    if (registerViewModel != null) {
                        // read registerViewModel.getSelectSex()
                        registerViewModelSelectSex = registerViewModel.getSelectSex();
                    }
                    updateLiveDataRegistration(0, registerViewModelSelectSex);

                    if (registerViewModelSelectSex != null) {
                        // read registerViewModel.getSelectSex().getValue()
                        registerViewModelSelectSexGetValue = registerViewModelSelectSex.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(registerViewModel.getSelectSex().getValue())
                    javaLangIntegerRegisterViewModelSelectSexGetValueInt0R1 = androidx.databinding.ViewDataBinding.safeUnbox(registerViewModelSelectSexGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(registerViewModel.getSelectSex().getValue()) == 1
                    registerViewModelSelectSexGetValueInt0 = (javaLangIntegerRegisterViewModelSelectSexGetValueInt0R1) == (1);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(registerViewModel.getSelectSex().getValue()) == 2
                    registerViewModelSelectSexGetValueInt1 = (javaLangIntegerRegisterViewModelSelectSexGetValueInt0R1) == (2);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(registerViewModel.getSelectSex().getValue()) == 2 ? true : false
                    registerViewModelSelectSexGetValueInt2 = ((registerViewModelSelectSexGetValueInt1) ? (true) : (false));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (registerViewModel != null) {
                        // read registerViewModel.getLoading()
                        registerViewModelLoading = registerViewModel.getLoading();
                    }
                    // A null model or LiveData drops the observation under id 1 and leaves the
                    // value null.
                    updateLiveDataRegistration(1, registerViewModelLoading);

                    if (registerViewModelLoading != null) {
                        // read registerViewModel.getLoading().getValue()
                        registerViewModelLoadingGetValue = registerViewModelLoading.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Worked example: selectSex 1 gives true to ivMan and mboundView2 and false to ivGirl
            // and mboundView4; 2 gives the reverse; 0 or 3 give false to all four.
            com.melsatix.common.utilities.BindingAdapter.darkImage(this.ivGirl, registerViewModelSelectSexGetValueInt2);
            com.melsatix.common.utilities.BindingAdapter.darkImage(this.ivMan, registerViewModelSelectSexGetValueInt0);
            com.melsatix.common.utilities.BindingAdapter.show(this.mboundView2, registerViewModelSelectSexGetValueInt0);
            com.melsatix.common.utilities.BindingAdapter.show(this.mboundView4, registerViewModelSelectSexGetValueInt2);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Passes null when loading has no value or no model is set.
            this.mboundView01.setData(registerViewModelLoadingGetValue);
        }
        // Runs on every pass, so work pending only in the included binding still runs.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

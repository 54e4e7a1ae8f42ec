/*
 * Binds the settings screen, where the only expression feeds SettingViewModel.loading into an
 * included common_loading layout; the other views are only located and exposed through the base
 * class fields. mDirtyFlags uses 0x1 for a change in loading's value, 0x2 for a replaced view
 * model and 0x4 for a full invalidate. The included CommonLoadingBinding is held as a contained
 * binding: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass work
 * on to it, so it refreshes together with this binding.
 */
package com.melsatix.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 14 entries match the total number of binding slots; index 0 (the root) contains one
        // common_loading include, stored in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"common_loading"},
            new int[] {2},
            new int[] {com.melsatix.core.R.layout.common_loading});
        // Slots 1 and 3 through 13 are views without expressions, located by id rather than by
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melsatix.core.R.id.commonToolbar, 1);
        sViewsWithIds.put(com.melsatix.core.R.id.llPhone, 3);
        sViewsWithIds.put(com.melsatix.core.R.id.llAutoOpen, 4);
        sViewsWithIds.put(com.melsatix.core.R.id.llNewMessage, 5);
        sViewsWithIds.put(com.melsatix.core.R.id.llUserAgreement, 6);
        sViewsWithIds.put(com.melsatix.core.R.id.llPrivacy, 7);
        sViewsWithIds.put(com.melsatix.core.R.id.llFeedBack, 8);
        sViewsWithIds.put(com.melsatix.core.R.id.llBlack, 9);
        sViewsWithIds.put(com.melsatix.core.R.id.llCancellation, 10);
        sViewsWithIds.put(com.melsatix.core.R.id.tvCopy, 11);
        sViewsWithIds.put(com.melsatix.core.R.id.tvLogout, 12);
        sViewsWithIds.put(com.melsatix.core.R.id.tv_version, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.melsatix.core.databinding.CommonLoadingBinding mboundView01;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order (llAutoOpen is slot 4,
        // llPhone slot 3), so each cast must stay matched to the slot that sViewsWithIds gives its
        // id.
        super(bindingComponent, root, 1
            , (View) bindings[1]
            , (com.melsatix.core.ui.view.ListLabel) bindings[4]
            , (com.melsatix.core.ui.view.ListLabel) bindings[9]
            , (com.melsatix.core.ui.view.ListLabel) bindings[10]
            , (com.melsatix.core.ui.view.ListLabel) bindings[8]
            , (com.melsatix.core.ui.view.ListLabel) bindings[5]
            , (com.melsatix.core.ui.view.ListLabel) bindings[3]
            , (com.melsatix.core.ui.view.ListLabel) bindings[7]
            , (com.melsatix.core.ui.view.ListLabel) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.melsatix.core.databinding.CommonLoadingBinding) bindings[2];
        // Registers the include as a child binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies the 0x7 mask, so the next pass re-reads loading and pushes
                // it to the include.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so its own views are recomputed in the same pass.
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
        // Pending work in the include counts as pending for the whole screen.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the id this class reports through notifyPropertyChanged for the view model; other
        // ids return false.
        if (49 == variableId) {
            setSettingVideModel((com.melsatix.core.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingVideModel(@Nullable com.melsatix.core.viewmodel.SettingViewModel SettingVideModel) {
        this.mSettingVideModel = SettingVideModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner, so its own LiveData observers stop and start
        // with this screen.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettingVideModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with field id 0 and mark bit 0x1; any other field id is ignored.
     */
    private boolean onChangeSettingVideModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideModelLoading, int fieldId) {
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
        // Taking and clearing the flags under the lock keeps changes that arrive during the pass
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingVideModelLoading = null;
        com.melsatix.core.viewmodel.SettingViewModel settingVideModel = mSettingVideModel;
        java.lang.Boolean settingVideModelLoadingGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (settingVideModel != null) {
                    // read settingVideModel.loading
                    settingVideModelLoading = settingVideModel.getLoading();
                }
                // Moves the observer to the current loading LiveData, or removes it when the view
                // model or its loading is null.
                updateLiveDataRegistration(0, settingVideModelLoading);


                if (settingVideModelLoading != null) {
                    // read settingVideModel.loading.getValue()
                    settingVideModelLoadingGetValue = settingVideModelLoading.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes null when the view model, its loading or the loading value is null.
            this.mboundView01.setData(settingVideModelLoadingGetValue);
        }
        // Runs the include's pending bindings right after setData, so the new value reaches its
        // views in this same pass even when this binding had no flags.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

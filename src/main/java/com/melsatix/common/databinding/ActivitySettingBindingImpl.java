/*
 * Binds a settings layout whose only bound value is a loading flag: it reads getLoading() from a
 * SettingViewModel and hands the Boolean to an included common_loading binding. mDirtyFlags marks
 * pending work as bits: 0x1 for a loading change, 0x2 for a new view model and 0x4 for a full
 * rebind. executeBindings takes and clears them, pushes the value, then flushes the included
 * binding. invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to the
 * included binding as well, so the two are invalidated, checked and observed together.
 */
package com.melsatix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatix.common.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The root in slot 0 includes common_loading, which takes slot 2 of the 14 slots
        // mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0
                , new String[]{"common_loading"}
                , new int[]{2}
                , new int[]{R.layout.common_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 3 to 13 hold views found by id that carry no bound expressions here.
        sViewsWithIds.put(R.id.commonToolbar, 1);
        sViewsWithIds.put(R.id.llPhone, 3);
        sViewsWithIds.put(R.id.llAutoOpen, 4);
        sViewsWithIds.put(R.id.llNewMessage, 5);
        sViewsWithIds.put(R.id.llUserAgreement, 6);
        sViewsWithIds.put(R.id.llPrivacy, 7);
        sViewsWithIds.put(R.id.llFeedBack, 8);
        sViewsWithIds.put(R.id.llBlack, 9);
        sViewsWithIds.put(R.id.llCancellation, 10);
        sViewsWithIds.put(R.id.tvCopy, 11);
        sViewsWithIds.put(R.id.tvLogout, 12);
        sViewsWithIds.put(R.id.tv_version, 13);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.melsatix.common.databinding.CommonLoadingBinding mboundView01;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order: the
        // second view passed is slot 4, before slot 9 and then slot 10.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[1]
                , (com.melsatix.common.ui.view.ListLabel) bindings[4]
                , (com.melsatix.common.ui.view.ListLabel) bindings[9]
                , (com.melsatix.common.ui.view.ListLabel) bindings[10]
                , (com.melsatix.common.ui.view.ListLabel) bindings[8]
                , (com.melsatix.common.ui.view.ListLabel) bindings[5]
                , (com.melsatix.common.ui.view.ListLabel) bindings[3]
                , (com.melsatix.common.ui.view.ListLabel) bindings[7]
                , (com.melsatix.common.ui.view.ListLabel) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (android.widget.Button) bindings[12]
                , (android.widget.TextView) bindings[13]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.melsatix.common.databinding.CommonLoadingBinding) bindings[2];
        // Marks the included binding as contained in this one.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Must follow the assignment of mboundView01, because invalidateAll also calls
        // mboundView01.invalidateAll().
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Pending work in the included binding alone is enough to return true.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 49 is the id setSettingVideModel notifies with; any other id returns false.
        if (49 == variableId) {
            setSettingVideModel((com.melsatix.common.viewmodel.SettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSettingVideModel(@Nullable com.melsatix.common.viewmodel.SettingViewModel SettingVideModel) {
        this.mSettingVideModel = SettingVideModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes its LiveData under the same lifecycle as this
        // one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSettingVideModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingVideModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingVideModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        com.melsatix.common.viewmodel.SettingViewModel settingVideModel = mSettingVideModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingVideModelLoading = null;
        java.lang.Boolean settingVideModelLoadingGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (settingVideModel != null) {
                    // read settingVideModel.getLoading()
                    settingVideModelLoading = settingVideModel.getLoading();
                }
                // Registers the LiveData as local field 0, or drops the observation when the view
                // model or its LiveData is null; the value then stays null.
                updateLiveDataRegistration(0, settingVideModelLoading);

                if (settingVideModelLoading != null) {
                    // read settingVideModel.getLoading().getValue()
                    settingVideModelLoadingGetValue = settingVideModelLoading.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any of bits 0x1, 0x2 or 0x4 pushes the value to the included binding, null included.
            this.mboundView01.setData(settingVideModelLoadingGetValue);
        }
        // Runs on every pass, even with no bits of its own set, so changes pending only in the
        // included binding still reach its views.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Colours the two plan choices of the recently-plan screen from RegisterViewModel.planSelect.
 * Value 1 highlights tvOutWorkPlan, value 2 highlights tvTravelPlan, and a choice not picked gets
 * the neutral colours. Setting the model, a change to the planSelect LiveData or invalidateAll
 * each sets a bit in mDirtyFlags and requests a rebind, and executeBindings consumes those bits
 * under the lock. The tvNoPlan background is applied only on full invalidation, since nothing in
 * the model feeds it.
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.melsatix.common.R;
import com.melsatix.common.utilities.BindingAdapter;
import com.melsatix.common.viewmodel.RegisterViewModel;

public class ActivityRecentlyPlanBindingImpl extends ActivityRecentlyPlanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // commonToolbar is found by id and lands in slot 4 of the 5-entry bindings array, while
        // slots 0 to 3 come from binding tags.
        sViewsWithIds.put(R.id.commonToolbar, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityRecentlyPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRecentlyPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed LiveData fields: planSelect, at local id 0.
        super(bindingComponent, root, 1
            , (View) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNoPlan.setTag(null);
        this.tvOutWorkPlan.setTag(null);
        this.tvTravelPlan.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone satisfies both masks in executeBindings (0x7 and 0x4), so it
                // forces every view update, including the one-time tvNoPlan background.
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
        // Only variable id 44 is accepted. Other ids return false and change nothing.
        if (44 == variableId) {
            setRegisterViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegisterViewModel(@Nullable RegisterViewModel RegisterViewModel) {
        this.mRegisterViewModel = RegisterViewModel;
        synchronized(this) {
            // Bit 0x2 marks a replaced model. It falls inside mask 0x7, so planSelect is re-read
            // and its observer moves to the new model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the slot planSelect was registered under in executeBindings.
                return onChangeRegisterViewModelPlanSelect((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegisterViewModelPlanSelect(MutableLiveData<java.lang.Integer> RegisterViewModelPlanSelect, int fieldId) {
        // Only fieldId 0 counts as a value change. Other ids return false and leave the flags
        // alone.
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
            // Taking and clearing the flags in one locked step means a change made during the pass
            // sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<java.lang.Integer> registerViewModelPlanSelect = null;
        boolean registerViewModelPlanSelectIntValueInt2 = false;
        boolean registerViewModelPlanSelectIntValueInt1 = false;
        RegisterViewModel registerViewModel = mRegisterViewModel;
        java.lang.Integer registerViewModelPlanSelectJavaLangObjectNull = null;
        int registerViewModelPlanSelectIntValue = 0;
        int registerViewModelPlanSelectIntValueInt2Colorffffff5a5a5a = 0;
        int registerViewModelPlanSelectIntValueInt1Colorffffff5a5a5a = 0;
        int registerViewModelPlanSelectIntValueInt2ColorPrimaryF5f5f5 = 0;
        int registerViewModelPlanSelectIntValueInt1ColorPrimaryF5f5f5 = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            if (registerViewModel != null) {
                // read registerViewModel.planSelect
                registerViewModelPlanSelect = registerViewModel.getPlanSelect();
            }
            // This is registered even when the LiveData is null, so an observer on a previous
            // model's planSelect is replaced or removed.
            updateLiveDataRegistration(0, registerViewModelPlanSelect);

            if (registerViewModelPlanSelect != null) {
                // read registerViewModel.planSelect.value
                registerViewModelPlanSelectJavaLangObjectNull = registerViewModelPlanSelect.getValue();
            }

            // read registerViewModel.planSelect.value, a missing value counts as 0
            registerViewModelPlanSelectIntValue = ViewDataBinding.safeUnbox(registerViewModelPlanSelectJavaLangObjectNull);
            // read (registerViewModel.planSelect.value) == (2)
            registerViewModelPlanSelectIntValueInt2 = (registerViewModelPlanSelectIntValue) == (2);
            // read (registerViewModel.planSelect.value) == (1)
            registerViewModelPlanSelectIntValueInt1 = (registerViewModelPlanSelectIntValue) == (1);
        // Example: planSelect 2 makes the ==2 test true, so tvTravelPlan gets a colorPrimary
        // background and cwhite text while tvOutWorkPlan gets cf5f5f5 and c5a5a5a. A null value
        // unboxes to 0, which matches neither button, so both get cf5f5f5 and c5a5a5a.
        if((dirtyFlags & 0x7L) != 0) {
            if(registerViewModelPlanSelectIntValueInt2) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(registerViewModelPlanSelectIntValueInt1) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
        }
            // read (registerViewModel.planSelect.value) == (2) ? @color/colorPrimary : @color/cf5f5f5
            registerViewModelPlanSelectIntValueInt2ColorPrimaryF5f5f5 = ((registerViewModelPlanSelectIntValueInt2) ? (getColorFromResource(tvTravelPlan, R.color.colorPrimary)) : (getColorFromResource(tvTravelPlan, R.color.cf5f5f5)));
            // read (registerViewModel.planSelect.value) == (2) ? @color/cwhite : @color/c5a5a5a
            registerViewModelPlanSelectIntValueInt2Colorffffff5a5a5a = ((registerViewModelPlanSelectIntValueInt2) ? (getColorFromResource(tvTravelPlan, R.color.cwhite)) : (getColorFromResource(tvTravelPlan, R.color.c5a5a5a)));
            // read (registerViewModel.planSelect.value) == (1) ? @color/colorPrimary : @color/cf5f5f5
            registerViewModelPlanSelectIntValueInt1ColorPrimaryF5f5f5 = ((registerViewModelPlanSelectIntValueInt1) ? (getColorFromResource(tvOutWorkPlan, R.color.colorPrimary)) : (getColorFromResource(tvOutWorkPlan, R.color.cf5f5f5)));
            // read (registerViewModel.planSelect.value) == (1) ? @color/cwhite : @color/c5a5a5a
            registerViewModelPlanSelectIntValueInt1Colorffffff5a5a5a = ((registerViewModelPlanSelectIntValueInt1) ? (getColorFromResource(tvOutWorkPlan, R.color.cwhite)) : (getColorFromResource(tvOutWorkPlan, R.color.c5a5a5a)));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This runs only for bit 0x4, that is after invalidateAll, passing 26 and cf5f5f5 with
            // both remaining arguments null.
            BindingAdapter.setRoundBg(this.tvNoPlan, 26, getColorFromResource(this.tvNoPlan, R.color.cf5f5f5), (java.lang.Integer)null, (java.lang.Integer)null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Every 0x7 pass rewrites text colour and background on both buttons, even when only
            // one of them changes.
            this.tvOutWorkPlan.setTextColor(registerViewModelPlanSelectIntValueInt1Colorffffff5a5a5a);
            BindingAdapter.setRoundBg(this.tvOutWorkPlan, 26, registerViewModelPlanSelectIntValueInt1ColorPrimaryF5f5f5, (java.lang.Integer)null, (java.lang.Integer)null);
            this.tvTravelPlan.setTextColor(registerViewModelPlanSelectIntValueInt2Colorffffff5a5a5a);
            BindingAdapter.setRoundBg(this.tvTravelPlan, 26, registerViewModelPlanSelectIntValueInt2ColorPrimaryF5f5f5, (java.lang.Integer)null, (java.lang.Integer)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registerViewModel.planSelect
        flag 1 (0x2L): registerViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): registerViewModel.planSelect.value != 2
        flag 4 (0x10L): registerViewModel.planSelect.value == 2
        flag 5 (0x20L): registerViewModel.planSelect.value != 1
        flag 6 (0x40L): registerViewModel.planSelect.value == 1
        flag 7 (0x80L): registerViewModel.planSelect.value != 1
        flag 8 (0x100L): registerViewModel.planSelect.value == 1
        flag 9 (0x200L): registerViewModel.planSelect.value != 2
        flag 10 (0x400L): registerViewModel.planSelect.value == 2
    flag mapping end*/
}

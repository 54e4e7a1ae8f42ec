/*
 * Keeps the plan views in step with a RegisterViewModel held in mRegisterViewModel, whose
 * planSelect LiveData decides which of tvOutWorkPlan and tvTravelPlan is highlighted. Setting the
 * model, a planSelect change and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then recolors both plan views from the current value. The tvNoPlan background
 * does not depend on the model and is drawn only on a full invalidate.
 */
package com.melsatix.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;

public class ActivityRecentlyPlanBindingImpl extends ActivityRecentlyPlanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only commonToolbar is found by id, into slot 4; slots 0 to 3 hold the root and the three
        // plan text views.
        sViewsWithIds.put(R.id.commonToolbar, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bits: 0x1 planSelect changed, 0x2 new view model, 0x4 full invalidate; -1L keeps everything
     * dirty until the constructor's invalidateAll sets 0x4.
     */
    @SuppressWarnings("unused")
    private long mDirtyFlags = -1L;

    public ActivityRecentlyPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size, slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "deprecation"})
    private ActivityRecentlyPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, tracks planSelect.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNoPlan.setTag(null);
        this.tvOutWorkPlan.setTag(null);
        this.tvTravelPlan.setTag(null);
        setRootTag(root);
        // Called after all fields are assigned because the rebind it requests reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies within the 0x7 mask, so a full invalidate refreshes the plan colors as
                // well as drawing tvNoPlan.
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
        // Only variable id 44 is applied, through setRegisterViewModel; any other id returns
        // false.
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
            // 0x2 makes the next pass re-read planSelect from the new model and move the slot 0
            // registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterViewModelPlanSelect((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegisterViewModelPlanSelect(androidx.lifecycle.MutableLiveData<java.lang.Integer> RegisterViewModelPlanSelect, int fieldId) {
        // Only fieldId 0 marks planSelect dirty; other ids return false and request no rebind.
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
        // Copying and clearing under the lock lets a change made during binding set fresh bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPlanSelectGetValueInt1Int0 = 0;
        int travelPlanBgColor = 0;
        int travelPlanTextColor = 0;
        int outWorkPlanBgColor = 0;
        int outWorkPlanTextColor = 0;
        boolean viewModelPlanSelectGetValueInt1 = false;
        com.melsatix.core.viewmodel.RegisterViewModel viewModel = mRegisterViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPlanSelect = null;
        boolean viewModelPlanSelectGetValueInt2 = false;
        java.lang.Integer viewModelPlanSelectGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.planSelect
                    viewModelPlanSelect = viewModel.getPlanSelect();
                }
                // Points slot 0 at the current model's planSelect so its later changes reach
                // onFieldChange; with a null model the value passed is null.
                updateLiveDataRegistration(0, viewModelPlanSelect);

                if (viewModelPlanSelect != null) {
                    // read viewModel.planSelect.getValue()
                    viewModelPlanSelectGetValue = viewModelPlanSelect.getValue();
                }
            // safeUnbox maps a null value to 0, which matches neither 1 nor 2, so both plan views
            // take their default colors.
            viewModelPlanSelectGetValueInt1Int0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlanSelectGetValue);

            // read viewModel.planSelect.getValue() == 2
            viewModelPlanSelectGetValueInt2 = (viewModelPlanSelectGetValueInt1Int0) == (2);
            // read viewModel.planSelect.getValue() == 1
            viewModelPlanSelectGetValueInt1 = (viewModelPlanSelectGetValueInt1Int0) == (1);
            // Bits 0x8 to 0x400 record the chosen branches in this local copy only; mDirtyFlags is
            // not touched.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelPlanSelectGetValueInt2) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelPlanSelectGetValueInt1) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // read viewModel.planSelect.getValue() == 2 ? @color/colorPrimary : @color/cf5f5f5
                travelPlanBgColor = viewModelPlanSelectGetValueInt2
                    ? getColorFromResource(tvTravelPlan, R.color.colorPrimary)
                    : getColorFromResource(tvTravelPlan, R.color.cf5f5f5);
                // read viewModel.planSelect.getValue() == 2 ? @color/cwhite : @color/c5a5a5a
                travelPlanTextColor = viewModelPlanSelectGetValueInt2
                    ? getColorFromResource(tvTravelPlan, R.color.cwhite)
                    : getColorFromResource(tvTravelPlan, R.color.c5a5a5a);
                // read viewModel.planSelect.getValue() == 1 ? @color/colorPrimary : @color/cf5f5f5
                outWorkPlanBgColor = viewModelPlanSelectGetValueInt1
                    ? getColorFromResource(tvOutWorkPlan, R.color.colorPrimary)
                    : getColorFromResource(tvOutWorkPlan, R.color.cf5f5f5);
                // read viewModel.planSelect.getValue() == 1 ? @color/cwhite : @color/c5a5a5a
                outWorkPlanTextColor = viewModelPlanSelectGetValueInt1
                    ? getColorFromResource(tvOutWorkPlan, R.color.cwhite)
                    : getColorFromResource(tvOutWorkPlan, R.color.c5a5a5a);
        }
        // The tvNoPlan background uses the fixed cf5f5f5 color whatever the model holds, so it is
        // set only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            java.lang.Integer noPlanBgColor = getColorFromResource(this.tvNoPlan, R.color.cf5f5f5);
            com.melsatix.core.utilities.BindingAdapter.setRoundBg(this.tvNoPlan, 26, noPlanBgColor, (java.lang.Integer) null, (java.lang.Integer) null);
        }
        // Example: planSelect 1 gives tvOutWorkPlan a colorPrimary background with cwhite text,
        // and tvTravelPlan cf5f5f5 with c5a5a5a; planSelect 2 swaps them; any other value gives
        // both views the cf5f5f5 and c5a5a5a pair.
        if ((dirtyFlags & 0x7L) != 0) {
            this.tvOutWorkPlan.setTextColor(outWorkPlanTextColor);
            com.melsatix.core.utilities.BindingAdapter.setRoundBg(this.tvOutWorkPlan, 26, (java.lang.Integer) outWorkPlanBgColor, (java.lang.Integer) null, (java.lang.Integer) null);
            this.tvTravelPlan.setTextColor(travelPlanTextColor);
            com.melsatix.core.utilities.BindingAdapter.setRoundBg(this.tvTravelPlan, 26, (java.lang.Integer) travelPlanBgColor, (java.lang.Integer) null, (java.lang.Integer) null);
        }
    }
}

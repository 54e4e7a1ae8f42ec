/*
 * Keeps the create-find-task views in step with a CreateFindTaskViewModel. setVm and four LiveData
 * observers each set a bit in mDirtyFlags and request a rebind. executeBindings then snapshots and
 * clears the bits, reads only the model properties whose bits are set, re-registers their LiveData
 * and writes the results to the views. type controls which of four views are shown, typeImageRes
 * sets the type icon, and totalMoneyStr and addressCity fill two texts. A reused listener sends
 * address clicks to the model's showCityPicker.
 */
package com.melsatix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatix.core.R;
import com.melsatix.core.utilities.BindingAdapter;

public class ActivityCreateFindTaskBindingImpl extends ActivityCreateFindTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are views with no binding expression, in slots 7 to 20. Slots 1 to 6 hold the
        // views the expressions write to; they are found through tags on those views, which the
        // constructor clears.
        sViewsWithIds.put(R.ViewIds.commonToolbar, 7);
        sViewsWithIds.put(R.ViewIds.et_name, 8);
        sViewsWithIds.put(R.ViewIds.fl_type, 9);
        sViewsWithIds.put(R.ViewIds.v_below_name, 10);
        sViewsWithIds.put(R.ViewIds.tv_tips, 11);
        sViewsWithIds.put(R.ViewIds.iv_people_num, 12);
        sViewsWithIds.put(R.ViewIds.tv_people_num, 13);
        sViewsWithIds.put(R.ViewIds.et_people_num, 14);
        sViewsWithIds.put(R.ViewIds.iv_money, 15);
        sViewsWithIds.put(R.ViewIds.tv_money, 16);
        sViewsWithIds.put(R.ViewIds.et_money, 17);
        sViewsWithIds.put(R.ViewIds.tv_money_pre, 18);
        sViewsWithIds.put(R.ViewIds.tv_tips_bottom, 19);
        sViewsWithIds.put(R.ViewIds.tv_send, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mVmShowCityPickerAndroidViewViewOnClickListener;

    public ActivityCreateFindTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root, six bound views and fourteen id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityCreateFindTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields, one per observed LiveData: typeImageRes, totalMoneyStr, type and
        // addressCity, in slots 0 to 3.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[7]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[14]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.melsatix.core.ui.view.ScrollTextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[10]
            );
        // Clears the tags used to locate the bound views during mapping.
        this.ivType.setTag(null);
        this.llAddress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvInvTips.setTag(null);
        this.tvMoneyBig.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // Queues the first full pass; no view holds model data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. It falls inside every mask that executeBindings
                // tests, so every read and write branch runs.
                mDirtyFlags = 0x20L;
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
        // 59 is the variable id for vm, and setVm notifies with the same id. Any other id returns
        // false and is ignored.
        if (59 == variableId) {
            setVm((com.melsatix.core.ui.find.task.CreateFindTaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.melsatix.core.ui.find.task.CreateFindTaskViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 also falls in every mask, so a new model refreshes all views and moves all four
            // LiveData registrations to the new model's objects.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(59);
        // This schedules the pass rather than running it now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Each slot maps to one
        // dirty bit: slot 0 to 0x1, slot 1 to 0x2, slot 2 to 0x4 and slot 3 to 0x8. A true result
        // tells the parent that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTypeImageRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmTotalMoneyStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmAddressCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTypeImageRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmTypeImageRes, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id leaves the flags alone and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalMoneyStr(androidx.lifecycle.MutableLiveData<java.lang.String> VmTotalMoneyStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmType(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAddressCity(androidx.lifecycle.MutableLiveData<java.lang.String> VmAddressCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits set by a change during this pass are kept
            // for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String vmAddressCityValue = null;
        boolean vmTypeValueInt0VmType5Vmtypeboolean = false;
        boolean vmTypeValueInt0Vmtypeboolean = false;
        boolean vmTypeValueInt0VmType0Vmtypeboolean = false;
        java.lang.String vmTotalMoneyStrValue = null;
        int vmTypeImageResValue = 0;
        com.melsatix.core.ui.find.task.CreateFindTaskViewModel Vm = mVm;
        OnClickListenerImpl vmShowCityPickerAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmType = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAddressCity = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmTypeImageRes = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTotalMoneyStr = null;
        // Starts at 0, so with no model or no type LiveData the tests below see 0.
        java.lang.Integer vmTypeInt0Value = 0;

        // 0x3f covers all six bits; when none is set, no property is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The listener is built only for a model change or a full refresh (mask 0x30). With a
            // null model it stays null, and the click handler is then removed.
            if (((dirtyFlags & 0x30L) != 0) && (Vm != null)) {
                // read Vm::showCityPicker
                vmShowCityPickerAndroidViewViewOnClickListener = (((mVmShowCityPickerAndroidViewViewOnClickListener == null) ? (mVmShowCityPickerAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmShowCityPickerAndroidViewViewOnClickListener).setValue(Vm));
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (Vm != null) {
                        // read Vm.typeImageRes
                        vmTypeImageRes = Vm.getTypeImageRes();
                    }
                    // This runs even when the model is null. Registering null drops the observer
                    // on whichever LiveData was in slot 0 before.
                    updateLiveDataRegistration(0, vmTypeImageRes);

                    if (vmTypeImageRes != null) {
                        // read Vm.typeImageRes.getValue()
                        vmTypeImageResValue = androidx.databinding.ViewDataBinding.safeUnbox(vmTypeImageRes.getValue());
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (Vm != null) {
                        // read Vm.totalMoneyStr
                        vmTotalMoneyStr = Vm.getTotalMoneyStr();
                    }
                    updateLiveDataRegistration(1, vmTotalMoneyStr);

                    if (vmTotalMoneyStr != null) {
                        // read Vm.totalMoneyStr.getValue()
                        vmTotalMoneyStrValue = vmTotalMoneyStr.getValue();
                    }
            }
            // Example: if only type changed, dirtyFlags is 0x4, so only this branch and the
            // matching write below run. With a value of 5, the three tests give not-zero true,
            // zero false and five true.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (Vm != null) {
                        // read Vm.type
                        vmType = Vm.getType();
                    }
                    updateLiveDataRegistration(2, vmType);

                    // safeUnbox turns a null value into 0, so an unset type behaves like 0.
                    if (vmType != null) {
                        // read Vm.type.getValue()
                        vmTypeInt0Value = vmType.getValue();
                    }


                    // read (Vm.type.getValue()) != (0)
                    vmTypeValueInt0VmType0Vmtypeboolean = (androidx.databinding.ViewDataBinding.safeUnbox(vmTypeInt0Value)) != (0);
                    // read (Vm.type.getValue()) == (0)
                    vmTypeValueInt0Vmtypeboolean = (androidx.databinding.ViewDataBinding.safeUnbox(vmTypeInt0Value)) == (0);
                    // read (Vm.type.getValue()) == (5)
                    vmTypeValueInt0VmType5Vmtypeboolean = (androidx.databinding.ViewDataBinding.safeUnbox(vmTypeInt0Value)) == (5);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (Vm != null) {
                        // read Vm.addressCity
                        vmAddressCity = Vm.getAddressCity();
                    }
                    updateLiveDataRegistration(3, vmAddressCity);

                    if (vmAddressCity != null) {
                        // read Vm.addressCity.getValue()
                        vmAddressCityValue = vmAddressCity.getValue();
                    }
            }
        }
        // Writes use the same masks as the reads, so a view is touched only when its input, the
        // model or the full-refresh bit changed.
        if ((dirtyFlags & 0x31L) != 0) {

            // With a null model or an unset value, vmTypeImageResValue stays 0 and that 0 is
            // passed to setSrc.
            BindingAdapter.setSrc(this.ivType, vmTypeImageResValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // When the model is null the listener is null, so clicks on llAddress are no longer
            // handled.
            this.llAddress.setOnClickListener(vmShowCityPickerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // For a type of 5, ivType, llAddress and tvInvTips get true and tvType gets false. For
            // 0 or null, only tvType gets true.
            com.melsatix.core.utilities.BindingAdapter.show(this.ivType, vmTypeValueInt0VmType0Vmtypeboolean);
            com.melsatix.core.utilities.BindingAdapter.show(this.llAddress, vmTypeValueInt0VmType5Vmtypeboolean);
            com.melsatix.core.utilities.BindingAdapter.show(this.tvInvTips, vmTypeValueInt0VmType5Vmtypeboolean);
            com.melsatix.core.utilities.BindingAdapter.show(this.tvType, vmTypeValueInt0Vmtypeboolean);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // A null model, LiveData or value passes null text.
            TextViewBindingAdapter.setText(this.tvAddress, vmAddressCityValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.tvMoneyBig, vmTotalMoneyStrValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to. The binding keeps one instance and updates it on
         * each model change.
         */
        private com.melsatix.core.ui.find.task.CreateFindTaskViewModel value;
        public OnClickListenerImpl setValue(com.melsatix.core.ui.find.task.CreateFindTaskViewModel value) {
            this.value = value;
            // Returning null for a null model makes executeBindings install no listener, rather
            // than one that holds no model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this instance is installed, because setValue returns null
            // otherwise.
            value.showCityPicker(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.typeImageRes
        flag 1 (0x2L): vm.totalMoneyStr
        flag 2 (0x4L): vm.type
        flag 3 (0x8L): vm.addressCity
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}

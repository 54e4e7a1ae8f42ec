/*
 * Implements the create-find-task binding: it locates the layout's views, watches four LiveData
 * values of CreateFindTaskViewModel and pushes their values into the views. Each change source
 * only sets a bit in mDirtyFlags and asks for a rebind: setVm sets the view model bit,
 * onFieldChange sets the bit of the LiveData that fired, and invalidateAll sets the full-rebind
 * bit. executeBindings later takes and clears those bits under the lock. It then re-reads and
 * re-registers only the LiveData whose mask matches, and updates only the views tied to them.
 * mDirtyFlags is the shared state, guarded by synchronizing on this.
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.melsatix.common.R;
import com.melsatix.common.ui.find.task.CreateFindTaskViewModel;
import com.melsatix.common.utilities.BindingAdapter;

public class ActivityCreateFindTaskBindingImpl extends ActivityCreateFindTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions, keyed by id, go to array slots 7 to 20, which the
        // private constructor casts into the base class fields; slots 0 to 6 hold the root and the
        // views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonToolbar, 7);
        sViewsWithIds.put(R.id.et_name, 8);
        sViewsWithIds.put(R.id.fl_type, 9);
        sViewsWithIds.put(R.id.v_below_name, 10);
        sViewsWithIds.put(R.id.tv_tips, 11);
        sViewsWithIds.put(R.id.iv_people_num, 12);
        sViewsWithIds.put(R.id.tv_people_num, 13);
        sViewsWithIds.put(R.id.et_people_num, 14);
        sViewsWithIds.put(R.id.iv_money, 15);
        sViewsWithIds.put(R.id.tv_money, 16);
        sViewsWithIds.put(R.id.et_money, 17);
        sViewsWithIds.put(R.id.tv_money_pre, 18);
        sViewsWithIds.put(R.id.tv_tips_bottom, 19);
        sViewsWithIds.put(R.id.tv_send, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Kept across rebinds, so the llAddress listener object is created once and then only pointed
     * at the current view model.
     */
    @Nullable
    private OnClickListenerImpl mVmShowCityPickerAndroidViewViewOnClickListener;

    public ActivityCreateFindTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 21-slot array, which the private constructor
        // then splits into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityCreateFindTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 gives the base class four LiveData registration slots,
        // matching ids 0 to 3 used in executeBindings and onFieldChange.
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
            , (com.melsatix.common.ui.view.ScrollTextView) bindings[1]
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
        // Clears the tags that mapBindings used to find the views carrying expressions.
        this.ivType.setTag(null);
        this.llAddress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvInvTips.setTag(null);
        this.tvMoneyBig.setTag(null);
        this.tvType.setTag(null);
        // Stores this binding on the root so later bind calls on the same view can return it;
        // invalidateAll then forces the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing leaves only the full-rebind bit 0x20, which matches
                // every mask in executeBindings, so all blocks run.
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
        if (59 == variableId) {
            setVm((com.melsatix.common.ui.find.task.CreateFindTaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.melsatix.common.ui.find.task.CreateFindTaskViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 matches masks 0x30, 0x31, 0x32, 0x34 and 0x38, so a new view model re-reads
            // every LiveData and re-registers observers on its instances.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; for example, a change
        // from slot 2 (vm.type) ends up as dirty bit 0x4.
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
        // Only fieldId 0 marks the bit; returning true tells the base class that a rebind is
        // needed.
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
            // Takes a snapshot and clears the flags under the lock, so changes that arrive during
            // this pass set new bits and cause another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreateFindTaskViewModel vm = mVm;
        OnClickListenerImpl vmShowCityPickerListener = null;
        int vmTypeImageResGetValue = 0;
        java.lang.String vmTotalMoneyStrGetValue = null;
        boolean vmTypeNotZero = false;
        boolean vmTypeIsZero = false;
        boolean vmTypeIsFive = false;
        java.lang.String vmAddressCityGetValue = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // The listener is built only when a view model exists; with a null vm the local stays
            // null and the click listener is removed below.
            if ((dirtyFlags & 0x30L) != 0 && vm != null) {
                // read vm::showCityPicker
                if (this.mVmShowCityPickerAndroidViewViewOnClickListener == null) {
                    this.mVmShowCityPickerAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                vmShowCityPickerListener = this.mVmShowCityPickerAndroidViewViewOnClickListener.setValue(vm);
            }

            if ((dirtyFlags & 0x31L) != 0) {
                MutableLiveData<java.lang.Integer> vmTypeImageRes = null;
                if (vm != null) {
                    // read vm::typeImageRes
                    vmTypeImageRes = vm.getTypeImageRes();
                }
                // Re-registering under slot 0 moves the observer from the previous LiveData to the
                // current one, or drops it when vm is null.
                updateLiveDataRegistration(0, vmTypeImageRes);
                // safeUnbox turns a missing or null Integer into 0, and that 0 is what setSrc
                // receives.
                vmTypeImageResGetValue = ViewDataBinding.safeUnbox(vmTypeImageRes != null ? vmTypeImageRes.getValue() : null);
            }

            if ((dirtyFlags & 0x32L) != 0) {
                MutableLiveData<java.lang.String> vmTotalMoneyStr = null;
                if (vm != null) {
                    // read vm::totalMoneyStr
                    vmTotalMoneyStr = vm.getTotalMoneyStr();
                }
                updateLiveDataRegistration(1, vmTotalMoneyStr);
                if (vmTotalMoneyStr != null) {
                    vmTotalMoneyStrGetValue = vmTotalMoneyStr.getValue();
                }
            }

            if ((dirtyFlags & 0x34L) != 0) {
                MutableLiveData<java.lang.Integer> vmType = null;
                if (vm != null) {
                    // read vm::type
                    vmType = vm.getType();
                }
                updateLiveDataRegistration(2, vmType);
                int vmTypeValue = ViewDataBinding.safeUnbox(vmType != null ? vmType.getValue() : null);
                // Example: type 5 gives notZero true, isZero false and isFive true, so ivType,
                // llAddress and tvInvTips get true and tvType gets false. Type 0, also the result
                // of a null vm, gives ivType false, tvType true and false for the other two.
                vmTypeNotZero = vmTypeValue != 0;
                vmTypeIsZero = vmTypeValue == 0;
                vmTypeIsFive = vmTypeValue == 5;
            }

            if ((dirtyFlags & 0x38L) != 0) {
                MutableLiveData<java.lang.String> vmAddressCity = null;
                if (vm != null) {
                    // read vm::addressCity
                    vmAddressCity = vm.getAddressCity();
                }
                updateLiveDataRegistration(3, vmAddressCity);
                if (vmAddressCity != null) {
                    vmAddressCityGetValue = vmAddressCity.getValue();
                }
            }
        }
        // Each view update repeats the mask of the block that computed its value, so a change to
        // vm.totalMoneyStr alone (bit 0x2) reaches only tvMoneyBig.
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapter.setSrc(this.ivType, vmTypeImageResGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdapter.show(this.ivType, vmTypeNotZero);
            BindingAdapter.show(this.llAddress, vmTypeIsFive);
            BindingAdapter.show(this.tvInvTips, vmTypeIsFive);
            BindingAdapter.show(this.tvType, vmTypeIsZero);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A null listener from a null vm clears any listener set earlier.
            this.llAddress.setOnClickListener(vmShowCityPickerListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.tvAddress, vmAddressCityGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.tvMoneyBig, vmTotalMoneyStrGetValue);
        }
    }
    /**
     * Holds the current view model and forwards clicks to its showCityPicker; setValue returns
     * null for a null model, so no listener aimed at a null model gets installed.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melsatix.common.ui.find.task.CreateFindTaskViewModel value;
        public OnClickListenerImpl setValue(com.melsatix.common.ui.find.task.CreateFindTaskViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showCityPicker(arg0); 
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with the full-rebind
     * bit alone.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.typeImageRes
        flag 1 (0x2L): vm.totalMoneyStr
        flag 2 (0x4L): vm.type
        flag 3 (0x8L): vm.addressCity
        flag 4 (0x10L): vm
        flag 5 (0x20L): full rebind
    flag mapping end*/
}

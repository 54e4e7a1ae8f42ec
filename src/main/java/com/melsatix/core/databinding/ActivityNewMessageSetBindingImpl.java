/*
 * Two-way binds four SwitchCompat views to the four MutableLiveData<Boolean> values of a
 * NewMessageSetViewModel: sSwitch to newChat, mboundView2 to newVisit, mboundView3 to newSameCity
 * and mboundView4 to newNear. A new model or a changed value sets bits in mDirtyFlags and requests
 * a rebind. executeBindings then rereads only the dirty values and sets the matching switches. In
 * the other direction, four InverseBindingListener fields, installed on the first pass, copy a
 * switch's checked state back into its LiveData. The flag word and the model field are shared by
 * the setter, onFieldChange, executeBindings and those listeners.
 */
package com.melsatix.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;

public class ActivityNewMessageSetBindingImpl extends ActivityNewMessageSetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the four TextViews are mapped here, to slots 5 to 8; slots 0 to 4 hold the root and
        // the four switches.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.ViewIds.tvChatMessage, 5);
        sViewsWithIds.put(R.ViewIds.tvVisitNotify, 6);
        sViewsWithIds.put(R.ViewIds.tvSameCityMessage, 7);
        sViewsWithIds.put(R.ViewIds.tvNearMessage, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Switches without public fields, taken from slots 2, 3 and 4. executeBindings sets them from
     * newVisit, newSameCity and newNear, and their listeners write back to those values.
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView2;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView3;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView4;

    public ActivityNewMessageSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, four switches and four TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityNewMessageSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData observation slots, the localFieldId values 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange. sSwitch arrives from slot 1, and the
        // TextViews follow the parent's parameter order, not slot order.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.SwitchCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.SwitchCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.SwitchCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.sSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the word instead of ORing into it. Every read and write mask in
                // executeBindings contains 0x20, so this one bit refreshes all four switches and
                // also installs the listeners.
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
        // 36 is the id the setter also passes to notifyPropertyChanged; any other id leaves the
        // binding untouched and returns false.
        if (36 == variableId) {
            setNewMessageSetViewModel((com.melsatix.core.viewmodel.NewMessageSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewMessageSetViewModel(@Nullable com.melsatix.core.viewmodel.NewMessageSetViewModel NewMessageSetViewModel) {
        // The model is stored before the flag, so the pass requested below reads the new model.
        // Example: setting a model ORs in 0x10. Since 0x31, 0x32, 0x34 and 0x38 all contain 0x10,
        // the next pass rereads all four LiveData values and re-registers slots 0 to 3 on the new
        // model's objects.
        this.mNewMessageSetViewModel = NewMessageSetViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a LiveData was registered under in executeBindings: 0 newChat,
        // 1 newVisit, 2 newSameCity, 3 newNear. Returning true tells the caller a rebind is
        // needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNewMessageSetViewModelNewChat((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeNewMessageSetViewModelNewVisit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeNewMessageSetViewModelNewSameCity((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeNewMessageSetViewModelNewNear((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewMessageSetViewModelNewChat(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NewMessageSetViewModelNewChat, int fieldId) {
        // Only fieldId 0 marks a change. Bit 0x1 is tested only by the 0x31 masks, so a newChat
        // change rereads newChat and redraws sSwitch alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewMessageSetViewModelNewVisit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NewMessageSetViewModelNewVisit, int fieldId) {
        // Bit 0x2 selects only the newVisit read and mboundView2's update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewMessageSetViewModelNewSameCity(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NewMessageSetViewModelNewSameCity, int fieldId) {
        // Bit 0x4 selects only the newSameCity read and mboundView3's update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewMessageSetViewModelNewNear(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NewMessageSetViewModelNewNear, int fieldId) {
        // Bit 0x8 selects only the newNear read and mboundView4's update.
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
            // Copying and clearing under the lock means a change that arrives while views are
            // being set adds fresh bits for another pass, instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay false when the model or a LiveData is null, and safeUnbox also turns
        // a null Boolean into false, so any missing value shows as an unchecked switch.
        boolean androidxDatabindingViewDataBindingSafeUnboxNewMessageSetViewModelNewMessageSetViewModelNewChatGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxNewMessageSetViewModelNewMessageSetViewModelNewVisitGetValue = false;
        // Read once, so every block in this pass works from the same model even if the setter
        // replaces it meanwhile.
        com.melsatix.core.viewmodel.NewMessageSetViewModel newMessageSetViewModel = mNewMessageSetViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> newMessageSetViewModelNewChat = null;
        java.lang.Boolean newMessageSetViewModelNewVisitGetValue = null;
        java.lang.Boolean newMessageSetViewModelNewChatGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> newMessageSetViewModelNewVisit = null;
        java.lang.Boolean newMessageSetViewModelNewSameCityGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxNewMessageSetViewModelNewMessageSetViewModelNewSameCityGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxNewMessageSetViewModelNewMessageSetViewModelNewNearGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> newMessageSetViewModelNewSameCity = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> newMessageSetViewModelNewNear = null;
        java.lang.Boolean newMessageSetViewModelNewNearGetValue = null;

        // 0x3f covers all six flags, so no value is read when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the newChat bit plus the model bit 0x10 and the first-pass bit 0x20; any of
            // them means newChat must be reread.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (newMessageSetViewModel != null) {
                        // read newMessageSetViewModel.newChat
                        newMessageSetViewModelNewChat = newMessageSetViewModel.getNewChat();
                    }
                    // Runs even when the LiveData is null, so slot 0 always follows the current
                    // model's newChat rather than an earlier one. Later changes to it come back as
                    // onFieldChange with slot 0.
                    updateLiveDataRegistration(0, newMessageSetViewModelNewChat);


                    if (newMessageSetViewModelNewChat != null) {
                        // read newMessageSetViewModel.newChat.getValue()
                        newMessageSetViewModelNewChatGetValue = newMessageSetViewModelNewChat.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(newMessageSetViewModel.newChat.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxNewMessageSetViewModelNewMessageSetViewModelNewChatGetValue = androidx.databinding.ViewDataBinding.safeUnbox(newMessageSetViewModelNewChatGetValue);
            }
            // 0x32: the newVisit bit plus 0x10 and 0x20, registered in slot 1.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (newMessageSetViewModel != null) {
                        // read newMessageSetViewModel.newVisit
                        newMessageSetViewModelNewVisit = newMessageSetViewModel.getNewVisit();
                    }
                    updateLiveDataRegistration(1, newMessageSetViewModelNewVisit);


                    if (newMessageSetViewModelNewVisit != null) {
                        // read newMessageSetViewModel.newVisit.getValue()
                        newMessageSetViewModelNewVisitGetValue = newMessageSetViewModelNewVisit.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(newMessageSetViewModel.newVisit.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxNewMessageSetViewModelNewMessageSetViewModelNewVisitGetValue = androidx.databinding.ViewDataBinding.safeUnbox(newMessageSetViewModelNewVisitGetValue);
            }
            // 0x34: the newSameCity bit plus 0x10 and 0x20, registered in slot 2.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (newMessageSetViewModel != null) {
                        // read newMessageSetViewModel.newSameCity
                        newMessageSetViewModelNewSameCity = newMessageSetViewModel.getNewSameCity();
                    }
                    updateLiveDataRegistration(2, newMessageSetViewModelNewSameCity);


                    if (newMessageSetViewModelNewSameCity != null) {
                        // read newMessageSetViewModel.newSameCity.getValue()
                        newMessageSetViewModelNewSameCityGetValue = newMessageSetViewModelNewSameCity.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(newMessageSetViewModel.newSameCity.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxNewMessageSetViewModelNewMessageSetViewModelNewSameCityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(newMessageSetViewModelNewSameCityGetValue);
            }
            // 0x38: the newNear bit plus 0x10 and 0x20, registered in slot 3.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (newMessageSetViewModel != null) {
                        // read newMessageSetViewModel.newNear
                        newMessageSetViewModelNewNear = newMessageSetViewModel.getNewNear();
                    }
                    updateLiveDataRegistration(3, newMessageSetViewModelNewNear);


                    if (newMessageSetViewModelNewNear != null) {
                        // read newMessageSetViewModel.newNear.getValue()
                        newMessageSetViewModelNewNearGetValue = newMessageSetViewModelNewNear.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(newMessageSetViewModel.newNear.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxNewMessageSetViewModelNewMessageSetViewModelNewNearGetValue = androidx.databinding.ViewDataBinding.safeUnbox(newMessageSetViewModelNewNearGetValue);
            }
        }
        // View updates reuse the read masks, so a switch is only set in a pass that reread its
        // value. Example: with dirtyFlags 0x2 only the 0x32 read and this setChecked run;
        // mboundView3, mboundView4 and sSwitch are left alone.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxNewMessageSetViewModelNewMessageSetViewModelNewVisitGetValue);
        }
        // Only the first-pass bit installs the inverse listeners, so a new model does not reattach
        // them. The null OnCheckedChangeListener means no other checked callback is chained in.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView2androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView3, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView3androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView4, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView4androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, sSwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxNewMessageSetViewModelNewMessageSetViewModelNewSameCityGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxNewMessageSetViewModelNewMessageSetViewModelNewNearGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sSwitch, androidxDatabindingViewDataBindingSafeUnboxNewMessageSetViewModelNewMessageSetViewModelNewChatGetValue);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener mboundView2androidCheckedAttrChanged = new InverseBindingListener() {
        // Fires when mboundView2's checked state changes and writes it into newVisit. If the model
        // or newVisit is null, the value is dropped and the switch simply keeps its state.
        @Override
        public void onChange() {
            // Inverse of newMessageSetViewModel.newVisit
            boolean callbackArg_0 = mboundView2.isChecked();
            // localize variables for thread safety
            // newMessageSetViewModel != null
            boolean newMessageSetViewModelJavaLangObjectNull = false;
            // newMessageSetViewModel
            com.melsatix.core.viewmodel.NewMessageSetViewModel newMessageSetViewModel = mNewMessageSetViewModel;
            // newMessageSetViewModel.newVisit
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> newMessageSetViewModelNewVisit = null;
            // newMessageSetViewModel.newVisit != null
            boolean newMessageSetViewModelNewVisitJavaLangObjectNull = false;



            newMessageSetViewModelJavaLangObjectNull = (newMessageSetViewModel) != (null);
            if (newMessageSetViewModelJavaLangObjectNull) {


                // The LiveData is fetched from the model at this moment rather than taken from the
                // last pass, so the write goes to the model's current object.
                newMessageSetViewModelNewVisit = newMessageSetViewModel.getNewVisit();

                newMessageSetViewModelNewVisitJavaLangObjectNull = (newMessageSetViewModelNewVisit) != (null);
                if (newMessageSetViewModelNewVisitJavaLangObjectNull) {




                    // Setting the value notifies the observer registered under slot 1. That
                    // observer sets 0x2 through onFieldChange and requests a pass that sets
                    // mboundView2 from newVisit again.
                    newMessageSetViewModelNewVisit.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for mboundView3 and newSameCity; a stored value comes back through slot 2 and
     * bit 0x4.
     */
    private InverseBindingListener mboundView3androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of newMessageSetViewModel.newSameCity
            boolean callbackArg_0 = mboundView3.isChecked();
            // localize variables for thread safety
            // newMessageSetViewModel != null
            boolean newMessageSetViewModelJavaLangObjectNull = false;
            // newMessageSetViewModel
            com.melsatix.core.viewmodel.NewMessageSetViewModel newMessageSetViewModel = mNewMessageSetViewModel;
            // newMessageSetViewModel.newSameCity
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> newMessageSetViewModelNewSameCity = null;
            // newMessageSetViewModel.newSameCity != null
            boolean newMessageSetViewModelNewSameCityJavaLangObjectNull = false;



            newMessageSetViewModelJavaLangObjectNull = (newMessageSetViewModel) != (null);
            if (newMessageSetViewModelJavaLangObjectNull) {


                newMessageSetViewModelNewSameCity = newMessageSetViewModel.getNewSameCity();

                newMessageSetViewModelNewSameCityJavaLangObjectNull = (newMessageSetViewModelNewSameCity) != (null);
                if (newMessageSetViewModelNewSameCityJavaLangObjectNull) {




                    newMessageSetViewModelNewSameCity.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for mboundView4 and newNear, via slot 3 and bit 0x8.
     */
    private InverseBindingListener mboundView4androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of newMessageSetViewModel.newNear
            boolean callbackArg_0 = mboundView4.isChecked();
            // localize variables for thread safety
            // newMessageSetViewModel != null
            boolean newMessageSetViewModelJavaLangObjectNull = false;
            // newMessageSetViewModel
            com.melsatix.core.viewmodel.NewMessageSetViewModel newMessageSetViewModel = mNewMessageSetViewModel;
            // newMessageSetViewModel.newNear
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> newMessageSetViewModelNewNear = null;
            // newMessageSetViewModel.newNear != null
            boolean newMessageSetViewModelNewNearJavaLangObjectNull = false;



            newMessageSetViewModelJavaLangObjectNull = (newMessageSetViewModel) != (null);
            if (newMessageSetViewModelJavaLangObjectNull) {


                newMessageSetViewModelNewNear = newMessageSetViewModel.getNewNear();

                newMessageSetViewModelNewNearJavaLangObjectNull = (newMessageSetViewModelNewNear) != (null);
                if (newMessageSetViewModelNewNearJavaLangObjectNull) {




                    newMessageSetViewModelNewNear.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for sSwitch and newChat, via slot 0 and bit 0x1.
     */
    private InverseBindingListener sSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of newMessageSetViewModel.newChat
            boolean callbackArg_0 = sSwitch.isChecked();
            // localize variables for thread safety
            // newMessageSetViewModel != null
            boolean newMessageSetViewModelJavaLangObjectNull = false;
            // newMessageSetViewModel
            com.melsatix.core.viewmodel.NewMessageSetViewModel newMessageSetViewModel = mNewMessageSetViewModel;
            // newMessageSetViewModel.newChat
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> newMessageSetViewModelNewChat = null;
            // newMessageSetViewModel.newChat != null
            boolean newMessageSetViewModelNewChatJavaLangObjectNull = false;



            newMessageSetViewModelJavaLangObjectNull = (newMessageSetViewModel) != (null);
            if (newMessageSetViewModelJavaLangObjectNull) {


                newMessageSetViewModelNewChat = newMessageSetViewModel.getNewChat();

                newMessageSetViewModelNewChatJavaLangObjectNull = (newMessageSetViewModelNewChat) != (null);
                if (newMessageSetViewModelNewChatJavaLangObjectNull) {




                    newMessageSetViewModelNewChat.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newMessageSetViewModel.newChat
        flag 1 (0x2L): newMessageSetViewModel.newVisit
        flag 2 (0x4L): newMessageSetViewModel.newSameCity
        flag 3 (0x8L): newMessageSetViewModel.newNear
        flag 4 (0x10L): newMessageSetViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

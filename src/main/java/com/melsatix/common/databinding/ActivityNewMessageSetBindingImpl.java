/*
 * Keeps four switches on the new-message settings screen in two-way sync with four Boolean
 * LiveData fields of a NewMessageSetViewModel. The constructor maps the layout's views and calls
 * invalidateAll. executeBindings then reads the dirty bits, observes each LiveData through a
 * numbered slot and pushes its value into the matching switch. When the user toggles a switch, its
 * InverseBindingListener writes the checked state back into the LiveData, whose change sets a
 * dirty bit through onFieldChange and schedules another pass. Every change to mDirtyFlags is made
 * while holding the lock on this object.
 */
package com.melsatix.common.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;

/**
 * Dirty bits: 0x1 newChat changed, 0x2 newVisit changed, 0x4 newSameCity changed, 0x8 newNear
 * changed, 0x10 a view model was set, 0x20 full invalidation. Each switch is refreshed when its
 * own bit, 0x10 or 0x20 is set.
 */
public class ActivityNewMessageSetBindingImpl extends ActivityNewMessageSetBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the four text view ids to slots 5 to 8 of the bindings array; slots 0 to 4 are found
     * through the layout's binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvChatMessage, 5);
        sViewsWithIds.put(R.id.tvVisitNotify, 6);
        sViewsWithIds.put(R.id.tvSameCityMessage, 7);
        sViewsWithIds.put(R.id.tvNearMessage, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView2;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView3;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the switch bound to newVisit (mboundView2) changes state and copies isChecked
        // into newVisit. It writes nothing if the view model or its LiveData is null.
        @Override
        public void onChange() {
            // Inverse of newMessageSetViewModel.newVisit.getValue()
            //         is newMessageSetViewModel.newVisit.setValue((java.lang.Boolean) checked)
            boolean checked = mboundView2.isChecked();
            // localize variables for thread safety
            // newMessageSetViewModel.newVisit != null
            boolean newMessageSetViewModelNewVisitJavaLangObjectNull = false;
            // newMessageSetViewModel != null
            boolean newMessageSetViewModelJavaLangObjectNull = false;
            // newMessageSetViewModel
            com.melsatix.common.viewmodel.NewMessageSetViewModel newMessageSetViewModel = mNewMessageSetViewModel;
            // newMessageSetViewModel.newVisit
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> newMessageSetViewModelNewVisit = null;



            newMessageSetViewModelJavaLangObjectNull = (newMessageSetViewModel) != (null);
            if (newMessageSetViewModelJavaLangObjectNull) {




                newMessageSetViewModelNewVisit = newMessageSetViewModel.getNewVisit();

                newMessageSetViewModelNewVisitJavaLangObjectNull = (newMessageSetViewModelNewVisit) != (null);
                if (newMessageSetViewModelNewVisitJavaLangObjectNull) {


                    // setValue has to run on the main thread, and it does here because the call
                    // comes from the switch's listener. It fires slot 1 and bit 0x2, and the
                    // rebind calls setChecked with the same value; the adapter ignores that, which
                    // ends the loop.
                    newMessageSetViewModelNewVisit.setValue(((java.lang.Boolean) (checked)));
                }
            }
        }
    };
    private InverseBindingListener mboundView3androidCheckedAttrChanged = new InverseBindingListener() {
        // Same round trip as the newVisit listener, for mboundView3 and newSameCity, observed in
        // slot 2 with bit 0x4.
        @Override
        public void onChange() {
            // Inverse of newMessageSetViewModel.newSameCity.getValue()
            //         is newMessageSetViewModel.newSameCity.setValue((java.lang.Boolean) checked)
            boolean checked = mboundView3.isChecked();
            // localize variables for thread safety
            // newMessageSetViewModel.newSameCity != null
            boolean newMessageSetViewModelNewSameCityJavaLangObjectNull = false;
            // newMessageSetViewModel.newSameCity
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> newMessageSetViewModelNewSameCity = null;
            // newMessageSetViewModel != null
            boolean newMessageSetViewModelJavaLangObjectNull = false;
            // newMessageSetViewModel
            com.melsatix.common.viewmodel.NewMessageSetViewModel newMessageSetViewModel = mNewMessageSetViewModel;



            newMessageSetViewModelJavaLangObjectNull = (newMessageSetViewModel) != (null);
            if (newMessageSetViewModelJavaLangObjectNull) {




                newMessageSetViewModelNewSameCity = newMessageSetViewModel.getNewSameCity();

                newMessageSetViewModelNewSameCityJavaLangObjectNull = (newMessageSetViewModelNewSameCity) != (null);
                if (newMessageSetViewModelNewSameCityJavaLangObjectNull) {


                    newMessageSetViewModelNewSameCity.setValue(((java.lang.Boolean) (checked)));
                }
            }
        }
    };
    private InverseBindingListener mboundView4androidCheckedAttrChanged = new InverseBindingListener() {
        // Same round trip for mboundView4 and newNear, observed in slot 3 with bit 0x8.
        @Override
        public void onChange() {
            // Inverse of newMessageSetViewModel.newNear.getValue()
            //         is newMessageSetViewModel.newNear.setValue((java.lang.Boolean) checked)
            boolean checked = mboundView4.isChecked();
            // localize variables for thread safety
            // newMessageSetViewModel.newNear
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> newMessageSetViewModelNewNear = null;
            // newMessageSetViewModel.newNear != null
            boolean newMessageSetViewModelNewNearJavaLangObjectNull = false;
            // newMessageSetViewModel
            com.melsatix.common.viewmodel.NewMessageSetViewModel newMessageSetViewModel = mNewMessageSetViewModel;
            // newMessageSetViewModel != null
            boolean newMessageSetViewModelJavaLangObjectNull = false;



            newMessageSetViewModelJavaLangObjectNull = (newMessageSetViewModel) != (null);
            if (newMessageSetViewModelJavaLangObjectNull) {




                newMessageSetViewModelNewNear = newMessageSetViewModel.getNewNear();

                newMessageSetViewModelNewNearJavaLangObjectNull = (newMessageSetViewModelNewNear) != (null);
                if (newMessageSetViewModelNewNearJavaLangObjectNull) {


                    newMessageSetViewModelNewNear.setValue(((java.lang.Boolean) (checked)));
                }
            }
        }
    };
    private InverseBindingListener sSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        // Same round trip for sSwitch, which comes from the base class, and newChat, observed in
        // slot 0 with bit 0x1.
        @Override
        public void onChange() {
            // Inverse of newMessageSetViewModel.newChat.getValue()
            //         is newMessageSetViewModel.newChat.setValue((java.lang.Boolean) checked)
            boolean checked = sSwitch.isChecked();
            // localize variables for thread safety
            // newMessageSetViewModel != null
            boolean newMessageSetViewModelJavaLangObjectNull = false;
            // newMessageSetViewModel.newChat != null
            boolean newMessageSetViewModelNewChatJavaLangObjectNull = false;
            // newMessageSetViewModel.newChat
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> newMessageSetViewModelNewChat = null;
            // newMessageSetViewModel
            com.melsatix.common.viewmodel.NewMessageSetViewModel newMessageSetViewModel = mNewMessageSetViewModel;



            newMessageSetViewModelJavaLangObjectNull = (newMessageSetViewModel) != (null);
            if (newMessageSetViewModelJavaLangObjectNull) {




                newMessageSetViewModelNewChat = newMessageSetViewModel.getNewChat();

                newMessageSetViewModelNewChatJavaLangObjectNull = (newMessageSetViewModelNewChat) != (null);
                if (newMessageSetViewModelNewChatJavaLangObjectNull) {


                    newMessageSetViewModelNewChat.setValue(((java.lang.Boolean) (checked)));
                }
            }
        }
    };

    // Fields
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the root into a 9-slot array: slot 0 is the root layout, 1 to 4 are the
     * tagged switches, and 5 to 8 are the text views looked up by id.
     */
    public ActivityNewMessageSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityNewMessageSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves observer slots 0 to 3, used by
        // updateLiveDataRegistration and onFieldChange. sSwitch and the four text views go to the
        // base class as its public fields.
        super(bindingComponent, root, 4
            , (SwitchCompat) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The layout tags that mapBindings used to find each bound view are cleared once the view
        // is captured.
        this.mboundView0.setTag(null);
        this.mboundView2 = (SwitchCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (SwitchCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (SwitchCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.sSwitch.setTag(null);
        // Stores this binding on the root view so that later lookups on that view return this
        // instance.
        setRootTag(root);
        // Sets 0x20, so the first executeBindings attaches the listeners and fills all four
        // switches.
        invalidateAll();
    }

    // Sync Methods
    /**
     * Used internally to invalidate flags. ALL flags must be set to invalidate
     * and all bindings.
     */
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x20 rather than OR-ing it replaces the initial -1. Because 0x20 is part
            // of every mask in executeBindings, one pass refreshes every switch and attaches the
            // listeners.
            mDirtyFlags =  (long) 0x20l ;
        }
        requestRebind();
    }
    /**
     * @return true if any flag is set or if any variables have changed.
     * Otherwise, false.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, for example between a LiveData change and the
            // next executeBindings.
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // Variable Setters
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the variable id for this view model. Any other id returns false and changes
        // nothing. A value of another type fails the cast with ClassCastException.
        if ( 36 == variableId) {
            setNewMessageSetViewModel((com.melsatix.common.viewmodel.NewMessageSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNewMessageSetViewModel(@Nullable com.melsatix.common.viewmodel.NewMessageSetViewModel NewMessageSetViewModel) {
        this.mNewMessageSetViewModel = NewMessageSetViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four per-switch masks, so setting a new view model, or null,
            // makes the next pass reread and re-observe every LiveData.
            mDirtyFlags |= (long) 0x10l ;
        }
        // Tells listeners on this binding that variable id 36 changed; requestRebind then
        // schedules executeBindings rather than running it at once.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    // Methods
    private boolean onChangeNewMessageSetViewModelNewChat(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NewMessageSetViewModelNewChat, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, sets a bit; any other id returns false
        // and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= (long) 0x1l ;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewMessageSetViewModelNewVisit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NewMessageSetViewModelNewVisit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= (long) 0x2l ;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewMessageSetViewModelNewSameCity(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NewMessageSetViewModelNewSameCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= (long) 0x4l ;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewMessageSetViewModelNewNear(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NewMessageSetViewModelNewNear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= (long) 0x8l ;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is newChat, 1 newVisit,
        // 2 newSameCity, 3 newNear. Unknown slots return false.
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



    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // newMessageSetViewModel.newVisit.getValue()
        java.lang.Boolean newMessageSetViewModelNewVisitGetValue = null;
        // newMessageSetViewModel.newVisit
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> newMessageSetViewModelNewVisit = null;
        // newMessageSetViewModel.newSameCity.getValue()
        java.lang.Boolean newMessageSetViewModelNewSameCityGetValue = null;
        // newMessageSetViewModel.newSameCity
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> newMessageSetViewModelNewSameCity = null;
        // newMessageSetViewModel
        com.melsatix.common.viewmodel.NewMessageSetViewModel newMessageSetViewModel = mNewMessageSetViewModel;
        // newMessageSetViewModel.newNear.getValue()
        java.lang.Boolean newMessageSetViewModelNewNearGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxNewMessageSetViewModelNewSameCityGetValue1 = false;
        // newMessageSetViewModel.newNear
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> newMessageSetViewModelNewNear = null;
        boolean newMessageSetViewModelNewChatGetValue1 = false;
        // newMessageSetViewModel != null
        boolean newMessageSetViewModelJavaLangObjectNull = false;
        // newMessageSetViewModel.newChat.getValue()
        java.lang.Boolean newMessageSetViewModelNewChatGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxNewMessageSetViewModelNewNearGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxNewMessageSetViewModelNewSameCityGetValue = false;
        // newMessageSetViewModel.newChat
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> newMessageSetViewModelNewChat = null;

        // 0x3f covers all six bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x3fl) != 0) {


            // Example: only newChat changes, giving flags 0x1. 0x1 & 0x31 is non-zero, so this
            // block runs, while 0x32, 0x34 and 0x38 each give zero, so only sSwitch is read and
            // set.
            if ((dirtyFlags & 0x31l) != 0) {
                    // read newMessageSetViewModel != null
                    newMessageSetViewModelJavaLangObjectNull = (newMessageSetViewModel) != (null);
                if (newMessageSetViewModelJavaLangObjectNull) {


                    // read newMessageSetViewModel.newChat
                    newMessageSetViewModelNewChat = newMessageSetViewModel.getNewChat();
                }

                // Registering slot 0 with the current LiveData moves the observer to it. Passing
                // null, when the view model is null, drops the old observer.
                updateLiveDataRegistration(0, newMessageSetViewModelNewChat);


                // A null LiveData or a null value leaves the Boolean null. safeUnbox turns that
                // into false, so the switch shows unchecked.
                if (newMessageSetViewModelNewChat != null) {
                    // read newMessageSetViewModel.newChat.getValue()
                    newMessageSetViewModelNewChatGetValue = newMessageSetViewModelNewChat.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(newMessageSetViewModel.newChat.getValue())
                newMessageSetViewModelNewChatGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(newMessageSetViewModelNewChatGetValue);
            }
            // Reads newVisit in slot 1 for mboundView2. Its unboxed value is kept in
            // androidxDatabindingViewDataBindingSafeUnboxNewMessageSetViewModelNewSameCityGetValue1,
            // which is the variable mboundView2 reads below.
            if ((dirtyFlags & 0x32l) != 0) {
                    // read newMessageSetViewModel != null
                    newMessageSetViewModelJavaLangObjectNull = (newMessageSetViewModel) != (null);
                if (newMessageSetViewModelJavaLangObjectNull) {


                    // read newMessageSetViewModel.newVisit
                    newMessageSetViewModelNewVisit = newMessageSetViewModel.getNewVisit();
                }

                updateLiveDataRegistration(1, newMessageSetViewModelNewVisit);


                if (newMessageSetViewModelNewVisit != null) {
                    // read newMessageSetViewModel.newVisit.getValue()
                    newMessageSetViewModelNewVisitGetValue = newMessageSetViewModelNewVisit.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(newMessageSetViewModel.newVisit.getValue())
                androidxDatabindingViewDataBindingSafeUnboxNewMessageSetViewModelNewSameCityGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(newMessageSetViewModelNewVisitGetValue);
            }
            // Reads newSameCity in slot 2 for mboundView3, under the same null handling as
            // newChat.
            if ((dirtyFlags & 0x34l) != 0) {
                    // read newMessageSetViewModel != null
                    newMessageSetViewModelJavaLangObjectNull = (newMessageSetViewModel) != (null);
                if (newMessageSetViewModelJavaLangObjectNull) {


                    // read newMessageSetViewModel.newSameCity
                    newMessageSetViewModelNewSameCity = newMessageSetViewModel.getNewSameCity();
                }

                updateLiveDataRegistration(2, newMessageSetViewModelNewSameCity);


                if (newMessageSetViewModelNewSameCity != null) {
                    // read newMessageSetViewModel.newSameCity.getValue()
                    newMessageSetViewModelNewSameCityGetValue = newMessageSetViewModelNewSameCity.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(newMessageSetViewModel.newSameCity.getValue())
                androidxDatabindingViewDataBindingSafeUnboxNewMessageSetViewModelNewSameCityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(newMessageSetViewModelNewSameCityGetValue);
            }
            // Reads newNear in slot 3 for mboundView4, under the same null handling as newChat.
            if ((dirtyFlags & 0x38l) != 0) {
                    // read newMessageSetViewModel != null
                    newMessageSetViewModelJavaLangObjectNull = (newMessageSetViewModel) != (null);
                if (newMessageSetViewModelJavaLangObjectNull) {


                    // read newMessageSetViewModel.newNear
                    newMessageSetViewModelNewNear = newMessageSetViewModel.getNewNear();
                }

                updateLiveDataRegistration(3, newMessageSetViewModelNewNear);


                if (newMessageSetViewModelNewNear != null) {
                    // read newMessageSetViewModel.newNear.getValue()
                    newMessageSetViewModelNewNearGetValue = newMessageSetViewModelNewNear.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(newMessageSetViewModel.newNear.getValue())
                androidxDatabindingViewDataBindingSafeUnboxNewMessageSetViewModelNewNearGetValue = androidx.databinding.ViewDataBinding.safeUnbox(newMessageSetViewModelNewNearGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32l) != 0) {

            // Updates the visit switch only when mask 0x32 matches, so a change to another
            // LiveData leaves it untouched.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxNewMessageSetViewModelNewSameCityGetValue1);
        }
        // Listeners are attached only on full invalidation and stay on the switches, so later
        // passes skip this step. Passing null as the plain OnCheckedChangeListener leaves the
        // inverse listener as the only callback.
        if ((dirtyFlags & 0x20l) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, (CompoundButton.OnCheckedChangeListener)null, mboundView2androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView3, (CompoundButton.OnCheckedChangeListener)null, mboundView3androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView4, (CompoundButton.OnCheckedChangeListener)null, mboundView4androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sSwitch, (CompoundButton.OnCheckedChangeListener)null, sSwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x34l) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxNewMessageSetViewModelNewSameCityGetValue);
        }
        if ((dirtyFlags & 0x38l) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxNewMessageSetViewModelNewNearGetValue);
        }
        if ((dirtyFlags & 0x31l) != 0) {

            // sSwitch takes the unboxed newChat value computed under mask 0x31.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sSwitch, newMessageSetViewModelNewChatGetValue1);
        }
    }
}

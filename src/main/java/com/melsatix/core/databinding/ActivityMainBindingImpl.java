/*
 * Implements the main screen's data binding: it watches four LiveData values of the main view
 * model plus a notification LiveData, and turns them into tab icons, a message badge, a
 * notification dot, dialog-related views and the included loading layout's data. Setters and
 * LiveData change callbacks only set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits, re-reads just the affected values, registers
 * observers on the LiveData it reads and pushes results to the views. Clicks on the four tab views
 * arrive in _internalCallbackOnClick and call the view model's onTabChange with an index from 0 to
 * 3.
 */
package com.melsatix.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;

/**
 * Implementing the Listener interface lets each click wrapper built in the constructor route its
 * click back here with its own source id.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements com.melsatix.core.generated.callback.OnClickListener.Listener {

    /**
     * The layout yields 18 binding slots; slot 0, the root, includes common_loading, and the
     * binding of that include takes slot 16.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag go here; the fragment container is
     * placed in slot 17.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"common_loading"},
            new int[] {16},
            new int[] {com.melsatix.core.R.layout.common_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melsatix.core.R.id.fgt_container_home, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The included loading layout's binding; this class passes it the lifecycle owner,
     * invalidation, pending-binding checks and execution, so it must not be driven separately.
     */
    @NonNull
    private final com.melsatix.core.databinding.CommonLoadingBinding mboundView01;
    /**
     * Badge for new messages: receives a background, a text and a show flag from the newMessage
     * section of executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Dot shown only when there are notifications but no new messages, as computed under mask
     * 0x65.
     */
    @NonNull
    private final android.view.View mboundView13;
    /**
     * Tied to showDialog together with flBg, space and vBg.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Click wrappers built once in the constructor: mCallback5 to mCallback8 carry source ids 1 to
     * 4 and are attached to vTabSee, vTabFind, vTabChat and vTabMine, which map to tab indexes 0,
     * 1, 2 and 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    // Number of fields in this binding.
    private static final int NUMBER_OF_LOCAL_FIELDS = 5;

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills an array of 18 slots, using sIncludes for the
     * loading include and sViewsWithIds for the fragment container.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The cast order must match the superclass constructor's parameter order, for example slot 9
     * becomes ivAdd and slot 11 becomes ivChat; a mismatch would throw ClassCastException or bind
     * the wrong view.
     */
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, NUMBER_OF_LOCAL_FIELDS
            , (androidx.fragment.app.FragmentContainerView) bindings[17]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Space) bindings[4]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[5]
            );
        // Clears the binding tags that mapBindings matched, so these views no longer carry layout
        // markers.
        this.flBg.setTag(null);
        this.ivAdd.setTag(null);
        this.ivChat.setTag(null);
        this.ivFind.setTag(null);
        this.ivMine.setTag(null);
        this.ivSee.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.melsatix.core.databinding.CommonLoadingBinding) bindings[16];
        // Links the included loading binding to this one as its container.
        setContainedBinding(this.mboundView01);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.space.setTag(null);
        this.vBg.setTag(null);
        this.vTabChat.setTag(null);
        this.vTabFind.setTag(null);
        this.vTabMine.setTag(null);
        this.vTabSee.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.melsatix.core.generated.callback.OnClickListener(this, 2);
        // Each wrapper keeps this binding and its id; the id is what _internalCallbackOnClick
        // switches on.
        mCallback5 = new com.melsatix.core.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.melsatix.core.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.melsatix.core.generated.callback.OnClickListener(this, 3);
        // Runs last, after every field is set, so the first executeBindings sees bit 0x40 and
        // applies every value and attaches the click listeners.
        invalidateAll();
    }

    /**
     * Marks everything for rebinding and also invalidates the included binding, so both refresh on
     * the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit; every section mask in executeBindings contains it,
                // and the click listeners are attached only when it is set.
                mDirtyFlags = 0x40L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any dirty bit is set here or if the included binding has its own
        // pending bindings.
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
        // 30 and 37 are the same property ids the two setters pass to notifyPropertyChanged; any
        // other id returns false and changes nothing.
        if (30 == variableId) {
            setMainViewModel((com.melsatix.core.viewmodel.MainViewModel) variable);
        }
        else if (37 == variableId) {
            setNewNotificationLiveData((com.melsatix.core.viewmodel.NewNotificationLiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.melsatix.core.viewmodel.MainViewModel MainViewModel) {
        // Sets bit 0x20, which is in every section mask, so the next pass re-reads all four
        // view-model LiveData values. Observers move to the new model's LiveData only then, not
        // here. With a null model every getter result stays null and all four registrations are
        // dropped.
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setNewNotificationLiveData(@Nullable com.melsatix.core.viewmodel.NewNotificationLiveData NewNotificationLiveData) {
        // Registers the LiveData as local field 2 right away, so its changes reach onFieldChange
        // case 2; passing null drops any earlier registration.
        updateLiveDataRegistration(2, NewNotificationLiveData);
        this.mNewNotificationLiveData = NewNotificationLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the included binding the same lifecycle owner, so LiveData observed inside the
        // loading layout follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field slots: 0 newMessage, 1 tabIndex, 2 the notification LiveData, 3 loading, 4
        // showDialog, matching the updateLiveDataRegistration calls; each handler sets the
        // matching dirty bit 0x1, 0x2, 0x4, 0x8 or 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelNewMessage((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeMainViewModelTabIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeNewNotificationLiveData((com.melsatix.core.viewmodel.NewNotificationLiveData) object, fieldId);
            case 3 :
                return onChangeMainViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeMainViewModelShowDialog((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModelNewMessage(androidx.lifecycle.LiveData<java.lang.Integer> MainViewModelNewMessage, int fieldId) {
        // A LiveData change is reported with BR._all; returning true makes the base class schedule
        // a rebind, while any other field id is ignored.
        if (fieldId == com.melsatix.core.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelTabIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> MainViewModelTabIndex, int fieldId) {
        if (fieldId == com.melsatix.core.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewNotificationLiveData(com.melsatix.core.viewmodel.NewNotificationLiveData NewNotificationLiveData, int fieldId) {
        if (fieldId == com.melsatix.core.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelLoading, int fieldId) {
        if (fieldId == com.melsatix.core.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelShowDialog(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelShowDialog, int fieldId) {
        if (fieldId == com.melsatix.core.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit layout: 0x1 to 0x10 are the five observed fields, 0x20 the view model variable and 0x40
     * full refresh. Higher bits record branch outcomes for later sections: 0x80/0x100 newMessage
     * above 99, 0x800/0x1000 above 9, 0x200/0x400 notifications above 0, 0x2000/0x4000 tab 0,
     * 0x20000/0x40000 tab 1, 0x200000/0x400000 tab 2, 0x8000/0x10000 tab 3, 0x80000/0x100000
     * showDialog.
     */
    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatix.core.viewmodel.MainViewModel mainViewModel = mMainViewModel;
        com.melsatix.core.viewmodel.NewNotificationLiveData newNotificationLiveData = mNewNotificationLiveData;
        androidx.lifecycle.LiveData<java.lang.Integer> mainViewModelNewMessage = null;
        java.lang.Integer mainViewModelNewMessageGetValue = null;
        int safeUnboxMainViewModelNewMessageGetValueInt0 = 0;
        boolean safeUnboxMainViewModelNewMessageGetValueInt0CompareInt0 = false;
        boolean notSafeUnboxMainViewModelNewMessageGetValueInt0CompareInt0 = false;
        boolean javaLangIntegerMainViewModelNewMessageGetValueInt90CompareInt01 = false;
        boolean javaLangIntegerMainViewModelNewMessageGetValueInt90CompareInt0 = false;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableMainViewModelNewMessageGetValueInt90CompareInt0Int0Int1Int03Int04 = null;
        java.lang.String javaLangStringValueOfJavaLangIntegerMainViewModelNewMessageGetValueInt01JavaLangStringNinetyNinePlus = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> mainViewModelTabIndex = null;
        java.lang.Integer mainViewModelTabIndexGetValue = null;
        int safeUnboxMainViewModelTabIndexGetValueInt1 = 0;
        boolean safeUnboxMainViewModelTabIndexGetValueInt1CompareInt0 = false;
        boolean safeUnboxMainViewModelTabIndexGetValueInt3 = false;
        boolean safeUnboxMainViewModelTabIndexGetValueInt2 = false;
        boolean mainViewModelTabIndexGetValueInt2CompareInt0 = false;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableMainViewModelTabIndexGetValueInt1CompareInt0Int0Int1Int015 = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableIvChatGetContextSafeUnboxMainViewModelTabIndexGetValueInt1CompareInt09Int010 = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableIvFindGetContextSafeUnboxMainViewModelTabIndexGetValueInt2CompareInt07Int08 = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableIvSeeGetContextMainViewModelTabIndexGetValueInt3GetValueInt032Int033 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mainViewModelLoading = null;
        java.lang.Boolean mainViewModelLoadingGetValue = null;
        java.lang.Boolean mainViewModelLoadingGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mainViewModelShowDialog = null;
        java.lang.Boolean mainViewModelShowDialogGetValue = null;
        boolean safeUnboxMainViewModelShowDialogGetValue = false;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableIvAddGetContextSafeUnboxMainViewModelShowDialogGetValueInt05Int06 = null;
        int safeUnboxNewNotificationLiveDataGetValueInt0 = 0;
        boolean newNotificationLiveDataGetValueIntGreaterThan0 = false;
        boolean newNotificationLiveDataGetValueIntGreaterThan0CompareLong0 = false;

        // 0x7b covers the view model sections and leaves out 0x4, because the notification value
        // is read in its own section below.
        if ((dirtyFlags & 0x7bL) != 0) {


            // Runs when newMessage changed or the model was replaced; registering on every run
            // keeps the observer on whichever LiveData the current model returns.
            if ((dirtyFlags & 0x61L) != 0) {
                    // read mainViewModel.newMessage
                    mainViewModelNewMessage = null;
                if (mainViewModel != null) {
                    // read mainViewModel.newMessage
                    mainViewModelNewMessage = mainViewModel.getNewMessage();
                }
                updateLiveDataRegistration(0, mainViewModelNewMessage);
                if (mainViewModelNewMessage != null) {
                    // read mainViewModel.newMessage.getValue()
                    mainViewModelNewMessageGetValue = mainViewModelNewMessage.getValue();
                }
                // read ViewDataBinding.safeUnbox(mainViewModel.newMessage.getValue())
                safeUnboxMainViewModelNewMessageGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(mainViewModelNewMessageGetValue);
                // read safeUnboxMainViewModelNewMessageGetValue > 9
                javaLangIntegerMainViewModelNewMessageGetValueInt90CompareInt01 = (safeUnboxMainViewModelNewMessageGetValueInt0) > (9);
                // read safeUnboxMainViewModelNewMessageGetValue > 0
                safeUnboxMainViewModelNewMessageGetValueInt0CompareInt0 = (safeUnboxMainViewModelNewMessageGetValueInt0) > (0);
                // read safeUnboxMainViewModelNewMessageGetValue > 99
                javaLangIntegerMainViewModelNewMessageGetValueInt90CompareInt0 = (safeUnboxMainViewModelNewMessageGetValueInt0) > (99);
                // Records the above-9 and above-99 outcomes as bits for the later text section.
                // For example 150 sets 0x1000 and 0x100, giving dot_bg_99 and "99+"; 5 sets 0x800
                // and 0x80, giving dot_bg and "5"; a null value unboxes to 0 and the badge is not
                // shown.
                if((dirtyFlags & 0x61L) != 0) {
                    if(javaLangIntegerMainViewModelNewMessageGetValueInt90CompareInt01) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x61L) != 0) {
                    if(javaLangIntegerMainViewModelNewMessageGetValueInt90CompareInt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read (safeUnboxMainViewModelNewMessageGetValue > 9) ? @drawable/dot_bg_99 : @drawable/dot_bg
                androidxAppcompatContentResResourcesGetDrawableMainViewModelNewMessageGetValueInt90CompareInt0Int0Int1Int03Int04 = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView12.getContext(), javaLangIntegerMainViewModelNewMessageGetValueInt90CompareInt01 ? R.drawable.dot_bg_99 : R.drawable.dot_bg);
            }

            // safeUnbox turns a null tabIndex into 0, so with no value the see tab is drawn as
            // selected.
            if ((dirtyFlags & 0x62L) != 0) {
                // read mainViewModel.tabIndex
                    mainViewModelTabIndex = null;
                if (mainViewModel != null) {
                    // read mainViewModel.tabIndex
                    mainViewModelTabIndex = mainViewModel.getTabIndex();
                }
                updateLiveDataRegistration(1, mainViewModelTabIndex);
                if (mainViewModelTabIndex != null) {
                    // read mainViewModel.tabIndex.getValue()
                    mainViewModelTabIndexGetValue = mainViewModelTabIndex.getValue();
                }
                // read ViewDataBinding.safeUnbox(mainViewModel.tabIndex.getValue())
                safeUnboxMainViewModelTabIndexGetValueInt1 = androidx.databinding.ViewDataBinding.safeUnbox(mainViewModelTabIndexGetValue);
                // read safeUnboxMainViewModelTabIndexGetValue == 3
                safeUnboxMainViewModelTabIndexGetValueInt1CompareInt0 = (safeUnboxMainViewModelTabIndexGetValueInt1) == (3);
                // read safeUnboxMainViewModelTabIndexGetValue == 2
                safeUnboxMainViewModelTabIndexGetValueInt3 = (safeUnboxMainViewModelTabIndexGetValueInt1) == (2);
                // read safeUnboxMainViewModelTabIndexGetValue == 1
                safeUnboxMainViewModelTabIndexGetValueInt2 = (safeUnboxMainViewModelTabIndexGetValueInt1) == (1);
                // read safeUnboxMainViewModelTabIndexGetValue == 0
                mainViewModelTabIndexGetValueInt2CompareInt0 = (safeUnboxMainViewModelTabIndexGetValueInt1) == (0);
                // Exactly one of each bit pair is set per tab test; for example tabIndex 2 sets
                // 0x400000 and the other three "not" bits, so only ivChat gets its select
                // drawable.
                if((dirtyFlags & 0x62L) != 0) {
                    if(safeUnboxMainViewModelTabIndexGetValueInt1CompareInt0) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(safeUnboxMainViewModelTabIndexGetValueInt3) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(safeUnboxMainViewModelTabIndexGetValueInt2) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(mainViewModelTabIndexGetValueInt2CompareInt0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read safeUnboxMainViewModelTabIndexGetValue == 3 ? @drawable/tab_mine_select : @drawable/tab_mine_normal
                androidxAppcompatContentResResourcesGetDrawableMainViewModelTabIndexGetValueInt1CompareInt0Int0Int1Int015 = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivMine.getContext(), safeUnboxMainViewModelTabIndexGetValueInt1CompareInt0 ? R.drawable.tab_mine_select : R.drawable.tab_mine_normal);
                // read safeUnboxMainViewModelTabIndexGetValue == 2 ? @drawable/tab_chat_select : @drawable/tab_chat_normal
                androidxAppcompatContentResResourcesGetDrawableIvChatGetContextSafeUnboxMainViewModelTabIndexGetValueInt1CompareInt09Int010 = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivChat.getContext(), safeUnboxMainViewModelTabIndexGetValueInt3 ? R.drawable.tab_chat_select : R.drawable.tab_chat_normal);
                // read safeUnboxMainViewModelTabIndexGetValue == 1 ? @drawable/tab_find_select : @drawable/tab_find_normal
                androidxAppcompatContentResResourcesGetDrawableIvFindGetContextSafeUnboxMainViewModelTabIndexGetValueInt2CompareInt07Int08 = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivFind.getContext(), safeUnboxMainViewModelTabIndexGetValueInt2 ? R.drawable.tab_find_select : R.drawable.tab_find_normal);
                // read safeUnboxMainViewModelTabIndexGetValue == 0 ? @drawable/tab_see_select : @drawable/tab_see_normal
                androidxAppcompatContentResResourcesGetDrawableIvSeeGetContextMainViewModelTabIndexGetValueInt3GetValueInt032Int033 = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSee.getContext(), mainViewModelTabIndexGetValueInt2CompareInt0 ? R.drawable.tab_see_select : R.drawable.tab_see_normal);
            }

            // The raw Boolean is kept as-is, null included, and handed unchanged to the loading
            // binding's setData.
            if ((dirtyFlags & 0x68L) != 0) {
                // read mainViewModel.loading
                    mainViewModelLoading = null;
                if (mainViewModel != null) {
                    // read mainViewModel.loading
                    mainViewModelLoading = mainViewModel.getLoading();
                }
                updateLiveDataRegistration(3, mainViewModelLoading);
                if (mainViewModelLoading != null) {
                    // read mainViewModel.loading.getValue()
                    mainViewModelLoadingGetValue = mainViewModelLoading.getValue();
                }
            }

            // A null showDialog unboxes to false, giving float_open on ivAdd and false to every
            // dialog-related show call.
            if ((dirtyFlags & 0x70L) != 0) {
                // read mainViewModel.showDialog
                    mainViewModelShowDialog = null;
                    // read mainViewModel.showDialog.getValue()
                    mainViewModelShowDialogGetValue = null;
                if (mainViewModel != null) {
                    // read mainViewModel.showDialog
                    mainViewModelShowDialog = mainViewModel.getShowDialog();
                }
                updateLiveDataRegistration(4, mainViewModelShowDialog);
                if (mainViewModelShowDialog != null) {
                    // read mainViewModel.showDialog.getValue()
                    mainViewModelShowDialogGetValue = mainViewModelShowDialog.getValue();
                }
                // read ViewDataBinding.safeUnbox(mainViewModel.showDialog.getValue())
                safeUnboxMainViewModelShowDialogGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mainViewModelShowDialogGetValue);
                if((dirtyFlags & 0x70L) != 0) {
                    if(safeUnboxMainViewModelShowDialogGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // read ViewDataBinding.safeUnbox(mainViewModel.showDialog.getValue()) ? @drawable/tab_close : @drawable/float_open
                androidxAppcompatContentResResourcesGetDrawableIvAddGetContextSafeUnboxMainViewModelShowDialogGetValueInt05Int06 = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAdd.getContext(), safeUnboxMainViewModelShowDialogGetValue ? R.drawable.tab_close : R.drawable.float_open);
            }
        }

        // Mask 0x65 includes 0x1 because the notification dot also depends on newMessage; a
        // missing LiveData or value counts as 0 notifications.
        if ((dirtyFlags & 0x65L) != 0) {
            // read ViewDataBinding.safeUnbox(newNotificationLiveData.getValue())
            safeUnboxNewNotificationLiveDataGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(newNotificationLiveData != null ? newNotificationLiveData.getValue() : null);
            // read ViewDataBinding.safeUnbox(newNotificationLiveData.getValue()) > 0
            newNotificationLiveDataGetValueIntGreaterThan0 = (safeUnboxNewNotificationLiveDataGetValueInt0) > (0);
            if((dirtyFlags & 0x65L) != 0) {
                if(newNotificationLiveDataGetValueIntGreaterThan0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        // Runs when notifications exceed 0 (the dot needs newMessage) or newMessage is at most 99
        // (the badge needs its text). newMessage is re-read here because the 0x61 section does not
        // run when only the notification value changed.
        if ((dirtyFlags & 0x480L) != 0) {

                if (mainViewModel != null) {
                    // read mainViewModel.newMessage
                    mainViewModelNewMessage = mainViewModel.getNewMessage();
                }
                updateLiveDataRegistration(0, mainViewModelNewMessage);
                if (mainViewModelNewMessage != null) {
                    // read mainViewModel.newMessage.getValue()
                    mainViewModelNewMessageGetValue = mainViewModelNewMessage.getValue();
                }
            // Only computed when notifications are above 0, since the dot result is false
            // otherwise and never needs it.
            if ((dirtyFlags & 0x400L) != 0) {
                // read safeUnboxMainViewModelNewMessageGetValue > 0
                safeUnboxMainViewModelNewMessageGetValueInt0CompareInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(mainViewModelNewMessageGetValue)) > (0);
                // read !(safeUnboxMainViewModelNewMessageGetValue > 0)
                notSafeUnboxMainViewModelNewMessageGetValueInt0CompareInt0 = !safeUnboxMainViewModelNewMessageGetValueInt0CompareInt0;
            }
            // A null value skips toString, so the badge text stays null.
            if ((dirtyFlags & 0x80L) != 0 && mainViewModelNewMessageGetValue != null) {
                // read mainViewModel.newMessage.getValue().toString()
                javaLangStringValueOfJavaLangIntegerMainViewModelNewMessageGetValueInt01JavaLangStringNinetyNinePlus = mainViewModelNewMessageGetValue.toString();
            }
        }
        // Above 99 the count is replaced by "99+", overriding the digits; the else branch only
        // clears a value that is used nowhere, because setText runs only under 0x61.
        if ((dirtyFlags & 0x61L) != 0) {
            // more than 99 new messages are shown as "99+"
            if (javaLangIntegerMainViewModelNewMessageGetValueInt90CompareInt0) {
                javaLangStringValueOfJavaLangIntegerMainViewModelNewMessageGetValueInt01JavaLangStringNinetyNinePlus = "99+";
            }
        }
        else {
            javaLangStringValueOfJavaLangIntegerMainViewModelNewMessageGetValueInt01JavaLangStringNinetyNinePlus = null;
        }
        // The dot is shown only with notifications and no new messages: 3 notifications and 0
        // messages give true, 3 and 2 give false, 0 notifications give false without consulting
        // newMessage.
        if ((dirtyFlags & 0x65L) != 0) {
            // read ViewDataBinding.safeUnbox(newNotificationLiveData.getValue()) > 0 ? !(safeUnboxMainViewModelNewMessageGetValue > 0) : false
            newNotificationLiveDataGetValueIntGreaterThan0CompareLong0 = newNotificationLiveDataGetValueIntGreaterThan0 ? notSafeUnboxMainViewModelNewMessageGetValueInt0CompareInt0 : false;
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // read mainViewModel.loading.getValue()
            mainViewModelLoadingGetValue1 = mainViewModelLoadingGetValue;
        }
        // batch finished

        if ((dirtyFlags & 0x61L) != 0) {

            // Applies the background, text and show flag computed for the badge in the sections
            // above.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView12, androidxAppcompatContentResResourcesGetDrawableMainViewModelNewMessageGetValueInt90CompareInt0Int0Int1Int03Int04);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, javaLangStringValueOfJavaLangIntegerMainViewModelNewMessageGetValueInt01JavaLangStringNinetyNinePlus);
            com.melsatix.core.utilities.BindingAdapter.show(this.mboundView12, safeUnboxMainViewModelNewMessageGetValueInt0CompareInt0);
        }
        // All four dialog-related views take the same unboxed showDialog flag, and ivAdd swaps
        // between tab_close and float_open with it.
        if ((dirtyFlags & 0x70L) != 0) {

            com.melsatix.core.utilities.BindingAdapter.show(this.flBg, safeUnboxMainViewModelShowDialogGetValue );
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivAdd, androidxAppcompatContentResResourcesGetDrawableIvAddGetContextSafeUnboxMainViewModelShowDialogGetValueInt05Int06);
            com.melsatix.core.utilities.BindingAdapter.show(this.mboundView3, safeUnboxMainViewModelShowDialogGetValue );
            com.melsatix.core.utilities.BindingAdapter.show(this.space, safeUnboxMainViewModelShowDialogGetValue );
            com.melsatix.core.utilities.BindingAdapter.show(this.vBg, safeUnboxMainViewModelShowDialogGetValue );
        }
        // All four tab icons are reset together, so a tab change deselects the old icon in the
        // same pass that selects the new one.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivChat, androidxAppcompatContentResResourcesGetDrawableIvChatGetContextSafeUnboxMainViewModelTabIndexGetValueInt1CompareInt09Int010);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivFind, androidxAppcompatContentResResourcesGetDrawableIvFindGetContextSafeUnboxMainViewModelTabIndexGetValueInt2CompareInt07Int08);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivMine, androidxAppcompatContentResResourcesGetDrawableMainViewModelTabIndexGetValueInt1CompareInt0Int0Int1Int015);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSee, androidxAppcompatContentResResourcesGetDrawableIvSeeGetContextMainViewModelTabIndexGetValueInt3GetValueInt032Int033);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Passes the loading value, possibly null, into the included layout's binding
            // variable.
            this.mboundView01.setData(mainViewModelLoadingGetValue1);
        }
        if ((dirtyFlags & 0x65L) != 0) {

            com.melsatix.core.utilities.BindingAdapter.show(this.mboundView13, newNotificationLiveDataGetValueIntGreaterThan0CompareLong0);
        }
        // Listeners are attached only on a full refresh, since the callbacks are fixed at
        // construction and never change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.vTabChat.setOnClickListener(mCallback7);
            this.vTabFind.setOnClickListener(mCallback6);
            this.vTabMine.setOnClickListener(mCallback8);
            this.vTabSee.setOnClickListener(mCallback5);
        }
        // Runs the included binding's pending work after this binding has set its data.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the click wrappers built in the constructor: 1 see, 2 find, 3 chat,
        // 4 mine.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // mainViewModel
                com.melsatix.core.viewmodel.MainViewModel mainViewModel = mMainViewModel;
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;



                // The field is copied to a local first, so a concurrent setMainViewModel(null)
                // between the check and the call cannot cause a NullPointerException; with no
                // model the click does nothing.
                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {




                    // vTabSee selects tab 0, the same index that draws tab_see_select.
                    mainViewModel.onTabChange(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mainViewModel
                com.melsatix.core.viewmodel.MainViewModel mainViewModel = mMainViewModel;
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;



                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {




                    // vTabFind selects tab 1.
                    mainViewModel.onTabChange(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // mainViewModel
                com.melsatix.core.viewmodel.MainViewModel mainViewModel = mMainViewModel;
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;



                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {




                    // vTabChat selects tab 2.
                    mainViewModel.onTabChange(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // mainViewModel
                com.melsatix.core.viewmodel.MainViewModel mainViewModel = mMainViewModel;
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;



                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {




                    // vTabMine selects tab 3.
                    mainViewModel.onTabChange(3);
                }
                break;
            }
        }
    }
}

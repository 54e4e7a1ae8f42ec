/*
 * Binds an invitation-creation screen to a OneInvViewModel. The view model's six LiveData fields
 * (icon resource, pay type, content, time, location name and loading) and four click handlers are
 * pushed into the views, and the included loading layout is driven from the loading flag. Pending
 * work is tracked as bits in mDirtyFlags: each LiveData change arrives through onFieldChange and
 * sets one bit, setOneInvViewModel sets 0x40, and invalidateAll sets 0x100. executeBindings then
 * takes a snapshot of those bits and refreshes only the views whose masks match. The constructor
 * ends with invalidateAll, so the first pass fills every view.
 */
package com.melsatix.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatix.core.R;

/**
 * Holds the views that ActivityOneInvCreateBinding does not expose, plus cached listener objects.
 * Every view reference comes from one mapBindings array of 26 slots, indexed the way the static
 * tables and the constructor below expect.
 */
public class ActivityOneInvCreateBindingImpl extends ActivityOneInvCreateBinding  {

    /**
     * Describes the one included layout: the common_loading layout placed under the root view
     * (slot 0) has its binding stored in slot 11 of the bindings array, which the constructor then
     * reads as mboundView01.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no expressions to their slots (10 and 12 to 25) so mapBindings can
     * place them; the constructor passes most of these to the base class as plain view references.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"common_loading"},
            new int[] {11},
            new int[] {R.layout.common_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.ViewIds.commonToolbar, 10);
        sViewsWithIds.put(R.ViewIds.tvContentLabel, 12);
        sViewsWithIds.put(R.ViewIds.imageView2, 13);
        sViewsWithIds.put(R.ViewIds.iv2, 14);
        sViewsWithIds.put(R.ViewIds.tvTimeLabel, 15);
        sViewsWithIds.put(R.ViewIds.ivRight2, 16);
        sViewsWithIds.put(R.ViewIds.vLocation, 17);
        sViewsWithIds.put(R.ViewIds.iv3, 18);
        sViewsWithIds.put(R.ViewIds.tvLocationLabel, 19);
        sViewsWithIds.put(R.ViewIds.ivRight3, 20);
        sViewsWithIds.put(R.ViewIds.iv4, 21);
        sViewsWithIds.put(R.ViewIds.tvMoneyLabel, 22);
        sViewsWithIds.put(R.ViewIds.ivRight4, 23);
        sViewsWithIds.put(R.ViewIds.tv_des_bottom, 24);
        sViewsWithIds.put(R.ViewIds.tv_get_more_info, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Child binding for the included loading layout; its invalidation, pending-binding check,
     * lifecycle owner and execution are all forwarded from this class.
     */
    @NonNull
    private final com.melsatix.core.databinding.CommonLoadingBinding mboundView01;
    /**
     * Shows the content LiveData text (slot 3).
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows the time text or its empty-value text, with a color that depends on emptiness (slot
     * 5).
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shows the location name or its empty-value text, colored the same way as the time (slot 6).
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Shows the pay type or the default hint, colored by emptiness (slot 8).
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Publish button: its text comes from publishStr() and its click goes to publish (slot 9).
     */
    @NonNull
    private final android.widget.Button mboundView9;
    // listeners
    private OnClickListenerImpl2 mOneInvViewModelPublishAndroidViewViewOnClickListener;
    /**
     * Listener objects are created on the first bind with a non-null view model and then reused;
     * each later rebind only swaps the view model they forward to.
     */
    private OnClickListenerImpl3 mOneInvViewModelShowTypeSelectAndroidViewViewOnClickListener;
    private OnClickListenerImpl mOneInvViewModelShowPayTypeSelectAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mOneInvViewModelShowTimeSelectAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the layout's views into a 26-slot array through mapBindings using the two static
     * tables, then hands that array to the private constructor.
     */
    public ActivityOneInvCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes the base-class views in that constructor's
     * parameter order, with 6 as the local field count, matching the six LiveData ids handled in
     * onFieldChange.
     */
    private ActivityOneInvCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[4]
            );
        // Views that carry expressions have their tags cleared once they are mapped; the root
        // instead receives this binding through setRootTag.
        this.ivTypeIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.melsatix.core.databinding.CommonLoadingBinding) bindings[11];
        // Registers the included binding as a child of this one, so its state is tied to this
        // binding.
        setContainedBinding(this.mboundView01);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.vContent.setTag(null);
        this.vMoney.setTag(null);
        this.vTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so every view is filled before the
        // screen is used.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x100 instead of OR-ing it in, because 0x100 is part of every mask
     * executeBindings tests and so already forces every branch. The included binding is
     * invalidated as well, then a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when any of this binding's dirty bits remain or when the included loading
     * binding has pending work of its own; returns false only when both are clean.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Dispatches a variable by its numeric id to the matching setter. It returns false for any
     * other id, so the caller can tell that the variable does not belong to this layout. A value
     * of the wrong type for id 39 or id 2 fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 39: oneInvViewModel, 2: commonInfo
        if (39 == variableId) {
            setOneInvViewModel((com.melsatix.core.viewmodel.OneInvViewModel) variable);
        }
        else if (2 == variableId) {
            setCommonInfo((com.melsatix.core.data.CommonInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model, sets bit 0x40, notifies observers of property 39 and requests a
     * rebind. Because every mask in executeBindings includes 0x40, the next pass re-reads all six
     * LiveData fields from the new model and moves the observers onto them. A null model leaves
     * every LiveData reference null, so those registrations are dropped.
     */
    @Override
    public void setOneInvViewModel(@Nullable com.melsatix.core.viewmodel.OneInvViewModel OneInvViewModel) {
        this.mOneInvViewModel = OneInvViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setCommonInfo(@Nullable com.melsatix.core.data.CommonInfo commonInfo) {
        this.mCommonInfo = commonInfo;
    }

    /**
     * Forwards the same lifecycle owner to the included binding, so both bindings observe their
     * LiveData against one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from a registered LiveData to its handler by local field id. The ids match
     * those passed to updateLiveDataRegistration in executeBindings: 0 icon, 1 pay type, 2
     * content, 3 time, 4 location and 5 loading. Unknown ids return false. A true result makes the
     * base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOneInvViewModelIconRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeOneInvViewModelPayType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeOneInvViewModelContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeOneInvViewModelTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeOneInvViewModelLocationName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeOneInvViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 for an icon change. Only fieldId 0 counts; any other id returns false and
     * leaves the flags untouched. The five handlers below follow the same pattern with bits 0x2,
     * 0x4, 0x8, 0x10 and 0x20.
     */
    private boolean onChangeOneInvViewModelIconRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> OneInvViewModelIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 matches only the 0x142 mask, so a pay type change refreshes just the pay type text
     * and color.
     */
    private boolean onChangeOneInvViewModelPayType(androidx.lifecycle.MutableLiveData<java.lang.String> OneInvViewModelPayType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 matches only the 0x144 mask and refreshes the content text.
     */
    private boolean onChangeOneInvViewModelContent(androidx.lifecycle.MutableLiveData<java.lang.String> OneInvViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 matches only the 0x148 mask and refreshes the time text and color.
     */
    private boolean onChangeOneInvViewModelTime(androidx.lifecycle.MutableLiveData<java.lang.String> OneInvViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 matches only the 0x150 mask and refreshes the location text and color.
     */
    private boolean onChangeOneInvViewModelLocationName(androidx.lifecycle.MutableLiveData<java.lang.String> OneInvViewModelLocationName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 matches only the 0x160 mask and re-applies the loading flag to the included layout.
     */
    private boolean onChangeOneInvViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> OneInvViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes every value first and applies them to the views afterwards; each step is guarded by
     * a mask of the bits that can change its result.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the shared flags under the lock. A change that arrives while the views
        // are being updated then sets fresh bits and triggers another pass, instead of being wiped
        // by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxOneInvViewModelLoading = false;
        android.view.View.OnClickListener OneInvViewModelPublishAndroidViewViewOnClickListener = null;
        int androidxDatabindingViewDataBindingSafeUnboxOneInvViewModelIconRes = 0;
        android.view.View.OnClickListener OneInvViewModelShowTypeSelectAndroidViewViewOnClickListener = null;
        // The model is read once into a local, so this whole pass works against a single model
        // even if setOneInvViewModel runs meanwhile.
        com.melsatix.core.viewmodel.OneInvViewModel oneInvViewModel = mOneInvViewModel;
        int timeColor = 0;
        int locationNameColor = 0;
        int oneInvViewModelPayTypeNotEmptyColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> oneInvViewModelPayType = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> oneInvViewModelIconRes = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> oneInvViewModelLocationName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> oneInvViewModelContent = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> oneInvViewModelTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> oneInvViewModelLoading = null;
        java.lang.String publishStr = null;
        java.lang.String oneInvViewModelPayType1 = null;
        java.lang.String oneInvViewModelTime1 = null;
        java.lang.String oneInvViewModelLocationName1 = null;
        OnClickListenerImpl oneInvViewModelShowPayTypeSelectAndroidViewViewOnClickListenerJavaLangObjectNullS = null;
        OnClickListenerImpl1 oneInvViewModelShowTimeSelectAndroidViewViewOnClickListenerJavaLangObjectNullS = null;
        java.lang.Integer oneInvViewModelIconResGetValue = null;
        java.lang.String oneInvViewModelPayTypeGetValue = null;
        java.lang.String oneInvViewModelContentGetValue = null;
        java.lang.String oneInvViewModelTimeGetValue = null;
        java.lang.String oneInvViewModelLocationNameGetValue = null;
        java.lang.Boolean oneInvViewModelLoadingGetValue = null;
        boolean oneInvViewModelIsPayTypeEmpty = false;
        boolean OneInvViewModelPayTypeJavaLangObjectNullS = false;
        boolean oneInvViewModelIsTimeEmpty = false;
        boolean OneInvViewModelTimeJavaLangObjectNullS = false;
        boolean oneInvViewModelIsLocationNameEmpty = false;
        boolean OneInvViewModelLocationNameJavaLangObjectNullS = false;

        // 0x17f covers bits 0x1 to 0x40 plus 0x100; if none of them is set, only the included
        // binding is executed at the end. Example: a pay type change alone gives dirtyFlags 0x2,
        // which passes here and at 0x142 but fails 0x141, 0x140, 0x144, 0x148, 0x150 and 0x160, so
        // only the pay type text and color are recomputed.
        if ((dirtyFlags & 0x17fL) != 0) {
                // Runs on an icon change, a new view model or a full invalidation.
                if ((dirtyFlags & 0x141L) != 0) {
                        if (oneInvViewModel != null) {
                            // read oneInvViewModel.iconRes
                            oneInvViewModelIconRes = oneInvViewModel.getIconRes();
                        }
                        // Moves the observer for local field 0 onto the current icon LiveData, or
                        // drops it when that is null, so later icon changes come back through
                        // onFieldChange with id 0.
                        updateLiveDataRegistration(0, oneInvViewModelIconRes);

                        // safeUnbox turns a null Integer into 0, so a missing model or value
                        // passes 0 to setSrc.
                        if (oneInvViewModelIconRes != null) {
                            // read oneInvViewModel.iconRes.getValue()
                            oneInvViewModelIconResGetValue = oneInvViewModelIconRes.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(oneInvViewModel.iconRes.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxOneInvViewModelIconRes = androidx.databinding.ViewDataBinding.safeUnbox(oneInvViewModelIconResGetValue);
                }
                // The listeners and the publish text depend only on which model is bound, so they
                // are recomputed for bits 0x40 and 0x100 and not for LiveData changes.
                if ((dirtyFlags & 0x140L) != 0) {

                        // Each listener is created on first need, cached in its field and pointed
                        // at the current model; setValue returns the listener itself, so a
                        // non-null model always yields a non-null listener here.
                        if (oneInvViewModel != null) {
                            // read oneInvViewModel.&&showPayTypeSelect
                            oneInvViewModelShowPayTypeSelectAndroidViewViewOnClickListenerJavaLangObjectNullS = ((mOneInvViewModelShowPayTypeSelectAndroidViewViewOnClickListener == null) ? (mOneInvViewModelShowPayTypeSelectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOneInvViewModelShowPayTypeSelectAndroidViewViewOnClickListener).setValue(oneInvViewModel);
                        }

                        if (oneInvViewModel != null) {
                            // read oneInvViewModel.&&showTimeSelect
                            oneInvViewModelShowTimeSelectAndroidViewViewOnClickListenerJavaLangObjectNullS = ((mOneInvViewModelShowTimeSelectAndroidViewViewOnClickListener == null) ? (mOneInvViewModelShowTimeSelectAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mOneInvViewModelShowTimeSelectAndroidViewViewOnClickListener).setValue(oneInvViewModel);
                        }

                        if (oneInvViewModel != null) {
                            // read oneInvViewModel.&&publish
                            OneInvViewModelPublishAndroidViewViewOnClickListener = ((mOneInvViewModelPublishAndroidViewViewOnClickListener == null) ? (mOneInvViewModelPublishAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mOneInvViewModelPublishAndroidViewViewOnClickListener).setValue(oneInvViewModel);
                        }

                        // publishStr is a plain method call rather than LiveData, so a change to
                        // it shows only after the model is set again or everything is invalidated.
                        if (oneInvViewModel != null) {
                            // read oneInvViewModel.publishStr
                            publishStr = oneInvViewModel.publishStr();
                        }

                        if (oneInvViewModel != null) {
                            // read oneInvViewModel.&&showTypeSelect
                            OneInvViewModelShowTypeSelectAndroidViewViewOnClickListener = ((mOneInvViewModelShowTypeSelectAndroidViewViewOnClickListener == null) ? (mOneInvViewModelShowTypeSelectAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mOneInvViewModelShowTypeSelectAndroidViewViewOnClickListener).setValue(oneInvViewModel);
                        }
                }
                // The pay type drives both text and color. When the value is not the "" literal,
                // the text uses color c4d4d4d, otherwise edit_hint_color, both resolved against
                // mboundView8.
                if ((dirtyFlags & 0x142L) != 0) {

                        if (oneInvViewModel != null) {
                            // read oneInvViewModel.payType
                            oneInvViewModelPayType = oneInvViewModel.getPayType();
                        }
                        // Local field 1 now follows the pay type LiveData.
                        updateLiveDataRegistration(1, oneInvViewModelPayType);

                        // The two flags computed below use == and != against the "" literal, which
                        // compare string references; for any single value they are always
                        // opposite.
                        if (oneInvViewModelPayType != null) {
                            // read oneInvViewModel.payType.getValue()
                            oneInvViewModelPayTypeGetValue = oneInvViewModelPayType.getValue();
                        }

                        // read ((oneInvViewModel.payType.getValue()) == (""))
                        oneInvViewModelIsPayTypeEmpty = ((oneInvViewModelPayTypeGetValue) == ("")) ? (true) : (false);
                        // read ((oneInvViewModel.payType.getValue()) != (""))
                        OneInvViewModelPayTypeJavaLangObjectNullS = ((oneInvViewModelPayTypeGetValue) != ("")) ? (true) : (false);
                    // These bits are set only on the local copy and record which side of each
                    // condition was taken; mDirtyFlags is not changed by them.
                    if((dirtyFlags & 0x142L) != 0) {
                        if(oneInvViewModelIsPayTypeEmpty) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x142L) != 0) {
                        if(OneInvViewModelPayTypeJavaLangObjectNullS) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                        // read ((((oneInvViewModel.payType.getValue()) != ("")))) ? (@color/c4d4d4d) : (@color/edit_hint_color)
                        oneInvViewModelPayTypeNotEmptyColor = ((OneInvViewModelPayTypeJavaLangObjectNullS) ? (getColorFromResource(mboundView8, com.melsatix.core.R.color.c4d4d4d)) : (getColorFromResource(mboundView8, com.melsatix.core.R.color.edit_hint_color)));
                }
                // Content has no emptiness check; its raw value goes straight to setText.
                if ((dirtyFlags & 0x144L) != 0) {

                        if (oneInvViewModel != null) {
                            // read oneInvViewModel.content
                            oneInvViewModelContent = oneInvViewModel.getContent();
                        }
                        updateLiveDataRegistration(2, oneInvViewModelContent);

                        if (oneInvViewModelContent != null) {
                            // read oneInvViewModel.content.getValue()
                            oneInvViewModelContentGetValue = oneInvViewModelContent.getValue();
                        }
                }
                // Time follows the same pattern as the pay type, using local field 3 and resolving
                // colors against mboundView5.
                if ((dirtyFlags & 0x148L) != 0) {

                        if (oneInvViewModel != null) {
                            // read oneInvViewModel.time
                            oneInvViewModelTime = oneInvViewModel.getTime();
                        }
                        updateLiveDataRegistration(3, oneInvViewModelTime);

                        if (oneInvViewModelTime != null) {
                            // read oneInvViewModel.time.getValue()
                            oneInvViewModelTimeGetValue = oneInvViewModelTime.getValue();
                        }

                        // read ((oneInvViewModel.time.getValue()) != (""))
                        OneInvViewModelTimeJavaLangObjectNullS = ((oneInvViewModelTimeGetValue) != ("")) ? (true) : (false);
                        // read ((oneInvViewModel.time.getValue()) == (""))
                        oneInvViewModelIsTimeEmpty = ((oneInvViewModelTimeGetValue) == ("")) ? (true) : (false);
                    if((dirtyFlags & 0x148L) != 0) {
                        if(OneInvViewModelTimeJavaLangObjectNullS) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if((dirtyFlags & 0x148L) != 0) {
                        if(oneInvViewModelIsTimeEmpty) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }

                        // read ((((oneInvViewModel.time.getValue()) != ("")))) ? (@color/c4d4d4d) : (@color/edit_hint_color)
                        timeColor = ((OneInvViewModelTimeJavaLangObjectNullS) ? (getColorFromResource(mboundView5, com.melsatix.core.R.color.c4d4d4d)) : (getColorFromResource(mboundView5, com.melsatix.core.R.color.edit_hint_color)));
                }
                // Location name follows the same pattern, using local field 4 and resolving colors
                // against mboundView6.
                if ((dirtyFlags & 0x150L) != 0) {

                        if (oneInvViewModel != null) {
                            // read oneInvViewModel.locationName
                            oneInvViewModelLocationName = oneInvViewModel.getLocationName();
                        }
                        updateLiveDataRegistration(4, oneInvViewModelLocationName);

                        if (oneInvViewModelLocationName != null) {
                            // read oneInvViewModel.locationName.getValue()
                            oneInvViewModelLocationNameGetValue = oneInvViewModelLocationName.getValue();
                        }

                        // read ((oneInvViewModel.locationName.getValue()) == (""))
                        oneInvViewModelIsLocationNameEmpty = ((oneInvViewModelLocationNameGetValue) == ("")) ? (true) : (false);
                        // read ((oneInvViewModel.locationName.getValue()) != (""))
                        OneInvViewModelLocationNameJavaLangObjectNullS = ((oneInvViewModelLocationNameGetValue) != ("")) ? (true) : (false);
                    if((dirtyFlags & 0x150L) != 0) {
                        if(oneInvViewModelIsLocationNameEmpty) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    if((dirtyFlags & 0x150L) != 0) {
                        if(OneInvViewModelLocationNameJavaLangObjectNullS) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }

                        // read ((((oneInvViewModel.locationName.getValue()) != ("")))) ? (@color/c4d4d4d) : (@color/edit_hint_color)
                        locationNameColor = ((OneInvViewModelLocationNameJavaLangObjectNullS) ? (getColorFromResource(mboundView6, com.melsatix.core.R.color.c4d4d4d)) : (getColorFromResource(mboundView6, com.melsatix.core.R.color.edit_hint_color)));
                }
                // safeUnbox maps a null Boolean to false, so the included layout receives false
                // when there is no model or no value yet.
                if ((dirtyFlags & 0x160L) != 0) {

                        if (oneInvViewModel != null) {
                            // read oneInvViewModel.loading
                            oneInvViewModelLoading = oneInvViewModel.getLoading();
                        }
                        updateLiveDataRegistration(5, oneInvViewModelLoading);

                        if (oneInvViewModelLoading != null) {
                            // read oneInvViewModel.loading.getValue()
                            oneInvViewModelLoadingGetValue = oneInvViewModelLoading.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(oneInvViewModel.loading.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxOneInvViewModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(oneInvViewModelLoadingGetValue);
                }
        }
        // Display strings are chosen only after all reads, each guarded by the same mask as its
        // source value.
        if ((dirtyFlags & 0x142L) != 0) {
                // empty pay type shows the default hint
                oneInvViewModelPayType1 = ((oneInvViewModelIsPayTypeEmpty) ? ("\u6211\u8bf7\u5ba2") : (oneInvViewModelPayTypeGetValue));
        }
        if ((dirtyFlags & 0x148L) != 0) {
                // Time and location use the same escaped literal as their empty-value text.
                oneInvViewModelTime1 = ((oneInvViewModelIsTimeEmpty) ? ("\u70b9\u51fb\u9009\u62e9") : (oneInvViewModelTimeGetValue));
        }
        if ((dirtyFlags & 0x150L) != 0) {
                oneInvViewModelLocationName1 = ((oneInvViewModelIsLocationNameEmpty) ? ("\u70b9\u51fb\u9009\u62e9") : (oneInvViewModelLocationNameGetValue));
        }
        // batch finished
        if ((dirtyFlags & 0x141L) != 0) {

            // Applied under the same 0x141 mask that computed the value, so the image view is left
            // untouched on unrelated changes.
            com.melsatix.core.utilities.BindingAdapter.setSrc(this.ivTypeIcon, androidxDatabindingViewDataBindingSafeUnboxOneInvViewModelIconRes);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            // Passes the included layout's root view and the unboxed loading flag to the show
            // adapter.
            com.melsatix.core.utilities.BindingAdapter.show(this.mboundView01.getRoot(), androidxDatabindingViewDataBindingSafeUnboxOneInvViewModelLoading);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // The library's setText leaves the view alone when the new text equals the current
            // one, which avoids needless relayout on repeated passes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, oneInvViewModelContentGetValue);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, oneInvViewModelTime1);
            // The color is set in the same step as the text, so the hint color always goes with
            // the empty-value text and the normal color with a real value.
            this.mboundView5.setTextColor(timeColor);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, oneInvViewModelLocationName1);
            this.mboundView6.setTextColor(locationNameColor);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, oneInvViewModelPayType1);
            this.mboundView8.setTextColor(oneInvViewModelPayTypeNotEmptyColor);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // With no model the listeners are null, so the click handlers on the publish button
            // and the three row views are cleared.
            this.mboundView9.setOnClickListener(OneInvViewModelPublishAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, publishStr);
            this.vContent.setOnClickListener(OneInvViewModelShowTypeSelectAndroidViewViewOnClickListener);
            this.vMoney.setOnClickListener(oneInvViewModelShowPayTypeSelectAndroidViewViewOnClickListenerJavaLangObjectNullS);
            this.vTime.setOnClickListener(oneInvViewModelShowTimeSelectAndroidViewViewOnClickListenerJavaLangObjectNullS);
        }
        // Runs the included loading binding's pending work at the end of every pass, even when
        // none of this binding's own bits were set.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model that the click is forwarded to; it is replaced on each rebind with a non-null
         * model.
         */
        private com.melsatix.core.viewmodel.OneInvViewModel value;
        /**
         * Returns null for a null model, so the caller attaches no listener; otherwise it returns
         * this, which lets it be passed straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.melsatix.core.viewmodel.OneInvViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to showPayTypeSelect on the stored model; this listener is
         * attached to vMoney.
         */
        @Override
        public void onClick(android.view.View view) {
            this.value.showPayTypeSelect(view);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to showTimeSelect; attached to vTime.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melsatix.core.viewmodel.OneInvViewModel value;
        public OnClickListenerImpl1 setValue(com.melsatix.core.viewmodel.OneInvViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.showTimeSelect(view);
        }
    }
    /**
     * Same pattern, forwarding to publish; attached to the publish button mboundView9.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.melsatix.core.viewmodel.OneInvViewModel value;
        public OnClickListenerImpl2 setValue(com.melsatix.core.viewmodel.OneInvViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.publish(view);
        }
    }
    /**
     * Same pattern, forwarding to showTypeSelect; attached to vContent.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.melsatix.core.viewmodel.OneInvViewModel value;
        public OnClickListenerImpl3 setValue(com.melsatix.core.viewmodel.OneInvViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.showTypeSelect(view);
        }
    }
}

/*
 * Connects one layout's views to a MatchSettingViewModel and an isVip flag, and applies changes in
 * batches. Setters and LiveData observers only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, re-reads only the
 * values behind the set bits and pushes them into views. Four checkboxes also write back: toggling
 * one runs an inverse listener that stores the checked state in the matching LiveData, and that
 * change returns through the same observer path. Click listeners are cached per binding and
 * forward taps to view-model methods.
 */
package com.melsatix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;

/**
 * The state shared by every method here is mDirtyFlags. Bits 0 to 10 belong to the eleven observed
 * LiveData fields, bit 11 to isVip, bit 13 to the view model and bit 14 to a full refresh. Every
 * access to it is guarded by synchronized(this), so setters may run on a different thread than
 * executeBindings.
 */
public class ActivityMatchSettingBindingImpl extends ActivityMatchSettingBinding  {

    /**
     * Stays null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array, so that mapBindings can place id-only views
     * that carry no binding expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 22 to 36 hold views found by id alone; slots 0 to 21 are filled by mapBindings
        // from tagged views. Each index must match the cast used for that slot in the private
        // constructor, or that cast fails.
        sViewsWithIds.put(R.id.tvAge, 22);
        sViewsWithIds.put(R.id.rsbAgeRange, 23);
        sViewsWithIds.put(R.id.rsbAgeRange_max, 24);
        sViewsWithIds.put(R.id.tvLabelVip, 25);
        sViewsWithIds.put(R.id.tv_city, 26);
        sViewsWithIds.put(R.id.tvHeight, 27);
        sViewsWithIds.put(R.id.rsbHeightRange, 28);
        sViewsWithIds.put(R.id.vLine3, 29);
        sViewsWithIds.put(R.id.tvShowMe, 30);
        sViewsWithIds.put(R.id.vBg, 31);
        sViewsWithIds.put(R.id.vBgHCenterLine, 32);
        sViewsWithIds.put(R.id.vBgVCenterLine, 33);
        sViewsWithIds.put(R.id.tvInvLike, 34);
        sViewsWithIds.put(R.id.glBegin, 35);
        sViewsWithIds.put(R.id.glEnd, 36);
    }
    // views
    @NonNull
    private final android.widget.CheckBox mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.CheckBox mboundView12;
    @NonNull
    private final android.widget.EditText mboundView15;
    @NonNull
    private final android.widget.EditText mboundView17;
    @NonNull
    private final android.widget.EditText mboundView18;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.CheckBox mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.CheckBox mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private OnClickListenerImpl mMatchViewModelShowCityAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mMatchViewModelShowAtmosphereAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mMatchViewModelShowWantAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mMatchViewModelShowRelationAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView10androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when mboundView10's checked state changes through the listener registered in
        // executeBindings. It copies the new state into figure3, and that LiveData change then
        // comes back through onFieldChange.
        @Override
        public void onChange() {
            // Inverse of matchViewModel.figure3
            //         is matchViewModel.figure3.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView10.isChecked();
            // localize variables for thread safety
            // matchViewModel
            com.melsatix.core.viewmodel.MatchSettingViewModel matchViewModel = mMatchViewModel;
            // matchViewModel != null
            boolean matchViewModelJavaLangObjectNull = false;
            // matchViewModel.figure3
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> matchViewModelFigure3 = null;
            // matchViewModel.figure3 != null
            boolean matchViewModelFigure3JavaLangObjectNull = false;



            // The view model is read once into a local, and the call does nothing when it or
            // figure3 is null, so a toggle made before setMatchViewModel is simply dropped.
            matchViewModelJavaLangObjectNull = (matchViewModel) != (null);
            if (matchViewModelJavaLangObjectNull) {




                matchViewModelFigure3 = matchViewModel.getFigure3();

                matchViewModelFigure3JavaLangObjectNull = (matchViewModelFigure3) != (null);
                if (matchViewModelFigure3JavaLangObjectNull) {




                    // This write fires figure3's observer, which sets bit 0x400. The next pass
                    // calls setChecked with the value just written, and the adapter leaves the box
                    // alone because it already matches, so no loop forms.
                    matchViewModelFigure3.setValue(((boolean) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back as the figure3 listener, but for mboundView12 and figure4. Its round trip
     * sets bit 0x8 and reaches setChecked on mboundView12.
     */
    private androidx.databinding.InverseBindingListener mboundView12androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of matchViewModel.figure4
            //         is matchViewModel.figure4.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView12.isChecked();
            // localize variables for thread safety
            // matchViewModel.figure4
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> matchViewModelFigure4 = null;
            // matchViewModel != null
            boolean matchViewModelJavaLangObjectNull = false;
            // matchViewModel
            com.melsatix.core.viewmodel.MatchSettingViewModel matchViewModel = mMatchViewModel;
            // matchViewModel.figure4 != null
            boolean matchViewModelFigure4JavaLangObjectNull = false;



            matchViewModelJavaLangObjectNull = (matchViewModel) != (null);
            if (matchViewModelJavaLangObjectNull) {




                matchViewModelFigure4 = matchViewModel.getFigure4();

                matchViewModelFigure4JavaLangObjectNull = (matchViewModelFigure4) != (null);
                if (matchViewModelFigure4JavaLangObjectNull) {




                    matchViewModelFigure4.setValue(((boolean) callbackArg_0));
                }
            }
        }
    };
    /**
     * Write-back for mboundView6 into figure1. Its round trip sets bit 0x200.
     */
    private androidx.databinding.InverseBindingListener mboundView6androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of matchViewModel.figure1
            //         is matchViewModel.figure1.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView6.isChecked();
            // localize variables for thread safety
            // matchViewModel.figure1
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> matchViewModelFigure1 = null;
            // matchViewModel != null
            boolean matchViewModelJavaLangObjectNull = false;
            // matchViewModel
            com.melsatix.core.viewmodel.MatchSettingViewModel matchViewModel = mMatchViewModel;
            // matchViewModel.figure1 != null
            boolean matchViewModelFigure1JavaLangObjectNull = false;



            matchViewModelJavaLangObjectNull = (matchViewModel) != (null);
            if (matchViewModelJavaLangObjectNull) {




                matchViewModelFigure1 = matchViewModel.getFigure1();

                matchViewModelFigure1JavaLangObjectNull = (matchViewModelFigure1) != (null);
                if (matchViewModelFigure1JavaLangObjectNull) {




                    matchViewModelFigure1.setValue(((boolean) callbackArg_0));
                }
            }
        }
    };
    /**
     * Write-back for mboundView8 into figure2. Its round trip sets bit 0x20.
     */
    private androidx.databinding.InverseBindingListener mboundView8androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of matchViewModel.figure2
            //         is matchViewModel.figure2.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView8.isChecked();
            // localize variables for thread safety
            // matchViewModel
            com.melsatix.core.viewmodel.MatchSettingViewModel matchViewModel = mMatchViewModel;
            // matchViewModel.figure2
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> matchViewModelFigure2 = null;
            // matchViewModel.figure2 != null
            boolean matchViewModelFigure2JavaLangObjectNull = false;
            // matchViewModel != null
            boolean matchViewModelJavaLangObjectNull = false;



            matchViewModelJavaLangObjectNull = (matchViewModel) != (null);
            if (matchViewModelJavaLangObjectNull) {




                matchViewModelFigure2 = matchViewModel.getFigure2();

                matchViewModelFigure2JavaLangObjectNull = (matchViewModelFigure2) != (null);
                if (matchViewModelFigure2JavaLangObjectNull) {




                    matchViewModelFigure2.setValue(((boolean) callbackArg_0));
                }
            }
        }
    };

    /**
     * Public entry point, called with the inflated root view. The work is delegated to the private
     * constructor once mapBindings has collected the views.
     */
    public ActivityMatchSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 37 slots. Index 0 is the root, which the private constructor casts to
        // NestedScrollView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Takes ownership of the views in the bindings array. It ends with a full rebind request, so
     * the first pass fills every view.
     */
    private ActivityMatchSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 passed here is the number of local observer slots. It matches the ids 0 to 10
        // used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 11
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (android.widget.ImageView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.melsatix.core.ui.view.RangeSeekBar) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (com.melsatix.core.ui.view.RangeSeekBar) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[21]
            );
        // Each bound view's tag is reset to null once it has been picked out of the bindings
        // array.
        this.flCatch.setTag(null);
        this.ivRightCity.setTag(null);
        // Views that carry a binding expression but no id are kept in the private mboundView
        // fields. The number in each field name is its slot in the bindings array.
        this.mboundView10 = (android.widget.CheckBox) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.CheckBox) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (android.widget.EditText) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.EditText) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.EditText) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.CheckBox) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.CheckBox) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.nsvScroll.setTag(null);
        this.v1.setTag(null);
        this.v2.setTag(null);
        this.v3.setTag(null);
        this.vDot1.setTag(null);
        this.vDot2.setTag(null);
        this.vHeightCatch.setTag(null);
        this.vWeightCatch.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // This call must come last, after every view field is assigned, because the pass it
        // schedules touches all of them.
        invalidateAll();
    }

    /**
     * Forces the next executeBindings to refresh every view and to attach the checkbox listeners
     * again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4000 is part of every mask tested in executeBindings, so this single bit
                // selects every block. It also replaces the all-ones starting value of
                // mDirtyFlags.
                mDirtyFlags = 0x4000L;
        }
        // This runs outside the lock, so that scheduling the pass never holds this object's
        // monitor.
        requestRebind();
    }

    /**
     * Reports true while any bit is set. That covers the span after a setter or an observer fires
     * and before executeBindings takes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a generic variable id to its typed setter: 25 goes to setIsVip, 9 to setComminfo
     * and 31 to setMatchViewModel. A value of the wrong type throws ClassCastException here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (25 == variableId) {
                setIsVip((java.lang.Boolean) variable);
            }
            else if (9 == variableId) {
                setComminfo((com.melsatix.core.data.CommonInfo) variable);
            }
            else if (31 == variableId) {
                setMatchViewModel((com.melsatix.core.viewmodel.MatchSettingViewModel) variable);
            }
            else {
                // An unknown id returns false and leaves all state unchanged.
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Null is allowed. executeBindings unboxes null as false, so a null isVip is treated the same
     * as false.
     */
    @Override
    public void setIsVip(@Nullable java.lang.Boolean IsVip) {
        this.mIsVip = IsVip;
        synchronized(this) {
            // Bit 0x800 selects only the isVip blocks in executeBindings, which are masked 0x4800.
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of this binding that property 25 changed. This is apart from the view
        // refresh, which requestRebind schedules.
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Stores the reference only. It sets no dirty bit and requests no rebind, so calling it alone
     * schedules no view update.
     */
    @Override
    public void setComminfo(@Nullable com.melsatix.core.data.CommonInfo Comminfo) {
        this.mComminfo = Comminfo;
    }
    /**
     * Swapping the view model re-reads every LiveData it exposes. Each updateLiveDataRegistration
     * call in the next pass moves its observer to the new instance, or drops it when the model is
     * null.
     */
    @Override
    public void setMatchViewModel(@Nullable com.melsatix.core.viewmodel.MatchSettingViewModel MatchViewModel) {
        this.mMatchViewModel = MatchViewModel;
        synchronized(this) {
            // Bit 0x2000 appears in every mask that depends on the view model (0x6xxx), so all of
            // those blocks rerun.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot given to
     * updateLiveDataRegistration, and it picks the handler that sets the matching dirty bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMatchViewModelFigure4Des((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMatchViewModelCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMatchViewModelFigure3Des((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMatchViewModelFigure4((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeMatchViewModelFigure1Des((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMatchViewModelFigure2((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeMatchViewModelFigure2Des((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeMatchViewModelFigure4Show((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeMatchViewModelMatch((androidx.lifecycle.MutableLiveData<com.melsatix.core.bean.MatchSetting>) object, fieldId);
            case 9 :
                return onChangeMatchViewModelFigure1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeMatchViewModelFigure3((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // A slot outside 0 to 10 is ignored, and false means nothing was marked dirty.
        return false;
    }
    /**
     * Slot 0 maps to bit 0x1. For example, a change to figure4Des sets 0x1, and the next pass
     * reruns only the 0x6001 blocks, which fetch the string and set it on mboundView11.
     */
    private boolean onChangeMatchViewModelFigure4Des(androidx.lifecycle.MutableLiveData<java.lang.String> MatchViewModelFigure4Des, int fieldId) {
        // LiveData observers report field id 0, so in practice any change to this LiveData marks
        // the bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (city) maps to bit 0x2, which drives the text of mboundView3.
     */
    private boolean onChangeMatchViewModelCity(androidx.lifecycle.MutableLiveData<java.lang.String> MatchViewModelCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (figure3Des) maps to bit 0x4, which drives the text of mboundView9.
     */
    private boolean onChangeMatchViewModelFigure3Des(androidx.lifecycle.MutableLiveData<java.lang.String> MatchViewModelFigure3Des, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (figure4) maps to bit 0x8, which drives the checked state of mboundView12.
     */
    private boolean onChangeMatchViewModelFigure4(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MatchViewModelFigure4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 (figure1Des) maps to bit 0x10, which drives the text of mboundView5.
     */
    private boolean onChangeMatchViewModelFigure1Des(androidx.lifecycle.MutableLiveData<java.lang.String> MatchViewModelFigure1Des, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 (figure2) maps to bit 0x20, which drives the checked state of mboundView8.
     */
    private boolean onChangeMatchViewModelFigure2(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MatchViewModelFigure2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 (figure2Des) maps to bit 0x40, which drives the text of mboundView7.
     */
    private boolean onChangeMatchViewModelFigure2Des(androidx.lifecycle.MutableLiveData<java.lang.String> MatchViewModelFigure2Des, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 (figure4Show) maps to bit 0x80, which drives the show calls for mboundView11 and
     * mboundView12.
     */
    private boolean onChangeMatchViewModelFigure4Show(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MatchViewModelFigure4Show, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 (match) maps to bit 0x100, which drives the three EditText contents taken from the
     * MatchSetting value.
     */
    private boolean onChangeMatchViewModelMatch(androidx.lifecycle.MutableLiveData<com.melsatix.core.bean.MatchSetting> MatchViewModelMatch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 (figure1) maps to bit 0x200, which drives the checked state of mboundView6.
     */
    private boolean onChangeMatchViewModelFigure1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MatchViewModelFigure1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 (figure3) maps to bit 0x400, which drives the checked state of mboundView10.
     */
    private boolean onChangeMatchViewModelFigure3(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MatchViewModelFigure3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes. Each block runs only when its mask meets the captured flags. For
     * example, flags 0x400 from a figure3 change pass the 0x67ff gate, match only the 0x6400
     * blocks, and so refresh just mboundView10's checked state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits. That change is then applied by a later pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so the whole pass works on one consistent view model
        // and flag, even if a setter runs meanwhile.
        java.lang.Boolean isVip = mIsVip;
        boolean isVipBooleanFalse = false;
        com.melsatix.core.viewmodel.MatchSettingViewModel matchViewModel = mMatchViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> matchViewModelFigure4Des = null;
        java.lang.String matchViewModelFigure4DesGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> matchViewModelCity = null;
        java.lang.String matchViewModelCityGetValue = null;
        com.melsatix.core.databinding.ActivityMatchSettingBindingImpl.OnClickListenerImpl matchViewModelShowCityAndroidViewViewOnClickListener = null;
        com.melsatix.core.databinding.ActivityMatchSettingBindingImpl.OnClickListenerImpl1 matchViewModelShowAtmosphereAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> matchViewModelFigure3Des = null;
        java.lang.String matchViewModelFigure3DesGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> matchViewModelFigure4 = null;
        java.lang.Boolean matchViewModelFigure4GetValue = null;
        boolean booleanMatchViewModelFigure4SafeUnboxMatchViewModelFigure4 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> matchViewModelFigure1Des = null;
        java.lang.String matchViewModelFigure1DesGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> matchViewModelFigure2 = null;
        java.lang.Boolean matchViewModelFigure2GetValue = null;
        boolean booleanMatchViewModelFigure2SafeUnboxMatchViewModelFigure2 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> matchViewModelFigure2Des = null;
        java.lang.String matchViewModelFigure2DesGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> matchViewModelFigure4Show = null;
        java.lang.Boolean matchViewModelFigure4ShowGetValue = null;
        boolean booleanMatchViewModelFigure4ShowSafeUnboxMatchViewModelFigure4Show = false;
        com.melsatix.core.bean.MatchSetting matchViewModelMatchValue = null;
        androidx.lifecycle.MutableLiveData<com.melsatix.core.bean.MatchSetting> matchViewModelMatch = null;
        com.melsatix.core.databinding.ActivityMatchSettingBindingImpl.OnClickListenerImpl2 matchViewModelShowWantAndroidViewViewOnClickListener = null;
        com.melsatix.core.databinding.ActivityMatchSettingBindingImpl.OnClickListenerImpl3 matchViewModelShowRelationAndroidViewViewOnClickListener = null;
        java.lang.String matchViewModelMatchValueRelationText = null;
        java.lang.String matchViewModelMatchValueWantText = null;
        java.lang.String matchViewModelMatchValueAtmosphereText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> matchViewModelFigure1 = null;
        java.lang.Boolean matchViewModelFigure1GetValue = null;
        boolean booleanMatchViewModelFigure1SafeUnboxMatchViewModelFigure1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> matchViewModelFigure3 = null;
        java.lang.Boolean matchViewModelFigure3GetValue = null;
        boolean booleanMatchViewModelFigure3SafeUnboxMatchViewModelFigure3 = false;

        // Mask 0x4800 is isVip or a full refresh. safeUnbox turns null into false, so a null isVip
        // gives isVipBooleanFalse = true.
        if ((dirtyFlags & 0x4800L) != 0) {

                // read !isVip
                isVipBooleanFalse = !androidx.databinding.ViewDataBinding.safeUnbox(isVip);
        }
        // Mask 0x67ff covers the eleven LiveData bits, the view-model bit and the full-refresh
        // bit. A pass caused only by isVip (0x800) skips every view-model read.
        if ((dirtyFlags & 0x67ffL) != 0) {


            // With a null view model the LiveData stays null. Registering null in slot 0 then
            // removes any previous observer, and the text becomes null.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (matchViewModel != null) {
                        // read matchViewModel.figure4Des
                        matchViewModelFigure4Des = matchViewModel.getFigure4Des();
                    }
                    // Observes this exact LiveData instance in slot 0. Later changes to it arrive
                    // in onFieldChange, and a replaced instance is swapped out here.
                    updateLiveDataRegistration(0, matchViewModelFigure4Des);


                    // A LiveData that was never set returns null from getValue, so the view
                    // receives null text.
                    if (matchViewModelFigure4Des != null) {
                        // read matchViewModel.figure4Des.getValue()
                        matchViewModelFigure4DesGetValue = matchViewModelFigure4Des.getValue();
                    }
            }
            // Listeners depend only on the view-model reference, so they are rebuilt only when it
            // is replaced or on a full refresh, not on a LiveData change.
            if ((dirtyFlags & 0x6000L) != 0) {


                    // The listener object is created on first use and then reused, and setValue
                    // only rebinds it to the current model. When the model is null, the local
                    // stays null and the views lose their click handler.
                    if (matchViewModel != null) {
                        // read matchViewModel.showCity(android.view.View)
                        matchViewModelShowCityAndroidViewViewOnClickListener = ((mMatchViewModelShowCityAndroidViewViewOnClickListener == null) ? (mMatchViewModelShowCityAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMatchViewModelShowCityAndroidViewViewOnClickListener).setValue(matchViewModel);
                    }
                    if (matchViewModel != null) {
                        // read matchViewModel.showAtmosphere(android.view.View)
                        matchViewModelShowAtmosphereAndroidViewViewOnClickListener = ((mMatchViewModelShowAtmosphereAndroidViewViewOnClickListener == null) ? (mMatchViewModelShowAtmosphereAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mMatchViewModelShowAtmosphereAndroidViewViewOnClickListener).setValue(matchViewModel);
                    }
                    if (matchViewModel != null) {
                        // read matchViewModel.showWant(android.view.View)
                        matchViewModelShowWantAndroidViewViewOnClickListener = ((mMatchViewModelShowWantAndroidViewViewOnClickListener == null) ? (mMatchViewModelShowWantAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mMatchViewModelShowWantAndroidViewViewOnClickListener).setValue(matchViewModel);
                    }
                    if (matchViewModel != null) {
                        // read matchViewModel.showRelation(android.view.View)
                        matchViewModelShowRelationAndroidViewViewOnClickListener = ((mMatchViewModelShowRelationAndroidViewViewOnClickListener == null) ? (mMatchViewModelShowRelationAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mMatchViewModelShowRelationAndroidViewViewOnClickListener).setValue(matchViewModel);
                    }
            }
            // The city string feeds mboundView3, the view that also carries the showCity click
            // listener.
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (matchViewModel != null) {
                        // read matchViewModel.city
                        matchViewModelCity = matchViewModel.getCity();
                    }
                    // Slot 1 must match case 1 in onFieldChange, because that case is what turns a
                    // city change into bit 0x2.
                    updateLiveDataRegistration(1, matchViewModelCity);


                    if (matchViewModelCity != null) {
                        // read matchViewModel.city.getValue()
                        matchViewModelCityGetValue = matchViewModelCity.getValue();
                    }
            }
            // figure3Des is read for mboundView9's text.
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (matchViewModel != null) {
                        // read matchViewModel.figure3Des
                        matchViewModelFigure3Des = matchViewModel.getFigure3Des();
                    }
                    updateLiveDataRegistration(2, matchViewModelFigure3Des);


                    if (matchViewModelFigure3Des != null) {
                        // read matchViewModel.figure3Des.getValue()
                        matchViewModelFigure3DesGetValue = matchViewModelFigure3Des.getValue();
                    }
            }
            // Boolean LiveData may hold null. The safeUnbox below turns that into false before it
            // reaches setChecked.
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (matchViewModel != null) {
                        // read matchViewModel.figure4
                        matchViewModelFigure4 = matchViewModel.getFigure4();
                    }
                    updateLiveDataRegistration(3, matchViewModelFigure4);


                    // Both a null LiveData and a null value leave figure4 false, so mboundView12
                    // shows as unchecked.
                    if (matchViewModelFigure4 != null) {
                        // read matchViewModel.figure4.getValue()
                        matchViewModelFigure4GetValue = matchViewModelFigure4.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(matchViewModel.figure4.getValue())
                    booleanMatchViewModelFigure4SafeUnboxMatchViewModelFigure4 = androidx.databinding.ViewDataBinding.safeUnbox(matchViewModelFigure4GetValue);
            }
            // figure1Des is read for mboundView5's text.
            if ((dirtyFlags & 0x6010l) != 0) {

                    if (matchViewModel != null) {
                        // read matchViewModel.figure1Des
                        matchViewModelFigure1Des = matchViewModel.getFigure1Des();
                    }
                    updateLiveDataRegistration(4, matchViewModelFigure1Des);


                    if (matchViewModelFigure1Des != null) {
                        // read matchViewModel.figure1Des.getValue()
                        matchViewModelFigure1DesGetValue = matchViewModelFigure1Des.getValue();
                    }
            }
            // figure2 supplies mboundView8's checked state, unboxed with null treated as false.
            if ((dirtyFlags & 0x6020l) != 0) {

                    if (matchViewModel != null) {
                        // read matchViewModel.figure2
                        matchViewModelFigure2 = matchViewModel.getFigure2();
                    }
                    updateLiveDataRegistration(5, matchViewModelFigure2);


                    if (matchViewModelFigure2 != null) {
                        // read matchViewModel.figure2.getValue()
                        matchViewModelFigure2GetValue = matchViewModelFigure2.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(matchViewModel.figure2.getValue())
                    booleanMatchViewModelFigure2SafeUnboxMatchViewModelFigure2 = androidx.databinding.ViewDataBinding.safeUnbox(matchViewModelFigure2GetValue);
            }
            // figure2Des is read for mboundView7's text.
            if ((dirtyFlags & 0x6040l) != 0) {

                    if (matchViewModel != null) {
                        // read matchViewModel.figure2Des
                        matchViewModelFigure2Des = matchViewModel.getFigure2Des();
                    }
                    updateLiveDataRegistration(6, matchViewModelFigure2Des);


                    if (matchViewModelFigure2Des != null) {
                        // read matchViewModel.figure2Des.getValue()
                        matchViewModelFigure2DesGetValue = matchViewModelFigure2Des.getValue();
                    }
            }
            // figure4Show becomes one boolean that is applied to two views further down. It
            // defaults to false when the value is missing.
            if ((dirtyFlags & 0x6080l) != 0) {

                    if (matchViewModel != null) {
                        // read matchViewModel.figure4Show
                        matchViewModelFigure4Show = matchViewModel.getFigure4Show();
                    }
                    updateLiveDataRegistration(7, matchViewModelFigure4Show);


                    if (matchViewModelFigure4Show != null) {
                        // read matchViewModel.figure4Show.getValue()
                        matchViewModelFigure4ShowGetValue = matchViewModelFigure4Show.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(matchViewModel.figure4Show.getValue())
                    booleanMatchViewModelFigure4ShowSafeUnboxMatchViewModelFigure4Show = androidx.databinding.ViewDataBinding.safeUnbox(matchViewModelFigure4ShowGetValue);
            }
            // Only this block observes match. Its three text values all come from one MatchSetting
            // value, so a change to any part of that value refreshes all three EditTexts together.
            if ((dirtyFlags & 0x6100l) != 0) {

                    if (matchViewModel != null) {
                        // read matchViewModel.match
                        matchViewModelMatch = matchViewModel.getMatch();
                    }
                    // The observer watches the LiveData holding the MatchSetting, so a new value
                    // posted to it triggers a refresh. Changing fields inside the same
                    // MatchSetting object does not.
                    updateLiveDataRegistration(8, matchViewModelMatch);


                    if (matchViewModelMatch != null) {
                        // read matchViewModel.match.getValue()
                        matchViewModelMatchValue = matchViewModelMatch.getValue();
                    }


                    // With no MatchSetting value, all three strings stay null, and the EditTexts
                    // are set to null text.
                    if (matchViewModelMatchValue != null) {
                        // read matchViewModel.match.value.relationText()
                        matchViewModelMatchValueRelationText = matchViewModelMatchValue.relationText();
                        // read matchViewModel.match.value.atmosphereText()
                        matchViewModelMatchValueAtmosphereText = matchViewModelMatchValue.atmosphereText();
                        // read matchViewModel.match.value.wantText()
                        matchViewModelMatchValueWantText = matchViewModelMatchValue.wantText();
                    }
            }
            // figure1 supplies mboundView6's checked state, unboxed with null treated as false.
            if ((dirtyFlags & 0x6200l) != 0) {

                    if (matchViewModel != null) {
                        // read matchViewModel.figure1
                        matchViewModelFigure1 = matchViewModel.getFigure1();
                    }
                    updateLiveDataRegistration(9, matchViewModelFigure1);


                    if (matchViewModelFigure1 != null) {
                        // read matchViewModel.figure1.getValue()
                        matchViewModelFigure1GetValue = matchViewModelFigure1.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(matchViewModel.figure1.getValue())
                    booleanMatchViewModelFigure1SafeUnboxMatchViewModelFigure1 = androidx.databinding.ViewDataBinding.safeUnbox(matchViewModelFigure1GetValue);
            }
            // figure3 supplies mboundView10's checked state. This is the value the figure3
            // write-back listener stores.
            if ((dirtyFlags & 0x6400l) != 0) {

                    if (matchViewModel != null) {
                        // read matchViewModel.figure3
                        matchViewModelFigure3 = matchViewModel.getFigure3();
                    }
                    updateLiveDataRegistration(10, matchViewModelFigure3);


                    if (matchViewModelFigure3 != null) {
                        // read matchViewModel.figure3.getValue()
                        matchViewModelFigure3GetValue = matchViewModelFigure3.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(matchViewModel.figure3.getValue())
                    booleanMatchViewModelFigure3SafeUnboxMatchViewModelFigure3 = androidx.databinding.ViewDataBinding.safeUnbox(matchViewModelFigure3GetValue);
            }
        }

        // The same inverted isVip value drives all three calls, so these three views always
        // receive the same argument.
        if ((dirtyFlags & 0x4800L) != 0) {

                // the catch views are only shown to users who are not VIP
                com.melsatix.core.utilities.BindingAdapter.show(this.flCatch, isVipBooleanFalse);
                com.melsatix.core.utilities.BindingAdapter.show(this.vHeightCatch, isVipBooleanFalse);
                com.melsatix.core.utilities.BindingAdapter.show(this.vWeightCatch, isVipBooleanFalse);
        }
        // Attaches the cached listeners, or null when there is no view model. ivRightCity and
        // mboundView3 share the showCity listener, and the other three each get their own.
        if ((dirtyFlags & 0x6000L) != 0) {

                this.ivRightCity.setOnClickListener(matchViewModelShowCityAndroidViewViewOnClickListener);
                this.mboundView3.setOnClickListener(matchViewModelShowCityAndroidViewViewOnClickListener);
                this.v1.setOnClickListener(matchViewModelShowWantAndroidViewViewOnClickListener);
                this.v2.setOnClickListener(matchViewModelShowRelationAndroidViewViewOnClickListener);
                this.v3.setOnClickListener(matchViewModelShowAtmosphereAndroidViewViewOnClickListener);
        }
        // The adapter changes the box only when the state differs, which keeps the write-back from
        // figure3 from looping.
        if ((dirtyFlags & 0x6400l) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView10, booleanMatchViewModelFigure3SafeUnboxMatchViewModelFigure3);
        }
        // Runs only on a full refresh, which is how the constructor starts. Listener wiring and
        // fixed backgrounds do not depend on any variable.
        if ((dirtyFlags & 0x4000l) != 0) {

                // Registers the inverse listeners as the change callbacks, with no extra user
                // listener. Toggling any of the four boxes then calls its onChange.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView10, (android.widget.CompoundButton.OnCheckedChangeListener) null, mboundView10androidCheckedAttrChanged);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView12, (android.widget.CompoundButton.OnCheckedChangeListener) null, mboundView12androidCheckedAttrChanged);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView6, (android.widget.CompoundButton.OnCheckedChangeListener) null, mboundView6androidCheckedAttrChanged);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView8, (android.widget.CompoundButton.OnCheckedChangeListener) null, mboundView8androidCheckedAttrChanged);
                // The same fixed arguments style both vDot1 and vDot2. The color is resolved from
                // each view's own context.
                com.melsatix.core.utilities.BindingAdapter.setRoundBg(this.vDot1, 3, getColorFromResource(this.vDot1, R.color.cda877), (java.lang.Integer) null, (java.lang.Integer) null);
                com.melsatix.core.utilities.BindingAdapter.setRoundBg(this.vDot2, 3, getColorFromResource(this.vDot2, R.color.cda877), (java.lang.Integer) null, (java.lang.Integer) null);
        }
        // The figure4Des string becomes the text of mboundView11.
        if ((dirtyFlags & 0x6001l) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, matchViewModelFigure4DesGetValue);
        }
        // Visibility of mboundView11 and mboundView12 follows figure4Show. Their content is set
        // separately, by the 0x6001 and 0x6008 blocks.
        if ((dirtyFlags & 0x6080l) != 0) {

                com.melsatix.core.utilities.BindingAdapter.show(this.mboundView11, booleanMatchViewModelFigure4ShowSafeUnboxMatchViewModelFigure4Show);
                com.melsatix.core.utilities.BindingAdapter.show(this.mboundView12, booleanMatchViewModelFigure4ShowSafeUnboxMatchViewModelFigure4Show);
        }
        // Pushes figure4 into mboundView12. It pairs with the mboundView12 write-back listener.
        if ((dirtyFlags & 0x6008l) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView12, booleanMatchViewModelFigure4SafeUnboxMatchViewModelFigure4);
        }
        // The relation, atmosphere and want texts go to mboundView15, 17 and 18 in that order.
        if ((dirtyFlags & 0x6100l) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, matchViewModelMatchValueRelationText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, matchViewModelMatchValueAtmosphereText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, matchViewModelMatchValueWantText);
        }
        // City text for mboundView3.
        if ((dirtyFlags & 0x6002l) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, matchViewModelCityGetValue);
        }
        // figure1Des text for mboundView5.
        if ((dirtyFlags & 0x6010l) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, matchViewModelFigure1DesGetValue);
        }
        // Pushes figure1 into mboundView6, which pairs with its write-back listener.
        if ((dirtyFlags & 0x6200l) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, booleanMatchViewModelFigure1SafeUnboxMatchViewModelFigure1);
        }
        // figure2Des text for mboundView7.
        if ((dirtyFlags & 0x6040l) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, matchViewModelFigure2DesGetValue);
        }
        // Pushes figure2 into mboundView8, which pairs with its write-back listener.
        if ((dirtyFlags & 0x6020l) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, booleanMatchViewModelFigure2SafeUnboxMatchViewModelFigure2);
        }
        // figure3Des text for mboundView9.
        if ((dirtyFlags & 0x6004l) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, matchViewModelFigure3DesGetValue);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The current view model. It is replaced on every rebuild of listeners in executeBindings,
         * while the listener object itself is kept.
         */
        private com.melsatix.core.viewmodel.MatchSettingViewModel value;
        /**
         * Returns this listener, or null when given null, so the caller can pass the result
         * straight to setOnClickListener and a missing model leaves the view without a handler.
         */
        public OnClickListenerImpl setValue(com.melsatix.core.viewmodel.MatchSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to showCity. In this class it is only attached after
            // setValue received a non-null model.
            this.value.showCity(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melsatix.core.viewmodel.MatchSettingViewModel value;
        /**
         * Same pattern as OnClickListenerImpl: it stores the model and returns null for a null
         * model.
         */
        public OnClickListenerImpl1 setValue(com.melsatix.core.viewmodel.MatchSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards taps to showAtmosphere. executeBindings attaches it to v3.
            this.value.showAtmosphere(arg0); 
        }
    }
    /**
     * Forwards taps to showWant through the same setValue pattern. executeBindings attaches it to
     * v1.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.melsatix.core.viewmodel.MatchSettingViewModel value;
        public OnClickListenerImpl2 setValue(com.melsatix.core.viewmodel.MatchSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showWant(arg0); 
        }
    }
    /**
     * Forwards taps to showRelation through the same setValue pattern. executeBindings attaches it
     * to v2.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.melsatix.core.viewmodel.MatchSettingViewModel value;
        public OnClickListenerImpl3 setValue(com.melsatix.core.viewmodel.MatchSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showRelation(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): matchViewModel.figure4Des
        flag 1 (0x2L): matchViewModel.city
        flag 2 (0x4L): matchViewModel.figure3Des
        flag 3 (0x8L): matchViewModel.figure4
        flag 4 (0x10L): matchViewModel.figure1Des
        flag 5 (0x20L): matchViewModel.figure2
        flag 6 (0x40L): matchViewModel.figure2Des
        flag 7 (0x80L): matchViewModel.figure4Show
        flag 8 (0x100L): matchViewModel.match
        flag 9 (0x200L): matchViewModel.figure1
        flag 10 (0x400L): matchViewModel.figure3
        flag 11 (0x800L): isVip
        flag 13 (0x2000L): matchViewModel
        flag 14 (0x4000L): invalidate all
    flag mapping end*/
}

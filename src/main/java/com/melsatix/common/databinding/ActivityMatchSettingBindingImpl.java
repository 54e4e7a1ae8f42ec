/*
 * Connects the match-setting screen's views to a MatchSettingViewModel and an isVip flag through
 * Android data binding, and keeps a CommonInfo value that is stored but not bound. Each observed
 * source owns one bit in mDirtyFlags. Setters and LiveData change callbacks OR in their bit and
 * request a rebind, and executeBindings later takes and clears the whole mask under the instance
 * lock. It then reads only the values whose bits are set and pushes them into the views. The four
 * checkboxes write back through inverse listeners, so a tap flows into the view model's LiveData
 * and returns to the box on the next pass.
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;

public class ActivityMatchSettingBindingImpl extends ActivityMatchSettingBinding  {

    /**
     * A null value here means the layout has no included layouts to bind as child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and placed at fixed
        // slots 22 to 36 of the bindings array; the constructor reads those slots by the same
        // numbers, so this table and the constructor must stay in step.
        sViewsWithIds = new SparseIntArray();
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
    private final android.widget.CheckBox figure3Check;
    /**
     * Views reached through binding tags rather than ids; each is resolved from the bindings array
     * once in the constructor and never reassigned.
     */
    @NonNull
    private final android.widget.TextView figure4DesText;
    @NonNull
    private final android.widget.CheckBox figure4Check;
    @NonNull
    private final android.widget.EditText relationInput;
    @NonNull
    private final android.widget.EditText atmosphereInput;
    @NonNull
    private final android.widget.EditText wantInput;
    @NonNull
    private final android.widget.TextView figure1DesText;
    @NonNull
    private final android.widget.CheckBox figure1Check;
    @NonNull
    private final android.widget.TextView figure2DesText;
    @NonNull
    private final android.widget.CheckBox figure2Check;
    @NonNull
    private final android.widget.TextView figure3DesText;
    // variables
    private OnClickListenerImpl mCityClickListener;
    /**
     * Each click listener is created lazily on the first pass that sees a non-null view model and
     * then reused, being pointed at whichever view model the latest pass reads.
     */
    private OnClickListenerImpl1 mAtmosphereClickListener;
    private OnClickListenerImpl2 mWantClickListener;
    private OnClickListenerImpl3 mRelationClickListener;
    // listeners
    private InverseBindingListener figure3CheckandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when figure3Check's checked state changes: it reads the box and stores the result
        // in the view model's figure3 LiveData. It reads mMatchViewModel at call time, so it
        // follows a later setMatchViewModel without being registered again.
        @Override
        public void onChange() {
            // Inverse of viewModel.figure3
            //         is viewModel.figure3.setValue((boolean) (callbackArg_0))
            boolean callbackArg_0 = figure3Check.isChecked();
            // viewModel
            com.melsatix.common.viewmodel.MatchSettingViewModel viewModel = mMatchViewModel;
            // viewModel.figure3 != null
            boolean viewModelFigure3JavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.figure3
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFigure3 = null;

            // With no view model, or a view model whose figure3 is null, a toggle stores nothing
            // and the box simply keeps its new state.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFigure3 = viewModel.getFigure3();

                viewModelFigure3JavaLangObjectNull = (viewModelFigure3) != (null);
                if (viewModelFigure3JavaLangObjectNull) {

                    // setValue notifies observers, which sets bit 0x400 through onFieldChange and
                    // schedules a rebind that feeds the same value back to the box;
                    // MutableLiveData.setValue must run on the main thread, which holds because
                    // this callback comes from a view event.
                    viewModelFigure3.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as figure3's listener, from figure4Check into figure4; the stored value
     * returns to the box through bit 0x8.
     */
    private InverseBindingListener figure4CheckandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.figure4
            //         is viewModel.figure4.setValue((boolean) (callbackArg_0))
            boolean callbackArg_0 = figure4Check.isChecked();
            // viewModel
            com.melsatix.common.viewmodel.MatchSettingViewModel viewModel = mMatchViewModel;
            // viewModel.figure4 != null
            boolean viewModelFigure4JavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.figure4
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFigure4 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFigure4 = viewModel.getFigure4();

                viewModelFigure4JavaLangObjectNull = (viewModelFigure4) != (null);
                if (viewModelFigure4JavaLangObjectNull) {

                    viewModelFigure4.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back, from figure1Check into figure1; the stored value returns through bit 0x200.
     */
    private InverseBindingListener figure1CheckandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.figure1
            //         is viewModel.figure1.setValue((boolean) (callbackArg_0))
            boolean callbackArg_0 = figure1Check.isChecked();
            // viewModel.figure1 != null
            boolean viewModelFigure1JavaLangObjectNull = false;
            // viewModel.figure1
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFigure1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melsatix.common.viewmodel.MatchSettingViewModel viewModel = mMatchViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFigure1 = viewModel.getFigure1();

                viewModelFigure1JavaLangObjectNull = (viewModelFigure1) != (null);
                if (viewModelFigure1JavaLangObjectNull) {

                    viewModelFigure1.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back, from figure2Check into figure2; the stored value returns through bit 0x20.
     */
    private InverseBindingListener figure2CheckandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.figure2
            //         is viewModel.figure2.setValue((boolean) (callbackArg_0))
            boolean callbackArg_0 = figure2Check.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.figure2
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFigure2 = null;
            // viewModel
            com.melsatix.common.viewmodel.MatchSettingViewModel viewModel = mMatchViewModel;
            // viewModel.figure2 != null
            boolean viewModelFigure2JavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFigure2 = viewModel.getFigure2();

                viewModelFigure2JavaLangObjectNull = (viewModelFigure2) != (null);
                if (viewModelFigure2JavaLangObjectNull) {

                    viewModelFigure2.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x4000.
     * Bits 0x1 to 0x400 belong to the eleven LiveData fields in onFieldChange order, 0x800 to
     * isVip, 0x2000 to the view model and 0x4000 to a full rebind.
     */
    private long mDirtyFlags = -1L;

    /**
     * Takes the views found by mapBindings; the 11 passed to super is the number of observable
     * field slots, matching ids 0 to 10 in onFieldChange and in updateLiveDataRegistration.
     */
    private ActivityMatchSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (android.widget.ImageView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.melsatix.common.ui.view.RangeSeekBar) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (com.melsatix.common.ui.view.RangeSeekBar) bindings[28]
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
        // Each tagged view's tag is cleared once the view has been taken from the bindings array,
        // so the tag is free for other use.
        this.flCatch.setTag(null);
        this.ivRightCity.setTag(null);
        this.figure3Check = (android.widget.CheckBox) bindings[10];
        this.figure3Check.setTag(null);
        this.figure4DesText = (android.widget.TextView) bindings[11];
        this.figure4DesText.setTag(null);
        this.figure4Check = (android.widget.CheckBox) bindings[12];
        this.figure4Check.setTag(null);
        this.relationInput = (android.widget.EditText) bindings[15];
        this.relationInput.setTag(null);
        this.atmosphereInput = (android.widget.EditText) bindings[17];
        this.atmosphereInput.setTag(null);
        this.wantInput = (android.widget.EditText) bindings[18];
        this.wantInput.setTag(null);
        this.cityText = (android.widget.TextView) bindings[3];
        this.cityText.setTag(null);
        this.figure1DesText = (android.widget.TextView) bindings[5];
        this.figure1DesText.setTag(null);
        this.figure1Check = (android.widget.CheckBox) bindings[6];
        this.figure1Check.setTag(null);
        this.figure2DesText = (android.widget.TextView) bindings[7];
        this.figure2DesText.setTag(null);
        this.figure2Check = (android.widget.CheckBox) bindings[8];
        this.figure2Check.setTag(null);
        this.figure3DesText = (android.widget.TextView) bindings[9];
        this.figure3DesText.setTag(null);
        this.nsvScroll.setTag(null);
        this.v1.setTag(null);
        this.v2.setTag(null);
        this.v3.setTag(null);
        this.vDot1.setTag(null);
        this.vDot2.setTag(null);
        this.vHeightCatch.setTag(null);
        this.vWeightCatch.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll schedules the
        // first full pass so the views show model values before any setter is called.
        setRootTag(root);
        invalidateAll();
    }
    @NonNull
    private final android.widget.TextView cityText;

    public ActivityMatchSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns a 37-slot array, one slot per
        // binding index from 0 to 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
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
        if (25 == variableId) {
            setIsVip((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setComminfo((com.melsatix.common.data.CommonInfo) variable);
        }
        else if (31 == variableId) {
            setMatchViewModel((com.melsatix.common.viewmodel.MatchSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVip(@Nullable java.lang.Boolean isVip) {
        this.mIsVip = isVip;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setComminfo(@Nullable com.melsatix.common.data.CommonInfo comminfo) {
        this.mComminfo = comminfo;
    }
    @Override
    public void setMatchViewModel(@Nullable com.melsatix.common.viewmodel.MatchSettingViewModel MatchViewModel) {
        this.mMatchViewModel = MatchViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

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
                return onChangeMatchViewModelMatch((androidx.lifecycle.MutableLiveData<com.melsatix.common.bean.MatchSetting>) object, fieldId);
            case 9 :
                return onChangeMatchViewModelFigure1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeMatchViewModelFigure3((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change a LiveData reports, and any other id is ignored. Bit
     * 0x1 alone passes the masks 0x67ff and 0x6001 but fails every other mask, so the pass only
     * re-reads figure4Des and sets figure4DesText.
     */
    private boolean onChangeMatchViewModelFigure4Des(androidx.lifecycle.MutableLiveData<java.lang.String> MatchViewModelFigure4Des, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Bit 0x2 reruns only the city read and cityText's text.
     */
    private boolean onChangeMatchViewModelCity(androidx.lifecycle.MutableLiveData<java.lang.String> MatchViewModelCity, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Bit 0x4 reruns only the figure3Des read and figure3DesText's text.
     */
    private boolean onChangeMatchViewModelFigure3Des(androidx.lifecycle.MutableLiveData<java.lang.String> MatchViewModelFigure3Des, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    /**
     * Bit 0x8 reruns only the figure4 read and figure4Check's checked state.
     */
    private boolean onChangeMatchViewModelFigure4(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MatchViewModelFigure4, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    /**
     * Bit 0x10 reruns only the figure1Des read and figure1DesText's text.
     */
    private boolean onChangeMatchViewModelFigure1Des(androidx.lifecycle.MutableLiveData<java.lang.String> MatchViewModelFigure1Des, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    /**
     * Bit 0x20 reruns only the figure2 read and figure2Check's checked state.
     */
    private boolean onChangeMatchViewModelFigure2(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MatchViewModelFigure2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    /**
     * Bit 0x40 reruns only the figure2Des read and figure2DesText's text.
     */
    private boolean onChangeMatchViewModelFigure2Des(androidx.lifecycle.MutableLiveData<java.lang.String> MatchViewModelFigure2Des, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    /**
     * Bit 0x80 reruns only the figure4Show read and the two show calls that depend on it.
     */
    private boolean onChangeMatchViewModelFigure4Show(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MatchViewModelFigure4Show, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    /**
     * Bit 0x100 reruns the MatchSetting read and all three text inputs together.
     */
    private boolean onChangeMatchViewModelMatch(androidx.lifecycle.MutableLiveData<com.melsatix.common.bean.MatchSetting> MatchViewModelMatch, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    /**
     * Bit 0x200 reruns only the figure1 read and figure1Check's checked state.
     */
    private boolean onChangeMatchViewModelFigure1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MatchViewModelFigure1, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }
    /**
     * Bit 0x400 reruns only the figure3 read and figure3Check's checked state.
     */
    private boolean onChangeMatchViewModelFigure3(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MatchViewModelFigure3, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared inside the lock, so a change that arrives while views
            // are updating sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> matchViewModelCity = null;
        java.lang.String matchViewModelFigure3DesGetValue = null;
        // The view model and isVip are read once into locals, so a single pass works from one view
        // model even if a setter runs meanwhile.
        com.melsatix.common.viewmodel.MatchSettingViewModel viewModel = mMatchViewModel;
        boolean matchViewModelFigure3GetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> matchViewModelFigure1 = null;
        boolean matchViewModelFigure1GetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> matchViewModelFigure2Des = null;
        java.lang.String matchViewModelFigure2DesGetValue = null;
        java.lang.String matchViewModelFigure1DesGetValue = null;
        boolean isVipBoolean = false;
        androidx.lifecycle.MutableLiveData<com.melsatix.common.bean.MatchSetting> matchViewModelMatch = null;
        java.lang.Boolean isVip = mIsVip;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> matchViewModelFigure4 = null;
        boolean matchViewModelFigure4GetValue = false;
        java.lang.String matchViewModelAtmosphereText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> matchViewModelFigure2 = null;
        boolean matchViewModelFigure2GetValue = false;
        java.lang.String matchViewModelRelationText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> matchViewModelFigure4Des1 = null;
        java.lang.String matchViewModelCityGetValue = null;
        com.melsatix.common.bean.MatchSetting matchViewModelMatchGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> matchViewModelFigure4Show = null;
        boolean matchViewModelFigure4ShowGetValue = false;
        java.lang.String matchViewModelWantText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> matchViewModelFigure1Des = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> matchViewModelFigure3 = null;
        java.lang.String matchViewModelFigure4DesGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> matchViewModelFigure3Des = null;
        OnClickListenerImpl cityClickListener = null;
        OnClickListenerImpl1 atmosphereClickListener = null;
        OnClickListenerImpl2 wantClickListener = null;
        OnClickListenerImpl3 relationClickListener = null;

        // safeUnbox turns null into false, so isVip null or FALSE gives isVipBoolean true and
        // isVip TRUE gives false.
        if ((dirtyFlags & 0x4800L) != 0) {

                // read !isVip
                isVipBoolean = !ViewDataBinding.safeUnbox(isVip);
        }

        // 0x67ff covers bits 0x1 to 0x400 plus the view-model and full-rebind bits; an isVip-only
        // change, 0x800, fails it and skips every view-model read.
        if ((dirtyFlags & 0x67ffL) != 0) {
        // Listeners depend only on the view model itself, so LiveData changes never rebuild them.
        if ((dirtyFlags & 0x6000L) != 0) {

                if (viewModel != null) {
                    // read matchViewModel::showCity
                    if (mCityClickListener == null) {
                        mCityClickListener = new OnClickListenerImpl();
                    }
                    // Inside the null check setValue always returns the listener itself; with a
                    // null view model these locals stay null and the views later get their click
                    // listeners cleared.
                    cityClickListener = mCityClickListener.setValue(viewModel);
                    // read matchViewModel::showAtmosphere
                    if (mAtmosphereClickListener == null) {
                        mAtmosphereClickListener = new OnClickListenerImpl1();
                    }
                    atmosphereClickListener = mAtmosphereClickListener.setValue(viewModel);
                    // read matchViewModel::showWant
                    if (mWantClickListener == null) {
                        mWantClickListener = new OnClickListenerImpl2();
                    }
                    wantClickListener = mWantClickListener.setValue(viewModel);
                    // read matchViewModel::showRelation
                    if (mRelationClickListener == null) {
                        mRelationClickListener = new OnClickListenerImpl3();
                    }
                    relationClickListener = mRelationClickListener.setValue(viewModel);
                }
        }
        // Fetches figure4Des, moves observer slot 0 to it and reads its current value; a missing
        // view model or LiveData leaves the text null.
        if ((dirtyFlags & 0x6001L) != 0) {
                if (viewModel != null) {
                    // read matchViewModel.figure4Des
                    matchViewModelFigure4Des1 = viewModel.getFigure4Des();
                }
                // updateLiveDataRegistration stops observing whatever LiveData was in slot 0 and
                // observes this one, or only unregisters when given null; LiveData is only
                // observed once a lifecycle owner has been set on the binding.
                updateLiveDataRegistration(0, matchViewModelFigure4Des1);


                if (matchViewModelFigure4Des1 != null) {
                    // read matchViewModel.figure4Des.getValue()
                    matchViewModelFigure4DesGetValue = matchViewModelFigure4Des1.getValue();
                }
        }
        // Same pattern for city in slot 1; the value feeds cityText.
        if ((dirtyFlags & 0x6002L) != 0) {
                if (viewModel != null) {
                    // read matchViewModel.city
                    matchViewModelCity = viewModel.getCity();
                }
                updateLiveDataRegistration(1, matchViewModelCity);


                if (matchViewModelCity != null) {
                    // read matchViewModel.city.getValue()
                    matchViewModelCityGetValue = matchViewModelCity.getValue();
                }
        }
        // One observed MatchSetting supplies three texts, so any emission on slot 8 refreshes all
        // three inputs at once.
        if ((dirtyFlags & 0x6100L) != 0) {

                if (viewModel != null) {
                    // read matchViewModel.match
                    matchViewModelMatch = viewModel.getMatch();
                }
                updateLiveDataRegistration(8, matchViewModelMatch);


                if (matchViewModelMatch != null) {
                    // read matchViewModel.match.getValue()
                    matchViewModelMatchGetValue = matchViewModelMatch.getValue();
                }


                // With no MatchSetting value the three texts stay null, and the inputs receive
                // null text.
                if (matchViewModelMatchGetValue != null) {
                    // read matchViewModel.match.getValue().wantText()
                    matchViewModelWantText = matchViewModelMatchGetValue.wantText();
                    // read matchViewModel.match.getValue().atmosphereText()
                    matchViewModelAtmosphereText = matchViewModelMatchGetValue.atmosphereText();
                    // read matchViewModel.match.getValue().relationText()
                    matchViewModelRelationText = matchViewModelMatchGetValue.relationText();
                }
        }
        // Same pattern for figure3Des in slot 2.
        if ((dirtyFlags & 0x6004L) != 0) {
                if (viewModel != null) {
                    // read matchViewModel.figure3Des
                    matchViewModelFigure3Des = viewModel.getFigure3Des();
                }
                updateLiveDataRegistration(2, matchViewModelFigure3Des);


                if (matchViewModelFigure3Des != null) {
                    // read matchViewModel.figure3Des.getValue()
                    matchViewModelFigure3DesGetValue = matchViewModelFigure3Des.getValue();
                }
        }
        // A null LiveData and a null value both unbox to false, which leaves figure4Check
        // unchecked.
        if ((dirtyFlags & 0x6008L) != 0) {

                if (viewModel != null) {
                    // read matchViewModel.figure4
                    matchViewModelFigure4 = viewModel.getFigure4();
                }
                updateLiveDataRegistration(3, matchViewModelFigure4);


                // read matchViewModel.figure4.getValue()
                matchViewModelFigure4GetValue = ViewDataBinding.safeUnbox(matchViewModelFigure4 != null ? matchViewModelFigure4.getValue() : null);
        }
        // Same pattern for figure1Des in slot 4.
        if ((dirtyFlags & 0x6010L) != 0) {
                if (viewModel != null) {
                    // read matchViewModel.figure1Des
                    matchViewModelFigure1Des = viewModel.getFigure1Des();
                }
                updateLiveDataRegistration(4, matchViewModelFigure1Des);


                if (matchViewModelFigure1Des != null) {
                    // read matchViewModel.figure1Des.getValue()
                    matchViewModelFigure1DesGetValue = matchViewModelFigure1Des.getValue();
                }
        }
        // Same boolean pattern for figure2 in slot 5; null gives false.
        if ((dirtyFlags & 0x6020L) != 0) {

                if (viewModel != null) {
                    // read matchViewModel.figure2
                    matchViewModelFigure2 = viewModel.getFigure2();
                }
                updateLiveDataRegistration(5, matchViewModelFigure2);


                // read matchViewModel.figure2.getValue()
                matchViewModelFigure2GetValue = ViewDataBinding.safeUnbox(matchViewModelFigure2 != null ? matchViewModelFigure2.getValue() : null);
        }
        // Same pattern for figure2Des in slot 6.
        if ((dirtyFlags & 0x6040L) != 0) {
                if (viewModel != null) {
                    // read matchViewModel.figure2Des
                    matchViewModelFigure2Des = viewModel.getFigure2Des();
                }
                updateLiveDataRegistration(6, matchViewModelFigure2Des);


                if (matchViewModelFigure2Des != null) {
                    // read matchViewModel.figure2Des.getValue()
                    matchViewModelFigure2DesGetValue = matchViewModelFigure2Des.getValue();
                }
        }
        // Read as a boolean with null meaning false; the second half passes it to the show calls
        // for both figure4DesText and figure4Check.
        if ((dirtyFlags & 0x6080L) != 0) {

                if (viewModel != null) {
                    // read matchViewModel.figure4Show
                    matchViewModelFigure4Show = viewModel.getFigure4Show();
                }
                updateLiveDataRegistration(7, matchViewModelFigure4Show);


                // read matchViewModel.figure4Show.getValue()
                matchViewModelFigure4ShowGetValue = ViewDataBinding.safeUnbox(matchViewModelFigure4Show != null ? matchViewModelFigure4Show.getValue() : null);
        }
        // Same boolean pattern for figure1 in slot 9.
        if ((dirtyFlags & 0x6200L) != 0) {

                if (viewModel != null) {
                    // read matchViewModel.figure1
                    matchViewModelFigure1 = viewModel.getFigure1();
                }
                updateLiveDataRegistration(9, matchViewModelFigure1);


                // read matchViewModel.figure1.getValue()
                matchViewModelFigure1GetValue = ViewDataBinding.safeUnbox(matchViewModelFigure1 != null ? matchViewModelFigure1.getValue() : null);
        }
        // Same boolean pattern for figure3 in slot 10.
        if ((dirtyFlags & 0x6400L) != 0) {

                if (viewModel != null) {
                    // read matchViewModel.figure3
                    matchViewModelFigure3 = viewModel.getFigure3();
                }
                updateLiveDataRegistration(10, matchViewModelFigure3);


                // read matchViewModel.figure3.getValue()
                matchViewModelFigure3GetValue = ViewDataBinding.safeUnbox(matchViewModelFigure3 != null ? matchViewModelFigure3.getValue() : null);
        }
        }
        // Passes the negated VIP flag to the project's BindingAdapter.show for the three views
        // that depend on it.
        if ((dirtyFlags & 0x4800L) != 0) {

            com.melsatix.common.utilities.BindingAdapter.show(this.flCatch, isVipBoolean);
            com.melsatix.common.utilities.BindingAdapter.show(this.vHeightCatch, isVipBoolean);
            com.melsatix.common.utilities.BindingAdapter.show(this.vWeightCatch, isVipBoolean);
        }
        // cityClickListener is shared by ivRightCity and cityText, so both call showCity; v1, v2
        // and v3 call showWant, showRelation and showAtmosphere.
        if ((dirtyFlags & 0x6000L) != 0) {

            this.ivRightCity.setOnClickListener(cityClickListener);
            this.cityText.setOnClickListener(cityClickListener);
            this.v1.setOnClickListener(wantClickListener);
            this.v2.setOnClickListener(relationClickListener);
            this.v3.setOnClickListener(atmosphereClickListener);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            // CompoundButtonBindingAdapter.setChecked leaves the box alone when it already
            // matches, which ends the round trip started by the inverse listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.figure3Check, matchViewModelFigure3GetValue);
        }
        // Only a full rebind reaches here: the inverse listeners and dot backgrounds depend on no
        // variable, so they are set once after invalidateAll rather than on each change. The null
        // OnCheckedChangeListener means no user listener is chained before the inverse one.
        if ((dirtyFlags & 0x4000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.figure3Check, (android.widget.CompoundButton.OnCheckedChangeListener)null, figure3CheckandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.figure4Check, (android.widget.CompoundButton.OnCheckedChangeListener)null, figure4CheckandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.figure1Check, (android.widget.CompoundButton.OnCheckedChangeListener)null, figure1CheckandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.figure2Check, (android.widget.CompoundButton.OnCheckedChangeListener)null, figure2CheckandroidCheckedAttrChanged);
            // setRoundBg gets the same fixed arguments for both dots, with the color resolved from
            // each view's resources.
            com.melsatix.common.utilities.BindingAdapter.setRoundBg(this.vDot1, 3, getColorFromResource(this.vDot1, R.color.cda877), (java.lang.Integer)null, (java.lang.Integer)null);
            com.melsatix.common.utilities.BindingAdapter.setRoundBg(this.vDot2, 3, getColorFromResource(this.vDot2, R.color.cda877), (java.lang.Integer)null, (java.lang.Integer)null);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the contents already match, so a
            // re-emitted equal string does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.figure4DesText, matchViewModelFigure4DesGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            // Both views take the same figure4Show value, so the label and its checkbox always
            // follow it together.
            com.melsatix.common.utilities.BindingAdapter.show(this.figure4DesText, matchViewModelFigure4ShowGetValue);
            com.melsatix.common.utilities.BindingAdapter.show(this.figure4Check, matchViewModelFigure4ShowGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.figure4Check, matchViewModelFigure4GetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            // The three EditTexts are only written when the MatchSetting changes or on a full or
            // model rebind, so typing into them does not by itself trigger any write from this
            // binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.relationInput, matchViewModelRelationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.atmosphereInput, matchViewModelAtmosphereText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wantInput, matchViewModelWantText);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            // cityText shows the city LiveData's current string, or null text when none is
            // available.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, matchViewModelCityGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.figure1DesText, matchViewModelFigure1DesGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.figure1Check, matchViewModelFigure1GetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.figure2DesText, matchViewModelFigure2DesGetValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.figure2Check, matchViewModelFigure2GetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.figure3DesText, matchViewModelFigure3DesGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model this listener forwards to; it is replaced on every pass that rebuilds
         * listeners.
         */
        private com.melsatix.common.viewmodel.MatchSettingViewModel value;
        /**
         * Returns this for a non-null model and null otherwise, so the caller can hand the result
         * straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.melsatix.common.viewmodel.MatchSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view0){
            // Forwards the clicked view to showCity on the model stored by the latest setValue.
            value.showCity(view0);
        }
    }
    /**
     * Same stub shape as OnClickListenerImpl, forwarding clicks on v3 to showAtmosphere.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melsatix.common.viewmodel.MatchSettingViewModel value;
        public OnClickListenerImpl1 setValue(com.melsatix.common.viewmodel.MatchSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view0){
            value.showAtmosphere(view0);
        }
    }
    /**
     * Same stub shape, forwarding clicks on v1 to showWant.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.melsatix.common.viewmodel.MatchSettingViewModel value;
        public OnClickListenerImpl2 setValue(com.melsatix.common.viewmodel.MatchSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view0){
            value.showWant(view0);
        }
    }
    /**
     * Same stub shape, forwarding clicks on v2 to showRelation.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.melsatix.common.viewmodel.MatchSettingViewModel value;
        public OnClickListenerImpl3 setValue(com.melsatix.common.viewmodel.MatchSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view0){
            value.showRelation(view0);
        }
    }

}

/*
 * Binds a verification-code screen to a RegisterViewModel. It watches four LiveData values (code,
 * codeTimer, userPhone, loading) and pushes them into the code EditText, four single-character
 * boxes, a countdown label, a next-step image, the phone label and an included loading layout.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates just the view groups whose inputs
 * changed. Two click listeners call back into _internalCallbackOnClick, and an inverse listener
 * copies typed text back into the code LiveData, which closes the two-way loop for etCode.
 */
package com.melsatix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatix.common.R;

/**
 * Implements the callback Listener so that the two OnClickListener objects built in the
 * constructor can report clicks back here, each tagged with its own source id.
 */
public class ActivityVerificationCodeBindingImpl extends ActivityVerificationCodeBinding implements com.melsatix.common.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout under root slot 0: common_loading, whose binding is stored
     * in bindings slot 11.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; mapBindings puts them at the given slots
     * (10, 12, 13) so the private constructor can hand them to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The 14 must equal the array size passed to mapBindings in the public constructor. Slots
        // 0–9 are tagged views, and 10–13 are id-mapped views plus the include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"common_loading"},
            new int[] {11},
            new int[] {R.layout.common_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commonToolbar, 10);
        sViewsWithIds.put(R.id.glLeft, 12);
        sViewsWithIds.put(R.id.glRight, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included loading layout. Invalidation, lifecycle owner, pending state and
     * execution are all forwarded to it from this binding.
     */
    @NonNull
    private final com.melsatix.common.databinding.CommonLoadingBinding mboundView01;
    /**
     * Countdown label; its visibility and text are driven by codeTimer.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Next-step image; its drawable depends on the code length and its click runs register().
     */
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Source id 2: attached to the next-step image once, on full invalidation, and routed to
     * register().
     */
    private final android.view.View.OnClickListener mCallback10;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view tree and fills a 14-slot array that the private constructor
     * unpacks by index.
     */
    public ActivityVerificationCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityVerificationCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching ids 0–3 used by
        // updateLiveDataRegistration. Each cast slot must match the layout's numbering, or the
        // cast fails.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Removes the binding tags that mapBindings used to find these views, so the views keep no
        // leftover tags.
        this.etCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.melsatix.common.databinding.CommonLoadingBinding) bindings[11];
        // Registers the included loading binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvCode1.setTag(null);
        this.tvCode2.setTag(null);
        this.tvCode3.setTag(null);
        this.tvCode4.setTag(null);
        this.tvPhone.setTag(null);
        this.tvSendAgain.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback9 = new com.melsatix.common.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.melsatix.common.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings fills every view and attaches the
        // text watcher and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20 instead of OR-ing it. That is enough, because 0x20 is part of every
                // group mask in executeBindings, so all groups are recomputed.
                mDirtyFlags = 0x20L;
        }
        // The included layout is invalidated too, so that it is also fully rebound on the next
        // pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has dirty bits or when the included loading binding
     * still has work of its own.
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
     * Only variable id 44 is accepted and routed to setRegisterViewModel. Any other id returns
     * false, telling the caller this layout does not use that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            setRegisterViewModel((com.melsatix.common.viewmodel.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is part of all four group masks (0x31, 0x32, 0x34, 0x38). Replacing the model
     * therefore re-reads all four LiveData values and re-points every observer slot. Only the flag
     * update is done under the lock.
     */
    @Override
    public void setRegisterViewModel(@Nullable com.melsatix.common.viewmodel.RegisterViewModel RegisterViewModel) {
        this.mRegisterViewModel = RegisterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    /**
     * Passes the same owner to the included binding so its own LiveData observers follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 code, 1 codeTimer, 2
     * userPhone, 3 loading. Returning true asks for a rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterViewModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRegisterViewModelCodeTimer((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeRegisterViewModelUserPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeRegisterViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is handled. It sets bit 0x1 so the next pass recomputes the code group, and
     * returns true to trigger it. Other field ids are ignored.
     */
    private boolean onChangeRegisterViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> RegisterViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the timer slot, setting bit 0x2.
     */
    private boolean onChangeRegisterViewModelCodeTimer(androidx.lifecycle.MutableLiveData<java.lang.Integer> RegisterViewModelCodeTimer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the phone slot, setting bit 0x4.
     */
    private boolean onChangeRegisterViewModelUserPhone(androidx.lifecycle.MutableLiveData<java.lang.String> RegisterViewModelUserPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the loading slot, setting bit 0x8.
     */
    private boolean onChangeRegisterViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RegisterViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock. Changes arriving while views are updated
     * then set fresh bits for the next pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer registerViewModelCodeTimerGetValue = null;
        java.lang.String registerViewModelCode3 = null;
        java.lang.String registerViewModelCode2 = null;
        com.melsatix.common.viewmodel.RegisterViewModel registerViewModel = mRegisterViewModel;
        boolean boxTvRegisterTextViewModelCodeTimerAndRegisterViewModelCodeTimerGetValue0IntegerMinus1 = false;
        java.lang.String tvRegisterTextViewModelCodeTimerGetValue = null;
        java.lang.String stringUtilGetIndexChartRegisterViewModelCode2 = null;
        java.lang.String registerViewModelUserPhoneGetValue = null;
        java.lang.String stringUtilGetIndexChartRegisterViewModelCode0 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> registerViewModelCodeTimer = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelCode = null;
        java.lang.String registerViewModelCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelUserPhone = null;
        java.lang.String stringUtilGetIndexChartRegisterViewModelCode3 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> registerViewModelLoading = null;
        java.lang.String stringUtilGetIndexChartRegisterViewModelCode1 = null;
        java.lang.Boolean registerViewModelLoadingGetValue = null;
        boolean boxTvRegisterTextViewModelCodeTimerAndRegisterViewModelCodeTimerGetValue0Integer = false;
        android.graphics.drawable.Drawable nextIconDrawable = null;

        // 0x3f covers bits 0x1 through 0x20; if any is set, at least one value must be read from
        // the model.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is a code change (0x1), a new model (0x10) or a full rebind (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (registerViewModel != null) {
                        // read registerViewModel.code
                        registerViewModelCode = registerViewModel.getCode();
                    }
                    // Re-points observer slot 0 at the current code LiveData, or clears it when
                    // that is null, so later changes reach onChangeRegisterViewModelCode.
                    updateLiveDataRegistration(0, registerViewModelCode);


                    // With no model or no LiveData, the code value stays null and is still passed
                    // to getIndexChart for positions 0–3 below.
                    if (registerViewModelCode != null) {
                        // read registerViewModel.code.getValue()
                        registerViewModelCodeGetValue = registerViewModelCode.getValue();
                    }


                    // read com.melsatix.common.utilities.StringUtil.getIndexChart(registerViewModel.code.getValue(), 2)
                    stringUtilGetIndexChartRegisterViewModelCode2 = com.melsatix.common.utilities.StringUtil.getIndexChart(registerViewModelCodeGetValue, 2);
                    // read com.melsatix.common.utilities.StringUtil.getIndexChart(registerViewModel.code.getValue(), 0)
                    stringUtilGetIndexChartRegisterViewModelCode0 = com.melsatix.common.utilities.StringUtil.getIndexChart(registerViewModelCodeGetValue, 0);
                    // read com.melsatix.common.utilities.StringUtil.getIndexChart(registerViewModel.code.getValue(), 3)
                    stringUtilGetIndexChartRegisterViewModelCode3 = com.melsatix.common.utilities.StringUtil.getIndexChart(registerViewModelCodeGetValue, 3);
                    // read com.melsatix.common.utilities.StringUtil.getIndexChart(registerViewModel.code.getValue(), 1)
                    stringUtilGetIndexChartRegisterViewModelCode1 = com.melsatix.common.utilities.StringUtil.getIndexChart(registerViewModelCodeGetValue, 1);


                    // read (registerViewModel.code.getValue().length()==4)
                    boolean registerViewModelCode11 = false;
                    // read registerViewModel.code.getValue()
                    registerViewModelCode3 = registerViewModelCodeGetValue;
                    // read registerViewModel.code.getValue()
                    registerViewModelCode2 = registerViewModelCodeGetValue;

                    // A null code counts as length 0. For example, "12" gives false and the
                    // register_next_normal drawable, while "1234" gives true and
                    // register_active_next.
                    registerViewModelCode11 = (((null != registerViewModelCode3? registerViewModelCode3.length() : 0))==(4));
                    if((dirtyFlags & 0x31L) != 0) {
                        if(registerViewModelCode11) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read (registerViewModel.code.getValue().length()==4) ? @drawable/register_active_next : @drawable/register_next_normal
                    nextIconDrawable = registerViewModelCode11 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.register_active_next) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.register_next_normal);
                }

            // 0x32 is a timer change, a new model or a full rebind. safeUnbox turns a null timer
            // into 0. So 30 gives label shown, text "30s" and resend not clickable; -1 hides the
            // label and makes resend clickable; 0 makes both false.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (registerViewModel != null) {
                        // read registerViewModel.codeTimer
                        registerViewModelCodeTimer = registerViewModel.getCodeTimer();
                    }
                    updateLiveDataRegistration(1, registerViewModelCodeTimer);


                    if (registerViewModelCodeTimer != null) {
                        // read registerViewModel.codeTimer.getValue()
                        registerViewModelCodeTimerGetValue = registerViewModelCodeTimer.getValue();
                    }


                    // read (registerViewModel.codeTimer.getValue()>0)?true:false
                    boxTvRegisterTextViewModelCodeTimerAndRegisterViewModelCodeTimerGetValue0Integer = ((androidx.databinding.ViewDataBinding.safeUnbox(registerViewModelCodeTimerGetValue))>(0));
                    // read (registerViewModel.codeTimer.getValue()==-1)
                    boxTvRegisterTextViewModelCodeTimerAndRegisterViewModelCodeTimerGetValue0IntegerMinus1 = (androidx.databinding.ViewDataBinding.safeUnbox(registerViewModelCodeTimerGetValue))==(-1);
                    // read registerViewModel.codeTimer.getValue() + "s"
                    tvRegisterTextViewModelCodeTimerGetValue = (registerViewModelCodeTimerGetValue) + ("s");
                }
            // 0x34 is a phone change, a new model or a full rebind. The phone value is appended to
            // a fixed prefix, and the same local variable holds the combined text.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (registerViewModel != null) {
                        // read registerViewModel.userPhone
                        registerViewModelUserPhone = registerViewModel.getUserPhone();
                    }
                    updateLiveDataRegistration(2, registerViewModelUserPhone);


                    if (registerViewModelUserPhone != null) {
                        // read registerViewModel.userPhone.getValue()
                        registerViewModelUserPhoneGetValue = registerViewModelUserPhone.getValue();
                    }


                    // read ("已发送验证码至"+registerViewModel.userPhone.getValue())
                    registerViewModelUserPhoneGetValue = ("已发送验证码至") + (registerViewModelUserPhoneGetValue);
                }
            // 0x38 is a loading change, a new model or a full rebind. The possibly null Boolean is
            // read here and later handed to the included layout.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (registerViewModel != null) {
                        // read registerViewModel.loading
                        registerViewModelLoading = registerViewModel.getLoading();
                    }
                    updateLiveDataRegistration(3, registerViewModelLoading);


                    if (registerViewModelLoading != null) {
                        // read registerViewModel.loading.getValue()
                        registerViewModelLoadingGetValue = registerViewModelLoading.getValue();
                    }
                }
        }
        // TextViewBindingAdapter.setText skips the write when the text is unchanged. That keeps
        // the value echoed back by the inverse listener from resetting the cursor or looping.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, registerViewModelCode2);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView9, nextIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCode1, stringUtilGetIndexChartRegisterViewModelCode0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCode2, stringUtilGetIndexChartRegisterViewModelCode1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCode3, stringUtilGetIndexChartRegisterViewModelCode2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCode4, stringUtilGetIndexChartRegisterViewModelCode3);
        }
        // Only on full rebind: the text watcher and the next-step click listener are attached once
        // and never change after that.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            this.mboundView9.setOnClickListener(mCallback10);
        }
        // Pushes the loading value into the included layout via its setData.
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView01.setData(registerViewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.melsatix.common.utilities.BindingAdapter.show(this.mboundView8, boxTvRegisterTextViewModelCodeTimerAndRegisterViewModelCodeTimerGetValue0Integer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, tvRegisterTextViewModelCodeTimerGetValue);
            // ViewBindingAdapter.setOnClick sets the listener and makes tvSendAgain clickable only
            // while the timer equals -1.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvSendAgain, mCallback9, boxTvRegisterTextViewModelCodeTimerAndRegisterViewModelCodeTimerGetValue0IntegerMinus1);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, registerViewModelUserPhoneGetValue);
        }
        // Runs the included binding's pending work in the same pass, so the loading value set
        // above is applied right away.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // registerViewModel
        com.melsatix.common.viewmodel.RegisterViewModel registerViewModel = mRegisterViewModel;
        // registerViewModel != null
        boolean registerViewModelJavaLangObjectNull = false;



        // The model is read at click time. Id 1 calls sendCode(true) and id 2 calls register(). A
        // click with no model set does nothing, and other ids fall through.
        switch(sourceId) {
            case 1: {
                // registerViewModel != null
                registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
                // registerViewModel != null
                if (registerViewModelJavaLangObjectNull) {


                    registerViewModel.sendCode(true);
                }
                break;
            }
            case 2: {
                // registerViewModel != null
                registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
                // registerViewModel != null
                if (registerViewModelJavaLangObjectNull) {


                    registerViewModel.register();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the watcher attached under bit 0x20 whenever etCode's text changes. It writes
        // the text into the code LiveData, which sets 0x1 and rebinds the digit boxes and icon.
        // With no model or no LiveData, the typed text is not stored.
        @Override
        public void onChange() {
            // Inverse of registerViewModel.code.getValue()
            //         is registerViewModel.code.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // registerViewModel
            com.melsatix.common.viewmodel.RegisterViewModel registerViewModel = mRegisterViewModel;
            // registerViewModel.code
            androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelCode = null;
            // registerViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;



            // registerViewModel != null
            registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {


                registerViewModelCode = registerViewModel.getCode();

                if (registerViewModelCode != null) {
                    // read registerViewModel.code.setValue((java.lang.String) callbackArg_0)
                    registerViewModelCode.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };
}

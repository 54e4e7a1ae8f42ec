/*
 * Binds a RegisterViewModel to the verification-code screen through AndroidX data binding. The
 * constructor maps the layout's views into slots. Each change to the view model, or to its code,
 * codeTimer, userPhone or loading LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * tied to the changed bits. Text typed into etCode flows back into the code LiveData through an
 * inverse listener, and two click callbacks forward to sendCode(true) and register(). An included
 * loading layout receives the loading value and is invalidated, rebound and given the lifecycle
 * owner together with this binding.
 */
package com.melsatix.core.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.melsatix.core.R;
import com.melsatix.core.generated.callback.OnClickListener;
import com.melsatix.core.utilities.BindingAdapter;
import com.melsatix.core.utilities.StringUtil;
import com.melsatix.core.viewmodel.RegisterViewModel;

public class ActivityVerificationCodeBindingImpl extends ActivityVerificationCodeBinding implements OnClickListener.Listener {

    /**
     * Describes the layout included at the root: slot 0 contains the common_loading layout, whose
     * binding lands in slot 11 of the 14-slot array that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"common_loading"},
            new int[] {11},
            new int[] {com.melsatix.core.R.layout.common_loading});
        // Views that have an id but no bound expression are located by id and placed in slots 10,
        // 12 and 13; the other slots are filled from the views' binding tags, which the
        // constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commonToolbar, 10);
        sViewsWithIds.put(R.id.glLeft, 12);
        sViewsWithIds.put(R.id.glRight, 13);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final com.melsatix.core.databinding.CommonLoadingBinding mboundView01;
    private final android.widget.TextView mboundView8;
    private final android.widget.ImageView mboundView9;
    /**
     * Inverse binding for etCode: it runs when the text changes and pushes that text into
     * registerViewModel.code, and does nothing while there is no view model or no code LiveData.
     * The write fires the code observer, which sets etCode again with the same text;
     * TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so the
     * round trip stops there.
     */
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into registerViewModel.code
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            com.melsatix.core.viewmodel.RegisterViewModel registerViewModel = mRegisterViewModel;
            // registerViewModel != null
            boolean registerViewModelCodeJavaLangObjectNull = false;
            registerViewModelCodeJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelCodeJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelCode = registerViewModel.getCode();
                // registerViewModel.code != null
                boolean registerViewModelCodeJavaLangObjectNull1 = false;
                registerViewModelCodeJavaLangObjectNull1 = (registerViewModelCode) != (null);
                if (registerViewModelCodeJavaLangObjectNull1) {
                    // setValue is the main-thread LiveData write, and this listener is driven by
                    // etCode's text watcher on the UI thread.
                    registerViewModelCode.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * mCallback9 (source id 1) is attached to tvSendAgain and mCallback10 (source id 2) to the
     * image in slot 9; both end in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback10;
    /**
     * Dirty bits: 0x1 code, 0x2 codeTimer, 0x4 userPhone and 0x8 loading, which match local field
     * ids 0 to 3; 0x10 marks the view model itself and 0x20 a full invalidation. Starting at -1
     * marks everything dirty until the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityVerificationCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns the 14-slot array that the private
        // constructor casts into view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityVerificationCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, one for each LiveData handled in onFieldChange.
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
        this.etCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.melsatix.core.databinding.CommonLoadingBinding) bindings[11];
        // setContainedBinding makes the included loading binding a child of this one, so its
        // rebind requests are routed through this binding.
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
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        mCallback10 = new OnClickListener(this, 2);
        // Schedules the first full bind, which is also the only pass that attaches the text
        // watcher and the image click listener, because those need the 0x20 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x20 falls inside every mask
                // tested in executeBindings, so the next pass refreshes all views.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so executeBindingsOn redraws it in the same
        // pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading binding also counts, so the result is true when
        // either binding is dirty.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 44 is accepted; any other id returns false, which tells the caller this
        // layout has no such variable.
        if (44 == variableId) {
            setRegisterViewModel((com.melsatix.core.viewmodel.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegisterViewModel(com.melsatix.core.viewmodel.RegisterViewModel RegisterViewModel) {
        this.mRegisterViewModel = RegisterViewModel;
        synchronized(this) {
            // 0x10 is in every field mask, so a new view model rereads all four LiveData and moves
            // each observer registration to the new instance's LiveData, or drops it when the new
            // value is null.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding observe its LiveData under the same
        // lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 code,
        // 1 codeTimer, 2 userPhone, 3 loading. Returning true asks the base class to schedule a
        // rebind.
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
    private boolean onChangeRegisterViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> RegisterViewModelCode, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; any other id leaves the flags alone
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelCodeTimer(androidx.lifecycle.MutableLiveData<java.lang.Integer> RegisterViewModelCodeTimer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelUserPhone(androidx.lifecycle.MutableLiveData<java.lang.String> RegisterViewModelUserPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RegisterViewModelLoading, int fieldId) {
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
        // The bits are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegisterViewModel registerViewModel = mRegisterViewModel;
        MutableLiveData<String> registerViewModelCode1 = null;
        String registerViewModelCode = null;
        String codeIndex0 = null;
        String codeIndex1 = null;
        String codeIndex2 = null;
        String codeIndex3 = null;
        boolean codeComplete = false;
        Drawable codeDrawable = null;
        MutableLiveData<Integer> registerViewModelCodeTimer2 = null;
        Integer registerViewModelCodeTimer = null;
        int codeTimerSeconds = 0;
        String codeTimerText = null;
        boolean codeTimerRunning = false;
        boolean codeTimerFinished = false;
        MutableLiveData<String> registerViewModelUserPhone1 = null;
        String registerViewModelUserPhone = null;
        String phoneText = null;
        MutableLiveData<Boolean> registerViewModelLoading = null;
        Boolean registerViewModelLoading1 = null;

        // 0x3f covers all six bits. Each inner mask pairs one LiveData bit with 0x10 and 0x20. For
        // example, a change only to code gives 0x1: that passes 0x31 but fails 0x32, 0x34 and
        // 0x38, so only the code views are refreshed.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (registerViewModel != null) {
                    // read registerViewModel.code
                    registerViewModelCode1 = registerViewModel.getCode();
                }
                // Registration runs even with a null LiveData, which removes any earlier observer
                // in slot 0.
                updateLiveDataRegistration(0, registerViewModelCode1);

                if (registerViewModelCode1 != null) {
                    // read registerViewModel.code.get()
                    registerViewModelCode = registerViewModelCode1.getValue();
                }

                // Each of the four code boxes gets StringUtil.getIndexChart for its own index, 0
                // to 3, of the current code.
                codeIndex2 = StringUtil.getIndexChart(registerViewModelCode, 2);
                codeIndex0 = StringUtil.getIndexChart(registerViewModelCode, 0);
                codeIndex3 = StringUtil.getIndexChart(registerViewModelCode, 3);
                codeIndex1 = StringUtil.getIndexChart(registerViewModelCode, 1);
                // a full code has four characters
                codeComplete = (registerViewModelCode != null ? registerViewModelCode.length() : 0) == 4;
                if ((dirtyFlags & 0x31L) != 0) {
                    if (codeComplete) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // The next-button drawable follows codeComplete: a code of 12 has length 2 and
                // picks register_next_normal, 1234 picks register_active_next, and a null code
                // counts as length 0.
                codeDrawable = AppCompatResources.getDrawable(this.mboundView9.getContext(), codeComplete ? R.drawable.register_active_next : R.drawable.register_next_normal);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (registerViewModel != null) {
                    // read registerViewModel.codeTimer
                    registerViewModelCodeTimer2 = registerViewModel.getCodeTimer();
                }
                updateLiveDataRegistration(1, registerViewModelCodeTimer2);

                if (registerViewModelCodeTimer2 != null) {
                    // read registerViewModel.codeTimer.get()
                    registerViewModelCodeTimer = registerViewModelCodeTimer2.getValue();
                }
                // The countdown label is the raw value followed by s, so 30 becomes 30s.
                codeTimerText = registerViewModelCodeTimer + "s";
                // safeUnbox turns a null timer value into 0, so codeTimerSeconds is 0 before the
                // timer has any value.
                codeTimerSeconds = ViewDataBinding.safeUnbox(registerViewModelCodeTimer);
                // Two flags come from one value: 30 gives running true and finished false, -1
                // gives running false and finished true, and 0 gives both false.
                codeTimerRunning = codeTimerSeconds > 0;
                // -1 means a new code may be requested
                codeTimerFinished = codeTimerSeconds == -1;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (registerViewModel != null) {
                    // read registerViewModel.userPhone
                    registerViewModelUserPhone1 = registerViewModel.getUserPhone();
                }
                updateLiveDataRegistration(2, registerViewModelUserPhone1);

                if (registerViewModelUserPhone1 != null) {
                    // read registerViewModel.userPhone.get()
                    registerViewModelUserPhone = registerViewModelUserPhone1.getValue();
                }
                // The phone label is a fixed prefix followed by the phone value.
                phoneText = "已发送验证码至" + registerViewModelUserPhone;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (registerViewModel != null) {
                    // read registerViewModel.loading
                    registerViewModelLoading = registerViewModel.getLoading();
                }
                // The loading value is read here but applied to the included binding further down.
                updateLiveDataRegistration(3, registerViewModelLoading);

                if (registerViewModelLoading != null) {
                    // read registerViewModel.loading.get()
                    registerViewModelLoading1 = registerViewModelLoading.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.etCode, registerViewModelCode);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView9, codeDrawable);
            TextViewBindingAdapter.setText(this.tvCode1, codeIndex0);
            TextViewBindingAdapter.setText(this.tvCode2, codeIndex1);
            TextViewBindingAdapter.setText(this.tvCode3, codeIndex2);
            TextViewBindingAdapter.setText(this.tvCode4, codeIndex3);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listener wiring uses no view model data, so it runs only on a full invalidation
            // (0x20) and not on every change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            this.mboundView9.setOnClickListener(this.mCallback10);
        }
        // The included layout receives the Boolean as it is, null when there is no view model or
        // no value yet.
        if ((dirtyFlags & 0x38L) != 0) {
                // read registerViewModel.loading.get()
                this.mboundView01.setData(registerViewModelLoading1);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // BindingAdapter.show receives the running flag for the countdown label in slot 8.
            BindingAdapter.show(this.mboundView8, codeTimerRunning);
            TextViewBindingAdapter.setText(this.mboundView8, codeTimerText);
            // setOnClick attaches mCallback9 and sets clickable from codeTimerFinished, so
            // tvSendAgain reacts only while the timer value is -1.
            ViewBindingAdapter.setOnClick(this.tvSendAgain, this.mCallback9, codeTimerFinished);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.tvPhone, phoneText);
        }
        // Runs the included binding's pending bindings after this binding's own views are set.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 requests a new
        // code with true, and 2 calls register(). With no view model, either click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.melsatix.core.viewmodel.RegisterViewModel registerViewModel = mRegisterViewModel;
                // registerViewModel != null
                boolean registerViewModelJavaLangObjectNull = false;
                registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
                if (registerViewModelJavaLangObjectNull) {
                    registerViewModel.sendCode(true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.melsatix.core.viewmodel.RegisterViewModel registerViewModel = mRegisterViewModel;
                // registerViewModel != null
                boolean registerViewModelJavaLangObjectNull = false;
                registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
                if (registerViewModelJavaLangObjectNull) {
                    registerViewModel.register();
                }
                break;
            }
        }
    }
}

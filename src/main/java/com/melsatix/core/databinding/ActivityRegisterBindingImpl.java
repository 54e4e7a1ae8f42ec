/*
 * Binds the register screen's layout to a RegisterViewModel. The phone EditText stays in two-way
 * sync with the view model's userPhone LiveData. The clear icon's visibility and the next icon's
 * drawable follow the phone's length, and the included loading layout receives the loading
 * LiveData's value. State changes only set bits in mDirtyFlags and request a rebind;
 * executeBindings later reads and clears those bits and updates only the views whose bits are set.
 * Clicks on the clear and next icons come in through _internalCallbackOnClick, keyed by the id
 * each listener was built with, and go to the current view model if one is set.
 */
package com.melsatix.core.databinding;

import android.view.View;

import com.melsatix.core.viewmodel.RegisterViewModel;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements com.melsatix.core.generated.callback.OnClickListener.Listener {

    /**
     * Slot 0, the root, includes the common_loading layout, whose binding goes into slot 5 of the
     * 12-slot array that mapBindings fills.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"common_loading"},
            new int[] {5},
            new int[] {com.melsatix.core.R.layout.common_loading});
        // Maps the ids of views that have no binding expression to their slots in that array, so
        // the constructor can fetch them by index for the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melsatix.core.R.ViewIds.commonToolbar, 4);
        sViewsWithIds.put(com.melsatix.core.R.ViewIds.tv1, 6);
        sViewsWithIds.put(com.melsatix.core.R.ViewIds.iv1, 7);
        sViewsWithIds.put(com.melsatix.core.R.ViewIds.tvPhoneArea, 8);
        sViewsWithIds.put(com.melsatix.core.R.ViewIds.ivPhoneAreaSelect, 9);
        sViewsWithIds.put(com.melsatix.core.R.ViewIds.glBegin, 10);
        sViewsWithIds.put(com.melsatix.core.R.ViewIds.glEnd, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included loading layout; this class forwards invalidation, pending checks,
     * the lifecycle owner and rebinds to it.
     */
    private final com.melsatix.core.databinding.CommonLoadingBinding mboundView01;
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    /**
     * The two listeners are built with ids 2 and 1, and that id picks the branch of
     * _internalCallbackOnClick: mCallback16 (id 1) goes on ivClose and mCallback17 (id 2) on
     * ivNext.
     */
    private final android.view.View.OnClickListener mCallback16;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPhoneNumberandroidTextAttr = new androidx.databinding.InverseBindingListener() {
        // Runs when the EditText text changes and copies the text into userPhone, doing nothing
        // when the view model or its LiveData is null. Setting the value fires
        // onChangeRegisterViewModelUserPhone, so the next pass redraws the text and icons from
        // that same value.
        @Override
        public void onChange() {
            // Inverse of registerViewModel.userPhone.value
            //         is registerViewModel.userPhone.setValue(callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhoneNumber);
            // localize variables for thread safety
            // registerViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // registerViewModel
            com.melsatix.core.viewmodel.RegisterViewModel registerViewModel = mRegisterViewModel;
            // registerViewModel.userPhone
            androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelUserPhone = null;
            // registerViewModel.userPhone != null
            boolean registerViewModelUserPhoneJavaLangObjectNull = false;



            registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {


                registerViewModelUserPhone = registerViewModel.getUserPhone();

                registerViewModelUserPhoneJavaLangObjectNull = (registerViewModelUserPhone) != (null);
                if (registerViewModelUserPhoneJavaLangObjectNull) {




                    registerViewModelUserPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits are 0x1 for userPhone changed, 0x2 for loading changed, 0x4 for view model replaced and
     * 0x8 for full invalidation, which also attaches listeners. It starts as all ones, but the
     * constructor's invalidateAll overwrites it with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree from root and fills 12 slots, guided by sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields: userPhone in slot 0 and loading in slot 1, which are
        // the ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags mapBindings used to locate these bound views.
        this.etPhoneNumber.setTag(null);
        this.ivClose.setTag(null);
        this.ivNext.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.melsatix.core.databinding.CommonLoadingBinding) bindings[5];
        // Registers the loading layout's binding as a child of this one.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // listeners
        mCallback17 = new com.melsatix.core.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.melsatix.core.generated.callback.OnClickListener(this, 1);
        // Runs after both callbacks exist, because the 0x8 pass it schedules attaches them to the
        // icons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 alone is enough for a full pass, because the phone mask 0xd and the
                // loading mask 0xe both contain it.
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pass is pending if any bit is set here or the included binding has one of its own.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than 44 returns false, telling the caller this binding has no such
        // variable.
        boolean variableSet = true;
        // 44 is the binding id of registerViewModel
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
            // 0x4 matches both 0xd and 0xe, so the next pass re-reads userPhone and loading from
            // the new model and moves both LiveData registrations over to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout's LiveData is observed with the same
        // lifecycle.
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, 0 for userPhone and 1 for
        // loading; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterViewModelUserPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRegisterViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegisterViewModelUserPhone(androidx.lifecycle.MutableLiveData<java.lang.String> RegisterViewModelUserPhone, int fieldId) {
        // Only fieldId 0 counts for a LiveData; returning true makes the base class request a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RegisterViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean RegisterViewModelLoadingGetValue = null;
        android.graphics.drawable.Drawable RegisterViewModelBooleanDrawableRegisterActiveNext = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> RegisterViewModelUserPhone = null;
        java.lang.String RegisterViewModelUserPhoneGetValue = null;
        int RegisterViewModelUserPhoneInt1lengthInt111 = 0;
        boolean RegisterViewModelUserPhoneInt1 = false;
        boolean RegisterViewModelUserPhoneInt111 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> RegisterViewModelLoading = null;
        com.melsatix.core.viewmodel.RegisterViewModel registerViewModel = mRegisterViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
                        // 0xd is set when the phone changed, the model was replaced or everything
                        // was invalidated.
                        if ((dirtyFlags & 0xdL) != 0) {

                                // read registerViewModel.userPhone
                                RegisterViewModelUserPhone = (registerViewModel != null) ? registerViewModel.getUserPhone() : null;
                                // Points the slot 0 observer at the current userPhone LiveData, or
                                // at none when there is no model. A null model or value gives a
                                // length of 0.
                                updateLiveDataRegistration(0, RegisterViewModelUserPhone);

                                // read registerViewModel.userPhone.getValue()
                                RegisterViewModelUserPhoneGetValue = (RegisterViewModelUserPhone != null) ? RegisterViewModelUserPhone.getValue() : null;

                                // read registerViewModel.userPhone.getValue().length()
                                RegisterViewModelUserPhoneInt1lengthInt111 = (RegisterViewModelUserPhoneGetValue != null) ? RegisterViewModelUserPhoneGetValue.length() : 0;

                                // read registerViewModel.userPhone.getValue().length() > 0
                                RegisterViewModelUserPhoneInt1 = RegisterViewModelUserPhoneInt1lengthInt111 > 0;

                                // read registerViewModel.userPhone.getValue().length() == 11
                                RegisterViewModelUserPhoneInt111 = RegisterViewModelUserPhoneInt1lengthInt111 == 11;

                                if((dirtyFlags & 0xdL) != 0) {
                                    if(RegisterViewModelUserPhoneInt111) {
                                                dirtyFlags |= 0x20L;
                                    }
                                    else {
                                                dirtyFlags |= 0x10L;
                                    }
                                }
                                // read length == 11 ? @drawable/register_active_next : @drawable/register_next_normal
                                RegisterViewModelBooleanDrawableRegisterActiveNext = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivNext.getContext(), RegisterViewModelUserPhoneInt111 ? com.melsatix.core.R.drawable.register_active_next : com.melsatix.core.R.drawable.register_next_normal);
                            }
                        // 0xe is set when loading changed, the model was replaced or everything
                        // was invalidated.
                        if ((dirtyFlags & 0xeL) != 0) {

                                // read registerViewModel.loading
                                RegisterViewModelLoading = (registerViewModel != null) ? registerViewModel.getLoading() : null;
                                // Points the slot 1 observer at the current loading LiveData, or
                                // at none.
                                updateLiveDataRegistration(1, RegisterViewModelLoading);

                                // read registerViewModel.loading.getValue()
                                RegisterViewModelLoadingGetValue = (RegisterViewModelLoading != null) ? RegisterViewModelLoading.getValue() : null;
                            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Pushes userPhone into the EditText, including text that the inverse listener just
            // wrote from it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneNumber, RegisterViewModelUserPhoneGetValue);
            // Passes length > 0 to BindingAdapter.show; for example, null or "" gives false and
            // "138" gives true.
            com.melsatix.core.utilities.BindingAdapter.show(this.ivClose, RegisterViewModelUserPhoneInt1);
            // Only a length of exactly 11 picks register_active_next; lengths such as 10 or 12
            // pick register_next_normal.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivNext, RegisterViewModelBooleanDrawableRegisterActiveNext);
        }
        // Listeners are attached only on full invalidation, not when the model changes; the click
        // callbacks read mRegisterViewModel at click time, so they still reach a newly set model.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneNumberandroidTextAttr);
            this.ivClose.setOnClickListener(mCallback16);
            this.ivNext.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives null when there is no model or no loading LiveData.
            this.mboundView01.setData(RegisterViewModelLoadingGetValue);
        }
        // Runs the included binding's pending updates within this same pass.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The model is read once into a local; a click while no model is set does nothing.
        switch(sourceId) {
            case 1: {
                // registerViewModel.clearPhone()
                RegisterViewModel registerViewModel = mRegisterViewModel;
                if (registerViewModel != null) {
                    registerViewModel.clearPhone();
                }
                break;
            }
            case 2: {
                // registerViewModel.sendCode(false)
                RegisterViewModel registerViewModel = mRegisterViewModel;
                if (registerViewModel != null) {
                    registerViewModel.sendCode(false);
                }
                break;
            }
        }
    }
}

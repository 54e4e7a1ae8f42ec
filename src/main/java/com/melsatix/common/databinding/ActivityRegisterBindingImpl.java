/*
 * Binds the phone-number registration screen to a RegisterViewModel. The phone EditText and
 * viewModel.userPhone update each other, the clear icon is driven by whether the number is
 * non-empty, and the next icon's drawable switches when the number is exactly 11 characters long.
 * The included loading layout receives viewModel.loading. The setter and the LiveData callbacks
 * only set bits in mDirtyFlags and request a rebind; executeBindings then takes and clears those
 * bits and updates only the views they cover. Both click listeners call back into
 * _internalCallbackOnClick, which picks a view-model action by source id.
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements com.melsatix.common.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root layout (slot 0) includes common_loading, whose binding lands in slot 5 of the
        // 12-slot bindings array filled by mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"common_loading"},
            new int[] {5},
            new int[] {R.layout.common_loading});
        // Views that have an id but no binding expression are mapped to their slot here so
        // mapBindings can place them. The slots match the constructor's casts, for example glBegin
        // at 10 and glEnd at 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonToolbar, 4);
        sViewsWithIds.put(R.id.tv1, 6);
        sViewsWithIds.put(R.id.iv1, 7);
        sViewsWithIds.put(R.id.tvPhoneArea, 8);
        sViewsWithIds.put(R.id.ivPhoneAreaSelect, 9);
        sViewsWithIds.put(R.id.glBegin, 10);
        sViewsWithIds.put(R.id.glEnd, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.melsatix.common.databinding.CommonLoadingBinding mboundView01;
    // listeners
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback16;
    /**
     * Reverse half of the two-way phone binding: each edit of etPhoneNumber writes the current
     * text into viewModel.userPhone. If the view model or its userPhone LiveData is null, the edit
     * is dropped without error.
     */
    private InverseBindingListener etPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userPhone.getValue()
            //         is viewModel.userPhone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhoneNumber);
            // localize variables for thread safety
            // viewModel.userPhone != null
            boolean viewModelUserPhoneJavaLangObjectNull = false;
            // viewModel.userPhone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserPhone = null;
            // viewModel
            com.melsatix.common.viewmodel.RegisterViewModel viewModel = mRegisterViewModel;



            viewModelUserPhoneJavaLangObjectNull = (viewModel) != (null);
            if (viewModelUserPhoneJavaLangObjectNull) {


                viewModelUserPhone = viewModel.getUserPhone();

                viewModelUserPhoneJavaLangObjectNull = (viewModelUserPhone) != (null);
                if (viewModelUserPhoneJavaLangObjectNull) {




                    viewModelUserPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array indexed as above. Slots 1 to 3
        // hold the views with binding expressions (etPhoneNumber, ivClose, ivNext) and slot 0
        // holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is userPhone and slot 1 is loading.
        // These are the ids used by updateLiveDataRegistration and onFieldChange.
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
        // The tags used to locate these views during mapping are cleared now that the views are
        // held in fields.
        this.etPhoneNumber.setTag(null);
        this.ivClose.setTag(null);
        this.ivNext.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.melsatix.common.databinding.CommonLoadingBinding) bindings[5];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // listeners
        mCallback17 = new com.melsatix.common.generated.callback.OnClickListener(this, 2);
        // Source ids 1 and 2 select the cases in _internalCallbackOnClick. mCallback16 (id 1) goes
        // on ivClose and mCallback17 (id 2) goes on ivNext.
        mCallback16 = new com.melsatix.common.generated.callback.OnClickListener(this, 1);
        // The first binding pass relies on this to attach the listeners and fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only 0x8 rather than OR-ing it in. This is enough because 0x8 falls
                // inside both masks 0xd and 0xe in executeBindings, so the phone views, the
                // loading view and the one-time listener setup all run.
                mDirtyFlags = 0x8L;
        }
        // The included loading binding is invalidated too, so it rebinds in the same pass through
        // executeBindingsOn.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any local dirty bit is set or the included loading binding
            // still has work of its own.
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
        // Only id 44 is accepted, the same id this class notifies in setRegisterViewModel. Any
        // other id leaves state untouched and returns false.
        if (44 == variableId) {
            setRegisterViewModel((com.melsatix.common.viewmodel.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegisterViewModel(@Nullable com.melsatix.common.viewmodel.RegisterViewModel RegisterViewModel) {
        this.mRegisterViewModel = RegisterViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new view model causes both LiveData fields to
            // be re-read and re-observed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Returning true marks the
        // change as relevant, so a rebind is scheduled; unknown slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterViewModelUserPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRegisterViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegisterViewModelUserPhone(androidx.lifecycle.MutableLiveData<java.lang.String> RegisterViewModelUserPhone, int fieldId) {
        // Bit 0x1 lies only in mask 0xd, so a new phone value refreshes the text, the clear icon
        // and the next icon but not the loading view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RegisterViewModelLoading, int fieldId) {
        // Bit 0x2 lies only in mask 0xe, so only the loading view is refreshed.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and reset under the lock. A change that arrives while views are
            // updating sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserPhoneGetValue = null;
        int viewModelUserPhoneGetValueJavaLangStringLength = 0;
        com.melsatix.common.viewmodel.RegisterViewModel viewModel = mRegisterViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean viewModelUserPhoneJavaLangObjectNull = false;
        boolean viewModelUserPhoneGetValueJavaLangStringLengthInt11 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserPhone = null;
        android.graphics.drawable.Drawable AppCompatResourcesGetDrawableIvNextGetContextR_drawableRegister_active_nextIvNextGetContextR_drawableRegister_next_normal = null;
        boolean viewModelUserPhoneGetValueJavaLangStringLengthInt0 = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Runs when userPhone, the view model, or invalidateAll changed (0x1, 0x4 or 0x8). A
            // null view model or null LiveData yields null text and length 0.
            if ((dirtyFlags & 0xdL) != 0) {
                        // viewModel.userPhone
                        viewModelUserPhone = null;
                        // viewModel != null
                        viewModelUserPhoneJavaLangObjectNull = false;

                    viewModelUserPhoneJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelUserPhoneJavaLangObjectNull) {


                        // read viewModel.userPhone
                        viewModelUserPhone = viewModel.getUserPhone();
                    }
                    // Moves the slot-0 observer to the current userPhone LiveData, or drops it
                    // when null, so later values reach onChangeRegisterViewModelUserPhone.
                    updateLiveDataRegistration(0, viewModelUserPhone);


                        // read viewModel.userPhone.getValue()
                        viewModelUserPhoneGetValue = null;
                    if (viewModelUserPhone != null) {
                        // read viewModel.userPhone.getValue()
                        viewModelUserPhoneGetValue = viewModelUserPhone.getValue();
                    }
                    // read viewModel.userPhone.getValue().length()
                    viewModelUserPhoneGetValueJavaLangStringLength = ((viewModelUserPhoneGetValue) != null) ? viewModelUserPhoneGetValue.length() : 0;
                    // read viewModel.userPhone.getValue().length() > 0
                    viewModelUserPhoneGetValueJavaLangStringLengthInt0 = (viewModelUserPhoneGetValueJavaLangStringLength) > (0);


                        // read (viewModel.userPhone.getValue().length() == 11)
                        viewModelUserPhoneGetValueJavaLangStringLengthInt11 = (viewModelUserPhoneGetValueJavaLangStringLength) == (11);

                    if((dirtyFlags & 0xdL) != 0) {
                        // For example, an 11-character value such as "12345678901" sets 0x20 and
                        // picks register_active_next. A 3-character value sets 0x10 and picks
                        // register_next_normal.
                        if(viewModelUserPhoneGetValueJavaLangStringLengthInt11) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
            }


            // Runs when loading, the view model, or invalidateAll changed (0x2, 0x4 or 0x8).
            if ((dirtyFlags & 0xeL) != 0) {
                        // viewModel != null
                        viewModelUserPhoneJavaLangObjectNull = false;
                        // viewModel.getLoading()
                        viewModelLoading = null;

                    viewModelUserPhoneJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelUserPhoneJavaLangObjectNull) {


                        // read viewModel.getLoading()
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Moves the slot-1 observer to the current loading LiveData, or drops it when
                    // null.
                    updateLiveDataRegistration(1, viewModelLoading);





                    // read viewModel.getLoading().getValue()
                    viewModelLoadingGetValue = null;

                if (viewModelLoading != null) {
                    // read viewModel.getLoading().getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // The phone text, the clear icon's visibility flag (length greater than 0) and the
            // next icon's drawable are all derived from the single value read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneNumber, viewModelUserPhoneGetValue);
            com.melsatix.common.utilities.BindingAdapter.show(this.ivClose, viewModelUserPhoneGetValueJavaLangStringLengthInt0);

                    // read (viewModel.userPhone.getValue().length() == 11) ? @drawable/register_active_next : @drawable/register_next_normal
                AppCompatResourcesGetDrawableIvNextGetContextR_drawableRegister_active_nextIvNextGetContextR_drawableRegister_next_normal = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivNext.getContext(), viewModelUserPhoneGetValueJavaLangStringLengthInt11 ? R.drawable.register_active_next : R.drawable.register_next_normal);

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivNext, AppCompatResourcesGetDrawableIvNextGetContextR_drawableRegister_active_nextIvNextGetContextR_drawableRegister_next_normal);
        }
        // Only the invalidateAll pass attaches the text watcher and click listeners, so ordinary
        // value changes do not reinstall them.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
            (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , etPhoneNumberandroidTextAttrChanged);
            this.ivClose.setOnClickListener(mCallback16);
            this.ivNext.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives null when the view model, its loading LiveData or the value is null.
            this.mboundView01.setData(viewModelLoadingGetValue);
        }
        // Runs the included loading binding's pending work in this same pass, after its data has
        // been set.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 (ivClose) calls clearPhone and id 2 (ivNext) calls sendCode(false). The click is
        // ignored when no view model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.melsatix.common.viewmodel.RegisterViewModel viewModel = mRegisterViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clearPhone();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.melsatix.common.viewmodel.RegisterViewModel viewModel = mRegisterViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.sendCode(false);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registerViewModel.userPhone
        flag 1 (0x2L): registerViewModel.loading
        flag 2 (0x4L): registerViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): (registerViewModel.userPhone.length() == 11) ? @drawable/register_active_next : @drawable/register_next_normal
        flag 5 (0x20L): (registerViewModel.userPhone.length() == 11) ? @drawable/register_active_next : @drawable/register_next_normal
    flag mapping end*/
}

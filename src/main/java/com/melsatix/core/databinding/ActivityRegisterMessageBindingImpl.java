/*
 * Binds a RegisterViewModel to a registration form: three picker fields for birth, height and
 * weight, a random-nickname button, a next button whose image shows whether the form is complete,
 * and an included loading layout. Setters and LiveData observers only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. Bits 0x1 to 0x20 stand for the six observed LiveData fields, 0x40 for the
 * view model variable and 0x80 for a full invalidation. Higher bits are set only inside one pass,
 * to record which branch each condition took.
 */
package com.melsatix.core.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.melsatix.core.R;
import com.melsatix.core.viewmodel.RegisterViewModel;

/**
 * Implements the numbered-callback listener so a click on ivRandom, wired through mCallback1,
 * arrives in _internalCallbackOnClick.
 */
public class ActivityRegisterMessageBindingImpl extends ActivityRegisterMessageBinding implements com.melsatix.core.generated.callback.OnClickListener.Listener {

    /**
     * Describes 16 binding slots. The included common_loading layout sits inside the root view at
     * slot 0 and fills slot 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views listed here have an id but no binding expression, and mapBindings puts each into the
     * slot given. That accounts for slot 6 and slots 8 to 15, while slots 1 to 5 hold the views
     * that are bound.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"common_loading"},
            new int[] {7},
            new int[] {com.melsatix.core.R.layout.common_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melsatix.core.R.id.commonToolbar, 6);
        sViewsWithIds.put(com.melsatix.core.R.id.ivUserIcon, 8);
        sViewsWithIds.put(com.melsatix.core.R.id.tvNickLabel, 9);
        sViewsWithIds.put(com.melsatix.core.R.id.etNickName, 10);
        sViewsWithIds.put(com.melsatix.core.R.id.tvBirthLabel, 11);
        sViewsWithIds.put(com.melsatix.core.R.id.tvHeightLabel, 12);
        sViewsWithIds.put(com.melsatix.core.R.id.tvWeightLabel, 13);
        sViewsWithIds.put(com.melsatix.core.R.id.glBegin, 14);
        sViewsWithIds.put(com.melsatix.core.R.id.glEnd, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included loading layout. It is invalidated, given the lifecycle owner and
     * executed together with this binding, so both stay in step.
     */
    @NonNull
    private final com.melsatix.core.databinding.CommonLoadingBinding mboundView01;
    // listeners
    private OnClickListenerImpl mRegisterViewModelShowHeightAndroidViewViewOnClickListener;
    /**
     * These listener objects are created the first time a non-null model is bound and then reused.
     * Each rebind only swaps the model reference they hold, so rebinding does not allocate new
     * listeners.
     */
    private OnClickListenerImpl1 mRegisterViewModelShowFigureAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mRegisterViewModelSelectBirthdayAndroidViewViewOnClickListener;
    /**
     * Numbered callback with id 1, routed back into _internalCallbackOnClick. It reads the current
     * view model at click time rather than capturing one when it is created.
     */
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root view tree and fills a 16-entry array using sIncludes and
     * sViewsWithIds. The private constructor then casts each slot to its view type.
     */
    public ActivityRegisterMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed to the superclass is the number of observed local fields, ids 0 to 5, which
        // match the cases in onFieldChange. Each cast must agree with what the layout puts in that
        // slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 6
            , (View) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (EditText) bindings[10]
            , (TextView) bindings[4]
            , (Guideline) bindings[14]
            , (Guideline) bindings[15]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            );
        // Clears the tags by which the five bound views were located, since from here on the
        // binding reaches them through its fields.
        this.etBirth.setTag(null);
        this.etHeight.setTag(null);
        this.etWeight.setTag(null);
        this.ivNext.setTag(null);
        this.ivRandom.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.melsatix.core.databinding.CommonLoadingBinding) bindings[7];
        // Registers the loading binding as a child of this one, so the framework treats it as part
        // of this binding.
        setContainedBinding(this.mboundView01);
        // Tags the root view with this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.melsatix.core.generated.callback.OnClickListener(this, 1);
        // Makes the first executeBindings pass apply every value. Without it, nothing would appear
        // until a variable or an observed field changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x80 instead of OR-ing it in, because every mask that executeBindings tests
        // includes 0x80, so this one bit stands for all the others. The included binding keeps its
        // own flags, so it is invalidated separately.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if either this binding or the included loading binding has unapplied
     * changes. The lock guards mDirtyFlags, which observer callbacks and setters also write.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 44 is the only variable id handled here, the same id setRegisterViewModel announces. Any
        // other id leaves the binding untouched and returns false, so callers can tell that the
        // layout has no such variable.
        boolean variableSet = true;
        if (44 == variableId) {
            setRegisterViewModel((com.melsatix.core.viewmodel.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRegisterViewModel(@Nullable com.melsatix.core.viewmodel.RegisterViewModel RegisterViewModel) {
        // Storing the model and setting 0x40 makes the next pass rebuild the click listeners and
        // re-read every LiveData from the new model. LiveData registrations switch over during
        // that pass, not here. A null model is accepted: the texts fall back to the placeholder
        // and the listeners become null.
        this.mRegisterViewModel = RegisterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Handing the same owner to the included binding lets its own LiveData expressions be
        // observed on the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateLiveDataRegistration: 0
        // nickname, 1 birth, 2 weight text, 3 height, 4 image URL, 5 loading. Returning true asks
        // for a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterViewModelRandomNickname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRegisterViewModelBirth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeRegisterViewModelWeightText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeRegisterViewModelHeight((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeRegisterViewModelImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeRegisterViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegisterViewModelRandomNickname(androidx.lifecycle.MutableLiveData<java.lang.String> RegisterViewModelRandomNickname, int fieldId) {
        // fieldId 0 means the whole LiveData value changed, so bit 0x1 is set and a rebind
        // follows. Other field ids are ignored. The next four handlers follow the same pattern
        // with bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelBirth(androidx.lifecycle.MutableLiveData<java.lang.String> RegisterViewModelBirth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelWeightText(androidx.lifecycle.MutableLiveData<java.lang.String> RegisterViewModelWeightText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelHeight(androidx.lifecycle.MutableLiveData<java.lang.String> RegisterViewModelHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> RegisterViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RegisterViewModelLoading, int fieldId) {
        // Loading sets 0x20, which only the loading mask 0xe0 contains. A loading change alone
        // therefore never recomputes the text fields or the next button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while this pass runs
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, and the rest of the pass works on this local copy even if
        // setRegisterViewModel runs meanwhile.
        RegisterViewModel registerViewModel = mRegisterViewModel;
        OnClickListenerImpl registerViewModelShowHeightAndroidViewViewOnClick = null;
        OnClickListenerImpl1 registerViewModelShowFigureAndroidViewViewOnClick = null;
        OnClickListenerImpl2 registerViewModelSelectBirthdayAndroidViewViewOnClick = null;
        MutableLiveData<String> registerViewModelRandomNickname = null;
        String registerViewModelRandomNicknameGetValue = null;
        boolean registerViewModelRandomNicknameFilled = false;
        MutableLiveData<String> registerViewModelBirth = null;
        String registerViewModelBirthGetValue = null;
        int registerViewModelBirthLength = 0;
        boolean registerViewModelBirthFilled = false;
        int registerViewModelBirthTextColor = 0;
        MutableLiveData<String> registerViewModelWeightText = null;
        String registerViewModelWeightTextGetValue = null;
        int registerViewModelWeightTextLength = 0;
        boolean registerViewModelWeightTextFilled = false;
        int registerViewModelWeightTextColor = 0;
        MutableLiveData<String> registerViewModelHeight = null;
        String registerViewModelHeightGetValue = null;
        int registerViewModelHeightLength = 0;
        boolean registerViewModelHeightFilled = false;
        int registerViewModelHeightTextColor = 0;
        MutableLiveData<Boolean> registerViewModelLoading = null;
        Boolean registerViewModelLoadingGetValue = null;
        MutableLiveData<String> registerViewModelImageUrl = null;
        String registerViewModelImageUrlGetValue = null;
        boolean nicknameAndHeightFilled = false;
        boolean nicknameHeightAndBirthFilled = false;
        boolean nicknameHeightBirthAndWeightFilled = false;
        boolean allFieldsFilled = false;
        String etBirthText = null;
        String etWeightText = null;
        String etHeightText = null;
        Drawable ivNextDrawable = null;

        // 0xff covers every bit that is set from outside. The branch bits above 0xff are always
        // zero in the copy and are only ORed in during this pass.
        if ((dirtyFlags & 0xffL) != 0) {


            // Listeners depend only on the model reference, so they are refreshed only on 0x40 or
            // 0x80. With a null model all three stay null.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (registerViewModel != null) {
                    // read registerViewModel::showHeight
                    registerViewModelShowHeightAndroidViewViewOnClick = (((mRegisterViewModelShowHeightAndroidViewViewOnClickListener == null) ? (mRegisterViewModelShowHeightAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mRegisterViewModelShowHeightAndroidViewViewOnClickListener).setValue(registerViewModel));
                    // read registerViewModel::showFigure
                    registerViewModelShowFigureAndroidViewViewOnClick = (((mRegisterViewModelShowFigureAndroidViewViewOnClickListener == null) ? (mRegisterViewModelShowFigureAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mRegisterViewModelShowFigureAndroidViewViewOnClickListener).setValue(registerViewModel));
                    // read registerViewModel::selectBirthday
                    registerViewModelSelectBirthdayAndroidViewViewOnClick = (((mRegisterViewModelSelectBirthdayAndroidViewViewOnClickListener == null) ? (mRegisterViewModelSelectBirthdayAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mRegisterViewModelSelectBirthdayAndroidViewViewOnClickListener).setValue(registerViewModel));
                }
            }
            // 0xdf is every outside bit except loading (0x20). The nickname starts the next-button
            // chain, which depends on five fields, so a change to any of them re-reads it.
            if ((dirtyFlags & 0xdfL) != 0) {


                    // read RegisterViewModel.randomNickname
                    registerViewModelRandomNickname =
                        (registerViewModel != null) ?
                    registerViewModel.getRandomNickname() : null;
                // Ties this LiveData to local id 0, so its changes come back through onFieldChange
                // with that id. Passing null drops the earlier registration.
                updateLiveDataRegistration(0, registerViewModelRandomNickname);


                        // read RegisterViewModel.randomNickname.getValue()
                        registerViewModelRandomNicknameGetValue = (registerViewModelRandomNickname != null) ? registerViewModelRandomNickname.getValue() : null;


                        // read (RegisterViewModel.randomNickname.getValue().length()) >= (1)
                        registerViewModelRandomNicknameFilled = ((registerViewModelRandomNicknameGetValue != null) ? registerViewModelRandomNicknameGetValue.length() : 0) >= (1);
                    // Stores the nickname result as branch bit 0x2000 (filled) or 0x1000 (empty).
                    // Only 0x2000 is tested later, in the height step. For example, nickname "Amy"
                    // has length 3, which is at least 1, so 0x2000 is set.
                    if((dirtyFlags & 0xdfL) != 0) {
                        if(registerViewModelRandomNicknameFilled) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
            }
            // Birth is read when its own bit, the model bit or a full invalidation is dirty, so
            // changes to other fields leave etBirth alone. A filled field gets main_text_color and
            // an empty one tab_normal, which sets a chosen value apart from the placeholder.
            if ((dirtyFlags & 0xc2L) != 0) {


                    // read RegisterViewModel.birth
                    registerViewModelBirth = (registerViewModel != null) ? registerViewModel.getBirth() : null;
                updateLiveDataRegistration(1, registerViewModelBirth);


                        // read RegisterViewModel.birth.getValue()
                        registerViewModelBirthGetValue = (registerViewModelBirth != null) ? registerViewModelBirth.getValue() : null;


                        // read RegisterViewModel.birth.getValue().length()
                        registerViewModelBirthLength = (registerViewModelBirthGetValue != null) ? registerViewModelBirthGetValue.length() : 0;


                        // read (RegisterViewModel.birth.getValue().length()) > (0)
                        registerViewModelBirthFilled = registerViewModelBirthLength > (0);
                    // The filled branch sets 0x2000000, which makes the block after the main
                    // branch read birth again. The height and weight steps use the same scheme
                    // with their own bits.
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(registerViewModelBirthFilled) {
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x1000000L;
                        }
                    }


                        // read ((RegisterViewModel.birth.getValue().length()) > (0)) ? (@color/main_text_color) : (@color/tab_normal)
                        registerViewModelBirthTextColor = ((registerViewModelBirthFilled) ? (getColorFromResource(etBirth, R.color.main_text_color)) : (getColorFromResource(etBirth, R.color.tab_normal)));
            }
            // Weight follows the same path as birth, guarded by its own bit 0x4 together with the
            // model and invalidation bits.
            if ((dirtyFlags & 0xc4L) != 0) {


                    // read RegisterViewModel.weightText
                    registerViewModelWeightText = (registerViewModel != null) ? registerViewModel.getWeightText() : null;
                updateLiveDataRegistration(2, registerViewModelWeightText);


                        // read RegisterViewModel.weightText.getValue()
                        registerViewModelWeightTextGetValue = (registerViewModelWeightText != null) ? registerViewModelWeightText.getValue() : null;


                        // read RegisterViewModel.weightText.getValue().length()
                        registerViewModelWeightTextLength = (registerViewModelWeightTextGetValue != null) ? registerViewModelWeightTextGetValue.length() : 0;


                        // read (RegisterViewModel.weightText.getValue().length()) > (0)
                        registerViewModelWeightTextFilled = registerViewModelWeightTextLength > (0);
                    // When weight is filled, 0x8000000 is set, which triggers the later re-read of
                    // weightText.
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(registerViewModelWeightTextFilled) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x4000000L;
                        }
                    }


                        // read ((RegisterViewModel.weightText.getValue().length()) > (0)) ? (@color/main_text_color) : (@color/tab_normal)
                        registerViewModelWeightTextColor = ((registerViewModelWeightTextFilled) ? (getColorFromResource(etWeight, R.color.main_text_color)) : (getColorFromResource(etWeight, R.color.tab_normal)));
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    // read RegisterViewModel.height
                    registerViewModelHeight = (registerViewModel != null) ? registerViewModel.getHeight() : null;
                updateLiveDataRegistration(3, registerViewModelHeight);


                        // read RegisterViewModel.height.getValue()
                        registerViewModelHeightGetValue = (registerViewModelHeight != null) ? registerViewModelHeight.getValue() : null;


                        // read RegisterViewModel.height.getValue().length()
                        registerViewModelHeightLength = (registerViewModelHeightGetValue != null) ? registerViewModelHeightGetValue.length() : 0;


                        // read (RegisterViewModel.height.getValue().length()) > (0)
                        registerViewModelHeightFilled = registerViewModelHeightLength > (0);
                    // 0x20000000 (height filled) is one of the two bits in the mask 0x20002000
                    // tested later. Together with nickname bit 0x2000, it decides whether the
                    // next-button chain can pass its first link.
                    if((dirtyFlags & 0xc8L) != 0) {
                        if(registerViewModelHeightFilled) {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000000L;
                        }
                    }


                        // read ((RegisterViewModel.height.getValue().length()) > (0)) ? (@color/main_text_color) : (@color/tab_normal)
                        registerViewModelHeightTextColor = ((registerViewModelHeightFilled) ? (getColorFromResource(etHeight, R.color.main_text_color)) : (getColorFromResource(etHeight, R.color.tab_normal)));
            }
            // 0xe0 means loading, the model or a full invalidation. Only the Boolean value is read
            // here, and it goes to the loading layout at the end.
            if ((dirtyFlags & 0xe0L) != 0) {


                    // read RegisterViewModel.loading
                    registerViewModelLoading = (registerViewModel != null) ? registerViewModel.getLoading() : null;
                updateLiveDataRegistration(5, registerViewModelLoading);


                        // read RegisterViewModel.loading.getValue()
                        registerViewModelLoadingGetValue = (registerViewModelLoading != null) ? registerViewModelLoading.getValue() : null;
            }
        }
        // Runs on the birth-filled branch and reads the birth value again, so it is at hand for
        // the text assignment below.
        if ((dirtyFlags & 0x2000000L) != 0) {

                // read RegisterViewModel.birth
                registerViewModelBirth = (registerViewModel != null) ? registerViewModel.getBirth() : null;
            updateLiveDataRegistration(1, registerViewModelBirth);

                // read RegisterViewModel.birth.getValue()
                registerViewModelBirthGetValue = (registerViewModelBirth != null) ? registerViewModelBirth.getValue() : null;
        }
        if ((dirtyFlags & 0x8000000L) != 0) {

                // read RegisterViewModel.weightText
                registerViewModelWeightText = (registerViewModel != null) ? registerViewModel.getWeightText() : null;
            updateLiveDataRegistration(2, registerViewModelWeightText);

                // read RegisterViewModel.weightText.getValue()
                registerViewModelWeightTextGetValue = (registerViewModelWeightText != null) ? registerViewModelWeightText.getValue() : null;
        }
        // the next button is active only when nickname, height, birth, weight and image are all set
        if ((dirtyFlags & 0x20002000L) != 0) {

                // read RegisterViewModel.height
                registerViewModelHeight = (registerViewModel != null) ? registerViewModel.getHeight() : null;
            // The mask fires when either nickname or height was filled. The assignment below still
            // requires nickname bit 0x2000, so a filled height with an empty nickname yields
            // false.
            updateLiveDataRegistration(3, registerViewModelHeight);

                // read RegisterViewModel.height.getValue()
                registerViewModelHeightGetValue = (registerViewModelHeight != null) ? registerViewModelHeight.getValue() : null;

                // read (RegisterViewModel.height.getValue().length()) >= (1)
                nicknameAndHeightFilled = ((dirtyFlags & 0x2000L) != 0) && ((registerViewModelHeightGetValue != null) ? registerViewModelHeightGetValue.length() : registerViewModelHeightLength) >= (1);
        }
        // Completes the first link: nickname and height must both be non-empty. The result is
        // recorded as 0x200000 (true) or 0x100000. Outside the 0xdf mask the chain stays false,
        // but ivNext is left alone then, because its setter uses the same mask.
        if ((dirtyFlags & 0xdfL) != 0) {
            if (!registerViewModelRandomNicknameFilled) {
                nicknameAndHeightFilled = false;
            }
            if((dirtyFlags & 0xdfL) != 0) {
                if(nicknameAndHeightFilled) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        else {
            nicknameAndHeightFilled = false;
        }

        // Each text is computed only when its field is dirty. The null it gets otherwise is never
        // applied, because the setText calls below use the same masks. An empty field shows the
        // placeholder literal instead of an empty string.
        etBirthText = ((dirtyFlags & 0xc2L) != 0) ? ((registerViewModelBirthFilled) ? (registerViewModelBirthGetValue) : ("请选择")) : null;
        etWeightText = ((dirtyFlags & 0xc4L) != 0) ? ((registerViewModelWeightTextFilled) ? (registerViewModelWeightTextGetValue) : ("请选择")) : null;
        etHeightText = ((dirtyFlags & 0xc8L) != 0) ? ((registerViewModelHeightFilled) ? (registerViewModelHeightGetValue) : ("请选择")) : null;

        // Second link: runs only if nickname and height were both filled, and then requires birth
        // of length at least 1.
        if ((dirtyFlags & 0x200000L) != 0) {

                // read RegisterViewModel.birth
                MutableLiveData<String> registerViewModelBirthData = (registerViewModel != null) ? registerViewModel.getBirth() : registerViewModelBirth;
            updateLiveDataRegistration(1, registerViewModelBirthData);

                // read RegisterViewModel.birth.getValue()
                if (registerViewModelBirthData != null) {
                    registerViewModelBirthGetValue = registerViewModelBirthData.getValue();
                }

                // read (RegisterViewModel.birth.getValue().length()) >= (1)
                nicknameHeightAndBirthFilled = ((registerViewModelBirthGetValue != null) ? registerViewModelBirthGetValue.length() : registerViewModelBirthLength) >= (1);
        }
        if ((dirtyFlags & 0xdfL) != 0) {
            // A failed earlier link forces this one false, so birth can never complete the chain
            // on its own. The result is recorded as 0x800000 or 0x400000.
            if (!nicknameAndHeightFilled) {
                nicknameHeightAndBirthFilled = false;
            }
            if((dirtyFlags & 0xdfL) != 0) {
                if(nicknameHeightAndBirthFilled) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        else {
            nicknameHeightAndBirthFilled = false;
        }
        // Third link: reached only after nickname, height and birth have passed, and requires
        // weight text of length at least 1.
        if ((dirtyFlags & 0x800000L) != 0) {

                // read RegisterViewModel.weightText
                registerViewModelWeightText = (registerViewModel != null) ? registerViewModel.getWeightText() : null;
            updateLiveDataRegistration(2, registerViewModelWeightText);

                // read RegisterViewModel.weightText.getValue()
                registerViewModelWeightTextGetValue = (registerViewModelWeightText != null) ? registerViewModelWeightText.getValue() : null;

                // read (RegisterViewModel.weightText.getValue().length()) >= (1)
                nicknameHeightBirthAndWeightFilled = ((registerViewModelWeightTextGetValue != null) ? registerViewModelWeightTextGetValue.length() : registerViewModelWeightTextLength) >= (1);
        }
        if ((dirtyFlags & 0xdfL) != 0) {
            // The result becomes 0x800 when nickname, height, birth and weight are all non-empty,
            // and 0x400 otherwise.
            if (!nicknameHeightAndBirthFilled) {
                nicknameHeightBirthAndWeightFilled = false;
            }
            if((dirtyFlags & 0xdfL) != 0) {
                if(nicknameHeightBirthAndWeightFilled) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        else {
            nicknameHeightBirthAndWeightFilled = false;
        }
        // Last link: the image URL must be non-empty. For example, nickname "Amy", height "170", a
        // set birth and weight and any non-empty URL pass every link, so allFieldsFilled is true.
        // An empty URL leaves it false.
        if ((dirtyFlags & 0x800L) != 0) {

                // read RegisterViewModel.imageUrl
                registerViewModelImageUrl = (registerViewModel != null) ? registerViewModel.getImageUrl() : null;
            updateLiveDataRegistration(4, registerViewModelImageUrl);

                // read RegisterViewModel.imageUrl.getValue()
                registerViewModelImageUrlGetValue = (registerViewModelImageUrl != null) ? registerViewModelImageUrl.getValue() : null;

                // read (RegisterViewModel.imageUrl.getValue().length()) > (0)
                allFieldsFilled = ((registerViewModelImageUrlGetValue != null) ? registerViewModelImageUrlGetValue.length() : 0) > (0);
        }
        if ((dirtyFlags & 0xdfL) != 0) {
            if (!nicknameHeightBirthAndWeightFilled) {
                allFieldsFilled = false;
            }
            if((dirtyFlags & 0xdfL) != 0) {
                if(allFieldsFilled) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // The drawable is resolved only under 0xdf, the same mask that guards
                // setImageDrawable, so ivNext always gets a fresh drawable. It is
                // register_active_next when every link passed and register_next_normal otherwise.
                ivNextDrawable = AppCompatResources.getDrawable(ivNext.getContext(), (allFieldsFilled) ? (R.drawable.register_active_next) : (R.drawable.register_next_normal));
        }

        // With a null model, the three listeners are null and the fields stop reacting to clicks.
        if ((dirtyFlags & 0xc0L) != 0) {

            // Birth opens the birthday picker, height the height picker, and weight goes to
            // showFigure on the model.
            this.etBirth.setOnClickListener(registerViewModelSelectBirthdayAndroidViewViewOnClick);
            this.etHeight.setOnClickListener(registerViewModelShowHeightAndroidViewViewOnClick);
            this.etWeight.setOnClickListener(registerViewModelShowFigureAndroidViewViewOnClick);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.etBirth, etBirthText);

            this.etBirth.setTextColor(registerViewModelBirthTextColor);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.etHeight, etHeightText);

            this.etHeight.setTextColor(registerViewModelHeightTextColor);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.etWeight, etWeightText);

            this.etWeight.setTextColor(registerViewModelWeightTextColor);
        }
        if ((dirtyFlags & 0xdfL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivNext, ivNextDrawable);
        }
        // The random-nickname callback does not depend on the model, so it is attached only on a
        // full invalidation, which the constructor triggers.
        if ((dirtyFlags & 0x80L) != 0) {

            this.ivRandom.setOnClickListener(mCallback1);
        }
        // Passes null through when the model or its loading LiveData is absent.
        if ((dirtyFlags & 0xe0L) != 0) {

                this.mboundView01.setData(registerViewModelLoadingGetValue);
        }
        // Runs the included layout's pending bindings after setData, so the loading state appears
        // in the same pass.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melsatix.core.viewmodel.RegisterViewModel value;
        /**
         * Returning null for a null model lets executeBindings hand the result straight to
         * setOnClickListener. The cached instance keeps whatever model was set last.
         */
        public OnClickListenerImpl setValue(com.melsatix.core.viewmodel.RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                // Forwards the clicked view to showHeight on the model stored by the last
                // setValue.
                this.value.showHeight(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melsatix.core.viewmodel.RegisterViewModel value;
        public OnClickListenerImpl1 setValue(com.melsatix.core.viewmodel.RegisterViewModel value) {
            this.value = value;
            // Same pattern as OnClickListenerImpl, bound to etWeight.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                // Forwards to showFigure on the stored model.
                this.value.showFigure(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.melsatix.core.viewmodel.RegisterViewModel value;
        public OnClickListenerImpl2 setValue(com.melsatix.core.viewmodel.RegisterViewModel value) {
            this.value = value;
            // Same pattern, bound to etBirth.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                // Forwards to selectBirthday on the stored model.
                this.value.selectBirthday(arg0);
        }
    }
    // Callback Stub Methods

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melsatix.core.viewmodel.RegisterViewModel registerViewModel = mRegisterViewModel;
        boolean registerViewModelJavaLangObjectNull = false;



        // Only mCallback1 is created, so sourceId is not checked. The model is read when the click
        // happens, and a null model makes the click do nothing.
        registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
        if (registerViewModelJavaLangObjectNull) {


            registerViewModel.randomNickname();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

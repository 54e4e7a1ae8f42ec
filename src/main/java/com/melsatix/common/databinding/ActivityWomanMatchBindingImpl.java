/*
 * Binds a constraint-layout screen to two view models: LiveData flags from a RegisterViewModel
 * drive three step rows (face, album, message) and a submit button, a WaitMessage from a
 * WaitVerifyViewModel fills two text views, and a loading flag is forwarded to an included
 * common_loading binding. Setters and LiveData callbacks only set bits in mDirtyFlags under a lock
 * and ask for a rebind. executeBindings later snapshots and clears those bits and updates just the
 * views whose mask bits are set. Bits 0x1–0x10 are the five observed LiveData slots, 0x20 and 0x40
 * the two view models, and 0x80 a full invalidation.
 */
package com.melsatix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

/**
 * Views passed to the super constructor (btnSubmit, ivFace, tvLocation, v1 and the rest) are
 * fields of the parent class; views that only this class writes are kept as private finals below.
 */
public class ActivityWomanMatchBindingImpl extends ActivityWomanMatchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots cover every mapped view. Slot 0, the root, contains the common_loading
        // layout, and that layout's binding lands in slot 16.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"common_loading"},
            new int[] {16},
            new int[] {com.melsatix.common.R.layout.common_loading});
        // Views that have IDs but no expressions: ivTop goes to slot 17 and tvDesc to slot 18, so
        // they reach the parent constructor without being bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melsatix.common.R.id.ivTop, 17);
        sViewsWithIds.put(com.melsatix.common.R.id.tvDesc, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Binding of the included loading layout; it is invalidated, given the lifecycle owner and
     * executed together with this binding.
     */
    @Nullable
    private final com.melsatix.common.databinding.CommonLoadingBinding loadingBinding;
    @NonNull
    private final android.widget.TextView tvAlbumLabel;
    @NonNull
    private final android.widget.ImageView ivFaceStatus;
    @NonNull
    private final android.widget.TextView tvFaceStatus;
    @NonNull
    private final android.widget.ImageView ivAlbumStatus;
    @NonNull
    private final android.widget.TextView tvMessageStatus;
    @NonNull
    private final android.widget.ImageView ivMessageStatus;

    /**
     * mapBindings walks the root once and fills an array of 19 entries indexed as in the two
     * tables above; the private constructor then unpacks that array.
     */
    public ActivityWomanMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityWomanMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData observer slots, matching cases 0–4 of onFieldChange. The
        // array indices decide which view becomes which field, so they must stay in step with
        // sIncludes and sViewsWithIds.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[11]
            );
        // Tags on mapped views are cleared once mapping is done; setRootTag then records this
        // binding on the root view.
        this.btnSubmit.setTag(null);
        this.ivAlbum.setTag(null);
        this.ivFace.setTag(null);
        this.ivMessage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBinding = (com.melsatix.common.databinding.CommonLoadingBinding) bindings[16];
        // setContainedBinding links the included binding to this one as its container.
        setContainedBinding(this.loadingBinding);
        this.tvAlbumLabel = (android.widget.TextView) bindings[10];
        this.tvAlbumLabel.setTag(null);
        this.ivFaceStatus = (android.widget.ImageView) bindings[13];
        this.ivFaceStatus.setTag(null);
        this.tvFaceStatus = (android.widget.TextView) bindings[14];
        this.tvFaceStatus.setTag(null);
        this.ivMessageStatus = (android.widget.ImageView) bindings[5];
        this.ivMessageStatus.setTag(null);
        this.tvMessageStatus = (android.widget.TextView) bindings[6];
        this.tvMessageStatus.setTag(null);
        this.ivAlbumStatus = (android.widget.ImageView) bindings[9];
        this.ivAlbumStatus.setTag(null);
        this.tvLocation.setTag(null);
        this.tvWomanNumber.setTag(null);
        this.v1.setTag(null);
        this.v2.setTag(null);
        this.v3.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x80 alone matches every mask tested in executeBindings, so
                // any other pending bits would add nothing.
                mDirtyFlags = 0x80L;
        }
        // The include is invalidated too, so a full refresh also reaches the loading view.
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding's own bits are set or the included binding still has
        // work; the lock covers only the read of the own flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 44 routes to the register view model and id 60 to the wait-verify view
        // model. Any other id leaves state untouched and returns false.
        boolean variableSet = true;
        if (44 == variableId) {
            setRegisterViewModel((com.melsatix.common.viewmodel.RegisterViewModel) variable);
        }
        else if (60 == variableId) {
            setWaitVerifyViewModel((com.melsatix.common.viewmodel.WaitVerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegisterViewModel(@Nullable com.melsatix.common.viewmodel.RegisterViewModel RegisterViewModel) {
        // The model is stored before 0x20 is marked. The next pass re-reads all of its LiveData
        // through masks 0xa1, 0xa4, 0xa8 and 0xb0, which moves the observers onto the new model's
        // LiveData.
        this.mRegisterViewModel = RegisterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setWaitVerifyViewModel(@Nullable com.melsatix.common.viewmodel.WaitVerifyViewModel WaitVerifyViewModel) {
        // Bit 0x40 alone makes the next pass re-read getWaitMessage and rewrite the location and
        // count texts through mask 0xc2.
        this.mWaitVerifyViewModel = WaitVerifyViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so that LiveData observers in the include follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 face auth, 1 wait
        // message, 2 album upload, 3 loading, 4 save message. Each handler sets the matching bit
        // 0x1, 0x2, 0x4, 0x8 or 0x10 and returns true, which makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterViewModelAreFaceAuth((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeWaitVerifyViewModelWaitMessage((androidx.lifecycle.MutableLiveData<com.melsatix.common.bean.WaitMessage>) object, fieldId);
            case 2 :
                return onChangeRegisterViewModelAreUploadAlbum((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeRegisterViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeRegisterViewModelAreSaveMessage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegisterViewModelAreFaceAuth(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RegisterViewModelAreFaceAuth, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWaitVerifyViewModelWaitMessage(androidx.lifecycle.MutableLiveData<com.melsatix.common.bean.WaitMessage> WaitVerifyViewModelWaitMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelAreUploadAlbum(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RegisterViewModelAreUploadAlbum, int fieldId) {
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
    private boolean onChangeRegisterViewModelAreSaveMessage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RegisterViewModelAreSaveMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change that arrives while views are being
            // updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatix.common.viewmodel.RegisterViewModel registerViewModel = mRegisterViewModel;
        com.melsatix.common.viewmodel.WaitVerifyViewModel waitVerifyViewModel = mWaitVerifyViewModel;
        // Locals start at neutral defaults, and each is filled under the same mask that later
        // writes it to a view.
        java.lang.Boolean registerViewModelAreUploadAlbumGetValue = null;
        int tvAlbumLabelTextColor = 0;
        int tvFaceStatusTextColor = 0;
        android.graphics.drawable.Drawable ivAlbumStatusDrawable = null;
        android.graphics.drawable.Drawable ivMessageStatusDrawable = null;
        java.lang.Boolean registerViewModelLoadingGetValue = null;
        android.graphics.drawable.Drawable ivFaceStatusDrawable = null;
        boolean safeUnboxAreFaceAuth = false;
        int tvMessageStatusTextColor = 0;
        java.lang.Boolean registerViewModelAreSaveMessageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> registerViewModelAreUploadAlbum = null;
        boolean safeUnboxAreUploadAlbum = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> registerViewModelAreSaveMessage = null;
        boolean safeUnboxAreSaveMessage = false;
        java.lang.String tvLocationText = null;
        java.lang.String tvWomanNumberText = null;
        boolean faceAuthAndAlbumUploaded = false;
        android.graphics.drawable.Drawable btnSubmitBackground = null;
        int btnSubmitTextColor = 0;

        // 0xbd covers everything from the register view model: the model itself (0x20), full
        // invalidation (0x80) and its four LiveData bits.
        if ((dirtyFlags & 0xbdL) != 0) {
            // 0xb5 leaves out loading. Face auth is read whenever face, album or save message
            // changes, because the submit state below depends on all three.
            if ((dirtyFlags & 0xb5L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> registerViewModelAreFaceAuth = null;
                if (registerViewModel != null) {
                    registerViewModelAreFaceAuth = registerViewModel.getAreFaceAuth();
                }
                // Re-registering slot 0 moves the observer to the current model's LiveData, or
                // drops it when the model is null.
                updateLiveDataRegistration(0, registerViewModelAreFaceAuth);

                // safeUnbox turns a null value, including the null from a missing LiveData, into
                // false.
                safeUnboxAreFaceAuth = androidx.databinding.ViewDataBinding.safeUnbox(registerViewModelAreFaceAuth != null ? registerViewModelAreFaceAuth.getValue() : null);
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (safeUnboxAreFaceAuth) {
                            // Bits from 0x100 upward mark which branch was taken in this pass
                            // only. Of the bits set in this block, only 0x80000 (face auth true)
                            // is read later, to fetch the album flag.
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0xb5L) != 0) {
                    if (safeUnboxAreFaceAuth) {
                            // Example: only the face LiveData changed (bit 0x1). The album flag is
                            // not read below because 0xa4 misses, so this marker makes the 0x80000
                            // block fetch it. With face auth false the AND is already false and
                            // the album flag is never needed.
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                    // A finished row shows check_select with main_text_color, and an open row
                    // shows right_icon with cb3b3b3; the album and message rows repeat this
                    // pattern.
                    ivFaceStatusDrawable = safeUnboxAreFaceAuth ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivFaceStatus.getContext(), com.melsatix.common.R.drawable.check_select) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivFaceStatus.getContext(), com.melsatix.common.R.drawable.right_icon);
                    tvFaceStatusTextColor = safeUnboxAreFaceAuth ? getColorFromResource(tvFaceStatus, com.melsatix.common.R.color.main_text_color) : getColorFromResource(tvFaceStatus, com.melsatix.common.R.color.cb3b3b3);
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                if (registerViewModel != null) {
                    registerViewModelAreUploadAlbum = registerViewModel.getAreUploadAlbum();
                }
                updateLiveDataRegistration(2, registerViewModelAreUploadAlbum);

                if (registerViewModelAreUploadAlbum != null) {
                    registerViewModelAreUploadAlbumGetValue = registerViewModelAreUploadAlbum.getValue();
                }

                safeUnboxAreUploadAlbum = androidx.databinding.ViewDataBinding.safeUnbox(registerViewModelAreUploadAlbumGetValue);
                if ((dirtyFlags & 0xa4L) != 0) {
                    if (safeUnboxAreUploadAlbum) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x100000L;
                    }
                }

                tvAlbumLabelTextColor = safeUnboxAreUploadAlbum ? getColorFromResource(tvAlbumLabel, com.melsatix.common.R.color.main_text_color) : getColorFromResource(tvAlbumLabel, com.melsatix.common.R.color.cb3b3b3);
                ivAlbumStatusDrawable = safeUnboxAreUploadAlbum ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAlbumStatus.getContext(), com.melsatix.common.R.drawable.check_select) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAlbumStatus.getContext(), com.melsatix.common.R.drawable.right_icon);
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> registerViewModelLoading = null;
                if (registerViewModel != null) {
                    registerViewModelLoading = registerViewModel.getLoading();
                }
                // Slot 3 is re-registered only on its own bit, a new model or full invalidation,
                // since nothing else uses the loading value.
                updateLiveDataRegistration(3, registerViewModelLoading);

                if (registerViewModelLoading != null) {
                    registerViewModelLoadingGetValue = registerViewModelLoading.getValue();
                }
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                if (registerViewModel != null) {
                    registerViewModelAreSaveMessage = registerViewModel.getAreSaveMessage();
                }
                updateLiveDataRegistration(4, registerViewModelAreSaveMessage);

                if (registerViewModelAreSaveMessage != null) {
                    registerViewModelAreSaveMessageGetValue = registerViewModelAreSaveMessage.getValue();
                }

                safeUnboxAreSaveMessage = androidx.databinding.ViewDataBinding.safeUnbox(registerViewModelAreSaveMessageGetValue);
                if ((dirtyFlags & 0xb0L) != 0) {
                    if (safeUnboxAreSaveMessage) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }

                ivMessageStatusDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivMessageStatus.getContext(), safeUnboxAreSaveMessage ? com.melsatix.common.R.drawable.check_select : com.melsatix.common.R.drawable.right_icon);
                tvMessageStatusTextColor = safeUnboxAreSaveMessage ? getColorFromResource(tvMessageStatus, com.melsatix.common.R.color.main_text_color) : getColorFromResource(tvMessageStatus, com.melsatix.common.R.color.cb3b3b3);
            }
        }
        // 0xc2 is the wait message LiveData (0x2), the wait-verify model (0x40) or full
        // invalidation.
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.lifecycle.MutableLiveData<com.melsatix.common.bean.WaitMessage> waitVerifyViewModelWaitMessage = null;
            com.melsatix.common.bean.WaitMessage waitVerifyViewModelWaitMessageGetValue = null;
            java.lang.String waitMessageIpLocation = null;
            int waitMessageNum = 0;

            if (waitVerifyViewModel != null) {
                waitVerifyViewModelWaitMessage = waitVerifyViewModel.getWaitMessage();
            }
            updateLiveDataRegistration(1, waitVerifyViewModelWaitMessage);

            if (waitVerifyViewModelWaitMessage != null) {
                waitVerifyViewModelWaitMessageGetValue = waitVerifyViewModelWaitMessage.getValue();
            }

            // Without a WaitMessage, the location stays null and the count stays 0 when the two
            // texts are built.
            if (waitVerifyViewModelWaitMessageGetValue != null) {
                waitMessageIpLocation = waitVerifyViewModelWaitMessageGetValue.getIpLocation();
                waitMessageNum = waitVerifyViewModelWaitMessageGetValue.getNum();
            }

            // The location is placed between two fixed text pieces, and the count is put in front
            // of a fixed suffix; for example, a num of 3 gives 3 followed by that suffix.
            tvLocationText = ("\u5728" + waitMessageIpLocation) + "\u4e3a\u60a8\u627e\u5230";
            tvWomanNumberText = waitMessageNum + "\u4f4d\u7b26\u5408\u6761\u4ef6\u7684\u4f18\u8d28\u7537\u751f";
        }
        // Runs only when face auth is true and fetches the album flag that the 0xa4 block may have
        // skipped; a null LiveData unboxes to false.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (registerViewModel != null) {
                registerViewModelAreUploadAlbum = registerViewModel.getAreUploadAlbum();
            }
            updateLiveDataRegistration(2, registerViewModelAreUploadAlbum);

            safeUnboxAreUploadAlbum = androidx.databinding.ViewDataBinding.safeUnbox(registerViewModelAreUploadAlbum != null ? registerViewModelAreUploadAlbum.getValue() : registerViewModelAreUploadAlbumGetValue);
            if ((dirtyFlags & 0xa4L) != 0) {
                if (safeUnboxAreUploadAlbum) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        if ((dirtyFlags & 0xb5L) != 0) {
            // Short-circuit AND: the album flag counts only when face auth is true. A true result
            // sets 0x2000000, which makes the save-message flag be fetched.
            faceAuthAndAlbumUploaded = safeUnboxAreFaceAuth ? safeUnboxAreUploadAlbum : false;
            if ((dirtyFlags & 0xb5L) != 0) {
                if (faceAuthAndAlbumUploaded) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        // Example: after a face-only change, face and album are both true, but the save message
        // was not read because 0xb0 missed. It is fetched here so that the button state uses its
        // current value.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (registerViewModel != null) {
                registerViewModelAreSaveMessage = registerViewModel.getAreSaveMessage();
            }
            updateLiveDataRegistration(4, registerViewModelAreSaveMessage);

            safeUnboxAreSaveMessage = androidx.databinding.ViewDataBinding.safeUnbox(registerViewModelAreSaveMessage != null ? registerViewModelAreSaveMessage.getValue() : registerViewModelAreSaveMessageGetValue);
            if ((dirtyFlags & 0xb0L) != 0) {
                if (safeUnboxAreSaveMessage) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        if ((dirtyFlags & 0xb5L) != 0) {
            // the submit button is enabled only when all three steps are done
            boolean allStepsDone = faceAuthAndAlbumUploaded ? safeUnboxAreSaveMessage : false;
            if ((dirtyFlags & 0xb5L) != 0) {
                if (allStepsDone) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }

            // When all steps are done the button gets verify_button_bg with colorAppText;
            // otherwise it gets the button_bg_stroke_e0e0e0 background with cc7c7c7 text.
            if (allStepsDone) {
                btnSubmitBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnSubmit.getContext(), com.melsatix.common.R.drawable.verify_button_bg);
            }
            else {
                btnSubmitBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnSubmit.getContext(), com.melsatix.common.R.drawable.button_bg_stroke_e0e0e0);
            }
            btnSubmitTextColor = getColorFromResource(btnSubmit, allStepsDone ? com.melsatix.common.R.color.colorAppText : com.melsatix.common.R.color.cc7c7c7);
        }
        // Views are written only after every value is derived, each under the mask it was computed
        // with.
        if ((dirtyFlags & 0xb5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnSubmit, btnSubmitBackground);
            this.btnSubmit.setTextColor(btnSubmitTextColor);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // tintImage receives colorAppText together with the album flag.
            com.melsatix.common.utilities.BindingAdapter.tintImage(this.ivAlbum, getColorFromResource(ivAlbum, com.melsatix.common.R.color.colorAppText), safeUnboxAreUploadAlbum);
            this.tvAlbumLabel.setTextColor(tvAlbumLabelTextColor);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivAlbumStatus, ivAlbumStatusDrawable);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            com.melsatix.common.utilities.BindingAdapter.tintImage(this.ivFace, getColorFromResource(ivFace, com.melsatix.common.R.color.colorAppText), safeUnboxAreFaceAuth);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivFaceStatus, ivFaceStatusDrawable);
            this.tvFaceStatus.setTextColor(tvFaceStatusTextColor);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            com.melsatix.common.utilities.BindingAdapter.tintImage(this.ivMessage, getColorFromResource(ivMessage, com.melsatix.common.R.color.colorAppText), safeUnboxAreSaveMessage);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivMessageStatus, ivMessageStatusDrawable);
            this.tvMessageStatus.setTextColor(tvMessageStatusTextColor);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // The raw Boolean is passed, so a null loading value reaches the include as null
            // rather than false.
            this.loadingBinding.setData(registerViewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, tvLocationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWomanNumber, tvWomanNumberText);
        }
        // The three round backgrounds use only fixed values (the argument 12 and border_color), so
        // they are drawn only on full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            com.melsatix.common.utilities.BindingAdapter.setRoundBg(this.v1, 12, (Integer)null, getColorFromResource(v1, com.melsatix.common.R.color.border_color), (Integer)null);
            com.melsatix.common.utilities.BindingAdapter.setRoundBg(this.v2, 12, (Integer)null, getColorFromResource(v2, com.melsatix.common.R.color.border_color), (Integer)null);
            com.melsatix.common.utilities.BindingAdapter.setRoundBg(this.v3, 12, (Integer)null, getColorFromResource(v3, com.melsatix.common.R.color.border_color), (Integer)null);
        }
        // Runs the include's pending bindings after this binding's own, so the loading data set
        // above takes effect in the same pass.
        executeBindingsOn(loadingBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

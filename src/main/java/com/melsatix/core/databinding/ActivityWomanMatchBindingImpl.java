/*
 * Keeps a step-checklist screen in sync with two view models. Three RegisterViewModel booleans
 * (face auth, album upload, saved message) each drive a check-or-arrow icon, a text color and an
 * image tint, a fourth boolean drives the included loading layout, and a WaitVerifyViewModel
 * message fills the location and count texts. Setters and LiveData callbacks only OR bits into
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and updates
 * just the views whose masks match. The submit button depends on all three step flags, so a change
 * to any of them re-styles it, and the included loading binding is invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package com.melsatix.core.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.melsatix.core.R;
import com.melsatix.core.bean.WaitMessage;
import com.melsatix.core.utilities.BindingAdapter;
import com.melsatix.core.viewmodel.RegisterViewModel;
import com.melsatix.core.viewmodel.WaitVerifyViewModel;

public class ActivityWomanMatchBindingImpl extends ActivityWomanMatchBinding  {

    /**
     * Slot 0 (the root) includes the common_loading layout, and its binding is placed in slot 16
     * of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"common_loading"},
            new int[] {16},
            new int[] {R.layout.common_loading});
        // Views that have ids but no expressions get slots 17 and 18, which the private
        // constructor passes on as ivTop and tvDesc.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTop, 17);
        sViewsWithIds.put(R.id.tvDesc, 18);
    }
    /**
     * Views that only this class binds; the parent exposes the others as public fields.
     */
    private final ConstraintLayout rootLayout;
    private final CommonLoadingBinding loading;
    private final TextView albumText;
    private final ImageView faceIcon;
    private final TextView faceText;
    private final ImageView messageIcon;
    private final TextView messageText;
    private final ImageView albumIcon;

    public ActivityWomanMatchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 19-entry array. Its indexes must agree with sIncludes, sViewsWithIds
        // and every cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityWomanMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData slots this binding observes, matching localFieldId 0 to
        // 4 in onFieldChange and the first argument of each updateLiveDataRegistration call.
        super(bindingComponent, root, 5
            , (TextView) bindings[15]
            , (ImageView) bindings[8]
            , (ImageView) bindings[12]
            , (ImageView) bindings[4]
            , (ImageView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[3]
            , (View) bindings[7]
            , (View) bindings[11]
            );
        // Each bound view's tag is cleared after mapBindings has used it to locate the view.
        this.btnSubmit.setTag(null);
        this.ivAlbum.setTag(null);
        this.ivFace.setTag(null);
        this.ivMessage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loading = (CommonLoadingBinding) bindings[16];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.loading);
        this.albumText = (TextView) bindings[10];
        this.albumText.setTag(null);
        this.faceIcon = (ImageView) bindings[13];
        this.faceIcon.setTag(null);
        this.faceText = (TextView) bindings[14];
        this.faceText.setTag(null);
        this.messageIcon = (ImageView) bindings[5];
        this.messageIcon.setTag(null);
        this.messageText = (TextView) bindings[6];
        this.messageText.setTag(null);
        this.albumIcon = (ImageView) bindings[9];
        this.albumIcon.setTag(null);
        this.tvLocation.setTag(null);
        this.tvWomanNumber.setTag(null);
        this.v1.setTag(null);
        this.v2.setTag(null);
        this.v3.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so that the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask tested by executeBindings (0xa1, 0xa4, 0xa8, 0xb0, 0xb5,
                // 0xc2). It is also the only bit that applies the fixed rounded backgrounds of v1
                // to v3.
                mDirtyFlags = 0x80L;
        }
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading binding also counts, because executeBindings runs
        // it at the end.
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id leaves both view models untouched and returns false.
        if (44 == variableId) {
            setRegisterViewModel((RegisterViewModel) variable);
        }
        else if (60 == variableId) {
            setWaitVerifyViewModel((WaitVerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegisterViewModel(RegisterViewModel RegisterViewModel) {
        this.mRegisterViewModel = RegisterViewModel;
        synchronized(this) {
            // 0x20 is in masks 0xa1, 0xa4, 0xa8, 0xb0 and 0xb5. A new register view model
            // therefore rebinds every step row, the loading view and the submit button, but not
            // the wait-message texts.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setWaitVerifyViewModel(WaitVerifyViewModel WaitVerifyViewModel) {
        this.mWaitVerifyViewModel = WaitVerifyViewModel;
        synchronized(this) {
            // 0x40 appears only in mask 0xc2, so a new wait view model rebinds just the location
            // and count texts.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes with the same owner as this one.
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Its dirty bits are 0x1 for
        // face auth, 0x2 for the wait message, 0x4 for album upload, 0x8 for loading and 0x10 for
        // the saved message.
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterViewModelAreFaceAuth((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeWaitVerifyViewModelWaitMessage((MutableLiveData<WaitMessage>) object, fieldId);
            case 2 :
                return onChangeRegisterViewModelAreUploadAlbum((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeRegisterViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeRegisterViewModelAreSaveMessage((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegisterViewModelAreFaceAuth(MutableLiveData<Boolean> RegisterViewModelAreFaceAuth, int fieldId) {
        // Only fieldId 0 is treated as a change of the observed value; any other id returns false
        // and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWaitVerifyViewModelWaitMessage(MutableLiveData<WaitMessage> WaitVerifyViewModelWaitMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelAreUploadAlbum(MutableLiveData<Boolean> RegisterViewModelAreUploadAlbum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelLoading(MutableLiveData<Boolean> RegisterViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelAreSaveMessage(MutableLiveData<Boolean> RegisterViewModelAreSaveMessage, int fieldId) {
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
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegisterViewModel registerViewModel = mRegisterViewModel;
        WaitVerifyViewModel waitVerifyViewModel = mWaitVerifyViewModel;
        MutableLiveData<Boolean> registerViewModelAreFaceAuth = null;
        Boolean registerViewModelAreFaceAuthGetValue = null;
        boolean registerViewModelAreFaceAuthGetValueBoolean = false;
        MutableLiveData<Boolean> registerViewModelAreUploadAlbum = null;
        Boolean registerViewModelAreUploadAlbumGetValue = null;
        boolean registerViewModelAreUploadAlbumGetValueBoolean = false;
        MutableLiveData<Boolean> registerViewModelLoading = null;
        Boolean registerViewModelLoadingGetValue = null;
        MutableLiveData<Boolean> registerViewModelAreSaveMessage = null;
        Boolean registerViewModelAreSaveMessageGetValue = null;
        boolean registerViewModelAreSaveMessageGetValueBoolean = false;
        MutableLiveData<WaitMessage> waitVerifyViewModelWaitMessage = null;
        WaitMessage waitVerifyViewModelWaitMessageGetValue = null;
        String waitVerifyViewModelWaitMessageGetIpLocation = null;
        int waitVerifyViewModelWaitMessageGetNum = 0;
        String tvLocationText = null;
        String tvWomanNumberText = null;
        Drawable faceIconDrawable = null;
        int faceTextColor = 0;
        Drawable albumIconDrawable = null;
        int albumTextColor = 0;
        Drawable messageIconDrawable = null;
        int messageTextColor = 0;
        boolean faceAuthAndUploadAlbum = false;
        boolean allStepsDone = false;
        Drawable btnSubmitBackground = null;
        int btnSubmitTextColor = 0;

        // 0xb5 is 0x80, 0x20, 0x10, 0x4 and 0x1 together: the face value is read whenever the
        // submit button may change. For example, a change to the saved message alone (0x10) still
        // reads it.
        if ((dirtyFlags & 0xb5L) != 0) {
                if (registerViewModel != null) {
                    registerViewModelAreFaceAuth = registerViewModel.getAreFaceAuth();
                }
                // Binds local field 0 to the current LiveData so that its later changes come back
                // through case 0 of onFieldChange.
                updateLiveDataRegistration(0, registerViewModelAreFaceAuth);

                if (registerViewModelAreFaceAuth != null) {
                    registerViewModelAreFaceAuthGetValue = registerViewModelAreFaceAuth.getValue();
                }

                // safeUnbox turns a null Boolean into false, so a missing view model or value
                // shows the step as not done.
                registerViewModelAreFaceAuthGetValueBoolean = ViewDataBinding.safeUnbox(registerViewModelAreFaceAuthGetValue);
            if((dirtyFlags & 0xa1L) != 0) {
                if(registerViewModelAreFaceAuthGetValueBoolean) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0xb5L) != 0) {
                // face auth done: the album value is needed for the submit button state
                if(registerViewModelAreFaceAuthGetValueBoolean) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

            // A completed face step gets check_select and main_text_color; otherwise it gets
            // right_icon and cb3b3b3.
            if ((dirtyFlags & 0xa1L) != 0) {
                Context faceIconContext = faceIcon.getContext();
                faceIconDrawable = ((registerViewModelAreFaceAuthGetValueBoolean) ? (AppCompatResources.getDrawable(faceIconContext, R.drawable.check_select)) : (AppCompatResources.getDrawable(faceIconContext, R.drawable.right_icon)));
                faceTextColor = ((registerViewModelAreFaceAuthGetValueBoolean) ? (getColorFromResource(faceText, R.color.main_text_color)) : (getColorFromResource(faceText, R.color.cb3b3b3)));
            }
        }
        // 0xa4 combines full invalidation, a new register view model and an album change (0x4).
        if ((dirtyFlags & 0xa4L) != 0) {
                if (registerViewModel != null) {
                    registerViewModelAreUploadAlbum = registerViewModel.getAreUploadAlbum();
                }
                updateLiveDataRegistration(2, registerViewModelAreUploadAlbum);

                if (registerViewModelAreUploadAlbum != null) {
                    registerViewModelAreUploadAlbumGetValue = registerViewModelAreUploadAlbum.getValue();
                }

                registerViewModelAreUploadAlbumGetValueBoolean = ViewDataBinding.safeUnbox(registerViewModelAreUploadAlbumGetValue);
            if((dirtyFlags & 0xa4L) != 0) {
                if(registerViewModelAreUploadAlbumGetValueBoolean) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x100000L;
                }
            }

                // Same rule as the face row: main_text_color and check_select when uploaded,
                // cb3b3b3 and right_icon when not.
                albumTextColor = ((registerViewModelAreUploadAlbumGetValueBoolean) ? (getColorFromResource(albumText, R.color.main_text_color)) : (getColorFromResource(albumText, R.color.cb3b3b3)));
                Context albumIconContext = albumIcon.getContext();
                albumIconDrawable = ((registerViewModelAreUploadAlbumGetValueBoolean) ? (AppCompatResources.getDrawable(albumIconContext, R.drawable.check_select)) : (AppCompatResources.getDrawable(albumIconContext, R.drawable.right_icon)));
        }
        if ((dirtyFlags & 0xa8L) != 0) {
                if (registerViewModel != null) {
                    registerViewModelLoading = registerViewModel.getLoading();
                }
                // The loading value is kept as a Boolean, so a null value reaches setData on the
                // included binding unchanged.
                updateLiveDataRegistration(3, registerViewModelLoading);

                if (registerViewModelLoading != null) {
                    registerViewModelLoadingGetValue = registerViewModelLoading.getValue();
                }
        }
        // 0xb0 combines full invalidation, a new register view model and a saved-message change
        // (0x10).
        if ((dirtyFlags & 0xb0L) != 0) {
                if (registerViewModel != null) {
                    registerViewModelAreSaveMessage = registerViewModel.getAreSaveMessage();
                }
                updateLiveDataRegistration(4, registerViewModelAreSaveMessage);

                if (registerViewModelAreSaveMessage != null) {
                    registerViewModelAreSaveMessageGetValue = registerViewModelAreSaveMessage.getValue();
                }

                registerViewModelAreSaveMessageGetValueBoolean = ViewDataBinding.safeUnbox(registerViewModelAreSaveMessageGetValue);
            if((dirtyFlags & 0xb0L) != 0) {
                if(registerViewModelAreSaveMessageGetValueBoolean) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x4000000L;
                }
            }

                messageIconDrawable = AppCompatResources.getDrawable(messageIcon.getContext(), ((registerViewModelAreSaveMessageGetValueBoolean) ? (R.drawable.check_select) : (R.drawable.right_icon)));
                messageTextColor = ((registerViewModelAreSaveMessageGetValueBoolean) ? (getColorFromResource(messageText, R.color.main_text_color)) : (getColorFromResource(messageText, R.color.cb3b3b3)));
        }
        // 0xc2 combines full invalidation, a new wait view model (0x40) and a wait-message change
        // (0x2).
        if ((dirtyFlags & 0xc2L) != 0) {
                if (waitVerifyViewModel != null) {
                    waitVerifyViewModelWaitMessage = waitVerifyViewModel.getWaitMessage();
                }
                updateLiveDataRegistration(1, waitVerifyViewModelWaitMessage);

                if (waitVerifyViewModelWaitMessage != null) {
                    waitVerifyViewModelWaitMessageGetValue = waitVerifyViewModelWaitMessage.getValue();
                }

                // If the LiveData has no value yet, the location stays null and the count stays 0,
                // so the texts built below read 0 and contain the word null.
                if (waitVerifyViewModelWaitMessageGetValue != null) {
                    waitVerifyViewModelWaitMessageGetIpLocation = waitVerifyViewModelWaitMessageGetValue.getIpLocation();
                    waitVerifyViewModelWaitMessageGetNum = waitVerifyViewModelWaitMessageGetValue.getNum();
                }

                // The location is placed between a fixed prefix and suffix, and the count is
                // placed before a fixed suffix.
                String locationPrefix = "\u5728" + waitVerifyViewModelWaitMessageGetIpLocation;
                tvWomanNumberText = waitVerifyViewModelWaitMessageGetNum + "\u4f4d\u7b26\u5408\u6761\u4ef6\u7684\u4f18\u8d28\u7537\u751f";
                tvLocationText = locationPrefix + "\u4e3a\u60a8\u627e\u5230";
        }
        // 0x80000 is set only when face auth is true. The album value is then read even if its own
        // mask 0xa4 was clean. For example, after a saved-message-only change with face true, the
        // album value is read here so that the AND below sees its real value rather than false.
        if ((dirtyFlags & 0x80000L) != 0) {
                if (registerViewModel != null) {
                    registerViewModelAreUploadAlbum = registerViewModel.getAreUploadAlbum();
                }
                updateLiveDataRegistration(2, registerViewModelAreUploadAlbum);

                if (registerViewModelAreUploadAlbum != null) {
                    registerViewModelAreUploadAlbumGetValue = registerViewModelAreUploadAlbum.getValue();
                }

                registerViewModelAreUploadAlbumGetValueBoolean = ViewDataBinding.safeUnbox(registerViewModelAreUploadAlbumGetValue);
            if((dirtyFlags & 0xa4L) != 0) {
                if(registerViewModelAreUploadAlbumGetValueBoolean) {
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
                // Feeds the first half of the submit rule; when face auth is false the album value
                // is not needed and is left as false.
                faceAuthAndUploadAlbum = ((registerViewModelAreFaceAuthGetValueBoolean) && (registerViewModelAreUploadAlbumGetValueBoolean));
            if((dirtyFlags & 0xb5L) != 0) {
                if(faceAuthAndUploadAlbum) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        // 0x2000000 is set only when face auth and album upload are both true, so the
        // saved-message value is read here only when it can change the submit result.
        if ((dirtyFlags & 0x2000000L) != 0) {
                if (registerViewModel != null) {
                    registerViewModelAreSaveMessage = registerViewModel.getAreSaveMessage();
                }
                updateLiveDataRegistration(4, registerViewModelAreSaveMessage);

                if (registerViewModelAreSaveMessage != null) {
                    registerViewModelAreSaveMessageGetValue = registerViewModelAreSaveMessage.getValue();
                }

                registerViewModelAreSaveMessageGetValueBoolean = ViewDataBinding.safeUnbox(registerViewModelAreSaveMessageGetValue);
            if((dirtyFlags & 0xb0L) != 0) {
                if(registerViewModelAreSaveMessageGetValueBoolean) {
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
                // submit is enabled only when face auth, album upload and profile message are all done
                allStepsDone = ((faceAuthAndUploadAlbum) && (registerViewModelAreSaveMessageGetValueBoolean));
            if((dirtyFlags & 0xb5L) != 0) {
                if(allStepsDone) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }

                // Example: face true, album true, message false gives allStepsDone false, so the
                // button gets button_bg_stroke_e0e0e0 and cc7c7c7 text; all three true gives
                // verify_button_bg and colorAppText.
                btnSubmitBackground = ((allStepsDone) ? (AppCompatResources.getDrawable(btnSubmit.getContext(), R.drawable.verify_button_bg)) : (AppCompatResources.getDrawable(btnSubmit.getContext(), R.drawable.button_bg_stroke_e0e0e0)));
                btnSubmitTextColor = getColorFromResource(btnSubmit, ((allStepsDone) ? (R.color.colorAppText) : (R.color.cc7c7c7)));
        }
        if ((dirtyFlags & 0xb5L) != 0) {
                // Applied under the same 0xb5 mask that computed these values, so the button is
                // never set from the empty defaults.
                ViewBindingAdapter.setBackground(this.btnSubmit, btnSubmitBackground);
                this.btnSubmit.setTextColor(btnSubmitTextColor);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
                // Each step image gets colorAppText together with that step's flag;
                // BindingAdapter.tintImage decides how the flag affects the tint.
                BindingAdapter.tintImage(this.ivAlbum, getColorFromResource(this.ivAlbum, R.color.colorAppText), registerViewModelAreUploadAlbumGetValueBoolean);
                this.albumText.setTextColor(albumTextColor);
                ImageViewBindingAdapter.setImageDrawable(this.albumIcon, albumIconDrawable);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
                BindingAdapter.tintImage(this.ivFace, getColorFromResource(this.ivFace, R.color.colorAppText), registerViewModelAreFaceAuthGetValueBoolean);
                ImageViewBindingAdapter.setImageDrawable(this.faceIcon, faceIconDrawable);
                this.faceText.setTextColor(faceTextColor);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
                BindingAdapter.tintImage(this.ivMessage, getColorFromResource(this.ivMessage, R.color.colorAppText), registerViewModelAreSaveMessageGetValueBoolean);
                ImageViewBindingAdapter.setImageDrawable(this.messageIcon, messageIconDrawable);
                this.messageText.setTextColor(messageTextColor);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
                // Hands the raw Boolean to the included binding, which marks itself dirty and
                // rebinds.
                this.loading.setData(registerViewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                TextViewBindingAdapter.setText(this.tvLocation, tvLocationText);
                TextViewBindingAdapter.setText(this.tvWomanNumber, tvWomanNumberText);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // The radius 12 and border_color do not depend on any variable, so these
                // backgrounds are set only on full invalidation.
                BindingAdapter.setRoundBg(this.v1, 12, (Integer) null, getColorFromResource(this.v1, R.color.border_color), (Integer) null);
                BindingAdapter.setRoundBg(this.v2, 12, (Integer) null, getColorFromResource(this.v2, R.color.border_color), (Integer) null);
                BindingAdapter.setRoundBg(this.v3, 12, (Integer) null, getColorFromResource(this.v3, R.color.border_color), (Integer) null);
        }
        // Runs the included binding's pending work in this same pass, so a loading change made
        // just above takes effect now.
        executeBindingsOn(loading);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x80.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

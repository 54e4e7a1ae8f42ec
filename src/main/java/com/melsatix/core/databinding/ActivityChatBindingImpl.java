/*
 * Drives the chat screen's tvOpenMask from three variables (commInfo, chattingViewModel, vip) and
 * two LiveData values read from the view model, isOpenMask and chatCount. Setters and LiveData
 * callbacks each set one bit in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock and re-reads only the inputs whose bits are set. It adds higher bits
 * for intermediate results and updates the background, text and visibility only when a bit they
 * depend on is set.
 */
package com.melsatix.core.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.melsatix.core.R;
import com.melsatix.core.data.CommonInfo;
import com.melsatix.core.utilities.BindingAdapter;
import com.melsatix.core.viewmodel.ChattingViewModel;

public class ActivityChatBindingImpl extends ActivityChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids of views that have no expressions, mapped to the array slots the constructor reads;
        // the unlisted slots 0 and 1 hold the root ConstraintLayout and the TextView found by its
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonToolbar, 2);
        sViewsWithIds.put(R.id.rvChatList, 3);
        sViewsWithIds.put(R.id.etSend, 4);
        sViewsWithIds.put(R.id.ivSendImage, 5);
        sViewsWithIds.put(R.id.glBottom, 6);
        sViewsWithIds.put(R.id.pb_loading, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for isOpenMask and slot 1 for
        // chatCount, as used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOpenMask.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 acts as everything, since each mask executeBindings tests (0x3f, 0x3b,
                // 0x3e, 0x3a, 0x2e) includes it, so all three view updates run.
                mDirtyFlags = 0x20L;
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
        // These ids match the ones each setter passes to notifyPropertyChanged; an unknown id
        // leaves every field alone and returns false.
        if (1 == variableId) {
            setCommInfo((CommonInfo) variable);
        }
        else if (8 == variableId) {
            setChattingViewModel((ChattingViewModel) variable);
        }
        else if (56 == variableId) {
            setVip((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommInfo(@Nullable CommonInfo CommInfo) {
        this.mCommInfo = CommInfo;
        synchronized(this) {
            // commInfo only reaches the visibility update, through masks 0x3e and 0x2e, so
            // changing it does not reapply the background or the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setChattingViewModel(@Nullable ChattingViewModel ChattingViewModel) {
        this.mChattingViewModel = ChattingViewModel;
        synchronized(this) {
            // A new view model is in every mask, so all three view updates run and both LiveData
            // registrations move to the new model's objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setVip(@Nullable Boolean Vip) {
        this.mVip = Vip;
        synchronized(this) {
            // vip is in masks 0x3b and 0x3a, so it changes the background and the text but not the
            // visibility, which is gated by 0x2e.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots given to updateLiveDataRegistration; returning true marks
        // the binding for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeChattingViewModelIsOpenMask((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeChattingViewModelChatCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChattingViewModelIsOpenMask(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ChattingViewModelIsOpenMask, int fieldId) {
        // field id 0 means any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // A new isOpenMask value reaches only the background, the one update gated by
                    // 0x3b, since 0x1 is not in 0x3a or 0x2e.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChattingViewModelChatCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ChattingViewModelChatCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A chatCount change reaches all three updates, since 0x2 is in 0x3b, 0x3a and
                    // 0x2e.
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
            // The bits are read and cleared in one locked step, so a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonInfo commInfo = mCommInfo;
        ChattingViewModel chattingViewModel = mChattingViewModel;
        Boolean vip = mVip;
        boolean showOpenMask = false;
        boolean canOpenMask = true;
        boolean isOpenMask = false;
        MutableLiveData<Integer> chattingViewModelChatCount = null;
        Integer chatCount = null;
        boolean hasChatCount = false;
        int chatCountValue = 0;
        boolean chatCountPositive = false;
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x3bL) != 0) {
                MutableLiveData<Boolean> chattingViewModelIsOpenMask = null;
                if (chattingViewModel != null) {
                    chattingViewModelIsOpenMask = chattingViewModel.isOpenMask();
                }
                // Re-registers slot 0 on the current model's LiveData, or drops the observer when
                // the model is null.
                updateLiveDataRegistration(0, chattingViewModelIsOpenMask);
                // safeUnbox turns a missing value into false, so a null model or an unset LiveData
                // counts as a closed mask.
                isOpenMask = ViewDataBinding.safeUnbox(chattingViewModelIsOpenMask != null ? chattingViewModelIsOpenMask.getValue() : null);
                if (isOpenMask) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3eL) != 0) {
                if (chattingViewModel != null) {
                    chattingViewModelChatCount = chattingViewModel.getChatCount();
                }
                updateLiveDataRegistration(1, chattingViewModelChatCount);
                if (chattingViewModelChatCount != null) {
                    chatCount = chattingViewModelChatCount.getValue();
                }
                if ((dirtyFlags & 0x2eL) != 0) {
                    hasChatCount = chatCount != null;
                    if (hasChatCount) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x3aL) != 0) {
                    chatCountValue = ViewDataBinding.safeUnbox(chatCount);
                    // A negative count is handled like zero for the text: 0x40000 is set and no
                    // number is shown.
                    chatCountPositive = chatCountValue > 0;
                    if (chatCountPositive) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            }
        }
        boolean vipValue = false;
        boolean notVip = false;
        if ((dirtyFlags & 0x80000L) != 0) {
            // vip is unboxed only for a positive count, the only case where the text depends on
            // it; a null vip unboxes to false and counts as non-vip.
            vipValue = ViewDataBinding.safeUnbox(vip);
            notVip = !vipValue;
        }
        boolean isTypeTwo = (dirtyFlags & 0x800L) != 0
                && (chattingViewModel != null ? chattingViewModel.getType() : 0) == 2;
        boolean chatCountZero = false;
        if ((dirtyFlags & 0x4000L) != 0) {
            if (chattingViewModel != null) {
                chattingViewModelChatCount = chattingViewModel.getChatCount();
            }
            updateLiveDataRegistration(1, chattingViewModelChatCount);
            // The count is read again because this branch can run without the 0x3e block when only
            // isOpenMask changed; a null count unboxes to 0.
            chatCountValue = ViewDataBinding.safeUnbox(chattingViewModelChatCount != null ? chattingViewModelChatCount.getValue() : chatCount);
            chatCountZero = chatCountValue == 0;
            if (chatCountZero) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
        }
        if ((dirtyFlags & 0x2eL) != 0) {
            if (!hasChatCount) {
                isTypeTwo = false;
            }
            if (isTypeTwo) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        } else {
            isTypeTwo = false;
        }
        // the count text is only shown for a positive count to non-vip users
        if ((dirtyFlags & 0x3aL) != 0) {
            if (!chatCountPositive) {
                notVip = false;
            }
            if (notVip) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        } else {
            notVip = false;
        }
        boolean openMaskNotAuto = (dirtyFlags & 0x80L) != 0
                ? !(commInfo != null ? commInfo.getOpenMaskAutoValue() : false) : false;
        if ((dirtyFlags & 0x1000L) != 0) {
            // The background needs vip when the count is non-zero, but the earlier unbox ran only
            // for positive counts, so it is read again here.
            vipValue = ViewDataBinding.safeUnbox(vip);
        }
        // Example: a count of 3 with vip false gives "3"; the same count with vip true, or a count
        // of 0, gives an empty string below.
        String countText = (dirtyFlags & 0x200L) != 0 ? String.valueOf(chatCountValue) : null;
        if ((dirtyFlags & 0x2eL) != 0 && isTypeTwo) {
            showOpenMask = openMaskNotAuto;
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            if (!notVip) {
                countText = "";
            }
        } else {
            countText = null;
        }
        Drawable closedMaskBackground;
        if ((dirtyFlags & 0x4000L) != 0) {
            if (!chatCountZero) {
                // Worked cases: a count of 0 keeps canOpenMask true and picks chat_can_open_mask;
                // a count of 5 does too with vip true, and with vip false or null picks
                // open_mask_limit.
                canOpenMask = vipValue;
            }
            dirtyFlags |= canOpenMask ? 0x20000L : 0x10000L;
            closedMaskBackground = AppCompatResources.getDrawable(tvOpenMask.getContext(),
                    canOpenMask ? R.drawable.chat_can_open_mask : R.drawable.open_mask_limit);
        } else {
            closedMaskBackground = null;
        }
        // An open mask uses chat_opened_mask; otherwise the closed-mask drawable chosen above is
        // used.
        Drawable openMaskBackground = (dirtyFlags & 0x3bL) != 0
                ? isOpenMask ? AppCompatResources.getDrawable(tvOpenMask.getContext(), R.drawable.chat_opened_mask)
                : closedMaskBackground : null;
        if ((dirtyFlags & 0x3bL) != 0) {
            ViewBindingAdapter.setBackground(this.tvOpenMask, openMaskBackground);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            TextViewBindingAdapter.setText(this.tvOpenMask, countText);
        }
        if ((dirtyFlags & 0x2eL) != 0) {
            // showOpenMask is true only for a non-null count, a view-model type of 2 and an
            // auto-open value that is false or missing.
            BindingAdapter.show(this.tvOpenMask, showOpenMask);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chattingViewModel.isOpenMask
        flag 1 (0x2L): chattingViewModel.chatCount
        flag 2 (0x4L): commInfo
        flag 3 (0x8L): chattingViewModel
        flag 4 (0x10L): vip
        flag 5 (0x20L): null
    flag mapping end*/
}

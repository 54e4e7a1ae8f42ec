/*
 * Binds the chat screen layout to a CommonInfo, a ChattingViewModel and a VIP flag, and computes
 * only three properties of tvOpenMask: background, text and visibility. Setters and LiveData
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings then takes a snapshot
 * of those bits and clears them, reads the view model's isOpenMask and chatCount LiveData, and
 * registers them as local fields 0 and 1. It also adds derived bits so that each branch is
 * evaluated only when its inputs changed. Every read or write of mDirtyFlags is synchronized on
 * this.
 */
package com.melsatix.common.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.melsatix.common.R;
import com.melsatix.common.data.CommonInfo;
import com.melsatix.common.ui.message.chat.widget.RecordButton;
import com.melsatix.common.utilities.BindingAdapter;
import com.melsatix.common.viewmodel.ChattingViewModel;

public class ActivityChatBindingImpl extends ActivityChatBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 2–16 of the bindings array; slot 0 is the root and slot 1 is
   * tvOpenMask, which has no id entry here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.commonToolbar, 2);
    sViewsWithIds.put(R.id.tv_des, 3);
    sViewsWithIds.put(R.id.fl_content, 4);
    sViewsWithIds.put(R.id.rvChatList, 5);
    sViewsWithIds.put(R.id.pb_loading, 6);
    sViewsWithIds.put(R.id.ll_bottom, 7);
    sViewsWithIds.put(R.id.iv_action_audio, 8);
    sViewsWithIds.put(R.id.etSend, 9);
    sViewsWithIds.put(R.id.btn_audio, 10);
    sViewsWithIds.put(R.id.iv_action_menu, 11);
    sViewsWithIds.put(R.id.iv_action_gift, 12);
    sViewsWithIds.put(R.id.ll_menu, 13);
    sViewsWithIds.put(R.id.ll_menu_action_camera, 14);
    sViewsWithIds.put(R.id.ll_menu_action_album, 15);
    sViewsWithIds.put(R.id.ll_menu_action_red, 16);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the size of the bindings array: the root plus slots 1–16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ActivityChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observable local fields, matching the two LiveData slots used by
    // onFieldChange and updateLiveDataRegistration.
    super(bindingComponent, root, 2
      , (RecordButton) bindings[10]
      , (View) bindings[2]
      , (TextInputEditText) bindings[9]
      , (FrameLayout) bindings[4]
      , (ImageView) bindings[8]
      , (ImageView) bindings[12]
      , (ImageView) bindings[11]
      , (LinearLayout) bindings[7]
      , (LinearLayout) bindings[13]
      , (LinearLayout) bindings[15]
      , (LinearLayout) bindings[14]
      , (LinearLayout) bindings[16]
      , (ProgressBar) bindings[6]
      , (RecyclerView) bindings[5]
      , (TextView) bindings[3]
      , (TextView) bindings[1]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvOpenMask.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the full-invalidate bit; every mask tested in executeBindings (0x3f, 0x3b, 0x3e,
        // 0x2e, 0x3a) contains it, so all three tvOpenMask properties are recomputed.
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
    // Ids 1, 8 and 56 route to setCommInfo, setChattingViewModel and setVip; any other id returns
    // false.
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

  @Override
  public void setCommInfo(@Nullable CommonInfo CommInfo) {
    this.mCommInfo = CommInfo;
    synchronized(this) {
      // Bit 0x4 is only in masks 0x3e and 0x2e, so a new CommonInfo recomputes visibility but not
      // background or text.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setChattingViewModel(@Nullable ChattingViewModel ChattingViewModel) {
    this.mChattingViewModel = ChattingViewModel;
    synchronized(this) {
      // Bit 0x8 is in every mask, so replacing the view model rebuilds all outputs and
      // re-registers both LiveData slots.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setVip(@Nullable Boolean Vip) {
    this.mVip = Vip;
    synchronized(this) {
      // Bit 0x10 reaches background (0x3b) and text (0x3a) but not visibility (0x2e).
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: 0 for isOpenMask, 1 for
    // chatCount.
    switch (localFieldId) {
      case 0 :
        return onChangeChattingViewModelIsOpenMask((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeChattingViewModelChatCount((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeChattingViewModelIsOpenMask(MutableLiveData<Boolean> ChattingViewModelIsOpenMask, int fieldId) {
    // Bit 0x1 is only in 0x3f and 0x3b, so a change to isOpenMask recomputes just the background.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeChattingViewModelChatCount(MutableLiveData<Integer> ChattingViewModelChatCount, int fieldId) {
    // Bit 0x2 is in 0x3b, 0x3e, 0x2e and 0x3a, so a new chat count can change background, text and
    // visibility.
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
    long dirtyFlags;
    synchronized(this) {
      // Changes that arrive after this point set fresh bits and lead to another pass instead of
      // being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CommonInfo commInfo = mCommInfo;
    ChattingViewModel chattingViewModel = mChattingViewModel;
    Boolean vip = mVip;
    boolean showOpenMask = false;
    boolean isOpenMask;
    MutableLiveData<Integer> chattingViewModelChatCount;
    Integer chatCountValue;
    boolean chatCountNotNull;
    int chatCount;
    boolean chatCountPositive;

    if ((dirtyFlags & 0x3fL) != 0) {
        if ((dirtyFlags & 0x3bL) != 0) {
            MutableLiveData<Boolean> chattingViewModelIsOpenMask =
                chattingViewModel != null ? chattingViewModel.isOpenMask() : null;
            // Ties slot 0 to the current LiveData so its changes reach onFieldChange; a null view
            // model gives null here, and safeUnbox turns that into false.
            updateLiveDataRegistration(0, chattingViewModelIsOpenMask);
            isOpenMask = ViewDataBinding.safeUnbox(
                chattingViewModelIsOpenMask != null ? chattingViewModelIsOpenMask.getValue() : null);
            // The result is recorded as 0x80000 (opened) or 0x40000 (not opened) so later steps
            // branch on bits rather than recomputing.
            if (isOpenMask) {
                dirtyFlags |= 0x80000L;
            }
            else {
                dirtyFlags |= 0x40000L;
            }
        }
        else {
            isOpenMask = false;
        }
        if ((dirtyFlags & 0x3eL) != 0) {
            chattingViewModelChatCount = chattingViewModel != null ? chattingViewModel.getChatCount() : null;
            updateLiveDataRegistration(1, chattingViewModelChatCount);
            chatCountValue = chattingViewModelChatCount != null ? chattingViewModelChatCount.getValue() : null;
            if ((dirtyFlags & 0x2eL) != 0) {
                // 0x200 or 0x100 records whether the count is non-null, which is a precondition
                // for showing the view.
                chatCountNotNull = chatCountValue != null;
                if (chatCountNotNull) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            else {
                chatCountNotNull = false;
            }
            if ((dirtyFlags & 0x3aL) != 0) {
                // safeUnbox maps a null count to 0, so a missing count is not positive; 0x2000 or
                // 0x1000 records count > 0.
                chatCount = ViewDataBinding.safeUnbox(chatCountValue);
                chatCountPositive = chatCount > 0;
                if (chatCountPositive) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            else {
                chatCount = 0;
                chatCountPositive = false;
            }
        }
        else {
            chattingViewModelChatCount = null;
            chatCountValue = null;
            chatCountNotNull = false;
            chatCount = 0;
            chatCountPositive = false;
        }
    }
    else {
        chattingViewModelChatCount = null;
        chatCountValue = null;
        isOpenMask = false;
        chatCountNotNull = false;
        chatCount = 0;
        chatCountPositive = false;
    }

    boolean vipValue;
    boolean notVip;
    // vip is unboxed here only for a positive count, the only case where the text depends on it.
    if ((dirtyFlags & 0x2000L) != 0) {
        vipValue = ViewDataBinding.safeUnbox(vip);
        notVip = !vipValue;
    }
    else {
        vipValue = false;
        notVip = false;
    }
    // The type is checked only for a non-null count; a null view model yields type 0, never 2.
    boolean typeIsTwo = (dirtyFlags & 0x200L) != 0
        && (chattingViewModel != null ? chattingViewModel.getType() : 0) == 2;

    boolean chatCountZero;
    // For a mask that is not opened, the count is read again to tell zero (0x20000) from non-zero
    // (0x10000), which selects the drawable.
    if ((dirtyFlags & 0x40000L) != 0) {
        if (chattingViewModel != null) {
            chattingViewModelChatCount = chattingViewModel.getChatCount();
        }
        updateLiveDataRegistration(1, chattingViewModelChatCount);
        chatCount = ViewDataBinding.safeUnbox(
            chattingViewModelChatCount != null ? chattingViewModelChatCount.getValue() : chatCountValue);
        chatCountZero = chatCount == 0;
        if (chatCountZero) {
            dirtyFlags |= 0x20000L;
        }
        else {
            dirtyFlags |= 0x10000L;
        }
    }
    else {
        chatCountZero = false;
    }
    if ((dirtyFlags & 0x2eL) != 0) {
        // typeIsTwo ends true only when the count is non-null and the type is 2, recorded as
        // 0x8000 or 0x4000.
        if (!chatCountNotNull) {
            typeIsTwo = false;
        }
        if (typeIsTwo) {
            dirtyFlags |= 0x8000L;
        }
        else {
            dirtyFlags |= 0x4000L;
        }
    }
    else {
        typeIsTwo = false;
    }
    if ((dirtyFlags & 0x3aL) != 0) {
        // notVip survives only with a positive count; 0x80 then means the count is shown as text.
        if (!chatCountPositive) {
            notVip = false;
        }
        if (notVip) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
    }
    else {
        notVip = false;
    }
    // CommonInfo is read only after the type check passed; a null CommonInfo counts as auto value
    // false, which makes this true.
    boolean maskNotAutoOpened = (dirtyFlags & 0x8000L) != 0
        ? !(commInfo != null ? commInfo.getOpenMaskAutoValue() : false)
        : false;
    // For a non-zero count, the drawable depends on VIP, so vip is unboxed again here.
    if ((dirtyFlags & 0x10000L) != 0) {
        vipValue = ViewDataBinding.safeUnbox(vip);
    }
    // the remaining count is shown only to non-VIP users with a positive count
    String openMaskText = (dirtyFlags & 0x80L) != 0 ? String.valueOf(chatCount) : null;
    // Example: count 3 and not VIP gives "3", while VIP or a count of 0 gives "". When no text
    // input changed, the text stays null and is not applied.
    if ((dirtyFlags & 0x3aL) != 0) {
        if (!notVip) {
            openMaskText = "";
        }
    }
    else {
        openMaskText = null;
    }
    // Example: count non-null, type 2 and openMaskAutoValue false shows the view; if any of these
    // fails, false is passed to show.
    if ((dirtyFlags & 0x2eL) != 0 && typeIsTwo) {
        showOpenMask = maskNotAutoOpened;
    }
    Drawable notOpenedDrawable;
    if ((dirtyFlags & 0x40000L) != 0) {
        // Example: count 0 or VIP selects chat_can_open_mask; count 5 without VIP selects
        // open_mask_limit.
        boolean canOpenMask = chatCountZero || vipValue;
        dirtyFlags |= canOpenMask ? 0x800L : 0x400L;
        notOpenedDrawable = AppCompatResources.getDrawable(tvOpenMask.getContext(),
            canOpenMask ? R.drawable.chat_can_open_mask : R.drawable.open_mask_limit);
    }
    else {
        notOpenedDrawable = null;
    }
    // An opened mask always uses chat_opened_mask, overriding the count-based drawable.
    Drawable openMaskBackground = (dirtyFlags & 0x3bL) != 0
        ? (isOpenMask ? AppCompatResources.getDrawable(tvOpenMask.getContext(), R.drawable.chat_opened_mask)
            : notOpenedDrawable)
        : null;

    // Each view update is guarded by the same mask used to compute its value, so unchanged
    // properties are not reapplied.
    if ((dirtyFlags & 0x3bL) != 0) {
        ViewBindingAdapter.setBackground(this.tvOpenMask, openMaskBackground);
    }
    if ((dirtyFlags & 0x3aL) != 0) {
        TextViewBindingAdapter.setText(this.tvOpenMask, openMaskText);
    }
    if ((dirtyFlags & 0x2eL) != 0) {
        BindingAdapter.show(this.tvOpenMask, showOpenMask);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

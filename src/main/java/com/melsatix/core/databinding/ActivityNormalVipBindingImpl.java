/*
 * Shows the prices held in a WaitVerifyViewModel's waitMessage LiveData in two text views. Setting
 * the view model, or a change to waitMessage, sets dirty bits and asks for a rebind.
 * executeBindings then walks view model, waitMessage, its value and its money, stopping at the
 * first null link. It writes money as the current price, and "原价¥" followed by oldMoney as the old
 * price. A separate bit, set only by invalidateAll, applies a fixed text flag to tvOldPrice once.
 * mDirtyFlags is read and written under the instance lock.
 */
package com.melsatix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;

public class ActivityNormalVipBindingImpl extends ActivityNormalVipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 3 to 10. Slot 0 is the root,
        // and slots 1 and 2 hold the two bound price views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.vp, 5);
        sViewsWithIds.put(R.id.indicator, 6);
        sViewsWithIds.put(R.id.ivBg, 7);
        sViewsWithIds.put(R.id.tvRmbLabel, 8);
        sViewsWithIds.put(R.id.tvLimit, 9);
        sViewsWithIds.put(R.id.tvPay, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNormalVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 11 slots, one for each index 0 to 10 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityNormalVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields. Only field 0, the waitMessage LiveData,
        // is registered.
        super(bindingComponent, root, 1
            , (com.melsatix.core.ui.view.Indicator) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNowPrice.setTag(null);
        this.tvOldPrice.setTag(null);
        setRootTag(root);
        // Forces one full bind, so the text flag on tvOldPrice is applied even before a view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones initial value. The 0x4 bit
                // alone reaches both binding steps, because 0x4 lies inside mask 0x7.
                mDirtyFlags = 0x4L;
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
        // Only id 60 is handled. Other ids return false, so the caller knows the variable is not
        // part of this layout.
        if (60 == variableId) {
            setWaitVerifyViewModel((com.melsatix.core.viewmodel.WaitVerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWaitVerifyViewModel(@Nullable com.melsatix.core.viewmodel.WaitVerifyViewModel WaitVerifyViewModel) {
        this.mWaitVerifyViewModel = WaitVerifyViewModel;
        synchronized(this) {
            // Bit 0x2 marks a replaced view model. The next pass reads waitMessage from it and
            // moves the LiveData registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWaitVerifyViewModelWaitMessage((androidx.lifecycle.MutableLiveData<com.melsatix.core.bean.WaitMessage>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWaitVerifyViewModelWaitMessage(androidx.lifecycle.MutableLiveData<com.melsatix.core.bean.WaitMessage> WaitVerifyViewModelWaitMessage, int fieldId) {
        // fieldId 0 is the whole-value change of the LiveData. Other ids are ignored and request
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock keeps any bits set by a change arriving
            // mid-pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String waitVerifyViewModelWaitMessageMoneyOldMoney = null;
        java.lang.String waitVerifyViewModelWaitMessageMoneyMoney = null;
        com.melsatix.core.viewmodel.WaitVerifyViewModel waitVerifyViewModel = mWaitVerifyViewModel;
        androidx.lifecycle.MutableLiveData<com.melsatix.core.bean.WaitMessage> waitVerifyViewModelWaitMessage = null;
        com.melsatix.core.bean.WaitMessage waitVerifyViewModelWaitMessageValue = null;
        java.lang.String stringValueOfWaitVerifyViewModelWaitMessageMoneyMoney = null;
        com.melsatix.core.bean.WaitMoney waitVerifyViewModelWaitMessageMoney = null;
        java.lang.String waitVerifyViewModelWaitMessageMoneyOldMoneyJavaLangStringMoneyL = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (waitVerifyViewModel != null) {
                    // read waitVerifyViewModel.waitMessage
                    waitVerifyViewModelWaitMessage = waitVerifyViewModel.getWaitMessage();
                }
                // Registering even a null LiveData lets slot 0 drop an observer left on an earlier
                // view model's waitMessage.
                updateLiveDataRegistration(0, waitVerifyViewModelWaitMessage);


                if (waitVerifyViewModelWaitMessage != null) {
                    // read waitVerifyViewModel.waitMessage.getValue()
                    waitVerifyViewModelWaitMessageValue = waitVerifyViewModelWaitMessage.getValue();
                }


                // Each link is read only if the one before it is non-null. A null at any link
                // leaves both money strings null before formatting.
                if (waitVerifyViewModelWaitMessageValue != null) {
                    // read waitVerifyViewModel.waitMessage.getValue().money
                    waitVerifyViewModelWaitMessageMoney = waitVerifyViewModelWaitMessageValue.getMoney();
                }


                if (waitVerifyViewModelWaitMessageMoney != null) {
                    // read waitVerifyViewModel.waitMessage.getValue().money.money
                    waitVerifyViewModelWaitMessageMoneyMoney = waitVerifyViewModelWaitMessageMoney.getMoney();
                    // read waitVerifyViewModel.waitMessage.getValue().money.oldMoney
                    waitVerifyViewModelWaitMessageMoneyOldMoney = waitVerifyViewModelWaitMessageMoney.getOldMoney();
                }


                // read String.valueOf(waitVerifyViewModel.waitMessage.getValue().money.money)
                stringValueOfWaitVerifyViewModelWaitMessageMoneyMoney = java.lang.String.valueOf(waitVerifyViewModelWaitMessageMoneyMoney);
                // read ("原价¥") + (waitVerifyViewModel.waitMessage.getValue().money.oldMoney)
                waitVerifyViewModelWaitMessageMoneyOldMoneyJavaLangStringMoneyL = "原价¥" + waitVerifyViewModelWaitMessageMoneyOldMoney;
        }
        // Example: money "30" and oldMoney "50" put "30" in tvNowPrice and "原价¥50" in tvOldPrice.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNowPrice, stringValueOfWaitVerifyViewModelWaitMessageMoneyMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOldPrice, waitVerifyViewModelWaitMessageMoneyOldMoneyJavaLangStringMoneyL);
        }
        // Only the full-invalidation bit reaches this step. The flag value 16 does not depend on
        // the view model, so it is set once and not on every price change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.melsatix.core.utilities.BindingAdapter.setTextFlag(this.tvOldPrice, 16);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): waitVerifyViewModel.waitMessage
        flag 1 (0x2L): waitVerifyViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

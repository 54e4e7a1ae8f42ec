/*
 * Binds a WaitVerifyViewModel's waitMessage LiveData to the activity_verify_v2 layout. Setting the
 * view model, or a change in that LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads the message's counts, location and prices, builds five label strings
 * and writes them to the text views. The strike-through on the old price is applied only on a full
 * invalidation.
 */
package com.melsatix.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.melsatix.core.R;
import com.melsatix.core.bean.WaitMessage;
import com.melsatix.core.bean.WaitMoney;
import com.melsatix.core.utilities.BindingAdapter;
import com.melsatix.core.viewmodel.WaitVerifyViewModel;

public class ActivityVerifyV2BindingImpl extends ActivityVerifyV2Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings needs only the id table below.
        sIncludes = null;
        // Views that have an id but no expression are found by id and put in slots 6 to 14; slots
        // 0 to 5 hold the root and the five bound text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvUserList, 6);
        sViewsWithIds.put(R.id.tvDesc, 7);
        sViewsWithIds.put(R.id.ivBg, 8);
        sViewsWithIds.put(R.id.tvRmbLabel, 9);
        sViewsWithIds.put(R.id.tvLimit, 10);
        sViewsWithIds.put(R.id.tvPay, 11);
        sViewsWithIds.put(R.id.tvWhyPay, 12);
        sViewsWithIds.put(R.id.tvHelp, 13);
        sViewsWithIds.put(R.id.iv_close, 14);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Dirty bits: 0x1 the waitMessage LiveData, 0x2 the view model, 0x4 a full invalidation; -1
     * marks all dirty until invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityVerifyV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the waitMessage LiveData as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEnterManNumber.setTag(null);
        this.tvLocation.setTag(null);
        this.tvNowPrice.setTag(null);
        this.tvOldPrice.setTag(null);
        this.tvWomanNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so the next pass rewrites every label and also
                // applies the strike-through.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 60 is accepted; any other id returns false.
        if (60 == variableId) {
            setWaitVerifyViewModel((com.melsatix.core.viewmodel.WaitVerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWaitVerifyViewModel(com.melsatix.core.viewmodel.WaitVerifyViewModel WaitVerifyViewModel) {
        this.mWaitVerifyViewModel = WaitVerifyViewModel;
        synchronized(this) {
            // A new view model sets 0x2, so the next pass rereads waitMessage and moves the
            // LiveData observer to the new model, or drops it when the model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeWaitVerifyViewModelWaitMessage((androidx.lifecycle.MutableLiveData<com.melsatix.core.bean.WaitMessage>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWaitVerifyViewModelWaitMessage(androidx.lifecycle.MutableLiveData<com.melsatix.core.bean.WaitMessage> WaitVerifyViewModelWaitMessage, int fieldId) {
        // fieldId 0 means the LiveData value itself changed.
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
        // The bits are copied and cleared under the lock, so changes during this pass cause
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WaitVerifyViewModel waitVerifyViewModel = mWaitVerifyViewModel;
        MutableLiveData<WaitMessage> waitVerifyViewModelWaitMessage1 = null;
        WaitMessage waitVerifyViewModelWaitMessage = null;
        int countNum = 0;
        int num = 0;
        WaitMoney waitMoney = null;
        String ipLocation = null;
        String nowMoney = null;
        String oldMoney = null;
        String enterManText = null;
        String locationText = null;
        String nowPriceText = null;
        String oldPriceText = null;
        String womanNumberText = null;

        // 0x7 matches any dirty bit, and every bit leads to the same reads, so the whole message
        // is rebuilt on each pass.
        if ((dirtyFlags & 0x7L) != 0) {
                if (waitVerifyViewModel != null) {
                    // read WaitVerifyViewModel.WaitMessage
                    waitVerifyViewModelWaitMessage1 = waitVerifyViewModel.getWaitMessage();
                }
                // Registers the observer in slot 0, or removes it when there is no view model.
                updateLiveDataRegistration(0, waitVerifyViewModelWaitMessage1);

                if (waitVerifyViewModelWaitMessage1 != null) {
                    // read WaitVerifyViewModel.WaitMessage.get()
                    waitVerifyViewModelWaitMessage = waitVerifyViewModelWaitMessage1.getValue();
                }

                // A null message leaves countNum and num at 0 and the location and money null; a
                // null WaitMoney leaves both prices null.
                if (waitVerifyViewModelWaitMessage != null) {
                    countNum = waitVerifyViewModelWaitMessage.getCountNum();
                    num = waitVerifyViewModelWaitMessage.getNum();
                    waitMoney = waitVerifyViewModelWaitMessage.getMoney();
                    ipLocation = waitVerifyViewModelWaitMessage.getIpLocation();
                }
                if (waitMoney != null) {
                    nowMoney = waitMoney.getMoney();
                    oldMoney = waitMoney.getOldMoney();
                }
                // Each label wraps its value in fixed text; for example, a countNum of 12 is
                // placed between the first label's prefix and suffix.
                enterManText = "已有" + countNum + "名精英男士加入";
                womanNumberText = num + "位符合条件的优质女生";
                locationText = "在" + ipLocation + "共有";
                // String.valueOf gives the text null for a missing price instead of throwing.
                nowPriceText = String.valueOf(nowMoney);
                oldPriceText = "原价¥" + oldMoney;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.tvEnterManNumber, enterManText);
            TextViewBindingAdapter.setText(this.tvLocation, locationText);
            TextViewBindingAdapter.setText(this.tvNowPrice, nowPriceText);
            TextViewBindingAdapter.setText(this.tvOldPrice, oldPriceText);
            TextViewBindingAdapter.setText(this.tvWomanNumber, womanNumberText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The strike-through does not depend on data, so it runs only on the 0x4
            // full-invalidation bit; BindingAdapter.setTextFlag receives
            // Paint.STRIKE_THRU_TEXT_FLAG for the old-price view.
            BindingAdapter.setTextFlag(this.tvOldPrice, android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}

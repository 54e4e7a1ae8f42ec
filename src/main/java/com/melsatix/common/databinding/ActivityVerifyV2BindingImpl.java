/*
 * Binds the activity_verify_v2 layout to a WaitVerifyViewModel by observing its single waitMessage
 * LiveData. Each pass reads counts, location and money from the current value, formats them into
 * five TextViews, and applies a text flag to the old-price view once. Dirty bits: 0x1 means
 * waitMessage changed, 0x2 the model was replaced, and 0x4 a full rebind. Setters and LiveData
 * callbacks only set bits and request a rebind; executeBindings takes and clears them, then writes
 * the views.
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;

public class ActivityVerifyV2BindingImpl extends ActivityVerifyV2Binding  {

    /**
     * The layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id only, in slots 6–14. Slots 1–5 are tagged views with expressions and slot
     * 0 is the root, for 15 slots in total.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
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
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills a 15-slot array that the private constructor unpacks by index.
     */
    public ActivityVerifyV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the waitMessage LiveData. The casts follow the superclass
        // parameter order, so for example bindings[8] is ivBg and bindings[14] is ivClose.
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
        // Tags are cleared here only on the root and the five expression-bound text views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEnterManNumber.setTag(null);
        this.tvLocation.setTag(null);
        this.tvNowPrice.setTag(null);
        this.tvOldPrice.setTag(null);
        this.tvWomanNumber.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so every text is recomputed. It is also the only
                // bit that applies the old-price text flag.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work only from this binding's own dirty bits, since the layout has no
     * includes.
     */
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
        // Only variable id 60 is accepted; any other id returns false.
        if (60 == variableId) {
            setWaitVerifyViewModel((com.melsatix.common.viewmodel.WaitVerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x2, which lies inside the 0x7 mask, so the next pass re-reads waitMessage from the new
     * model and re-points the observer.
     */
    @Override
    public void setWaitVerifyViewModel(@Nullable com.melsatix.common.viewmodel.WaitVerifyViewModel WaitVerifyViewModel) {
        this.mWaitVerifyViewModel = WaitVerifyViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Slot 0 is the waitMessage LiveData registered in executeBindings; any other slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWaitVerifyViewModelWaitMessage((androidx.lifecycle.MutableLiveData<com.melsatix.common.bean.WaitMessage>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is handled. It sets 0x1 and returns true so a rebind follows.
     */
    private boolean onChangeWaitVerifyViewModelWaitMessage(androidx.lifecycle.MutableLiveData<com.melsatix.common.bean.WaitMessage> WaitVerifyViewModelWaitMessage, int fieldId) {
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
        // The flags are copied and zeroed under the lock, so changes during the update are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvEnterManNumberJavaLangStringCountNum = null;
        com.melsatix.common.bean.WaitMessage waitVerifyViewModelWaitMessageGetValue = null;
        androidx.lifecycle.MutableLiveData<com.melsatix.common.bean.WaitMessage> waitVerifyViewModelWaitMessage = null;
        com.melsatix.common.viewmodel.WaitVerifyViewModel waitVerifyViewModel = mWaitVerifyViewModel;
        java.lang.String androidStringTextWaitVerifyViewModelWaitMessageCountNum0WaitVerifyViewModelWaitMessageCountNum = null;
        java.lang.String tvWomanNumberJavaLangStringWaitVerifyViewModelWaitMessageNum1 = null;
        com.melsatix.common.bean.WaitMoney waitVerifyViewModelWaitMessageGetValueMoney = null;
        java.lang.String tvLocationJavaLangStringWaitVerifyViewModelWaitMessageIpLocation = null;
        int countNum = 0;
        java.lang.String androidStringTextWaitVerifyViewModelWaitMessageCountNum = null;
        int num = 0;
        java.lang.String tvLocationJavaLangStringWaitVerifyViewModelWaitMessageIpLocation0 = null;
        java.lang.String tvLocationJavaLangStringWaitVerifyViewModelWaitMessageIpLocation1 = null;
        java.lang.String tvOldPriceAndroidStringTextMoneyOldMoney = null;
        java.lang.String stringValueOfWaitVerifyViewModelWaitMessageGetValueMoneyMoney = null;
        java.lang.String waitVerifyViewModelWaitMessageOldMoney = null;
        java.lang.String waitVerifyViewModelWaitMessageGetValueMoneyMoney = null;

        // Any of the three bits triggers reading the model.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (waitVerifyViewModel != null) {
                        // read waitVerifyViewModel.waitMessage
                        waitVerifyViewModelWaitMessage = waitVerifyViewModel.getWaitMessage();
                    }
                    // Re-points observer slot 0 at the current waitMessage, or clears it when the
                    // model or LiveData is null.
                    updateLiveDataRegistration(0, waitVerifyViewModelWaitMessage);


                    if (waitVerifyViewModelWaitMessage != null) {
                        // read waitVerifyViewModel.waitMessage.getValue()
                        waitVerifyViewModelWaitMessageGetValue = waitVerifyViewModelWaitMessage.getValue();
                    }


                    // With a null value, countNum and num stay 0 and location and money stay null.
                    // Those defaults are what the strings below are built from.
                    if (waitVerifyViewModelWaitMessageGetValue != null) {
                        // read waitVerifyViewModel.waitMessage.getValue().getCountNum()
                        countNum = waitVerifyViewModelWaitMessageGetValue.getCountNum();
                        // read waitVerifyViewModel.waitMessage.getValue().getNum()
                        num = waitVerifyViewModelWaitMessageGetValue.getNum();
                        // read waitVerifyViewModel.waitMessage.getValue().getMoney()
                        waitVerifyViewModelWaitMessageGetValueMoney = waitVerifyViewModelWaitMessageGetValue.getMoney();
                        // read waitVerifyViewModel.waitMessage.getValue().getIpLocation()
                        tvLocationJavaLangStringWaitVerifyViewModelWaitMessageIpLocation = waitVerifyViewModelWaitMessageGetValue.getIpLocation();
                    }


                    // read ("已有"+waitVerifyViewModel.waitMessage.getValue().getCountNum())
                    androidStringTextWaitVerifyViewModelWaitMessageCountNum0WaitVerifyViewModelWaitMessageCountNum = ("已有") + (countNum);
                    // read (waitVerifyViewModel.waitMessage.getValue().getNum()+"位符合条件的优质女生")
                    tvWomanNumberJavaLangStringWaitVerifyViewModelWaitMessageNum1 = (num) + ("位符合条件的优质女生");
                    // read ("已有"+countNum+"名精英男士加入")
                    androidStringTextWaitVerifyViewModelWaitMessageCountNum = androidStringTextWaitVerifyViewModelWaitMessageCountNum0WaitVerifyViewModelWaitMessageCountNum + ("名精英男士加入");
                    // read ("在"+waitVerifyViewModel.waitMessage.getValue().getIpLocation())
                    tvLocationJavaLangStringWaitVerifyViewModelWaitMessageIpLocation0 = ("在") + (tvLocationJavaLangStringWaitVerifyViewModelWaitMessageIpLocation);
                    // Example: countNum 12 gives the fixed prefix, "12" and the fixed suffix for
                    // tvEnterManNumber, and num 5 gives "5" plus a suffix for tvWomanNumber. The
                    // location is wrapped between two fixed pieces.
                    tvEnterManNumberJavaLangStringCountNum = androidStringTextWaitVerifyViewModelWaitMessageCountNum;
                    // read ("在"+ipLocation+"共有")
                    tvLocationJavaLangStringWaitVerifyViewModelWaitMessageIpLocation1 = tvLocationJavaLangStringWaitVerifyViewModelWaitMessageIpLocation0 + ("共有");


                    // The two local names are crossed. ...OldMoney holds getMoney() and feeds
                    // tvNowPrice through String.valueOf. ...GetValueMoneyMoney holds getOldMoney()
                    // and is appended to the original-price prefix for tvOldPrice.
                    if (waitVerifyViewModelWaitMessageGetValueMoney != null) {
                        // read waitVerifyViewModel.waitMessage.getValue().getMoney().getMoney()
                        waitVerifyViewModelWaitMessageOldMoney = waitVerifyViewModelWaitMessageGetValueMoney.getMoney();
                        // read waitVerifyViewModel.waitMessage.getValue().getMoney().getOldMoney()
                        waitVerifyViewModelWaitMessageGetValueMoneyMoney = waitVerifyViewModelWaitMessageGetValueMoney.getOldMoney();
                    }


                    // read ("原价¥"+waitVerifyViewModel.waitMessage.getValue().getMoney().getOldMoney())
                    tvOldPriceAndroidStringTextMoneyOldMoney = ("原价¥") + (waitVerifyViewModelWaitMessageGetValueMoneyMoney);
                    // read (String.valueOf(waitVerifyViewModel.waitMessage.getValue().getMoney().getMoney()))
                    stringValueOfWaitVerifyViewModelWaitMessageGetValueMoneyMoney = (java.lang.String.valueOf(waitVerifyViewModelWaitMessageOldMoney));
            }
        // Uses the same 0x7 mask as the read block, so every value written here was computed in
        // this pass.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnterManNumber, tvEnterManNumberJavaLangStringCountNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, tvLocationJavaLangStringWaitVerifyViewModelWaitMessageIpLocation1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNowPrice, stringValueOfWaitVerifyViewModelWaitMessageGetValueMoneyMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOldPrice, tvOldPriceAndroidStringTextMoneyOldMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWomanNumber, tvWomanNumberJavaLangStringWaitVerifyViewModelWaitMessageNum1);
        }
        // The flag value 16 does not depend on data, so it is applied only on a full rebind, not
        // on each waitMessage change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.melsatix.common.utilities.BindingAdapter.setTextFlag(this.tvOldPrice, 16);
        }
    }
}

/*
 * Shows the current and original prices from a WaitVerifyViewModel's waitMessage LiveData on the
 * VIP screen. The constructor maps eleven views: the root and the two price texts come from layout
 * tags, and the rest are found by id. It then invalidates everything. executeBindings observes
 * waitMessage in slot 0, follows value, then money, then the two amounts, and writes both texts. A
 * flag on the old-price view is applied only on full invalidation. Dirty bits: 0x1 waitMessage
 * changed, 0x2 view model set, 0x4 full invalidation.
 */
package com.melsatix.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melsatix.common.R;
import com.melsatix.common.ui.view.Indicator;

public class ActivityNormalVipBindingImpl extends ActivityNormalVipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids for slots 3 to 10; slots 0 to 2 are found through layout tags.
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

    // Fields
    private long mDirtyFlags = -1;

    /**
     * mapBindings fills an 11-slot array. Judging by the casts below, slot 1 is tvOldPrice and
     * slot 2 is tvNowPrice.
     */
    public ActivityNormalVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityNormalVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observer slot, used for waitMessage.
        super(bindingComponent, root, 1
            , (Indicator) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (ViewPager2) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two price views are bound and located by tag, so their tags are cleared here.
        this.tvNowPrice.setTag(null);
        this.tvOldPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Sync Methods
    /**
     * Used internally to invalidate flags. ALL flags must be set to invalidate
     * and all bindings.
     */
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 replaces the initial -1. 0x4 falls inside mask 0x7 and also matches
            // the setTextFlag branch, so the first pass fills both prices and sets the flag.
            mDirtyFlags =  (long) 0x4l ;
        }
        requestRebind();
    }
    /**
     * @return true if any flag is set or if any variables have changed.
     * Otherwise, false.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // Variable Setters
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the variable id for this view model. Any other id returns false; a value of
        // another type fails the cast.
        if ( 60 == variableId) {
            setWaitVerifyViewModel((com.melsatix.common.viewmodel.WaitVerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setWaitVerifyViewModel(@Nullable com.melsatix.common.viewmodel.WaitVerifyViewModel WaitVerifyViewModel) {
        this.mWaitVerifyViewModel = WaitVerifyViewModel;
        synchronized(this) {
            // Bit 0x2 lies within 0x7, so the next pass rereads waitMessage from the new view
            // model and re-registers slot 0.
            mDirtyFlags |= (long) 0x2l ;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    // Methods
    private boolean onChangeWaitVerifyViewModelWaitMessage(androidx.lifecycle.MutableLiveData<com.melsatix.common.bean.WaitMessage> WaitVerifyViewModelWaitMessage, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= (long) 0x1l ;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the waitMessage LiveData; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeWaitVerifyViewModelWaitMessage((androidx.lifecycle.MutableLiveData<com.melsatix.common.bean.WaitMessage>) object, fieldId);
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock, so a change arriving mid-pass sets a fresh bit
            // and schedules another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // waitVerifyViewModel.waitMessage.getValue()
        com.melsatix.common.bean.WaitMessage waitVerifyViewModelWaitMessageGetValue = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxWaitMessageGetValueGetMoneyMoneyJavaLangStringOldMoney = null;
        // waitVerifyViewModel.waitMessage
        androidx.lifecycle.MutableLiveData<com.melsatix.common.bean.WaitMessage> waitVerifyViewModelWaitMessage = null;
        // waitVerifyViewModel != null
        boolean waitVerifyViewModelJavaLangObjectNull = false;
        // waitVerifyViewModel.waitMessage.getValue().getMoney().getOldMoney()
        java.lang.String waitVerifyViewModelWaitMessageGetValueGetMoneyOldMoney = null;
        // waitVerifyViewModel
        com.melsatix.common.viewmodel.WaitVerifyViewModel waitVerifyViewModel = mWaitVerifyViewModel;
        // waitVerifyViewModel.waitMessage.getValue().getMoney()
        com.melsatix.common.bean.WaitMoney androidxDatabindingViewDataBindingSafeUnboxWaitMessageGetValueGetMoney = null;
        // waitVerifyViewModel.waitMessage.getValue().getMoney().getMoney()
        java.lang.String waitVerifyViewModelWaitMessageGetValueGetMoneyMoney = null;

        // Any of the three bits recomputes both strings. One LiveData feeds both views, so there
        // is no split by view.
        if ((dirtyFlags & 0x7l) != 0) {


                // read waitVerifyViewModel != null
                waitVerifyViewModelJavaLangObjectNull = (waitVerifyViewModel) != (null);
            if (waitVerifyViewModelJavaLangObjectNull) {
                // read waitVerifyViewModel.waitMessage
                waitVerifyViewModelWaitMessage = waitVerifyViewModel.getWaitMessage();
            }



                // This is null when the view model is null, which drops the observer on the
                // previous LiveData.
                updateLiveDataRegistration(0, waitVerifyViewModelWaitMessage);


            if (waitVerifyViewModelWaitMessage != null) {
                // read waitVerifyViewModel.waitMessage.getValue()
                waitVerifyViewModelWaitMessageGetValue = waitVerifyViewModelWaitMessage.getValue();
            }


            // Each link from value to getMoney to the amounts is checked for null. A missing link
            // leaves both amount strings null before they are formatted.
            if((waitVerifyViewModelWaitMessageGetValue) != null) {
                // read waitVerifyViewModel.waitMessage.getValue().getMoney()
                androidxDatabindingViewDataBindingSafeUnboxWaitMessageGetValueGetMoney = waitVerifyViewModelWaitMessageGetValue.getMoney();
            }


            // A single money object supplies both the current amount and the old amount.
            if((androidxDatabindingViewDataBindingSafeUnboxWaitMessageGetValueGetMoney) != null) {
                // read waitVerifyViewModel.waitMessage.getValue().getMoney().getMoney()
                waitVerifyViewModelWaitMessageGetValueGetMoneyMoney = androidxDatabindingViewDataBindingSafeUnboxWaitMessageGetValueGetMoney.getMoney();
                // read waitVerifyViewModel.waitMessage.getValue().getMoney().getOldMoney()
                waitVerifyViewModelWaitMessageGetValueGetMoneyOldMoney = androidxDatabindingViewDataBindingSafeUnboxWaitMessageGetValueGetMoney.getOldMoney();
            }
            // read String.valueOf(waitVerifyViewModel.waitMessage.getValue().getMoney().getMoney())
            waitVerifyViewModelWaitMessageGetValueGetMoneyMoney = java.lang.String.valueOf(waitVerifyViewModelWaitMessageGetValueGetMoneyMoney);
            // read strCat("\u539f\u4ef7\u00a5", waitVerifyViewModel.waitMessage.getValue().getMoney().getOldMoney())
                androidxDatabindingViewDataBindingSafeUnboxWaitMessageGetValueGetMoneyMoneyJavaLangStringOldMoney = ("\u539f\u4ef7\u00a5" + waitVerifyViewModelWaitMessageGetValueGetMoneyOldMoney);
        }
        // batch finished
        if ((dirtyFlags & 0x7l) != 0) {

            // tvNowPrice receives String.valueOf of the current amount.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNowPrice, (waitVerifyViewModelWaitMessageGetValueGetMoneyMoney));
            // tvOldPrice receives a fixed literal prefix joined with the old amount.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOldPrice, androidxDatabindingViewDataBindingSafeUnboxWaitMessageGetValueGetMoneyMoneyJavaLangStringOldMoney);
        }
        if ((dirtyFlags & 0x4l) != 0) {

            // Runs only on full invalidation with bit 0x4. It passes 16 to the project's
            // setTextFlag for tvOldPrice, so a new view model or a waitMessage change does not
            // repeat it.
            com.melsatix.common.utilities.BindingAdapter.setTextFlag(this.tvOldPrice, 16);
        }
    }
}

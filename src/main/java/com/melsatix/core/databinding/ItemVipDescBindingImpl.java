/*
 * Implements the item_vip_desc binding, which turns one VipItem into text, colors and visibility
 * for eight views. setVipItem stores the item, ORs in dirty bit 0x1 and schedules a rebind, while
 * invalidateAll replaces the flags with bit 0x2. executeBindings takes and clears the flags under
 * the lock, reads each item field once, and pushes the results through the BindingAdapter helpers
 * and TextViewBindingAdapter. Four views that have no public field are held in private mboundView
 * fields.
 */
package com.melsatix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;
import com.melsatix.core.bean.VipItem;

public class ItemVipDescBindingImpl extends ItemVipDescBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only vBg is looked up by id, at slot 9; slots 0 to 8 are found through the views' layout
        // tags, which is why the constructor clears their tags.
        sViewsWithIds.put(R.id.vBg, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemVipDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 0 through 9, matching the highest index used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemVipDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[9]
            );
        // Clearing each tag after mapping removes the markers used to find these views; tvDayDes
        // through tvName get the same treatment below.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvDayDes.setTag(null);
        this.tvDayPrice.setTag(null);
        this.tvLabel.setTag(null);
        this.tvMoney.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full refresh; because the constructor calls this, the first
                // rebind fills every view even before any item is set.
                mDirtyFlags = 0x2L;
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
        // 58 is the only variable id this binding accepts; any other id returns false, telling the
        // caller the value was not applied.
        if (58 == variableId) {
            setVipItem((VipItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVipItem(@Nullable VipItem VipItem) {
        // 0x1 is ORed in rather than assigned, so a pending 0x2 full refresh is kept.
        this.mVipItem = VipItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers about property 58, then schedules executeBindings; several sets
        // before the next frame lead to a single pass.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a set that arrives while views are
            // updating raises a fresh flag and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vipItemMoneyJavaLangStr = null;
        boolean vipItemDiscount = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVipItemCheck = false;
        java.lang.String vipItemCheckDayColor = null;
        java.lang.String vipItemDayMoney = null;
        java.lang.String vipItemMoneyText = null;
        boolean vipItemOtherDiscount = false;
        java.lang.String vipItemCheckNameColor = null;
        java.lang.String vipItemLabel = null;
        // Read once into a local, so every expression below sees the same item even if setVipItem
        // runs meanwhile.
        com.melsatix.core.bean.VipItem vipItem = mVipItem;
        java.lang.String vipItemName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local keeps its default: the money text becomes the
                // prefix followed by "null", the other texts are null, and all visibility and
                // check values are false.
                if (vipItem != null) {
                    // read vipItem.money
                    vipItemMoneyJavaLangStr = vipItem.getMoney();
                    // read vipItem.dayMoney
                    vipItemDayMoney = vipItem.getDayMoney();
                    // read vipItem.label
                    vipItemLabel = vipItem.getLabel();
                    // read vipItem.otherDiscount
                    vipItemOtherDiscount = vipItem.isOtherDiscount();
                    // read vipItem.name
                    vipItemName = vipItem.getName();
                    // read vipItem.discount
                    vipItemDiscount = vipItem.isDiscount();
                    // read vipItem.check
                    androidxDatabindingViewDataBindingSafeUnboxVipItemCheck = vipItem.isCheck();
                }


                // These extra bits go only into the local copy and record which branch of check
                // was taken; mDirtyFlags is not changed.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVipItemCheck) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }
                // read "\u00a5" + vipItem.money
                vipItemMoneyText = "\u00a5" + vipItemMoneyJavaLangStr;
                // read vipItem.check ? "#ECC3A9" : "#A2A2A2"
                vipItemCheckDayColor = ((androidxDatabindingViewDataBindingSafeUnboxVipItemCheck) ? ("#ECC3A9") : ("#A2A2A2"));
                // read vipItem.check ? "#ffffff" : "#A2A2A2"
                vipItemCheckNameColor = ((androidxDatabindingViewDataBindingSafeUnboxVipItemCheck) ? ("#ffffff") : ("#A2A2A2"));
        }

        // Example: an item with check true, money "30" and label "A" gives tvMoney the prefix plus
        // "30" in "#ffffff", and tvName also gets "#ffffff". tvDayDes, tvDayPrice and tvLabel get
        // "#ECC3A9". With check false, all five colors become "#A2A2A2".
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView2 and mboundView3 both show the label, one visible under otherDiscount and
            // the other under discount; the background helper gets the label and the check state
            // together.
            com.melsatix.core.utilities.BindingAdapter.setVipBg(this.mboundView1, vipItemLabel, androidxDatabindingViewDataBindingSafeUnboxVipItemCheck);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vipItemLabel);
            com.melsatix.core.utilities.BindingAdapter.show(this.mboundView2, vipItemOtherDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vipItemLabel);
            com.melsatix.core.utilities.BindingAdapter.show(this.mboundView3, vipItemDiscount);
            com.melsatix.core.utilities.BindingAdapter.setTextColor(this.tvDayDes, vipItemCheckDayColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDayPrice, vipItemDayMoney);
            com.melsatix.core.utilities.BindingAdapter.setTextColor(this.tvDayPrice, vipItemCheckDayColor);
            com.melsatix.core.utilities.BindingAdapter.setTextColor(this.tvLabel, vipItemCheckDayColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, vipItemMoneyText);
            com.melsatix.core.utilities.BindingAdapter.setTextColor(this.tvMoney, vipItemCheckNameColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, vipItemName);
            com.melsatix.core.utilities.BindingAdapter.setTextColor(this.tvName, vipItemCheckNameColor);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count passed to the base class is 0, so no
        // observed fields exist to report changes.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a VipItem to the VIP plan card: setVipItem stores the item, sets dirty bit 1 and requests
 * a rebind, and executeBindings later copies the item's fields into nine views. Five of those
 * views come from the base class, and four (the root, vLabelBg and two discount TextViews) are
 * private fields here. The texts, visibility and colours are chosen from the item's check and
 * discount flags. mDirtyFlags is read and written only under synchronized(this), so a set from
 * another thread during a rebind is not lost.
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatix.common.R;
import com.melsatix.common.bean.VipItem;
import com.melsatix.common.utilities.BindingAdapter;

public  class ItemVipDescBindingImpl extends ItemVipDescBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {

        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only vBg is found by id, into slot 9; slots 0 to 8 are filled by mapBindings from the
        // views' data-binding tags, which gives the 10 slots requested below.
        sViewsWithIds.put(R.id.vBg,9);

    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    private final android.view.View vLabelBg;
    @NonNull
    private final android.widget.TextView tvOtherDiscount;
    @NonNull
    private final android.widget.TextView tvDiscount;

    /**
     * Starts with every bit set, then invalidateAll in the constructor sets it to 2; bit 1 comes
     * from setVipItem.
     */
    private long mDirtyFlags = -1L;

    public ItemVipDescBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));

    }

    private ItemVipDescBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base fields in its parameter order: bindings[7] is tvDayDes, [6]
        // tvDayPrice, [5] tvLabel, [8] tvMoney, [4] tvName and [9] vBg.
        super(bindingComponent,root,0,(TextView)bindings[7],(TextView)bindings[6],(TextView)bindings[5],(TextView)bindings[8],(TextView)bindings[4],(CardView)bindings[9]);

        this.layoutRoot = (ConstraintLayout)bindings[0];
        // Each bound view's tag is cleared once mapBindings has used it to find the view.
        this.layoutRoot.setTag((Object)null);
        this.vLabelBg = (View)bindings[1];
        this.vLabelBg.setTag((Object)null);
        this.tvOtherDiscount = (TextView)bindings[2];
        this.tvOtherDiscount.setTag((Object)null);
        this.tvDiscount = (TextView)bindings[3];
        this.tvDiscount.setTag((Object)null);
        this.tvDayDes.setTag((Object)null);

        this.tvDayPrice.setTag((Object)null);

        this.tvLabel.setTag((Object)null);

        this.tvMoney.setTag((Object)null);

        this.tvName.setTag((Object)null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Value 2 marks a full invalidation; the 0x3 mask in executeBindings matches it as
            // well as bit 1 from setVipItem.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 58 is the same id setVipItem passes to notifyPropertyChanged; any other id returns
        // false and leaves the binding unchanged.
        if (58 == variableId) {
            this.setVipItem((com.melsatix.common.bean.VipItem) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setVipItem(@Nullable VipItem VipItem) {


        this.mVipItem = VipItem;

        synchronized(this) {
            // Marks the item as changed so the next executeBindings passes its 0x3 check.
            this.mDirtyFlags |= 1L;
        }

        // Notifies property-change listeners before the rebind is requested.
        this.notifyPropertyChanged(58);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Takes a snapshot of the flags and zeroes them under the lock, so a setVipItem call
        // during the rebind sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean vipItemIsDiscount = false;
        boolean vipItemIsCheck2 = false;
        boolean vipItemIsOtherDiscount = false;
        String vipItemMoney = null;
        boolean vipItemIsCheck = false;
        String vipItemMoneyText = null;
        String vipItemName = null;
        String dayTextColor = null;
        String vipItemDayMoney = null;
        String nameTextColor = null;
        String vipItemLabel = null;
        VipItem vipItem = this.mVipItem;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item every local keeps its default: booleans false and strings null, so
            // texts are cleared and both discount views get false.
            if (vipItem != null) {
                // read vipItem.discount
                vipItemIsDiscount = vipItem.isDiscount();
                // read vipItem.money
                vipItemMoney = vipItem.getMoney();
                // read vipItem.check
                vipItemIsCheck2 = vipItem.isCheck();
                // read vipItem.name
                vipItemName = vipItem.getName();
                // read vipItem.dayMoney
                vipItemDayMoney = vipItem.getDayMoney();
                // read vipItem.label
                vipItemLabel = vipItem.getLabel();
                // read vipItem.check
                vipItemIsCheck = vipItem.isCheck();
                // read vipItem.otherDiscount
                vipItemIsOtherDiscount = vipItem.isOtherDiscount();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (vipItemIsCheck2) {
                    dirtyFlags |= 0x8L | 0x20L;
                } else {
                    dirtyFlags |= 0x4L | 0x10L;
                }
            }

            // read ("¥") + (vipItem.money)
            vipItemMoneyText = ("¥") + (vipItemMoney);
            // read (vipItem.check) ? ("#ECC3A9") : ("#A2A2A2")
            dayTextColor = ((vipItemIsCheck2) ? ("#ECC3A9") : ("#A2A2A2"));
            // read (vipItem.check) ? ("#ffffff") : ("#A2A2A2")
            nameTextColor = ((vipItemIsCheck2) ? ("#ffffff") : ("#A2A2A2"));
        }

        if ((dirtyFlags & 0x3L) != 0) {


            // vLabelBg receives the label and the second isCheck read; both reads return the same
            // flag.
            BindingAdapter.setVipBg(this.vLabelBg, vipItemLabel, vipItemIsCheck);
            // Both discount TextViews show the same label text; which one appears depends on the
            // isOtherDiscount and isDiscount values passed to BindingAdapter.show.
            TextViewBindingAdapter.setText(this.tvOtherDiscount, vipItemLabel);
            BindingAdapter.show(this.tvOtherDiscount, vipItemIsOtherDiscount);
            TextViewBindingAdapter.setText(this.tvDiscount, vipItemLabel);
            BindingAdapter.show(this.tvDiscount, vipItemIsDiscount);
            // tvLabel only gets a colour here; its text is not bound.
            BindingAdapter.setTextColor(this.tvDayDes, dayTextColor);
            TextViewBindingAdapter.setText(this.tvDayPrice, vipItemDayMoney);
            BindingAdapter.setTextColor(this.tvDayPrice, dayTextColor);
            BindingAdapter.setTextColor(this.tvLabel, dayTextColor);
            // Price and name share nameTextColor, while tvDayDes, tvDayPrice and tvLabel share
            // dayTextColor.
            TextViewBindingAdapter.setText(this.tvMoney, vipItemMoneyText);
            BindingAdapter.setTextColor(this.tvMoney, nameTextColor);
            TextViewBindingAdapter.setText(this.tvName, vipItemName);
            BindingAdapter.setTextColor(this.tvName, nameTextColor);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

}

/*
 * Implements the black-list item binding. setBlackItem stores the item, sets bit 0x1 and requests
 * a rebind. executeBindings then reads the item's nick, vip, image and sex to fill the name text
 * and the icon and to pass the vip check to show for an extra image view. Bit 0x2, set by
 * invalidateAll from the constructor, makes the first pass refresh everything.
 */
package com.melsatix.common.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;

public class ItemBlackListBindingImpl extends ItemBlackListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // tvCancel carries no binding expression, so it is placed by id into slot 4 of the
        // five-slot bindings array; the other slots come from view tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvCancel, 4);
    }
    /**
     * invalidateAll in the constructor overwrites this with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ItemBlackListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBlackListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is ivIcon, slot 4 is tvCancel and slot 2 is tvName; slot 0 is the root, and slot
        // 3 is the image view handed to show with the vip check.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts only id 5, the id setBlackItem notifies; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (5 == variableId) {
            setBlackItem((com.melsatix.common.bean.BlackItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBlackItem(@Nullable com.melsatix.common.bean.BlackItem BlackItem) {
        this.mBlackItem = BlackItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits under the lock, so a setBlackItem running during this
        // pass triggers another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatix.common.bean.BlackItem BlackItem = mBlackItem;
        java.lang.String BlackItemNick = null;
        int BlackItemVip = 0;
        java.lang.String BlackItemImage = null;
        boolean blackItemVip1 = false;
        int BlackItemSex = 0;

        // 0x3 means the item changed or everything was invalidated. With a null item, nick and
        // image stay null and vip and sex stay 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (BlackItem != null) {
                    // read blackItem.nick
                    BlackItemNick = BlackItem.getNick();
                    // read blackItem.vip
                    BlackItemVip = BlackItem.getVip();
                    // read blackItem.image
                    BlackItemImage = BlackItem.getImage();
                    // read blackItem.sex
                    BlackItemSex = BlackItem.getSex();
                }


                // read blackItem.vip == 1
                blackItemVip1 = BlackItemVip == 1;
        }
        // For example, vip 1 passes true to show for mboundView3, while vip 0 or 2 or a null item
        // passes false. The image string, sex and a null drawable go to setIcon together.
        if ((dirtyFlags & 0x3L) != 0) {
            com.melsatix.common.utilities.BindingAdapter.setIcon(this.ivIcon, BlackItemImage, BlackItemSex, (Drawable) null);
            com.melsatix.common.utilities.BindingAdapter.show(this.mboundView3, blackItemVip1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, BlackItemNick);
        }
    }
}

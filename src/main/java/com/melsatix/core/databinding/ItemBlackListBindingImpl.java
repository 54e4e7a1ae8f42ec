/*
 * Fills one row from a BlackItem: its image and sex go to the icon adapter, its nick to the name
 * text, and a vip value of 1 shows an extra image. setBlackItem stores the item, sets bit 0x1
 * under the lock and schedules a rebind. executeBindings then reads and clears the flags and
 * reapplies all three view properties whenever bit 0x1 or the all-dirty bit 0x2 is set.
 */
package com.melsatix.core.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;
import com.melsatix.core.bean.BlackItem;

public class ItemBlackListBindingImpl extends ItemBlackListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // tvCancel has an id but no bound expression, so it is located by id into slot 4 instead of
    // through a binding tag.
    sViewsWithIds.put(R.id.tvCancel, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.widget.ImageView mboundView3;

  /**
   * Starts with every bit set so a pending rebind is reported until invalidateAll replaces it with
   * 0x2.
   */
  private long mDirtyFlags = -1;

  public ItemBlackListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: 0 is the root, 1 to 3 are the bound icon, name and marker views, and 4 is
    // tvCancel.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemBlackListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2]
        );
    // Clears the tags that mapBindings used to find the bound views; tvCancel keeps its tag
    // because it was found by id.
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
        // 0x2 is the all-dirty bit; together with the item bit it forms the 0x3 mask tested in
        // executeBindings.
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
    // Returns false for any id other than the one setBlackItem notifies with; a non-BlackItem
    // value for that id throws ClassCastException.
    if (5 == variableId) {
      setBlackItem((BlackItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBlackItem(@Nullable BlackItem BlackItem) {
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
    // Taking and clearing the flags under the lock means a setBlackItem call made during binding
    // is kept for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melsatix.core.bean.BlackItem blackItem = mBlackItem;
    java.lang.String blackItemImage = null;
    java.lang.String blackItemNick = null;
    int blackItemSex = 0;
    boolean blackItemVipEqualsBlackItemVip1 = false;
    int blackItemVip = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null item, every local keeps its default (null strings, sex 0, vip 0), so the
        // views are cleared instead of keeping the previous row's data.
        if (blackItem != null) {
            blackItemImage = blackItem.getImage();
            blackItemVip = blackItem.getVip();
            blackItemNick = blackItem.getNick();
            blackItemSex = blackItem.getSex();
        }
        // Only a vip value of exactly 1 shows the marker; 0, 2 or a null item all hide it.
        blackItemVipEqualsBlackItemVip1 = blackItemVip == 1;
    }

    if ((dirtyFlags & 0x3L) != 0) {
        // A null placeholder drawable is passed, so what the icon shows for a null or missing
        // image is left to the adapter.
        com.melsatix.core.utilities.BindingAdapter.setIcon(this.ivIcon, blackItemImage, blackItemSex, (Drawable) null);
        com.melsatix.core.utilities.BindingAdapter.show(this.mboundView3, blackItemVipEqualsBlackItemVip1);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, blackItemNick);
    }
  }
}

/*
 * Concrete binding for activity_wallet that finds its views and shows or hides two of them
 * according to CommonInfo.isMan(). setCommonInfo sets dirty bit 0x1, fires a property change and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears both bits
 * under the lock, then applies BindingAdapter.show to tvRecharge and v2 when either bit was set.
 * With no CommonInfo the flag stays false, so both views get show(false).
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;
import com.melsatix.common.data.CommonInfo;
import com.melsatix.common.ui.view.ListLabel;
import com.melsatix.common.utilities.BindingAdapter;

public class ActivityWalletBindingImpl extends ActivityWalletBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Registers ids for slots 3 to 11. Slot 0 is the root, and slots 1 and 2 (v2 and tvRecharge)
    // have no entry here, so mapBindings locates them by their tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.commonToolbar, 3);
    sViewsWithIds.put(R.id.ivIcon, 4);
    sViewsWithIds.put(R.id.tv_money, 5);
    sViewsWithIds.put(R.id.v1, 6);
    sViewsWithIds.put(R.id.ll_menu, 7);
    sViewsWithIds.put(R.id.tv_withdraw, 8);
    sViewsWithIds.put(R.id.tvLabelReceiveMessage, 9);
    sViewsWithIds.put(R.id.llZfb, 10);
    sViewsWithIds.put(R.id.tv_view_withdraw_rule, 11);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityWalletBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills 12 slots: the root, the two tagged views and the nine registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityWalletBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order. For example, tvRecharge comes from slot 2 and v2
    // from slot 1, the two views that executeBindings updates.
    super(bindingComponent, root, 0
        , (View) bindings[3]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[7]
        , (ListLabel) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[11]
        , (TextView) bindings[8]
        , (View) bindings[6]
        , (View) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The tags that mapBindings used to find tvRecharge and v2 are cleared once those views are
    // resolved.
    this.tvRecharge.setTag(null);
    this.v2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with bit 0x2 alone, the full-refresh bit, which still satisfies the
        // 0x3 test in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 10 is accepted and routed to setCommonInfo; any other id returns false.
    if (10 == variableId) {
      setCommonInfo((CommonInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCommonInfo(@Nullable CommonInfo CommonInfo) {
    this.mCommonInfo = CommonInfo;
    synchronized(this) {
      // Bit 0x1 marks commonInfo as changed; it is ORed so that a pending full refresh is kept.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners with the same id that setVariable accepts, then schedules the
    // rebind.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot of the flags and clears them under the lock, so a change made during the
      // pass sets new bits and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Defaults to false, so a null CommonInfo hides both views, for example after
    // setCommonInfo(null).
    boolean commonInfoIsMan = false;
    CommonInfo commonInfo = mCommonInfo;

    // 0x3 covers both the commonInfo bit and the full-refresh bit; isMan() is read only when the
    // info is present.
    if ((dirtyFlags & 0x3L) != 0 && commonInfo != null) {
      commonInfoIsMan = commonInfo.isMan();
    }
    // Both views always get the same visibility flag, so they are shown or hidden together.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapter.show(this.tvRecharge, commonInfoIsMan);
      BindingAdapter.show(this.v2, commonInfoIsMan);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): commonInfo
      flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding for activity_vip_desc that finds its five views by id and stores a
 * VipDescViewModel without reading it. A dirty-flag word tracks pending work. invalidateAll sets
 * bit 0x2, hasPendingBindings reports any set bit, and executeBindings only clears the bits,
 * because nothing here is bound from the model. The constructor maps every view before
 * invalidateAll requests the first rebind.
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatix.common.R;
import com.melsatix.common.viewmodel.VipDescViewModel;

public class ActivityVipDescBindingImpl extends ActivityVipDescBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the five ids
    // fill slots 1 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.commonToolbar, 1);
    sViewsWithIds.put(R.id.rvItem, 2);
    sViewsWithIds.put(R.id.vipLabel, 3);
    sViewsWithIds.put(R.id.cv_vip, 4);
    sViewsWithIds.put(R.id.btnUpdateVip, 5);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  public ActivityVipDescBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree and fills a 6-slot array: the root plus the five ids
    // registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityVipDescBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count is 0 because no observable fields are watched. Slots are cast back in the
    // order the parent constructor expects, for example slot 5 becomes btnUpdateVip and slot 1
    // becomes commonToolbar.
    super(bindingComponent, root, 0
        , (Button) bindings[5]
        , (View) bindings[1]
        , (ComposeView) bindings[4]
        , (RecyclerView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the root's plain tag before setRootTag registers this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with bit 0x2 alone, which the flag mapping below gives as the
        // full-refresh bit; any model bit that was pending is dropped here.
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
    // Only variable id 57 is accepted. Any other id returns false, telling the caller that this
    // layout does not declare that variable.
    if (57 == variableId) {
      setVipDescViewModel((VipDescViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVipDescViewModel(@Nullable VipDescViewModel VipDescViewModel) {
    // Stores the model without setting a dirty bit or requesting a rebind, so a new model does not
    // by itself lead to executeBindings.
    this.mVipDescViewModel = VipDescViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears every pending bit under the lock, which makes hasPendingBindings false until the
      // next invalidateAll.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vipDescViewModel
      flag 1 (0x2L): null
    flag mapping end*/
}

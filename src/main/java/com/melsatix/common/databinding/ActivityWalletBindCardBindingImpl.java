/*
 * Concrete binding for activity_wallet_bind_card that finds nine views by id and binds no data to
 * them. Dirty flags use a single bit, 0x1. invalidateAll sets it and requests a rebind, and
 * executeBindings just clears it. setVariable and onFieldChange store and observe nothing, so
 * after the first pass the binding has no further work.
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;

public class ActivityWalletBindCardBindingImpl extends ActivityWalletBindCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Registers nine ids for slots 1 to 9, with slot 0 left for the root, which gives the 10-slot
    // array used below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.commonToolbar, 1);
    sViewsWithIds.put(R.id.tv_des, 2);
    sViewsWithIds.put(R.id.et_name, 3);
    sViewsWithIds.put(R.id.tv_account_des, 4);
    sViewsWithIds.put(R.id.et_account, 5);
    sViewsWithIds.put(R.id.tv_des_id, 6);
    sViewsWithIds.put(R.id.et_id, 7);
    sViewsWithIds.put(R.id.tv_submit, 8);
    sViewsWithIds.put(R.id.tv_tip, 9);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityWalletBindCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills 10 slots: the root and the nine registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityWalletBindCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parameter order differs from slot order. For example, etAccount comes from slot 5, etId from
    // slot 7 and etName from slot 3, so a view added to the layout needs both a new slot and a new
    // position here.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (EditText) bindings[5]
        , (EditText) bindings[7]
        , (EditText) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's plain tag before the binding is registered on it with setRootTag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding defines, so setting it marks the whole binding for
        // refresh.
        mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions exist, so the pass only resets the flags; hasPendingBindings then reports
      // false.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

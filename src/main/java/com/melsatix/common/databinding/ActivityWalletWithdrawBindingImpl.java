/*
 * Maps the withdraw screen's inflated views into seven slots and passes them to the parent's typed
 * fields, keeping the root ConstraintLayout in slot 0. The constructor marks one dirty bit and
 * requests a rebind. executeBindings then clears the flags without touching any view. Setting
 * CommonInfo through setVariable or setCommonInfo only stores the reference, so no view changes.
 * Dirty flags are guarded by the instance lock.
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;

public class ActivityWalletWithdrawBindingImpl extends ActivityWalletWithdrawBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are set here and do not follow the parent constructor's parameter order;
        // six views with ids plus root slot 0 give the 7 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonToolbar, 1);
        sViewsWithIds.put(R.id.tv_des, 2);
        sViewsWithIds.put(R.id.tv_money_pre, 3);
        sViewsWithIds.put(R.id.et_money, 4);
        sViewsWithIds.put(R.id.tv_money, 5);
        sViewsWithIds.put(R.id.tv_withdraw, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWalletWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWalletWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot, not in order: et_money sits in slot 4 and becomes etMoney,
        // while tvDes comes from slot 2. Renumbering the table above without changing these
        // indices would hand the wrong view to a field.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag stops it being read as a binding marker; setRootTag then links
        // the view back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with one bit, so pending bindings are
                // reported until executeBindings runs.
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
        // Only id 10 is handled, with a cast to CommonInfo that throws ClassCastException for
        // another type; other ids return false.
        if (10 == variableId) {
            setCommonInfo((com.melsatix.common.data.CommonInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommonInfo(@Nullable com.melsatix.common.data.CommonInfo CommonInfo) {
        // Stores without marking anything dirty or requesting a rebind.
        this.mCommonInfo = CommonInfo;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The binding pass only resets the flags to 0, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

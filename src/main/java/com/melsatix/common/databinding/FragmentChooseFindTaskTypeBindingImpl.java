/*
 * Concrete binding for fragment_choose_find_task_type. It keeps the root LinearLayout but has no
 * variables or expressions to apply. The dirty mask uses a single bit, 0x1, which invalidateAll
 * sets. executeBindings only clears that bit, so a rebind pass does no view work and only makes
 * hasPendingBindings report false afterwards.
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentChooseFindTaskTypeBindingImpl extends FragmentChooseFindTaskTypeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Kept so the constructor can clear the root's tag, since the base class has no field for this
     * view.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every bit is set at construction, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    public FragmentChooseFindTaskTypeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 means only the root is mapped, into slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentChooseFindTaskTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Reports success for any id and value but stores nothing, because this binding has no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        // Clearing under the same lock that invalidateAll uses keeps hasPendingBindings consistent
        // across threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

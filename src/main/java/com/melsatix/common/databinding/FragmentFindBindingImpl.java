/*
 * Concrete binding for fragment_find. The constructor maps the layout's views into a six-slot
 * array and casts each slot into the matching base-class field, but nothing is bound beyond that.
 * sViewsWithIds gives slots 1 to 5 to views found by resource id, and slot 0 is the root
 * ConstraintLayout. The single dirty bit 0x1 only records whether invalidateAll has run since the
 * last executeBindings, which just clears it.
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;

public class FragmentFindBindingImpl extends FragmentFindBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array. These slot numbers must
        // match the indexes that the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glToolBar, 1);
        sViewsWithIds.put(R.id.tvStart, 2);
        sViewsWithIds.put(R.id.tv_my_package_task, 3);
        sViewsWithIds.put(R.id.tab, 4);
        sViewsWithIds.put(R.id.fgt_container_find, 5);
    }

    private long mDirtyFlags = -1;
    public FragmentFindBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 6 covers slot 0 for the root plus the five ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[3] holds the view with id tv_my_package_task and becomes
        // tvMyPackageTask, and bindings[2] becomes tvStart.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.melsatix.common.ui.view.FindTab) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ctGroup.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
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
        // Reports success for any id and stores nothing, because this binding has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        synchronized(this) {
            // Clears the mask under the lock that invalidateAll also takes. No view is touched.
            mDirtyFlags = 0;
        }
    }
}

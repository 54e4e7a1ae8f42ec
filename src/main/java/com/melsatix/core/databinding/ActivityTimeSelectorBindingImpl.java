/*
 * Binds the time selector layout, wiring the model's loading LiveData into an included
 * common_loading binding. The flow mirrors the splash binding. A model change sets 0x2, a loading
 * change sets 0x1, and invalidation sets 0x4. executeBindings clears these flags, re-reads
 * loading, re-registers it in slot 0 and pushes its value to the child. The child binding is
 * invalidated, given the lifecycle owner, and executed alongside this one.
 */
package com.melsatix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;

public class ActivityTimeSelectorBindingImpl extends ActivityTimeSelectorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root, 2 the included loading binding, 1 the toolbar view, 3 to 9
        // the week labels, and 10 and 11 the list and submit button.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"common_loading"},
            new int[] {2},
            new int[] {com.melsatix.core.R.layout.common_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonToolbar, 1);
        sViewsWithIds.put(R.id.week1, 3);
        sViewsWithIds.put(R.id.week2, 4);
        sViewsWithIds.put(R.id.week3, 5);
        sViewsWithIds.put(R.id.week4, 6);
        sViewsWithIds.put(R.id.week5, 7);
        sViewsWithIds.put(R.id.week6, 8);
        sViewsWithIds.put(R.id.week7, 9);
        // rvDay and btnSubmit ids are read from the com.melsatix.meetyou R class, unlike the other
        // entries.
        sViewsWithIds.put(com.melsatix.meetyou.R.id.rvDay, 10);
        sViewsWithIds.put(com.melsatix.meetyou.R.id.btnSubmit, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.melsatix.core.databinding.CommonLoadingBinding commonLoadingBinding;

    public ActivityTimeSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityTimeSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order; for example the Button
        // comes from slot 11 and the RecyclerView from slot 10.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag links this binding to the root view.
        this.rootLayout.setTag(null);
        this.commonLoadingBinding = (com.melsatix.core.databinding.CommonLoadingBinding) bindings[2];
        // Marks the included binding as a child of this one within the base class.
        setContainedBinding(this.commonLoadingBinding);
        setRootTag(root);
        // Queues the first full bind; until executeBindings runs, the child has not yet received
        // any loading value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because bit 0x4 already forces every expression to
                // re-evaluate.
                mDirtyFlags = 0x4L;
        }
        commonLoadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child pass still counts as pending here, even when this binding's own flags
        // are zero.
        if (commonLoadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the generated variable id of addTravelViewModel
        if (4 == variableId) {
            setAddTravelViewModel((com.melsatix.core.viewmodel.AddTravelViewModel) variable);
        }
        else {
            // Returning false for any other id lets callers see that this variable does not belong
            // here.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddTravelViewModel(@Nullable com.melsatix.core.viewmodel.AddTravelViewModel AddTravelViewModel) {
        this.mAddTravelViewModel = AddTravelViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses id 4, matching setVariable, so listeners registered on this binding see the model
        // change.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the child observing LiveData under the same lifecycle as this binding.
        commonLoadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, holding the loading LiveData from
                // executeBindings.
                return onChangeAddTravelViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddTravelViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AddTravelViewModelLoading, int fieldId) {
        // A change reported as BR._all sets bit 0x1 and returns true, so a rebind is queued.
        if (fieldId == com.melsatix.core.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock lets changes made during this pass schedule a
            // new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean addTravelViewModelLoadingGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> addTravelViewModelLoading = null;
        com.melsatix.core.viewmodel.AddTravelViewModel addTravelViewModel = mAddTravelViewModel;

        // Any bit in 0x7 triggers the re-read; an invalidate-all leaves 0x4, which is nonzero
        // after masking, so the loading value is fetched again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (addTravelViewModel != null) {
                    // read addTravelViewModel.loading
                    addTravelViewModelLoading = addTravelViewModel.getLoading();
                }
                // Runs even when the model is null, which removes any earlier observer from slot
                // 0.
                updateLiveDataRegistration(0, addTravelViewModelLoading);


                if (addTravelViewModelLoading != null) {
                    // read addTravelViewModel.loading.getValue()
                    addTravelViewModelLoadingGet = addTravelViewModelLoading.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.commonLoadingBinding.setData(addTravelViewModelLoadingGet);
        }
        // Executes the child now so its view reflects the freshly set value in this same pass.
        executeBindingsOn(commonLoadingBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addTravelViewModel.loading
        flag 1 (0x2L): addTravelViewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}

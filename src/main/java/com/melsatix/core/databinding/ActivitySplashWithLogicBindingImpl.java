/*
 * Binds the splash layout: it maps the inflated views into an indexed array, feeds the model's
 * loading LiveData value into the included common_loading binding, and keeps that child binding in
 * step. Setting the model or a change in loading raises bits in mDirtyFlags, and requestRebind
 * schedules executeBindings. executeBindings takes and clears the flags, re-reads the model,
 * re-registers the observer in slot 0 and pushes the current Boolean to the child. After
 * construction, every access to the flag word happens inside synchronized(this).
 */
package com.melsatix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;

public class ActivitySplashWithLogicBindingImpl extends ActivitySplashWithLogicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: index 0 is the root, index 1 the included common_loading binding, and 2 to 8
        // the id'd views below; the constructor casts each slot by these same indexes, so btnEnter
        // at 5 becomes the Button argument.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"common_loading"},
            new int[] {1},
            new int[] {com.melsatix.core.R.layout.common_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_bg_splash, 2);
        sViewsWithIds.put(R.id.ivLogo2, 3);
        sViewsWithIds.put(R.id.tv_des, 4);
        sViewsWithIds.put(R.id.btnEnter, 5);
        sViewsWithIds.put(R.id.ll_agreement, 6);
        sViewsWithIds.put(R.id.iv_agreement, 7);
        sViewsWithIds.put(R.id.tv_agreement, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.melsatix.core.databinding.CommonLoadingBinding commonLoadingBinding;

    public ActivitySplashWithLogicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySplashWithLogicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single LiveData that
        // executeBindings registers in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        this.commonLoadingBinding = (com.melsatix.core.databinding.CommonLoadingBinding) bindings[1];
        // Registers the included binding as a child so the base class treats it as part of this
        // hierarchy.
        setContainedBinding(this.commonLoadingBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used while mapping the root; setRootTag then links this binding to the
        // root view, and invalidateAll schedules the first full bind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since the invalidate-all bit alone already makes
                // executeBindings rerun everything.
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
        if (commonLoadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the generated variable id of splashViewModel
        if (50 == variableId) {
            setSplashViewModel((com.melsatix.core.viewmodel.SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSplashViewModel(@Nullable com.melsatix.core.viewmodel.SplashViewModel SplashViewModel) {
        this.mSplashViewModel = SplashViewModel;
        synchronized(this) {
            // Bit 0x2 marks the model itself as changed; notifyPropertyChanged uses the same id
            // that setVariable accepts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so its LiveData observers follow the same lifecycle.
        commonLoadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSplashViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSplashViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SplashViewModelLoading, int fieldId) {
        // Only a whole-value change reported with BR._all sets bit 0x1 and returns true, which
        // tells the base class to schedule a rebind.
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
            // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
            // and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean splashViewModelLoadingGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> splashViewModelLoading = null;
        com.melsatix.core.viewmodel.SplashViewModel splashViewModel = mSplashViewModel;

        // 0x7 covers all three flags, so any of them forces a full re-read; after
        // setSplashViewModel the flags are 0x2, 0x2 & 0x7 is nonzero, and the block runs.
        if ((dirtyFlags & 0x7L) != 0) {



                if (splashViewModel != null) {
                    // read splashViewModel.loading
                    splashViewModelLoading = splashViewModel.getLoading();
                }
                // Called even with null, so replacing or clearing the model moves or drops the
                // observer in slot 0; with no model the child receives null.
                updateLiveDataRegistration(0, splashViewModelLoading);


                if (splashViewModelLoading != null) {
                    // read splashViewModel.loading.getValue()
                    splashViewModelLoadingGet = splashViewModelLoading.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.commonLoadingBinding.setData(splashViewModelLoadingGet);
        }
        // Runs the child's pending bindings now so it shows the value just set within this same
        // pass.
        executeBindingsOn(commonLoadingBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): splashViewModel.loading
        flag 1 (0x2L): splashViewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}

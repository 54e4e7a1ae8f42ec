/*
 * Binds the face authentication layout to a FaceAuthViewModel. It shows the model's loading flag
 * through an included common_loading binding and picks a description text by the model's sex
 * value. setFaceAuthViewModel, the loading LiveData observer and invalidateAll each only set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes the bits under the lock and
 * updates the affected views. The included binding is kept in step: invalidation, pending-binding
 * checks, the lifecycle owner and execution are all passed on to it.
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;

public class ActivityFaceAuthBindingImpl extends ActivityFaceAuthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // One include is declared on the root view (index 0): the common_loading layout goes into
        // slot 3 of the 7-slot array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"common_loading"},
            new int[] {3},
            new int[] {R.layout.common_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonToolbar, 2);
        sViewsWithIds.put(R.id.ivIcon, 4);
        sViewsWithIds.put(com.melsatix.meetyou.R.id.tvLabel, 5);
        sViewsWithIds.put(R.id.btnStart, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final CommonLoadingBinding mboundView01;

    public ActivityFaceAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFaceAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one LiveData slot, used for the loading value.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.melsatix.common.databinding.CommonLoadingBinding) bindings[3];
        // Makes this binding the child's container, so the child's rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView01);
        this.tvDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full rebind also refreshes the loading
        // view.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding as well.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setFaceAuthViewModel((com.melsatix.common.viewmodel.FaceAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFaceAuthViewModel(@Nullable com.melsatix.common.viewmodel.FaceAuthViewModel FaceAuthViewModel) {
        this.mFaceAuthViewModel = FaceAuthViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child needs the same owner so that its own LiveData observers follow the owner's
        // lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFaceAuthViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFaceAuthViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FaceAuthViewModelLoading, int fieldId) {
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatix.common.viewmodel.FaceAuthViewModel faceAuthViewModel = mFaceAuthViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> faceAuthViewModelLoading = null;
        int faceAuthViewModelSex = 0;
        java.lang.Boolean faceAuthViewModelLoadingGetValue = null;
        boolean faceAuthViewModelSexInt1 = false;
        java.lang.String tvDescAndroidStringAuthManDescTvDescAndroidStringAuthWomanDesc = null;

        // Mask 0x7 covers a loading change, a new model and a full rebind; the value handed to the
        // child is null when the model or its loading LiveData is null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (faceAuthViewModel != null) {
                    // read faceAuthViewModel.loading
                    faceAuthViewModelLoading = faceAuthViewModel.getLoading();
                }
                updateLiveDataRegistration(0, faceAuthViewModelLoading);


                if (faceAuthViewModelLoading != null) {
                    // read faceAuthViewModel.loading.getValue()
                    faceAuthViewModelLoadingGetValue = faceAuthViewModelLoading.getValue();
                }
        }
        // Sex is read with a plain getter and is not observed, so tvDesc changes only on a new
        // model or a full rebind, not when sex alone changes. Example: sex 1 selects
        // auth_man_desc; sex 2, or 0 when the model is null, selects auth_woman_desc.
        if ((dirtyFlags & 0x6L) != 0) {



                if (faceAuthViewModel != null) {
                    // read faceAuthViewModel.sex
                    faceAuthViewModelSex = faceAuthViewModel.getSex();
                }


                // read faceAuthViewModel.sex == 1
                faceAuthViewModelSexInt1 = (faceAuthViewModelSex) == (1);
            if((dirtyFlags & 0x6L) != 0) {
                if(faceAuthViewModelSexInt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read faceAuthViewModel.sex == 1 ? R.string.auth_man_desc : R.string.auth_woman_desc
                tvDescAndroidStringAuthManDescTvDescAndroidStringAuthWomanDesc = ((faceAuthViewModelSexInt1) ? (tvDesc.getResources().getString(R.string.auth_man_desc)) : (tvDesc.getResources().getString(R.string.auth_woman_desc)));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The data is set here, before executeBindingsOn below, so the child applies the new
            // loading value in the same pass.
            this.mboundView01.setData(faceAuthViewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, tvDescAndroidStringAuthManDescTvDescAndroidStringAuthWomanDesc);
        }
        executeBindingsOn(mboundView01);
    }
    /**
     * All bits are set at start; the constructor's invalidateAll narrows this to the full-rebind
     * bit 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): faceAuthViewModel.loading
        flag 1 (0x2L): faceAuthViewModel
        flag 2 (0x4L): full rebind
        flag 3 (0x8L): faceAuthViewModel.sex != 1 (auth_woman_desc)
        flag 4 (0x10L): faceAuthViewModel.sex == 1 (auth_man_desc)
    flag mapping end*/
}

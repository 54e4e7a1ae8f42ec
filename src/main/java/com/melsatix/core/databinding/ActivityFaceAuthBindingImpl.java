/*
 * Binds the face-auth layout to a FaceAuthViewModel. It fills a description text from the model's
 * sex value and feeds the model's loading LiveData into an included common_loading binding.
 * Setters and LiveData callbacks only raise bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. Bit 0x1 marks a loading change, 0x2 a new view model and 0x4 a full
 * invalidation. The included binding is invalidated, given the lifecycle owner and flushed
 * together with this one.
 */
package com.melsatix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;

public class ActivityFaceAuthBindingImpl extends ActivityFaceAuthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven view slots are mapped from the layout, with the root in slot 0; this entry places
        // the included common_loading layout in slot 3 under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"common_loading"},
            new int[] {3},
            new int[] {R.layout.common_loading});
        // Views located by id, each with the slot it lands in; the root (slot 0) and tvDesc (slot
        // 1) are located by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonToolbar, 2);
        sViewsWithIds.put(R.id.ivIcon, 4);
        // This id comes from the com.melsatix.meetyou R class, not com.melsatix.core, so the label view
        // resolves only if that resource is present in the merged app.
        sViewsWithIds.put(com.melsatix.meetyou.R.id.tvLabel, 5);
        sViewsWithIds.put(R.id.btnStart, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.melsatix.core.databinding.CommonLoadingBinding mboundView01;

    public ActivityFaceAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns the seven-slot array that the
        // private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityFaceAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable, the loading LiveData, which
        // executeBindings registers in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag once the view has been mapped into its slot.
        this.mboundView0.setTag(null);
        this.mboundView01 = (CommonLoadingBinding) bindings[3];
        // Registers the included binding as a child so its pending work is tracked with this one.
        setContainedBinding(this.mboundView01);
        this.tvDesc.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones field initializer with 0x4 and schedules the first full binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone passes both the 0x7 and 0x6 masks in
                // executeBindings, so everything is recomputed.
                mDirtyFlags = 0x4L;
        }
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
        // The included loading view may still have pending work even when this binding's own flags
        // are clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted; any other id returns false and changes nothing, and a
        // value of the wrong type for id 14 throws ClassCastException at the cast.
        if (14 == variableId) {
            setFaceAuthViewModel((com.melsatix.core.viewmodel.FaceAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFaceAuthViewModel(@Nullable com.melsatix.core.viewmodel.FaceAuthViewModel FaceAuthViewModel) {
        this.mFaceAuthViewModel = FaceAuthViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread both the sex text and the loading LiveData from
            // the new model.
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners on this binding that variable 14 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included binding observe its LiveData under the same
        // lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the loading LiveData registered in executeBindings; any other slot
                // reports no change.
                return onChangeFaceAuthViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFaceAuthViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FaceAuthViewModelLoading, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks bit 0x1; returning true
        // asks the base class to schedule a rebind.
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
            // Snapshotting and zeroing under the lock means a change made while views are being
            // updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatix.core.viewmodel.FaceAuthViewModel FaceAuthViewModel = mFaceAuthViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> FaceAuthViewModelLoading = null;
        java.lang.Boolean faceAuthViewModelLoadingGetValue = null;
        int faceAuthViewModelGetSex = 0;
        java.lang.String tvDescAndroidStringAuthWomanDescTvDescAndroidStringAuthManDesc = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x6 means a new model or a full invalidation; a loading change alone skips the text,
            // e.g. dirtyFlags 0x1 gives 0x1 & 0x6 == 0.
            if ((dirtyFlags & 0x6L) != 0) {
                    // A null model leaves sex at 0, which is not 1, so the woman description is
                    // chosen.
                    if (FaceAuthViewModel != null) {
                        // read FaceAuthViewModel.getSex()
                        faceAuthViewModelGetSex = FaceAuthViewModel.getSex();
                    }


                    // read FaceAuthViewModel.getSex() == 1
                    boolean faceAuthViewModelGetSexInt1 = (faceAuthViewModelGetSex) == (1);
                if((dirtyFlags & 0x6L) != 0) {
                    if(faceAuthViewModelGetSexInt1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read FaceAuthViewModel.getSex() == 1 ? @string/auth_man_desc : @string/auth_woman_desc
                    tvDescAndroidStringAuthWomanDescTvDescAndroidStringAuthManDesc = ((faceAuthViewModelGetSexInt1) ? (tvDesc.getResources().getString(R.string.auth_man_desc)) : (tvDesc.getResources().getString(R.string.auth_woman_desc)));
            }
            if ((dirtyFlags & 0x7L) != 0) {

                    // With a null model the LiveData reference stays null.
                    if (FaceAuthViewModel != null) {
                        // read FaceAuthViewModel.loading
                        FaceAuthViewModelLoading = FaceAuthViewModel.getLoading();
                    }
                    // Registering null drops any observer left on a previous model's LiveData;
                    // otherwise changes to the new LiveData arrive through onFieldChange with slot
                    // 0.
                    updateLiveDataRegistration(0, FaceAuthViewModelLoading);


                    if (FaceAuthViewModelLoading != null) {
                        // read FaceAuthViewModel.loading.getValue()
                        faceAuthViewModelLoadingGetValue = FaceAuthViewModelLoading.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or an unset LiveData value passes null to the included layout.
            this.mboundView01.setData(faceAuthViewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only under 0x6; getSex() returning 1 shows auth_man_desc, while 2 or 0 shows
            // auth_woman_desc.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, tvDescAndroidStringAuthWomanDescTvDescAndroidStringAuthManDesc);
        }
        // Flushes the included binding in the same pass, so its loading state is applied together
        // with this binding's views.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

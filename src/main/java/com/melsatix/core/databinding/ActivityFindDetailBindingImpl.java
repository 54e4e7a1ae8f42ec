/*
 * Binds the activity_find_detail layout to a FindDetailViewModel, showing a background image, a
 * name, a distance and a combined address. No observable fields are tracked, so views refresh only
 * when setFindDetailViewModel or invalidateAll raises a bit in mDirtyFlags and the scheduled
 * executeBindings runs. Each pass reads every displayed property from the model at once and writes
 * all four views, since every view depends on the same 0x3 mask.
 */
package com.melsatix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;

public class ActivityFindDetailBindingImpl extends ActivityFindDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        // Slots 5 to 10 are located by view id; slots 0 to 4 (the root, ivBg, tvName, tvAddress
        // and the distance text) are located by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivMap, 5);
        sViewsWithIds.put(R.id.ivMark, 6);
        sViewsWithIds.put(R.id.rvInUserList, 7);
        sViewsWithIds.put(R.id.btMark, 8);
        sViewsWithIds.put(R.id.glLeft, 9);
        sViewsWithIds.put(R.id.glRight, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityFindDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the root, four tagged views and six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityFindDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, so changes made inside the model after it is set do
        // not reach the views until the next rebind.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivBg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvAddress.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 15 is accepted; other ids return false without any change, and a value
        // of the wrong type for id 15 throws ClassCastException.
        if (15 == variableId) {
            setFindDetailViewModel((com.melsatix.core.viewmodel.FindDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFindDetailViewModel(@Nullable com.melsatix.core.viewmodel.FindDetailViewModel FindDetailViewModel) {
        this.mFindDetailViewModel = FindDetailViewModel;
        synchronized(this) {
            // Bit 0x1 records the new model; notifyPropertyChanged then informs listeners of
            // variable 15 before the rebind request.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observer is ever registered, so this method always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter call made during the pass schedules a
            // new pass.
            mDirtyFlags = 0;
        }
        com.melsatix.core.viewmodel.FindDetailViewModel findDetailViewModel = mFindDetailViewModel;
        java.lang.String findDetailViewModelPNameFindDetailViewModelAdNameFindDetailViewModelAddressFindDetailViewModelCityName = null;
        java.lang.String findDetailViewModelPName = null;
        java.lang.String findDetailViewModelDistance = null;
        java.lang.String findDetailViewModelName = null;
        java.lang.String findDetailViewModelBg = null;
        java.lang.String findDetailViewModelAdName = null;
        java.lang.String findDetailViewModelAddress = null;
        java.lang.String findDetailViewModelCityName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves every string null.
                if (findDetailViewModel != null) {
                    // read findDetailViewModel.pName
                    findDetailViewModelPName = findDetailViewModel.getPName();
                    // read findDetailViewModel.adName
                    findDetailViewModelAdName = findDetailViewModel.getAdName();
                    // read findDetailViewModel.distance
                    findDetailViewModelDistance = findDetailViewModel.getDistance();
                    // read findDetailViewModel.bg
                    findDetailViewModelBg = findDetailViewModel.getBg();
                    // read findDetailViewModel.address
                    findDetailViewModelAddress = findDetailViewModel.getAddress();
                    // read findDetailViewModel.name
                    findDetailViewModelName = findDetailViewModel.getName();
                    // read findDetailViewModel.cityName
                    findDetailViewModelCityName = findDetailViewModel.getCityName();
                }


                // read findDetailViewModel.pName + findDetailViewModel.cityName
                findDetailViewModelPNameFindDetailViewModelAdNameFindDetailViewModelAddressFindDetailViewModelCityName = (findDetailViewModelPName) + (findDetailViewModelCityName);
                // read findDetailViewModel.pName + findDetailViewModel.cityName + findDetailViewModel.adName
                findDetailViewModelPNameFindDetailViewModelAdNameFindDetailViewModelAddressFindDetailViewModelCityName = (findDetailViewModelPNameFindDetailViewModelAdNameFindDetailViewModelAddressFindDetailViewModelCityName) + (findDetailViewModelAdName);
                // read findDetailViewModel.pName + findDetailViewModel.cityName + findDetailViewModel.adName + findDetailViewModel.address
                findDetailViewModelPNameFindDetailViewModelAdNameFindDetailViewModelAddressFindDetailViewModelCityName = (findDetailViewModelPNameFindDetailViewModelAdNameFindDetailViewModelAddressFindDetailViewModelCityName) + (findDetailViewModelAddress);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the bg value and the normal_empty drawable for both remaining arguments,
            // looking the drawable up again on each pass from the image view's context.
            com.melsatix.core.utilities.BindingAdapter.setNetSrc2(this.ivBg, findDetailViewModelBg, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivBg.getContext(), R.drawable.normal_empty), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivBg.getContext(), R.drawable.normal_empty));
            // mboundView4 is the distance text, located by tag in slot 4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, findDetailViewModelDistance);
            // The address is pName, cityName, adName and address joined with no separator, e.g.
            // "A", "B", "C", "D" gives "ABCD"; Java concatenation writes any null part as the text
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, findDetailViewModelPNameFindDetailViewModelAdNameFindDetailViewModelAddressFindDetailViewModelCityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, findDetailViewModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): findDetailViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds a FindDetailViewModel to the activity_find_detail views. It locates the views once at
 * construction, keeps track of changed inputs in a bit mask, and on each rebind copies the model's
 * strings into the background image and the name, address and distance texts. Setting the model or
 * calling invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears that mask under the object lock and touches the views only when bit 0 or bit 1
 * is set. mDirtyFlags is the state the setter and executeBindings share, and each read and write
 * of it inside the methods is synchronized.
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;

public class ActivityFindDetailBindingImpl extends ActivityFindDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views listed here are looked up by id and put into the given slot of the bindings array.
        // Slots 0 to 4 are not listed: mapBindings fills them from the root and from the tagged
        // views, whose tags the constructor later clears.
        sIncludes = null;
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
        // 11 is the size of the bindings array, one more than the highest slot index, 10, used in
        // the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Each array slot is cast to the view type the parent constructor expects at that position;
     * for example, slot 1 becomes ivBg and slot 2 becomes tvName. Changing a slot number in the
     * table without changing it here would give a field the wrong view or fail the cast.
     */
    private ActivityFindDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clearing the tags of the bound views and then tagging the root with this binding lets a
        // later bind call find the binding from the root view.
        this.ivBg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvAddress.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 1, so the first executeBindings fills the views even if no model
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending model bit is dropped; bit 1 alone
                // still passes the 0x3 test in executeBindings.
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

    /**
     * Only variable id 15 is accepted, and its value is cast to FindDetailViewModel; any other id
     * returns false and leaves the binding unchanged, and a value of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setFindDetailViewModel((com.melsatix.common.viewmodel.FindDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFindDetailViewModel(@Nullable com.melsatix.common.viewmodel.FindDetailViewModel FindDetailViewModel) {
        this.mFindDetailViewModel = FindDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one synchronized block. A setter call that lands while
        // the views are being updated therefore sets a fresh bit and schedules another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String findDetailViewModelPName = null;
        java.lang.String findDetailViewModelAdName = null;
        java.lang.String findDetailViewModelDistance = null;
        java.lang.String findDetailViewModelBg = null;
        java.lang.String findDetailViewModelAddress = null;
        java.lang.String findDetailViewModelName = null;
        java.lang.String findDetailViewModelCityName = null;
        com.melsatix.common.viewmodel.FindDetailViewModel findDetailViewModel = mFindDetailViewModel;
        java.lang.String findDetailViewModelPNameCityNameAdName = null;

        // Getters are read only when bit 0 or bit 1 is set. The address text joins pName,
        // cityName, adName and address with no separator: "A", "B", "C" and "D" give "ABCD". Java
        // turns each null into "null", so a null model yields "nullnullnullnull".
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value below stays null.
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
                findDetailViewModelPNameCityNameAdName = findDetailViewModelPName + findDetailViewModelCityName;
                // read (findDetailViewModel.pName + findDetailViewModel.cityName) + findDetailViewModel.adName
                findDetailViewModelPNameCityNameAdName = findDetailViewModelPNameCityNameAdName + findDetailViewModelAdName;
                // read ((findDetailViewModel.pName + findDetailViewModel.cityName) + findDetailViewModel.adName) + findDetailViewModel.address
                findDetailViewModelPNameCityNameAdName = findDetailViewModelPNameCityNameAdName + findDetailViewModelAddress;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // ivBg receives the bg string, and the normal_empty drawable is passed for both of the
            // adapter's drawable arguments.
            com.melsatix.common.utilities.BindingAdapter.setNetSrc2(this.ivBg, findDetailViewModelBg, AppCompatResources.getDrawable(this.ivBg.getContext(), R.drawable.normal_empty), AppCompatResources.getDrawable(this.ivBg.getContext(), R.drawable.normal_empty));
            // The distance goes to the TextView in slot 4, which has no public field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, findDetailViewModelDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, findDetailViewModelPNameCityNameAdName);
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

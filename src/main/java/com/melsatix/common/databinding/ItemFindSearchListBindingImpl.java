/*
 * Binds one FindSearch record to a list row made of an icon, a root container and three text
 * views, using the androidx data binding runtime. setFindSearch stores the record, sets dirty bit
 * 0x1 and asks for a rebind, and invalidateAll sets bit 0x2. executeBindings later takes and
 * clears the bits under the object lock. When either bit is set, it reads the record's getters and
 * pushes the values through binding adapters. The dirty word is the only state shared between the
 * setters and the rebind pass.
 */
package com.melsatix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFindSearchListBindingImpl extends ItemFindSearchListBinding {

    /**
     * Both lookup tables are null because there are no included layouts and every bound view is
     * found through its binding tag rather than by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    private final android.widget.TextView tvAddress;
    @NonNull
    private final android.widget.TextView tvKm;

    /**
     * mapBindings walks the inflated tree and fills a five-slot array, one slot per tagged view,
     * before handing off to the private constructor.
     */
    public ItemFindSearchListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices come from the binding tags: 0 is the root container, 1 the icon, 3 the name
     * text, and 2 and 4 the other two text views. A local field count of 0 means no observable
     * fields are watched.
     */
    private ItemFindSearchListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Each binding tag is cleared once its view has been captured. setRootTag then links the
        // root view back to this binding.
        this.ivIcon.setTag(null);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[2];
        this.tvAddress.setTag(null);
        this.tvKm = (android.widget.TextView) bindings[4];
        this.tvKm.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Forces a first pass so the views are filled even before any record is set.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2 alone. Because executeBindings tests the mask 0x3, this
     * one bit is enough to redo every assignment.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads the dirty word under the same lock the setters use, so a bit set on another thread is
     * seen here.
     */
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
     * Only variable id 17 is accepted, and its value is cast to FindSearch, so a value of another
     * type throws ClassCastException. Any other id returns false and leaves the state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setFindSearch((com.melsatix.common.bean.FindSearch) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit is set, so the rebind that requestRebind schedules
     * reads the new record. notifyPropertyChanged(17) tells registered property callbacks about
     * the change.
     */
    @Override
    public void setFindSearch(@Nullable com.melsatix.common.bean.FindSearch FindSearch) {
        this.mFindSearch = FindSearch;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to act on.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies and zeroes the dirty word under the lock. A setter call that lands during this pass
     * sets a fresh bit and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String findSearchAddress = null;
        java.lang.String findSearchKm = null;
        java.lang.String findSearchPhoto = null;
        java.lang.String findSearchCityNameFindSearchAddress = null;
        java.lang.String findSearchName = null;
        com.melsatix.common.bean.FindSearch findSearch = mFindSearch;
        int findSearchType = 0;

        // With a null record every string stays null and the type stays 0. Java string
        // concatenation then renders each null as "null", giving "nullnull". For a city "A" and an
        // address "B" the joined text is "AB".
        if ((dirtyFlags & 0x3L) != 0) {



                if (findSearch != null) {
                    // read findSearch.address
                    findSearchAddress = findSearch.getAddress();
                    // read findSearch.km
                    findSearchKm = findSearch.getKm();
                    // read findSearch.photo
                    findSearchPhoto = findSearch.getPhoto();
                    // read findSearch.cityName
                    findSearchCityNameFindSearchAddress = findSearch.getCityName();
                    // read findSearch.name
                    findSearchName = findSearch.getName();
                    // read findSearch.type
                    findSearchType = findSearch.getType();
                }


                // read findSearch.cityName + findSearch.address
                findSearchCityNameFindSearchAddress = (findSearchCityNameFindSearchAddress) + (findSearchAddress);

        }
        // The photo reaches the icon through setCirclePlace, and the type picks the root
        // background through setFindItemBg. With a null record these adapters receive null and 0.
        if ((dirtyFlags & 0x3L) != 0) {
            com.melsatix.common.utilities.BindingAdapter.setCirclePlace(this.ivIcon, findSearchPhoto);
            com.melsatix.common.utilities.BindingAdapter.setFindItemBg(this.clRoot, findSearchType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, findSearchKm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKm, findSearchCityNameFindSearchAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, findSearchName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): findSearch
        flag 1 (0x2L): null
    flag mapping end*/
}

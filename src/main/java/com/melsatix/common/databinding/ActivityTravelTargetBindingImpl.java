/*
 * Keeps the search EditText, the close icon and the search background in step with the view
 * model's searchKey LiveData, in both directions. When the user types, the inverse listener pushes
 * the text into searchKey. A searchKey change comes back through onFieldChange, which sets a dirty
 * bit and schedules executeBindings; that pass rewrites the text and shows the close icon only for
 * a non-empty key. Three bits in mDirtyFlags record what changed: the key value (0x1), the view
 * model (0x2) or a full refresh (0x4). The text watcher and rounded background are applied only on
 * a full refresh.
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.melsatix.common.R;
import com.melsatix.common.utilities.BindingAdapter;
import com.melsatix.common.viewmodel.TravelTargetViewModel;

public class ActivityTravelTargetBindingImpl extends ActivityTravelTargetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 3 (root, search background,
        // close icon, search field) are absent here, and those are the views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBarBg, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.ivSearch, 6);
        sViewsWithIds.put(R.id.rvTab, 7);
        sViewsWithIds.put(R.id.rvDestination, 8);
        sViewsWithIds.put(R.id.rvSearch, 9);
    }
    /**
     * The layout's root ConstraintLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // writes the edited search text back into travelTarget.searchKey
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(etSearch);
            TravelTargetViewModel travelTarget = mTravelTarget;
            // If no view model is set, or it returns no searchKey, the edited text is dropped
            // rather than stored.
            if (travelTarget != null) {
                MutableLiveData<String> travelTargetSearchKey = travelTarget.getSearchKey();
                if (travelTargetSearchKey != null) {
                    travelTargetSearchKey.setValue(textString);
                }
            }
        }
    };

    public ActivityTravelTargetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates ten slots, one per indexed view; slots 4 to 9 are located through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTravelTargetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, which is only the searchKey LiveData, tracked as
        // local field 0. The arguments map slots to views; for example, slot 3 becomes etSearch
        // and slot 1 becomes vSearchBg.
        super(bindingComponent, root, 1
            , (EditText) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[1]
            );
        // The tags were only needed to locate these views, so they are reset to null once the
        // fields hold them.
        this.etSearch.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vSearchBg.setTag(null);
        setRootTag(root);
        // Starting with a full refresh means the first pass applies the watcher and background
        // even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing it discards other pending bits. This is
                // harmless, because 0x4 alone passes every check in executeBindings.
                mDirtyFlags = 0x4L;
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
        // 53 is the id for travelTarget, the same id passed to notifyPropertyChanged. Any other id
        // returns false and leaves the binding untouched.
        if (53 == variableId) {
            setTravelTarget((com.melsatix.common.viewmodel.TravelTargetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTravelTarget(@Nullable com.melsatix.common.viewmodel.TravelTargetViewModel TravelTarget) {
        this.mTravelTarget = TravelTarget;
        synchronized(this) {
            // Bit 0x2 marks a new model, so the next pass re-reads searchKey and moves the
            // LiveData registration to that model's field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the searchKey LiveData registered in executeBindings; other ids
                // report no change.
                return onChangeTravelTargetSearchKey((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTravelTargetSearchKey(androidx.lifecycle.MutableLiveData<java.lang.String> TravelTargetSearchKey, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Returning true makes the base class schedule a rebind.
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
            // Reading and zeroing the flags in one locked step means a change arriving during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean travelTargetSearchKeyNotNull = false;
        java.lang.String travelTargetSearchKeyGetValue = null;
        com.melsatix.common.viewmodel.TravelTargetViewModel travelTarget = mTravelTarget;
        boolean travelTargetSearchKeyNotNullTravelTargetSearchKeyGetValueLength0 = false;
        boolean ivCloseVisibleTravelTargetSearchKeyNotNullTravelTargetSearchKeyGetValueLength0 = false;

        // Mask 0x7 covers a key change, a new model and a full refresh, so any of the three
        // re-reads the key.
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> travelTargetSearchKey = null;
                if (travelTarget != null) {
                    // read travelTarget.searchKey
                    travelTargetSearchKey = travelTarget.getSearchKey();
                }
                // Registering even a null LiveData drops the previous observer, so a replaced or
                // cleared model stops driving these views.
                updateLiveDataRegistration(0, travelTargetSearchKey);

                if (travelTargetSearchKey != null) {
                    // read travelTarget.searchKey.getValue()
                    travelTargetSearchKeyGetValue = travelTargetSearchKey.getValue();
                }

                travelTargetSearchKeyNotNull = (travelTargetSearchKeyGetValue) != (null);
                if ((dirtyFlags & 0x7L) != 0) {
                    // Bits 0x10 and 0x8 exist only within this pass and record whether the key
                    // value was non-null; 0x10 gates the length check below.
                    if(travelTargetSearchKeyNotNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // read travelTarget.searchKey.getValue().length() > 0
            travelTargetSearchKeyNotNullTravelTargetSearchKeyGetValueLength0 = ((travelTargetSearchKeyGetValue != null) ? (travelTargetSearchKeyGetValue.length()) : (0)) > 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // the close icon is shown only for a non-empty search key
            ivCloseVisibleTravelTargetSearchKeyNotNullTravelTargetSearchKeyGetValueLength0 = travelTargetSearchKeyNotNull ? travelTargetSearchKeyNotNullTravelTargetSearchKeyGetValueLength0 : false;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // setText leaves the field alone when its text already matches, so text sent back
            // through the inverse listener does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, travelTargetSearchKeyGetValue);
            BindingAdapter.show(this.ivClose, ivCloseVisibleTravelTargetSearchKeyNotNullTravelTargetSearchKeyGetValueLength0);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Installs the inverse listener as etSearch's text watcher, once per full refresh
            // rather than on every key change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            // The color comes from resource cf5f5f5, resolved against vSearchBg; the last two
            // arguments are passed as null.
            com.melsatix.common.utilities.BindingAdapter.setRoundBg(this.vSearchBg, 16, getColorFromResource(this.vSearchBg, R.color.cf5f5f5), (java.lang.Integer)null, (java.lang.Integer)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

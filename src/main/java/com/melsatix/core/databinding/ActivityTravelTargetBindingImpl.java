/*
 * Binds the travel-target screen to a TravelTargetViewModel and keeps the search field and the
 * search key LiveData in step in both directions. Setting the model, or a change in the observed
 * search key, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock. It then pushes the key's text into etSearch and shows ivClose
 * only for a non-empty key. Text typed into etSearch flows back through the inverse listener into
 * the same LiveData.
 */
package com.melsatix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;

public class ActivityTravelTargetBindingImpl extends ActivityTravelTargetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBarBg, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.ivSearch, 6);
        sViewsWithIds.put(R.id.rvTab, 7);
        sViewsWithIds.put(R.id.rvDestination, 8);
        sViewsWithIds.put(R.id.rvSearch, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of TravelTarget.searchKey.value
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // TravelTarget
            com.melsatix.core.viewmodel.TravelTargetViewModel travelTarget = mTravelTarget;
            // TravelTarget.searchKey
            androidx.lifecycle.MutableLiveData<java.lang.String> travelTargetSearchKey = null;
            // TravelTarget != null
            boolean travelTargetJavaLangObjectNull = false;



            travelTargetJavaLangObjectNull = (travelTarget) != (null);
            // With no model bound, or a model whose getSearchKey returns null, the typed text is
            // dropped without error.
            if (travelTargetJavaLangObjectNull) {




                // firstReturn: TravelTarget.getSearchKey()
                travelTargetSearchKey = travelTarget.getSearchKey();
                // secondReturn: TravelTarget.getSearchKey() != null
                boolean travelTargetSearchKeyJavaLangObjectNull = (travelTargetSearchKey) != (null);
                if (travelTargetSearchKeyJavaLangObjectNull) {




                    travelTargetSearchKey.setValue(((java.lang.String) (text)));
                }
            }
        }
    };

    /**
     * mapBindings walks root into a 10-slot array. Slot 0 is the root layout, slots 1 to 3 hold
     * the views that have binding expressions, and slots 4 to 9 come from sViewsWithIds.
     */
    public ActivityTravelTargetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTravelTargetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only searchKey, registered as local field
        // id 0. Each index here must match sViewsWithIds and the layout, or a cast would pick the
        // wrong view.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[1]
            );
        // Clears the binding tags on the bound views and sets the root tag. invalidateAll then
        // schedules the first full bind.
        this.etSearch.setTag(null);
        this.ivClose.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vSearchBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs the flags, so only the full-rebind bit remains.
        // executeBindings treats that bit as everything dirty, because 0x4L lies inside the 0x7L
        // mask.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag bit is still waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 53 is accepted. Any other id leaves the state unchanged and returns
        // false.
        if (53 == variableId) {
            setTravelTarget((com.melsatix.core.viewmodel.TravelTargetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTravelTarget(@Nullable com.melsatix.core.viewmodel.TravelTargetViewModel TravelTarget) {
        // The model is stored before its flag is set, so the rebind that follows reads the new
        // model. notifyPropertyChanged reports the change under id 53 to property listeners.
        this.mTravelTarget = TravelTarget;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the searchKey LiveData, is observed, and any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeTravelTargetSearchKey((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTravelTargetSearchKey(androidx.lifecycle.MutableLiveData<java.lang.String> TravelTargetSearchKey, int fieldId) {
        // Field id 0 is a change of the LiveData value. Marking 0x1L and returning true lets
        // ViewDataBinding schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change arriving while binding
        // runs therefore sets a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String travelTargetSearchKeyGetValue = null;
        boolean travelTargetSearchKeyGetValueJavaLangObjectNull = false;
        com.melsatix.core.viewmodel.TravelTargetViewModel travelTarget = mTravelTarget;
        boolean travelTargetSearchKeyGetValueInt0 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxTravelTargetSearchKeyGetValue = false;
        int travelTargetSearchKeyGetValueLength = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> travelTargetSearchKey = null;
        boolean travelTargetSearchKeyGetValueIntLength0 = false;

        // Any of the three bits means the model, the LiveData or everything changed, so the key is
        // read again from the current model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (travelTarget != null) {
                    // read TravelTarget.searchKey
                    travelTargetSearchKey = travelTarget.getSearchKey();
                }
            // Runs even when travelTargetSearchKey is null, so the observer on a previous LiveData
            // is dropped when the model or its key changes.
            updateLiveDataRegistration(0, travelTargetSearchKey);


            if (travelTargetSearchKey != null) {
                // read TravelTarget.searchKey.getValue()
                travelTargetSearchKeyGetValue = travelTargetSearchKey.getValue();
            }


            // read TravelTarget.searchKey.getValue() != null
            travelTargetSearchKeyGetValueJavaLangObjectNull = (travelTargetSearchKeyGetValue) != (null);
            // These two bits live only in the local copy and never reach mDirtyFlags.
            if((dirtyFlags & 0x7L) != 0) {
                // 0x10L: search key value is set, 0x8L: it is null
                if(travelTargetSearchKeyGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // The length is read only when the value is non-null. Example: "abc" sets 0x10L, and
        // length 3 > 0 shows ivClose. "" sets 0x10L, but length 0 gives false. null sets 0x8L, and
        // the ternary below yields false without reading a length.
        if ((dirtyFlags & 0x10L) != 0) {

                if (travelTargetSearchKeyGetValue != null) {
                    // read TravelTarget.searchKey.getValue().length()
                    travelTargetSearchKeyGetValueLength = travelTargetSearchKeyGetValue.length();
                }


                // read TravelTarget.searchKey.getValue().length() > 0
                travelTargetSearchKeyGetValueInt0 = (travelTargetSearchKeyGetValueLength) > (0);
        }
        // read TravelTarget.searchKey.getValue() != null ? TravelTarget.searchKey.getValue().length() > 0 : false
        androidxDatabindingViewDataBindingSafeUnboxTravelTargetSearchKeyGetValue = ((travelTargetSearchKeyGetValueJavaLangObjectNull) ? (travelTargetSearchKeyGetValueInt0) : (false));
        // The text and the visibility of ivClose are refreshed on any of the three bits. etSearch
        // receives null when no model or key is bound.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, travelTargetSearchKeyGetValue);
            com.melsatix.core.utilities.BindingAdapter.show(this.ivClose, androidxDatabindingViewDataBindingSafeUnboxTravelTargetSearchKeyGetValue);
        }
        // The text watcher and the rounded background do not depend on the model, so they are set
        // only on the full-rebind bit, which invalidateAll sets.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            com.melsatix.core.utilities.BindingAdapter.setRoundBg(this.vSearchBg, 16, getColorFromResource(vSearchBg, R.color.cf5f5f5), null, null);
        }
    }
    // dirty flags: 0x1L searchKey, 0x2L travelTarget, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

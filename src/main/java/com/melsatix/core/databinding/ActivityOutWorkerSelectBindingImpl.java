/*
 * Keeps the views of one screen in step with an OutWorkSelectViewModel held in mOutWork: the
 * etSearch text is bound both ways to the searchKey LiveData, and the colors of tvInCountry and
 * tvOutCountry plus two indicator views follow the tabIndex LiveData. Setting the model, a
 * LiveData change and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits and updates only the views whose inputs changed. Text
 * typed into etSearch flows back to searchKey through an inverse listener, which executeBindings
 * installs once, on the full pass.
 */
package com.melsatix.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;

public class ActivityOutWorkerSelectBindingImpl extends ActivityOutWorkerSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions are found by id and placed in binding slots 8 through 11;
     * slots 0 to 7 hold the root and the views that have expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.glToolBar, 8);
        sViewsWithIds.put(R.id.ivBack, 9);
        sViewsWithIds.put(R.id.ivSearch, 10);
        sViewsWithIds.put(R.id.vpPager, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView7;
    /**
     * Runs when etSearch text changes once the watcher is installed; it copies the text into
     * searchKey only when both the view model and its searchKey are non-null, so an edit made with
     * no model bound is not stored anywhere.
     */
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of outWork.searchKey
            java.lang.String viewModelSearchKey = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // viewModel
            com.melsatix.core.viewmodel.OutWorkSelectViewModel viewModel = mOutWork;
            // viewModel.searchKey
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchKey1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSearchKey1 = viewModel.getSearchKey();

                if (viewModelSearchKey1 != null) {
                    viewModelSearchKey1.setValue(((java.lang.String) viewModelSearchKey));
                }
            }
        }
    };
    /**
     * Bit flags of pending work: 0x1 searchKey changed, 0x2 tabIndex changed, 0x4 a new view model
     * was set, 0x8 a full invalidate. Starting at -1L marks everything dirty until the
     * constructor's invalidateAll replaces it with 0x8.
     */
    @SuppressWarnings("unused")
    private long mDirtyFlags = -1L;

    public ActivityOutWorkerSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, covering slots 0 through 11 used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "deprecation"})
    private ActivityOutWorkerSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 watches searchKey and slot 1 watches
        // tabIndex, matching onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            );
        // Tags used to find the bound views are cleared once the views are captured.
        this.etSearch.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.tvInCountry.setTag(null);
        this.tvOutCountry.setTag(null);
        this.vIndex1.setTag(null);
        this.vSearchBg.setTag(null);
        // invalidateAll comes last, after every field is assigned, because the rebind it requests
        // reads those fields.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 falls inside both masks 0xd and 0xe, so the next
                // pass refreshes every view and also installs the text watcher and the search
                // background.
                mDirtyFlags = 0x8L;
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
        // Only variable id 42 is handled, routed to setOutWork; any other id returns false so the
        // caller knows it was not applied.
        if (42 == variableId) {
            setOutWork((com.melsatix.core.viewmodel.OutWorkSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOutWork(@Nullable com.melsatix.core.viewmodel.OutWorkSelectViewModel OutWork) {
        this.mOutWork = OutWork;
        synchronized(this) {
            // 0x4 lies inside both 0xd and 0xe, so a new model refreshes the search and tab views
            // and moves both LiveData registrations to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which observed LiveData fired; the return value tells the base class
        // whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeOutWorkSearchKey((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOutWorkTabIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOutWorkSearchKey(androidx.lifecycle.MutableLiveData<java.lang.String> OutWorkSearchKey, int fieldId) {
        // Only fieldId 0 marks searchKey dirty with bit 0x1; any other id returns false and
        // requests nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOutWorkTabIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> OutWorkTabIndex, int fieldId) {
        // Same rule for tabIndex, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatix.core.viewmodel.OutWorkSelectViewModel viewModel = mOutWork;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchKey3 = null;
        java.lang.String viewModelSearchKeyGetValue = null;
        boolean viewModelSearchKeyInt1 = false;
        boolean isGreater = false;
        boolean viewModelSearchKeyInt1Int0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTabIndex = null;
        java.lang.Integer viewModelTabIndexGetValue = null;
        int viewModelTabIndexGetValueInt1Int0Int1 = 0;
        boolean viewModelTabIndexInt1 = false;
        boolean viewModelTabIndexInt0 = false;
        int indicator_color = 0;
        int indicator_color1 = 0;
        java.lang.Integer bgColor = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if(viewModel != null) {
                    // read viewModel.searchKey
                    viewModelSearchKey3 = viewModel.getSearchKey();
                }
                // Re-registers slot 0 against the current searchKey so its later changes reach
                // onFieldChange; with no model the value passed is null.
                updateLiveDataRegistration(0, viewModelSearchKey3);

                if (viewModelSearchKey3 != null) {
                    // read viewModel.searchKey.getValue()
                    viewModelSearchKeyGetValue = viewModelSearchKey3.getValue();
                }

                // read viewModel.searchKey.getValue() != null
                viewModelSearchKeyInt1 = (viewModelSearchKeyGetValue) != (null);
                // Bits 0x100 and 0x200 record, in the local copy only, which branch was taken;
                // 0x200 gates the length check below.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelSearchKeyInt1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if(viewModel != null) {
                    // read viewModel.tabIndex
                    viewModelTabIndex = viewModel.getTabIndex();
                }
                updateLiveDataRegistration(1, viewModelTabIndex);

                if (viewModelTabIndex != null) {
                    // read viewModel.tabIndex.getValue()
                    viewModelTabIndexGetValue = viewModelTabIndex.getValue();
                }
                // safeUnbox turns a null tabIndex value into 0, so an unset tab behaves like tab
                // 0.
                viewModelTabIndexGetValueInt1Int0Int1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTabIndexGetValue);

                // read viewModel.tabIndex.getValue()==1
                viewModelTabIndexInt1 = (viewModelTabIndexGetValueInt1Int0Int1) == (1);
                // read viewModel.tabIndex.getValue()==0
                viewModelTabIndexInt0 = (viewModelTabIndexGetValueInt1Int0Int1) == (0);
                // Bits 0x10 to 0x80 mark the tab branches in the local copy only; mDirtyFlags is
                // not touched.
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelTabIndexInt1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelTabIndexInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // text color of tvOutCountry
                indicator_color = viewModelTabIndexInt1
                    ? getColorFromResource(tvOutCountry, R.color.main_text_color)
                    : getColorFromResource(tvOutCountry, R.color.cb3b3b3);
                // text color of tvInCountry
                indicator_color1 = viewModelTabIndexInt0
                    ? getColorFromResource(tvInCountry, R.color.main_text_color)
                    : getColorFromResource(tvInCountry, R.color.cb3b3b3);
            }
        }

        // read viewModel.searchKey.getValue().length() > 0
        isGreater = ((dirtyFlags & 0x200L) != 0)
            && ((viewModelSearchKeyGetValue != null ? viewModelSearchKeyGetValue.length() : 0) > 0);
        // read viewModel.searchKey.getValue() != null ? (viewModel.searchKey.getValue().length() > 0) : false
        viewModelSearchKeyInt1Int0 = ((dirtyFlags & 0xdL) != 0 && viewModelSearchKeyInt1) ? isGreater : false;

        // Example: searchKey "ab" is non-null, sets 0x200 and has length 2, so ivClose is shown;
        // "" or null both give false and hide it through BindingAdapter.show.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelSearchKeyGetValue);
            com.melsatix.core.utilities.BindingAdapter.show(this.ivClose, viewModelSearchKeyInt1Int0);
        }
        // Runs only on a full invalidate: the watcher that links etSearch to the inverse listener
        // and the vSearchBg round background use no model data, so they are set once.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            bgColor = getColorFromResource(this.vSearchBg, R.color.cf5f5f5);
            com.melsatix.core.utilities.BindingAdapter.setRoundBg(this.vSearchBg, 16, bgColor, (java.lang.Integer) null, (java.lang.Integer) null);
        }
        // Example: tabIndex 1 shows mboundView7 and colors tvOutCountry with main_text_color,
        // while tvInCountry gets cb3b3b3 and vIndex1 is hidden; tabIndex 0 or null reverses that,
        // and 2 hides both indicators and gives both texts cb3b3b3.
        if ((dirtyFlags & 0xeL) != 0) {
            com.melsatix.core.utilities.BindingAdapter.setVisible(this.mboundView7, viewModelTabIndexInt1);
            com.melsatix.core.utilities.BindingAdapter.setTextColor(this.tvInCountry, indicator_color1);
            com.melsatix.core.utilities.BindingAdapter.setTextColor(this.tvOutCountry, indicator_color);
            com.melsatix.core.utilities.BindingAdapter.setVisible(this.vIndex1, viewModelTabIndexInt0);
        }
    }
}

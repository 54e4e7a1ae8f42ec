/*
 * Binds an OutWorkSelectViewModel to the out-work selection screen. A search field is kept in sync
 * both ways with the model's searchKey LiveData, a close icon gets true only for non-empty search
 * text, and two tab labels plus two indicator views follow tabIndex. Setting the model, a LiveData
 * change or invalidateAll each ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the lock and updates only the views whose inputs changed.
 * Text typed into etSearch flows back through an inverse listener into searchKey, which schedules
 * a rebind that reaches etSearch again.
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.melsatix.common.R;
import com.melsatix.common.utilities.BindingAdapter;
import com.melsatix.common.viewmodel.OutWorkSelectViewModel;

public class ActivityOutWorkerSelectBindingImpl extends ActivityOutWorkerSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag. Each value is the view's slot in
        // the 12-entry bindings array, so slots 8 to 11 hold glToolBar, ivBack, ivSearch and
        // vpPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glToolBar, 8);
        sViewsWithIds.put(R.id.ivBack, 9);
        sViewsWithIds.put(R.id.ivSearch, 10);
        sViewsWithIds.put(R.id.vpPager, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView7;
    // Inverse Binding Event Handlers
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        // Pushes edited search text into outWork.searchKey. If no model is set, or the model has
        // no searchKey LiveData, the edit is dropped and the model stays unchanged.
        @Override
        public void onChange() {
            // Inverse of outWork.searchKey.value
            //         is outWork.searchKey.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // outWork.searchKey
            MutableLiveData<java.lang.String> viewModelSearchKey = null;
            // outWork
            OutWorkSelectViewModel viewModel = mOutWork;
            // outWork != null
            boolean viewModelJavaLangObjectNull = false;
            // outWork.searchKey != null
            boolean viewModelSearchKeyJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSearchKey = viewModel.getSearchKey();

                viewModelSearchKeyJavaLangObjectNull = (viewModelSearchKey) != (null);
                if (viewModelSearchKeyJavaLangObjectNull) {

                    // setValue fires the observer registered as local field 0, which sets dirty
                    // bit 0x1 and schedules a pass that reaches etSearch again.
                    viewModelSearchKey.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityOutWorkerSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 12-slot array, with tagged views in slots 0 to 7 and
        // the id-mapped views in slots 8 to 11 as given by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityOutWorkerSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData fields this binding observes: searchKey at local id 0
        // and tabIndex at local id 1. Each slot is cast to a fixed view type, so a view of another
        // type in that slot throws ClassCastException here.
        super(bindingComponent, root, 2
            , (EditText) bindings[3]
            , (Guideline) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[2]
            , (ImageView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (View) bindings[5]
            , (View) bindings[1]
            , (ViewPager2) bindings[11]
            );
        // Clears the tags that served to find each bound view.
        this.etSearch.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.tvInCountry.setTag(null);
        this.tvOutCountry.setTag(null);
        this.vIndex1.setTag(null);
        this.vSearchBg.setTag(null);
        setRootTag(root);
        // Constructing the binding leaves exactly bit 0x8 set, so the first pass reads both
        // LiveData values and also runs the one-time setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x8 alone satisfies every mask in
                // executeBindings (0xd, 0xe and 0x8), so it stands for a full rebind.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 42 is accepted. Any other id leaves the binding untouched and returns
        // false.
        if (42 == variableId) {
            setOutWork((OutWorkSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOutWork(@Nullable OutWorkSelectViewModel OutWork) {
        this.mOutWork = OutWork;
        synchronized(this) {
            // Bit 0x4 marks the model as replaced and falls inside both 0xd and 0xe, so the next
            // pass re-reads searchKey and tabIndex and moves both observers to the new model's
            // LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for searchKey, 1 for
        // tabIndex. Returning true tells the base class a rebind is owed.
        switch (localFieldId) {
            case 0 :
                return onChangeOutWorkSearchKey((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOutWorkTabIndex((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOutWorkSearchKey(MutableLiveData<java.lang.String> OutWorkSearchKey, int fieldId) {
        // Only fieldId 0 counts as a value change. Other field ids return false and leave the
        // flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOutWorkTabIndex(MutableLiveData<java.lang.Integer> OutWorkTabIndex, int fieldId) {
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
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change arriving mid-pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OutWorkSelectViewModel outWork = mOutWork;
        boolean outWorkTabIndexIntValueInt0 = false;
        int outWorkTabIndexIntValue = 0;
        java.lang.Integer outWorkTabIndexValue = null;
        java.lang.String outWorkSearchKeyValue = null;
        boolean outWorkSearchKeyValueJavaLangObjectNull = false;
        MutableLiveData<java.lang.String> outWorkSearchKey = null;
        MutableLiveData<java.lang.Integer> outWorkTabIndex = null;
        int tvOutCountryTextColor = 0;
        boolean outWorkSearchKeyValueJavaLangObjectNullBoolean0 = false;
        int tvInCountryTextColor = 0;
        boolean javaLangStringOutWorkSearchKeyValueLengthInt0 = false;
        boolean outWorkTabIndexIntValueInt1 = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd covers a searchKey change, a new model or full invalidation, so a
            // tabIndex-only change (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {
                if (outWork != null) {
                    // read outWork.searchKey
                    outWorkSearchKey = outWork.getSearchKey();
                }
                // This is registered even when outWorkSearchKey is null, so an observer left on a
                // previous model's LiveData is replaced or removed.
                updateLiveDataRegistration(0, outWorkSearchKey);

                if (outWorkSearchKey != null) {
                    // read outWork.searchKey.value
                    outWorkSearchKeyValue = outWorkSearchKey.getValue();
                }

                // read outWork.searchKey.value != null
                outWorkSearchKeyValueJavaLangObjectNull = (outWorkSearchKeyValue) != (null);
                // Bits 0x200 and 0x100 are set only on the local copy and record whether the value
                // was non-null. Bit 0x200 then gates the length check below.
                if((dirtyFlags & 0xdL) != 0) {
                    if(outWorkSearchKeyValueJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // Mask 0xe covers a tabIndex change, a new model or full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {
                if (outWork != null) {
                    // read outWork.tabIndex
                    outWorkTabIndex = outWork.getTabIndex();
                }
                updateLiveDataRegistration(1, outWorkTabIndex);

                if (outWorkTabIndex != null) {
                    // read outWork.tabIndex.value
                    outWorkTabIndexValue = outWorkTabIndex.getValue();
                }

                // a missing tab index counts as 0
                outWorkTabIndexIntValue = ViewDataBinding.safeUnbox(outWorkTabIndexValue);
                // Example: for tabIndex 1, tvOutCountry gets main_text_color, tvInCountry gets
                // cb3b3b3, mboundView7 is passed true and vIndex1 false. Index 0, or a null value,
                // gives the reverse. Any other value, say 2, gives both labels cb3b3b3 and passes
                // false to both indicators.
                outWorkTabIndexIntValueInt1 = (outWorkTabIndexIntValue) == (1);
                outWorkTabIndexIntValueInt0 = (outWorkTabIndexIntValue) == (0);
                if((dirtyFlags & 0xeL) != 0) {
                    if(outWorkTabIndexIntValueInt1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(outWorkTabIndexIntValueInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                tvOutCountryTextColor = ((outWorkTabIndexIntValueInt1) ? (getColorFromResource(tvOutCountry, R.color.main_text_color)) : (getColorFromResource(tvOutCountry, R.color.cb3b3b3)));
                tvInCountryTextColor = ((outWorkTabIndexIntValueInt0) ? (getColorFromResource(tvInCountry, R.color.main_text_color)) : (getColorFromResource(tvInCountry, R.color.cb3b3b3)));
            }
        }

        // the close icon is shown only for a non-empty search key
        javaLangStringOutWorkSearchKeyValueLengthInt0 = ((dirtyFlags & 0x200L) != 0) && ((outWorkSearchKeyValue != null ? outWorkSearchKeyValue.length() : 0) > 0);
        // Example: "ab" sets 0x200 and has length 2 > 0, so ivClose is passed true. An empty
        // string fails the length test, and null never sets 0x200, so both give false.
        outWorkSearchKeyValueJavaLangObjectNullBoolean0 = (((dirtyFlags & 0xdL) != 0) && outWorkSearchKeyValueJavaLangObjectNull) ? javaLangStringOutWorkSearchKeyValueLengthInt0 : false;

        if ((dirtyFlags & 0xdL) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is equal, which
            // stops the typing round trip through searchKey from looping.
            TextViewBindingAdapter.setText(this.etSearch, outWorkSearchKeyValue);
            BindingAdapter.show(this.ivClose, outWorkSearchKeyValueJavaLangObjectNullBoolean0);
        }
        // This runs only on full invalidation. It attaches the inverse listener once and gives
        // vSearchBg a round background with 16 and cf5f5f5; model or LiveData changes never repeat
        // it.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etSearch, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            BindingAdapter.setRoundBg(this.vSearchBg, 16, getColorFromResource(this.vSearchBg, R.color.cf5f5f5), (java.lang.Integer)null, (java.lang.Integer)null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapter.setVisible(this.mboundView7, outWorkTabIndexIntValueInt1);
            BindingAdapter.setTextColor(this.tvInCountry, tvInCountryTextColor);
            BindingAdapter.setTextColor(this.tvOutCountry, tvOutCountryTextColor);
            BindingAdapter.setVisible(this.vIndex1, outWorkTabIndexIntValueInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): outWork.searchKey
        flag 1 (0x2L): outWork.tabIndex
        flag 2 (0x4L): outWork
        flag 3 (0x8L): null
        flag 4 (0x10L): outWork.tabIndex.value != 0
        flag 5 (0x20L): outWork.tabIndex.value == 0
        flag 6 (0x40L): outWork.tabIndex.value != 1
        flag 7 (0x80L): outWork.tabIndex.value == 1
        flag 8 (0x100L): outWork.searchKey.value == null
        flag 9 (0x200L): outWork.searchKey.value != null
    flag mapping end*/
}

/*
 * Connects a limit-feedback screen's views to a LimitFeedViewModel in both directions. Three
 * LiveData fields of the view model (loading, phone and content) are observed through local field
 * slots 0, 1 and 2. A change sets a bit in mDirtyFlags and requests a rebind, and executeBindings
 * later copies only the dirty values into the views. Text typed into the two EditTexts flows back
 * through the inverse listeners into the same LiveData, and a click on the button reaches the view
 * model's onSubmit. An included loading layout is kept in step by passing on invalidation, the
 * lifecycle owner and execution to its nested binding.
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;
import com.melsatix.common.viewmodel.LimitFeedViewModel;

/**
 * Implements the click listener interface so that the one OnClickListener built in the constructor
 * can call back into _internalCallbackOnClick with its source id.
 */
public class ActivityLimitFeedBindingImpl extends ActivityLimitFeedBinding implements com.melsatix.common.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots in total: slot 1, the ConstraintLayout, hosts the common_loading
        // include, and that include's nested binding is stored in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"common_loading"},
            new int[] {5},
            new int[] {R.layout.common_loading});
        // Views that carry an id but no binding expression get the fixed slots 6 to 9, which the
        // private constructor casts and hands to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 6);
        sViewsWithIds.put(com.melsatix.meetyou.R.id.tvLabel, 7);
        sViewsWithIds.put(R.id.tvWhy, 8);
        sViewsWithIds.put(R.id.ivPhone, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Nested binding of the included loading layout: its root follows the loading flag, and its
     * own bindings run at the end of each executeBindings pass.
     */
    @Nullable
    private final com.melsatix.common.databinding.CommonLoadingBinding mboundView11;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private InverseBindingListener etWhyandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etWhy's text changes. The current text is written into content only when both
        // the view model and its content LiveData are non-null; otherwise the edit is dropped
        // without any error.
        @Override
        public void onChange() {
            // Inverse of limitFeedViewModel.content.value
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etWhy);
            // localize variables for thread safety
            // limitFeedViewModel.content
            androidx.lifecycle.MutableLiveData<java.lang.String> limitFeedViewModelContent = null;
            // limitFeedViewModel != null
            boolean limitFeedViewModelJavaLangObjectNull = false;
            // limitFeedViewModel
            com.melsatix.common.viewmodel.LimitFeedViewModel limitFeedViewModel = mLimitFeedViewModel;

            limitFeedViewModelJavaLangObjectNull = (limitFeedViewModel) != (null);
            if (limitFeedViewModelJavaLangObjectNull) {

                limitFeedViewModelContent = limitFeedViewModel.getContent();

                boolean limitFeedViewModelContentJavaLangObjectNull = false;

                limitFeedViewModelContentJavaLangObjectNull = (limitFeedViewModelContent) != (null);
                if (limitFeedViewModelContentJavaLangObjectNull) {

                    // If this LiveData is being observed, the setValue call comes back through
                    // onChangeLimitFeedViewModelContent as bit 0x4, so etWhy is bound again on the
                    // next pass.
                    limitFeedViewModelContent.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same inverse flow for the phone EditText, mboundView3, writing into the view model's phone
     * LiveData under the same two null checks.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of limitFeedViewModel.phone.value
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // limitFeedViewModel.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> limitFeedViewModelPhone = null;
            // limitFeedViewModel != null
            boolean limitFeedViewModelJavaLangObjectNull = false;
            // limitFeedViewModel
            com.melsatix.common.viewmodel.LimitFeedViewModel limitFeedViewModel = mLimitFeedViewModel;

            limitFeedViewModelJavaLangObjectNull = (limitFeedViewModel) != (null);
            if (limitFeedViewModelJavaLangObjectNull) {

                limitFeedViewModelPhone = limitFeedViewModel.getPhone();

                boolean limitFeedViewModelPhoneJavaLangObjectNull = false;

                limitFeedViewModelPhoneJavaLangObjectNull = (limitFeedViewModelPhone) != (null);
                if (limitFeedViewModelPhoneJavaLangObjectNull) {

                    limitFeedViewModelPhone.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    // runtime flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 10-element array using sIncludes and
     * sViewsWithIds; the private constructor then unpacks that array by index.
     */
    public ActivityLimitFeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLimitFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves one observable slot each for loading, phone and content. The five views
        // passed to the base come from slots 2, 6, 9, 7 and 8.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Tags on the bound views are cleared once their slots are resolved; setRootTag then
        // records this binding on the root view.
        this.etWhy.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.melsatix.common.databinding.CommonLoadingBinding) bindings[5];
        // Registers the included loading binding as a child of this one.
        setContainedBinding(this.mboundView11);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.melsatix.common.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first bind. That first bind also attaches the
        // text watchers and mCallback4, which is created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means a full rebind. Every mask tested in executeBindings includes it,
                // so all views are refreshed and all listeners are attached.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so its pending state also counts in
        // hasPendingBindings.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still due, including the initial -1 that exists before
            // the constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 29 is accepted, the same id that setLimitFeedViewModel announces. For any other
        // id nothing is stored and false is returned.
        if (29 == variableId) {
            setLimitFeedViewModel((LimitFeedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLimitFeedViewModel(@Nullable LimitFeedViewModel LimitFeedViewModel) {
        this.mLimitFeedViewModel = LimitFeedViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass read all three LiveData fields from the new view model
            // again and move their observers onto it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing on the owner lets the included binding observe its LiveData as well.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot numbers given to updateLiveDataRegistration in
        // executeBindings: 0 is loading, 1 is phone and 2 is content.
        switch (localFieldId) {
            case 0 :
                return onChangeLimitFeedViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLimitFeedViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLimitFeedViewModelContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLimitFeedViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LimitFeedViewModelLoading, int fieldId) {
        // fieldId 0 is a change of the LiveData's whole value. Returning true tells the base class
        // to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLimitFeedViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> LimitFeedViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLimitFeedViewModelContent(androidx.lifecycle.MutableLiveData<java.lang.String> LimitFeedViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean limitFeedViewModelLoadingUnboxed = false;
        java.lang.Boolean limitFeedViewModelLoadingValue = null;
        com.melsatix.common.viewmodel.LimitFeedViewModel limitFeedViewModel = mLimitFeedViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> limitFeedViewModelLoading = null;
        java.lang.String limitFeedViewModelPhoneValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> limitFeedViewModelPhone = null;
        java.lang.String limitFeedViewModelContentValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> limitFeedViewModelContent = null;

        // 0x1f covers every bit. Inside this block, each LiveData is read only if its own bit, the
        // view model bit 0x8 or the full bit 0x10 is set.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 = 0x10 | 0x8 | 0x1. Example: after only loading changes, dirtyFlags is 0x1, so
            // this block runs while the 0x1a and 0x1c blocks are skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                if (limitFeedViewModel != null) {
                    // read limitFeedViewModel.getLoading()
                    limitFeedViewModelLoading = limitFeedViewModel.getLoading();
                }
                // Called even with null, which drops any observer left on an old LiveData so that
                // a replaced view model stops driving this binding.
                updateLiveDataRegistration(0, limitFeedViewModelLoading);


                // A null view model, LiveData or value ends with safeUnbox turning null into
                // false, so the loading view is given false.
                if (limitFeedViewModelLoading != null) {
                    // read limitFeedViewModel.getLoading().getValue()
                    limitFeedViewModelLoadingValue = limitFeedViewModelLoading.getValue();
                }

                // read safeUnbox(limitFeedViewModel.getLoading().getValue())
                limitFeedViewModelLoadingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(limitFeedViewModelLoadingValue);
            }
            // 0x1a = 0x10 | 0x8 | 0x2, the bits under which phone is read again.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (limitFeedViewModel != null) {
                    // read limitFeedViewModel.getPhone()
                    limitFeedViewModelPhone = limitFeedViewModel.getPhone();
                }
                updateLiveDataRegistration(1, limitFeedViewModelPhone);


                if (limitFeedViewModelPhone != null) {
                    // read limitFeedViewModel.getPhone().getValue()
                    limitFeedViewModelPhoneValue = limitFeedViewModelPhone.getValue();
                }
            }
            // 0x1c = 0x10 | 0x8 | 0x4, the bits under which content is read again.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (limitFeedViewModel != null) {
                    // read limitFeedViewModel.getContent()
                    limitFeedViewModelContent = limitFeedViewModel.getContent();
                }
                updateLiveDataRegistration(2, limitFeedViewModelContent);


                if (limitFeedViewModelContent != null) {
                    // read limitFeedViewModel.getContent().getValue()
                    limitFeedViewModelContentValue = limitFeedViewModelContent.getValue();
                }
            }
        }
        // Views are written only after all reads, each under the same mask as its read, so a view
        // is set only when its value was read again in this pass.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWhy, limitFeedViewModelContentValue);
        }
        // Listeners are attached only on a full rebind (0x10), which comes from invalidateAll; a
        // change of view model alone (0x8) leaves them in place.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWhy, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etWhyandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The root of the loading include follows the unboxed loading flag through the
            // project's show adapter.
            com.melsatix.common.utilities.BindingAdapter.show(this.mboundView11.getRoot(), limitFeedViewModelLoadingUnboxed);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, limitFeedViewModelPhoneValue);
        }
        // The nested loading binding runs its own pending bindings last.
        executeBindingsOn(mboundView11);
    }

    /**
     * The only click callback is built with source id 1, so sourceId is not checked. The click
     * does nothing while no view model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // limitFeedViewModel != null
        boolean limitFeedViewModelJavaLangObjectNull = false;
        // limitFeedViewModel
        LimitFeedViewModel limitFeedViewModel = mLimitFeedViewModel;


        limitFeedViewModelJavaLangObjectNull = (limitFeedViewModel) != (null);
        if (limitFeedViewModelJavaLangObjectNull) {

            limitFeedViewModel.onSubmit();
        }
    }
}

/*
 * Implements the report screen binding as a bitmask of pending changes. View-model setter calls
 * and LiveData updates set bits in the mask, and each rebind pass reads the model's msg, loading
 * and image LiveData to update the reason field, the two images and the included loading layout.
 * Text typed into etReason flows back into msg through an inverse listener, and taps on btnSubmit
 * call the model's report method. Every read or write of the mask happens under
 * synchronized(this), so setting a bit never interleaves with executeBindings taking and clearing
 * the mask.
 */
package com.melsatix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.utilities.BindingAdapter;

public class ActivityReportBindingImpl extends ActivityReportBinding implements com.melsatix.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 11 binding slots. The view in slot 1 includes the common_loading layout,
        // and that layout's binding is stored in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"common_loading"},
            new int[] {7},
            new int[] {com.melsatix.core.R.layout.common_loading});
        // Views that have an id but no binding expression, each mapped to the slot the constructor
        // reads it from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.melsatix.core.R.id.commonToolbar, 6);
        sViewsWithIds.put(com.melsatix.core.R.id.tvReasonDesc, 8);
        sViewsWithIds.put(com.melsatix.core.R.id.glLeft, 9);
        sViewsWithIds.put(com.melsatix.core.R.id.glEnd, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final com.melsatix.core.databinding.CommonLoadingBinding mboundView11;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback13;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etReasonandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change through the watcher that executeBindings installs. The typed
        // text is written into msg, or dropped when the model or its msg LiveData is null. Writing
        // msg sets flag 0x1, so the next pass calls setText with the same string, and the library
        // adapter skips text that has not changed.
        @Override
        public void onChange() {
            // Inverse of viewModel.msg.getValue()
            //         is viewModel.msg.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etReason);
            // localize variables for thread safety
            // viewModel
            com.melsatix.core.viewmodel.ReportViewModel viewModel = mReportViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.msg.setValue((java.lang.String) callbackArg_0)
            boolean viewModelMsgJavaLangObjectNull = false;
            // viewModel.msg
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMsg = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMsg = viewModel.getMsg();

                viewModelMsgJavaLangObjectNull = (viewModelMsg) != (null);
                if (viewModelMsgJavaLangObjectNull) {




                    viewModelMsg.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    private long mDirtyFlags = -1L;

    public ActivityReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 3 matches the LiveData registration slots 0, 1 and 2 used by
     * executeBindings and onFieldChange. setRootTag stores this binding on the root view so that a
     * later bind call on that view can find it.
     */
    private ActivityReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.btnSubmit.setTag(null);
        this.etReason.setTag(null);
        this.ivAdd.setTag(null);
        this.ivReport.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.melsatix.core.databinding.CommonLoadingBinding) bindings[7];
        // Registering the included loading binding as contained routes its rebind requests through
        // this binding.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // listeners
        mCallback13 = new com.melsatix.core.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets only flag 0x10, but every mask tested in executeBindings contains 0x10. The next pass
     * therefore rereads all three LiveData values and repeats the one-time setup; for example,
     * 0x10 & 0x19 is nonzero, so msg is read again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * Also returns true when only the included binding has work pending, since executeBindings
     * runs that binding too.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 45 is the one variable id accepted here, the same id the setter notifies. Any other id
     * returns false, and a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            setReportViewModel((com.melsatix.core.viewmodel.ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x8 is part of masks 0x19, 0x1a and 0x1c, so a new model makes the next pass reread and
     * re-register all three LiveData fields. Passing null unregisters them and binds null values.
     */
    @Override
    public void setReportViewModel(@Nullable com.melsatix.core.viewmodel.ReportViewModel ReportViewModel) {
        this.mReportViewModel = ReportViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * The included binding receives the same owner, because LiveData-backed bindings only observe
     * while an owner is set.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 for msg, 1 for loading, 2
     * for image. Returning true asks the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReportViewModelMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeReportViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeReportViewModelImage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReportViewModelMsg(androidx.lifecycle.MutableLiveData<java.lang.String> ReportViewModelMsg, int fieldId) {
        // LiveData changes arrive with BR._all as the field id, so only that id marks msg dirty.
        if (fieldId == com.melsatix.core.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ReportViewModelLoading, int fieldId) {
        if (fieldId == com.melsatix.core.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportViewModelImage(androidx.lifecycle.MutableLiveData<java.lang.String> ReportViewModelImage, int fieldId) {
        if (fieldId == com.melsatix.core.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the mask under the lock before touching any view. A change marked during
     * this pass then sets a fresh bit for the following pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean reportViewModelLoadingGetValue = null;
        java.lang.String reportViewModelImageGetValue = null;
        boolean reportViewModelImageJavaLangObjectNull = false;
        boolean reportViewModelImageJavaLangObjectNotNull = false;
        com.melsatix.core.viewmodel.ReportViewModel reportViewModel = mReportViewModel;
        java.lang.String reportViewModelMsgGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> reportViewModelLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> reportViewModelMsg = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> reportViewModelImage = null;

        // 0x1f covers all five flags. Each inner mask combines one LiveData bit with the model bit
        // 0x8 and the reset bit 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {



                if ((dirtyFlags & 0x19L) != 0) {

                        reportViewModelMsg = null;
                    if (reportViewModel != null) {
                        // read viewModel.msg
                        reportViewModelMsg = reportViewModel.getMsg();
                    }
                    // Registering the current LiveData, or null, moves the observer whenever the
                    // model or its LiveData object changes. Without this step, updates from a new
                    // model would not reach the views.
                    updateLiveDataRegistration(0, reportViewModelMsg);


                    if (reportViewModelMsg != null) {
                        // read viewModel.msg.getValue()
                        reportViewModelMsgGetValue = reportViewModelMsg.getValue();
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        reportViewModelLoading = null;
                    if (reportViewModel != null) {
                        // read viewModel.loading
                        reportViewModelLoading = reportViewModel.getLoading();
                    }
                    updateLiveDataRegistration(1, reportViewModelLoading);


                    if (reportViewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        reportViewModelLoadingGetValue = reportViewModelLoading.getValue();
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        reportViewModelImage = null;
                    if (reportViewModel != null) {
                        // read viewModel.image
                        reportViewModelImage = reportViewModel.getImage();
                    }
                    updateLiveDataRegistration(2, reportViewModelImage);


                    if (reportViewModelImage != null) {
                        // read viewModel.image.getValue()
                        reportViewModelImageGetValue = reportViewModelImage.getValue();
                    }


                    // The two booleans are always opposite, so exactly one of ivAdd and ivReport
                    // receives true.
                    reportViewModelImageJavaLangObjectNull = (reportViewModelImageGetValue) == (null);
                    reportViewModelImageJavaLangObjectNotNull = (reportViewModelImageGetValue) != (null);
                }
        }
        // Setup that depends on no variable runs only on the 0x10 reset: the click callback, the
        // rounded background with radius 10 in color cf5f5f5, and the text watcher that feeds the
        // inverse listener.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnSubmit.setOnClickListener(mCallback13);
            BindingAdapter.setRoundBg(this.etReason, 10, getColorFromResource(this.etReason, com.melsatix.core.R.color.cf5f5f5), null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etReason, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etReasonandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etReason, reportViewModelMsgGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdapter.show(this.ivAdd, reportViewModelImageJavaLangObjectNull);
            BindingAdapter.show(this.ivReport, reportViewModelImageJavaLangObjectNotNull);
            BindingAdapter.setNetSrc(this.ivReport, reportViewModelImageGetValue, null, null, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The loading value, which may be null, is handed to the included layout.
            // executeBindingsOn then applies that layout's pending bindings within this same pass.
            this.mboundView11.setData(reportViewModelLoadingGetValue);
        }
        executeBindingsOn(mboundView11);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.melsatix.core.viewmodel.ReportViewModel viewModel = mReportViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A tap while no model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.report();
        }
    }
    /* flag mapping
        flag 0 (0x1L): reportViewModel.msg
        flag 1 (0x2L): reportViewModel.loading
        flag 2 (0x4L): reportViewModel.image
        flag 3 (0x8L): reportViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

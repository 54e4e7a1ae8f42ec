/*
 * Keeps the report screen in step with a ReportViewModel. Three LiveData values (msg, loading and
 * image) are observed in local slots 0 to 2, and each change sets one bit in mDirtyFlags. A rebind
 * runs executeBindings, which takes and clears the flags and refreshes only the views whose masks
 * overlap them. Text typed into etReason flows back into msg through an inverse listener, and a
 * click on btnSubmit calls report(). The included loading layout is bound as a child binding that
 * receives the loading value.
 */
package com.melsatix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatix.common.utilities.BindingAdapter;

public class ActivityReportBindingImpl extends ActivityReportBinding implements com.melsatix.common.generated.callback.OnClickListener.Listener {

    /**
     * The single include: inside the view at index 1, common_loading is inflated, and its binding
     * is stored at index 7 of the 11-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no expressions, mapped to array indexes 6, 8, 9 and 10 so that
     * mapBindings can place them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"common_loading"},
            new int[] {7},
            new int[] {com.melsatix.common.R.layout.common_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melsatix.common.R.id.commonToolbar, 6);
        sViewsWithIds.put(com.melsatix.common.R.id.tvReasonDesc, 8);
        sViewsWithIds.put(com.melsatix.common.R.id.glLeft, 9);
        sViewsWithIds.put(com.melsatix.common.R.id.glEnd, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final com.melsatix.common.databinding.CommonLoadingBinding mboundView11;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    // Inverse Binding Event Handlers
    @NonNull
    private androidx.databinding.InverseBindingListener etReasonandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of reportViewModel.msg.getValue()
            //         is reportViewModel.msg.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etReason);
            // localize variables for thread safety
            // reportViewModel != null, then reportViewModel.msg != null
            boolean reportViewModelMsgJavaLangObjectNull = false;
            // reportViewModel
            com.melsatix.common.viewmodel.ReportViewModel reportViewModel = mReportViewModel;
            // reportViewModel.msg
            androidx.lifecycle.MutableLiveData<java.lang.String> reportViewModelMsg = null;

            reportViewModelMsgJavaLangObjectNull = (reportViewModel) != (null);
            if (reportViewModelMsgJavaLangObjectNull) {


                reportViewModelMsg = reportViewModel.getMsg();

                reportViewModelMsgJavaLangObjectNull = (reportViewModelMsg) != (null);
                if (reportViewModelMsgJavaLangObjectNull) {




                    reportViewModelMsg.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-entry array. Entries 0 to 5 hold the tagged views, 6 and 8 to 10
        // hold the id-mapped views, and 7 holds the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, one for each LiveData registered in
        // executeBindings.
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
        // The tags were needed only to locate these views during mapBindings, so they are cleared
        // once the views are held.
        this.btnSubmit.setTag(null);
        this.etReason.setTag(null);
        this.ivAdd.setTag(null);
        this.ivReport.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.melsatix.common.databinding.CommonLoadingBinding) bindings[7];
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // listeners
        mCallback13 = new com.melsatix.common.generated.callback.OnClickListener(this, 1);
        // Sets 0x10 so the first rebind runs every block, including the one-time listener,
        // background and watcher setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 overlaps all four masks in executeBindings (0x19, 0x1a, 0x1c and 0x10), so
                // a full refresh follows. The included binding is invalidated too.
                mDirtyFlags = 0x10L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because that work runs from this
        // binding's executeBindings.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 is the only id accepted. Any other id returns false and stores nothing, and a value
        // that is not a ReportViewModel fails at the cast.
        if (45 == variableId) {
            setReportViewModel((com.melsatix.common.viewmodel.ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReportViewModel(@Nullable com.melsatix.common.viewmodel.ReportViewModel ReportViewModel) {
        this.mReportViewModel = ReportViewModel;
        synchronized(this) {
            // 0x8 is inside the msg, loading and image masks but not the 0x10 one. A new model
            // therefore rereads and re-registers all three LiveData values without reinstalling
            // the click listener, background or text watcher.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the included binding so it observes with the same lifecycle as this
        // binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is msg, 1 is loading, 2
        // is image. Returning true asks the base class to schedule a rebind.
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
        switch (fieldId) {
            // Only fieldId 0 marks msg dirty. Any other id leaves the flags unchanged and returns
            // false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeReportViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ReportViewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeReportViewModelImage(androidx.lifecycle.MutableLiveData<java.lang.String> ReportViewModelImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means that bits set during this pass stay
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> reportViewModelMsg = null;
        java.lang.String reportViewModelMsgGetValue = null;
        com.melsatix.common.viewmodel.ReportViewModel reportViewModel = mReportViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> reportViewModelLoading = null;
        boolean viewVISIBLEViewGONE = false;
        java.lang.Boolean reportViewModelLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> reportViewModelImage = null;
        boolean viewVISIBLEViewGONEReportViewModelImageGetValue = false;
        java.lang.String reportViewModelImageGetValue = null;

        // 0x19 is msg (0x1), model (0x8) or full refresh (0x10). For example, if only image
        // changed, dirtyFlags is 0x4: 0x4 & 0x19 and 0x4 & 0x1a are both 0, so only the 0x1c
        // blocks run.
        if ((dirtyFlags & 0x19L) != 0) {



                if (reportViewModel != null) {
                    // read reportViewModel.msg
                    reportViewModelMsg = reportViewModel.getMsg();
                }
                // Re-registering on each pass keeps slot 0 on the msg LiveData of the current
                // model, so swapping models moves the observation.
                updateLiveDataRegistration(0, reportViewModelMsg);


                if (reportViewModelMsg != null) {
                    // read reportViewModel.msg.getValue()
                    reportViewModelMsgGetValue = reportViewModelMsg.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {



                if (reportViewModel != null) {
                    // read reportViewModel.loading
                    reportViewModelLoading = reportViewModel.getLoading();
                }
                updateLiveDataRegistration(1, reportViewModelLoading);


                if (reportViewModelLoading != null) {
                    // read reportViewModel.loading.getValue()
                    reportViewModelLoadingGetValue = reportViewModelLoading.getValue();
                }
        }
        // With no image the value stays null, which makes ivReport's flag false and ivAdd's true.
        // Any non-null string, an empty one included, flips both.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (reportViewModel != null) {
                    // read reportViewModel.image
                    reportViewModelImage = reportViewModel.getImage();
                }
                updateLiveDataRegistration(2, reportViewModelImage);


                if (reportViewModelImage != null) {
                    // read reportViewModel.image.getValue()
                    reportViewModelImageGetValue = reportViewModelImage.getValue();
                }


                // read (reportViewModel.image.getValue()) != (null)
                viewVISIBLEViewGONEReportViewModelImageGetValue = (reportViewModelImageGetValue) != (null);


                // read !(reportViewModel.image.getValue()) != (null)
                viewVISIBLEViewGONE = !viewVISIBLEViewGONEReportViewModelImageGetValue;
        }
        // Only invalidateAll sets 0x10 in this class, so this setup runs just on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnSubmit.setOnClickListener(mCallback13);
            // rounded background in color cf5f5f5 with radius 10
            BindingAdapter.setRoundBg(this.etReason, 10, getColorFromResource(this.etReason, com.melsatix.common.R.color.cf5f5f5), (Integer)null, (Integer)null);
            // Installs the inverse listener so edits reach msg. The other three text callbacks are
            // left unset.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etReason, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etReasonandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Passes the Boolean exactly as read. It is null when the model or its loading value
            // is null, and the msg text is null in the same way.
            this.mboundView11.setData(reportViewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etReason, reportViewModelMsgGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // the add button shows while no image is set, the preview once one is
            com.melsatix.common.utilities.BindingAdapter.show(this.ivAdd, viewVISIBLEViewGONE);
            com.melsatix.common.utilities.BindingAdapter.show(this.ivReport, viewVISIBLEViewGONEReportViewModelImageGetValue);
            // android:src="@{reportViewModel.image}"
            BindingAdapter.setNetSrc(this.ivReport, reportViewModelImageGetValue, (Integer)null, (Integer)null, false);
        }
        // Runs after setData so the included binding's pending work sees the loading value that
        // was just passed.
        executeBindingsOn(mboundView11);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // reportViewModel
        com.melsatix.common.viewmodel.ReportViewModel reportViewModel = mReportViewModel;
        // reportViewModel != null
        boolean reportViewModelJavaLangObjectNull = false;



        // With no model set, the click does nothing.
        reportViewModelJavaLangObjectNull = (reportViewModel) != (null);
        if (reportViewModelJavaLangObjectNull) {


            reportViewModel.report();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reportViewModel.msg
        flag 1 (0x2L): reportViewModel.loading
        flag 2 (0x4L): reportViewModel.image
        flag 3 (0x8L): reportViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

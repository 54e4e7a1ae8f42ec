/*
 * Exposes the views of R.layout.activity_report as public final fields and holds the
 * ReportViewModel that the layout's expressions read. Callers get an instance from a static
 * inflate or bind method, and each one ends in the data binding library loading or binding that
 * layout id. The concrete subclass implements setReportViewModel and does the actual view updates.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;
import com.melsatix.common.viewmodel.ReportViewModel;

public abstract class ActivityReportBinding extends ViewDataBinding {
    @NonNull
	public final Button btnSubmit;
    @NonNull
	public final View commonToolbar;
    @NonNull
	public final EditText etReason;
    @NonNull
	public final Guideline glEnd;
    @NonNull
	public final Guideline glLeft;
    @NonNull
	public final ImageView ivAdd;
    @NonNull
	public final ImageView ivReport;
    @NonNull
	public final TextView tvReasonDesc;
    /**
     * Read by the subclass on each rebind and null until setReportViewModel runs; every read of it
     * in the subclass is guarded against null.
     */
    @Bindable
	protected ReportViewModel mReportViewModel;


    /**
     * Each view comes from the index array the subclass builds. _localFieldCount sizes the
     * observable slots, and it must match the slot ids the subclass's onFieldChange handles.
     */
    protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull Button btnSubmit, @NonNull View commonToolbar, @NonNull EditText etReason, @NonNull Guideline glEnd, @NonNull Guideline glLeft, @NonNull ImageView ivAdd, @NonNull ImageView ivReport, @NonNull TextView tvReasonDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.commonToolbar = commonToolbar;
        this.etReason = etReason;
        this.glEnd = glEnd;
        this.glLeft = glLeft;
        this.ivAdd = ivAdd;
        this.ivReport = ivReport;
        this.tvReasonDesc = tvReasonDesc;
    }

    public ReportViewModel getReportViewModel() {
        return mReportViewModel;
    }


    /**
     * Uses the default component. root and attachToRoot pass unchanged to the inflater, so with
     * true the new views are added to root.
     */
    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityReportBinding)inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller must attach the returned
     * root view itself.
     */
    @Deprecated
    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityReportBinding)inflateInternal(inflater, R.layout.activity_report, null, false, component);
    }

    @NonNull
    public static ActivityReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only for a view inflated from R.layout.activity_report.
     */
    @Deprecated
    @NonNull
    public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
    }

    /**
     * The subclass stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setReportViewModel(@Nullable ReportViewModel reportViewModel);

}

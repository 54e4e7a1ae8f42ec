/*
 * Declares the typed binding for the activity_report layout. It holds final references to the
 * layout's named views and a report view model variable, and it offers static factories that
 * either inflate activity_report or attach to a view that is already inflated. The subclass
 * ActivityReportBindingImpl looks the views up and passes them in through the constructor. That
 * subclass also implements the setter, so it owns all reactions to the model; this class only
 * stores the model and returns it.
 */
package com.melsatix.core.databinding;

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

import com.melsatix.core.R;
import com.melsatix.core.viewmodel.ReportViewModel;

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

  @Bindable
  protected ReportViewModel mReportViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to allocate for change
   * listeners. The subclass passes its own count along with the views it found.
   */
  protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, View commonToolbar, EditText etReason, Guideline glEnd, Guideline glLeft,
      ImageView ivAdd, ImageView ivReport, TextView tvReasonDesc) {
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

  public abstract void setReportViewModel(@Nullable ReportViewModel reportViewModel);

  @Nullable
  public ReportViewModel getReportViewModel() {
    return mReportViewModel;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component that DataBindingUtil holds may be null. When root is non-null it
    // supplies layout params, and the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
  }

  public static ActivityReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library resolves the activity_report layout to this binding type.
    return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
  }
}

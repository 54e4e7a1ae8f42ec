/*
 * Declares the typed view handles and bindable state for the guide screen layout, leaving each
 * setter abstract so a subclass can store the value and refresh the views. Callers get an instance
 * through inflate or bind, which both resolve R.layout.frgament_guide through ViewDataBinding.
 * They then push state through the six setters, while the getters only hand back the stored
 * fields. The view fields are final and set once in the constructor.
 */
package com.melsatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.melsatix.core.R;
import com.melsatix.core.bean.GuideItem;

public abstract class FrgamentGuideBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final ShapeableImageView iv2;

  @NonNull
  public final ShapeableImageView iv3;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStep4;

  /**
   * The bindable fields are written only by the subclass setters, so each getter below returns
   * null until its setter has run.
   */
  @Bindable
  protected GuideItem mItem2;

  @Bindable
  protected Boolean mOpenStatus;

  @Bindable
  protected GuideItem mItem0;

  @Bindable
  protected Integer mSelect;

  @Bindable
  protected Integer mStep;

  @Bindable
  protected GuideItem mItem1;

  /**
   * The subclass locates the views and passes them in this parameter order, so any reordering here
   * must be matched where the subclass casts its bindings array.
   */
  protected FrgamentGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, ShapeableImageView iv1, ShapeableImageView iv2, ShapeableImageView iv3,
      View line1, View line2, View line3, TextView tvLabel, TextView tvStep1, TextView tvStep2,
      TextView tvStep3, TextView tvStep4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.tvLabel = tvLabel;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep4 = tvStep4;
  }

  /**
   * Null is accepted by every setter; the subclass treats a null item as image resource 0, a null
   * Boolean as false and a null Integer as 0.
   */
  public abstract void setItem2(@Nullable GuideItem item2);

  public abstract void setOpenStatus(@Nullable Boolean openStatus);

  public abstract void setItem0(@Nullable GuideItem item0);

  public abstract void setSelect(@Nullable Integer select);

  public abstract void setStep(@Nullable Integer step);

  public abstract void setItem1(@Nullable GuideItem item1);

  @Nullable
  public Integer getStep() {
    return mStep;
  }

  @Nullable
  public Boolean getOpenStatus() {
    return mOpenStatus;
  }

  @Nullable
  public Integer getSelect() {
    return mSelect;
  }

  @Nullable
  public GuideItem getItem0() {
    return mItem0;
  }

  @Nullable
  public GuideItem getItem1() {
    return mItem1;
  }

  @Nullable
  public GuideItem getItem2() {
    return mItem2;
  }

  @NonNull
  public static FrgamentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only supplies layout
    // parameters and the caller must add the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrgamentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrgamentGuideBinding>inflateInternal(inflater, R.layout.frgament_guide, root, attachToRoot, component);
  }

  @NonNull
  public static FrgamentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached and has no parent-derived
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrgamentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrgamentGuideBinding>inflateInternal(inflater, R.layout.frgament_guide, null, false, component);
  }

  /**
   * Expects a view already inflated from R.layout.frgament_guide, since the returned binding is
   * cast to this type.
   */
  public static FrgamentGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgamentGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrgamentGuideBinding)bind(component, view, R.layout.frgament_guide);
  }
}

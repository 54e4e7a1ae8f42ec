/*
 * Declares the binding for the frgament_guide layout. It holds final references to twelve views
 * and six bindable variables: three GuideItem values, an open status, a selected index and a step.
 * The setters for those variables are abstract, and FrgamentGuideBindingImpl implements them.
 * Callers get an instance from an inflate or bind overload, assign variables through the setters,
 * and read them back through getters that return the protected fields unchanged.
 */
package com.melsatix.common.databinding;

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
import com.melsatix.common.R;
import com.melsatix.common.bean.GuideItem;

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
   * FrgamentGuideBindingImpl's setters write these bindable fields. Each stays null until its
   * setter runs, so every getter below can return null.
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
   * Stores the views exactly as passed, so a subclass must supply them in this parameter order.
   * _localFieldCount goes straight to ViewDataBinding.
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
   * FrgamentGuideBindingImpl stores the value, marks its dirty bit and requests a rebind; null is
   * accepted.
   */
  public abstract void setItem2(@Nullable GuideItem item2);

  @Nullable
  public GuideItem getItem2() {
    return mItem2;
  }

  public abstract void setOpenStatus(@Nullable Boolean openStatus);

  @Nullable
  public Boolean getOpenStatus() {
    return mOpenStatus;
  }

  public abstract void setItem0(@Nullable GuideItem item0);

  @Nullable
  public GuideItem getItem0() {
    return mItem0;
  }

  public abstract void setSelect(@Nullable Integer select);

  @Nullable
  public Integer getSelect() {
    return mSelect;
  }

  public abstract void setStep(@Nullable Integer step);

  @Nullable
  public Integer getStep() {
    return mStep;
  }

  public abstract void setItem1(@Nullable GuideItem item1);

  @Nullable
  public GuideItem getItem1() {
    return mItem1;
  }

  /**
   * Uses the default binding component. When root is non-null and attachToRoot is true, the
   * inflated view is added to root.
   */
  @NonNull
  public static FrgamentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgamentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrgamentGuideBinding>inflateInternal(inflater, R.layout.frgament_guide, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so the returned root view has no parent.
   */
  @NonNull
  public static FrgamentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgamentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrgamentGuideBinding>inflateInternal(inflater, R.layout.frgament_guide, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.frgament_guide instead of inflating a new one; the
   * cast in the two-argument form relies on that layout.
   */
  public static FrgamentGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgamentGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrgamentGuideBinding)bind(component, view, R.layout.frgament_guide);
  }
}

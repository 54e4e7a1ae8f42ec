/*
 * Gives typed access to the views of the activity_together_stroll layout and to its
 * TogetherStrollViewModel variable. The static inflate and bind methods pass this layout id to
 * ViewDataBinding, which returns the subclass that supplies the views. That subclass also
 * implements the abstract setter. Callers never use the protected constructor directly.
 */
package com.melsatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;
import com.melsatix.core.viewmodel.TogetherStrollViewModel;

public abstract class ActivityTogetherStrollBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so any toolbar-specific calls need a cast by the caller.
   */
  @NonNull
  public final View commonToolbar;

  /**
   * The image fields hold views as ImageView only; which image each shows is set outside this
   * class.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final ImageView ivRight3;

  @NonNull
  public final ImageView ivRight4;

  @NonNull
  public final ImageView ivTypeIcon;

  /**
   * The label TextViews are separate from the vContent, vLocation, vMoney and vTime views, which
   * are held as plain View.
   */
  @NonNull
  public final TextView tvContentLabel;

  @NonNull
  public final TextView tvLocationLabel;

  @NonNull
  public final TextView tvMoneyLabel;

  @NonNull
  public final TextView tvPhotoDes;

  @NonNull
  public final TextView tvTimeLabel;

  /**
   * These four plain Views expose only View methods such as visibility and click listeners.
   */
  @NonNull
  public final View vContent;

  @NonNull
  public final View vLocation;

  @NonNull
  public final View vMoney;

  @NonNull
  public final View vTime;

  @Bindable
  protected TogetherStrollViewModel mTogetherStrollViewModel;

  /**
   * Takes every view already resolved by the subclass in parameter order and stores each in its
   * matching final field; _localFieldCount goes to the base class unchanged.
   */
  protected ActivityTogetherStrollBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View commonToolbar, ImageView imageView2, ImageView iv2, ImageView iv3,
      ImageView iv4, ImageView ivPhoto, ImageView ivRight2, ImageView ivRight3, ImageView ivRight4,
      ImageView ivTypeIcon, TextView tvContentLabel, TextView tvLocationLabel, TextView tvMoneyLabel,
      TextView tvPhotoDes, TextView tvTimeLabel, View vContent, View vLocation, View vMoney,
      View vTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.imageView2 = imageView2;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivPhoto = ivPhoto;
    this.ivRight2 = ivRight2;
    this.ivRight3 = ivRight3;
    this.ivRight4 = ivRight4;
    this.ivTypeIcon = ivTypeIcon;
    this.tvContentLabel = tvContentLabel;
    this.tvLocationLabel = tvLocationLabel;
    this.tvMoneyLabel = tvMoneyLabel;
    this.tvPhotoDes = tvPhotoDes;
    this.tvTimeLabel = tvTimeLabel;
    this.vContent = vContent;
    this.vLocation = vLocation;
    this.vMoney = vMoney;
    this.vTime = vTime;
  }

  /**
   * Implementations must accept null and trigger a rebind so the layout's expressions see the new
   * model.
   */
  public abstract void setTogetherStrollViewModel(
      @Nullable TogetherStrollViewModel togetherStrollViewModel);

  @Nullable
  public TogetherStrollViewModel getTogetherStrollViewModel() {
    return mTogetherStrollViewModel;
  }

  @NonNull
  public static ActivityTogetherStrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form fills in DataBindingUtil's default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; inflateInternal inflates the layout under root and attaches it only when
   * attachToRoot is true.
   */
  @Deprecated
  @NonNull
  public static ActivityTogetherStrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTogetherStrollBinding>inflateInternal(inflater, R.layout.activity_together_stroll, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTogetherStrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTogetherStrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned hierarchy stands alone until the caller adds it
    // somewhere.
    return ViewDataBinding.<ActivityTogetherStrollBinding>inflateInternal(inflater, R.layout.activity_together_stroll, null, false, component);
  }

  /**
   * Uses DataBindingUtil's default component when wrapping an existing view.
   */
  public static ActivityTogetherStrollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the view must come from activity_together_stroll, since the layout id
   * decides the binding type that the cast expects.
   */
  @Deprecated
  public static ActivityTogetherStrollBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTogetherStrollBinding)bind(component, view, R.layout.activity_together_stroll);
  }
}

/*
 * Declares typed handles to the views of the activity_together_stroll layout, along with a
 * bindable TogetherStrollViewModel variable and the static factories that inflate or bind the
 * layout. A concrete subclass passes the located views to the protected constructor and implements
 * setTogetherStrollViewModel. Callers get an instance from inflate or bind and then assign the
 * view model. The view fields are final and are never reassigned after construction.
 */
package com.melsatix.common.databinding;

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

import com.melsatix.common.R;
import com.melsatix.common.viewmodel.TogetherStrollViewModel;

public abstract class ActivityTogetherStrollBinding extends ViewDataBinding {
  /**
   * commonToolbar is typed as a plain View, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View commonToolbar;

  /**
   * The ImageView fields from imageView2 through ivTypeIcon are plain references with no bound
   * expressions in this class.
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
   * The label TextViews tvContentLabel to tvTimeLabel follow, each assigned once.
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
   * vContent, vLocation, vMoney and vTime are held as plain View, like the toolbar.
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

  protected ActivityTogetherStrollBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View commonToolbar, ImageView imageView2, ImageView iv2, ImageView iv3,
      ImageView iv4, ImageView ivPhoto, ImageView ivRight2, ImageView ivRight3, ImageView ivRight4,
      ImageView ivTypeIcon, TextView tvContentLabel, TextView tvLocationLabel, TextView tvMoneyLabel,
      TextView tvPhotoDes, TextView tvTimeLabel, View vContent, View vLocation, View vMoney,
      View vTime) {
    // _localFieldCount is forwarded to the base class, which sizes its table of observed fields
    // from it.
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
   * Subclasses store the model here and schedule a rebind of the layout.
   */
  public abstract void setTogetherStrollViewModel(@Nullable TogetherStrollViewModel togetherStrollViewModel);

  @Nullable
  public TogetherStrollViewModel getTogetherStrollViewModel() {
    return mTogetherStrollViewModel;
  }

  @NonNull
  public static ActivityTogetherStrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component kept in DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTogetherStrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and never attached, so the root receives no parent layout params.
    return ViewDataBinding.<ActivityTogetherStrollBinding>inflateInternal(inflater, R.layout.activity_together_stroll, null, false, component);
  }

  @NonNull
  public static ActivityTogetherStrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller supply a parent for layout params and choose whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTogetherStrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTogetherStrollBinding>inflateInternal(inflater, R.layout.activity_together_stroll, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTogetherStrollBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, which should be the root of activity_together_stroll.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTogetherStrollBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id deciding which binding type the base class creates.
    return (ActivityTogetherStrollBinding)bind(component, view, R.layout.activity_together_stroll);
  }
}

/*
 * Gives typed references to the views of the activity_limit_feed layout, among them an EditText,
 * and holds the LimitFeedViewModel that the layout's expressions read. The inflate overloads build
 * the tree from that layout, either under a parent or detached. The bind overloads attach to a
 * tree that is already inflated. The short overloads look up the default binding component and
 * pass it to the deprecated ones. The view model setter is abstract, so storing the model and
 * scheduling a rebind is left to a subclass.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;
import com.melsatix.common.viewmodel.LimitFeedViewModel;

public abstract class ActivityLimitFeedBinding extends ViewDataBinding {
  @NonNull
  public final EditText etWhy;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvWhy;

  /**
   * Protected so that a subclass setter can store into it; it holds null until a model is set.
   */
  @Bindable
  protected LimitFeedViewModel mLimitFeedViewModel;

  /**
   * The five views are passed in field-name order and kept as final references for the binding's
   * lifetime.
   */
  protected ActivityLimitFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etWhy, ImageView ivBack, ImageView ivPhone, TextView tvLabel, TextView tvWhy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etWhy = etWhy;
    this.ivBack = ivBack;
    this.ivPhone = ivPhone;
    this.tvLabel = tvLabel;
    this.tvWhy = tvWhy;
  }

  /**
   * Implementations are expected to store the model in mLimitFeedViewModel, which is the field
   * getLimitFeedViewModel returns.
   */
  public abstract void setLimitFeedViewModel(@Nullable LimitFeedViewModel limitFeedViewModel);

  @Nullable
  public LimitFeedViewModel getLimitFeedViewModel() {
    return mLimitFeedViewModel;
  }

  @NonNull
  public static ActivityLimitFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   *             DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static ActivityLimitFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater uses root for layout parameters and adds the activity_limit_feed tree to it
    // only when attachToRoot is true.
    return ViewDataBinding.<ActivityLimitFeedBinding>inflateInternal(inflater, R.layout.activity_limit_feed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLimitFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int,
   *             ViewGroup, boolean, DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static ActivityLimitFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller gets a detached tree to place.
    return ViewDataBinding.<ActivityLimitFeedBinding>inflateInternal(inflater, R.layout.activity_limit_feed, null, false, component);
  }

  public static ActivityLimitFeedBinding bind(@NonNull View view) {
    // Delegates with the default component to the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link DataBindingUtil#bind(Object, View, int)}
   */
  @Deprecated
  public static ActivityLimitFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from activity_limit_feed and narrows the
    // result to this type.
    return (ActivityLimitFeedBinding)bind(component, view, R.layout.activity_limit_feed);
  }
}

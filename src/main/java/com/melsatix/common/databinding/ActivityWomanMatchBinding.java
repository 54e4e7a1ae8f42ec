/*
 * Binds the woman match layout, exposing a button, four images, three texts and three plain views,
 * plus two bindable view-model variables. RegisterViewModel and WaitVerifyViewModel are
 * independent of each other. Each has its own abstract setter for a subclass to implement and a
 * getter that returns the stored field, and either may be null. Inflate overloads create the
 * layout and bind overloads wrap an existing view. All of them reach the ViewDataBinding helpers
 * with R.layout.activity_woman_match, using the default component unless one is given.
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
import com.melsatix.common.viewmodel.RegisterViewModel;
import com.melsatix.common.viewmodel.WaitVerifyViewModel;

public abstract class ActivityWomanMatchBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvWomanNumber;

  /**
   * Written only through the subclass's setRegisterViewModel, so it is null until then.
   */
  @Bindable
  protected RegisterViewModel mRegisterViewModel;

  /**
   * Kept separate from the register model; setting one never changes the other.
   */
  @Bindable
  protected WaitVerifyViewModel mWaitVerifyViewModel;

  /**
   * v1 to v3 are plain View references, so callers get only the base View API unless they cast.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  /**
   * Several parameters share a type, four ImageView, four TextView and three View, so a swapped
   * argument still compiles; the subclass must pass its mapped views in exactly this order or
   * fields get the wrong views.
   */
  protected ActivityWomanMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSubmit, ImageView ivAlbum, ImageView ivFace, ImageView ivMessage, ImageView ivTop,
      TextView tvDesc, TextView tvLocation, TextView tvWomanNumber, View v1,
      View v2, View v3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.ivAlbum = ivAlbum;
    this.ivFace = ivFace;
    this.ivMessage = ivMessage;
    this.ivTop = ivTop;
    this.tvDesc = tvDesc;
    this.tvLocation = tvLocation;
    this.tvWomanNumber = tvWomanNumber;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }

  /**
   * Abstract so the concrete binding decides whether setting the model also schedules a rebind;
   * this class only reads the field back.
   */
  public abstract void setRegisterViewModel(@Nullable RegisterViewModel RegisterViewModel);

  @Nullable
  public RegisterViewModel getRegisterViewModel() {
    return mRegisterViewModel;
  }

  public abstract void setWaitVerifyViewModel(@Nullable WaitVerifyViewModel WaitVerifyViewModel);

  @Nullable
  public WaitVerifyViewModel getWaitVerifyViewModel() {
    return mWaitVerifyViewModel;
  }

  @NonNull
  public static ActivityWomanMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWomanMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWomanMatchBinding>inflateInternal(inflater, R.layout.activity_woman_match, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWomanMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWomanMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<ActivityWomanMatchBinding>inflateInternal(inflater, R.layout.activity_woman_match, null, false, component);
  }

  public static ActivityWomanMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWomanMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_woman_match; a view inflated from another
    // layout does not yield this type.
    return (ActivityWomanMatchBinding)bind(component, view, R.layout.activity_woman_match);
  }
}

/*
 * Exposes the activity_face_auth layout's views as public final fields and holds the
 * FaceAuthViewModel they display. Instances come from the inflate methods, which inflate that
 * layout, or from bind, which wraps an existing view. Both go through the layout id, so the
 * concrete subclass is returned. The model is supplied afterwards through setFaceAuthViewModel,
 * which the subclass implements.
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
import com.melsatix.common.viewmodel.FaceAuthViewModel;

public abstract class ActivityFaceAuthBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnStart;

  @NonNull
  public final View commonToolbar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLabel;

  /**
   * Model last passed to setFaceAuthViewModel, read by getFaceAuthViewModel; null until one is
   * set.
   */
  @Bindable
  protected FaceAuthViewModel mFaceAuthViewModel;

  protected ActivityFaceAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnStart, View commonToolbar, ImageView ivIcon, TextView tvDesc, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.commonToolbar = commonToolbar;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvLabel = tvLabel;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setFaceAuthViewModel(@Nullable FaceAuthViewModel faceAuthViewModel);

  @Nullable
  public FaceAuthViewModel getFaceAuthViewModel() {
    return mFaceAuthViewModel;
  }

  @NonNull
  public static ActivityFaceAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceAuthBinding>inflateInternal(inflater, R.layout.activity_face_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaceAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceAuthBinding>inflateInternal(inflater, R.layout.activity_face_auth, null, false, component);
  }

  public static ActivityFaceAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated activity_face_auth layout for the cast to
    // hold.
    return (ActivityFaceAuthBinding)bind(component, view, R.layout.activity_face_auth);
  }
}

/*
 * Declares the typed binding for the face-authentication layout. It has five public view fields
 * filled by the subclass constructor, a bindable FaceAuthViewModel reference with an abstract
 * setter and a getter, and static factories. The inflate and bind overloads without a component
 * fetch DataBindingUtil's default component and delegate to the deprecated ones. Those inflate or
 * bind activity_face_auth through ViewDataBinding and cast the result to this type.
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
import com.melsatix.core.viewmodel.FaceAuthViewModel;

public abstract class ActivityFaceAuthBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected FaceAuthViewModel mFaceAuthViewModel;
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

  protected ActivityFaceAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnStart, View commonToolbar, ImageView ivIcon, TextView tvDesc, TextView tvLabel) {
    // _localFieldCount comes from the subclass and sizes the parent's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.commonToolbar = commonToolbar;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvLabel = tvLabel;
  }

  /**
   * Abstract: storing the model and scheduling view updates are left to the subclass.
   */
  public abstract void setFaceAuthViewModel(@Nullable FaceAuthViewModel vm);

  @Nullable
  public FaceAuthViewModel getFaceAuthViewModel() {
    // Null until a model is set, and the nullable setter allows it to be set back to null.
    return mFaceAuthViewModel;
  }

  @NonNull
  public static ActivityFaceAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityFaceAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the layout's binding class extends this type.
    return ((ActivityFaceAuthBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_face_auth, root, attachToRoot, component));
  }

  @NonNull
  public static ActivityFaceAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityFaceAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, so the caller must attach the root view.
    return ((ActivityFaceAuthBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_face_auth, null, false, component));
  }

  public static ActivityFaceAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityFaceAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_face_auth; any other layout fails the cast.
    return (ActivityFaceAuthBinding)bind(component, view, R.layout.activity_face_auth);
  }
}

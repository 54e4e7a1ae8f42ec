/*
 * Declares the image picker screen's binding type. It holds the toolbar and RecyclerView views and
 * the bindable ImagePickerViewModel, and offers static factories that inflate the
 * activity_image_picker layout or bind an existing view to it. A concrete subclass passes the
 * views through the constructor and implements setImagePickerViewModel. Each overload without a
 * component delegates to a deprecated one using DataBindingUtil.getDefaultComponent().
 */
package com.melsatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatix.core.R;
import com.melsatix.core.viewmodel.ImagePickerViewModel;

public abstract class ActivityImagePickerBinding extends ViewDataBinding {
  @NonNull
  public final View commonToolbar;

  @NonNull
  public final RecyclerView rvImage;

  /**
   * Holds the model most recently given to setImagePickerViewModel; the getter returns it as is,
   * and it may be null.
   */
  @Bindable
  protected ImagePickerViewModel mImagePickerViewModel;

  /**
   * _localFieldCount is the number of LiveData observer slots that the subclass will use.
   */
  protected ActivityImagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View commonToolbar, RecyclerView rvImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.rvImage = rvImage;
  }

  public abstract void setImagePickerViewModel(@Nullable ImagePickerViewModel imagePickerViewModel);

  @Nullable
  public ImagePickerViewModel getImagePickerViewModel() {
    return mImagePickerViewModel;
  }

  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImagePickerBinding>inflateInternal(inflater, R.layout.activity_image_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is left detached for the caller to
    // place.
    return ViewDataBinding.<ActivityImagePickerBinding>inflateInternal(inflater, R.layout.activity_image_picker, null, false, component);
  }

  public static ActivityImagePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImagePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view under the activity_image_picker layout id and casts it to
    // this type.
    return (ActivityImagePickerBinding)bind(component, view, R.layout.activity_image_picker);
  }
}

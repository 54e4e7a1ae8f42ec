/*
 * Gives typed access to the views of the activity_image_picker layout and holds the
 * ImagePickerViewModel that the layout's expressions read. The static inflate overloads build the
 * view tree from that layout, either under a parent or detached. The bind overloads attach to a
 * tree that is already inflated. The overloads without a component look up the default binding
 * component and pass it to the deprecated ones. Callers first obtain an instance and then hand it
 * a view model through the abstract setter, which the implementing subclass uses to store the
 * model and schedule a rebind.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatix.common.R;
import com.melsatix.common.viewmodel.ImagePickerViewModel;

public abstract class ActivityImagePickerBinding extends ViewDataBinding {
  @NonNull
  public final View commonToolbar;

  @NonNull
  public final RecyclerView rvImage;

  /**
   * The subclass writes this in its setter and reads it again on each rebind; it stays null until
   * a model is set.
   */
  @Bindable
  protected ImagePickerViewModel mImagePickerViewModel;

  /**
   * The subclass picks these views out of the array of views found in the inflated layout, and
   * _localFieldCount tells the base class how many observable fields it may track.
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
    // Fills in the default binding component so the overload below can pass it on as a plain
    // Object.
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
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater uses root for layout parameters and adds the new tree to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityImagePickerBinding>inflateInternal(inflater, R.layout.activity_image_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the returned root view is detached, and the caller must
    // place it, for example as an activity's content.
    return ViewDataBinding.<ActivityImagePickerBinding>inflateInternal(inflater, R.layout.activity_image_picker, null, false, component);
  }

  public static ActivityImagePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link DataBindingUtil#bind(Object, View, int)}
   */
  @Deprecated
  public static ActivityImagePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view by this layout's resource id and narrows the
    // result to this type.
    return (ActivityImagePickerBinding)bind(component, view, R.layout.activity_image_picker);
  }
}

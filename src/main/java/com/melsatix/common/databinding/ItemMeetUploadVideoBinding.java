package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;

/**
 * Binding for R.layout.item_meet_upload_video, the upload cell in front of the meet videos.
 */
public abstract class ItemMeetUploadVideoBinding extends ViewDataBinding {
  /**
   * The layout root; the implementation casts slot 0 to FrameLayout, so the root must stay a
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout flUpload;

  /**
   * The view with id iv, taken from slot 1 of the mapped views.
   */
  @NonNull
  public final ImageView iv;

  /**
   * Views arrive in this order: the root first, then the view with id iv. Changing the parameter
   * order means changing the casts in the implementation too.
   */
  protected ItemMeetUploadVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flUpload, ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flUpload = flUpload;
    this.iv = iv;
  }

  /**
   * Uses the process-wide default component; root only supplies layout params unless attachToRoot
   * is true.
   */
  @NonNull
  public static ItemMeetUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_meet_upload_video, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemMeetUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMeetUploadVideoBinding>inflateInternal(inflater, R.layout.item_meet_upload_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against a
   * container.
   */
  @NonNull
  public static ItemMeetUploadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_meet_upload_video, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMeetUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMeetUploadVideoBinding>inflateInternal(inflater, R.layout.item_meet_upload_video, null, false, component);
  }

  /**
   * Binds an item_meet_upload_video view that is already inflated, such as a recycled item view,
   * with the default component.
   */
  public static ItemMeetUploadVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemMeetUploadVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.item_meet_upload_video selects which binding class is built for this view.
    return (ItemMeetUploadVideoBinding)bind(component, view, R.layout.item_meet_upload_video);
  }
}

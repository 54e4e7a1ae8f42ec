/*
 * Gives typed access to four views of activity_need_upload_album: two TextViews, a LinearLayout
 * and an ImageView. It declares no bindable variables, so all the binding holds is view
 * references. Static inflate methods build the layout and return its binding, bind wraps an
 * existing tree, and the component-free overloads pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;

public abstract class ActivityNeedUploadAlbumBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPopSubmit;

  @NonNull
  public final LinearLayout cdBg;

  @NonNull
  public final ImageView ivPopClose;

  @NonNull
  public final TextView tvPopText;

  /**
   * Arguments arrive in the field order shown, and each must be the matching view of the inflated
   * tree; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityNeedUploadAlbumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnPopSubmit, LinearLayout cdBg, ImageView ivPopClose,
      TextView tvPopText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPopSubmit = btnPopSubmit;
    this.cdBg = cdBg;
    this.ivPopClose = ivPopClose;
    this.tvPopText = tvPopText;
  }

  @NonNull
  public static ActivityNeedUploadAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNeedUploadAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false only uses root for layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_need_upload_album, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNeedUploadAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNeedUploadAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root stays detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_need_upload_album, null, false, component);
  }

  public static ActivityNeedUploadAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNeedUploadAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be from activity_need_upload_album for the cast to hold.
    return (ActivityNeedUploadAlbumBinding)bind(component, view, R.layout.activity_need_upload_album);
  }
}

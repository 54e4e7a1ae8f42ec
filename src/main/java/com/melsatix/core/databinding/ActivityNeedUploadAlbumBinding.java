/*
 * Declares the binding for the activity_need_upload_album layout: four non-null view fields, plus
 * static factories that either inflate the layout or bind an existing view tree. Each overload
 * without a component forwards to its deprecated twin with DataBindingUtil's default component,
 * and the twin does the work through ViewDataBinding.
 */
package com.melsatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;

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
   * Only stores the views as given; no lookup happens here.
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
  public static ActivityNeedUploadAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNeedUploadAlbumBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ActivityNeedUploadAlbumBinding>inflateInternal(inflater, R.layout.activity_need_upload_album, null, false, component);
  }

  @NonNull
  public static ActivityNeedUploadAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNeedUploadAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // When attachToParent is true the inflated root is added to parent; otherwise parent only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityNeedUploadAlbumBinding>inflateInternal(inflater, R.layout.activity_need_upload_album, parent, attachToParent, component);
  }

  public static ActivityNeedUploadAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNeedUploadAlbumBinding bind(@NonNull View view, Object component) {
    // Finds the binding by layout id; the cast assumes view was inflated from
    // activity_need_upload_album.
    return (ActivityNeedUploadAlbumBinding)bind(component, view, R.layout.activity_need_upload_album);
  }
}

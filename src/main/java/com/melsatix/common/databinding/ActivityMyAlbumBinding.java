/*
 * Gives typed access to the RecyclerView and TextView of the activity_my_album layout; this
 * binding carries no bindable variables. Inflate methods build the tree from that layout, and bind
 * adopts one already inflated. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent().
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatix.common.R;

public abstract class ActivityMyAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final TextView tvDes;

  /**
   * Both views come from the inflated tree and are kept in public final fields for direct access.
   */
  protected ActivityMyAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAlbum, TextView tvDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAlbum = rvAlbum;
    this.tvDes = tvDes;
  }

  @NonNull
  public static ActivityMyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; otherwise root only lends layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_album, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_album, null, false, component);
  }

  public static ActivityMyAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_my_album.
    return (ActivityMyAlbumBinding)bind(component, view, R.layout.activity_my_album);
  }
}

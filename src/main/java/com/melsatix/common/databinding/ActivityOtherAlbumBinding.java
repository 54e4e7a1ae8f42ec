/*
 * Gives typed access to the single RecyclerView of the activity_other_album layout. The binding is
 * created either by inflating the layout or by binding an existing view. All six static methods
 * resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_other_album, and the short forms supply DataBindingUtil.getDefaultComponent()
 * as the component.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatix.common.R;

public abstract class ActivityOtherAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAlbum;

  /**
   * The RecyclerView is found by the concrete subclass and passed in; because the field is final,
   * it stays fixed for the life of the binding.
   */
  protected ActivityOtherAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAlbum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAlbum = rvAlbum;
  }

  @NonNull
  public static ActivityOtherAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtherAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOtherAlbumBinding>inflateInternal(inflater, R.layout.activity_other_album, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtherAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtherAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is returned detached, and the caller is responsible for
    // attaching it.
    return ViewDataBinding.<ActivityOtherAlbumBinding>inflateInternal(inflater, R.layout.activity_other_album, null, false, component);
  }

  public static ActivityOtherAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtherAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast from ViewDataBinding, so the view must come from activity_other_album.
    return (ActivityOtherAlbumBinding)bind(component, view, R.layout.activity_other_album);
  }
}

package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;
import com.melsatix.common.bean.MeetVideoListItem;

/**
 * Binding for R.layout.item_meet_video, one video cell of the meet strip.
 */
public abstract class ItemMeetVideoBinding extends ViewDataBinding {
  /**
   * View with id cdVg, passed first by the implementation.
   */
  @NonNull
  public final FrameLayout cdVg;

  /**
   * View with id iv, passed second by the implementation.
   */
  @NonNull
  public final ImageView iv;

  /**
   * Returned by getVideoItem; it stays null until assigned.
   */
  @Bindable
  protected MeetVideoListItem mVideoItem;

  /**
   * cdVg and iv must arrive in this order; swapping them swaps the casts the implementation has to
   * make.
   */
  protected ItemMeetVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cdVg, ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdVg = cdVg;
    this.iv = iv;
  }

  /**
   * Accepts null, which clears the item shown by the cell.
   */
  public abstract void setVideoItem(@Nullable MeetVideoListItem videoItem);

  /**
   * Returns null until an item has been set.
   */
  @Nullable
  public MeetVideoListItem getVideoItem() {
    return mVideoItem;
  }

  /**
   * Uses the process-wide default component; root only supplies layout params unless attachToRoot
   * is true.
   */
  @NonNull
  public static ItemMeetVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_meet_video, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemMeetVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMeetVideoBinding>inflateInternal(inflater, R.layout.item_meet_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against a
   * container.
   */
  @NonNull
  public static ItemMeetVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_meet_video, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMeetVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMeetVideoBinding>inflateInternal(inflater, R.layout.item_meet_video, null, false, component);
  }

  /**
   * Binds an item_meet_video view that is already inflated, such as a recycled cell, with the
   * default component.
   */
  public static ItemMeetVideoBinding bind(@NonNull View view) {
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
  public static ItemMeetVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.item_meet_video selects which binding class is built for this view.
    return (ItemMeetVideoBinding)bind(component, view, R.layout.item_meet_video);
  }
}

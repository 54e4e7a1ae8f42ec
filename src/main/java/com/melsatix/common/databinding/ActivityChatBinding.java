/*
 * Abstract data binding class for the activity_chat layout. It holds a final reference to each
 * view with an id and three bindable variables: the view model, a VIP flag and common info. The
 * static inflate and bind methods create the concrete binding through ViewDataBinding, always
 * passing R.layout.activity_chat. That concrete class fills the view fields through the
 * constructor and implements the abstract setters. The getters only read the stored fields.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.melsatix.common.R;
import com.melsatix.common.data.CommonInfo;
import com.melsatix.common.ui.message.chat.widget.RecordButton;
import com.melsatix.common.viewmodel.ChattingViewModel;

/**
 * Binding for R.layout.activity_chat. It exposes the views that have ids and three variables:
 * chattingViewModel, vip and commInfo.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
  /**
   * Each view reference is final and is assigned once in the constructor, so it stays the same for
   * the life of the binding.
   */
  @NonNull
  public final RecordButton btnAudio;

  @NonNull
  public final View commonToolbar;

  @NonNull
  public final TextInputEditText etSend;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivActionAudio;

  @NonNull
  public final ImageView ivActionGift;

  @NonNull
  public final ImageView ivActionMenu;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llMenuActionAlbum;

  @NonNull
  public final LinearLayout llMenuActionCamera;

  @NonNull
  public final LinearLayout llMenuActionRed;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvOpenMask;

  /**
   * Change this only through its setter. The setter raises the dirty bit and schedules a rebind;
   * writing the field directly skips both.
   */
  @Bindable
  protected ChattingViewModel mChattingViewModel;

  /**
   * This is boxed, and null is read as false when bound.
   */
  @Bindable
  protected Boolean mVip;

  /**
   * When this is null, the mask visibility reads openMaskAutoValue as false.
   */
  @Bindable
  protected CommonInfo mCommInfo;

  /**
   * The subclass calls this after it has mapped the inflated layout's views into an array.
   * _localFieldCount goes to ViewDataBinding, which sizes its observable-field tracking from it.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecordButton btnAudio, View commonToolbar, TextInputEditText etSend, FrameLayout flContent,
      ImageView ivActionAudio, ImageView ivActionGift, ImageView ivActionMenu,
      LinearLayout llBottom, LinearLayout llMenu, LinearLayout llMenuActionAlbum,
      LinearLayout llMenuActionCamera, LinearLayout llMenuActionRed, ProgressBar pbLoading,
      RecyclerView rvChatList, TextView tvDes, TextView tvOpenMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAudio = btnAudio;
    this.commonToolbar = commonToolbar;
    this.etSend = etSend;
    this.flContent = flContent;
    this.ivActionAudio = ivActionAudio;
    this.ivActionGift = ivActionGift;
    this.ivActionMenu = ivActionMenu;
    this.llBottom = llBottom;
    this.llMenu = llMenu;
    this.llMenuActionAlbum = llMenuActionAlbum;
    this.llMenuActionCamera = llMenuActionCamera;
    this.llMenuActionRed = llMenuActionRed;
    this.pbLoading = pbLoading;
    this.rvChatList = rvChatList;
    this.tvDes = tvDes;
    this.tvOpenMask = tvOpenMask;
  }

  /**
   * The concrete class records the change, notifies listeners and requests a rebind.
   */
  public abstract void setChattingViewModel(@Nullable ChattingViewModel chattingViewModel);

  @Nullable
  public ChattingViewModel getChattingViewModel() {
    // This returns the stored field as it is, and it stays null until setChattingViewModel has
    // been called. Reading it does not trigger a rebind.
    return mChattingViewModel;
  }

  /**
   * As with the view model setter, an implementation is expected to store the value in mVip and
   * schedule a rebind.
   */
  public abstract void setVip(@Nullable Boolean vip);

  @Nullable
  public Boolean getVip() {
    return mVip;
  }

  public abstract void setCommInfo(@Nullable CommonInfo commInfo);

  @Nullable
  public CommonInfo getCommInfo() {
    return mCommInfo;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default component from DataBindingUtil, which stays null unless one
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the parent only supplies layout params and the
    // view is not added to it.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is null, so the inflated view has no parent. The caller must add it to the
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    // This binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an activity_chat layout.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}

/*
 * Holds typed references to the ten views of the item_chat_list layout, including a
 * SwipeMenuLayout and its delete text, together with the ChatUserInfo they display. It also offers
 * static factories for the holder. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.item_chat_list, using DataBindingUtil's default component
 * when none is passed. The view fields are final and set once in the constructor, while
 * mChatUserInfo changes only through the abstract setChatUserInfo, leaving the redraw to a
 * subclass.
 */
package com.melsatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;
import com.melsatix.core.data.db.ChatUserInfo;
import com.melsatix.core.ui.view.SwipeMenuLayout;

public abstract class ItemChatListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivRealUser;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final SwipeMenuLayout swipe;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLastMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvTime;

  /**
   * Last value passed to setChatUserInfo; null until set and returned unchanged by
   * getChatUserInfo.
   */
  @Bindable
  protected ChatUserInfo mChatUserInfo;

  /**
   * A subclass must pass the views in this parameter order; several share the type ImageView or
   * TextView, so a swap would still compile.
   */
  protected ItemChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ImageView ivHeader, ImageView ivRealUser, ImageView ivVip,
      SwipeMenuLayout swipe, TextView tvDelete, TextView tvLastMsg, TextView tvName, TextView tvNew,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivHeader = ivHeader;
    this.ivRealUser = ivRealUser;
    this.ivVip = ivVip;
    this.swipe = swipe;
    this.tvDelete = tvDelete;
    this.tvLastMsg = tvLastMsg;
    this.tvName = tvName;
    this.tvNew = tvNew;
    this.tvTime = tvTime;
  }

  /**
   * Implementations store the value in mChatUserInfo and schedule a rebind of the row.
   */
  public abstract void setChatUserInfo(@Nullable ChatUserInfo chatUserInfo);

  @Nullable
  public ChatUserInfo getChatUserInfo() {
    return mChatUserInfo;
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root may be null only when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatListBinding>inflateInternal(inflater, R.layout.item_chat_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached; the caller places the returned root view itself.
    return ViewDataBinding.<ItemChatListBinding>inflateInternal(inflater, R.layout.item_chat_list, null, false, component);
  }

  public static ItemChatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_chat_list for the cast to hold.
    return (ItemChatListBinding)bind(component, view, R.layout.item_chat_list);
  }
}

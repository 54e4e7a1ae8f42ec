/*
 * Abstract view-holder for the item_chat_list layout, a row whose root is a SwipeMenuLayout. It
 * keeps typed references to the content layout, the header, real-user and VIP icons, and the
 * delete, last-message, name, new-count and time texts. The bound ChatUserInfo is held in
 * mChatUserInfo: the subclass's setChatUserInfo writes it and getChatUserInfo reads it back. The
 * static factories end in ViewDataBinding.inflateInternal or bind with R.layout.item_chat_list,
 * and they pass DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.melsatix.common.databinding;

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

import com.melsatix.common.R;
import com.melsatix.common.data.db.ChatUserInfo;
import com.melsatix.common.ui.view.SwipeMenuLayout;

public abstract class ItemChatListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivRealUser;

  @NonNull
  public final ImageView ivVip;

  /**
   * The SwipeMenuLayout is the layout's root, index 0 in the subclass's view mapping.
   */
  @NonNull
  public final SwipeMenuLayout swipe;

  /**
   * tvDelete and clContent are found by id, not through a binding expression, so no value in
   * ChatUserInfo drives them.
   */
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

  @Bindable
  protected ChatUserInfo mChatUserInfo;

  /**
   * The argument order must match the casts in ItemChatListBindingImpl. Swapping two views of the
   * same type would still compile but would bind data to the wrong widget.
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

  public abstract void setChatUserInfo(@Nullable ChatUserInfo chatUserInfo);

  @Nullable
  public ChatUserInfo getChatUserInfo() {
    return mChatUserInfo;
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
    // Without a parent the row is inflated detached, and attaching it is left to the caller, for
    // example a list adapter.
    return ViewDataBinding.<ItemChatListBinding>inflateInternal(inflater, R.layout.item_chat_list, null, false, component);
  }

  public static ItemChatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatListBinding)bind(component, view, R.layout.item_chat_list);
  }
}

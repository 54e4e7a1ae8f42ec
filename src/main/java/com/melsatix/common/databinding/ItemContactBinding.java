/*
 * Abstract view-holder for the item_contact layout. It keeps final references to the content
 * LinearLayout, the chat, header, real-user and VIP icons, the SwipeMenuLayout, and the delete and
 * name texts, plus the bound ContactItem. The factories inflate item_contact or attach to an
 * existing view through ViewDataBinding.inflateInternal and bind, using
 * DataBindingUtil.getDefaultComponent() when no component is passed. setContact is abstract, so
 * storing the item and refreshing the views is up to a subclass.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;
import com.melsatix.common.bean.ContactItem;
import com.melsatix.common.ui.view.SwipeMenuLayout;

public abstract class ItemContactBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final ImageView ivChat;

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
  public final TextView tvName;

  @Bindable
  protected ContactItem mContact;

  /**
   * The view order here must match the subclass's casts. In this layout clContent is a
   * LinearLayout, unlike the ConstraintLayout in ItemChatListBinding.
   */
  protected ItemContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clContent, ImageView ivChat, ImageView ivHeader, ImageView ivRealUser,
      ImageView ivVip, SwipeMenuLayout swipe, TextView tvDelete, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivChat = ivChat;
    this.ivHeader = ivHeader;
    this.ivRealUser = ivRealUser;
    this.ivVip = ivVip;
    this.swipe = swipe;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
  }

  public abstract void setContact(@Nullable ContactItem contact);

  @Nullable
  public ContactItem getContact() {
    return mContact;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContactBinding>inflateInternal(inflater, R.layout.item_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller decides where the row is
    // added.
    return ViewDataBinding.<ItemContactBinding>inflateInternal(inflater, R.layout.item_contact, null, false, component);
  }

  public static ItemContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view that is already inflated, using the item_contact layout id.
    return (ItemContactBinding)bind(component, view, R.layout.item_contact);
  }
}

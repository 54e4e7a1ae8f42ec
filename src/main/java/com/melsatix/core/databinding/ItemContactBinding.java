/*
 * Holds typed references to the eight views of the item_contact layout, among them a
 * SwipeMenuLayout with a delete text and a chat icon, along with the ContactItem bound to them.
 * Static inflate and bind overloads all reach ViewDataBinding's inflateInternal or bind with
 * R.layout.item_contact. They supply DataBindingUtil's default component when the caller does not.
 * The views are final fields set once in the constructor, while mContact changes only through the
 * abstract setContact, whose implementation handles the redraw.
 */
package com.melsatix.core.databinding;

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

import com.melsatix.core.R;
import com.melsatix.core.bean.ContactItem;
import com.melsatix.core.ui.view.SwipeMenuLayout;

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

  /**
   * Last value given to setContact; null until set and returned unchanged by getContact.
   */
  @Bindable
  protected ContactItem mContact;

  /**
   * A subclass must pass the views in this order; several parameters share a type, so a mix-up
   * would compile without error.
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

  /**
   * Implementations store the value in mContact and schedule a rebind of the views.
   */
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
    // root may be null only when attachToRoot is false; the binding is returned either way.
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
    // Builds the view with no parent and attaches nothing, leaving placement to the caller.
    return ViewDataBinding.<ItemContactBinding>inflateInternal(inflater, R.layout.item_contact, null, false, component);
  }

  public static ItemContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_contact for the cast to hold.
    return (ItemContactBinding)bind(component, view, R.layout.item_contact);
  }
}

/*
 * Holds typed references to the five views of the item_browser_user layout and to the BrowserWoman
 * they display, and gives static ways to build that holder. Each inflate or bind overload ends in
 * one that passes R.layout.item_browser_user to ViewDataBinding's inflateInternal or bind. When
 * the caller gives no component, DataBindingUtil's default component is filled in. The view fields
 * are final and set once in the constructor, while mBrowser changes only through the abstract
 * setBrowser, so a subclass decides how a new value reaches the views.
 */
package com.melsatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;
import com.melsatix.core.bean.BrowserWoman;

public abstract class ItemBrowserUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvInv;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvUserName;

  /**
   * Last value handed to setBrowser; null until one is set, and getBrowser returns it as is.
   */
  @Bindable
  protected BrowserWoman mBrowser;

  protected ItemBrowserUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUserIcon, TextView tvAge, TextView tvInv, TextView tvNext, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserIcon = ivUserIcon;
    this.tvAge = tvAge;
    this.tvInv = tvInv;
    this.tvNext = tvNext;
    this.tvUserName = tvUserName;
  }

  /**
   * An implementation must store the value in mBrowser and schedule a rebind; this class only
   * reads the field.
   */
  public abstract void setBrowser(@Nullable BrowserWoman browser);

  @Nullable
  public BrowserWoman getBrowser() {
    return mBrowser;
  }

  @NonNull
  public static ItemBrowserUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrowserUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and adds it to root only when attachToRoot is true; root may be null
    // only with attachToRoot false.
    return ViewDataBinding.<ItemBrowserUserBinding>inflateInternal(inflater, R.layout.item_browser_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBrowserUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrowserUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and no attaching, so the caller must add
    // the returned root view itself.
    return ViewDataBinding.<ItemBrowserUserBinding>inflateInternal(inflater, R.layout.item_browser_user, null, false, component);
  }

  public static ItemBrowserUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBrowserUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_browser_user; the cast relies on bind returning a binding for
    // that layout.
    return (ItemBrowserUserBinding)bind(component, view, R.layout.item_browser_user);
  }
}

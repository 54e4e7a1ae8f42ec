/*
 * Abstract view-holder for the item_browser_user layout. It keeps typed references to the icon and
 * four text views, and holds the bound BrowserWoman in mBrowser. Its static factories either
 * inflate the layout or attach to an existing view, and each of them ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_browser_user. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). setBrowser is
 * abstract, so ItemBrowserUserBindingImpl stores the value and refreshes the views.
 */
package com.melsatix.common.databinding;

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

import com.melsatix.common.R;
import com.melsatix.common.bean.BrowserWoman;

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

  @Bindable
  protected BrowserWoman mBrowser;

  /**
   * The views arrive already cast from the mapped views array. The fields are final, so each
   * binding stays tied to one inflated view tree.
   */
  protected ItemBrowserUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUserIcon, TextView tvAge, TextView tvInv, TextView tvNext, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserIcon = ivUserIcon;
    this.tvAge = tvAge;
    this.tvInv = tvInv;
    this.tvNext = tvNext;
    this.tvUserName = tvUserName;
  }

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
    // With a null parent and attachToRoot false, the root view gets no layout params from a
    // parent, and the caller decides where it is added.
    return ViewDataBinding.<ItemBrowserUserBinding>inflateInternal(inflater, R.layout.item_browser_user, null, false, component);
  }

  public static ItemBrowserUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBrowserUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBrowserUserBinding)bind(component, view, R.layout.item_browser_user);
  }
}

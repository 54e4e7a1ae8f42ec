/*
 * Declares the typed binding for the activity_set_wechat layout. It holds final references to a
 * toolbar, the etWechat input and the tvLabel text, plus a setWechat variable of type
 * SetWechatViewModel. Static factories either inflate the layout or attach to an existing view. A
 * subclass fills the views through the constructor and implements the setter.
 */
package com.melsatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;
import com.melsatix.core.viewmodel.SetWechatViewModel;

public abstract class ActivitySetWechatBinding extends ViewDataBinding {
  @NonNull
  public final View commonToolbar;

  @NonNull
  public final EditText etWechat;

  @NonNull
  public final TextView tvLabel;

  /**
   * Null until setSetWechat is called; the getter returns the last value stored here.
   */
  @Bindable
  protected SetWechatViewModel mSetWechat;

  protected ActivitySetWechatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View commonToolbar, EditText etWechat, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.etWechat = etWechat;
    this.tvLabel = tvLabel;
  }

  public abstract void setSetWechat(@Nullable SetWechatViewModel setWechat);

  @Nullable
  public SetWechatViewModel getSetWechat() {
    return mSetWechat;
  }

  @NonNull
  public static ActivitySetWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null. The view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetWechatBinding>inflateInternal(inflater, R.layout.activity_set_wechat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetWechatBinding>inflateInternal(inflater, R.layout.activity_set_wechat, null, false, component);
  }

  public static ActivitySetWechatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetWechatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps activity_set_wechat to this binding type.
    return (ActivitySetWechatBinding)bind(component, view, R.layout.activity_set_wechat);
  }
}

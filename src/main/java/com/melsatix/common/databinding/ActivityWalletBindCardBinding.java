/*
 * Gives typed access to the views of the activity_wallet_bind_card layout: a plain View, three
 * EditText fields and five TextViews. The layout declares no bindable variables, so the only state
 * is the set of view references assigned once in the constructor. Every static inflate and bind
 * entry point resolves to inflateInternal or bind with the activity_wallet_bind_card id. The
 * overloads without a component pass DataBindingUtil's default.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;

public abstract class ActivityWalletBindCardBinding extends ViewDataBinding {
  @NonNull
  public final View commonToolbar;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvAccountDes;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDesId;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  /**
   * Receives the views already located by the subclass, in alphabetical parameter order rather
   * than layout order, and stores each one in its final field.
   */
  protected ActivityWalletBindCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View commonToolbar, EditText etAccount, EditText etId,
      EditText etName, TextView tvAccountDes, TextView tvDes, TextView tvDesId, TextView tvSubmit,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.etAccount = etAccount;
    this.etId = etId;
    this.etName = etName;
    this.tvAccountDes = tvAccountDes;
    this.tvDes = tvDes;
    this.tvDesId = tvDesId;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
  }

  /**
   * Inflates against root using the default component. attachToRoot controls whether the new view
   * is added to root.
   */
  @NonNull
  public static ActivityWalletBindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller supply the binding component; the non-deprecated
   * overloads delegate here with the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityWalletBindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletBindCardBinding>inflateInternal(inflater, R.layout.activity_wallet_bind_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned view is detached and lacks parent layout params.
   */
  @NonNull
  public static ActivityWalletBindCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletBindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletBindCardBinding>inflateInternal(inflater, R.layout.activity_wallet_bind_card, null, false, component);
  }

  /**
   * Binds a view that is already inflated and is expected to be the root of
   * activity_wallet_bind_card.
   */
  public static ActivityWalletBindCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletBindCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWalletBindCardBinding)bind(component, view, R.layout.activity_wallet_bind_card);
  }
}

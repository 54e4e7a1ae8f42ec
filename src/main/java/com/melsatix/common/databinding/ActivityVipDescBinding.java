/*
 * Gives typed access to the views of the activity_vip_desc layout and holds one VipDescViewModel
 * variable for it. Each static inflate and bind entry point ends in ViewDataBinding's
 * inflateInternal or bind with the activity_vip_desc id. The library then picks the concrete
 * binding from that id, so callers never construct a subclass directly. The view fields are fixed
 * once the constructor runs. The view model is the only state that changes, and it is set through
 * the abstract setter.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatix.common.R;
import com.melsatix.common.viewmodel.VipDescViewModel;

public abstract class ActivityVipDescBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdateVip;

  @NonNull
  public final View commonToolbar;

  @NonNull
  public final ComposeView cvVip;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView vipLabel;

  @Bindable
  protected VipDescViewModel mVipDescViewModel;

  /**
   * Stores views that the subclass has already located. _localFieldCount goes to the base class,
   * which uses it to size its tracking of observed fields.
   */
  protected ActivityVipDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpdateVip, View commonToolbar, ComposeView cvVip, RecyclerView rvItem,
      TextView vipLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdateVip = btnUpdateVip;
    this.commonToolbar = commonToolbar;
    this.cvVip = cvVip;
    this.rvItem = rvItem;
    this.vipLabel = vipLabel;
  }

  /**
   * Abstract so that the concrete binding decides whether a new model schedules a rebind.
   */
  public abstract void setVipDescViewModel(@Nullable VipDescViewModel vipDescViewModel);

  @Nullable
  public VipDescViewModel getVipDescViewModel() {
    return mVipDescViewModel;
  }

  /**
   * Passes the default binding component. With attachToRoot true, the inflated view is added to
   * root as well as being laid out against it.
   */
  @NonNull
  public static ActivityVipDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVipDescBinding>inflateInternal(inflater, R.layout.activity_vip_desc, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static ActivityVipDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVipDescBinding>inflateInternal(inflater, R.layout.activity_vip_desc, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component; the view is expected to be
   * the root of activity_vip_desc.
   */
  public static ActivityVipDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipDescBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVipDescBinding)bind(component, view, R.layout.activity_vip_desc);
  }
}

/*
 * Gives typed access to twenty views of the activity_find_task_detail layout and offers static
 * inflate and bind factories for it. The views are a toolbar, loading and package frames, two
 * horizontal scrollers with their people rows, a refreshable list, and the user and task texts. It
 * declares no bindable model, so nothing in it links a model to these views. Overloads without a
 * component use DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads,
 * which pass R.layout.activity_find_task_detail to ViewDataBinding.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melsatix.common.R;

public abstract class ActivityFindTaskDetailBinding extends ViewDataBinding {
  /**
   * commonToolbar is typed as a plain View, so code that needs a more specific type has to cast
   * it.
   */
  @NonNull
  public final View commonToolbar;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FrameLayout flPackage;

  @NonNull
  public final HorizontalScrollView hsc;

  @NonNull
  public final HorizontalScrollView hsc2;

  @NonNull
  public final ImageView ivTaskType;

  @NonNull
  public final ImageView ivUserHeader;

  @NonNull
  public final LinearLayout llPeople;

  @NonNull
  public final LinearLayout llPeople2;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTaskAddress;

  @NonNull
  public final TextView tvTaskBlock;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskType;

  @NonNull
  public final TextView tvUserDes;

  @NonNull
  public final TextView tvUserName;

  /**
   * Parameters come in alphabetical order of the field names, and the subclass must pass the views
   * in exactly this order. Many neighbouring parameters share a type (ten TextViews in a row), so
   * a swap would compile but give the wrong view to a field.
   */
  protected ActivityFindTaskDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View commonToolbar, FrameLayout flLoading, FrameLayout flPackage,
      HorizontalScrollView hsc, HorizontalScrollView hsc2, ImageView ivTaskType,
      ImageView ivUserHeader, LinearLayout llPeople, LinearLayout llPeople2, RecyclerView rv,
      SwipeRefreshLayout srl, TextView tvComment, TextView tvMoney, TextView tvStatus,
      TextView tvTaskAddress, TextView tvTaskBlock, TextView tvTaskName, TextView tvTaskType,
      TextView tvUserDes, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.flLoading = flLoading;
    this.flPackage = flPackage;
    this.hsc = hsc;
    this.hsc2 = hsc2;
    this.ivTaskType = ivTaskType;
    this.ivUserHeader = ivUserHeader;
    this.llPeople = llPeople;
    this.llPeople2 = llPeople2;
    this.rv = rv;
    this.srl = srl;
    this.tvComment = tvComment;
    this.tvMoney = tvMoney;
    this.tvStatus = tvStatus;
    this.tvTaskAddress = tvTaskAddress;
    this.tvTaskBlock = tvTaskBlock;
    this.tvTaskName = tvTaskName;
    this.tvTaskType = tvTaskType;
    this.tvUserDes = tvUserDes;
    this.tvUserName = tvUserName;
  }

  /**
   * root and attachToRoot are handed on unchanged, together with the layout id, to the overload
   * that takes a component.
   */
  @NonNull
  public static ActivityFindTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFindTaskDetailBinding>inflateInternal(inflater, R.layout.activity_find_task_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the returned root view is not yet placed in any hierarchy.
    return ViewDataBinding.<ActivityFindTaskDetailBinding>inflateInternal(inflater, R.layout.activity_find_task_detail, null, false, component);
  }

  /**
   * Wraps a view that already contains this layout; the cast in the overload it calls assumes the
   * binding for this layout id is of this type.
   */
  public static ActivityFindTaskDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindTaskDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFindTaskDetailBinding)bind(component, view, R.layout.activity_find_task_detail);
  }
}

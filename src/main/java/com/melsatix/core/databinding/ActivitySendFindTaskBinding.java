/*
 * Declares the typed binding for the activity_send_find_task layout. It holds final references to
 * a toolbar, a RecyclerView, a TabLayout and a description text, plus a vm variable of type
 * SendFindTaskTypeViewModel. Static factories either inflate the layout or attach to an existing
 * view. The subclass ActivitySendFindTaskBindingImpl supplies the views through the constructor
 * and implements setVm.
 */
package com.melsatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.melsatix.core.R;
import com.melsatix.core.ui.find.task.SendFindTaskTypeViewModel;

public abstract class ActivitySendFindTaskBinding extends ViewDataBinding {
  @NonNull
  public final View commonToolbar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvDes;

  /**
   * Holds whatever was last passed to setVm, and is null until then; getVm returns it unchanged.
   */
  @Bindable
  protected SendFindTaskTypeViewModel mVm;

  protected ActivitySendFindTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View commonToolbar, RecyclerView rv, TabLayout tab, TextView tvDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.rv = rv;
    this.tab = tab;
    this.tvDes = tvDes;
  }

  public abstract void setVm(@Nullable SendFindTaskTypeViewModel vm);

  @Nullable
  public SendFindTaskTypeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySendFindTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null. The view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendFindTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySendFindTaskBinding>inflateInternal(inflater, R.layout.activity_send_find_task, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendFindTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendFindTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySendFindTaskBinding>inflateInternal(inflater, R.layout.activity_send_find_task, null, false, component);
  }

  public static ActivitySendFindTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendFindTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping activity_send_find_task to this binding type.
    return (ActivitySendFindTaskBinding)bind(component, view, R.layout.activity_send_find_task);
  }
}

/*
 * Declares the icon and name handles and one bindable FindSearch variable for the
 * item_find_search_list layout, with static factories keyed to that layout id. Callers get an
 * instance through inflate or bind, which let the data binding runtime build the layout's concrete
 * binding. They then set a record through setFindSearch, and getFindSearch returns the mFindSearch
 * field.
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
import com.melsatix.core.bean.FindSearch;

public abstract class ItemFindSearchListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the current record; null is allowed.
   */
  @Bindable
  protected FindSearch mFindSearch;

  /**
   * Only these two views get public handles here. The subclass resolves them from the layout and
   * passes them in.
   */
  protected ItemFindSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  public abstract void setFindSearch(@Nullable FindSearch findSearch);

  @Nullable
  public FindSearch getFindSearch() {
    return mFindSearch;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the new view.
   */
  @NonNull
  public static ItemFindSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFindSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFindSearchListBinding>inflateInternal(inflater, R.layout.item_find_search_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFindSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFindSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFindSearchListBinding>inflateInternal(inflater, R.layout.item_find_search_list, null, false, component);
  }

  /**
   * Uses DataBindingUtil's default component. The view must come from item_find_search_list, since
   * that layout id selects the binding that is built.
   */
  public static ItemFindSearchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFindSearchListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFindSearchListBinding)bind(component, view, R.layout.item_find_search_list);
  }
}

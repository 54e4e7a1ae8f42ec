/*
 * Holds the icon and name views and one bindable FindSearch variable for a search-list row, plus
 * factories that inflate or bind the row's layout. setFindSearch is abstract, so a subclass
 * records the change and refreshes the views. getFindSearch returns the protected field that
 * setter fills. Overloads without a component use DataBindingUtil's default component and delegate
 * to the deprecated Object forms, which resolve the binding by layout id.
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
import com.melsatix.common.bean.FindSearch;

public abstract class ItemFindSearchListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Null until a subclass setter assigns it, so getFindSearch may return null.
   */
  @Bindable
  protected FindSearch mFindSearch;

  /**
   * A subclass passes its mapped views here in this parameter order; the local field count goes to
   * the base class unchanged.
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

  @NonNull
  public static ItemFindSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters; with true, the row is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemFindSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFindSearchListBinding>inflateInternal(inflater, R.layout.item_find_search_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFindSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemFindSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFindSearchListBinding>inflateInternal(inflater, R.layout.item_find_search_list, null, false, component);
  }

  /**
   * The view must come from the search-list layout, because the binding is looked up by that
   * layout's id and then cast to this type.
   */
  public static ItemFindSearchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemFindSearchListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFindSearchListBinding)bind(component, view, R.layout.item_find_search_list);
  }
}

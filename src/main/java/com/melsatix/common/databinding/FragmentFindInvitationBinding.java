/*
 * Holds the views of the fragment_find_invitation layout and exposes a ConstraintLayout, an
 * ImageView, a RecyclerView and a SwipeRefreshLayout as final fields that a subclass fills through
 * the protected constructor. inflate builds the views through ViewDataBinding.inflateInternal with
 * this layout id. bind wraps a view inflated earlier. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melsatix.common.R;

public abstract class FragmentFindInvitationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctGroup;

  @NonNull
  public final ImageView ivInvitation;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  /**
   * The parameter order is ctGroup, ivInvitation, rv and then srlRefresh. The subclass casts its
   * mapped array slots in this order, so any reordering here must be matched there.
   */
  protected FragmentFindInvitationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout ctGroup, ImageView ivInvitation, RecyclerView rv,
      SwipeRefreshLayout srlRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctGroup = ctGroup;
    this.ivInvitation = ivInvitation;
    this.rv = rv;
    this.srlRefresh = srlRefresh;
  }

  @NonNull
  public static FragmentFindInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new hierarchy is added to root. With false, a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentFindInvitationBinding>inflateInternal(inflater, R.layout.fragment_find_invitation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so placing the view is left to the caller.
    return ViewDataBinding.<FragmentFindInvitationBinding>inflateInternal(inflater, R.layout.fragment_find_invitation, null, false, component);
  }

  public static FragmentFindInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindInvitationBinding bind(@NonNull View view, @Nullable Object component) {
    // Does not inflate. It builds the binding around the given view, and the layout id selects the
    // binding type.
    return (FragmentFindInvitationBinding)bind(component, view, R.layout.fragment_find_invitation);
  }
}

/*
 * Declares non-null handles to the views of the fragment_mine layout plus one bindable
 * MineViewModel variable, and supplies the static factories that produce an instance. A subclass
 * supplies every view through the protected constructor and implements setMineViewModel.
 * getMineViewModel only returns what sits in mMineViewModel, which is null before any set. Each
 * inflate and bind overload funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_mine. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melsatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melsatix.core.R;
import com.melsatix.core.viewmodel.MineViewModel;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clNoHeader;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final FrameLayout flHeaderUnderReview;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivOpenMask;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvAlbumEmpty;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUpAlbum;

  @NonNull
  public final TextView tvUpHeader;

  @NonNull
  public final TextView tvUpHeaderDes;

  @NonNull
  public final TextView tvVipDesPre;

  @NonNull
  public final View vAlbum;

  @NonNull
  public final View vAuth;

  @NonNull
  public final View vDynamic;

  @NonNull
  public final View vOneInv;

  @NonNull
  public final View vSetting;

  @NonNull
  public final View vShowAlbum;

  @NonNull
  public final View vWallet;

  @Bindable
  protected MineViewModel mMineViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of observed
   * fields, and each view argument is stored unchanged in the public final field of the same name.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clNoHeader, ConstraintLayout clVip, FrameLayout flHeaderUnderReview,
      ImageView ivCamera, ImageView ivHeader, ImageView ivOpenMask, RecyclerView rvAlbum,
      SwipeRefreshLayout srl, TextView tvAlbumEmpty, TextView tvName, TextView tvUpAlbum,
      TextView tvUpHeader, TextView tvUpHeaderDes, TextView tvVipDesPre, View vAlbum, View vAuth,
      View vDynamic, View vOneInv, View vSetting, View vShowAlbum, View vWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNoHeader = clNoHeader;
    this.clVip = clVip;
    this.flHeaderUnderReview = flHeaderUnderReview;
    this.ivCamera = ivCamera;
    this.ivHeader = ivHeader;
    this.ivOpenMask = ivOpenMask;
    this.rvAlbum = rvAlbum;
    this.srl = srl;
    this.tvAlbumEmpty = tvAlbumEmpty;
    this.tvName = tvName;
    this.tvUpAlbum = tvUpAlbum;
    this.tvUpHeader = tvUpHeader;
    this.tvUpHeaderDes = tvUpHeaderDes;
    this.tvVipDesPre = tvVipDesPre;
    this.vAlbum = vAlbum;
    this.vAuth = vAuth;
    this.vDynamic = vDynamic;
    this.vOneInv = vOneInv;
    this.vSetting = vSetting;
    this.vShowAlbum = vShowAlbum;
    this.vWallet = vWallet;
  }

  /**
   * Left to the subclass; because the getter reads mMineViewModel, an implementation that does not
   * write that field leaves getMineViewModel returning null.
   */
  public abstract void setMineViewModel(@Nullable MineViewModel mineViewModel);

  @Nullable
  public MineViewModel getMineViewModel() {
    return mMineViewModel;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same contract as LayoutInflater.inflate: a non-null root supplies layout parameters, and
    // attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, so the view is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned hierarchy is detached and has no parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from R.layout.fragment_mine, since that layout id is what the lookup
    // is keyed on.
    return ViewDataBinding.<FragmentMineBinding>bind(component, view, R.layout.fragment_mine);
  }
}

/*
 * Base class for the fragment_mine layout, holding typed references to its views and the
 * MineViewModel variable, plus static factories that inflate or bind that layout. A concrete
 * subclass passes the views in through the constructor and implements setMineViewModel.
 * getMineViewModel returns what the protected field holds. The default-component inflate and bind
 * overloads delegate to the deprecated ones that take an explicit component.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melsatix.common.R;
import com.melsatix.common.viewmodel.MineViewModel;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clNoHeader;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout flHeaderUnderReview;

  @NonNull
  public final FrameLayout flLady;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final FrameLayout flVideoTitle;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivOpenMask;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final RecyclerView rvVideo;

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
  public final TextView tvUpVideo;

  @NonNull
  public final TextView tvVideoEmpty;

  @NonNull
  public final TextView tvVipDesPre;

  @NonNull
  public final View vAlbum;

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
   * The parameter order must match the argument order in the subclass call. Many parameters share
   * a type (several FrameLayout, TextView and View), so a swapped pair would still compile and
   * bind the wrong view.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clNoHeader, ConstraintLayout clVip, ComposeView composeView,
      FrameLayout flHeaderUnderReview, FrameLayout flLady, FrameLayout flVideo,
      FrameLayout flVideoTitle, ImageView ivCamera, ImageView ivHeader, ImageView ivOpenMask,
      RecyclerView rvAlbum, RecyclerView rvVideo, SwipeRefreshLayout srl, TextView tvAlbumEmpty,
      TextView tvName, TextView tvUpAlbum, TextView tvUpHeader, TextView tvUpHeaderDes,
      TextView tvUpVideo, TextView tvVideoEmpty, TextView tvVipDesPre, View vAlbum, View vDynamic,
      View vOneInv, View vSetting, View vShowAlbum, View vWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNoHeader = clNoHeader;
    this.clVip = clVip;
    this.composeView = composeView;
    this.flHeaderUnderReview = flHeaderUnderReview;
    this.flLady = flLady;
    this.flVideo = flVideo;
    this.flVideoTitle = flVideoTitle;
    this.ivCamera = ivCamera;
    this.ivHeader = ivHeader;
    this.ivOpenMask = ivOpenMask;
    this.rvAlbum = rvAlbum;
    this.rvVideo = rvVideo;
    this.srl = srl;
    this.tvAlbumEmpty = tvAlbumEmpty;
    this.tvName = tvName;
    this.tvUpAlbum = tvUpAlbum;
    this.tvUpHeader = tvUpHeader;
    this.tvUpHeaderDes = tvUpHeaderDes;
    this.tvUpVideo = tvUpVideo;
    this.tvVideoEmpty = tvVideoEmpty;
    this.tvVipDesPre = tvVipDesPre;
    this.vAlbum = vAlbum;
    this.vDynamic = vDynamic;
    this.vOneInv = vOneInv;
    this.vSetting = vSetting;
    this.vShowAlbum = vShowAlbum;
    this.vWallet = vWallet;
  }

  /**
   * Implemented by the subclass, which knows which views read the model.
   */
  public abstract void setMineViewModel(@Nullable MineViewModel mineViewModel);

  @Nullable
  public MineViewModel getMineViewModel() {
    // Null until a subclass setter has stored a model.
    return mMineViewModel;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null when none has been configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned root view to a container.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_mine.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}

/*
 * Exposes the views of the fragment_user_base_info_and_dynamic layout as final fields and keeps
 * three bindable variables: a StringUtils instance, an OtherUserInfoViewModel and a CommonInfo. A
 * concrete subclass passes every located view to the protected constructor and supplies the
 * abstract setters. Callers obtain an instance through the static inflate or bind factories and
 * then call the setters. The getters only return what the fields hold. All factories fetch the
 * default binding component when none is given and hand this layout's resource id to
 * ViewDataBinding's inflate or bind helpers.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.melsatix.common.R;
import com.melsatix.common.data.CommonInfo;
import com.melsatix.common.viewmodel.OtherUserInfoViewModel;

/**
 * Abstract because the setters for the three bindable variables are left to a concrete subclass,
 * which is what the static factories return.
 */
public abstract class FragmentUserBaseInfoAndDynamicBinding extends ViewDataBinding {
  @NonNull
  public final View bgTruePerson;

  @NonNull
  public final View bgVip;

  @NonNull
  public final View border1;

  /**
   * A ComposeView hosts Jetpack Compose content inside this otherwise view-based hierarchy.
   */
  @NonNull
  public final ComposeView cvVideo;

  @NonNull
  public final FrameLayout flDynamic;

  @NonNull
  public final ImageView fly;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final ImageView ivAlbumMore;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView ivOpenMask;

  @NonNull
  public final ImageView ivReal;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llAlbumNeedUnlock;

  @NonNull
  public final LinearLayout llRoute;

  @NonNull
  public final LinearLayout llShipDes;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final Space sSpace;

  @NonNull
  public final TextView tvAlbumMore;

  @NonNull
  public final TextView tvArriveDesc;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDynamicTitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvOnline1;

  @NonNull
  public final TextView tvPersonalSign;

  @NonNull
  public final TextView tvUnlockAlbum;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vAlbum;

  @NonNull
  public final View vDynamic;

  /**
   * Despite its v prefix this field is a TextView, unlike vAlbum, vDynamic and vShowAlbum, which
   * are plain Views.
   */
  @NonNull
  public final TextView vDynamicPlace;

  @NonNull
  public final View vShowAlbum;

  @NonNull
  public final ViewPager vpRoute;

  /**
   * The three bindable fields start null and nothing in this class assigns them; only the subclass
   * setters can, so each getter returns null until its setter has run.
   */
  @Bindable
  protected StringUtils mUtil;

  @Bindable
  protected OtherUserInfoViewModel mOtherInfoViewModel;

  @Bindable
  protected CommonInfo mCommInfo;

  /**
   * The view arguments are assigned one to one to the same-named fields; their order must match
   * the parameter list, since all are positional and many share a type, so a swap would compile
   * but wire the wrong view.
   */
  protected FragmentUserBaseInfoAndDynamicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgTruePerson, View bgVip, View border1, ComposeView cvVideo,
      FrameLayout flDynamic, ImageView fly, Guideline glLeft, Guideline glRight,
      ImageView ivAlbumMore, ImageView ivOnline, ImageView ivOpenMask, ImageView ivReal,
      ImageView ivVip, LinearLayout llAlbumNeedUnlock, LinearLayout llRoute, LinearLayout llShipDes,
      LinearLayout llSign, LinearLayout llTop, RecyclerView rvAlbum, Space sSpace,
      TextView tvAlbumMore, TextView tvArriveDesc, TextView tvDes, TextView tvDynamicTitle,
      TextView tvLocation, TextView tvOnline, TextView tvOnline1, TextView tvPersonalSign,
      TextView tvUnlockAlbum, TextView tvUserName, View vAlbum, View vDynamic,
      TextView vDynamicPlace, View vShowAlbum, ViewPager vpRoute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgTruePerson = bgTruePerson;
    this.bgVip = bgVip;
    this.border1 = border1;
    this.cvVideo = cvVideo;
    this.flDynamic = flDynamic;
    this.fly = fly;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.ivAlbumMore = ivAlbumMore;
    this.ivOnline = ivOnline;
    this.ivOpenMask = ivOpenMask;
    this.ivReal = ivReal;
    this.ivVip = ivVip;
    this.llAlbumNeedUnlock = llAlbumNeedUnlock;
    this.llRoute = llRoute;
    this.llShipDes = llShipDes;
    this.llSign = llSign;
    this.llTop = llTop;
    this.rvAlbum = rvAlbum;
    this.sSpace = sSpace;
    this.tvAlbumMore = tvAlbumMore;
    this.tvArriveDesc = tvArriveDesc;
    this.tvDes = tvDes;
    this.tvDynamicTitle = tvDynamicTitle;
    this.tvLocation = tvLocation;
    this.tvOnline = tvOnline;
    this.tvOnline1 = tvOnline1;
    this.tvPersonalSign = tvPersonalSign;
    this.tvUnlockAlbum = tvUnlockAlbum;
    this.tvUserName = tvUserName;
    this.vAlbum = vAlbum;
    this.vDynamic = vDynamic;
    this.vDynamicPlace = vDynamicPlace;
    this.vShowAlbum = vShowAlbum;
    this.vpRoute = vpRoute;
  }

  /**
   * Returns the field directly, so it reflects the last value a setter stored, or null.
   */
  @Nullable
  public StringUtils getUtil() {
    return mUtil;
  }

  /**
   * Declared abstract, so how the value is stored and whether the layout refreshes is decided by
   * the concrete subclass.
   */
  public abstract void setUtil(@Nullable StringUtils util);

  @Nullable
  public OtherUserInfoViewModel getOtherInfoViewModel() {
    return mOtherInfoViewModel;
  }

  /**
   * Passing null is allowed by the annotation; the subclass decides how the layout handles a
   * missing view model.
   */
  public abstract void setOtherInfoViewModel(@Nullable OtherUserInfoViewModel otherInfoViewModel);

  @Nullable
  public CommonInfo getCommInfo() {
    return mCommInfo;
  }

  /**
   * Like the other setters, this is left to the subclass; the getter above only reads mCommInfo.
   */
  public abstract void setCommInfo(@Nullable CommonInfo commInfo);

  @NonNull
  public static FragmentUserBaseInfoAndDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component first so the deprecated overload always receives one, even
    // when it is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBaseInfoAndDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root at once; false uses root only to build
    // layout parameters.
    return ViewDataBinding.<FragmentUserBaseInfoAndDynamicBinding>inflateInternal(inflater, R.layout.fragment_user_base_info_and_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserBaseInfoAndDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBaseInfoAndDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the root view stays detached and without container layout
    // parameters until the caller adds it.
    return ViewDataBinding.<FragmentUserBaseInfoAndDynamicBinding>inflateInternal(inflater, R.layout.fragment_user_base_info_and_dynamic, null, false, component);
  }

  public static FragmentUserBaseInfoAndDynamicBinding bind(@NonNull View view) {
    // For a view that was inflated from this layout elsewhere, such as a fragment's own inflation,
    // rather than through the inflate factories.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserBaseInfoAndDynamicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This layout's id is what the base bind receives, so the returned binding belongs to this
    // layout and the cast narrows it to this class.
    return (FragmentUserBaseInfoAndDynamicBinding)bind(component, view, R.layout.fragment_user_base_info_and_dynamic);
  }
}

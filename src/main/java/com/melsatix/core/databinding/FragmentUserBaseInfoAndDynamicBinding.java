/*
 * Declares the non-null view handles of fragment_user_base_info_and_dynamic and three bindable
 * variables. Those variables are a StringUtils helper, an OtherUserInfoViewModel and a CommonInfo,
 * and the layout can read them. A subclass passes every view through the protected constructor,
 * which stores each one in the field of the same name after ViewDataBinding is initialised. The
 * same subclass implements the three setters, and each getter just returns the backing field,
 * which stays null until something writes it. The inflate overloads create the hierarchy for this
 * layout, and the bind overloads wrap an existing one. Both routes go through ViewDataBinding,
 * with DataBindingUtil.getDefaultComponent() supplied whenever no component is passed.
 */
package com.melsatix.core.databinding;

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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.melsatix.core.R;
import com.melsatix.core.data.CommonInfo;
import com.melsatix.core.viewmodel.OtherUserInfoViewModel;

public abstract class FragmentUserBaseInfoAndDynamicBinding extends ViewDataBinding {
  @NonNull
  public final View bgTruePerson;

  @NonNull
  public final View bgVip;

  @NonNull
  public final View border1;

  @NonNull
  public final FrameLayout flDynamic;

  @NonNull
  public final ImageView fly;

  /**
   * glLeft and glRight are constraint guidelines, so they take part in layout but draw nothing.
   */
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
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWantTravelCity;

  @NonNull
  public final View vAlbum;

  @NonNull
  public final View vDynamic;

  /**
   * Typed as TextView, unlike the other v-prefixed fields, which are plain View.
   */
  @NonNull
  public final TextView vDynamicPlace;

  @NonNull
  public final View vShowAlbum;

  @NonNull
  public final ViewPager vpRoute;

  /**
   * Bindable variable holding a StringUtils instance that the layout can reference; null until
   * setUtil stores one.
   */
  @Bindable
  protected StringUtils mUtil;

  /**
   * Bindable view-model variable read by getOtherInfoViewModel; only the subclass's setter writes
   * it.
   */
  @Bindable
  protected OtherUserInfoViewModel mOtherInfoViewModel;

  /**
   * Bindable CommonInfo variable, returned as-is by getCommInfo and null before the first set.
   */
  @Bindable
  protected CommonInfo mCommInfo;

  /**
   * The views arrive in the same order as the fields are declared, and each is assigned unchanged;
   * _localFieldCount only goes to ViewDataBinding, which sizes its observed-field table from it.
   */
  protected FragmentUserBaseInfoAndDynamicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgTruePerson, View bgVip, View border1, FrameLayout flDynamic,
      ImageView fly, Guideline glLeft, Guideline glRight, ImageView ivAlbumMore, ImageView ivOnline,
      ImageView ivOpenMask, ImageView ivReal, ImageView ivVip, LinearLayout llRoute,
      LinearLayout llShipDes, LinearLayout llSign, LinearLayout llTop, RecyclerView rvAlbum,
      Space sSpace, TextView tvAlbumMore, TextView tvArriveDesc, TextView tvDes,
      TextView tvDynamicTitle, TextView tvLocation, TextView tvOnline, TextView tvOnline1,
      TextView tvPersonalSign, TextView tvUserName, TextView tvWantTravelCity, View vAlbum,
      View vDynamic, TextView vDynamicPlace, View vShowAlbum, ViewPager vpRoute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgTruePerson = bgTruePerson;
    this.bgVip = bgVip;
    this.border1 = border1;
    this.flDynamic = flDynamic;
    this.fly = fly;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.ivAlbumMore = ivAlbumMore;
    this.ivOnline = ivOnline;
    this.ivOpenMask = ivOpenMask;
    this.ivReal = ivReal;
    this.ivVip = ivVip;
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
    this.tvUserName = tvUserName;
    this.tvWantTravelCity = tvWantTravelCity;
    this.vAlbum = vAlbum;
    this.vDynamic = vDynamic;
    this.vDynamicPlace = vDynamicPlace;
    this.vShowAlbum = vShowAlbum;
    this.vpRoute = vpRoute;
  }

  /**
   * Implemented by the subclass; getUtil returns mUtil, so the getter reflects only what that
   * implementation stores there.
   */
  public abstract void setUtil(@Nullable StringUtils util);

  @Nullable
  public StringUtils getUtil() {
    return mUtil;
  }

  /**
   * Same pattern as setUtil: the subclass writes mOtherInfoViewModel, and getOtherInfoViewModel
   * reads it back.
   */
  public abstract void setOtherInfoViewModel(
      @Nullable OtherUserInfoViewModel otherInfoViewModel);

  @Nullable
  public OtherUserInfoViewModel getOtherInfoViewModel() {
    return mOtherInfoViewModel;
  }

  /**
   * Subclass-implemented, paired with getCommInfo, which returns mCommInfo as stored.
   */
  public abstract void setCommInfo(@Nullable CommonInfo commInfo);

  @Nullable
  public CommonInfo getCommInfo() {
    return mCommInfo;
  }

  @NonNull
  public static FragmentUserBaseInfoAndDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, which is null unless one was installed with
    // DataBindingUtil.setDefaultComponent, and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBaseInfoAndDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater.inflate, a non-null root supplies layout parameters and attachToRoot
    // decides whether the view is added to it.
    return ViewDataBinding.<FragmentUserBaseInfoAndDynamicBinding>inflateInternal(inflater, R.layout.fragment_user_base_info_and_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserBaseInfoAndDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, giving a detached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBaseInfoAndDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the returned root without parent or layout parameters
    // until the caller adds it.
    return ViewDataBinding.<FragmentUserBaseInfoAndDynamicBinding>inflateInternal(inflater, R.layout.fragment_user_base_info_and_dynamic, null, false, component);
  }

  @NonNull
  public static FragmentUserBaseInfoAndDynamicBinding bind(@NonNull View view) {
    // For views already inflated elsewhere; nothing is inflated and only the default component is
    // added.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBaseInfoAndDynamicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by R.layout.fragment_user_base_info_and_dynamic, so the view passed in
    // should come from that layout.
    return ViewDataBinding.<FragmentUserBaseInfoAndDynamicBinding>bind(component, view, R.layout.fragment_user_base_info_and_dynamic);
  }
}

/*
 * Abstract binding for the match setting layout. It holds the layout's views as public final
 * fields, three bindable variables, and static inflate and bind entry points that all resolve to
 * R.layout.activity_match_setting. The three setters are abstract, so storing a value and
 * scheduling a rebind are left to the implementing class; only the getters are implemented here.
 * Each inflate or bind overload without a component passes DataBindingUtil's default component on
 * to the overload that takes one, and those component overloads are deprecated.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;
import com.melsatix.common.data.CommonInfo;
import com.melsatix.common.ui.view.RangeSeekBar;
import com.melsatix.common.viewmodel.MatchSettingViewModel;

/**
 * Callers hold this type; the instance returned from inflateInternal or bind is cast to it, giving
 * typed access to the views and variables.
 */
public abstract class ActivityMatchSettingBinding extends ViewDataBinding {

    @NonNull
    public final View flCatch;

    @NonNull
    public final Guideline glBegin;

    @NonNull
    public final Guideline glEnd;

    @NonNull
    public final ImageView ivRightCity;

    @NonNull
    public final NestedScrollView nsvScroll;

    @NonNull
    public final RangeSeekBar rsbAgeRange;

    @NonNull
    public final TextView rsbAgeRangeMax;

    @NonNull
    public final RangeSeekBar rsbHeightRange;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvHeight;

    @NonNull
    public final TextView tvInvLike;

    @NonNull
    public final TextView tvLabelVip;

    @NonNull
    public final TextView tvShowMe;

    @NonNull
    public final View v1;

    @NonNull
    public final View v2;

    @NonNull
    public final View v3;

    @NonNull
    public final View vBg;

    @NonNull
    public final View vBgHCenterLine;

    @NonNull
    public final View vBgVCenterLine;

    @NonNull
    public final View vDot1;

    @NonNull
    public final View vDot2;

    @NonNull
    public final View vHeightCatch;

    @NonNull
    public final View vLine3;

    @NonNull
    public final View vWeightCatch;

    @Bindable
    protected MatchSettingViewModel mMatchViewModel;

    @Bindable
    protected CommonInfo mComminfo;

    /**
     * This is a boxed Boolean, so null is possible and differs from false.
     */
    @Bindable
    protected Boolean mIsVip;

    protected ActivityMatchSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View flCatch, Guideline glBegin, Guideline glEnd, ImageView ivRightCity,
        NestedScrollView nsvScroll, RangeSeekBar rsbAgeRange, TextView rsbAgeRangeMax,
        RangeSeekBar rsbHeightRange, TextView tvAge, TextView tvCity, TextView tvHeight,
        TextView tvInvLike, TextView tvLabelVip, TextView tvShowMe, View v1, View v2, View v3,
        View vBg, View vBgHCenterLine, View vBgVCenterLine, View vDot1, View vDot2,
        View vHeightCatch, View vLine3, View vWeightCatch) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its observer slots from
        // it; the views are then stored in the order they were passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.flCatch = flCatch;
        this.glBegin = glBegin;
        this.glEnd = glEnd;
        this.ivRightCity = ivRightCity;
        this.nsvScroll = nsvScroll;
        this.rsbAgeRange = rsbAgeRange;
        this.rsbAgeRangeMax = rsbAgeRangeMax;
        this.rsbHeightRange = rsbHeightRange;
        this.tvAge = tvAge;
        this.tvCity = tvCity;
        this.tvHeight = tvHeight;
        this.tvInvLike = tvInvLike;
        this.tvLabelVip = tvLabelVip;
        this.tvShowMe = tvShowMe;
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.vBg = vBg;
        this.vBgHCenterLine = vBgHCenterLine;
        this.vBgVCenterLine = vBgVCenterLine;
        this.vDot1 = vDot1;
        this.vDot2 = vDot2;
        this.vHeightCatch = vHeightCatch;
        this.vLine3 = vLine3;
        this.vWeightCatch = vWeightCatch;
    }

    /**
     * The getter below only reads mMatchViewModel, so any rebind after a change depends on the
     * implementing class.
     */
    public abstract void setMatchViewModel(@Nullable MatchSettingViewModel matchViewModel);

    @Nullable
    public MatchSettingViewModel getMatchViewModel() {
        return mMatchViewModel;
    }

    public abstract void setComminfo(@Nullable CommonInfo comminfo);

    @Nullable
    public CommonInfo getComminfo() {
        return mComminfo;
    }

    public abstract void setIsVip(@Nullable Boolean isVip);

    @Nullable
    public Boolean getIsVip() {
        return mIsVip;
    }

    @NonNull
    public static ActivityMatchSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMatchSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with attachToRoot false means the caller must add the returned root view to
        // a parent itself.
        return ViewDataBinding.<ActivityMatchSettingBinding>inflateInternal(inflater, R.layout.activity_match_setting, null, false, component);
    }

    @NonNull
    public static ActivityMatchSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the overload below, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMatchSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMatchSettingBinding>inflateInternal(inflater, R.layout.activity_match_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMatchSettingBinding bind(@NonNull View view) {
        // Binds a view that has already been inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMatchSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for activity_match_setting on this view and casts it to this type.
        return (ActivityMatchSettingBinding)bind(component, view, R.layout.activity_match_setting);
    }
}

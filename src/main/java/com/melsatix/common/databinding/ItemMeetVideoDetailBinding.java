/*
 * Declares the binding for the meet-video detail layout, holding final references to three
 * ImageViews, a TextView and a MeetVideoView that a subclass constructor fills once. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.item_meet_video_detail, and every
 * bind overload ends in ViewDataBinding.bind with the same layout id. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;
import com.melsatix.common.ui.view.MeetVideoView;

public abstract class ItemMeetVideoDetailBinding extends ViewDataBinding {

    public final ImageView ivChat;

    public final ImageView ivHeader;


    public final ImageView ivWechat;

    public final TextView tvTop;

    public final MeetVideoView video;


    /**
     * The subclass passes the views in this positional order; three arguments share the ImageView
     * type, so swapping two of them would still compile but attach the fields to the wrong views.
     */
    protected ItemMeetVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView ivChat, ImageView ivHeader,
                                         ImageView ivWechat, TextView tvTop, MeetVideoView video) {
        super(_bindingComponent, _root, _localFieldCount);

        this.ivChat = ivChat;

        this.ivHeader = ivHeader;

        this.ivWechat = ivWechat;

        this.tvTop = tvTop;

        this.video = video;


    }

    @NonNull
    public static ItemMeetVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMeetVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters and may be null.
        return ViewDataBinding.<ItemMeetVideoDetailBinding>inflateInternal(inflater, R.layout.item_meet_video_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMeetVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMeetVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the view is inflated detached and without parent layout
        // parameters.
        return ViewDataBinding.<ItemMeetVideoDetailBinding>inflateInternal(inflater, R.layout.item_meet_video_detail, null, false, component);
    }

    public static ItemMeetVideoDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMeetVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic result of ViewDataBinding.bind is narrowed by cast, which relies on the
        // layout id tying the view to this binding type.
        return (ItemMeetVideoDetailBinding) bind(component, view, R.layout.item_meet_video_detail);
    }
}

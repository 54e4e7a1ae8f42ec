/*
 * Fills one chat list row from a ChatUserInfo: avatar, name, last message, time, unread badge, and
 * the vip, real-user and route icons. setChatUserInfo and invalidateAll set bits in mDirtyFlags
 * under the object lock and request a rebind. executeBindings then takes and clears the mask,
 * derives display values from the info, and writes every bound view whenever bit 0x1 or 0x2 is
 * set. Bits 0x4 to 0x80 go only into the local copy during one pass to record which side of each
 * test was taken. The content layout and delete text are found by id and are not written here.
 */
package com.melsatix.core.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melsatix.core.R;
import com.melsatix.core.data.db.ChatUserInfo;
import com.melsatix.core.utilities.BindingAdapter;
import com.melsatix.core.utilities.TimeUtil;

public class ItemChatListBindingImpl extends ItemChatListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 9);
        sViewsWithIds.put(R.id.tv_delete, 10);
    }
    // views
    @NonNull
    private final android.widget.ImageView ivRoute;

    /**
     * No observable fields are registered, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // bit 0x1: chatUserInfo changed, bit 0x2: initial binding pending
    private long mDirtyFlags = -1L;
    /**
     * Eleven slots in all: nine tagged views plus the two found through sViewsWithIds.
     */
    public ItemChatListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order: 0 swipe (the root), 1 header, 2 name, 3 vip, 4 real-user icon, 5 route icon, 6
     * last message, 7 time, 8 new count, 9 content, 10 delete.
     */
    private ItemChatListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.melsatix.core.ui.view.SwipeMenuLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Only views found by tag have their tags cleared; clContent and tvDelete, found by id,
        // keep theirs.
        this.ivHeader.setTag(null);
        this.ivRealUser.setTag(null);
        this.ivVip.setTag(null);
        // ivRoute has no field in the base class, so it is held here for the route icon.
        this.ivRoute = ((android.widget.ImageView) bindings[5]);
        this.ivRoute.setTag(null);
        this.swipe.setTag(null);
        this.tvLastMsg.setTag(null);
        this.tvName.setTag(null);
        this.tvNew.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set, so the first pass draws the row with defaults even before any
        // ChatUserInfo arrives.
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x2, which alone makes executeBindings redraw every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit remains, until executeBindings zeroes the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 7, the id setChatUserInfo notifies, is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setChatUserInfo((com.melsatix.core.data.db.ChatUserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before bit 0x1 is set, so the pass that follows reads the new object.
     */
    @Override
    public void setChatUserInfo(@Nullable com.melsatix.core.data.db.ChatUserInfo ChatUserInfo) {
        this.mChatUserInfo = ChatUserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the mask under the lock means a change during this pass leaves a new
        // bit and another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Initially assign value to local variables to reduce field accesses.
        ChatUserInfo chatUserInfo = mChatUserInfo;
        java.lang.String chatUserInfoLastTime = null;
        java.lang.Integer chatUserInfoFace = null;
        int chatUserInfoUserType = 0;
        int chatUserInfoNewCount = 0;
        int chatUserInfoVipRes = 0;
        java.lang.String chatUserInfoLastMessageByType = null;
        boolean chatUserInfoEnableVip = false;
        int chatUserInfoNormalHeader = 0;
        java.lang.Integer chatUserInfoRoute = null;
        java.lang.String chatUserInfoNick = null;
        java.lang.String txtLastTimechatUserInfoLastTime = null;
        boolean unKnow = false;
        boolean lastTimeUnknown = false;
        boolean hasNew = false;
        java.lang.String newCountStringValueOfChatUserInfoNewCount = null;
        boolean textViewTvNewAndroidNewCountMax_To999Showenable = false;
        boolean showRealUser = false;
        boolean showRoute = false;
        Drawable textViewTvNewAndroidNewCountMax_To999AndroidDrawableDotBg99SAndroidDrawableDotBgS = null;

        // Either bit 0x1 or 0x2 triggers the whole derivation below.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null info keeps all defaults: counts 0, booleans false, and strings and boxed
            // values null, which safeUnbox turns into 0.
            if (chatUserInfo != null) {
                // read chatUserInfo.getLastTime
                chatUserInfoLastTime = chatUserInfo.getLastTime();
                // read chatUserInfo.face
                chatUserInfoFace = chatUserInfo.getFace();
                // read chatUserInfo.userType
                chatUserInfoUserType = chatUserInfo.getUserType();
                // read chatUserInfo.newCount
                chatUserInfoNewCount = chatUserInfo.getNewCount();
                // read chatUserInfo.vipRes()
                chatUserInfoVipRes = chatUserInfo.vipRes();
                // read chatUserInfo.getLastMessageByType()
                chatUserInfoLastMessageByType = chatUserInfo.getLastMessageByType();
                // read chatUserInfo.enableVip()
                chatUserInfoEnableVip = chatUserInfo.enableVip();
                // read chatUserInfo.normalHeader
                chatUserInfoNormalHeader = chatUserInfo.getNormalHeader();
                // read chatUserInfo.route
                chatUserInfoRoute = chatUserInfo.getRoute();
                // read chatUserInfo.nick
                chatUserInfoNick = chatUserInfo.getNick();
            }

            // read TimeUtil.formatTimeToFormat(chatUserInfo.lastTime)
            txtLastTimechatUserInfoLastTime = TimeUtil.INSTANCE.formatTimeToFormat(chatUserInfoLastTime);
            // read safeUnbox(chatUserInfo.face)
            int chatUserInfoFaceValueUnboxed = ViewDataBinding.safeUnbox(chatUserInfoFace);
            // read unKnow = chatUserInfo.getUserType() == 1
            unKnow = (chatUserInfoUserType) == (1);
            // read chatUserInfo.newCount > 0
            hasNew = (chatUserInfoNewCount) > (0);
            // read String.valueOf(chatUserInfo.newCount)
            newCountStringValueOfChatUserInfoNewCount = java.lang.String.valueOf(chatUserInfoNewCount);
            // read chatUserInfo.newCount > 9
            textViewTvNewAndroidNewCountMax_To999Showenable = (chatUserInfoNewCount) > (9);
            // read safeUnbox(chatUserInfo.route)
            int chatUserInfoRouteValueUnboxed = ViewDataBinding.safeUnbox(chatUserInfoRoute);
            // 0x10 marks a user type other than 1; only that bit later allows the header url to be
            // read.
            if(unKnow) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            // 0x8 marks a count above 9 and 0x4 a count of 9 or less; the same test picks the
            // badge background, so 12 gets dot_bg_99_s while 9 gets dot_bg_s.
            if(textViewTvNewAndroidNewCountMax_To999Showenable) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
            // The formatted time is compared with == against a fixed literal; when it matches, the
            // time view gets an empty string instead.
            lastTimeUnknown = txtLastTimechatUserInfoLastTime == "\u672a\u77e5";
            // Because face was unboxed with safeUnbox, a null face counts as 0, and only exactly 1
            // shows the real-user icon.
            showRealUser = (chatUserInfoFaceValueUnboxed) == (1);
            // read textViewTvNewAndroidNewCountMax_To999Showenable? dot_bg_99_s : dot_bg_s
            textViewTvNewAndroidNewCountMax_To999AndroidDrawableDotBg99SAndroidDrawableDotBgS = AppCompatResources.getDrawable(tvNew.getContext(),
                    textViewTvNewAndroidNewCountMax_To999Showenable ? R.drawable.dot_bg_99_s : R.drawable.dot_bg_s);
            // The route icon shows only for route 1; a null route or, for example, 2 hides it.
            showRoute = (chatUserInfoRouteValueUnboxed) == (1);
            if(lastTimeUnknown) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }

        // Outside a bound pass this is null and unused; otherwise it is the formatted time, or
        // empty when it matched the literal.
        java.lang.String txtLastTime = (dirtyFlags & 0x3L) != 0 ? (lastTimeUnknown ? "" : txtLastTimechatUserInfoLastTime) : null;
        // The header url is read only when bit 0x10 was set in this pass and the info is non-null.
        java.lang.String chatUserInfoShowHeader = (dirtyFlags & 0x10L) != 0 && chatUserInfo != null ? chatUserInfo.getShowHeader() : null;
        // users of type 1 get no header url
        if ((dirtyFlags & 0x3L) == 0 || unKnow) {
            chatUserInfoShowHeader = null;
        }
        // All views are written together, so a change to any one field of the info redraws the
        // whole row.
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the header url (null for type 1 or no info), true, and the normalHeader
            // resource id.
            BindingAdapter.setHeader(this.ivHeader, chatUserInfoShowHeader, true, chatUserInfoNormalHeader);
            BindingAdapter.show(this.ivRealUser, showRealUser);
            BindingAdapter.setSrc(this.ivVip, chatUserInfoVipRes);
            BindingAdapter.show(this.ivVip, chatUserInfoEnableVip);
            BindingAdapter.show(this.ivRoute, showRoute);
            TextViewBindingAdapter.setText(this.tvLastMsg, chatUserInfoLastMessageByType);
            TextViewBindingAdapter.setText(this.tvName, chatUserInfoNick);
            // The badge text is set even when hasNew hides the view, so a count of 0 still becomes
            // the text "0" on a hidden badge.
            ViewBindingAdapter.setBackground(this.tvNew, textViewTvNewAndroidNewCountMax_To999AndroidDrawableDotBg99SAndroidDrawableDotBgS);
            TextViewBindingAdapter.setText(this.tvNew, newCountStringValueOfChatUserInfoNewCount);
            BindingAdapter.show(this.tvNew, hasNew);
            TextViewBindingAdapter.setText(this.tvTime, txtLastTime);
        }
    }
}

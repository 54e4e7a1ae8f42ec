/*
 * Turns a ChatUserInfo into the state of one chat row: the avatar, real-user, VIP and mboundView5
 * icons, the name, last message and time texts, and the new-message badge. setChatUserInfo sets
 * dirty bit 0x1 and invalidateAll sets 0x2, and both request a rebind. executeBindings takes the
 * bits under the lock, reads each needed field once, derives booleans and strings, and passes them
 * to the BindingAdapter helpers. It also records which branch of each conditional was taken as
 * extra bits in its local copy of the flags, and only the userType bit 0x10 is read later.
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;
import com.melsatix.common.ui.view.SwipeMenuLayout;

public class ItemChatListBindingImpl extends ItemChatListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_content, 9);
        sViewsWithIds.put(R.id.tv_delete, 10);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2, so the row
     * reports pending bindings from the moment it is created.
     */
    private long mDirtyFlags = -1;

    public ItemChatListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 the swipe root, 1 ivHeader, 2 tvName, 3 ivVip, 4 ivRealUser, 5
        // mboundView5, 6 tvLastMsg, 7 tvTime, 8 tvNew, then the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemChatListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[3], (SwipeMenuLayout) bindings[0], (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[7]);
        // The bound views have their binding tags cleared. clContent and tvDelete are left alone
        // because they were found by id.
        this.ivHeader.setTag(null);
        this.ivRealUser.setTag(null);
        this.ivVip.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.swipe.setTag(null);
        this.tvLastMsg.setTag(null);
        this.tvName.setTag(null);
        this.tvNew.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 is the only one handled. Any other id returns false and changes nothing.
        if (7 == variableId) {
            setChatUserInfo((com.melsatix.common.data.db.ChatUserInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChatUserInfo(@Nullable com.melsatix.common.data.db.ChatUserInfo ChatUserInfo) {
        this.mChatUserInfo = ChatUserInfo;
        synchronized(this) {
            // Setting 0x1 makes the next pass recompute every value under mask 0x3. A change to
            // one field of ChatUserInfo still rewrites the whole row.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (the local field count is 0).
        // Changes inside a ChatUserInfo are picked up only after setChatUserInfo or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets a setter that runs during this pass
        // queue its own rebind instead of having its bit cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer chatUserInfoFace = null;
        java.lang.Integer chatUserInfoRoute = null;
        java.lang.String chatUserInfoLastTime = null;
        int tvNewBackgroundRes = 0;
        boolean chatUserInfoEnableVip = false;
        boolean chatUserInfoUserTypeEqualsInt1 = false;
        int chatUserInfoNormalHeader = 0;
        java.lang.String tvNewChatUserInfoNewCountJavaLangString = null;
        java.lang.String chatUserInfoNick = null;
        int chatUserInfoNewCount = 0;
        boolean chatUserInfoFaceEqualsOne = false;
        java.lang.String tvTimeTimeUtilFormatTimeToFormatChatUserInfoLastTime = null;
        int chatUserInfoVipRes = 0;
        boolean chatUserInfoNewCountInt0 = false;
        boolean chatUserInfoRouteEqualsOne = false;
        int chatUserInfoUserType = 0;
        com.melsatix.common.data.db.ChatUserInfo chatUserInfo = mChatUserInfo;
        boolean tvTimeTimeUtilFormatTimeToFormatChatUserInfoLastTimeEqualsStringValue = false;
        java.lang.String tvTimeString = null;
        java.lang.String tvLastMsgChatUserInfoLastMessageByType = null;
        boolean chatUserInfoNewCount9 = false;

        // Worked example: newCount 12 gives the text "12", tvNew is shown because 12 > 0, and the
        // background is dot_bg_99_s because 12 > 9. newCount 5 gives dot_bg_s. newCount 0 still
        // sets the text "0" but hides the badge. A null face or route unboxes to 0 through
        // safeUnbox, so its icon is hidden.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null chatUserInfo every read keeps its default: face and route are null,
                // counts and user type are 0, strings are null and the booleans are false.
                if (chatUserInfo != null) {
                    // read chatUserInfo.lastTime
                    chatUserInfoLastTime = chatUserInfo.getLastTime();
                    // read chatUserInfo.face
                    chatUserInfoFace = chatUserInfo.getFace();
                    // read chatUserInfo.userType
                    chatUserInfoUserType = chatUserInfo.getUserType();
                    // read chatUserInfo.newCount
                    chatUserInfoNewCount = chatUserInfo.getNewCount();
                    // read chatUserInfo.vipRes()
                    chatUserInfoVipRes = chatUserInfo.vipRes();
                    // read chatUserInfo.lastMessageByType
                    tvLastMsgChatUserInfoLastMessageByType = chatUserInfo.getLastMessageByType();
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
                tvTimeTimeUtilFormatTimeToFormatChatUserInfoLastTime = com.melsatix.common.utilities.TimeUtil.INSTANCE.formatTimeToFormat(chatUserInfoLastTime);
                // read safeUnbox(chatUserInfo.face) == 1
                chatUserInfoFaceEqualsOne = androidx.databinding.ViewDataBinding.safeUnbox(chatUserInfoFace) == 1;
                // read TimeUtil.formatTimeToFormat(chatUserInfo.lastTime) == "未知"
                tvTimeTimeUtilFormatTimeToFormatChatUserInfoLastTimeEqualsStringValue = (tvTimeTimeUtilFormatTimeToFormatChatUserInfoLastTime) == "未知";
                // read (chatUserInfo.userType) == (1)
                chatUserInfoUserTypeEqualsInt1 = (chatUserInfoUserType) == (1);
                // read (chatUserInfo.newCount) > (0)
                chatUserInfoNewCountInt0 = (chatUserInfoNewCount) > (0);
                // read String.valueOf(chatUserInfo.newCount)
                tvNewChatUserInfoNewCountJavaLangString = java.lang.String.valueOf(chatUserInfoNewCount);
                // read (chatUserInfo.newCount) > (9)
                chatUserInfoNewCount9 = (chatUserInfoNewCount) > (9);
                // read safeUnbox(chatUserInfo.route) == 1
                chatUserInfoRouteEqualsOne = androidx.databinding.ViewDataBinding.safeUnbox(chatUserInfoRoute) == 1;
                // read (chatUserInfo.newCount) > (9) ? dot_bg_99_s : dot_bg_s
                tvNewBackgroundRes = chatUserInfoNewCount9 ? R.drawable.dot_bg_99_s : R.drawable.dot_bg_s;
            // These branch bits go only into the local dirtyFlags: 0x80 or 0x40 for the time
            // check, 0x20 or 0x10 for userType, and 0x8 or 0x4 for newCount. mDirtyFlags never
            // receives them.
            if((dirtyFlags & 0x3L) != 0) {
                // The time check uses ==, so it is true only when formatTimeToFormat returns the
                // very same String instance as the literal. In that case tvTime is set to an empty
                // string.
                if(tvTimeTimeUtilFormatTimeToFormatChatUserInfoLastTimeEqualsStringValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                    // read TimeUtil.formatTimeToFormat(chatUserInfo.lastTime) == "未知" ? "" : TimeUtil.formatTimeToFormat(chatUserInfo.lastTime)
                    tvTimeString = ((tvTimeTimeUtilFormatTimeToFormatChatUserInfoLastTimeEqualsStringValue) ? ("") : (tvTimeTimeUtilFormatTimeToFormatChatUserInfoLastTime));
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(chatUserInfoUserTypeEqualsInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(chatUserInfoNewCount9) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        java.lang.String showTvHeader = null;
        // Bit 0x10 means userType is not 1, so showHeader is fetched only for those users. With a
        // null chatUserInfo it stays null.
        if ((dirtyFlags & 0x10L) != 0) {

                if (chatUserInfo != null) {
                    // read chatUserInfo.showHeader
                    showTvHeader = chatUserInfo.getShowHeader();
            }
        }

        // For userType 1 the header URL is forced to null, so setHeader receives null together
        // with normalHeader.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (chatUserInfo.userType) == (1) ? null : chatUserInfo.showHeader
                if(chatUserInfoUserTypeEqualsInt1) {
                    showTvHeader = null;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.melsatix.common.utilities.BindingAdapter.setHeader(this.ivHeader, showTvHeader, true, chatUserInfoNormalHeader);
            com.melsatix.common.utilities.BindingAdapter.show(this.ivRealUser, chatUserInfoFaceEqualsOne);
            com.melsatix.common.utilities.BindingAdapter.setSrc(this.ivVip, chatUserInfoVipRes);
            com.melsatix.common.utilities.BindingAdapter.show(this.ivVip, chatUserInfoEnableVip);
            com.melsatix.common.utilities.BindingAdapter.show(this.mboundView5, chatUserInfoRouteEqualsOne);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastMsg, tvLastMsgChatUserInfoLastMessageByType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, chatUserInfoNick);
            // The background is applied before the text and visibility. Its drawable id was chosen
            // from newCount above, so a count of 10 or more switches to dot_bg_99_s.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvNew, androidx.appcompat.content.res.AppCompatResources.getDrawable(tvNew.getContext(), tvNewBackgroundRes));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNew, tvNewChatUserInfoNewCountJavaLangString);
            com.melsatix.common.utilities.BindingAdapter.show(this.tvNew, chatUserInfoNewCountInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tvTimeString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): chatUserInfo
        flag 1 (0x2L): null
    flag mapping end*/
}

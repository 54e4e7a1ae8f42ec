/*
 * Fills one user row from a FindUserInfo record and an Integer type value: name, age badge, city,
 * occupation, end time, online status, avatar and a type-dependent icon. setFindUserInfo sets bit
 * 0x1, setFindUserInfoType bit 0x2 and invalidateAll bit 0x4, and each requests a rebind.
 * executeBindings takes the bits under the lock and recomputes record-derived values only when 0x1
 * or 0x4 is set; it recomputes the icon source for any of the three. Higher bits are set only in
 * the local copy, to record which branch of the sex and online tests was taken.
 */
package com.melsatix.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatix.core.R;

public class ItemFindDetailUserListBindingImpl extends ItemFindDetailUserListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline and spacer carry ids rather than binding tags. They go in slots 9 and 10,
        // after the nine tagged views in slots 0 to 8, which makes the eleven slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.glHeaderRight, 9);
        sViewsWithIds.put(R.id.vSpace, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    private final android.widget.TextView tvStatus;
    @NonNull
    private final android.widget.TextView tvEndTime;

    public ItemFindDetailUserListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0, 3 and 8 (root, status text, end-time text) have no handle in the base class, so
     * they are kept as private fields here.
     */
    private ItemFindDetailUserListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[10]
            );
        // Tags are cleared on every tagged view but not on the guideline and spacer, which were
        // found by id.
        this.ivHeader.setTag(null);
        this.ivInIcon.setTag(null);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[3];
        this.tvStatus.setTag(null);
        this.tvEndTime = (android.widget.TextView) bindings[8];
        this.tvEndTime.setTag(null);
        this.tvAge.setTag(null);
        this.tvCity.setTag(null);
        this.tvName.setTag(null);
        this.tvOcc.setTag(null);
        setRootTag(root);
        // The first full pass shows the row's defaults before any record is set.
        invalidateAll();
    }

    /**
     * 0x4 lies inside both masks, 0x5 and 0x7, that executeBindings tests, so it redoes every
     * assignment.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
     * Id 19 expects a FindUserInfo and id 20 an Integer; a value of the wrong type throws
     * ClassCastException. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setFindUserInfo((com.melsatix.core.bean.FindUserInfo) variable);
        }
        else if (20 == variableId) {
            setFindUserInfoType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 lies inside both masks 0x5 and 0x7, so a new record redraws every bound view in the
     * row.
     */
    @Override
    public void setFindUserInfo(@Nullable com.melsatix.core.bean.FindUserInfo FindUserInfo) {
        this.mFindUserInfo = FindUserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x2 lies only inside mask 0x7. A new type value therefore recomputes and sets only the
     * ivInIcon source, leaving the text views untouched.
     */
    @Override
    public void setFindUserInfoType(@Nullable java.lang.Integer FindUserInfoType) {
        this.mFindUserInfoType = FindUserInfoType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * No observable fields are watched, so this never reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Snapshots and clears the dirty word under the lock. Bits set by a setter during the pass
     * start a new pass instead of being dropped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts at null, false or 0, and that is what the views receive when
        // the record is null.
        int androidxDatabindingViewDataBindingSafeUnboxFindUserInfoType = 0;
        java.lang.String findUserInfoEndTime = null;
        java.lang.String findUserInfoOccupation = null;
        java.lang.String tvOutTime = null;
        int findUserInfoIsOnLine = 0;
        java.lang.String findUserInfoNick = null;
        boolean findUserInfoSex1 = false;
        android.graphics.drawable.Drawable tvAgeAndroidAppCompatResourcesGetDrawableTvAgeContextFindUserInfoSex1RDrawableHotelUserAgeManBgROtDrawableHotelUserAgeWomanBg = null;
        boolean findUserInfoLocationLengthGt0 = false;
        boolean findUserInfoIsOnLine1 = false;
        int findUserInfoSex = 0;
        int findUserInfoLocationLength = 0;
        int findUserInfoAge = 0;
        java.lang.String findUserInfoImage = null;
        java.lang.String findUserInfoLocation = null;
        int tvStatusAndroidColorColorOffline = 0;
        java.lang.String stringFindUserInfoAge = null;
        com.melsatix.core.bean.FindUserInfo findUserInfo = mFindUserInfo;
        int findUserInfoSrcAndroidxDatabindingViewDataBindingSafeUnboxFindUserInfoType = 0;
        boolean findUserInfoOccupationLengthGt0 = false;
        android.graphics.drawable.Drawable tvStatusAndroidAppCompatResourcesGetDrawableTvStatusContextFindUserInfoIsOnLine1RDrawableHotelOnlineBgROtDrawableHotelOfflineBg = null;
        java.lang.Integer findUserInfoType = mFindUserInfoType;
        int findUserInfoOccupationLength = 0;

        // The outer block runs for any of the three low bits. The inner block runs only for 0x1 or
        // 0x4, because a type change alone does not affect the record's fields.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                // With a null record all reads are skipped, so sex and online state stay 0. The
                // badge then gets hotel_user_age_woman_bg, the status uses the offline style, and
                // the age text becomes "0" followed by the age suffix. For age 25 it is "25" plus
                // the suffix.
                if (findUserInfo != null) {
                    // read findUserInfo.endTime
                    findUserInfoEndTime = findUserInfo.getEndTime();
                    // read findUserInfo.sex
                    findUserInfoSex = findUserInfo.getSex();
                    // read findUserInfo.location
                    findUserInfoLocation = findUserInfo.getLocation();
                    // read findUserInfo.occupation
                    findUserInfoOccupation = findUserInfo.getOccupation();
                    // read findUserInfo.isOnLine
                    findUserInfoIsOnLine = findUserInfo.isOnLine();
                    // read findUserInfo.nick
                    findUserInfoNick = findUserInfo.getNick();
                    // read findUserInfo.age
                    findUserInfoAge = findUserInfo.getAge();
                    // read findUserInfo.image
                    findUserInfoImage = findUserInfo.getImage();
                }

                // read (findUserInfo.sex) == (1)
                findUserInfoSex1 = (findUserInfoSex) == (1);
                // read (findUserInfo.isOnLine) == (1)
                findUserInfoIsOnLine1 = (findUserInfoIsOnLine) == (1);
                // read findUserInfo.age with the age suffix
                stringFindUserInfoAge = (findUserInfoAge) + ("\u5c81");

                // Only sex equal to 1 selects bit 0x100. Every other value, including 0 from a
                // null record, selects 0x80.
                if ((dirtyFlags & 0x5L) != 0) {
                    if(findUserInfoSex1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Online state 1 sets 0x10, 0x40 and 0x400; any other value sets 0x8, 0x20 and
                // 0x200. Only 0x20 is tested later, where it makes the pass read the out time.
                if ((dirtyFlags & 0x5L) != 0) {
                    if(findUserInfoIsOnLine1) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }

                // read findUserInfo.location.length()
                findUserInfoLocationLength = ((findUserInfoLocation != null) ? (findUserInfoLocation.length()) : (0));
                // read findUserInfo.occupation.length()
                findUserInfoOccupationLength = ((findUserInfoOccupation != null) ? (findUserInfoOccupation.length()) : (0));
                // Drawables are resolved through AppCompatResources with the target view's
                // context, so they follow that view's theme.
                if (findUserInfoSex1) {
                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(tvAge.getContext(), @drawable/hotel_user_age_man_bg)
                    tvAgeAndroidAppCompatResourcesGetDrawableTvAgeContextFindUserInfoSex1RDrawableHotelUserAgeManBgROtDrawableHotelUserAgeWomanBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvAge.getContext(), R.drawable.hotel_user_age_man_bg);
                }
                else {
                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(tvAge.getContext(), @drawable/hotel_user_age_woman_bg)
                    tvAgeAndroidAppCompatResourcesGetDrawableTvAgeContextFindUserInfoSex1RDrawableHotelUserAgeManBgROtDrawableHotelUserAgeWomanBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvAge.getContext(), R.drawable.hotel_user_age_woman_bg);
                }
                if (findUserInfoIsOnLine1) {
                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(tvStatus.getContext(), @drawable/hotel_online_bg)
                    tvStatusAndroidAppCompatResourcesGetDrawableTvStatusContextFindUserInfoIsOnLine1RDrawableHotelOnlineBgROtDrawableHotelOfflineBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvStatus.getContext(), R.drawable.hotel_online_bg);
                }
                else {
                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(tvStatus.getContext(), @drawable/hotel_offline_bg)
                    tvStatusAndroidAppCompatResourcesGetDrawableTvStatusContextFindUserInfoIsOnLine1RDrawableHotelOnlineBgROtDrawableHotelOfflineBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvStatus.getContext(), R.drawable.hotel_offline_bg);
                }
                // For example, isOnLine 1 picks colour c25D4D0 and hotel_online_bg, while 0 or 2
                // picks colorOffline and hotel_offline_bg.
                if (findUserInfoIsOnLine1) {
                    // read @color/c25D4D0
                    tvStatusAndroidColorColorOffline = getColorFromResource(tvStatus, R.color.c25D4D0);
                }
                else {
                    // read @color/colorOffline
                    tvStatusAndroidColorColorOffline = getColorFromResource(tvStatus, R.color.colorOffline);
                }
                // read (findUserInfoLocationLength) > (0)
                findUserInfoLocationLengthGt0 = (findUserInfoLocationLength) > (0);
                // read (findUserInfoOccupationLength) > (0)
                findUserInfoOccupationLengthGt0 = (findUserInfoOccupationLength) > (0);
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(findUserInfoType)
            androidxDatabindingViewDataBindingSafeUnboxFindUserInfoType = androidx.databinding.ViewDataBinding.safeUnbox(findUserInfoType);
            // safeUnbox turns a null type into 0 before getSrc is called. With a null record
            // getSrc is skipped and setSrc receives 0.
            if (findUserInfo != null) {
                // read findUserInfo.getSrc(findUserInfoType)
                findUserInfoSrcAndroidxDatabindingViewDataBindingSafeUnboxFindUserInfoType = findUserInfo.getSrc(androidxDatabindingViewDataBindingSafeUnboxFindUserInfoType);
            }
        }
        // 0x20 is set above only for an offline user whose record was re-read, so getOutTime is
        // called only when its text will be shown.
        if ((dirtyFlags & 0x20L) != 0) {
            if (findUserInfo != null) {
                // read findUserInfo.getOutTime()
                tvOutTime = findUserInfo.getOutTime();
            }
        }
        // Online users see the fixed online string. Offline users see the out time, which stays
        // null when the record is null.
        if ((dirtyFlags & 0x5L) != 0) {
            // read findUserInfo.isOnLine == 1 ? online text : findUserInfo.outTime
            tvOutTime = ((findUserInfoIsOnLine1) ? ("\u5728\u7ebf") : (tvOutTime));
        }
        else {
            // Reached only when neither 0x1 nor 0x4 is set; no text view is updated in that case,
            // so this null is never applied.
            tvOutTime = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The avatar adapter receives the image, the sex value and a null drawable as its
            // third argument.
            com.melsatix.core.utilities.BindingAdapter.setIcon(this.ivHeader, findUserInfoImage, findUserInfoSex, (android.graphics.drawable.Drawable)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, tvOutTime);
            // Text colour and background come from the same online test, so the status text and
            // its background always match.
            this.tvStatus.setTextColor(tvStatusAndroidColorColorOffline);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvStatus, tvStatusAndroidAppCompatResourcesGetDrawableTvStatusContextFindUserInfoIsOnLine1RDrawableHotelOnlineBgROtDrawableHotelOfflineBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime, findUserInfoEndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAge, stringFindUserInfoAge);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvAge, tvAgeAndroidAppCompatResourcesGetDrawableTvAgeContextFindUserInfoSex1RDrawableHotelUserAgeManBgROtDrawableHotelUserAgeWomanBg);
            // show gets true only for a location with at least one character. A null or empty
            // location has length 0, which hides the city; occupation is handled the same way.
            com.melsatix.core.utilities.BindingAdapter.show(this.tvCity, findUserInfoLocationLengthGt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, findUserInfoLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, findUserInfoNick);
            com.melsatix.core.utilities.BindingAdapter.show(this.tvOcc, findUserInfoOccupationLengthGt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOcc, findUserInfoOccupation);
        }
        // Runs for any of the three low bits, so ivInIcon is refreshed whether the record or the
        // type changed.
        if ((dirtyFlags & 0x7L) != 0) {
            com.melsatix.core.utilities.BindingAdapter.setSrc(this.ivInIcon, findUserInfoSrcAndroidxDatabindingViewDataBindingSafeUnboxFindUserInfoType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: findUserInfo
        0x2L: findUserInfoType
        0x4L: null
        higher bits: branches chosen by sex and online state; 0x20L means the out time is read
    flag mapping end*/
}

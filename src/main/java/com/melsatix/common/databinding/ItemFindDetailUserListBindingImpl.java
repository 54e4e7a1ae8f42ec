/*
 * Binds one user row of the find-detail list: header image, name, age badge, city, occupation,
 * online label, end time and a type-dependent icon. setFindUserInfo sets bit 0x1,
 * setFindUserInfoType sets 0x2 and invalidateAll sets 0x4. executeBindings takes and clears the
 * bits under the lock. It derives the user-info values only when 0x1 or 0x4 is set, but recomputes
 * the icon when any of the three is set, so a type-only change updates just the icon.
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;

public class ItemFindDetailUserListBindingImpl extends ItemFindDetailUserListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the guideline and the spacer are found by id, in slots 9 and 10. Slots 0 to 8 come
        // from tagged views; slots 0, 3 and 8 have no parent field and are kept in this class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glHeaderRight, 9);
        sViewsWithIds.put(R.id.vSpace, 10);
    }
    /**
     * Root layout, kept only so its tag can be cleared after mapping.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Online label: its text, text colour and background all follow the online flag.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Displays the user's end time, bound whenever user-info values are refreshed.
     */
    @NonNull
    private final android.widget.TextView mboundView8;

    public ItemFindDetailUserListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemFindDetailUserListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order: guideline from slot 9, header from 1,
        // icon from 7, age from 5, city from 4, name from 2, occupation from 6 and spacer from 10.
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
        this.ivHeader.setTag(null);
        this.ivInIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvAge.setTag(null);
        this.tvCity.setTag(null);
        this.tvName.setTag(null);
        this.tvOcc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, above both variable bits, so both the 0x5 and the
                // 0x7 masks in executeBindings include it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 19 goes to setFindUserInfo and id 20 to setFindUserInfoType. A value of the wrong
        // type throws ClassCastException at the cast, and any other id returns false.
        if (19 == variableId) {
            setFindUserInfo((com.melsatix.common.bean.FindUserInfo) variable);
        }
        else if (20 == variableId) {
            setFindUserInfoType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFindUserInfo(@Nullable com.melsatix.common.bean.FindUserInfo FindUserInfo) {
        this.mFindUserInfo = FindUserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setFindUserInfoType(@Nullable java.lang.Integer FindUserInfoType) {
        // Only bit 0x2 is set, so the next pass recomputes the icon and leaves every user-info
        // view untouched.
        this.mFindUserInfoType = FindUserInfoType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step, so a setter that runs during the pass
        // schedules a new pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatix.common.bean.FindUserInfo findUserInfo = mFindUserInfo;
        java.lang.Integer findUserInfoType = mFindUserInfoType;
        java.lang.String findUserInfoImage = null;
        boolean findUserInfoOnline = false;
        int findUserInfoSex = 0;
        java.lang.String findUserInfoEndTime = null;
        boolean findUserInfoIsMan = false;
        int findUserInfoAge = 0;
        android.graphics.drawable.Drawable ageBackground = null;
        int findUserInfoIsOnLine = 0;
        java.lang.String findUserInfoNick = null;
        java.lang.String findUserInfoOutTime = null;
        android.graphics.drawable.Drawable onlineBackground = null;
        int onlineTextColor = 0;
        java.lang.String onlineText = null;
        java.lang.String findUserInfoAgeText = null;
        int findUserInfoTypeValue = 0;
        int findUserInfoSrc = 0;
        boolean findUserInfoLocationNotEmpty = false;
        boolean findUserInfoOccupationNotEmpty = false;
        java.lang.String findUserInfoLocation = null;
        java.lang.String findUserInfoOccupation = null;

        // Example: setFindUserInfoType(3) alone leaves only 0x2. The outer block then runs, but
        // the inner 0x5 block is skipped, so only findUserInfoSrc is computed from getSrc(3), and
        // only ivInIcon is updated.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {


                // With a null user info every read is skipped. Sex and online then stay 0 and
                // false, and the age text becomes 0 followed by the suffix literal. The badges
                // take the woman and offline resources, and the label shows a null out time.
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
                findUserInfoIsMan = (findUserInfoSex) == (1);
                // read (findUserInfo.isOnLine) == (1)
                findUserInfoOnline = (findUserInfoIsOnLine) == (1);
                // read (findUserInfo.age) + ("岁")
                findUserInfoAgeText = (findUserInfoAge) + ("岁");
            // Sex equal to 1 counts as man and isOnLine equal to 1 as online; any other value,
            // such as 0 or 2, gives woman and offline. The branch bits are ORed only into the
            // local copy for this pass.
            if((dirtyFlags & 0x5L) != 0) {
                if(findUserInfoIsMan) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // The offline branch sets 0x20, the bit tested further down before outTime is
                // read. The out time is therefore fetched only when it will be shown instead of
                // the online label.
                if((dirtyFlags & 0x5L) != 0) {
                    if(findUserInfoOnline) {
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
                // read ((findUserInfo.location) != (null)) ? (findUserInfo.location.length()) : (0)
                findUserInfoLocationNotEmpty = ((findUserInfoLocation) != (null)) ? ((findUserInfoLocation.length()) > (0)) : (false);
                // read ((findUserInfo.occupation) != (null)) ? (findUserInfo.occupation.length()) : (0)
                findUserInfoOccupationNotEmpty = ((findUserInfoOccupation) != (null)) ? ((findUserInfoOccupation.length()) > (0)) : (false);
                // City and occupation are shown only when the string is non-null and non-empty,
                // using the flags computed just above. Drawables are resolved through
                // AppCompatResources with each view's own context.
                ageBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvAge.getContext(), findUserInfoIsMan ? com.melsatix.common.R.drawable.hotel_user_age_man_bg : com.melsatix.common.R.drawable.hotel_user_age_woman_bg);
                onlineBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView3.getContext(), findUserInfoOnline ? com.melsatix.common.R.drawable.hotel_online_bg : com.melsatix.common.R.drawable.hotel_offline_bg);
                // Online text colour uses one colour resource and offline uses colorOffline, read
                // from the label view's resources.
                onlineTextColor = findUserInfoOnline ? getColorFromResource(this.mboundView3, com.melsatix.common.R.color.c25D4D0) : getColorFromResource(this.mboundView3, com.melsatix.common.R.color.colorOffline);
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(findUserInfoType)
                findUserInfoTypeValue = androidx.databinding.ViewDataBinding.safeUnbox(findUserInfoType);
                // read findUserInfo.getSrc(findUserInfoType.intValue())
                findUserInfoSrc = (findUserInfo != null) ? (findUserInfo.getSrc(findUserInfoTypeValue)) : (0);
        }
        // Bit 0x20 exists only in this local copy and is set above only for an offline user on a
        // user-info pass.
        if ((dirtyFlags & 0x20L) != 0) {
            if (findUserInfo != null) {
                // read findUserInfo.outTime
                findUserInfoOutTime = findUserInfo.getOutTime();
            }
        }
        // Online users get the fixed online label. Otherwise the out time is shown, which is null
        // when the user info is null or getOutTime returns null.
        if ((dirtyFlags & 0x5L) != 0) {

            // read (findUserInfo.isOnLine) ? ("在线") : (findUserInfo.outTime)
            onlineText = findUserInfoOnline ? ("在线") : (findUserInfoOutTime);
            // The sex is passed alongside the image URL, and no placeholder drawable is given.
            com.melsatix.common.utilities.BindingAdapter.setIcon(this.ivHeader, findUserInfoImage, findUserInfoSex, (android.graphics.drawable.Drawable)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, onlineText);
            this.mboundView3.setTextColor(onlineTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, onlineBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, findUserInfoEndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAge, findUserInfoAgeText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvAge, ageBackground);
            com.melsatix.common.utilities.BindingAdapter.show(this.tvCity, findUserInfoLocationNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, findUserInfoLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, findUserInfoNick);
            com.melsatix.common.utilities.BindingAdapter.show(this.tvOcc, findUserInfoOccupationNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOcc, findUserInfoOccupation);
        }
        // The icon uses the wider 0x7 mask, so it also refreshes when only the type changed. A
        // null type unboxes to 0, and a null user info gives resource 0.
        if ((dirtyFlags & 0x7L) != 0) {

            com.melsatix.common.utilities.BindingAdapter.setSrc(this.ivInIcon, findUserInfoSrc);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

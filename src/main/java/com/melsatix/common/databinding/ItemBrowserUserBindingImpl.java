/*
 * Copies a BrowserWoman's age, distance, nick and image into the row's views. setBrowser marks
 * dirty bit 0x1 and invalidateAll marks bit 0x2, and each asks for a rebind. executeBindings later
 * takes and clears the bits under the object lock and writes only the views those bits cover. The
 * two round backgrounds do not depend on the browser and sit under bit 0x2 alone, so they are
 * drawn only after a full invalidation such as the one the constructor starts.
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

public class ItemBrowserUserBindingImpl extends ItemBrowserUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemBrowserUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are located. Index 0 is the root layout, then 1 icon, 2 name, 3 age, 4
        // distance text, 5 tvNext and 6 tvInv, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemBrowserUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[2]);
        // Once each view is located, its binding tag from the layout is cleared.
        this.ivUserIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvAge.setTag(null);
        this.tvInv.setTag(null);
        this.tvNext.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Forces the first full pass, which includes the backgrounds under bit 0x2.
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
            // Any bit that a setter or invalidation set and executeBindings has not yet consumed
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (6 == variableId) {
            setBrowser((com.melsatix.common.bean.BrowserWoman) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBrowser(@Nullable com.melsatix.common.bean.BrowserWoman Browser) {
        this.mBrowser = Browser;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 is set before notifying and rebinding, so the next executeBindings treats the
        // browser as changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset together under the lock. A setter call made while the
        // views are being written then starts a fresh pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatix.common.bean.BrowserWoman browser = mBrowser;
        java.lang.String tvAgeBrowserAgeStringValueOfBrowserAge = null;
        java.lang.String tvAgeBrowserAgeStringValueOfBrowserAgeJavaLangStringBrowserAge = null;
        java.lang.String mboundView4StringKmDistance = null;
        long browserDistance = 0L;
        java.lang.String tvUserNameBrowserNick = null;
        int browserAge = 0;
        java.lang.String ivUserIconBrowserImage = null;

        // With a null browser the defaults stay: age 0 gives the text ", 0", distance 0 goes to
        // getKmDistance, and nick and image stay null. For example, age 27 gives ", 27" in tvAge.
        if ((dirtyFlags & 0x3L) != 0) {



                if (browser != null) {
                    // read browser.age
                    browserAge = browser.getAge();
                    // read browser.distance
                    browserDistance = browser.getDistance();
                    // read browser.nick
                    tvUserNameBrowserNick = browser.getNick();
                    // read browser.image
                    ivUserIconBrowserImage = browser.getImage();
            }
                // read String.valueOf(browser.age)
                tvAgeBrowserAgeStringValueOfBrowserAge = java.lang.String.valueOf(browserAge);
                // read SupportUtil.getKmDistance(browser.distance)
                mboundView4StringKmDistance = com.melsatix.common.utilities.SupportUtil.INSTANCE.getKmDistance(browserDistance);
                // read (", ") + (String.valueOf(browser.age))
                tvAgeBrowserAgeStringValueOfBrowserAgeJavaLangStringBrowserAge = (", ") + (tvAgeBrowserAgeStringValueOfBrowserAge);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same meet_woman_header_normal drawable is passed for both drawable arguments,
            // and a null image URL is passed on as null.
            com.melsatix.common.utilities.BindingAdapter.setNetSrc2(this.ivUserIcon, ivUserIconBrowserImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivUserIcon.getContext(), R.drawable.meet_woman_header_normal), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivUserIcon.getContext(), R.drawable.meet_woman_header_normal));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4StringKmDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAge, tvAgeBrowserAgeStringValueOfBrowserAgeJavaLangStringBrowserAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, tvUserNameBrowserNick);
        }
        // Only a full invalidation reaches this block, so calling setBrowser alone never redraws
        // these backgrounds.
        if ((dirtyFlags & 0x2L) != 0) {

            com.melsatix.common.utilities.BindingAdapter.setRoundBg(this.tvInv, 20, getColorFromResource(tvInv, R.color.colorPrimary), (java.lang.Integer) null, (java.lang.Integer) null);
            com.melsatix.common.utilities.BindingAdapter.setRoundBg(this.tvNext, 20, getColorFromResource(tvNext, R.color.cB6DFF7), (java.lang.Integer) null, (java.lang.Integer) null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): browser
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Keeps the item_browser_user views in step with the BrowserWoman set on the binding, using a bit
 * mask of pending work. setBrowser and invalidateAll mark bits in mDirtyFlags under the object
 * lock and ask for a rebind. executeBindings later takes and clears the mask in one locked step,
 * then writes the views according to the marked bits. Bit 0x1 means a new browser value and bit
 * 0x2 a full refresh; either one redraws the icon and texts, but the backgrounds of tvInv and
 * tvNext are drawn only on a full refresh, which the constructor requests once.
 */
package com.melsatix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatix.core.R;
import com.melsatix.core.bean.BrowserWoman;
import com.melsatix.core.utilities.BindingAdapter;
import com.melsatix.core.utilities.SupportUtil;

public class ItemBrowserUserBindingImpl extends ItemBrowserUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout clRoot;
    /**
     * tvDistance has no public field in the base class, so it is held here; it fills slot 4 of the
     * bindings array and receives the formatted distance.
     */
    @NonNull
    private final android.widget.TextView tvDistance;

    /**
     * No observable fields are registered (local field count 0), so a field change never requests
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // bit 0x1: browser changed, bit 0x2: static bindings pending
    private long mDirtyFlags = -1L;
    /**
     * Seven slots, 0 to 6, are filled from tagged views; sViewsWithIds is null because no view
     * here is found by id alone.
     */
    public ItemBrowserUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The slot numbers decide which view becomes which field: 0 root, 1 icon, 2 name, 3 age, 4
     * distance, 5 tvNext, 6 tvInv.
     */
    private ItemBrowserUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Each tag mapBindings used to find a view is cleared, and setRootTag then links the root
        // to this binding so bind on that view finds this object.
        this.ivUserIcon.setTag(null);
        this.clRoot = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.clRoot.setTag(null);
        this.tvDistance = ((android.widget.TextView) bindings[4]);
        this.tvDistance.setTag(null);
        this.tvAge.setTag(null);
        this.tvInv.setTag(null);
        this.tvNext.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set, so the first executeBindings also draws the tvInv and tvNext
        // backgrounds.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x2 instead of OR-ing, which is enough because 0x2 alone makes
     * executeBindings redraw every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setBrowser or invalidateAll until the next executeBindings clears the mask.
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
     * Accepts only variable id 6, the same id setBrowser passes to notifyPropertyChanged; any
     * other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setBrowser((com.melsatix.core.bean.BrowserWoman) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before the bit is set, so the later pass reads the new object; the views
     * change only when that rebind runs.
     */
    @Override
    public void setBrowser(@Nullable com.melsatix.core.bean.BrowserWoman Browser) {
        this.mBrowser = Browser;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask in one locked block means a setBrowser during this pass
        // leaves a fresh bit and a further rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Initially assign value to local variable to reduce field accesses
        BrowserWoman browser = mBrowser;
        int age = 0;
        long distance = 0L;
        java.lang.String nick = null;
        java.lang.String image = null;
        java.lang.String kmDistance = null;
        java.lang.String ageText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null browser the defaults remain: age 0, distance 0, null nick and image, so
            // the age view shows ", 0".
            if (browser != null) {
                // read browser.age
                age = browser.getAge();
                // read browser.distance
                distance = browser.getDistance();
                // read browser.nick
                nick = browser.getNick();
                // read browser.image
                image = browser.getImage();
            }
            kmDistance = SupportUtil.INSTANCE.getKmDistance(distance);
            // The age follows a comma, for example age 25 becomes ", 25".
            ageText = ", " + java.lang.String.valueOf(age);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image value is passed with the same placeholder drawable for both drawable
            // arguments of setNetSrc2.
            BindingAdapter.setNetSrc2(this.ivUserIcon, image,
                    AppCompatResources.getDrawable(this.ivUserIcon.getContext(), R.drawable.meet_woman_header_normal),
                    AppCompatResources.getDrawable(this.ivUserIcon.getContext(), R.drawable.meet_woman_header_normal));
            TextViewBindingAdapter.setText(this.tvDistance, kmDistance);
            TextViewBindingAdapter.setText(this.tvAge, ageText);
            TextViewBindingAdapter.setText(this.tvUserName, nick);
        }
        // Only a full refresh (bit 0x2) reaches here, so a plain setBrowser never redraws these
        // two backgrounds.
        if ((dirtyFlags & 0x2L) != 0) {
            java.lang.Integer noColor = (java.lang.Integer) null;
            // Both views get the value 20, a color read from resources, and null for the two
            // remaining Integer arguments.
            BindingAdapter.setRoundBg(this.tvInv, 20, getColorFromResource(this.tvInv, R.color.colorPrimary), noColor, noColor);
            BindingAdapter.setRoundBg(this.tvNext, 20, getColorFromResource(this.tvNext, R.color.cB6DFF7), noColor, noColor);
        }
    }
}

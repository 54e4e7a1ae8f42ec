/*
 * Binds one contact row: the constructor maps the inflated view tree into slots, hands them to the
 * parent's view fields and schedules a first full bind. setContact stores the item and sets dirty
 * bit 0x1, while invalidateAll sets bit 0x2. executeBindings reads and clears the bits under the
 * lock, then copies the contact's values into the header image, verified badge, VIP icon and name
 * text. Either bit runs the same single pass, because both bits cover every bound view.
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;

public class ItemContactBindingImpl extends ItemContactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by resource id take slots 5 to 7 of the eight-slot array that mapBindings
        // fills. Slots 0 to 4 come from views located through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 5);
        sViewsWithIds.put(R.id.iv_chat, 6);
        sViewsWithIds.put(R.id.tv_delete, 7);
    }

    public ItemContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parent constructor's parameter order, not slot order: the swipe layout
     * is slot 0 and the delete text is slot 7. A local field count of 0 means no observable fields
     * are watched.
     */
    private ItemContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.melsatix.common.ui.view.SwipeMenuLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Only the five views that were located by tag have that tag cleared. setRootTag then
        // links this binding to the root view, and invalidateAll queues the first full bind.
        this.ivHeader.setTag(null);
        this.ivRealUser.setTag(null);
        this.ivVip.setTag(null);
        this.swipe.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: a full rebind already includes whatever
                // setContact had marked.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, from setContact or from invalidateAll, means values have not yet
            // been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is handled, and it is passed to setContact. A value that is not a
        // ContactItem throws ClassCastException at the cast. Any other id returns false, so the
        // caller can tell it was ignored.
        if (11 == variableId) {
            setContact((com.melsatix.common.bean.ContactItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContact(@Nullable com.melsatix.common.bean.ContactItem Contact) {
        // The field is written outside the lock, and only the dirty bit is set inside it.
        // notifyPropertyChanged(11) tells listeners about the variable before the rebind is
        // requested.
        this.mContact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step. A setContact that arrives during the
        // pass therefore sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatix.common.bean.ContactItem contact = mContact;
        java.lang.String contactNickname = null;
        int contactVipRes = 0;
        boolean contactEnableVip = false;
        int contactNormalHeader = 0;
        boolean contactIsFace = false;
        int contactIsFaceInt = 0;
        java.lang.String contactHeader = null;

        // Mask 0x3 matches either the contact bit or the full-rebind bit. With a null contact
        // every local keeps its default: the header gets a null URL and resource 0, the badge and
        // VIP icon are hidden, and the name is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                // isFace is compared with 1, so only the value 1 shows the verified badge; for
                // example 0 or 2 hides it. The boolean is turned into an int and then tested
                // against 0 again before it reaches show.
                if (contact != null) {
                    // read contact.vipRes
                    contactVipRes = contact.getVipRes();
                    // read contact.enableVip()
                    contactEnableVip = contact.enableVip();
                    // read contact.nickname
                    contactNickname = contact.getNickname();
                    // read contact.normalHeader
                    contactNormalHeader = contact.getNormalHeader();
                    // read contact.isFace
                    contactIsFace = (contact.isFace()) == (1);
                    // read contact.header
                    contactHeader = contact.getHeader();
                }


                // read contact.isFace ? 1 : 0
                contactIsFaceInt = contactIsFace ? 1 : 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.melsatix.common.utilities.BindingAdapter.setHeader(this.ivHeader, contactHeader, true, contactNormalHeader);
            com.melsatix.common.utilities.BindingAdapter.show(this.ivRealUser, contactIsFaceInt != 0);
            com.melsatix.common.utilities.BindingAdapter.setSrc(this.ivVip, contactVipRes);
            com.melsatix.common.utilities.BindingAdapter.show(this.ivVip, contactEnableVip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, contactNickname);
        }

    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then overwrites it with 0x2
     * before any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

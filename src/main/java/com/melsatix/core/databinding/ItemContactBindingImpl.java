/*
 * Shows a ContactItem in a contact row: avatar, nickname, vip badge and real-user mark. setContact
 * and invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings takes and clears the mask in one locked step. When bit 0x1 or 0x2 is present, it
 * reads the contact and writes all five bound views. The content layout, chat icon and delete text
 * are located by id only and are not written here.
 */
package com.melsatix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatix.core.R;
import com.melsatix.core.bean.ContactItem;
import com.melsatix.core.utilities.BindingAdapter;

public class ItemContactBindingImpl extends ItemContactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 5);
        sViewsWithIds.put(R.id.iv_chat, 6);
        sViewsWithIds.put(R.id.tv_delete, 7);
    }

    /**
     * Nothing observable is registered, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // bit 0x1: contact changed, bit 0x2: initial binding pending
    private long mDirtyFlags = -1L;
    /**
     * Eight slots: 0 swipe root, 1 header, 2 name, 3 vip, 4 real-user icon, then the three
     * id-mapped views.
     */
    public ItemContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.melsatix.core.ui.view.SwipeMenuLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Only the tagged views have their tags cleared; the id-mapped views keep theirs.
        this.ivHeader.setTag(null);
        this.ivRealUser.setTag(null);
        this.ivVip.setTag(null);
        this.swipe.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass binds the row with default values even before a contact
        // arrives.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x2, which on its own causes a full redraw.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit remains, until executeBindings clears the mask.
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
     * Accepts only id 11, matching the id setContact notifies; any other id returns false and is
     * ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setContact((com.melsatix.core.bean.ContactItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the contact before marking bit 0x1, so the coming pass reads the new value.
     */
    @Override
    public void setContact(@Nullable com.melsatix.core.bean.ContactItem Contact) {
        this.mContact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing under the lock keeps a concurrent setContact from being lost,
        // because its bit survives for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Initially assign value to local variables to reduce field accesses.
        int contactVipRes = 0;
        boolean contactEnableVip = false;
        java.lang.String contactNickname = null;
        int contactNormalHeader = 0;
        int contactFace = 0;
        java.lang.String contactHeader = null;
        boolean contactIsRealUser = false;
        ContactItem contact = mContact;

        // Either bit triggers reading; face 1 shows the real-user icon, while 0 or any other value
        // hides it.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null contact the defaults stand: no header url, resource 0 for vip and normal
            // header, face 0 and no nickname.
            if (contact != null) {
                // read contact.vipRes
                contactVipRes = contact.getVipRes();
                // read contact.enableVip
                contactEnableVip = contact.enableVip();
                // read contact.nickname
                contactNickname = contact.getNickname();
                // read contact.normalHeader
                contactNormalHeader = contact.getNormalHeader();
                // read contact.face
                contactFace = contact.isFace();
                // read contact.header
                contactHeader = contact.getHeader();
            }

            // read (contactFace) == (1)
            contactIsRealUser = (contactFace) == (1);
        }
        // Every bound view is written in one go, so any change to the contact redraws the whole
        // row.
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the header url, true, and the normalHeader resource id.
            BindingAdapter.setHeader(this.ivHeader, contactHeader, true, contactNormalHeader);
            BindingAdapter.show(this.ivRealUser, contactIsRealUser);
            // The vip view first gets vipRes as its image, then its visibility from enableVip.
            BindingAdapter.setSrc(this.ivVip, contactVipRes);
            BindingAdapter.show(this.ivVip, contactEnableVip);
            TextViewBindingAdapter.setText(this.tvName, contactNickname);
        }
    }
}

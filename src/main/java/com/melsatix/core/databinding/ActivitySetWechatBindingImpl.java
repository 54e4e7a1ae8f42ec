/*
 * Binds the etWechat EditText both ways to SetWechatViewModel.wx, a MutableLiveData<String>, swaps
 * an ImageView's drawable by the text's length and calls setWe when that image is clicked.
 * mDirtyFlags holds pending work: 0x1 when wx's value changed, 0x2 when the view model was
 * replaced, 0x4 on a full invalidate. Setters and LiveData callbacks only set a bit and request a
 * rebind; executeBindings later takes and clears the bits under the lock, re-reads wx, moves the
 * LiveData observer and pushes text and drawable. User edits come back through
 * etWechatandroidTextAttrChanged, which writes the text into wx.
 */
package com.melsatix.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;

import com.melsatix.core.R;

public class ActivitySetWechatBindingImpl extends ActivitySetWechatBinding implements com.melsatix.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id: commonToolbar goes to slot 3 and
        // tvLabel to slot 4 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melsatix.core.R.id.commonToolbar, 3);
        sViewsWithIds.put(com.melsatix.meetyou.R.id.tvLabel, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ActivitySetWechatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array: slot 0 is the root ConstraintLayout, 1 the EditText, 2
        // the clickable ImageView, and 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySetWechatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the single observed LiveData, wx, registered under local
        // id 0.
        super(bindingComponent, root, 1
            , (View) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the layout tags that were used to locate the bound views, leaving each view's tag
        // free once binding is set up.
        this.etWechat.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Attaches this binding to the root, so binding the same root again returns this instance.
        setRootTag(root);
        // listeners
        mCallback11 = new com.melsatix.core.generated.callback.OnClickListener(this, 1);
        // Forces the first pass to compute every value and install the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value; 0x4 on its own
                // passes both the 0x7 and 0x4 masks in executeBindings.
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
        // 48 is the id this class also passes to notifyPropertyChanged for setWechat; any other id
        // returns false so the caller knows the variable was not taken.
        if (48 == variableId) {
            setSetWechat((com.melsatix.core.viewmodel.SetWechatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSetWechat(@Nullable com.melsatix.core.viewmodel.SetWechatViewModel SetWechat) {
        // The field is written before the flag is set, so the binding pass that the flag triggers
        // reads the new view model.
        this.mSetWechat = SetWechat;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        // Only schedules the rebind; views change on the next binding pass, not during this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the wx LiveData registered in executeBindings; returning true
                // makes the base class schedule a rebind.
                return onChangeSetWechatWx((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSetWechatWx(androidx.lifecycle.MutableLiveData<java.lang.String> SetWechatWx, int fieldId) {
        // LiveData changes arrive with field id 0, so any new value marks bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change made while the pass runs
        // sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> setWechatWx = null;
        com.melsatix.core.viewmodel.SetWechatViewModel setWechat = mSetWechat;
        java.lang.String setWechatWxGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSe = false;
        android.graphics.drawable.Drawable mboundView2Android1 = null;
        int setWechatWxGetValueLength = 0;

        // 0x7 covers a wx change, a view model change and a full invalidate, and all three need
        // the text and drawable recomputed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (setWechat != null) {
                    // read setWechat.wx
                    setWechatWx = setWechat.getWx();
                }
                // Moves the observer from the previously watched LiveData to the current one, or
                // drops it when the view model or its wx is null.
                updateLiveDataRegistration(0, setWechatWx);


                if (setWechatWx != null) {
                    // read setWechat.wx.getValue()
                    setWechatWxGetValue = setWechatWx.getValue();
                }


                // A null text leaves the length at 0, so null or empty text counts as shorter than
                // 4: with "abc" (length 3) the image shows register_next_normal, and with "abcd"
                // (length 4) it shows register_active_next.
                if (setWechatWxGetValue != null) {
                    // read setWechat.wx.getValue().length()
                    setWechatWxGetValueLength = setWechatWxGetValue.length();
                }


                // read setWechat.wx.getValue().length() < 4
                androidxDatabindingViewDataBindingSafeUnboxSe = (setWechatWxGetValueLength) < (4);
            if ((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSe) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read setWechat.wx.getValue().length() < 4 ? @drawable/register_next_normal : @drawable/register_active_next
            mboundView2Android1 = ((androidxDatabindingViewDataBindingSafeUnboxSe) ? (AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.register_next_normal)) : (AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.register_active_next)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text adapter skips setting text equal to what the EditText already shows, which
            // stops the round trip through the inverse listener from looping or moving the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWechat, setWechatWxGetValue);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mboundView2Android1);
        }
        // Bit 0x4 is set only by invalidateAll, so the text watcher and click listener are
        // installed on the first pass and after each full invalidate, not on every value change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWechat, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etWechatandroidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback11);
        }
    }
    /**
     * Runs after each text change; when the view model or its wx is null, the edit is not stored
     * anywhere.
     */
    private InverseBindingListener etWechatandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of setWechat.wx.getValue()
            //         is setWechat.wx.setValue((java.lang.String) textValue)
            java.lang.String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etWechat);
            // localize variables for thread safety
            // setWechat != null
            boolean setWechatJavaLangObjectNull = false;
            // setWechat.wx
            androidx.lifecycle.MutableLiveData<java.lang.String> setWechatWx = null;
            // setWechat
            com.melsatix.core.viewmodel.SetWechatViewModel setWechat = mSetWechat;
            // setWechat.wx != null
            boolean setWechatWxJavaLangObjectNull = false;



            setWechatJavaLangObjectNull = (setWechat) != (null);
            if (setWechatJavaLangObjectNull) {


                setWechatWx = setWechat.getWx();

                setWechatWxJavaLangObjectNull = (setWechatWx) != (null);
                if (setWechatWxJavaLangObjectNull) {




                    // Writing wx fires its observer, which sets 0x1 and triggers a pass that sets
                    // the same text back; the adapter's equality check ends it there.
                    setWechatWx.setValue(((java.lang.String) (textValue)));
                }
            }
        }
    };
    private final View.OnClickListener mCallback11;
    /**
     * sourceId is not checked because only one callback exists; a click with no view model set
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackView) {
        // localize variables for thread safety
        // setWechat != null
        boolean setWechatJavaLangObjectNull = false;
        // setWechat
        com.melsatix.core.viewmodel.SetWechatViewModel setWechat = mSetWechat;


        setWechatJavaLangObjectNull = (setWechat) != (null);
        if (setWechatJavaLangObjectNull) {


            setWechat.setWe();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

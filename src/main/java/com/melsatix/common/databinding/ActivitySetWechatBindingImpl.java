/*
 * Binds a layout whose EditText shows and edits the wx LiveData of a SetWechatViewModel, and whose
 * image button swaps between two drawables by text length and calls setWe() on the view model when
 * clicked. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates the views. Edits
 * flow back through an inverse listener that writes the text into wx, which raises a field change
 * and another rebind, so the view model and the EditText stay in step in both directions.
 */
package com.melsatix.common.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.melsatix.common.R;
import com.melsatix.common.generated.callback.OnClickListener;
import com.melsatix.common.viewmodel.SetWechatViewModel;

public class ActivitySetWechatBindingImpl extends ActivitySetWechatBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only the toolbar and the label need an id lookup; they land in slots 3 and 4 of the
        // array mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commonToolbar, 3);
        sViewsWithIds.put(com.melsatix.meetyou.R.id.tvLabel, 4);
    }

    // Writes the edited text back into setWechat.getWx()
    private InverseBindingListener etWechatandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Called on each text change once executeBindings has attached the watcher; the text
            // is read as a String before any null check.
            String etWechatTextString = TextViewBindingAdapter.getTextString(etWechat);
            MutableLiveData<String> setWechatWx = null;
            // setWechat.getWx() != null
            boolean setWechatWxJavaLangObjectNull = false;
            // setWechat != null
            boolean setWechatJavaLangObjectNull = false;
            SetWechatViewModel setWechat = mSetWechat;

            setWechatJavaLangObjectNull = (setWechat) != (null);
            // If the view model or its wx LiveData is null the edit is dropped; otherwise setValue
            // stores it, which MutableLiveData requires on the main thread.
            if (setWechatJavaLangObjectNull) {
                setWechatWx = setWechat.getWx();

                setWechatWxJavaLangObjectNull = (setWechatWx) != (null);
                if (setWechatWxJavaLangObjectNull) {
                    setWechatWx.setValue(((String) (etWechatTextString)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final android.widget.ImageView mboundView2;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback11;

    public ActivitySetWechatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: 0 is the root layout, 1 the EditText, 2 the image, and 3 and
        // 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivitySetWechatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only wx is observed, under id 0.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[3]
                , (android.widget.EditText) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        this.etWechat.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 1);
        // Must run after every field is assigned, since the rebind it schedules reads etWechat,
        // mboundView2 and mCallback11. mDirtyFlags starts with every bit set, and this narrows it
        // to 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full rebind: it falls inside the 0x7 mask for text and drawable, and
            // only it attaches the text watcher and click listener.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 48 is the same id setSetWechat notifies with; any other id returns false and changes
        // nothing.
        if (48 == variableId) {
            setSetWechat((com.melsatix.common.viewmodel.SetWechatViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSetWechat(@Nullable com.melsatix.common.viewmodel.SetWechatViewModel SetWechat) {
        // Bit 0x2 makes the next pass call getWx() again and move the LiveData observation to the
        // new model's LiveData.
        this.mSetWechat = SetWechat;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSetWechatWx((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSetWechatWx(androidx.lifecycle.MutableLiveData<java.lang.String> SetWechatWx, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets bit 0x1; returning true asks for a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under one lock means a change that arrives during this pass
            // sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String setWechatWxGetValue = null;
        com.melsatix.common.viewmodel.SetWechatViewModel setWechat = mSetWechat;
        androidx.lifecycle.MutableLiveData<java.lang.String> setWechatWx = null;
        Drawable mboundView2Drawable = null;
        int javaLangStringLength = 0;
        boolean javaLangStringLength4 = false;

        if ((dirtyFlags & 0x7L) != 0) {

                // A null view model or null wx leaves the LiveData null, and
                // updateLiveDataRegistration with null drops any earlier observation.
                if (setWechat != null) {
                    // read setWechat.getWx()
                    setWechatWx = setWechat.getWx();
                }
                updateLiveDataRegistration(0, setWechatWx);

                if (setWechatWx != null) {
                    // read setWechat.getWx().getValue()
                    setWechatWxGetValue = setWechatWx.getValue();
                }

                // read setWechat.getWx().getValue().length()
                javaLangStringLength = (setWechatWxGetValue != null ? setWechatWxGetValue.length() : 0);
            // read setWechat.getWx().getValue().length() < 4
            javaLangStringLength4 = (javaLangStringLength) < (4);
            if ((dirtyFlags & 0x7L) != 0) {
                if (javaLangStringLength4) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // fewer than 4 characters ? @drawable/register_next_normal : @drawable/register_active_next
                mboundView2Drawable = AppCompatResources.getDrawable(mboundView2.getContext(), javaLangStringLength4 ? R.drawable.register_next_normal : R.drawable.register_active_next);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWechat, setWechatWxGetValue);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mboundView2Drawable);
        }
        // Attaching only on 0x4 sets up the watcher and listener once after construction and again
        // after each invalidateAll, not on every value change.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWechat, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etWechatandroidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback11);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked, as mCallback11 with id 1 is the only callback created; a click
        // before a view model is set does nothing.
        com.melsatix.common.viewmodel.SetWechatViewModel setWechat = mSetWechat;
        // setWechat != null
        boolean setWechatJavaLangObjectNull = false;

        setWechatJavaLangObjectNull = (setWechat) != (null);
        if (setWechatJavaLangObjectNull) {
            setWechat.setWe();
        }
    }
}

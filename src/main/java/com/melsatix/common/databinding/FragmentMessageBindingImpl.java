/*
 * Binds the message screen's two tabs, chat and notification, to the index LiveData of a
 * MessageViewModel, and shows a badge view while a NewNotificationLiveData value is above 0.
 * Setters and LiveData callbacks set bits in mDirtyFlags and request a rebind. The bits are 0x1
 * for index changed, 0x2 for notification data set or changed, 0x4 for view model set, and 0x8 for
 * full refresh. executeBindings takes the bits and computes the color, size and indicator
 * visibility of each tab from index, plus the badge visibility, through the project's
 * BindingAdapter helpers. Clicks on tvChat and tvNotification pass through
 * _internalCallbackOnClick to MessageViewModel.onChange with 0 or 1.
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;

public class FragmentMessageBindingImpl extends FragmentMessageBinding implements com.melsatix.common.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 9 come from these ids. Slots 0 to 5 are the root and the views this class
        // binds, read by index in the constructor, and the array size 10 in the public constructor
        // must cover all of them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glToolBar, 6);
        sViewsWithIds.put(R.id.ivTrip, 7);
        sViewsWithIds.put(R.id.iv_contact, 8);
        sViewsWithIds.put(R.id.vpChat, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shown only while the notification count is above 0.
     */
    @NonNull
    private final android.view.View mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each tab has its own listener, and the number given to each at construction is the sourceId
     * that _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback3;

    public FragmentMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observable local fields: id 0 for the view model's index LiveData and id 1
        // for NewNotificationLiveData.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.tvChat.setTag(null);
        this.tvNotification.setTag(null);
        this.vChat.setTag(null);
        this.vNotification.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.melsatix.common.generated.callback.OnClickListener(this, 1);
        // Both listeners exist before invalidateAll, so the 0x8 pass of the first executeBindings
        // can attach them.
        mCallback3 = new com.melsatix.common.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies inside both masks 0xd and 0xa, and it is the only bit that attaches
                // the click listeners, so a full refresh rewrites every view.
                mDirtyFlags = 0x8L;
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
        // Id 33 goes to the view model and id 37 to the notification data. Any other id returns
        // false and leaves state untouched.
        if (33 == variableId) {
            setMessageViewModel((com.melsatix.common.viewmodel.MessageViewModel) variable);
        }
        else if (37 == variableId) {
            setNewNotificationLiveData((com.melsatix.common.viewmodel.NewNotificationLiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageViewModel(@Nullable com.melsatix.common.viewmodel.MessageViewModel MessageViewModel) {
        // The index observer is not registered here but in executeBindings, so observation follows
        // the new model only after the rebind runs.
        this.mMessageViewModel = MessageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setNewNotificationLiveData(@Nullable com.melsatix.common.viewmodel.NewNotificationLiveData NewNotificationLiveData) {
        // Unlike index, this LiveData is registered at once under local field id 1, replacing any
        // earlier registration. Passing null removes the observer.
        updateLiveDataRegistration(1, NewNotificationLiveData);
        this.mNewNotificationLiveData = NewNotificationLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the registrations: 0 made in executeBindings for index, and 1 made in
        // setNewNotificationLiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeMessageViewModelIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeNewNotificationLiveData((com.melsatix.common.viewmodel.NewNotificationLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageViewModelIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> MessageViewModelIndex, int fieldId) {
        // Only fieldId 0 counts, and returning true asks the base class for a rebind, which
        // recomputes both tabs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewNotificationLiveData(com.melsatix.common.viewmodel.NewNotificationLiveData NewNotificationLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Shares bit 0x2 with the setter, so replacing the object and changing its
                    // value both lead to the same badge recompute.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means changes that arrive during this
            // pass set new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int newNotificationLiveDataGetValue = 0;
        com.melsatix.common.viewmodel.NewNotificationLiveData newNotificationLiveData = mNewNotificationLiveData;
        java.lang.String viewModelNotificationColorMessageViewModelValue = null;
        int viewModelChatText2215Int = 0;
        int viewModelNotificationText2215 = 0;
        java.lang.String viewModelChatColorMessageViewModelValue = null;
        com.melsatix.common.viewmodel.MessageViewModel messageViewModel = mMessageViewModel;
        java.lang.Integer messageViewModelIndexGetValue = null;
        boolean messageViewModelIndexEquals1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> messageViewModelIndex = null;
        boolean messageViewModelIndexEquals0 = false;
        boolean newNotificationLiveDataGetValueGt0 = false;

        // 0xd covers index change, view model set and full refresh, so a badge-only change (0x2)
        // skips the tab work.
        if ((dirtyFlags & 0xdL) != 0) {



                if (messageViewModel != null) {
                    // read messageViewModel.index
                    messageViewModelIndex = messageViewModel.getIndex();
                }
                // A null model or null index removes the previous observer.
                updateLiveDataRegistration(0, messageViewModelIndex);


                if (messageViewModelIndex != null) {
                    // read messageViewModel.index.getValue()
                    messageViewModelIndexGetValue = messageViewModelIndex.getValue();
                }


                // read messageViewModel.index.getValue().intValue() == 1
                messageViewModelIndexEquals1 = androidx.databinding.ViewDataBinding.safeUnbox(messageViewModelIndexGetValue) == 1;
                // read messageViewModel.index.getValue().intValue() == 0
                messageViewModelIndexEquals0 = androidx.databinding.ViewDataBinding.safeUnbox(messageViewModelIndexGetValue) == 0;
            // safeUnbox maps null to 0, so with no value the chat tab is selected. With index 1,
            // tvNotification gets "#CDA877" at 22 with vNotification visible, while tvChat gets
            // "#848484" at 15 with vChat hidden. An index of 2 or more leaves both tabs at
            // "#848484", size 15, with both indicators hidden.
            if((dirtyFlags & 0xdL) != 0) {
                if(messageViewModelIndexEquals1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(messageViewModelIndexEquals0) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


            // read messageViewModel.index.getValue().intValue() == 1 ? "#CDA877" : "#848484"
            viewModelNotificationColorMessageViewModelValue = messageViewModelIndexEquals1 ? "#CDA877" : "#848484";
            // read messageViewModel.index.getValue().intValue() == 1 ? 22 : 15
            viewModelNotificationText2215 = messageViewModelIndexEquals1 ? 22 : 15;
            // read messageViewModel.index.getValue().intValue() == 0 ? 22 : 15
            viewModelChatText2215Int = messageViewModelIndexEquals0 ? 22 : 15;
            // read messageViewModel.index.getValue().intValue() == 0 ? "#CDA877" : "#848484"
            viewModelChatColorMessageViewModelValue = messageViewModelIndexEquals0 ? "#CDA877" : "#848484";
        }

        // 0xa covers a notification data change and a full refresh. A null object or null value
        // unboxes to 0, which hides the badge; a count of 3 shows it.
        if ((dirtyFlags & 0xaL) != 0) {



                // read newNotificationLiveData.value
                newNotificationLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(newNotificationLiveData != null ? newNotificationLiveData.getValue() : null);


                // read newNotificationLiveData.value > 0
                newNotificationLiveDataGetValueGt0 = newNotificationLiveDataGetValue > 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.melsatix.common.utilities.BindingAdapter.show(this.mboundView5, newNotificationLiveDataGetValueGt0);
        }
        // Only a full refresh attaches the listeners, and ordinary data changes leave the ones set
        // in the first pass in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.tvChat.setOnClickListener(mCallback2);
            this.tvNotification.setOnClickListener(mCallback3);
        }
        // Colors and sizes go to the two labels, and setVisible drives the indicator for tab 0
        // (vChat) and for tab 1 (vNotification).
        if ((dirtyFlags & 0xdL) != 0) {
            com.melsatix.common.utilities.BindingAdapter.setTextColor(this.tvChat, viewModelChatColorMessageViewModelValue);
            com.melsatix.common.utilities.BindingAdapter.setTextSize(this.tvChat, viewModelChatText2215Int);
            com.melsatix.common.utilities.BindingAdapter.setTextColor(this.tvNotification, viewModelNotificationColorMessageViewModelValue);
            com.melsatix.common.utilities.BindingAdapter.setTextSize(this.tvNotification, viewModelNotificationText2215);
            com.melsatix.common.utilities.BindingAdapter.setVisible(this.vChat, messageViewModelIndexEquals0);
            com.melsatix.common.utilities.BindingAdapter.setVisible(this.vNotification, messageViewModelIndexEquals1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is the listener on tvChat and 2 is the one on tvNotification. Each passes its
        // tab number, 0 or 1, to onChange. A click with no view model set does nothing, and any
        // other sourceId is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.melsatix.common.viewmodel.MessageViewModel messageViewModel = mMessageViewModel;

                boolean messageViewModelJavaLangObjectNull = false;

                // messageViewModel != null
                messageViewModelJavaLangObjectNull = (messageViewModel) != (null);
                if (messageViewModelJavaLangObjectNull) {
                    // messageViewModel::onChange
                    messageViewModel.onChange((0));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.melsatix.common.viewmodel.MessageViewModel messageViewModel = mMessageViewModel;

                boolean messageViewModelJavaLangObjectNull = false;

                // messageViewModel != null
                messageViewModelJavaLangObjectNull = (messageViewModel) != (null);
                if (messageViewModelJavaLangObjectNull) {
                    // messageViewModel::onChange
                    messageViewModel.onChange((1));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

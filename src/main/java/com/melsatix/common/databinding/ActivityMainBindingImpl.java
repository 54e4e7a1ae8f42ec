/*
 * Keeps the main screen's views in step with a MainViewModel and a NewNotificationLiveData.
 * Setters and LiveData callbacks only raise bits in mDirtyFlags and request a rebind;
 * executeBindings later snapshots those bits and recomputes only the sections whose masks they
 * hit. Bit 0x1 marks a newMessage change, 0x2 tabIndex, 0x4 the notification value, 0x8 loading,
 * 0x10 showDialog, 0x20 a new view model, and 0x40 a full invalidation, which every mask includes.
 * From these it derives four tab icons, the add button icon and overlay visibility, a message
 * count badge, a notification dot and the included loading layout's data. Taps on the four tab
 * views come back through _internalCallbackOnClick as onTabChange calls with indexes 0 to 3.
 */
package com.melsatix.common.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melsatix.common.R;
import com.melsatix.common.generated.callback.OnClickListener;
import com.melsatix.common.utilities.BindingAdapter;
import com.melsatix.common.viewmodel.MainViewModel;
import com.melsatix.common.viewmodel.NewNotificationLiveData;

/**
 * Implements OnClickListener.Listener itself, so each numbered tab listener created in the
 * constructor ends up in _internalCallbackOnClick.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout map has 18 slots: the constructor reads 0 to 15 as views, 16 holds the
        // common_loading binding included into the root at index 0, and 17 holds the container
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"common_loading"},
            new int[] {16},
            new int[] {R.layout.common_loading});
        sViewsWithIds = new SparseIntArray();
        // The fragment container has no binding expression, so it is located by its id and placed
        // in slot 17.
        sViewsWithIds.put(R.id.fgt_container_home, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final CommonLoadingBinding mboundView01;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final View mboundView13;
    @NonNull
    private final ImageView mboundView3;
    // listeners
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback7;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root to fill the 18 slots described above, and the private constructor
     * then casts each slot to its view type.
     */
    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 matches the five LiveData slots, 0 to 4, that
        // updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 5,
            (FragmentContainerView) bindings[17],
            (FrameLayout) bindings[2],
            (ImageView) bindings[9],
            (ImageView) bindings[11],
            (ImageView) bindings[8],
            (ImageView) bindings[15],
            (ImageView) bindings[6],
            (Space) bindings[4],
            (View) bindings[1],
            (View) bindings[10],
            (View) bindings[7],
            (View) bindings[14],
            (View) bindings[5]);
        // mapBindings finds these views through their tags, so each tag is cleared once the view
        // is held in a field.
        this.flBg.setTag(null);
        this.ivAdd.setTag(null);
        this.ivChat.setTag(null);
        this.ivFind.setTag(null);
        this.ivMine.setTag(null);
        this.ivSee.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (CommonLoadingBinding) bindings[16];
        // Registers the included loading binding as a child so that it is rebound along with this
        // one.
        setContainedBinding(this.mboundView01);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.space.setTag(null);
        this.vBg.setTag(null);
        this.vTabChat.setTag(null);
        this.vTabFind.setTag(null);
        this.vTabMine.setTag(null);
        this.vTabSee.setTag(null);
        setRootTag(root);
        // Each listener carries a source id that _internalCallbackOnClick maps to a tab: 1 to
        // onTabChange(0), 2 to 1, 3 to 2 and 4 to 3.
        mCallback6 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 4);
        mCallback7 = new OnClickListener(this, 3);
        // Until this call mDirtyFlags is -1; invalidateAll narrows it to 0x40 and schedules the
        // first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Dirty bits are read and written only under this lock, so a bit set from another thread
        // is not lost while executeBindings clears them.
        synchronized(this) {
                // 0x40 on its own is enough, because every section of executeBindings tests a mask
                // that contains it.
                mDirtyFlags = 64L;
        }
        // The included layout keeps its own flags, so it has to be invalidated separately.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings count as pending if either this binding or the included loading binding still
        // has unapplied bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30: mainViewModel, 37: newNotificationLiveData
        if (30 == variableId) {
            setMainViewModel((MainViewModel) variable);
        }
        else if (37 == variableId) {
            setNewNotificationLiveData((NewNotificationLiveData) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable MainViewModel MainViewModel) {
        // Only the dirty bit is set here; the LiveData fields inside the model are read and
        // re-registered in executeBindings, because 0x20 is part of every view-model mask.
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setNewNotificationLiveData(@Nullable NewNotificationLiveData NewNotificationLiveData) {
        // Registering under slot 2 before storing the field moves observation to the new object,
        // so its later changes reach onChangeNewNotificationLiveData and set 0x4; passing null
        // drops the observer.
        updateLiveDataRegistration(2, NewNotificationLiveData);
        this.mNewNotificationLiveData = NewNotificationLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes its own LiveData, so it needs the same lifecycle owner as
        // this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 newMessage, 1 tabIndex,
        // 2 notification, 3 loading, 4 showDialog. A true return makes the binding schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelNewMessage((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeMainViewModelTabIndex((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeNewNotificationLiveData((NewNotificationLiveData) object, fieldId);
            case 3 :
                return onChangeMainViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeMainViewModelShowDialog((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the five handlers turns its slot into one dirty bit: 0x1 here, then 0x2, 0x4, 0x8
     * and 0x10.
     */
    private boolean onChangeMainViewModelNewMessage(LiveData<Integer> MainViewModelNewMessage, int fieldId) {
        // Only fieldId 0 is treated as a value change; any other id leaves the flags alone and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelTabIndex(MutableLiveData<Integer> MainViewModelTabIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewNotificationLiveData(NewNotificationLiveData NewNotificationLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelLoading(MutableLiveData<Boolean> MainViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelShowDialog(MutableLiveData<Boolean> MainViewModelShowDialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits raised during this pass are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied to locals so that a setter running during the pass cannot swap
        // them between reads.
        MainViewModel mainViewModel = mMainViewModel;
        NewNotificationLiveData newNotificationLiveData = mNewNotificationLiveData;
        LiveData<Integer> mainViewModelNewMessage = null;
        Integer mainViewModelNewMessageValue = null;
        boolean hasNewMessage = false;
        boolean newMessageOver99 = false;
        Drawable newMessageBackground = null;
        Drawable tabChatDrawable = null;
        Drawable tabFindDrawable = null;
        Drawable tabMineDrawable = null;
        Drawable tabSeeDrawable = null;
        Boolean mainViewModelLoadingValue = null;
        boolean mainViewModelShowDialogValue = false;
        Drawable addDrawable = null;
        boolean hasNotification = false;
        boolean noNewMessage = false;
        String newMessageText = null;

        // 0x7b covers 0x40, 0x20 and the four view-model LiveData bits but not 0x4, so a change to
        // the notification value alone skips every view-model read.
        if ((dirtyFlags & 0x7bL) != 0) {

                // 0x61 means a full invalidation, a new view model or a newMessage change.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (mainViewModel != null) {
                            // read mainViewModel.newMessage
                            mainViewModelNewMessage = mainViewModel.getNewMessage();
                        }
                        // Registering slot 0 on every pass points the observer at the current
                        // model's LiveData, or drops it when the model is null.
                        updateLiveDataRegistration(0, mainViewModelNewMessage);

                        if (mainViewModelNewMessage != null) {
                            // read mainViewModel.newMessage.getValue()
                            mainViewModelNewMessageValue = mainViewModelNewMessage.getValue();
                        }

                        // safeUnbox turns a null count into 0. For example, 150 is over 9 and over
                        // 99, 12 is over 9 only, 5 is neither, and 0 leaves hasNewMessage false so
                        // the badge is hidden.
                        int newMessageCount = ViewDataBinding.safeUnbox(mainViewModelNewMessageValue);
                        boolean newMessageOver9 = newMessageCount > 9;
                        hasNewMessage = newMessageCount > 0;
                        newMessageOver99 = newMessageCount > 99;
                        if ((dirtyFlags & 0x61L) != 0) {
                            if (newMessageOver9) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }
                        if ((dirtyFlags & 0x61L) != 0) {
                            if (newMessageOver99) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }

                        // Counts above 9 use dot_bg_99, so 12 and 150 both get it while 5 gets
                        // dot_bg.
                        newMessageBackground = AppCompatResources.getDrawable(mboundView12.getContext(),
                                newMessageOver9 ? R.drawable.dot_bg_99 : R.drawable.dot_bg);
                }

                // 0x62 means a full invalidation, a new model or a tabIndex change; 0x68 and 0x70
                // below do the same for loading and showDialog.
                if ((dirtyFlags & 0x62L) != 0) {
                        MutableLiveData<Integer> mainViewModelTabIndex = null;
                        if (mainViewModel != null) {
                            // read mainViewModel.tabIndex
                            mainViewModelTabIndex = mainViewModel.getTabIndex();
                        }
                        updateLiveDataRegistration(1, mainViewModelTabIndex);

                        // A null model or a null value gives index 0, so the see tab shows as
                        // selected.
                        int tabIndex = ViewDataBinding.safeUnbox(mainViewModelTabIndex != null ? mainViewModelTabIndex.getValue() : null);
                        // Index 0 is see, 1 find, 2 chat and 3 mine. For 0 to 3 exactly one icon
                        // uses its select drawable; any other value selects none.
                        boolean isMineTab = tabIndex == 3;
                        boolean isChatTab = tabIndex == 2;
                        boolean isFindTab = tabIndex == 1;
                        boolean isSeeTab = tabIndex == 0;
                        if ((dirtyFlags & 0x62L) != 0) {
                            dirtyFlags |= isMineTab ? 0x10000L : 0x8000L;
                        }
                        if ((dirtyFlags & 0x62L) != 0) {
                            dirtyFlags |= isChatTab ? 0x400000L : 0x200000L;
                        }
                        if ((dirtyFlags & 0x62L) != 0) {
                            dirtyFlags |= isFindTab ? 0x40000L : 0x20000L;
                        }
                        if ((dirtyFlags & 0x62L) != 0) {
                            dirtyFlags |= isSeeTab ? 0x4000L : 0x2000L;
                        }

                        tabMineDrawable = AppCompatResources.getDrawable(ivMine.getContext(),
                                isMineTab ? R.drawable.tab_mine_select : R.drawable.tab_mine_normal);
                        tabChatDrawable = AppCompatResources.getDrawable(ivChat.getContext(),
                                isChatTab ? R.drawable.tab_chat_select : R.drawable.tab_chat_normal);
                        tabFindDrawable = AppCompatResources.getDrawable(ivFind.getContext(),
                                isFindTab ? R.drawable.tab_find_select : R.drawable.tab_find_normal);
                        tabSeeDrawable = AppCompatResources.getDrawable(ivSee.getContext(),
                                isSeeTab ? R.drawable.tab_see_select : R.drawable.tab_see_normal);
                }

                if ((dirtyFlags & 0x68L) != 0) {
                        MutableLiveData<Boolean> mainViewModelLoading = null;
                        if (mainViewModel != null) {
                            // read mainViewModel.loading
                            mainViewModelLoading = mainViewModel.getLoading();
                        }
                        updateLiveDataRegistration(3, mainViewModelLoading);

                        // The loading value stays a nullable Boolean and is passed to the included
                        // layout unchanged.
                        if (mainViewModelLoading != null) {
                            // read mainViewModel.loading.getValue()
                            mainViewModelLoadingValue = mainViewModelLoading.getValue();
                        }
                }

                if ((dirtyFlags & 0x70L) != 0) {
                        MutableLiveData<Boolean> mainViewModelShowDialog = null;
                        if (mainViewModel != null) {
                            // read mainViewModel.showDialog
                            mainViewModelShowDialog = mainViewModel.getShowDialog();
                        }
                        updateLiveDataRegistration(4, mainViewModelShowDialog);

                        // A null model or a null value counts as false, meaning the dialog is
                        // closed.
                        mainViewModelShowDialogValue = ViewDataBinding.safeUnbox(mainViewModelShowDialog != null ? mainViewModelShowDialog.getValue() : null);
                        if ((dirtyFlags & 0x70L) != 0) {
                            if (mainViewModelShowDialogValue) {
                                    dirtyFlags |= 0x100000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000L;
                            }
                        }

                        // When the dialog is open the add button shows tab_close; when it is
                        // closed it shows float_open.
                        if (mainViewModelShowDialogValue) {
                            addDrawable = AppCompatResources.getDrawable(ivAdd.getContext(), R.drawable.tab_close);
                        }
                        else {
                            addDrawable = AppCompatResources.getDrawable(ivAdd.getContext(), R.drawable.float_open);
                        }
                }
        }
        // 0x65 adds the notification bit 0x4 to the newMessage mask, because the dot depends on
        // both values.
        if ((dirtyFlags & 0x65L) != 0) {
                Integer newNotificationLiveDataValue = null;
                if (newNotificationLiveData != null) {
                    // read newNotificationLiveData.getValue()
                    newNotificationLiveDataValue = newNotificationLiveData.getValue();
                }
                // Any value above 0 counts as a notification; null unboxes to 0.
                hasNotification = ViewDataBinding.safeUnbox(newNotificationLiveDataValue) > 0;
                if ((dirtyFlags & 0x65L) != 0) {
                    if (hasNotification) {
                            // 0x400 is what sends the pass into the count re-read below. That
                            // re-read is needed when only 0x4 was dirty, since the 0x61 block did
                            // not run.
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
        }
        // the message count is read again when the notification dot or the plain count text needs it
        if ((dirtyFlags & 0x480L) != 0) {
                if (mainViewModel != null) {
                    mainViewModelNewMessage = mainViewModel.getNewMessage();
                }
                updateLiveDataRegistration(0, mainViewModelNewMessage);
                if (mainViewModelNewMessage != null) {
                    mainViewModelNewMessageValue = mainViewModelNewMessage.getValue();
                }
                // noNewMessage is computed only when a notification exists; otherwise it stays
                // false, which hides the dot anyway.
                if ((dirtyFlags & 0x400L) != 0) {
                    hasNewMessage = ViewDataBinding.safeUnbox(mainViewModelNewMessageValue) > 0;
                    noNewMessage = !hasNewMessage;
                }
                // 0x80 is set when the count is not over 99, so the plain number is used; a null
                // count leaves the text null.
                if ((dirtyFlags & 0x80L) != 0 && mainViewModelNewMessageValue != null) {
                    newMessageText = mainViewModelNewMessageValue.toString();
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {
                if (newMessageOver99) {
                    // A count above 99 replaces any plain text, so 150 becomes 99+.
                    newMessageText = "99+";
                }
        }
        else {
                newMessageText = null;
        }
        // With notification 3 and message count 0 the dot shows; with the same notification and
        // count 5 it is hidden, because the count badge is visible instead.
        boolean showNotificationDot = (dirtyFlags & 0x65L) != 0 && hasNotification && noNewMessage;
        if ((dirtyFlags & 0x70L) != 0) {
                // One showDialog flag drives flBg, mboundView3, space and vBg together, alongside
                // the add icon.
                BindingAdapter.show(flBg, mainViewModelShowDialogValue);
                ImageViewBindingAdapter.setImageDrawable(this.ivAdd, addDrawable);
                BindingAdapter.show(mboundView3, mainViewModelShowDialogValue);
                BindingAdapter.show(space, mainViewModelShowDialogValue);
                BindingAdapter.show(vBg, mainViewModelShowDialogValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.ivChat, tabChatDrawable);
                ImageViewBindingAdapter.setImageDrawable(this.ivFind, tabFindDrawable);
                ImageViewBindingAdapter.setImageDrawable(this.ivMine, tabMineDrawable);
                ImageViewBindingAdapter.setImageDrawable(this.ivSee, tabSeeDrawable);
        }
        if ((dirtyFlags & 0x68L) != 0) {
                this.mboundView01.setData(mainViewModelLoadingValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                // The badge's background, text and visibility all come from the same count read.
                ViewBindingAdapter.setBackground(this.mboundView12, newMessageBackground);
                TextViewBindingAdapter.setText(this.mboundView12, newMessageText);
                BindingAdapter.show(mboundView12, hasNewMessage);
        }
        if ((dirtyFlags & 0x65L) != 0) {
                BindingAdapter.show(mboundView13, showNotificationDot);
        }
        // Click listeners never change, so they are attached only on a full invalidation (0x40),
        // which the constructor triggers.
        if ((dirtyFlags & 0x40L) != 0) {
            this.vTabChat.setOnClickListener(mCallback7);
            this.vTabFind.setOnClickListener(mCallback6);
            this.vTabMine.setOnClickListener(mCallback8);
            this.vTabSee.setOnClickListener(mCallback5);
        }
        // Runs the included loading binding's pending work now, after its data has been set above.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the number each OnClickListener received in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                MainViewModel mainViewModel = mMainViewModel;
                boolean mainViewModelJavaLangObjectNull = false;
                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                // A tap before any view model is set does nothing.
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.onTabChange(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                MainViewModel mainViewModel = mMainViewModel;
                boolean mainViewModelJavaLangObjectNull = false;
                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.onTabChange(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                MainViewModel mainViewModel = mMainViewModel;
                boolean mainViewModelJavaLangObjectNull = false;
                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.onTabChange(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                MainViewModel mainViewModel = mMainViewModel;
                boolean mainViewModelJavaLangObjectNull = false;
                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.onTabChange(3);
                }
                break;
            }
        }
    }
}

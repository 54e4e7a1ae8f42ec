/*
 * Binds a user-profile edit screen to a UserEditViewModel by pushing the view model's data into
 * the views and routing edits and clicks back to it. Nick, sign, WeChat id and the hide switch are
 * two-way: rebinding writes User values into the widgets, and the inverse listeners write widget
 * changes back onto the current User. Rows of ListLabel views show User text and forward clicks to
 * view-model methods through eight small cached listener classes. An included loading layout gets
 * the view model's loading flag. All updates go through a bitmask of dirty flags, set under a lock
 * by setters and LiveData callbacks and consumed by executeBindings.
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatix.common.R;

/**
 * Keeps the views found by mapBindings in fields, tracks what changed in mDirtyFlags, and
 * re-applies only the affected bindings on each executeBindings pass; the included loading binding
 * is forwarded every invalidate, pending check, lifecycle owner and rebind.
 */
public class ActivityUserEditBindingImpl extends ActivityUserEditBinding  {

    /**
     * Describes the single included layout; it is filled in the static block before any instance
     * builds its binding array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have ids but carry no bindings
     * of their own; they are passed to the superclass constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The binding array has 22 slots: 0 to 15 are bound views, 16 to 21 are views with ids,
        // and 17 is the included layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The layout included inside slot 1, the FrameLayout, is stored at slot 17 and later cast
        // to CommonLoadingBinding.
        sIncludes.setIncludes(1, 
            new String[] {"common_loading"},
            new int[] {17},
            new int[] {R.layout.common_loading});
        // Slot numbers here must match the casts in the private constructor, e.g. slot 16 becomes
        // the toolbar view and slot 18 the header LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonToolbar, 16);
        sViewsWithIds.put(R.id.llHeader, 18);
        sViewsWithIds.put(R.id.ll_wechat_des, 19);
        sViewsWithIds.put(R.id.ll_wechat, 20);
        sViewsWithIds.put(R.id.ll_show_wechat, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Container of the included loading layout; its include is declared for slot 1 in sIncludes.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final com.melsatix.common.ui.view.ListLabel mboundView10;
    @NonNull
    private final com.melsatix.common.ui.view.ListLabel mboundView11;
    /**
     * Child binding of the included loading layout, taken from slot 17; it must be non-null in
     * practice, since invalidateAll and other methods call it without a check.
     */
    @Nullable
    private final com.melsatix.common.databinding.CommonLoadingBinding mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final com.melsatix.common.ui.view.ListLabel mboundView4;
    @NonNull
    private final com.melsatix.common.ui.view.ListLabel mboundView5;
    @NonNull
    private final com.melsatix.common.ui.view.ListLabel mboundView6;
    @NonNull
    private final com.melsatix.common.ui.view.ListLabel mboundView7;
    @NonNull
    private final com.melsatix.common.ui.view.ListLabel mboundView8;
    @NonNull
    private final com.melsatix.common.ui.view.ListLabel mboundView9;
    // variables
    private OnClickListenerImpl mUserEditViewModelShowMyTypeAndroidViewViewOnClickListener;
    /**
     * Each listener field caches one listener object across rebinds, so a rebind only swaps the
     * view model inside it instead of allocating a new one; they start null and are created on the
     * first bind with a non-null view model.
     */
    private OnClickListenerImpl1 mUserEditViewModelShowHeightAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mUserEditViewModelShowTravelCityAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mUserEditViewModelShowEduAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mUserEditViewModelShowFigureAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mUserEditViewModelSelectBirthdayAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mUserEditViewModelShowCityAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mUserEditViewModelShowOccAndroidViewViewOnClickListener;
    /**
     * Called on every text change in etNickName once setTextWatcher attaches it; copies the text
     * onto the current User's nick.
     */
    private InverseBindingListener etNickNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.user.nick
            //         is viewModel.user.setNick((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etNickName);
            // localize variables for thread safety
            // viewModel.user.getValue()
            com.melsatix.common.data.db.User viewModelUser = null;
            // viewModel
            com.melsatix.common.viewmodel.UserEditViewModel viewModel = mUserEditViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.user
            androidx.lifecycle.MutableLiveData<com.melsatix.common.data.db.User> viewModelUser1 = null;
            // viewModel.user != null
            boolean viewModelUserJavaLangObjectNull = false;
            // viewModel.user.getValue() != null
            boolean viewModelUserGetValueJavaLangObjectNull = false;



            // Each link of viewModel, then user LiveData, then its value is checked, and if any is
            // null the edited text is dropped without writing anything.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The User is read fresh on each change, so edits always go to whatever User the
                // LiveData holds at that moment.
                viewModelUser1 = viewModel.getUser();
                viewModelUserJavaLangObjectNull = (viewModelUser1) != (null);
                if (viewModelUserJavaLangObjectNull) {




                    // The User is changed in place through its setter; setValue is not called on
                    // the LiveData here.
                    viewModelUser = viewModelUser1.getValue();
                    viewModelUserGetValueJavaLangObjectNull = (viewModelUser) != (null);
                    if (viewModelUserGetValueJavaLangObjectNull) {




                        // Only the nick is written; the other User fields are untouched by this
                        // listener.
                        viewModelUser.setNick(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same path as the nick listener but for etSign: the text goes onto the current User's sign
     * when the view model, its user LiveData and that LiveData's value are all non-null.
     */
    private InverseBindingListener etSignandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.user.sign
            //         is viewModel.user.setSign((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etSign);
            // localize variables for thread safety
            // viewModel.user.getValue()
            com.melsatix.common.data.db.User viewModelUser = null;
            // viewModel
            com.melsatix.common.viewmodel.UserEditViewModel viewModel = mUserEditViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.user
            androidx.lifecycle.MutableLiveData<com.melsatix.common.data.db.User> viewModelUser1 = null;
            // viewModel.user != null
            boolean viewModelUserJavaLangObjectNull = false;
            // viewModel.user.getValue() != null
            boolean viewModelUserGetValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUser1 = viewModel.getUser();
                viewModelUserJavaLangObjectNull = (viewModelUser1) != (null);
                if (viewModelUserJavaLangObjectNull) {




                    viewModelUser = viewModelUser1.getValue();
                    viewModelUserGetValueJavaLangObjectNull = (viewModelUser) != (null);
                    if (viewModelUserGetValueJavaLangObjectNull) {




                        // Writes the sign text on the current User only when every link in the
                        // chain was non-null.
                        viewModelUser.setSign(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Fires on checked-state changes of sSwitch, attached via setListeners; the boolean from
     * isChecked is stored as the User's hideWx.
     */
    private InverseBindingListener sSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.user.hideWx
            //         is viewModel.user.setHideWx((boolean) callbackArg_0)
            boolean callbackArg_0 = sSwitch.isChecked();
            // localize variables for thread safety
            // viewModel.user.getValue()
            com.melsatix.common.data.db.User viewModelUser = null;
            // viewModel
            com.melsatix.common.viewmodel.UserEditViewModel viewModel = mUserEditViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.user
            androidx.lifecycle.MutableLiveData<com.melsatix.common.data.db.User> viewModelUser1 = null;
            // viewModel.user != null
            boolean viewModelUserJavaLangObjectNull = false;
            // viewModel.user.getValue() != null
            boolean viewModelUserGetValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUser1 = viewModel.getUser();
                viewModelUserJavaLangObjectNull = (viewModelUser1) != (null);
                if (viewModelUserJavaLangObjectNull) {




                    viewModelUser = viewModelUser1.getValue();
                    viewModelUserGetValueJavaLangObjectNull = (viewModelUser) != (null);
                    if (viewModelUserGetValueJavaLangObjectNull) {




                        // The primitive checked state goes straight to setHideWx; with any null
                        // link in the chain the toggle is not recorded.
                        viewModelUser.setHideWx(((boolean) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Attached to tvWechat; copies its current text onto the User's weixin field through the same
     * three null checks as the other inverse listeners.
     */
    private InverseBindingListener tvWechatandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.user.weixin
            //         is viewModel.user.setWeixin((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvWechat);
            // localize variables for thread safety
            // viewModel.user.getValue()
            com.melsatix.common.data.db.User viewModelUser = null;
            // viewModel
            com.melsatix.common.viewmodel.UserEditViewModel viewModel = mUserEditViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.user
            androidx.lifecycle.MutableLiveData<com.melsatix.common.data.db.User> viewModelUser1 = null;
            // viewModel.user != null
            boolean viewModelUserJavaLangObjectNull = false;
            // viewModel.user.getValue() != null
            boolean viewModelUserGetValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUser1 = viewModel.getUser();
                viewModelUserJavaLangObjectNull = (viewModelUser1) != (null);
                if (viewModelUserJavaLangObjectNull) {




                    viewModelUser = viewModelUser1.getValue();
                    viewModelUserGetValueJavaLangObjectNull = (viewModelUser) != (null);
                    if (viewModelUserGetValueJavaLangObjectNull) {




                        // Forward half of the same field is set in executeBindings from getWeixin,
                        // so a rebind overwrites the view with the User's value.
                        viewModelUser.setWeixin(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    /**
     * Entry point used by the layout inflater: mapBindings walks the root view tree and fills a
     * 22-slot array using sIncludes and sViewsWithIds, which the private constructor then unpacks.
     */
    public ActivityUserEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the binding array into typed fields; a cast fails if the layout places a different
     * view type at a slot.
     */
    private ActivityUserEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching LiveData slots 0 for user and 1 for
        // loading registered in executeBindings; the remaining arguments fill the public fields
        // declared by the superclass.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[16]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (android.widget.TextView) bindings[12]
            );
        // mapBindings finds these views through their tags; once each view is kept in a field its
        // tag is reset to null.
        this.etNickName.setTag(null);
        this.etSign.setTag(null);
        this.ivWechatError.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.melsatix.common.ui.view.ListLabel) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.melsatix.common.ui.view.ListLabel) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.melsatix.common.databinding.CommonLoadingBinding) bindings[17];
        // Registers the included binding as a child so it is tracked together with this binding.
        setContainedBinding(this.mboundView12);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.melsatix.common.ui.view.ListLabel) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.melsatix.common.ui.view.ListLabel) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.melsatix.common.ui.view.ListLabel) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.melsatix.common.ui.view.ListLabel) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.melsatix.common.ui.view.ListLabel) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.melsatix.common.ui.view.ListLabel) bindings[9];
        this.mboundView9.setTag(null);
        this.sSwitch.setTag(null);
        this.tvWechat.setTag(null);
        // Associates this binding object with the root view.
        setRootTag(root);
        // Marks everything dirty and requests the first bind, so the views show data and gain
        // their watchers once the view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because bit 0x8 alone makes every mask in
                // executeBindings match: 0x8 & 0xd, 0x8 & 0xc and 0x8 & 0xe are all non-zero.
                mDirtyFlags = 0x8L;
        }
        // The child must be invalidated too, otherwise its own views would keep stale data after a
        // full refresh.
        mboundView12.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag read is locked because setters and LiveData callbacks modify mDirtyFlags under
        // the same lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if either this object or the included loading binding has
        // unapplied changes.
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 54 is the only one this layout accepts; it is routed to
        // setUserEditViewModel, and any other id returns false without storing anything.
        if (54 == variableId) {
            setUserEditViewModel((com.melsatix.common.viewmodel.UserEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets bit 0x4, which reaches all three masks in executeBindings, so
     * a new or null view model rebinds user fields, click listeners and loading state together.
     */
    @Override
    public void setUserEditViewModel(@Nullable com.melsatix.common.viewmodel.UserEditViewModel UserEditViewModel) {
        this.mUserEditViewModel = UserEditViewModel;
        synchronized(this) {
            // Bit 0x4 means the view model reference itself changed, as opposed to 0x1 and 0x2 for
            // its LiveData values.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that variable 54 changed, then schedules a rebind.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner to the included binding so its own LiveData bindings observe
        // the same lifecycle.
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the user LiveData, 1
        // for the loading LiveData; any other slot is ignored.
        switch (localFieldId) {
        case 0 :
            return onChangeUserEditViewModelUser((androidx.lifecycle.MutableLiveData<com.melsatix.common.data.db.User>) object, fieldId);
        case 1 :
            return onChangeUserEditViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 when the observed user LiveData emits; only fieldId 0 counts, and any other
     * fieldId returns false.
     */
    private boolean onChangeUserEditViewModelUser(androidx.lifecycle.MutableLiveData<com.melsatix.common.data.db.User> UserEditViewModelUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 is matched by the 0xd mask only, so a new User value rebinds the
                        // text fields but leaves listeners and loading alone.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x2 when the loading LiveData emits; the 0xe mask in executeBindings then updates
     * only the loading include.
     */
    private boolean onChangeUserEditViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> UserEditViewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 is not in 0xd or 0xc, so a loading change never touches user
                        // fields or click listeners.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change arriving while binding
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int userEditViewModelSexNullUserEditViewModeluserEditViewModelSex0userEditViewModelSex = 0;
        java.lang.String userEditViewModelUserEducationText = null;
        java.lang.String nick = null;
        java.lang.String height1Cm = null;
        com.melsatix.common.data.db.User userEditViewModelUserGetValue = null;
        java.lang.Integer userEditViewModelSex = null;
        boolean userEditViewModelUserWechatError = false;
        boolean userEditViewModelUserHideWx = false;
        java.lang.String userEditViewModelUserLocation = null;
          // Read once into a local so the whole pass works against a single view model even if the
          // field is replaced concurrently.
          com.melsatix.common.viewmodel.UserEditViewModel userEditViewModel = mUserEditViewModel;
        boolean userEditViewModelUserLocationNull = false;
        boolean userEditViewModelUserTravelCityNull = false;
        java.lang.String userEditViewModelUserLocationNullUserEditViewModeluserEditViewModelUser = null;
        java.lang.String userEditViewModelUserFigureText = null;
        java.lang.String userEditViewModelUserWeixin = null;
        java.lang.String userEditViewModelUserTravelCity = null;
        java.lang.String userEditViewModelUserTravelCityNullUserEditViewModeluserEditViewModelUser = null;
        java.lang.String userEditViewModelUserBirthday = null;
        java.lang.String userEditViewModelUserFromText = null;
        java.lang.String userEditViewModelUserSign = null;
        OnClickListenerImpl userEditViewModelShowMyTypeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 userEditViewModelShowHeightAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 userEditViewModelShowTravelCityAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 userEditViewModelShowEduAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 userEditViewModelShowFigureAndroidViewViewOnClickListener = null;
        java.lang.String userEditViewModelUserOccupationText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> userEditViewModelLoading = null;
        OnClickListenerImpl5 userEditViewModelSelectBirthdayAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<com.melsatix.common.data.db.User> userEditViewModelUser = null;
        OnClickListenerImpl6 userEditViewModelShowCityAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 userEditViewModelShowOccAndroidViewViewOnClickListener = null;
        java.lang.String userEditViewModelUserNotEmptyIcon = null;
        java.lang.Boolean userEditViewModelLoadingGetValue = null;
        java.lang.Integer userEditViewModelUserHeight = null;

        // 0xf covers every change bit; each following block tests its own subset of bits to decide
        // which values to read.
        if ((dirtyFlags & 0xfL) != 0) {


            // Listeners are refreshed only when the view model changed or on full invalidate; a
            // User or loading update alone skips this.
            if ((dirtyFlags & 0xcL) != 0) {
                    // With a null view model the listener locals stay null, so the later
                    // setOnClickListener calls clear the row listeners.
                    if (userEditViewModel != null) {
                        // read UserEditViewModel::showMyType
                        userEditViewModelShowMyTypeAndroidViewViewOnClickListener = mUserEditViewModelShowMyTypeAndroidViewViewOnClickListener;
                        if (userEditViewModelShowMyTypeAndroidViewViewOnClickListener == null) {
                            userEditViewModelShowMyTypeAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            mUserEditViewModelShowMyTypeAndroidViewViewOnClickListener = userEditViewModelShowMyTypeAndroidViewViewOnClickListener;
                        }
                        // setValue returns the listener itself for a non-null view model and null
                        // otherwise; the cached field keeps the object either way.
                        userEditViewModelShowMyTypeAndroidViewViewOnClickListener = userEditViewModelShowMyTypeAndroidViewViewOnClickListener.setValue(userEditViewModel);
                        // read UserEditViewModel::showHeight
                        userEditViewModelShowHeightAndroidViewViewOnClickListener = mUserEditViewModelShowHeightAndroidViewViewOnClickListener;
                        if (userEditViewModelShowHeightAndroidViewViewOnClickListener == null) {
                            userEditViewModelShowHeightAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                            mUserEditViewModelShowHeightAndroidViewViewOnClickListener = userEditViewModelShowHeightAndroidViewViewOnClickListener;
                        }
                        userEditViewModelShowHeightAndroidViewViewOnClickListener = userEditViewModelShowHeightAndroidViewViewOnClickListener.setValue(userEditViewModel);
                        // read UserEditViewModel::showTravelCity
                        userEditViewModelShowTravelCityAndroidViewViewOnClickListener = mUserEditViewModelShowTravelCityAndroidViewViewOnClickListener;
                        if (userEditViewModelShowTravelCityAndroidViewViewOnClickListener == null) {
                            userEditViewModelShowTravelCityAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                            mUserEditViewModelShowTravelCityAndroidViewViewOnClickListener = userEditViewModelShowTravelCityAndroidViewViewOnClickListener;
                        }
                        userEditViewModelShowTravelCityAndroidViewViewOnClickListener = userEditViewModelShowTravelCityAndroidViewViewOnClickListener.setValue(userEditViewModel);
                        // read UserEditViewModel::showEdu
                        userEditViewModelShowEduAndroidViewViewOnClickListener = mUserEditViewModelShowEduAndroidViewViewOnClickListener;
                        if (userEditViewModelShowEduAndroidViewViewOnClickListener == null) {
                            userEditViewModelShowEduAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                            mUserEditViewModelShowEduAndroidViewViewOnClickListener = userEditViewModelShowEduAndroidViewViewOnClickListener;
                        }
                        userEditViewModelShowEduAndroidViewViewOnClickListener = userEditViewModelShowEduAndroidViewViewOnClickListener.setValue(userEditViewModel);
                        // read UserEditViewModel::showFigure
                        userEditViewModelShowFigureAndroidViewViewOnClickListener = mUserEditViewModelShowFigureAndroidViewViewOnClickListener;
                        if (userEditViewModelShowFigureAndroidViewViewOnClickListener == null) {
                            userEditViewModelShowFigureAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                            mUserEditViewModelShowFigureAndroidViewViewOnClickListener = userEditViewModelShowFigureAndroidViewViewOnClickListener;
                        }
                        userEditViewModelShowFigureAndroidViewViewOnClickListener = userEditViewModelShowFigureAndroidViewViewOnClickListener.setValue(userEditViewModel);
                        // read UserEditViewModel::selectBirthday
                        userEditViewModelSelectBirthdayAndroidViewViewOnClickListener = mUserEditViewModelSelectBirthdayAndroidViewViewOnClickListener;
                        if (userEditViewModelSelectBirthdayAndroidViewViewOnClickListener == null) {
                            userEditViewModelSelectBirthdayAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                            mUserEditViewModelSelectBirthdayAndroidViewViewOnClickListener = userEditViewModelSelectBirthdayAndroidViewViewOnClickListener;
                        }
                        userEditViewModelSelectBirthdayAndroidViewViewOnClickListener = userEditViewModelSelectBirthdayAndroidViewViewOnClickListener.setValue(userEditViewModel);
                        // read UserEditViewModel::showCity
                        userEditViewModelShowCityAndroidViewViewOnClickListener = mUserEditViewModelShowCityAndroidViewViewOnClickListener;
                        if (userEditViewModelShowCityAndroidViewViewOnClickListener == null) {
                            userEditViewModelShowCityAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                            mUserEditViewModelShowCityAndroidViewViewOnClickListener = userEditViewModelShowCityAndroidViewViewOnClickListener;
                        }
                        userEditViewModelShowCityAndroidViewViewOnClickListener = userEditViewModelShowCityAndroidViewViewOnClickListener.setValue(userEditViewModel);
                        // read UserEditViewModel::showOcc
                        userEditViewModelShowOccAndroidViewViewOnClickListener = mUserEditViewModelShowOccAndroidViewViewOnClickListener;
                        if (userEditViewModelShowOccAndroidViewViewOnClickListener == null) {
                            userEditViewModelShowOccAndroidViewViewOnClickListener = new OnClickListenerImpl7();
                            mUserEditViewModelShowOccAndroidViewViewOnClickListener = userEditViewModelShowOccAndroidViewViewOnClickListener;
                        }
                        userEditViewModelShowOccAndroidViewViewOnClickListener = userEditViewModelShowOccAndroidViewViewOnClickListener.setValue(userEditViewModel);
                }
            }
            // 0xd is user LiveData changed, view model changed or full invalidate; e.g. a new User
            // value sets 0x1 and 0x1 & 0xd is non-zero.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (userEditViewModel != null) {
                        // read UserEditViewModel::user
                        userEditViewModelUser = userEditViewModel.getUser();
                    }
                    // Observes the current user LiveData in slot 0, replacing whatever slot 0 held
                    // before, so switching view models moves the observer to the new LiveData.
                    updateLiveDataRegistration(0, userEditViewModelUser);

                    if (userEditViewModelUser != null) {
                        // read UserEditViewModel::user.getValue()
                        userEditViewModelUserGetValue = userEditViewModelUser.getValue();
                    }

                    // With no User every text local stays null and the booleans stay false, so the
                    // views are bound as empty, unchecked and hidden according to those defaults.
                    if (userEditViewModelUserGetValue != null) {
                        // read UserEditViewModel::user.getValue().getFigureText()
                        userEditViewModelUserFigureText = userEditViewModelUserGetValue.getFigureText();
                        // read UserEditViewModel::user.getValue().getWeixin()
                        userEditViewModelUserWeixin = userEditViewModelUserGetValue.getWeixin();
                        // read UserEditViewModel::user.getValue().getTravelCity()
                        userEditViewModelUserTravelCity = userEditViewModelUserGetValue.getTravelCity();
                        // read UserEditViewModel::user.getValue().getBirthday()
                        userEditViewModelUserBirthday = userEditViewModelUserGetValue.getBirthday();
                        // read UserEditViewModel::user.getValue().getSign()
                        userEditViewModelUserSign = userEditViewModelUserGetValue.getSign();
                        // read UserEditViewModel::user.getValue().getSex()
                        userEditViewModelSex = userEditViewModelUserGetValue.getSex();
                        // read UserEditViewModel::user.getValue().fromText()
                        userEditViewModelUserFromText = userEditViewModelUserGetValue.fromText();
                        // read UserEditViewModel::user.getValue().getOccupationText()
                        userEditViewModelUserOccupationText = userEditViewModelUserGetValue.getOccupationText();
                        // read UserEditViewModel::user.getValue().getNick()
                        nick = userEditViewModelUserGetValue.getNick();
                        // read UserEditViewModel::user.getValue().getNotEmptyIcon()
                        userEditViewModelUserNotEmptyIcon = userEditViewModelUserGetValue.getNotEmptyIcon();
                        // read UserEditViewModel::user.getValue().getHeight()
                        userEditViewModelUserHeight = userEditViewModelUserGetValue.getHeight();
                        // read UserEditViewModel::user.getValue().getHideWx()
                        userEditViewModelUserHideWx = userEditViewModelUserGetValue.getHideWx();
                        // read UserEditViewModel::user.getValue().getLocation()
                        userEditViewModelUserLocation = userEditViewModelUserGetValue.getLocation();
                        // read UserEditViewModel::user.getValue().isWechatError()
                        userEditViewModelUserWechatError = userEditViewModelUserGetValue.isWechatError();
                        // read UserEditViewModel::user.getValue().getEducationText()
                        userEditViewModelUserEducationText = userEditViewModelUserGetValue.getEducationText();
                    }

                    // read (UserEditViewModel::user.getValue().getTravelCity()) == (null)
                    userEditViewModelUserTravelCityNull = ((userEditViewModelUserTravelCity) == (null));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(UserEditViewModel::user.getValue().getSex())
                    userEditViewModelSexNullUserEditViewModeluserEditViewModelSex0userEditViewModelSex = androidx.databinding.ViewDataBinding.safeUnbox(userEditViewModelSex);
                    // read (UserEditViewModel::user.getValue().getHeight()) + "cm"
                    height1Cm = ((userEditViewModelUserHeight) + ("cm"));
                    // read (UserEditViewModel::user.getValue().getLocation()) == (null)
                    userEditViewModelUserLocationNull = ((userEditViewModelUserLocation) == (null));
                if((dirtyFlags & 0xdL) != 0) {
                    if(userEditViewModelUserTravelCityNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if(userEditViewModelUserLocationNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            // 0xe is loading LiveData changed, view model changed or full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (userEditViewModel != null) {
                        // read UserEditViewModel::loading
                        userEditViewModelLoading = userEditViewModel.getLoading();
                    }
                    // Observes the loading LiveData in slot 1, so its emissions arrive in
                    // onFieldChange as localFieldId 1.
                    updateLiveDataRegistration(1, userEditViewModelLoading);

                    if (userEditViewModelLoading != null) {
                        // read UserEditViewModel::loading.getValue()
                        userEditViewModelLoadingGetValue = userEditViewModelLoading.getValue();
                    }
            }
        }
        // With no User both null checks are true, so the travel city row gets the placeholder and
        // the location row an empty string.
        if ((dirtyFlags & 0xdL) != 0) {
                // a missing travel city shows a placeholder, a missing location shows nothing
                userEditViewModelUserTravelCityNullUserEditViewModeluserEditViewModelUser = ((userEditViewModelUserTravelCityNull) ? ("\u9009\u62e9\u76ee\u7684\u5730") : (userEditViewModelUserTravelCity));
                userEditViewModelUserLocationNullUserEditViewModeluserEditViewModelUser = ((userEditViewModelUserLocationNull) ? ("") : (userEditViewModelUserLocation));
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // The view setters run only for the 0xd bits, so a loading-only pass leaves the user
            // text and switch as they were.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNickName, nick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSign, userEditViewModelUserSign);
            // The error icon's visibility follows isWechatError; it is false when there is no
            // User.
            com.melsatix.common.utilities.BindingAdapter.show(this.ivWechatError, userEditViewModelUserWechatError);
            com.melsatix.common.utilities.BindingAdapter.setSubText(this.mboundView10, userEditViewModelUserEducationText, (java.lang.String) null);
            com.melsatix.common.utilities.BindingAdapter.setSubText(this.mboundView11, userEditViewModelUserTravelCityNullUserEditViewModeluserEditViewModelUser, (java.lang.String) null);
            // The avatar is bound from getNotEmptyIcon and the unboxed sex, with the fixed value 8
            // passed through as the third argument.
            com.melsatix.common.utilities.BindingAdapter.roundIcon(this.mboundView2, userEditViewModelUserNotEmptyIcon, userEditViewModelSexNullUserEditViewModeluserEditViewModelSex0userEditViewModelSex, 8);
            com.melsatix.common.utilities.BindingAdapter.setSubText(this.mboundView4, userEditViewModelUserLocationNullUserEditViewModeluserEditViewModelUser, (java.lang.String) null);
            com.melsatix.common.utilities.BindingAdapter.setSubText(this.mboundView5, userEditViewModelUserFromText, (java.lang.String) null);
            com.melsatix.common.utilities.BindingAdapter.setSubText(this.mboundView6, userEditViewModelUserBirthday, (java.lang.String) null);
            com.melsatix.common.utilities.BindingAdapter.setSubText(this.mboundView7, height1Cm, (java.lang.String) null);
            com.melsatix.common.utilities.BindingAdapter.setSubText(this.mboundView8, userEditViewModelUserFigureText, (java.lang.String) null);
            com.melsatix.common.utilities.BindingAdapter.setSubText(this.mboundView9, userEditViewModelUserOccupationText, (java.lang.String) null);
            // Sets the switch from hideWx; when that changes the checked state, the inverse
            // listener then writes the same value back onto the User.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sSwitch, userEditViewModelUserHideWx);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWechat, userEditViewModelUserWeixin);
        }
        // Bit 0x8 only comes from invalidateAll, so the text watchers and switch listener are
        // attached on a full refresh, not on ordinary data changes.
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the inverse listener is passed and the three text callbacks are null, so a text
            // change just runs etNickNameandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNickName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNickNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSign, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSignandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, sSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvWechat, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvWechatandroidTextAttrChanged);
        }
        // Row to method wiring: 10 education, 11 travel city, 4 city, 5 my type, 6 birthday, 7
        // height, 8 figure, 9 occupation.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView10.setOnClickListener(userEditViewModelShowEduAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(userEditViewModelShowTravelCityAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(userEditViewModelShowCityAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(userEditViewModelShowMyTypeAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(userEditViewModelSelectBirthdayAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(userEditViewModelShowHeightAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(userEditViewModelShowFigureAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(userEditViewModelShowOccAndroidViewViewOnClickListener);
        }
        // The loading value may be null when the view model, the LiveData or its value is null; it
        // is passed on as is.
        if ((dirtyFlags & 0xeL) != 0) {

            // Hands the Boolean to the included binding, which presumably shows or hides the
            // loading view from it.
            this.mboundView12.setData(userEditViewModelLoadingGetValue);
        }
        // Runs the child's pending bindings in the same pass, so the loading state is applied
        // together with this layout's changes.
        executeBindingsOn(mboundView12);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model this listener forwards to; it is replaced by setValue on each rebind that
         * touches listeners.
         */
        private com.melsatix.common.viewmodel.UserEditViewModel value;
        /**
         * Returning null for a null view model lets the caller pass the result straight to
         * setOnClickListener and so clear the click handler.
         */
        public OnClickListenerImpl setValue(com.melsatix.common.viewmodel.UserEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to showMyType; it is only attached while
            // value is non-null, because setValue returned null otherwise.
            this.value.showMyType(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks on the height row to showHeight.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melsatix.common.viewmodel.UserEditViewModel value;
        public OnClickListenerImpl1 setValue(com.melsatix.common.viewmodel.UserEditViewModel value) {
            this.value = value;
            // A null result here leaves the height row without a click listener on the next bind.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showHeight(arg0); 
        }
    }
    /**
     * Forwards clicks on the travel city row to showTravelCity.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.melsatix.common.viewmodel.UserEditViewModel value;
        public OnClickListenerImpl2 setValue(com.melsatix.common.viewmodel.UserEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showTravelCity(arg0); 
        }
    }
    /**
     * Forwards clicks on the education row to showEdu.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.melsatix.common.viewmodel.UserEditViewModel value;
        public OnClickListenerImpl3 setValue(com.melsatix.common.viewmodel.UserEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showEdu(arg0); 
        }
    }
    /**
     * Forwards clicks on the figure row to showFigure.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.melsatix.common.viewmodel.UserEditViewModel value;
        public OnClickListenerImpl4 setValue(com.melsatix.common.viewmodel.UserEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showFigure(arg0); 
        }
    }
    /**
     * Forwards clicks on the birthday row to selectBirthday.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.melsatix.common.viewmodel.UserEditViewModel value;
        public OnClickListenerImpl5 setValue(com.melsatix.common.viewmodel.UserEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectBirthday(arg0); 
        }
    }
    /**
     * Forwards clicks on the city row to showCity.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.melsatix.common.viewmodel.UserEditViewModel value;
        public OnClickListenerImpl6 setValue(com.melsatix.common.viewmodel.UserEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showCity(arg0); 
        }
    }
    /**
     * Forwards clicks on the occupation row to showOcc; like the others, one instance is cached in
     * a field and reused across rebinds.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.melsatix.common.viewmodel.UserEditViewModel value;
        public OnClickListenerImpl7 setValue(com.melsatix.common.viewmodel.UserEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showOcc(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

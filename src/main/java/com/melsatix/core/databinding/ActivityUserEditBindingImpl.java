/*
 * Binds a profile-editing screen to a UserEditViewModel. It reads the view model's user LiveData
 * into text fields, a switch, an avatar image and a set of ListLabel rows, forwards row clicks to
 * view-model methods, and writes edits from four editable widgets back into the same User object.
 * Setters and LiveData callbacks raise bits in mDirtyFlags, and executeBindings snapshots and
 * clears them, so each pass only touches views whose inputs changed. The loading LiveData goes to
 * an included loading layout, whose binding is invalidated, checked, given the lifecycle owner and
 * executed together with this one.
 */
package com.melsatix.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views that the base class declares, such as etNickName, etSign, ivWechatError, sSwitch and
 * tvWechat, are filled in by the super constructor from the bindings array, while the remaining
 * bound views are held in the private fields below.
 */
public class ActivityUserEditBindingImpl extends ActivityUserEditBinding{

    /**
     * Records that the view in slot 1 contains an included loading layout whose binding is stored
     * in slot 17 of the array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that carry an id but no bound expression to slots 16, 18 and 19, so mapBindings
     * stores them in the array as well and the super constructor can receive them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 20 here is the slot count, and it must match the 20 passed to mapBindings in the
        // public constructor; the highest slot used anywhere in this class is 19.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"common_loading"},
            new int[] {17},
            new int[] {com.melsatix.core.R.layout.common_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melsatix.core.R.id.commonToolbar, 16);
        sViewsWithIds.put(com.melsatix.core.R.id.llHeader, 18);
        sViewsWithIds.put(com.melsatix.core.R.id.ll_wechat, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    /**
     * Slot 1, the parent of the included loading layout recorded in sIncludes; it carries no
     * binding expression of its own.
     */
    @NonNull
    private final android.widget.FrameLayout avatarFrame;
    @NonNull
    private final com.melsatix.core.ui.view.ListLabel eduLabel;
    @NonNull
    private final com.melsatix.core.ui.view.ListLabel travelCityLabel;
    /**
     * Child binding for the included loading layout; it only receives the loading flag, through
     * setData in executeBindings.
     */
    @NonNull
    private final com.melsatix.core.databinding.CommonLoadingBinding loadingView;
    @NonNull
    private final android.widget.ImageView avatarImage;
    @NonNull
    private final com.melsatix.core.ui.view.ListLabel locationLabel;
    @NonNull
    private final com.melsatix.core.ui.view.ListLabel fromTextLabel;
    @NonNull
    private final com.melsatix.core.ui.view.ListLabel birthdayLabel;
    @NonNull
    private final com.melsatix.core.ui.view.ListLabel heightLabel;
    @NonNull
    private final com.melsatix.core.ui.view.ListLabel figureLabel;
    @NonNull
    private final com.melsatix.core.ui.view.ListLabel occupationLabel;
    // listeners
    private ShowBirthdayListener mUserEditViewModelSelectBirthdayAndroidViewViewOnClickListener;
    /**
     * Click-listener stubs, each created the first time a non-null view model is bound and reused
     * on later passes, where setValue points it at the current view model instead of allocating a
     * new one.
     */
    private ShowCityListener mUserEditViewModelShowCityAndroidViewViewOnClickListener;
    private ShowEduListener mUserEditViewModelShowEduAndroidViewViewOnClickListener;
    private ShowFigureListener mUserEditViewModelShowFigureAndroidViewViewOnClickListener;
    private ShowHeightListener mUserEditViewModelShowHeightAndroidViewViewOnClickListener;
    private ShowMyTypeListener mUserEditViewModelShowMyTypeAndroidViewViewOnClickListener;
    private ShowOccListener mUserEditViewModelShowOccAndroidViewViewOnClickListener;
    private ShowTravelCityListener mUserEditViewModelShowTravelCityAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etNickNameTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the nickname EditText's text changes and copies the text into the current
        // User. If the view model, its user LiveData or that LiveData's value is null, the edit is
        // not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of UserEditViewModel.user.getValue().nick
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNickName);
            com.melsatix.core.viewmodel.UserEditViewModel viewModel = mUserEditViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<com.melsatix.core.data.db.User> user = viewModel.getUser();
                if (user != null) {
                    com.melsatix.core.data.db.User value = user.getValue();
                    if (value != null) {
                        // The User is changed in place and setValue is not called on the LiveData,
                        // so its observers, this binding included, are not notified and no rebind
                        // is scheduled by this write.
                        value.setNick(textString);
                    }
                }
            }
        }
    };
    /**
     * Same path as etNickNameTextAttrChanged, but reads etSign and stores the text through
     * setSign.
     */
    private androidx.databinding.InverseBindingListener etSignTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of UserEditViewModel.user.getValue().sign
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSign);
            com.melsatix.core.viewmodel.UserEditViewModel viewModel = mUserEditViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<com.melsatix.core.data.db.User> user = viewModel.getUser();
                if (user != null) {
                    com.melsatix.core.data.db.User value = user.getValue();
                    if (value != null) {
                        value.setSign(textString);
                    }
                }
            }
        }
    };
    /**
     * Reads the switch's checked state as a primitive boolean and stores it through setHideWx,
     * with the same null checks on the view model, the LiveData and its value.
     */
    private androidx.databinding.InverseBindingListener sSwitchCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of UserEditViewModel.user.getValue().hideWx
            boolean checked = sSwitch.isChecked();
            com.melsatix.core.viewmodel.UserEditViewModel viewModel = mUserEditViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<com.melsatix.core.data.db.User> user = viewModel.getUser();
                if (user != null) {
                    com.melsatix.core.data.db.User value = user.getValue();
                    if (value != null) {
                        value.setHideWx(checked);
                    }
                }
            }
        }
    };
    /**
     * Same path for tvWechat, storing its text through setWeixin; like the others, it only takes
     * effect once executeBindings has attached it to the widget.
     */
    private androidx.databinding.InverseBindingListener tvWechatTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of UserEditViewModel.user.getValue().weixin
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvWechat);
            com.melsatix.core.viewmodel.UserEditViewModel viewModel = mUserEditViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<com.melsatix.core.data.db.User> user = viewModel.getUser();
                if (user != null) {
                    com.melsatix.core.data.db.User value = user.getValue();
                    if (value != null) {
                        value.setWeixin(textString);
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree under root and fills a 20-slot array, using the view
     * tags together with sIncludes and sViewsWithIds. The private constructor then casts each slot
     * to its view type.
     */
    public ActivityUserEditBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot index used here must match the slot that mapBindings assigned. If a slot holds a
     * different view type, the cast fails with a ClassCastException.
     */
    private ActivityUserEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. It matches the ids 0 for user and 1 for
        // loading that are used with updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[16]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags that mapBindings used to locate each bound view, now that the views are
        // held in fields.
        this.etNickName.setTag(null);
        this.etSign.setTag(null);
        this.ivWechatError.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.avatarFrame = (android.widget.FrameLayout) bindings[1];
        this.avatarFrame.setTag(null);
        this.eduLabel = (com.melsatix.core.ui.view.ListLabel) bindings[10];
        this.eduLabel.setTag(null);
        this.travelCityLabel = (com.melsatix.core.ui.view.ListLabel) bindings[11];
        this.travelCityLabel.setTag(null);
        // The included binding is already created by mapBindings and sits in slot 17.
        this.loadingView = (com.melsatix.core.databinding.CommonLoadingBinding) bindings[17];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.loadingView);
        this.avatarImage = (android.widget.ImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.locationLabel = (com.melsatix.core.ui.view.ListLabel) bindings[4];
        this.locationLabel.setTag(null);
        this.fromTextLabel = (com.melsatix.core.ui.view.ListLabel) bindings[5];
        this.fromTextLabel.setTag(null);
        this.birthdayLabel = (com.melsatix.core.ui.view.ListLabel) bindings[6];
        this.birthdayLabel.setTag(null);
        this.heightLabel = (com.melsatix.core.ui.view.ListLabel) bindings[7];
        this.heightLabel.setTag(null);
        this.figureLabel = (com.melsatix.core.ui.view.ListLabel) bindings[8];
        this.figureLabel.setTag(null);
        this.occupationLabel = (com.melsatix.core.ui.view.ListLabel) bindings[9];
        this.occupationLabel.setTag(null);
        this.sSwitch.setTag(null);
        this.tvWechat.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the first-pass flag, so the
        // first executeBindings binds every view and attaches the edit listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is set only here, and it lies inside every mask that executeBindings tests
                // (0xf, 0xc, 0xd, 0xe and 0x8). A full pass therefore follows, including the block
                // that attaches the text watchers and the switch listener.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so its views are refreshed when
        // executeBindingsOn runs it in the same pass.
        loadingView.invalidateAll();
        // Schedules executeBindings instead of running it right away, so several invalidations
        // before the next pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any bit is set here or if the included loading binding still has
        // work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 54 is the only variable id this binding accepts. Any other id returns false, which tells
        // the caller that the variable is not part of this layout.
        if (54 == variableId) {
            setUserEditViewModel((com.melsatix.core.viewmodel.UserEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserEditViewModel(@Nullable com.melsatix.core.viewmodel.UserEditViewModel UserEditViewModel) {
        this.mUserEditViewModel = UserEditViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells callbacks registered on this binding that variable 54 changed.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to the included binding as well, since LiveData values bound
        // there are only observed once that binding has a lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserEditViewModelUser((androidx.lifecycle.MutableLiveData<com.melsatix.core.data.db.User>) object, fieldId);
            case 1 :
                return onChangeUserEditViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserEditViewModelUser(androidx.lifecycle.MutableLiveData<com.melsatix.core.data.db.User> UserEditViewModelUser, int fieldId) {
        // fieldId 0 is what a whole-value LiveData change reports. It sets 0x1, which passes masks
        // 0xd and 0xf only, so just the user-derived views are rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserEditViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> UserEditViewModelLoading, int fieldId) {
        // Sets 0x2, which passes masks 0xe and 0xf only, so a loading change updates the loading
        // layout and nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies mDirtyFlags and clears it under the lock. Bits raised while the views are being
        // set therefore stay in the field for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works from one view model even if
        // setUserEditViewModel runs meanwhile.
        com.melsatix.core.viewmodel.UserEditViewModel UserEditViewModel = mUserEditViewModel;
        // Every value starts as null, false or 0 and keeps that default when the view model, a
        // LiveData or the user is null, so the target views are then set from those defaults.
        java.lang.String travelCityText = null;
        java.lang.String nick = null;
        java.lang.String occualption = null;
        java.lang.String weixin = null;
        boolean hideWx = false;
        java.lang.String travelCity = null;
        java.lang.String birthday = null;
        java.lang.String education = null;
        java.lang.Boolean UserEditViewModelLoadingGetValue = null;
        java.lang.String iotText = null;
        java.lang.String sign = null;
        boolean isWechatError = false;
        java.lang.Integer sex = null;
        java.lang.Integer heightValue = null;
        java.lang.String notEmptyIcon = null;
        int sexValue = 0;
        java.lang.String userEdu = null;
        java.lang.String location = null;
        java.lang.String locationText = null;
        java.lang.String height = null;
        boolean travelCityIsNull = false;
        boolean locationIsNull = false;
        ShowBirthdayListener viewModelShowBirthdayMViewModelSelectBirthdayAndroidViewViewOnClickListener = null;
        ShowOccListener viewModelShowOccAndroidViewViewOnClickListener = null;
        ShowCityListener viewModelShowCityAndroidViewViewOnClickListener = null;
        ShowMyTypeListener viewModelShowMyTypeAndroidViewViewOnClickListener = null;
        ShowFigureListener viewModelShowFigureAndroidViewViewOnClickListener = null;
        ShowEduListener viewModelShowEduAndroidViewViewOnClickListener = null;
        ShowTravelCityListener viewModelShowTravelCityAndroidViewViewOnClickListener = null;
        ShowHeightListener viewModelShowHeightAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> UserEditViewModelLoading = null;
        com.melsatix.core.data.db.User UserEditViewModelUserGetValue = null;
        androidx.lifecycle.MutableLiveData<com.melsatix.core.data.db.User> UserEditViewModelUser = null;

        // 0xf covers all four input bits. Mask 0xc means view model or first pass, 0xd adds user
        // changes and 0xe adds loading changes. Example: dirtyFlags 0x1 after a user update passes
        // 0xd but fails 0xc and 0xe, so the click listeners and the loading view stay as they are.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                // With a null view model the listener locals stay null, and the setOnClickListener
                // calls further down then remove click handling from every row.
                if (UserEditViewModel != null) {
                    // read UserEditViewModel::showMyType
                    viewModelShowMyTypeAndroidViewViewOnClickListener = (((mUserEditViewModelShowMyTypeAndroidViewViewOnClickListener == null) ? (mUserEditViewModelShowMyTypeAndroidViewViewOnClickListener = new ShowMyTypeListener()) : mUserEditViewModelShowMyTypeAndroidViewViewOnClickListener).setValue(UserEditViewModel));
                    // read UserEditViewModel::showHeight
                    viewModelShowHeightAndroidViewViewOnClickListener = (((mUserEditViewModelShowHeightAndroidViewViewOnClickListener == null) ? (mUserEditViewModelShowHeightAndroidViewViewOnClickListener = new ShowHeightListener()) : mUserEditViewModelShowHeightAndroidViewViewOnClickListener).setValue(UserEditViewModel));
                    // read UserEditViewModel::showTravelCity
                    viewModelShowTravelCityAndroidViewViewOnClickListener = (((mUserEditViewModelShowTravelCityAndroidViewViewOnClickListener == null) ? (mUserEditViewModelShowTravelCityAndroidViewViewOnClickListener = new ShowTravelCityListener()) : mUserEditViewModelShowTravelCityAndroidViewViewOnClickListener).setValue(UserEditViewModel));
                    // read UserEditViewModel::showEdu
                    viewModelShowEduAndroidViewViewOnClickListener = (((mUserEditViewModelShowEduAndroidViewViewOnClickListener == null) ? (mUserEditViewModelShowEduAndroidViewViewOnClickListener = new ShowEduListener()) : mUserEditViewModelShowEduAndroidViewViewOnClickListener).setValue(UserEditViewModel));
                    // read UserEditViewModel::showFigure
                    viewModelShowFigureAndroidViewViewOnClickListener = (((mUserEditViewModelShowFigureAndroidViewViewOnClickListener == null) ? (mUserEditViewModelShowFigureAndroidViewViewOnClickListener = new ShowFigureListener()) : mUserEditViewModelShowFigureAndroidViewViewOnClickListener).setValue(UserEditViewModel));
                    // read UserEditViewModel::selectBirthday
                    viewModelShowBirthdayMViewModelSelectBirthdayAndroidViewViewOnClickListener = (((mUserEditViewModelSelectBirthdayAndroidViewViewOnClickListener == null) ? (mUserEditViewModelSelectBirthdayAndroidViewViewOnClickListener = new ShowBirthdayListener()) : mUserEditViewModelSelectBirthdayAndroidViewViewOnClickListener).setValue(UserEditViewModel));
                    // read UserEditViewModel::showCity
                    viewModelShowCityAndroidViewViewOnClickListener = (((mUserEditViewModelShowCityAndroidViewViewOnClickListener == null) ? (mUserEditViewModelShowCityAndroidViewViewOnClickListener = new ShowCityListener()) : mUserEditViewModelShowCityAndroidViewViewOnClickListener).setValue(UserEditViewModel));
                    // read UserEditViewModel::showOcc
                    viewModelShowOccAndroidViewViewOnClickListener = (((mUserEditViewModelShowOccAndroidViewViewOnClickListener == null) ? (mUserEditViewModelShowOccAndroidViewViewOnClickListener = new ShowOccListener()) : mUserEditViewModelShowOccAndroidViewViewOnClickListener).setValue(UserEditViewModel));
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (UserEditViewModel != null) {
                    // read UserEditViewModel.user
                    UserEditViewModelUser = UserEditViewModel.getUser();
                }
                // Observes the user LiveData under slot 0 and swaps out any earlier registration
                // in that slot. When the view model is null, null is passed and the old
                // observation stops.
                updateLiveDataRegistration(0, UserEditViewModelUser);


                if (UserEditViewModelUser != null) {
                    // read UserEditViewModel.user.getValue()
                    UserEditViewModelUserGetValue = UserEditViewModelUser.getValue();
                }


                // When the User is null, each value read below keeps its default, so the text
                // fields, labels and switch are set from null, false or 0.
                if (UserEditViewModelUserGetValue != null) {
                    // read UserEditViewModel.user.getValue().figureText
                    iotText = UserEditViewModelUserGetValue.getFigureText();
                    // read UserEditViewModel.user.getValue().weixin
                    weixin = UserEditViewModelUserGetValue.getWeixin();
                    // read UserEditViewModel.user.getValue().travelCity
                    travelCity = UserEditViewModelUserGetValue.getTravelCity();
                    // read UserEditViewModel.user.getValue().birthday
                    birthday = UserEditViewModelUserGetValue.getBirthday();
                    // read UserEditViewModel.user.getValue().sign
                    sign = UserEditViewModelUserGetValue.getSign();
                    // read UserEditViewModel.user.getValue().sex
                    sex = UserEditViewModelUserGetValue.getSex();
                    // read UserEditViewModel.user.getValue().fromText()
                    userEdu = UserEditViewModelUserGetValue.fromText();
                    // read UserEditViewModel.user.getValue().occupationText
                    occualption = UserEditViewModelUserGetValue.getOccupationText();
                    // read UserEditViewModel.user.getValue().nick
                    nick = UserEditViewModelUserGetValue.getNick();
                    // read UserEditViewModel.user.getValue().notEmptyIcon
                    notEmptyIcon = UserEditViewModelUserGetValue.getNotEmptyIcon();
                    // read UserEditViewModel.user.getValue().height
                    heightValue = UserEditViewModelUserGetValue.getHeight();
                    // read UserEditViewModel.user.getValue().hideWx
                    hideWx = UserEditViewModelUserGetValue.getHideWx();
                    // read UserEditViewModel.user.getValue().location
                    location = UserEditViewModelUserGetValue.getLocation();
                    // read UserEditViewModel.user.getValue().wechatError
                    isWechatError = UserEditViewModelUserGetValue.isWechatError();
                    // read UserEditViewModel.user.getValue().educationText
                    education = UserEditViewModelUserGetValue.getEducationText();
                }


                // read UserEditViewModel.user.getValue().travelCity == null
                travelCityIsNull = travelCity == null;
                // read UserEditViewModel.user.getValue().sex unboxed
                sexValue = ViewDataBinding.safeUnbox(sex);
                // Example: a height of 170 becomes "170cm" for the height label.
                height = heightValue + "cm";
                // read UserEditViewModel.user.getValue().location == null
                locationIsNull = location == null;
                // Bits 0x10 to 0x80 record which side of the travelCity and location null checks
                // was taken. They are set only on the local copy and never written back to
                // mDirtyFlags.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (travelCityIsNull) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (locationIsNull) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (UserEditViewModel != null) {
                    // read UserEditViewModel.loading
                    UserEditViewModelLoading = UserEditViewModel.getLoading();
                }
                // Observes the loading LiveData under slot 1, so its changes reach onFieldChange
                // case 1.
                updateLiveDataRegistration(1, UserEditViewModelLoading);


                // The value stays a Boolean, null included, and is handed to the loading layout
                // without unboxing.
                if (UserEditViewModelLoading != null) {
                    // read UserEditViewModel.loading.getValue()
                    UserEditViewModelLoadingGetValue = UserEditViewModelLoading.getValue();
                }
            }
        }
        // A null travelCity shows a fixed placeholder string on its label, while a null location
        // shows an empty string.
        if ((dirtyFlags & 0xdL) != 0) {

                // read travelCity == null ? "选择目的地" : travelCity
                travelCityText = travelCityIsNull ? "选择目的地" : travelCity;
                // read location == null ? "" : location
                locationText = locationIsNull ? "" : location;
        }
        // Pushes the user-derived values into the views. For the avatar, roundIcon gets
        // notEmptyIcon, the unboxed sex value (0 when sex is null) and the constant 8.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNickName, nick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSign, sign);
            com.melsatix.core.utilities.BindingAdapter.show(this.ivWechatError, isWechatError);
            com.melsatix.core.utilities.BindingAdapter.setSubText(this.eduLabel, education, (java.lang.String) null);
            com.melsatix.core.utilities.BindingAdapter.setSubText(this.travelCityLabel, travelCityText, (java.lang.String) null);
            com.melsatix.core.utilities.BindingAdapter.roundIcon(this.avatarImage, notEmptyIcon, sexValue, 8);
            com.melsatix.core.utilities.BindingAdapter.setSubText(this.locationLabel, locationText, (java.lang.String) null);
            // The value from the user's fromText() goes to fromTextLabel, whose click is wired to
            // showMyType below.
            com.melsatix.core.utilities.BindingAdapter.setSubText(this.fromTextLabel, userEdu, (java.lang.String) null);
            com.melsatix.core.utilities.BindingAdapter.setSubText(this.birthdayLabel, birthday, (java.lang.String) null);
            com.melsatix.core.utilities.BindingAdapter.setSubText(this.heightLabel, height, (java.lang.String) null);
            com.melsatix.core.utilities.BindingAdapter.setSubText(this.figureLabel, iotText, (java.lang.String) null);
            com.melsatix.core.utilities.BindingAdapter.setSubText(this.occupationLabel, occualption, (java.lang.String) null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sSwitch, hideWx);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWechat, weixin);
        }
        // Runs only on a pass that follows invalidateAll. On the first pass it comes after the
        // setText and setChecked calls above, so the initial values pushed into the widgets are
        // not echoed back through the inverse listeners.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNickName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNickNameTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSign, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSignTextAttrChanged);
            // The switch gets only the inverse listener, since null is passed for the plain
            // checked-change callback.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, sSwitchCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvWechat, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvWechatTextAttrChanged);
        }
        // Re-set whenever the view model changes or on the first pass. Each row calls the matching
        // view-model method, with locationLabel going to showCity and birthdayLabel to
        // selectBirthday.
        if ((dirtyFlags & 0xcL) != 0) {
            this.eduLabel.setOnClickListener(viewModelShowEduAndroidViewViewOnClickListener);
            this.travelCityLabel.setOnClickListener(viewModelShowTravelCityAndroidViewViewOnClickListener);
            this.locationLabel.setOnClickListener(viewModelShowCityAndroidViewViewOnClickListener);
            this.fromTextLabel.setOnClickListener(viewModelShowMyTypeAndroidViewViewOnClickListener);
            this.birthdayLabel.setOnClickListener(viewModelShowBirthdayMViewModelSelectBirthdayAndroidViewViewOnClickListener);
            this.heightLabel.setOnClickListener(viewModelShowHeightAndroidViewViewOnClickListener);
            this.figureLabel.setOnClickListener(viewModelShowFigureAndroidViewViewOnClickListener);
            this.occupationLabel.setOnClickListener(viewModelShowOccAndroidViewViewOnClickListener);
        }
        // setData hands the loading flag to the included binding, which tracks it in its own dirty
        // state.
        if ((dirtyFlags & 0xeL) != 0) {
                this.loadingView.setData(UserEditViewModelLoadingGetValue);
        }
        // Runs the included binding's pending work now, so the loading view updates within this
        // pass instead of on a later one.
        executeBindingsOn(loadingView);
    }
    // Listener Stub Implementations
    public static class ShowBirthdayListener implements android.view.View.OnClickListener{
        /**
         * View model the click is forwarded to; setValue assigns it before the stub is attached to
         * a view.
         */
        private com.melsatix.core.viewmodel.UserEditViewModel value;
        /**
         * Returns null for a null view model and this otherwise. As called from executeBindings,
         * which only passes a non-null view model, an attached stub always holds a non-null value
         * when onClick runs.
         */
        public ShowBirthdayListener setValue(com.melsatix.core.viewmodel.UserEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to selectBirthday on the stored view model.
         */
        @Override
        public void onClick(android.view.View view) {
            this.value.selectBirthday(view);
        }
    }
    /**
     * Same pattern as ShowBirthdayListener, forwarding clicks from heightLabel to showHeight;
     * being static, it holds only the view-model reference and no link to the binding.
     */
    public static class ShowHeightListener implements android.view.View.OnClickListener{
        private com.melsatix.core.viewmodel.UserEditViewModel value;
        public ShowHeightListener setValue(com.melsatix.core.viewmodel.UserEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.showHeight(view);
        }
    }
    /**
     * Forwards clicks from occupationLabel to showOcc on the stored view model.
     */
    public static class ShowOccListener implements android.view.View.OnClickListener{
        private com.melsatix.core.viewmodel.UserEditViewModel value;
        public ShowOccListener setValue(com.melsatix.core.viewmodel.UserEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.showOcc(view);
        }
    }
    /**
     * Forwards clicks from locationLabel to showCity on the stored view model.
     */
    public static class ShowCityListener implements android.view.View.OnClickListener{
        private com.melsatix.core.viewmodel.UserEditViewModel value;
        public ShowCityListener setValue(com.melsatix.core.viewmodel.UserEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.showCity(view);
        }
    }
    /**
     * Forwards clicks from figureLabel to showFigure on the stored view model.
     */
    public static class ShowFigureListener implements android.view.View.OnClickListener{
        private com.melsatix.core.viewmodel.UserEditViewModel value;
        public ShowFigureListener setValue(com.melsatix.core.viewmodel.UserEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.showFigure(view);
        }
    }
    /**
     * Forwards clicks from fromTextLabel to showMyType on the stored view model.
     */
    public static class ShowMyTypeListener implements android.view.View.OnClickListener{
        private com.melsatix.core.viewmodel.UserEditViewModel value;
        public ShowMyTypeListener setValue(com.melsatix.core.viewmodel.UserEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.showMyType(view);
        }
    }
    /**
     * Forwards clicks from eduLabel to showEdu on the stored view model.
     */
    public static class ShowEduListener implements android.view.View.OnClickListener{
        private com.melsatix.core.viewmodel.UserEditViewModel value;
        public ShowEduListener setValue(com.melsatix.core.viewmodel.UserEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.showEdu(view);
        }
    }
    /**
     * Forwards clicks from travelCityLabel to showTravelCity on the stored view model.
     */
    public static class ShowTravelCityListener implements android.view.View.OnClickListener{
        private com.melsatix.core.viewmodel.UserEditViewModel value;
        public ShowTravelCityListener setValue(com.melsatix.core.viewmodel.UserEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.showTravelCity(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): UserEditViewModel.user
        flag 1 (0x2L): UserEditViewModel.loading
        flag 2 (0x4L): UserEditViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): UserEditViewModel.user.getValue().location == null ? false
        flag 5 (0x20L): UserEditViewModel.user.getValue().location == null ? true
        flag 6 (0x40L): UserEditViewModel.user.getValue().travelCity == null ? false
        flag 7 (0x80L): UserEditViewModel.user.getValue().travelCity == null ? true
    flag mapping end*/
}

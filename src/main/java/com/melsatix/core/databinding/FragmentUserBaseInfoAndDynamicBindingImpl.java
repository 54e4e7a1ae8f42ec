/*
 * Binds a user-profile screen to an OtherUserInfoViewModel and a CommonInfo, turning the view
 * model's LiveData user record into texts, text colours, visibility flags, click listeners and a
 * mask drawable. Setters and LiveData callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes the bits under a lock, clears them, and recomputes only the
 * groups of views those bits cover. mDirtyFlags is the state shared by every method here, and all
 * reads and writes of it happen inside synchronized(this).
 */
package com.melsatix.core.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.melsatix.core.R;
import com.melsatix.core.bean.OtherUserInfo;
import com.melsatix.core.data.CommonInfo;
import com.melsatix.core.utilities.BindingAdapter;
import com.melsatix.core.viewmodel.OtherUserInfoViewModel;

public class FragmentUserBaseInfoAndDynamicBindingImpl extends FragmentUserBaseInfoAndDynamicBinding {

    /**
     * No included layouts are used, so this stays null and is passed as such to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expressions to their slots 35 to 47 in the
        // bindings array, so mapBindings can still find them and the superclass can expose them as
        // fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.ViewIds.glLeft, 35);
        sViewsWithIds.put(R.ViewIds.glRight, 36);
        sViewsWithIds.put(R.ViewIds.ll_top, 37);
        sViewsWithIds.put(R.ViewIds.fly, 38);
        sViewsWithIds.put(R.ViewIds.sSpace, 39);
        sViewsWithIds.put(R.ViewIds.ll_sign, 40);
        sViewsWithIds.put(R.ViewIds.ll_ship_des, 41);
        sViewsWithIds.put(R.ViewIds.ll_route, 42);
        sViewsWithIds.put(R.ViewIds.vp_route, 43);
        sViewsWithIds.put(R.ViewIds.v_dynamic_place, 44);
        sViewsWithIds.put(R.ViewIds.tv_dynamic_title, 45);
        sViewsWithIds.put(R.ViewIds.v_dynamic, 46);
        sViewsWithIds.put(R.ViewIds.fl_dynamic, 47);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.ImageView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView29;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    private OnClickListenerImpl mOtherInfoViewModelToFaceAndroidViewViewOnClickListener;
    /**
     * Listener objects are created on first use in executeBindings and then reused, with only the
     * view model they point at being swapped on later rebinds.
     */
    private OnClickListenerImpl1 mOtherInfoViewModelStartVipAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mOtherInfoViewModelStartAlbumAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mOtherInfoViewModelToUpAlbumAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view tree into an array of 48 slots (indices 0 to 47), covering
     * both tagged views and the ids in sViewsWithIds.
     */
    public FragmentUserBaseInfoAndDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot of the bindings array to its view type for the superclass fields; a slot
     * index that does not match the layout would fail here with a ClassCastException.
     */
    private FragmentUserBaseInfoAndDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching the two cases in onFieldChange:
        // 0 for the isOpen LiveData and 1 for the otherUserInfo LiveData.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[34]
            , (android.widget.FrameLayout) bindings[47]
            , (android.widget.ImageView) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.Space) bindings[39]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[46]
            , (android.widget.TextView) bindings[44]
            , (android.view.View) bindings[32]
            , (androidx.viewpager.widget.ViewPager) bindings[43]
            );
        // Tags were only used to locate views during mapBindings, so they are cleared on every
        // bound view once the references are held.
        this.bgTruePerson.setTag(null);
        this.bgVip.setTag(null);
        this.border1.setTag(null);
        this.ivAlbumMore.setTag(null);
        this.ivOnline.setTag(null);
        this.ivOpenMask.setTag(null);
        this.ivReal.setTag(null);
        this.ivVip.setTag(null);
        // Views bound only here (the mboundView fields) are kept privately because the superclass
        // does not expose them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (android.widget.ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.rvAlbum.setTag(null);
        this.tvAlbumMore.setTag(null);
        this.tvArriveDesc.setTag(null);
        this.tvDes.setTag(null);
        this.tvLocation.setTag(null);
        this.tvOnline.setTag(null);
        this.tvOnline1.setTag(null);
        this.tvPersonalSign.setTag(null);
        this.tvUserName.setTag(null);
        this.tvWantTravelCity.setTag(null);
        this.vAlbum.setTag(null);
        this.vShowAlbum.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view from the current,
        // possibly null, variables.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs into, the flags with 0x20, the bit that every group mask below
     * (0x30, 0x32, 0x35) contains, so the next pass rebinds all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, whether it came from a setter, a LiveData change or
     * invalidateAll.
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
     * Routes a variable id to its typed setter and returns false for ids this layout does not
     * declare, so callers can tell the variable was ignored. A wrong object type for a known id
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setCommInfo((com.melsatix.core.data.CommonInfo) variable);
        }
        else if (3 == variableId) {
            setUtil((com.blankj.utilcode.util.StringUtils) variable);
        }
        else if (41 == variableId) {
            setOtherInfoViewModel((com.melsatix.core.viewmodel.OtherUserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting commInfo raises bit 0x4, which falls only in the 0x35 mask, so it refreshes just the
     * mask drawable on ivOpenMask.
     */
    @Override
    public void setCommInfo(@Nullable com.melsatix.core.data.CommonInfo CommInfo) {
        this.mCommInfo = CommInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setUtil(@Nullable com.blankj.utilcode.util.StringUtils Util) {
        this.mUtil = Util;
    }
    /**
     * Setting the view model raises 0x10, which is in all three masks, so texts, visibility,
     * listeners and the mask drawable are all recomputed and the LiveData registrations are moved
     * to the new model's objects.
     */
    @Override
    public void setOtherInfoViewModel(@Nullable com.melsatix.core.viewmodel.OtherUserInfoViewModel OtherInfoViewModel) {
        this.mOtherInfoViewModel = OtherInfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits; localFieldId is the slot given to
     * updateLiveDataRegistration. Returning true tells the caller a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOtherInfoViewModelIsOpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeOtherInfoViewModelOtherUserInfo((androidx.lifecycle.MutableLiveData<com.melsatix.core.bean.OtherUserInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole value changed; raising 0x1 lands in the 0x35 mask and so
     * recomputes only the mask drawable.
     */
    private boolean onChangeOtherInfoViewModelIsOpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> OtherInfoViewModelIsOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raising 0x2 lands in the 0x32 mask, so a new user record refreshes every text and visibility
     * binding but leaves the click listeners alone.
     */
    private boolean onChangeOtherInfoViewModelOtherUserInfo(androidx.lifecycle.MutableLiveData<com.melsatix.core.bean.OtherUserInfo> OtherInfoViewModelOtherUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the flags once, clears them, then sets extra bits on the local copy only (0x40 to
     * 0x20000) to record which branch each condition took, so later blocks compute just the values
     * that branch needs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock before binding means a change that arrives during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonInfo commInfo = mCommInfo;
        OtherUserInfoViewModel otherInfoViewModel = mOtherInfoViewModel;
        boolean commInfoOpenMaskAutoValue = false;
        OnClickListenerImpl otherInfoViewModelToFaceAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 otherInfoViewModelStartVipAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 otherInfoViewModelStartAlbumAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 otherInfoViewModelToUpAlbumAndroidViewViewOnClickListener = null;
        MutableLiveData<OtherUserInfo> otherInfoViewModelOtherUserInfo = null;
        OtherUserInfo otherUserInfo = null;
        String otherUserInfoLocation = null;
        int otherUserInfoIsOnLine = 0;
        boolean otherUserInfoIsFace_2 = false;
        int otherUserInfoInviteCheckFace = 0;
        String otherUserInfoGetAlbumDes = null;
        boolean otherUserInfoAlbumEmpty = false;
        String otherUserInfoLocationAndDistance = null;
        String otherUserInfoDesc = null;
        String otherUserInfoSign = null;
        boolean otherUserInfoShowWantTravelCity = false;
        String otherUserInfoRelationDes = null;
        String otherUserInfoGetWantTravelCityDes = null;
        String otherUserInfoRoute = null;
        String otherUserInfoGetTypeTitleDes = null;
        int otherUserInfoInviteAlbum = 0;
        String otherUserInfoNick = null;
        boolean otherUserInfoShowNormalVip = false;
        String otherUserInfoTypeDes = null;
        boolean otherUserInfoShowDiamondVip = false;
        boolean otherUserInfoShowDiamondVip1 = false;
        String otherUserInfoAtmosphereDes = null;
        String otherUserInfoOutTime = null;
        String otherUserInfoFaceDes = null;
        boolean showLocation = false;
        boolean showOutTime = false;
        boolean showOnline = false;
        boolean notFace = false;
        boolean albumNotEmpty = false;
        String faceDesColor = null;
        String albumDesColor = null;
        MutableLiveData<Boolean> otherInfoViewModelIsOpen = null;
        boolean otherInfoViewModelIsOpenGetValue = false;
        Drawable otherInfoViewModelIsOpenDrawable = null;
        boolean notShowNormalVip = false;
        boolean notShowDiamondVip = false;
        boolean showVipIcon = false;
        boolean showNormalVipIcon = false;
        Drawable ivOpenMaskDrawable = null;

        // Bits 0x1, 0x4, 0x10 and 0x20 all affect the mask drawable; a null commInfo leaves the
        // auto value false.
        if ((dirtyFlags & 0x35L) != 0) {
                if (commInfo != null) {
                    // read commInfo.openMaskAutoValue
                    commInfoOpenMaskAutoValue = commInfo.getOpenMaskAutoValue();
                }
            if((dirtyFlags & 0x35L) != 0) {
                if(commInfoOpenMaskAutoValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        // 0x1000 marks that the mask depends on isOpen, so isOpen is only read and
                        // observed when the auto value is false.
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // With a null view model or a null LiveData value, every field below keeps its default:
        // null texts, false booleans, 0 ints.
        if ((dirtyFlags & 0x32L) != 0) {

                // Listeners are rebuilt only when the view model itself changed or on a full
                // invalidate (mask 0x30), not when the user record changes.
                if ((dirtyFlags & 0x30L) != 0 && otherInfoViewModel != null) {
                    // read otherInfoViewModel::toFace
                    if ((mOtherInfoViewModelToFaceAndroidViewViewOnClickListener == null)) {
                        mOtherInfoViewModelToFaceAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns null when given null, but this branch only runs with a
                    // non-null view model, so the returned listener is always the cached object.
                    otherInfoViewModelToFaceAndroidViewViewOnClickListener = mOtherInfoViewModelToFaceAndroidViewViewOnClickListener.setValue(otherInfoViewModel);
                    // read otherInfoViewModel::startVip
                    if ((mOtherInfoViewModelStartVipAndroidViewViewOnClickListener == null)) {
                        mOtherInfoViewModelStartVipAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    otherInfoViewModelStartVipAndroidViewViewOnClickListener = mOtherInfoViewModelStartVipAndroidViewViewOnClickListener.setValue(otherInfoViewModel);
                    // read otherInfoViewModel::startAlbum
                    if ((mOtherInfoViewModelStartAlbumAndroidViewViewOnClickListener == null)) {
                        mOtherInfoViewModelStartAlbumAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    otherInfoViewModelStartAlbumAndroidViewViewOnClickListener = mOtherInfoViewModelStartAlbumAndroidViewViewOnClickListener.setValue(otherInfoViewModel);
                    // read otherInfoViewModel::toUpAlbum
                    if ((mOtherInfoViewModelToUpAlbumAndroidViewViewOnClickListener == null)) {
                        mOtherInfoViewModelToUpAlbumAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    otherInfoViewModelToUpAlbumAndroidViewViewOnClickListener = mOtherInfoViewModelToUpAlbumAndroidViewViewOnClickListener.setValue(otherInfoViewModel);
                }

                // The LiveData object is looked up again on each pass so that a replaced view
                // model is observed through its own LiveData.
                if (otherInfoViewModel != null) {
                    // read otherInfoViewModel.otherUserInfo
                    otherInfoViewModelOtherUserInfo = otherInfoViewModel.getOtherUserInfo();
                }
            // Moves the observer for slot 1 to this LiveData, dropping any previous one; passing
            // null just stops observing.
            updateLiveDataRegistration(1, otherInfoViewModelOtherUserInfo);

                if (otherInfoViewModelOtherUserInfo != null) {
                    // read otherInfoViewModel.otherUserInfo.getValue()
                    otherUserInfo = otherInfoViewModelOtherUserInfo.getValue();
                }

                // Each getter is read once here and the results are used by the later blocks and
                // the view updates.
                if (otherUserInfo != null) {
                    otherUserInfoLocation = otherUserInfo.getLocation();
                    otherUserInfoIsOnLine = otherUserInfo.isOnLine();
                    otherUserInfoIsFace_2 = otherUserInfo.isFace_2();
                    otherUserInfoInviteCheckFace = otherUserInfo.getInviteCheckFace();
                    otherUserInfoGetAlbumDes = otherUserInfo.getAlbumDes();
                    otherUserInfoAlbumEmpty = otherUserInfo.albumEmpty();
                    otherUserInfoLocationAndDistance = otherUserInfo.getLocationAndDistance();
                    otherUserInfoDesc = otherUserInfo.getDesc();
                    otherUserInfoSign = otherUserInfo.getSign();
                    otherUserInfoShowWantTravelCity = otherUserInfo.showWantTravelCity();
                    otherUserInfoRelationDes = otherUserInfo.getRelationDes();
                    otherUserInfoGetWantTravelCityDes = otherUserInfo.getWantTravelCityDes();
                    otherUserInfoRoute = otherUserInfo.getRoute();
                    otherUserInfoGetTypeTitleDes = otherUserInfo.getTypeTitleDes();
                    otherUserInfoInviteAlbum = otherUserInfo.getInviteAlbum();
                    otherUserInfoNick = otherUserInfo.getNick();
                    otherUserInfoShowNormalVip = otherUserInfo.showNormalVip();
                    otherUserInfoTypeDes = otherUserInfo.getTypeDes();
                    otherUserInfoShowDiamondVip1 = otherUserInfo.showDiamondVip();
                    otherUserInfoShowDiamondVip = otherUserInfo.showDiamondVip();
                    otherUserInfoAtmosphereDes = otherUserInfo.getAtmosphereDes();
                    otherUserInfoOutTime = otherUserInfo.getOutTime();
                    otherUserInfoFaceDes = otherUserInfo.getFaceDes();
                }
            // 0x200 records that normal VIP is shown, which is the case where notShowDiamondVip is
            // needed.
            if((dirtyFlags & 0x32L) != 0) {
                if(otherUserInfoShowNormalVip) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // 0x80 records that diamond VIP is shown, which is the case where notShowNormalVip is
            // needed.
            if((dirtyFlags & 0x32L) != 0) {
                if(otherUserInfoShowDiamondVip) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read otherUserInfo.location.length() > 0
                showLocation = (otherUserInfoLocation != null ? otherUserInfoLocation.length() : 0) > 0;
                // read otherUserInfo.isOnLine != 1
                showOutTime = otherUserInfoIsOnLine != 1;
                // read otherUserInfo.isOnLine == 1
                showOnline = otherUserInfoIsOnLine == 1;
                // read !otherUserInfo.isFace_2
                notFace = !otherUserInfoIsFace_2;
                // With no user record the invite value defaults to 0, so this is true and the face
                // text gets the first colour.
                boolean inviteCheckFaceZero = otherUserInfoInviteCheckFace == 0;
                // read !otherUserInfo.albumEmpty
                albumNotEmpty = !otherUserInfoAlbumEmpty;
                // Same default as above: a missing record gives 0 here and the first album colour.
                boolean inviteAlbumZero = otherUserInfoInviteAlbum == 0;
            // The colour strings chosen next are handed to BindingAdapter.setTextColor together
            // with the matching text views.
            if((dirtyFlags & 0x32L) != 0) {
                if(inviteCheckFaceZero) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x32L) != 0) {
                if(inviteAlbumZero) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // read otherUserInfo.inviteCheckFace == 0 ? "#CDA877" : "#BDBDBD"
                faceDesColor = ((inviteCheckFaceZero) ? "#CDA877" : "#BDBDBD");
                // read otherUserInfo.inviteAlbum == 0 ? "#CDA877" : "#BDBDBD"
                albumDesColor = ((inviteAlbumZero) ? "#CDA877" : "#BDBDBD");
        }
        // Only set when commInfo's auto value was false; otherwise isOpen is neither read nor
        // observed and the mask uses a fixed drawable.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (otherInfoViewModel != null) {
                    // read otherInfoViewModel.isOpen
                    otherInfoViewModelIsOpen = otherInfoViewModel.isOpen();
                }
            // Observes isOpen in slot 0, so a later change raises 0x1 through
            // onChangeOtherInfoViewModelIsOpen.
            updateLiveDataRegistration(0, otherInfoViewModelIsOpen);

                // read otherInfoViewModel.isOpen.getValue()
                otherInfoViewModelIsOpenGetValue = ViewDataBinding.safeUnbox(otherInfoViewModelIsOpen != null ? otherInfoViewModelIsOpen.getValue() : null);
            // A null LiveData or a null value unboxes to false, which selects the open_mask
            // drawable.
            if((dirtyFlags & 0x1000L) != 0) {
                if(otherInfoViewModelIsOpenGetValue) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read otherInfoViewModel.isOpen.getValue() ? @drawable/other_opend_mask : @drawable/open_mask
                otherInfoViewModelIsOpenDrawable = AppCompatResources.getDrawable(ivOpenMask.getContext(), (otherInfoViewModelIsOpenGetValue) ? R.drawable.other_opend_mask : R.drawable.open_mask);
        }

        // Only computed when diamond VIP is shown; otherwise it stays false and is not used.
        if ((dirtyFlags & 0x80L) != 0) {
                // read !otherUserInfo.showNormalVip
                notShowNormalVip = !otherUserInfoShowNormalVip;
        }
        // Only computed when normal VIP is shown; otherwise it stays false and is not used.
        if ((dirtyFlags & 0x200L) != 0) {
                // read !otherUserInfo.showDiamondVip
                notShowDiamondVip = !otherUserInfoShowDiamondVip;
        }
        // Example: diamond true and normal false gives showVipIcon true and showNormalVipIcon
        // false; with both true, both icons end up false because each one requires the other flag
        // to be off.
        if ((dirtyFlags & 0x32L) != 0) {
                // only one of the two vip markers is shown
                showVipIcon = (otherUserInfoShowDiamondVip) ? notShowNormalVip : false;
                showNormalVipIcon = (otherUserInfoShowNormalVip) ? notShowDiamondVip : false;
        }
        // The auto value true gives drawable_noting whatever isOpen holds; false falls back to the
        // isOpen drawable worked out above.
        if ((dirtyFlags & 0x35L) != 0) {
                // read commInfo.openMaskAutoValue ? @drawable/drawable_noting : otherInfoViewModel.isOpen.getValue() ? @drawable/other_opend_mask : @drawable/open_mask
                ivOpenMaskDrawable = ((commInfoOpenMaskAutoValue) ? AppCompatResources.getDrawable(ivOpenMask.getContext(), R.drawable.drawable_noting) : otherInfoViewModelIsOpenDrawable);
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {
            // Example with no user record: notFace and albumNotEmpty are true, so the verification
            // prompt and the album views are shown, and every text is set to null.
            BindingAdapter.show(this.bgTruePerson, notFace);
            BindingAdapter.show(this.bgVip, otherUserInfoShowDiamondVip1);
            BindingAdapter.show(this.border1, albumNotEmpty);
            BindingAdapter.show(this.ivAlbumMore, albumNotEmpty);
            BindingAdapter.show(this.ivOnline, showOnline);
            BindingAdapter.show(this.ivReal, otherUserInfoIsFace_2);
            BindingAdapter.show(this.ivVip, showVipIcon);
            BindingAdapter.show(this.mboundView1, otherUserInfoShowWantTravelCity);
            BindingAdapter.show(this.mboundView10, showLocation);
            TextViewBindingAdapter.setText(this.mboundView16, otherUserInfoGetTypeTitleDes);
            TextViewBindingAdapter.setText(this.mboundView17, otherUserInfoTypeDes);
            TextViewBindingAdapter.setText(this.mboundView18, otherUserInfoRelationDes);
            TextViewBindingAdapter.setText(this.mboundView19, otherUserInfoAtmosphereDes);
            BindingAdapter.show(this.mboundView21, otherUserInfoShowDiamondVip1);
            BindingAdapter.show(this.mboundView22, otherUserInfoShowDiamondVip1);
            BindingAdapter.show(this.mboundView23, otherUserInfoShowDiamondVip1);
            // The face prompt views (25, 26, 27) follow notFace, while ivReal shows the opposite
            // state through isFace_2.
            BindingAdapter.show(this.mboundView25, notFace);
            BindingAdapter.show(this.mboundView26, notFace);
            TextViewBindingAdapter.setText(this.mboundView27, otherUserInfoFaceDes);
            // The colour is set on every pass along with the text, so a changed invite value
            // recolours the prompt.
            BindingAdapter.setTextColor(this.mboundView27, faceDesColor);
            BindingAdapter.show(this.mboundView27, notFace);
            TextViewBindingAdapter.setText(this.mboundView29, otherUserInfoGetAlbumDes);
            BindingAdapter.setTextColor(this.mboundView29, albumDesColor);
            // The album prompt is shown only when the album is empty, the opposite of rvAlbum and
            // the other album views.
            BindingAdapter.show(this.mboundView29, otherUserInfoAlbumEmpty);
            BindingAdapter.show(this.mboundView5, showNormalVipIcon);
            BindingAdapter.show(this.rvAlbum, albumNotEmpty);
            BindingAdapter.show(this.tvAlbumMore, albumNotEmpty);
            TextViewBindingAdapter.setText(this.tvArriveDesc, otherUserInfoRoute);
            TextViewBindingAdapter.setText(this.tvDes, otherUserInfoDesc);
            TextViewBindingAdapter.setText(this.tvLocation, otherUserInfoLocationAndDistance);
            BindingAdapter.show(this.tvOnline, showOnline);
            // isOnLine values other than 1, including the default 0, show the out-time text and
            // hide the online markers.
            TextViewBindingAdapter.setText(this.tvOnline1, otherUserInfoOutTime);
            BindingAdapter.show(this.tvOnline1, showOutTime);
            TextViewBindingAdapter.setText(this.tvPersonalSign, otherUserInfoSign);
            TextViewBindingAdapter.setText(this.tvUserName, otherUserInfoNick);
            TextViewBindingAdapter.setText(this.tvWantTravelCity, otherUserInfoGetWantTravelCityDes);
            BindingAdapter.show(this.vShowAlbum, albumNotEmpty);
        }
        // A null view model leaves the listener locals null, which removes any click handling from
        // these four views.
        if ((dirtyFlags & 0x30L) != 0) {
            this.bgVip.setOnClickListener(otherInfoViewModelStartVipAndroidViewViewOnClickListener);
            this.mboundView27.setOnClickListener(otherInfoViewModelToFaceAndroidViewViewOnClickListener);
            this.mboundView29.setOnClickListener(otherInfoViewModelToUpAlbumAndroidViewViewOnClickListener);
            this.vAlbum.setOnClickListener(otherInfoViewModelStartAlbumAndroidViewViewOnClickListener);
        }
        // Runs for commInfo, isOpen, view model or full-invalidate changes, using the drawable
        // chosen above.
        if ((dirtyFlags & 0x35L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivOpenMask, ivOpenMaskDrawable);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        /**
         * The view model this listener forwards clicks to; it is replaced on each rebind that
         * touches listeners.
         */
        private OtherUserInfoViewModel value;
        /**
         * Returning null for a null model lets the caller pass the result straight to
         * setOnClickListener and clear the handler.
         */
        public OnClickListenerImpl3 setValue(OtherUserInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Sends the click to toUpAlbum on the stored view model; it is only attached while that
         * model is non-null.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toUpAlbum(arg0);
        }
    }
    /**
     * Same pattern as the other listeners, forwarding clicks to startAlbum on the stored view
     * model.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private OtherUserInfoViewModel value;
        public OnClickListenerImpl2 setValue(OtherUserInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startAlbum(arg0);
        }
    }
    /**
     * Same pattern as the other listeners, forwarding clicks to startVip on the stored view model.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private OtherUserInfoViewModel value;
        public OnClickListenerImpl1 setValue(OtherUserInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startVip(arg0);
        }
    }
    /**
     * Same pattern as the other listeners, forwarding clicks to toFace on the stored view model.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OtherUserInfoViewModel value;
        public OnClickListenerImpl setValue(OtherUserInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toFace(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

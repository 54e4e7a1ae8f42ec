/*
 * Keeps a user-profile layout in step with a CommonInfo holder and an OtherUserInfoViewModel,
 * whose otherUserInfo and isOpen LiveData values drive texts, visibility, text colors, click
 * listeners and a mask image. Setters and LiveData callbacks only OR bits into mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under the lock and rewrites just
 * the view groups whose bits are set. The constructor maps the layout's views into slots, clears
 * their tags and marks everything for a first full pass. Four small listener classes forward
 * clicks to the view model and are cached in fields, so each pass reuses them.
 */
package com.melsatix.common.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.melsatix.common.R;
import com.melsatix.common.bean.OtherUserInfo;
import com.melsatix.common.data.CommonInfo;
import com.melsatix.common.utilities.BindingAdapter;
import com.melsatix.common.viewmodel.OtherUserInfoViewModel;

/**
 * Meanings of the bits in mDirtyFlags: 0x1 means the isOpen LiveData changed, 0x2 the
 * otherUserInfo LiveData changed, 0x4 commInfo was set, 0x10 the view model was set and 0x20 a
 * full invalidate. Bits from 0x40 up are set only on the local copy inside executeBindings, to
 * record which branch of a condition was taken.
 */
public class FragmentUserBaseInfoAndDynamicBindingImpl extends FragmentUserBaseInfoAndDynamicBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry no binding expression but are reached by id. Each id gets a fixed slot
        // from 33 to 48 in the array that mapBindings fills, and the private constructor reads
        // those slots back by the same numbers, so a slot changed here must be changed there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.glLeft, 33);
        sViewsWithIds.put(R.id.glRight, 34);
        sViewsWithIds.put(R.id.ll_top, 35);
        sViewsWithIds.put(R.id.fly, 36);
        sViewsWithIds.put(R.id.sSpace, 37);
        sViewsWithIds.put(R.id.ll_sign, 38);
        sViewsWithIds.put(R.id.ll_ship_des, 39);
        sViewsWithIds.put(R.id.ll_route, 40);
        sViewsWithIds.put(R.id.vp_route, 41);
        sViewsWithIds.put(R.id.cv_video, 42);
        sViewsWithIds.put(R.id.ll_album_need_unlock, 43);
        sViewsWithIds.put(R.id.tv_unlock_album, 44);
        sViewsWithIds.put(R.id.v_dynamic_place, 45);
        sViewsWithIds.put(R.id.tv_dynamic_title, 46);
        sViewsWithIds.put(R.id.v_dynamic, 47);
        sViewsWithIds.put(R.id.fl_dynamic, 48);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each mboundView field holds the view from the bindings slot given by its number; these views
     * are bound here but are not fields of the parent binding.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.ImageView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    private VipClickListener mOtherInfoViewModelStartVipAndroidViewViewOnClickListener;
    /**
     * Listener instances are created on first need in executeBindings and then kept, so a later
     * pass only re-points them at the current view model instead of allocating new ones.
     */
    private FaceClickListener mOtherInfoViewModelToFaceAndroidViewViewOnClickListener;
    private AlbumClickListener mOtherInfoViewModelStartAlbumAndroidViewViewOnClickListener;
    private UpAlbumClickListener mOtherInfoViewModelToUpAlbumAndroidViewViewOnClickListener;

    public FragmentUserBaseInfoAndDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and returns a 49-slot array (indexes 0 to 48),
        // filling the tagged bound views and the id-listed views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private FragmentUserBaseInfoAndDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to super is the number of local observable fields, matching the two
        // LiveData registrations used below: 0 for isOpen and 1 for otherUserInfo. The casts pick
        // slots in the order of the parent constructor's parameters, so slot numbers and argument
        // order must stay aligned with the layout.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[32]
            , (androidx.compose.ui.platform.ComposeView) bindings[42]
            , (android.widget.FrameLayout) bindings[48]
            , (android.widget.ImageView) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.Space) bindings[37]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[47]
            , (android.widget.TextView) bindings[45]
            , (android.view.View) bindings[30]
            , (androidx.viewpager.widget.ViewPager) bindings[41]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find it, leaving
        // the tag free for other code.
        this.bgTruePerson.setTag(null);
        this.bgVip.setTag(null);
        this.border1.setTag(null);
        this.ivAlbumMore.setTag(null);
        this.ivOnline.setTag(null);
        this.ivOpenMask.setTag(null);
        this.ivReal.setTag(null);
        this.ivVip.setTag(null);
        // mboundView fields are assigned here rather than in the parent, because only this class
        // uses them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.widget.ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.rvAlbum.setTag(null);
        this.tvAlbumMore.setTag(null);
        this.tvArriveDesc.setTag(null);
        this.tvDes.setTag(null);
        this.tvLocation.setTag(null);
        this.tvOnline.setTag(null);
        this.tvOnline1.setTag(null);
        this.tvPersonalSign.setTag(null);
        this.tvUserName.setTag(null);
        this.vAlbum.setTag(null);
        this.vShowAlbum.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Starts the first full bind by setting 0x20, which lies inside every mask tested in
        // executeBindings (0x30, 0x32 and 0x35), so the first pass writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x20 full-refresh bit already covers every
                // narrower bit that might be pending.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any dirty bit is waiting for executeBindings; with no included
        // layouts there is no child state to check as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its numeric id: 1 goes to commInfo, 3 to util and 41 to the view
        // model. Any other id returns false, so the caller knows this layout does not declare it.
        // A value of the wrong type for a known id fails the cast with ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setCommInfo((com.melsatix.common.data.CommonInfo) variable);
        }
        else if (3 == variableId) {
            setUtil((com.blankj.utilcode.util.StringUtils) variable);
        }
        else if (41 == variableId) {
            setOtherInfoViewModel((com.melsatix.common.viewmodel.OtherUserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommInfo(@Nullable com.melsatix.common.data.CommonInfo CommInfo) {
        this.mCommInfo = CommInfo;
        synchronized(this) {
            // Bit 0x4 lies only in the 0x35 mask, so a new CommonInfo refreshes just the open-mask
            // image and none of the profile texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setUtil(@Nullable com.blankj.utilcode.util.StringUtils Util) {
        // Stores the value only: no dirty bit or rebind follows, and executeBindings does not read
        // mUtil, so setting it changes no view.
        this.mUtil = Util;
    }
    @Override
    public void setOtherInfoViewModel(@Nullable com.melsatix.common.viewmodel.OtherUserInfoViewModel OtherInfoViewModel) {
        this.mOtherInfoViewModel = OtherInfoViewModel;
        synchronized(this) {
            // Bit 0x10 is in all three masks, so swapping the view model re-reads both LiveData
            // sources, rebinds all texts and visibility, and re-points every click listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered LiveData emits. localFieldId is the index given to
        // updateLiveDataRegistration (0 for isOpen, 1 for otherUserInfo), and returning true makes
        // the framework schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOtherInfoViewModelIsOpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeOtherInfoViewModelOtherUserInfo((androidx.lifecycle.MutableLiveData<com.melsatix.common.bean.OtherUserInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOtherInfoViewModelIsOpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> OtherInfoViewModelIsOpen, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change of the whole value, marks 0x1. That bit lies in 0x35 alone,
            // so a new isOpen value redraws only the mask image.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOtherInfoViewModelOtherUserInfo(androidx.lifecycle.MutableLiveData<com.melsatix.common.bean.OtherUserInfo> OtherInfoViewModelOtherUserInfo, int fieldId) {
        switch (fieldId) {
            // Marks 0x2, which is only in the 0x32 mask, so a new user value refreshes texts,
            // visibility and colors but not the listeners or the mask.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears mDirtyFlags under the lock, so changes that arrive during this pass
        // set fresh bits for the next one. It then computes values per mask and writes only the
        // views those masks cover. Branch bits 0x40 to 0x20000 are added to the local copy to gate
        // values that are needed only when a condition holds.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from one snapshot of
        // it.
        CommonInfo commInfo = mCommInfo;
        OtherUserInfoViewModel otherInfoViewModel = mOtherInfoViewModel;
        boolean commonInfoOpenMaskAutoValue = false;
        FaceClickListener toFaceListener = null;
        VipClickListener startVipListener = null;
        AlbumClickListener startAlbumListener = null;
        UpAlbumClickListener toUpAlbumListener = null;
        MutableLiveData<OtherUserInfo> otherInfoViewModelOtherUserInfo = null;
        OtherUserInfo otherUserInfoValue = null;
        String location = null;
        int locationLength = 0;
        int onLine = 0;
        int inviteCheckFace = 0;
        int inviteAlbum = 0;
        String typeTitleDes = null;
        String typeDes = null;
        String relationDes = null;
        String atmosphereDes = null;
        String route = null;
        String desc = null;
        String sign = null;
        String nick = null;
        String locationAndDistance = null;
        String outTime = null;
        String albumDes = null;
        String faceDes = null;
        boolean albumEmpty = false;
        boolean showNormalVip = false;
        boolean showDiamondVip = false;
        boolean showDiamondVipBadge = false;
        boolean isFaceAuth = false;
        boolean locationVisible = false;
        boolean online = false;
        boolean offline = false;
        boolean albumNotEmpty = false;
        boolean notFaceAuth = false;
        String faceDesColor = null;
        String albumDesColor = null;
        MutableLiveData<Boolean> otherInfoViewModelIsOpen = null;
        boolean openFlagValue = false;
        Drawable openStateDrawable = null;
        boolean normalVipHidden = false;
        boolean diamondVipHidden = false;
        boolean diamondVipOnly = false;
        boolean normalVipOnly = false;
        Drawable openMaskDrawable = null;

        // 0x35 covers isOpen, commInfo, the view model and a full refresh, which are all the
        // inputs of the mask image. A null commInfo leaves the auto value false.
        if ((dirtyFlags & 0x35L) != 0) {
                if (commInfo != null) {
                    commonInfoOpenMaskAutoValue = commInfo.getOpenMaskAutoValue();
                }
                if((dirtyFlags & 0x35L) != 0) {
                    // Records the branch as 0x2000 when the auto value is true and 0x1000 when it
                    // is false. The isOpen block below runs only under 0x1000, so isOpen is read
                    // and observed only while the auto value is false.
                    if(commonInfoOpenMaskAutoValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
                // The listeners depend only on the view model, so they are rebuilt under the
                // narrower 0x30 mask. With a null view model all four stay null, and the views
                // lose their click handlers.
                if ((dirtyFlags & 0x30L) != 0 && otherInfoViewModel != null) {
                    // read OtherInfoViewModel.toFace(android.view.View)
                    toFaceListener = (((mOtherInfoViewModelToFaceAndroidViewViewOnClickListener == null) ? (mOtherInfoViewModelToFaceAndroidViewViewOnClickListener = new FaceClickListener()) : mOtherInfoViewModelToFaceAndroidViewViewOnClickListener).setValue(otherInfoViewModel));
                    // read OtherInfoViewModel.startVip(android.view.View)
                    startVipListener = (((mOtherInfoViewModelStartVipAndroidViewViewOnClickListener == null) ? (mOtherInfoViewModelStartVipAndroidViewViewOnClickListener = new VipClickListener()) : mOtherInfoViewModelStartVipAndroidViewViewOnClickListener).setValue(otherInfoViewModel));
                    // read OtherInfoViewModel.startAlbum(android.view.View)
                    startAlbumListener = (((mOtherInfoViewModelStartAlbumAndroidViewViewOnClickListener == null) ? (mOtherInfoViewModelStartAlbumAndroidViewViewOnClickListener = new AlbumClickListener()) : mOtherInfoViewModelStartAlbumAndroidViewViewOnClickListener).setValue(otherInfoViewModel));
                    // read OtherInfoViewModel.toUpAlbum(android.view.View)
                    toUpAlbumListener = (((mOtherInfoViewModelToUpAlbumAndroidViewViewOnClickListener == null) ? (mOtherInfoViewModelToUpAlbumAndroidViewViewOnClickListener = new UpAlbumClickListener()) : mOtherInfoViewModelToUpAlbumAndroidViewViewOnClickListener).setValue(otherInfoViewModel));
                }
                if (otherInfoViewModel != null) {
                    otherInfoViewModelOtherUserInfo = otherInfoViewModel.getOtherUserInfo();
                }

                // Registers slot 1 so later emissions reach onFieldChange; passing null drops any
                // earlier observation, for example after the view model is cleared.
                updateLiveDataRegistration(1, otherInfoViewModelOtherUserInfo);

                if (otherInfoViewModelOtherUserInfo != null) {
                    otherUserInfoValue = otherInfoViewModelOtherUserInfo.getValue();
                }

                // With no user value every field keeps its default. Texts become null, onLine 0
                // makes offline true, and albumEmpty stays false, so the album list views are
                // shown. isFaceAuth stays false, so the not-verified views are shown.
                if (otherUserInfoValue != null) {
                    location = otherUserInfoValue.getLocation();
                    onLine = otherUserInfoValue.isOnLine();
                    inviteCheckFace = otherUserInfoValue.getInviteCheckFace();
                    albumDes = otherUserInfoValue.getAlbumDes();
                    albumEmpty = otherUserInfoValue.albumEmpty();
                    locationAndDistance = otherUserInfoValue.getLocationAndDistance();
                    desc = otherUserInfoValue.getDesc();
                    sign = otherUserInfoValue.getSign();
                    relationDes = otherUserInfoValue.getRelationDes();
                    route = otherUserInfoValue.getRoute();
                    typeTitleDes = otherUserInfoValue.getTypeTitleDes();
                    inviteAlbum = otherUserInfoValue.getInviteAlbum();
                    nick = otherUserInfoValue.getNick();
                    showNormalVip = otherUserInfoValue.showNormalVip();
                    typeDes = otherUserInfoValue.getTypeDes();
                    // showDiamondVipBadge and showDiamondVip come from the same showDiamondVip()
                    // call. The badge value drives bgVip and views 19 to 21, and the other value
                    // feeds the exclusive-VIP logic below.
                    showDiamondVipBadge = otherUserInfoValue.showDiamondVip();
                    isFaceAuth = otherUserInfoValue.isFaceAuth();
                    showDiamondVip = otherUserInfoValue.showDiamondVip();
                    atmosphereDes = otherUserInfoValue.getAtmosphereDes();
                    outTime = otherUserInfoValue.getOutTime();
                    faceDes = otherUserInfoValue.getFaceDes();
                }
                if((dirtyFlags & 0x32L) != 0) {
                    // Records showNormalVip as 0x200 when true and 0x100 when false; 0x200 later
                    // gates diamondVipHidden.
                    if(showNormalVip) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x32L) != 0) {
                    // Records showDiamondVip as 0x80 when true and 0x40 when false; 0x80 later
                    // gates normalVipHidden.
                    if(showDiamondVip) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                if (location != null) {
                    locationLength = location.length();
                }
                // Only onLine exactly 1 counts as online. For example, 0 or 2 makes offline true,
                // which shows tvOnline1 with outTime and hides the online icon and label.
                offline = onLine != 1;
                online = onLine == 1;
                boolean inviteCheckFaceNone = inviteCheckFace == 0;
                albumNotEmpty = !albumEmpty;
                boolean inviteAlbumNone = inviteAlbum == 0;
                notFaceAuth = !isFaceAuth;
                // Bits 0x800/0x400 and 0x8000/0x4000 record the two invite-zero tests; the colors
                // below use the booleans directly.
                if((dirtyFlags & 0x32L) != 0) {
                    if(inviteCheckFaceNone) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(inviteAlbumNone) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // A null location keeps the length at 0, so mboundView8 is hidden; a location of
                // at least one character shows it.
                locationVisible = locationLength > 0;
                // A zero invite count picks the first color and any other count the second. For
                // example, inviteAlbum 0 gives "#CDA877" for the album text, and inviteAlbum 3
                // gives "#BDBDBD".
                faceDesColor = ((inviteCheckFaceNone) ? ("#CDA877") : ("#BDBDBD"));
                albumDesColor = ((inviteAlbumNone) ? ("#CDA877") : ("#BDBDBD"));
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                if (otherInfoViewModel != null) {
                    otherInfoViewModelIsOpen = otherInfoViewModel.isOpen();
                }

                // Slot 0 observation of isOpen; when the view model is null, the registration is
                // dropped.
                updateLiveDataRegistration(0, otherInfoViewModelIsOpen);

                // safeUnbox turns a null LiveData or a null value into false, so a missing open
                // state draws open_mask.
                openFlagValue = ViewDataBinding.safeUnbox(otherInfoViewModelIsOpen != null ? otherInfoViewModelIsOpen.getValue() : null);
                if((dirtyFlags & 0x1000L) != 0) {
                    if(openFlagValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                if (openFlagValue) {
                        openStateDrawable = AppCompatResources.getDrawable(ivOpenMask.getContext(), R.drawable.other_opend_mask);
                }
                else {
                        openStateDrawable = AppCompatResources.getDrawable(ivOpenMask.getContext(), R.drawable.open_mask);
                }
        }
        // Computed only when showDiamondVip is true, the only case in which diamondVipOnly reads
        // it.
        if ((dirtyFlags & 0x80L) != 0) {
                normalVipHidden = !showNormalVip;
        }
        // Computed only when showNormalVip is true, the only case in which normalVipOnly reads it.
        if ((dirtyFlags & 0x200L) != 0) {
                diamondVipHidden = !showDiamondVip;
        }
        if ((dirtyFlags & 0x32L) != 0) {
                // diamond badge only without the normal one, and the other way round
                diamondVipOnly = showDiamondVip ? normalVipHidden : false;
                normalVipOnly = showNormalVip ? diamondVipHidden : false;
        }
        if ((dirtyFlags & 0x35L) != 0) {
                // An auto value of true shows drawable_noting whatever isOpen holds. False uses
                // openStateDrawable, which is other_opend_mask when open and open_mask when not.
                openMaskDrawable = commonInfoOpenMaskAutoValue
                        ? AppCompatResources.getDrawable(ivOpenMask.getContext(), R.drawable.drawable_noting)
                        : openStateDrawable;
        }

        if ((dirtyFlags & 0x32L) != 0) {
            // Every value written in this block is computed under 0x32 or under branch bits that
            // only that block sets, so a partial update never writes defaults left over from a
            // skipped block.
            BindingAdapter.show(this.bgTruePerson, notFaceAuth);
            BindingAdapter.show(this.bgVip, showDiamondVipBadge);
            BindingAdapter.show(this.border1, albumNotEmpty);
            BindingAdapter.show(this.ivAlbumMore, albumNotEmpty);
            BindingAdapter.show(this.ivOnline, online);
            BindingAdapter.show(this.ivReal, isFaceAuth);
            BindingAdapter.show(this.ivVip, diamondVipOnly);
            TextViewBindingAdapter.setText(this.mboundView14, typeTitleDes);
            TextViewBindingAdapter.setText(this.mboundView15, typeDes);
            TextViewBindingAdapter.setText(this.mboundView16, relationDes);
            TextViewBindingAdapter.setText(this.mboundView17, atmosphereDes);
            BindingAdapter.show(this.mboundView19, showDiamondVipBadge);
            BindingAdapter.show(this.mboundView20, showDiamondVipBadge);
            BindingAdapter.show(this.mboundView21, showDiamondVipBadge);
            BindingAdapter.show(this.mboundView23, notFaceAuth);
            BindingAdapter.show(this.mboundView24, notFaceAuth);
            TextViewBindingAdapter.setText(this.mboundView25, faceDes);
            // The color string is applied through the project's BindingAdapter after the text is
            // set.
            BindingAdapter.setTextColor(this.mboundView25, faceDesColor);
            BindingAdapter.show(this.mboundView25, notFaceAuth);
            TextViewBindingAdapter.setText(this.mboundView27, albumDes);
            BindingAdapter.setTextColor(this.mboundView27, albumDesColor);
            // The album hint shows when the album is empty, the exact opposite of rvAlbum, border1
            // and the other album views.
            BindingAdapter.show(this.mboundView27, albumEmpty);
            // mboundView3 is the normal-VIP mark shown only without a diamond one.
            BindingAdapter.show(this.mboundView3, normalVipOnly);
            BindingAdapter.show(this.mboundView8, locationVisible);
            BindingAdapter.show(this.rvAlbum, albumNotEmpty);
            BindingAdapter.show(this.tvAlbumMore, albumNotEmpty);
            TextViewBindingAdapter.setText(this.tvArriveDesc, route);
            TextViewBindingAdapter.setText(this.tvDes, desc);
            TextViewBindingAdapter.setText(this.tvLocation, locationAndDistance);
            BindingAdapter.show(this.tvOnline, online);
            TextViewBindingAdapter.setText(this.tvOnline1, outTime);
            BindingAdapter.show(this.tvOnline1, offline);
            TextViewBindingAdapter.setText(this.tvPersonalSign, sign);
            TextViewBindingAdapter.setText(this.tvUserName, nick);
            BindingAdapter.show(this.vShowAlbum, albumNotEmpty);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Reassigning the listeners needs only the view-model or full-refresh bits; a null
            // listener removes the click handler.
            this.bgVip.setOnClickListener(startVipListener);
            this.mboundView25.setOnClickListener(toFaceListener);
            this.mboundView27.setOnClickListener(toUpAlbumListener);
            this.vAlbum.setOnClickListener(startAlbumListener);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            // The mask image is rewritten whenever any of its inputs in 0x35 changed.
            ImageViewBindingAdapter.setImageDrawable(this.ivOpenMask, openMaskDrawable);
        }
    }
    // callback impls
    public static class VipClickListener implements android.view.View.OnClickListener{
        /**
         * The view model a click is forwarded to; it is replaced on each pass that rebuilds the
         * listeners.
         */
        private com.melsatix.common.viewmodel.OtherUserInfoViewModel value;
        public VipClickListener setValue(com.melsatix.common.viewmodel.OtherUserInfoViewModel value) {
            this.value = value;
            // Returning null for a null view model makes executeBindings install no listener at
            // all, instead of one holding a null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to startVip. The view gets this listener only after setValue
            // has returned this, which requires a non-null value.
            this.value.startVip(arg0); 
        }
    }
    /**
     * Same shape as VipClickListener but forwards to toFace; it is installed on mboundView25, the
     * face-verification text.
     */
    public static class FaceClickListener implements android.view.View.OnClickListener{
        private com.melsatix.common.viewmodel.OtherUserInfoViewModel value;
        public FaceClickListener setValue(com.melsatix.common.viewmodel.OtherUserInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toFace(arg0); 
        }
    }
    /**
     * Forwards to startAlbum and is installed on vAlbum.
     */
    public static class AlbumClickListener implements android.view.View.OnClickListener{
        private com.melsatix.common.viewmodel.OtherUserInfoViewModel value;
        public AlbumClickListener setValue(com.melsatix.common.viewmodel.OtherUserInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startAlbum(arg0); 
        }
    }
    /**
     * Forwards to toUpAlbum and is installed on mboundView27, the text shown when the album is
     * empty.
     */
    public static class UpAlbumClickListener implements android.view.View.OnClickListener{
        private com.melsatix.common.viewmodel.OtherUserInfoViewModel value;
        public UpAlbumClickListener setValue(com.melsatix.common.viewmodel.OtherUserInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toUpAlbum(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

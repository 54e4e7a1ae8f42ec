/*
 * Connects a screen layout to a MineViewModel. It finds the inflated views, watches eight LiveData
 * values of the model, and pushes their values and click handlers into the views. Changes are
 * recorded as bits in one shared dirty mask: bits 0–7 stand for the LiveData slots, bit 8 (0x100)
 * for a new view model and bit 9 (0x200) for invalidateAll, while bits 0x400 and above are set
 * only inside executeBindings to choose conditional branches. setMineViewModel or a LiveData
 * change marks bits and requests a rebind. executeBindings then takes a snapshot of the mask,
 * clears it, recomputes only the expressions whose mask overlaps, updates those views, and finally
 * runs the bindings of the included loading layout.
 */
package com.melsatix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatix.common.R;

/**
 * The views handed to the superclass constructor are reached here as inherited fields. This class
 * keeps the remaining bound views, the included loading binding, the reusable click listeners and
 * the dirty mask.
 */
public  class FragmentMineBindingImpl extends FragmentMineBinding  {

    /**
     * Describes the single included layout. It is built with the same count of 39 that mapBindings
     * uses for the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that mapBindings places by their id rather than by a binding tag; these fill
     * array slots 28 to 38.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        // Slot 5 is the ConstraintLayout later stored as clContent. The binding of the
        // common_loading layout included inside it is stored at slot 27 and becomes mboundView1.
        sIncludes.setIncludes(5, 
            new String[] {"common_loading"},
            new int[] {27},
            new int[] {com.melsatix.common.R.layout.common_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        // The indexes continue after 27, so every slot of the 39-entry array belongs to exactly
        // one view or binding.
        sViewsWithIds.put(com.melsatix.common.R.id.srl, 28);
        sViewsWithIds.put(com.melsatix.common.R.id.ivHeader, 29);
        sViewsWithIds.put(com.melsatix.common.R.id.composeView, 30);
        sViewsWithIds.put(com.melsatix.common.R.id.tv_vip_des_pre, 31);
        sViewsWithIds.put(com.melsatix.common.R.id.iv_camera, 32);
        sViewsWithIds.put(com.melsatix.common.R.id.tv_up_header_des, 33);
        sViewsWithIds.put(com.melsatix.common.R.id.tv_up_header, 34);
        sViewsWithIds.put(com.melsatix.common.R.id.tvUpAlbum, 35);
        sViewsWithIds.put(com.melsatix.common.R.id.vShowAlbum, 36);
        sViewsWithIds.put(com.melsatix.common.R.id.tv_up_video, 37);
        sViewsWithIds.put(com.melsatix.common.R.id.fl_video, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;
    /**
     * Receives the user's VIP type text whenever the user-info bit 0x10, or bit 8 or 9, is set.
     */
    @NonNull
    private final android.widget.TextView tvVipTypeDesc;
    @NonNull
    private final android.widget.TextView tvVipTimeDesc;
    @NonNull
    private final android.widget.LinearLayout llVipBtn;
    /**
     * Shown or hidden through BindingAdapter.show, using the user info's VIP button flag.
     */
    @NonNull
    private final android.widget.ImageView ivDiamondVip;
    /**
     * Gets albumsLoading unboxed, so a null LiveData value counts as false.
     */
    @NonNull
    private final android.widget.ProgressBar pbAlbumLoading;
    /**
     * Gets videoLoading unboxed in the same way as the album progress bar.
     */
    @NonNull
    private final android.widget.ProgressBar pbVideoLoading;
    @NonNull
    private final android.widget.ImageView ivNormalVip;
    @NonNull
    private final android.widget.ImageView ivEdit;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clContent;
    /**
     * Binding of the included common_loading layout. This class forwards invalidation, pending
     * checks, the lifecycle owner and the loading value to it, and runs its bindings at the end of
     * executeBindings.
     */
    @NonNull
    private final com.melsatix.common.databinding.CommonLoadingBinding mboundView1;
    /**
     * Its image comes from the user's vipBg value, which stays 0 when there is no user.
     */
    @NonNull
    private final android.widget.ImageView ivVipBg;
    // listeners
    private OnClickListenerImpl dynamicClickListener;
    /**
     * Each listener field is created on the first rebind that has a view model, then reused. Later
     * rebinds only re-point it at the current model through setValue.
     */
    private OnClickListenerImpl1 albumClickListener;
    /**
     * Created only when the user info asks for the VIP button (branch bit 0x8000) and a view model
     * is present.
     */
    private OnClickListenerImpl2 vipClickListener;
    private OnClickListenerImpl3 editClickListener;
    private OnClickListenerImpl4 videoClickListener;
    private OnClickListenerImpl5 ladyClickListener;
    private OnClickListenerImpl6 walletClickListener;
    private OnClickListenerImpl7 oneInvClickListener;
    private OnClickListenerImpl8 settingClickListener;

    /**
     * Uses mapBindings to fill a 39-slot array from the inflated root, with the include and id
     * tables, then hands that array to the private constructor.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Splits the bindings array: the views listed in the super call become superclass fields, and
     * the rest become fields of this class. The 8 passed up is the number of LiveData slots (ids 0
     * to 7) that updateLiveDataRegistration and onFieldChange use.
     */
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.compose.ui.platform.ComposeView) bindings[30]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[14]
            );
        // The tags were needed only to locate views during mapping; each view is reset to a null
        // tag once it is held in a field.
        this.clNoHeader.setTag(null);
        this.clVip.setTag(null);
        this.flHeaderUnderReview.setTag(null);
        this.flLady.setTag(null);
        this.flVideoTitle.setTag(null);
        this.ivOpenMask.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvVipTypeDesc = (android.widget.TextView) bindings[10];
        this.tvVipTypeDesc.setTag(null);
        this.tvVipTimeDesc = (android.widget.TextView) bindings[11];
        this.tvVipTimeDesc.setTag(null);
        this.llVipBtn = (android.widget.LinearLayout) bindings[12];
        this.llVipBtn.setTag(null);
        this.ivDiamondVip = (android.widget.ImageView) bindings[2];
        this.ivDiamondVip.setTag(null);
        this.pbAlbumLoading = (android.widget.ProgressBar) bindings[21];
        this.pbAlbumLoading.setTag(null);
        this.pbVideoLoading = (android.widget.ProgressBar) bindings[25];
        this.pbVideoLoading.setTag(null);
        this.ivNormalVip = (android.widget.ImageView) bindings[3];
        this.ivNormalVip.setTag(null);
        this.ivEdit = (android.widget.ImageView) bindings[4];
        this.ivEdit.setTag(null);
        this.clContent = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.clContent.setTag(null);
        this.mboundView1 = (com.melsatix.common.databinding.CommonLoadingBinding) bindings[27];
        // Links the included binding to this one, so that its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView1);
        this.ivVipBg = (android.widget.ImageView) bindings[8];
        this.ivVipBg.setTag(null);
        this.rvAlbum.setTag(null);
        this.rvVideo.setTag(null);
        this.tvAlbumEmpty.setTag(null);
        this.tvName.setTag(null);
        this.tvVideoEmpty.setTag(null);
        this.vAlbum.setTag(null);
        this.vDynamic.setTag(null);
        this.vOneInv.setTag(null);
        this.vSetting.setTag(null);
        this.vWallet.setTag(null);
        // Records this binding on the root view, so the binding can be looked up again from that
        // root.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view and registers
        // every LiveData slot.
        invalidateAll();
    }

    /**
     * Assigns 0x200 instead of OR-ing it in. This loses nothing, because every mask that
     * executeBindings builds from bits 0–9 contains 0x200, so this bit alone forces every
     * expression to be recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The included binding is invalidated as well, because its own dirty state is separate
        // from this mask.
        mboundView1.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding's mask is nonzero or the included loading binding
     * still has work. The lock matches the writers of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 34, the MineViewModel variable, is accepted. Any other id returns false and
     * changes nothing. For id 34, an object that is not a MineViewModel fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setMineViewModel((com.melsatix.common.viewmodel.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 8 (0x100), which every input mask in executeBindings contains. So a new model
     * re-reads all eight LiveData slots and rebuilds all listeners. A null model is accepted, and
     * every read then falls back to null, 0 or false.
     */
    @Override
    public void setMineViewModel(@Nullable com.melsatix.common.viewmodel.MineViewModel MineViewModel) {
        this.mMineViewModel = MineViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Lets observers of variable 34 on this binding know that the model changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the included binding, so that its LiveData observation follows the
     * same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a LiveData slot id, as registered by updateLiveDataRegistration, to the handler that
     * sets that slot's bit: slot n sets bit 1<<n. For example, slot 4 (userInfo) sets 0x10. An
     * unknown slot returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMineViewModelVideo((androidx.lifecycle.MutableLiveData<java.util.List<com.melsatix.common.bean.AlbumItem>>) object, fieldId);
            case 1 :
                return onChangeMineViewModelIsOpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMineViewModelAlbums((androidx.lifecycle.MutableLiveData<java.util.List<com.melsatix.common.bean.AlbumItem>>) object, fieldId);
            case 3 :
                return onChangeMineViewModelVideoLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeMineViewModelUserInfo((androidx.lifecycle.MutableLiveData<com.melsatix.common.data.db.User>) object, fieldId);
            case 5 :
                return onChangeMineViewModelAlbumsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeMineViewModelIsNoHeader((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeMineViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData value itself changed. Only then is the bit set and true
     * returned, so that the caller schedules a rebind. Every handler below follows this pattern
     * with its own bit.
     */
    private boolean onChangeMineViewModelVideo(androidx.lifecycle.MutableLiveData<java.util.List<com.melsatix.common.bean.AlbumItem>> MineViewModelVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMineViewModelIsOpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MineViewModelIsOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMineViewModelAlbums(androidx.lifecycle.MutableLiveData<java.util.List<com.melsatix.common.bean.AlbumItem>> MineViewModelAlbums, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMineViewModelVideoLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MineViewModelVideoLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the largest group of updates: the VIP texts and icons, the VIP background,
     * the nick, the header-review view, the lady entry and the VIP click.
     */
    private boolean onChangeMineViewModelUserInfo(androidx.lifecycle.MutableLiveData<com.melsatix.common.data.db.User> MineViewModelUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMineViewModelAlbumsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MineViewModelAlbumsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMineViewModelIsNoHeader(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MineViewModelIsNoHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 only feeds the included loading binding's data.
     */
    private boolean onChangeMineViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MineViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two passes. First it reads each LiveData whose bit, or bit 8 or 9, is set, and
     * records branch bits (0x800, 0x2000, 0x8000) that say which conditional parts still need
     * inputs. It then derives the dependent values and updates only the views whose mask overlaps
     * the snapshot. Each LiveData read is preceded by updateLiveDataRegistration, so that its slot
     * observes the current model's object.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock. A change arriving while views are being
        // updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatix.common.viewmodel.MineViewModel mineViewModel = mMineViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<com.melsatix.common.bean.AlbumItem>> mineViewModelVideo = null;
        java.util.List<com.melsatix.common.bean.AlbumItem> mineViewModelVideoGetValue = null;
        int mineViewModelVideoSize = 0;
        boolean mineViewModelVideoEmpty = false;
        boolean mineViewModelVideoShown = false;
        boolean tvVideoEmptyShown = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mineViewModelIsOpen = null;
        boolean mineViewModelIsOpenSafeUnboxMineViewModelIsOpenGetValue = false;
        android.graphics.drawable.Drawable ivOpenMaskAndroidContentResContextGetDrawableIsOpen = null;
        OnClickListenerImpl dynamicClick = null;
        OnClickListenerImpl1 albumClick = null;
        OnClickListenerImpl3 editClick = null;
        OnClickListenerImpl4 videoClick = null;
        OnClickListenerImpl5 ladyClick = null;
        OnClickListenerImpl6 walletClick = null;
        OnClickListenerImpl7 oneInvClick = null;
        OnClickListenerImpl8 settingClick = null;
        OnClickListenerImpl2 mineViewModelUserInfoVipViewBtnShowMineViewModelVipOnClick = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.melsatix.common.bean.AlbumItem>> mineViewModelAlbums = null;
        java.util.List<com.melsatix.common.bean.AlbumItem> mineViewModelAlbumsGetValue = null;
        int mineViewModelAlbumsSize = 0;
        boolean mineViewModelAlbumsEmpty = false;
        boolean albumsSizeInt0RvAlbumAndroidVISIBLE = false;
        boolean tvAlbumEmptyShown = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mineViewModelVideoLoading = null;
        java.lang.Boolean mineViewModelVideoLoadingGetValue = null;
        boolean mineViewModelVideoLoadingSafeUnboxMineViewModelVideoLoadingGetValue = false;
        boolean videoLoadingInvertSafeUnboxMineViewModelVideoLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<com.melsatix.common.data.db.User> mineViewModelUserInfo = null;
        com.melsatix.common.data.db.User mineViewModelUserInfoGetValue = null;
        boolean mineViewModelUserInfoNormalVipActive = false;
        java.lang.Integer mineViewModelUserInfoSex = null;
        boolean mineViewModelUserInfoDiamondVipActive = false;
        boolean mineViewModelUserInfoVipViewBtnShow = false;
        java.lang.String mineViewModelUserInfoNick = null;
        int mineViewModelUserInfoVipBg = 0;
        java.lang.String mineViewModelUserInfoVipTypeDesc = null;
        java.lang.String mineViewModelUserInfoVipTimeDesc = null;
        boolean mineViewModelUserInfoHeaderIsUnderReview = false;
        boolean flLadyShown = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mineViewModelAlbumsLoading = null;
        java.lang.Boolean mineViewModelAlbumsLoadingGetValue = null;
        boolean mineViewModelAlbumsLoadingSafeUnboxMineViewModelAlbumsLoadingGetValue = false;
        boolean albumsLoadingInvertSafeUnboxMineViewModelAlbumsLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mineViewModelIsNoHeader = null;
        boolean mineViewModelIsNoHeaderSafeUnboxMineViewModelIsNoHeaderGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mineViewModelLoading = null;
        java.lang.Boolean mineViewModelLoadingGetValue = null;

        // 0x3ff covers bits 0–9, meaning every input. When none of them is set, only branch-bit
        // blocks could run, and those bits start at zero in this snapshot.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x309 is video (0x1) plus videoLoading (0x8) plus 0x300, because the empty-video
            // text depends on both LiveData values.
            if ((dirtyFlags & 0x309L) != 0) {

                    // A null model, a null LiveData or a null list all leave the size at 0, so the
                    // list counts as empty.
                    if (mineViewModel != null) {
                        mineViewModelVideo = mineViewModel.getVideo();
                    }
                    updateLiveDataRegistration(0, mineViewModelVideo);

                    if (mineViewModelVideo != null) {
                        mineViewModelVideoGetValue = mineViewModelVideo.getValue();
                    }

                    if (mineViewModelVideoGetValue != null) {
                        mineViewModelVideoSize = mineViewModelVideoGetValue.size();
                    }

                // the video list is only shown when it has items
                mineViewModelVideoShown = ((dirtyFlags & 0x301L) != 0) && mineViewModelVideoSize > 0;
                // Example: with 3 items, empty is false, and shown is true whenever 0x301
                // overlaps. With a null list, shown is false and empty is true. The 0x301 test
                // keeps a change to videoLoading alone from feeding the RecyclerView, whose update
                // below uses the same mask.
                mineViewModelVideoEmpty = mineViewModelVideoSize == 0;
                // an empty list needs the video loading state as well
                if (mineViewModelVideoEmpty) {
                        // 0x2000 asks the later block to read videoLoading and invert it, because
                        // the empty text only needs that value when there are no items.
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            // isOpen chooses which of two drawables goes to ivOpenMask. A null model, LiveData or
            // value unboxes to false and picks meet_mask_open.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (mineViewModel != null) {
                        mineViewModelIsOpen = mineViewModel.isOpen();
                    }
                    updateLiveDataRegistration(1, mineViewModelIsOpen);

                    if (mineViewModelIsOpen != null) {
                        mineViewModelIsOpenSafeUnboxMineViewModelIsOpenGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mineViewModelIsOpen.getValue());
                    }
                if(mineViewModelIsOpenSafeUnboxMineViewModelIsOpenGetValue) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                // Both drawables are loaded with the ImageView's own context, so they resolve
                // against that view's theme.
                ivOpenMaskAndroidContentResContextGetDrawableIsOpen = ((mineViewModelIsOpenSafeUnboxMineViewModelIsOpenGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivOpenMask.getContext(), R.drawable.opened_mask)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivOpenMask.getContext(), R.drawable.meet_mask_open)));
            }

            // Listeners depend on the model alone and not on any LiveData, so they are rebuilt
            // only when bit 8 or 9 is set. With a null model this block is skipped, and the views
            // below then receive null listeners.
            if (((dirtyFlags & 0x300L) != 0) && (mineViewModel != null)) {
                    // read (mineViewModel::startDynamic)
                    dynamicClick = (((dynamicClickListener == null) ? (dynamicClickListener = new OnClickListenerImpl()) : dynamicClickListener).setValue(mineViewModel));

                    // read (mineViewModel::startAlbum)
                    albumClick = (((albumClickListener == null) ? (albumClickListener = new OnClickListenerImpl1()) : albumClickListener).setValue(mineViewModel));

                    // read (mineViewModel::startEdit)
                    editClick = (((editClickListener == null) ? (editClickListener = new OnClickListenerImpl3()) : editClickListener).setValue(mineViewModel));

                    // read (mineViewModel::startVideo)
                    videoClick = (((videoClickListener == null) ? (videoClickListener = new OnClickListenerImpl4()) : videoClickListener).setValue(mineViewModel));

                    // read (mineViewModel::startLadyPrivilege)
                    ladyClick = (((ladyClickListener == null) ? (ladyClickListener = new OnClickListenerImpl5()) : ladyClickListener).setValue(mineViewModel));

                    // read (mineViewModel::startWallet)
                    walletClick = (((walletClickListener == null) ? (walletClickListener = new OnClickListenerImpl6()) : walletClickListener).setValue(mineViewModel));

                    // read (mineViewModel::startOneInv)
                    oneInvClick = (((oneInvClickListener == null) ? (oneInvClickListener = new OnClickListenerImpl7()) : oneInvClickListener).setValue(mineViewModel));

                    // read (mineViewModel::startSetting)
                    settingClick = (((settingClickListener == null) ? (settingClickListener = new OnClickListenerImpl8()) : settingClickListener).setValue(mineViewModel));
            }

            // 0x324 is albums (0x4) plus albumsLoading (0x20) plus 0x300. This mirrors the video
            // block for the album RecyclerView and its empty text.
            if ((dirtyFlags & 0x324L) != 0) {

                    if (mineViewModel != null) {
                        mineViewModelAlbums = mineViewModel.getAlbums();
                    }
                    updateLiveDataRegistration(2, mineViewModelAlbums);

                    if (mineViewModelAlbums != null) {
                        mineViewModelAlbumsGetValue = mineViewModelAlbums.getValue();
                    }

                    if (mineViewModelAlbumsGetValue != null) {
                        mineViewModelAlbumsSize = mineViewModelAlbumsGetValue.size();
                    }

                mineViewModelAlbumsEmpty = mineViewModelAlbumsSize == 0;
                // an empty list needs the albums loading state as well
                if (mineViewModelAlbumsEmpty) {
                        // 0x800 requests the albumsLoading read further down, which matters only
                        // when the list is empty.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                // The 0x304 test keeps this false in passes where only albumsLoading changed. The
                // RecyclerView is then left alone, because its update also tests 0x304.
                albumsSizeInt0RvAlbumAndroidVISIBLE = ((dirtyFlags & 0x304L) != 0) && mineViewModelAlbumsSize > 0;
            }

            // The unboxed videoLoading value feeds the video progress bar; a null value becomes
            // false.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (mineViewModel != null) {
                        mineViewModelVideoLoading = mineViewModel.getVideoLoading();
                    }
                    updateLiveDataRegistration(3, mineViewModelVideoLoading);

                    if (mineViewModelVideoLoading != null) {
                        mineViewModelVideoLoadingGetValue = mineViewModelVideoLoading.getValue();
                    }

                    mineViewModelVideoLoadingSafeUnboxMineViewModelVideoLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mineViewModelVideoLoadingGetValue);
            }

            // 0x310 is userInfo (0x10) plus 0x300. Without a user, every field below keeps its
            // default: booleans false, strings null, vipBg 0, sex null. Sex null unboxes to 0, so
            // flLadyShown is true. Only a sex value of 1 makes it false; for example, 2 gives
            // true.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (mineViewModel != null) {
                        mineViewModelUserInfo = mineViewModel.getUserInfo();
                    }
                    updateLiveDataRegistration(4, mineViewModelUserInfo);

                    if (mineViewModelUserInfo != null) {
                        mineViewModelUserInfoGetValue = mineViewModelUserInfo.getValue();
                    }

                    if (mineViewModelUserInfoGetValue != null) {
                        mineViewModelUserInfoNormalVipActive = mineViewModelUserInfoGetValue.getNormalVipActive();
                        mineViewModelUserInfoSex = mineViewModelUserInfoGetValue.getSex();
                        mineViewModelUserInfoDiamondVipActive = mineViewModelUserInfoGetValue.getDiamondVipActive();
                        mineViewModelUserInfoVipViewBtnShow = mineViewModelUserInfoGetValue.getVipViewBtnShow();
                        // nick limited to 8 characters
                        mineViewModelUserInfoNick = mineViewModelUserInfoGetValue.getNick(8);
                        mineViewModelUserInfoVipBg = mineViewModelUserInfoGetValue.vipBg();
                        mineViewModelUserInfoVipTypeDesc = mineViewModelUserInfoGetValue.getVipTypeDesc();
                        mineViewModelUserInfoVipTimeDesc = mineViewModelUserInfoGetValue.getVipTimeDesc();
                        mineViewModelUserInfoHeaderIsUnderReview = mineViewModelUserInfoGetValue.getHeaderIsUnderReview();
                    }
                // 0x8000 requests the VIP click listener further down; in the other branch that
                // listener stays null.
                if (mineViewModelUserInfoVipViewBtnShow) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }

                // read mineViewModel.userInfo.getValue().sex != 1
                flLadyShown = androidx.databinding.ViewDataBinding.safeUnbox(mineViewModelUserInfoSex) != 1;
            }

            // The unboxed albumsLoading value feeds the album progress bar; a null value becomes
            // false.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (mineViewModel != null) {
                        mineViewModelAlbumsLoading = mineViewModel.getAlbumsLoading();
                    }
                    updateLiveDataRegistration(5, mineViewModelAlbumsLoading);

                    if (mineViewModelAlbumsLoading != null) {
                        mineViewModelAlbumsLoadingGetValue = mineViewModelAlbumsLoading.getValue();
                    }

                    mineViewModelAlbumsLoadingSafeUnboxMineViewModelAlbumsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mineViewModelAlbumsLoadingGetValue);
            }

            // A null model, LiveData or value leaves the no-header flag false.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (mineViewModel != null) {
                        mineViewModelIsNoHeader = mineViewModel.isNoHeader();
                    }
                    updateLiveDataRegistration(6, mineViewModelIsNoHeader);

                    if (mineViewModelIsNoHeader != null) {
                        mineViewModelIsNoHeaderSafeUnboxMineViewModelIsNoHeaderGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mineViewModelIsNoHeader.getValue());
                    }
            }

            // Kept as a nullable Boolean because it is passed as-is to the included binding's
            // setData.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (mineViewModel != null) {
                        mineViewModelLoading = mineViewModel.getLoading();
                    }
                    updateLiveDataRegistration(7, mineViewModelLoading);

                    if (mineViewModelLoading != null) {
                        mineViewModelLoadingGetValue = mineViewModelLoading.getValue();
                    }
            }
        }

        // This block repeats the slot 3 read because the earlier videoLoading block needs 0x308,
        // and a change to video alone (0x1) does not overlap it. The inverted value is what the
        // empty-video text uses.
        if ((dirtyFlags & 0x2000L) != 0) {

            if (mineViewModel != null) {
                mineViewModelVideoLoading = mineViewModel.getVideoLoading();
            }
            updateLiveDataRegistration(3, mineViewModelVideoLoading);

            if (mineViewModelVideoLoading != null) {
                mineViewModelVideoLoadingGetValue = mineViewModelVideoLoading.getValue();
            }

            mineViewModelVideoLoadingSafeUnboxMineViewModelVideoLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mineViewModelVideoLoadingGetValue);

            videoLoadingInvertSafeUnboxMineViewModelVideoLoadingGetValue = !mineViewModelVideoLoadingSafeUnboxMineViewModelVideoLoadingGetValue;
        }
        // The VIP listener is built only when the user info asked for the button and a model
        // exists; otherwise it stays null.
        if (((dirtyFlags & 0x8000L) != 0) && (mineViewModel != null)) {
            // read (mineViewModel::startVip)
            mineViewModelUserInfoVipViewBtnShowMineViewModelVipOnClick = (((vipClickListener == null) ? (vipClickListener = new OnClickListenerImpl2()) : vipClickListener).setValue(mineViewModel));
        }
        // A change to albums alone (0x4) does not overlap 0x320, so albumsLoading is read here
        // when the albums list turned out empty.
        if ((dirtyFlags & 0x800L) != 0) {

            if (mineViewModel != null) {
                mineViewModelAlbumsLoading = mineViewModel.getAlbumsLoading();
            }
            updateLiveDataRegistration(5, mineViewModelAlbumsLoading);

            if (mineViewModelAlbumsLoading != null) {
                mineViewModelAlbumsLoadingGetValue = mineViewModelAlbumsLoading.getValue();
            }

            mineViewModelAlbumsLoadingSafeUnboxMineViewModelAlbumsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mineViewModelAlbumsLoadingGetValue);

            albumsLoadingInvertSafeUnboxMineViewModelAlbumsLoadingGetValue = !mineViewModelAlbumsLoadingSafeUnboxMineViewModelAlbumsLoadingGetValue;
        }
        // Example: albums empty and albumsLoading false gives true. Empty but loading gives false.
        // Two items give false whatever the loading state.
        if((dirtyFlags & 0x324L) != 0) {
            // read (mineViewModel.albums.getValue().size() == 0) ? !safeUnbox(mineViewModel.albumsLoading.getValue()) : false
            tvAlbumEmptyShown = ((mineViewModelAlbumsEmpty) ? (albumsLoadingInvertSafeUnboxMineViewModelAlbumsLoadingGetValue) : (false));
        }
        // Same rule for videos: the empty text is true only for an empty list that is not loading.
        if((dirtyFlags & 0x309L) != 0) {
            // read (mineViewModel.video.getValue().size() == 0) ? !safeUnbox(mineViewModel.videoLoading.getValue()) : false
            tvVideoEmptyShown = ((mineViewModelVideoEmpty) ? (videoLoadingInvertSafeUnboxMineViewModelVideoLoadingGetValue) : (false));
        }
        // When the button is not shown, the listener becomes null, so clVip gets no click handler
        // and any earlier one is removed.
        if((dirtyFlags & 0x310L) != 0) {
            // read mineViewModel.userInfo.getValue().getVipViewBtnShow() ? mineViewModel::startVip : null
            mineViewModelUserInfoVipViewBtnShowMineViewModelVipOnClick = ((mineViewModelUserInfoVipViewBtnShow) ? (mineViewModelUserInfoVipViewBtnShowMineViewModelVipOnClick) : (null));
        }
        // From here on, views are updated. Each guard repeats the mask used to compute its value,
        // so a view is touched only when its inputs may have changed.
        if ((dirtyFlags & 0x340L) != 0) {
            com.melsatix.common.utilities.BindingAdapter.show(this.clNoHeader, mineViewModelIsNoHeaderSafeUnboxMineViewModelIsNoHeaderGetValue);
        }
        // All user-info views update together whenever bit 0x10 or bit 8 or 9 is set.
        if ((dirtyFlags & 0x310L) != 0) {
            this.clVip.setOnClickListener(mineViewModelUserInfoVipViewBtnShowMineViewModelVipOnClick);
            com.melsatix.common.utilities.BindingAdapter.show(this.flHeaderUnderReview, mineViewModelUserInfoHeaderIsUnderReview);
            com.melsatix.common.utilities.BindingAdapter.show(this.flLady, flLadyShown);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipTypeDesc, mineViewModelUserInfoVipTypeDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipTimeDesc, mineViewModelUserInfoVipTimeDesc);
            com.melsatix.common.utilities.BindingAdapter.show(this.llVipBtn, mineViewModelUserInfoVipViewBtnShow);
            com.melsatix.common.utilities.BindingAdapter.show(this.ivDiamondVip, mineViewModelUserInfoDiamondVipActive);
            com.melsatix.common.utilities.BindingAdapter.show(this.ivNormalVip, mineViewModelUserInfoNormalVipActive);
            com.melsatix.common.utilities.BindingAdapter.setSrc(this.ivVipBg, mineViewModelUserInfoVipBg);
            // The nick was read with getNick(8); a missing user sets the text to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mineViewModelUserInfoNick);
        }
        // All eight model listeners are reassigned together. Each is null when the model is null,
        // because setValue returns null or the listener block was skipped.
        if ((dirtyFlags & 0x300L) != 0) {
            this.flLady.setOnClickListener(ladyClick);
            this.flVideoTitle.setOnClickListener(videoClick);
            this.ivEdit.setOnClickListener(editClick);
            this.vAlbum.setOnClickListener(albumClick);
            this.vDynamic.setOnClickListener(dynamicClick);
            this.vOneInv.setOnClickListener(oneInvClick);
            this.vSetting.setOnClickListener(settingClick);
            this.vWallet.setOnClickListener(walletClick);
        }
        // Applies the drawable chosen from isOpen, only when that value or the model changed.
        if ((dirtyFlags & 0x302L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivOpenMask, ivOpenMaskAndroidContentResContextGetDrawableIsOpen);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            com.melsatix.common.utilities.BindingAdapter.show(this.pbAlbumLoading, mineViewModelAlbumsLoadingSafeUnboxMineViewModelAlbumsLoadingGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            com.melsatix.common.utilities.BindingAdapter.show(this.pbVideoLoading, mineViewModelVideoLoadingSafeUnboxMineViewModelVideoLoadingGetValue);
        }
        // Passes the loading Boolean, which may be null, to the included layout; its effect on
        // views comes from executeBindingsOn below.
        if ((dirtyFlags & 0x380L) != 0) {
            this.mboundView1.setData(mineViewModelLoadingGetValue);
        }
        // Uses the flag that is true only for a non-empty album list.
        if ((dirtyFlags & 0x304L) != 0) {
            com.melsatix.common.utilities.BindingAdapter.show(this.rvAlbum, albumsSizeInt0RvAlbumAndroidVISIBLE);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            com.melsatix.common.utilities.BindingAdapter.show(this.rvVideo, mineViewModelVideoShown);
        }
        if ((dirtyFlags & 0x324L) != 0) {
            com.melsatix.common.utilities.BindingAdapter.show(this.tvAlbumEmpty, tvAlbumEmptyShown);
        }
        if ((dirtyFlags & 0x309L) != 0) {
            com.melsatix.common.utilities.BindingAdapter.show(this.tvVideoEmpty, tvVideoEmptyShown);
        }
        // Runs the included binding's pending work after this binding's, so the loading value set
        // above appears in the same pass.
        executeBindingsOn(mboundView1);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is replaced on every rebind through setValue.
         */
        private com.melsatix.common.viewmodel.MineViewModel value;
        /**
         * Returning null for a null model lets the caller hand a null listener to the view, so no
         * click is forwarded without a model.
         */
        public OnClickListenerImpl setValue(com.melsatix.common.viewmodel.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the model's startDynamic.
            this.value.startDynamic(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to startAlbum; bound to vAlbum.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melsatix.common.viewmodel.MineViewModel value;
        public OnClickListenerImpl1 setValue(com.melsatix.common.viewmodel.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startAlbum(arg0); 
        }
    }
    /**
     * Forwards to startVip. It is set on clVip only while the user info reports that the VIP
     * button is shown.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.melsatix.common.viewmodel.MineViewModel value;
        public OnClickListenerImpl2 setValue(com.melsatix.common.viewmodel.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startVip(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to startEdit; bound to ivEdit.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.melsatix.common.viewmodel.MineViewModel value;
        public OnClickListenerImpl3 setValue(com.melsatix.common.viewmodel.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startEdit(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to startVideo; bound to flVideoTitle.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.melsatix.common.viewmodel.MineViewModel value;
        public OnClickListenerImpl4 setValue(com.melsatix.common.viewmodel.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startVideo(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to startLadyPrivilege. It is bound to flLady, whose visibility flag
     * comes from the user's sex value.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.melsatix.common.viewmodel.MineViewModel value;
        public OnClickListenerImpl5 setValue(com.melsatix.common.viewmodel.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startLadyPrivilege(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to startWallet; bound to vWallet.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.melsatix.common.viewmodel.MineViewModel value;
        public OnClickListenerImpl6 setValue(com.melsatix.common.viewmodel.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startWallet(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to startOneInv; bound to vOneInv.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.melsatix.common.viewmodel.MineViewModel value;
        public OnClickListenerImpl7 setValue(com.melsatix.common.viewmodel.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startOneInv(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to startSetting; bound to vSetting.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.melsatix.common.viewmodel.MineViewModel value;
        public OnClickListenerImpl8 setValue(com.melsatix.common.viewmodel.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startSetting(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

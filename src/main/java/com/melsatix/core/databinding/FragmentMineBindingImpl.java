/*
 * Binds a user screen's views to a MineViewModel, showing user and VIP details, an album list with
 * loading and empty states, header state, a mask image and a set of click actions. The constructor
 * turns the inflated layout into view fields and marks everything dirty. LiveData callbacks
 * (onFieldChange) and setMineViewModel set bits in mDirtyFlags under the object lock and request a
 * rebind. executeBindings later takes and clears those bits, reads the model, and rewrites only
 * the views whose bit mask matches. The included loading layout is a contained binding, so
 * invalidation, pending checks, lifecycle owner and execution are all passed on to it.
 */
package com.melsatix.core.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.melsatix.core.R;
import com.melsatix.core.bean.AlbumItem;
import com.melsatix.core.data.db.User;
import com.melsatix.core.utilities.BindingAdapter;
import com.melsatix.core.viewmodel.MineViewModel;

import java.util.List;

/**
 * Dirty bits are only written inside synchronized(this) blocks, so setters and LiveData callbacks
 * can race with a rebind without losing a bit.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * The layout has 33 binding slots in total, and slot 5, the ConstraintLayout, hosts an
     * included layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids but no binding expressions still get slots 25 to 32, so mapBindings can find
     * them by id and hand them to the superclass as fields.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // The included common_loading layout sits inside slot 5, and its binding object goes to
        // slot 24, which the constructor reads as mboundView51.
        sIncludes.setIncludes(5, new String[]{"common_loading"}, new int[]{24}, new int[]{R.layout.common_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl, 25);
        sViewsWithIds.put(R.id.ivHeader, 26);
        sViewsWithIds.put(R.id.tv_vip_des_pre, 27);
        sViewsWithIds.put(R.id.iv_camera, 28);
        sViewsWithIds.put(R.id.tv_up_header_des, 29);
        sViewsWithIds.put(R.id.tv_up_header, 30);
        sViewsWithIds.put(R.id.tvUpAlbum, 31);
        sViewsWithIds.put(R.id.vShowAlbum, 32);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ProgressBar mboundView22;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final ConstraintLayout mboundView5;
    /**
     * The only nested binding here, and every lifecycle step of this binding is forwarded to it.
     */
    @Nullable
    private final CommonLoadingBinding mboundView51;
    @NonNull
    private final ImageView mboundView8;
    // listeners
    @Nullable
    private FragmentMineBindingImpl.OnClickListenerImpl mMineViewModelStartDynamicAndroidViewViewOnClickListener;
    /**
     * Each listener field is built on the first bind with a non-null model and then reused, so a
     * rebind only swaps the model inside it.
     */
    @Nullable
    private FragmentMineBindingImpl.OnClickListenerImpl1 mMineViewModelStartAuthAndroidViewViewOnClickListener;
    @Nullable
    private FragmentMineBindingImpl.OnClickListenerImpl2 mMineViewModelStartAlbumAndroidViewViewOnClickListener;
    @Nullable
    private FragmentMineBindingImpl.OnClickListenerImpl3 mMineViewModelStartVipAndroidViewViewOnClickListener;
    @Nullable
    private FragmentMineBindingImpl.OnClickListenerImpl4 mMineViewModelStartEditAndroidViewViewOnClickListener;
    @Nullable
    private FragmentMineBindingImpl.OnClickListenerImpl5 mMineViewModelStartWalletAndroidViewViewOnClickListener;
    @Nullable
    private FragmentMineBindingImpl.OnClickListenerImpl6 mMineViewModelStartOneInvAndroidViewViewOnClickListener;
    @Nullable
    private FragmentMineBindingImpl.OnClickListenerImpl7 mMineViewModelStartSettingAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view tree into a 33-slot array using sIncludes and sViewsWithIds,
     * and the private constructor then unpacks that array.
     */
    public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, matching LiveData ids 0 to 5 in
        // onFieldChange, and the casts map array slots to the superclass's named view fields.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[14]
            );
        // Clearing the tags after lookup keeps the layout's binding tags from staying on the
        // views.
        this.clNoHeader.setTag(null);
        this.clVip.setTag(null);
        this.flHeaderUnderReview.setTag(null);
        this.ivOpenMask.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView22 = (android.widget.ProgressBar) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Slot 24 holds the included layout's binding rather than a view, and setContainedBinding
        // links it as a child of this one.
        this.mboundView51 = (com.melsatix.core.databinding.CommonLoadingBinding) bindings[24];
        setContainedBinding(this.mboundView51);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.rvAlbum.setTag(null);
        this.tvAlbumEmpty.setTag(null);
        this.tvName.setTag(null);
        this.vAlbum.setTag(null);
        this.vAuth.setTag(null);
        this.vDynamic.setTag(null);
        this.vOneInv.setTag(null);
        this.vSetting.setTag(null);
        this.vWallet.setTag(null);
        // Lets the root view be mapped back to this binding instance.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every value; without it the
        // views would keep their layout defaults until some LiveData emitted.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is in every mask tested by executeBindings (0xc1, 0xc0, 0xca, 0xc2,
                // 0xc4, 0xc8, 0xd0, 0xe0), so a full invalidation runs every section.
                mDirtyFlags = 0x80L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated on its own.
        mboundView51.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any local dirty bit is set or when the included binding has
     * pending work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 34, which this class uses for the MineViewModel, is accepted; any other id
     * returns false, so the caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setMineViewModel((com.melsatix.core.viewmodel.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMineViewModel(@Nullable MineViewModel MineViewModel) {
        // The field is set outside the lock, and executeBindings copies it into a local so one
        // pass sees a single model.
        this.mMineViewModel = MineViewModel;
        synchronized(this) {
            // Bit 0x40 is in every section mask, so a new model re-reads all six LiveData fields
            // and rebuilds every listener on the next pass.
            mDirtyFlags |= 0x40L;
        }
        // Observers of this binding are told that property 34 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is also passed to the included layout so its observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a LiveData registered through updateLiveDataRegistration emits: id 0 is isOpen,
     * 1 albums, 2 userInfo, 3 albumsLoading, 4 isNoHeader and 5 loading. The base class requests a
     * rebind only when this returns true.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMineViewModelIsOpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMineViewModelAlbums((androidx.lifecycle.MutableLiveData<java.util.List<com.melsatix.core.bean.AlbumItem>>) object, fieldId);
            case 2 :
                return onChangeMineViewModelUserInfo((androidx.lifecycle.MutableLiveData<com.melsatix.core.data.db.User>) object, fieldId);
            case 3 :
                return onChangeMineViewModelAlbumsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeMineViewModelIsNoHeader((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeMineViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Unknown ids set no bit and trigger no rebind.
        return false;
    }
    /**
     * isOpen maps to bit 0x1; fieldId 0 is the whole-value change a LiveData reports, and any
     * other fieldId is ignored.
     */
    private boolean onChangeMineViewModelIsOpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MineViewModelIsOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * albums maps to bit 0x2, which drives both the album list and the empty hint.
     */
    private boolean onChangeMineViewModelAlbums(androidx.lifecycle.MutableLiveData<java.util.List<com.melsatix.core.bean.AlbumItem>> MineViewModelAlbums, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * userInfo maps to bit 0x4, which drives the largest group of view writes.
     */
    private boolean onChangeMineViewModelUserInfo(androidx.lifecycle.MutableLiveData<com.melsatix.core.data.db.User> MineViewModelUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * albumsLoading maps to bit 0x8, which affects the progress bar and the empty hint.
     */
    private boolean onChangeMineViewModelAlbumsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MineViewModelAlbumsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * isNoHeader maps to bit 0x10.
     */
    private boolean onChangeMineViewModelIsNoHeader(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MineViewModelIsNoHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * loading maps to bit 0x20, whose value goes only to the included layout.
     */
    private boolean onChangeMineViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MineViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Gathers every needed value first and then writes to the views, each write guarded by the
     * mask of the section that computed it, so views tied to unchanged data are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing while still holding the lock means a change that arrives mid-pass sets a
            // fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        MineViewModel mineViewModel = mMineViewModel;
        // These defaults (false, 0, null) apply when the model or a LiveData value is null, so
        // missing data hides views and leaves texts null.
        Drawable ivOpenMaskDrawable = null;
        boolean mineViewModelUserInfoHeaderIsUnderReview = false;
        int mineViewModelUserInfoVipBg = 0;
        boolean mineViewModelUserInfoIsNormalVipActive = false;
        boolean mineViewModelUserInfoDiamondVipActive = false;
        boolean mineViewModelUserInfoIsVipViewBtnShow = false;
        String mineViewModelUserInfoVipTypeDesc = null;
        String mineViewModelUserInfoVipTimeDesc = null;
        String mineViewModelUserInfoGetNick8 = null;
        String mboundView16AuthButtonText = null;
        boolean mineViewModelAlbumsEmpty = false;
        boolean mineViewModelHasAlbums = false;
        MutableLiveData<Boolean> mineViewModelAlbumsLoading = null;
        Boolean mineViewModelAlbumsLoadingValue = null;
        boolean mineViewModelAlbumsLoadingGetValue = false;
        boolean mineViewModelAlbumsNotLoading = false;
        boolean mineViewModelIsNoHeaderGetValue = false;
        Boolean mineViewModelLoadingGetValue = null;
        OnClickListenerImpl mineViewModelStartDynamicAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 mineViewModelStartAuthAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 mineViewModelStartAlbumAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 mineViewModelStartVipAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 mineViewModelStartEditAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 mineViewModelStartWalletAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 mineViewModelStartOneInvAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 mineViewModelStartSettingAndroidViewViewOnClickListener = null;

        // 0xff covers the eight input bits; higher bits are only set during this pass to record
        // which branch a value took.
        if ((dirtyFlags & 0xffL) != 0) {

            // Runs on isOpen's own bit 0x1 or on a model change or full invalidation (0x40, 0x80).
            if ((dirtyFlags & 0xc1L) != 0) {
                MutableLiveData<Boolean> mineViewModelIsOpen = null;
                if (mineViewModel != null) {
                    // read mineViewModel.isOpen
                    mineViewModelIsOpen = mineViewModel.isOpen();
                }
                // Re-registering on every pass replaces the old model's observer under id 0; a
                // null LiveData drops the observer.
                updateLiveDataRegistration(0, mineViewModelIsOpen);

                // safeUnbox turns a null value into false, so an unset isOpen picks the
                // meet_mask_open drawable.
                boolean mineViewModelIsOpenGetValue = ViewDataBinding.safeUnbox(mineViewModelIsOpen != null ? mineViewModelIsOpen.getValue() : null);
                if(mineViewModelIsOpenGetValue) {
                        // Bits 0x8000 and 0x4000 only record the branch taken.
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }

                // Both drawables are loaded with the mask view's own context; true gives
                // opened_mask, while false or unset gives meet_mask_open.
                ivOpenMaskDrawable = mineViewModelIsOpenGetValue ? AppCompatResources.getDrawable(ivOpenMask.getContext(), R.drawable.opened_mask) : AppCompatResources.getDrawable(ivOpenMask.getContext(), R.drawable.meet_mask_open);
            }
            // Listeners depend only on the model, so they are rebuilt only for 0x40 or 0x80; with
            // a null model they all stay null and the handlers are cleared further down.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (mineViewModel != null) {
                    // read () -> mineViewModel.startDynamic(it)
                    mineViewModelStartDynamicAndroidViewViewOnClickListener = (((mMineViewModelStartDynamicAndroidViewViewOnClickListener == null) ? (mMineViewModelStartDynamicAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMineViewModelStartDynamicAndroidViewViewOnClickListener).setValue(mineViewModel));
                    // read () -> mineViewModel.startAuth(it)
                    mineViewModelStartAuthAndroidViewViewOnClickListener = (((mMineViewModelStartAuthAndroidViewViewOnClickListener == null) ? (mMineViewModelStartAuthAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mMineViewModelStartAuthAndroidViewViewOnClickListener).setValue(mineViewModel));
                    // read () -> mineViewModel.startAlbum(it)
                    mineViewModelStartAlbumAndroidViewViewOnClickListener = (((mMineViewModelStartAlbumAndroidViewViewOnClickListener == null) ? (mMineViewModelStartAlbumAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mMineViewModelStartAlbumAndroidViewViewOnClickListener).setValue(mineViewModel));
                    // read () -> mineViewModel.startEdit(it)
                    mineViewModelStartEditAndroidViewViewOnClickListener = (((mMineViewModelStartEditAndroidViewViewOnClickListener == null) ? (mMineViewModelStartEditAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mMineViewModelStartEditAndroidViewViewOnClickListener).setValue(mineViewModel));
                    // read () -> mineViewModel.startWallet(it)
                    mineViewModelStartWalletAndroidViewViewOnClickListener = (((mMineViewModelStartWalletAndroidViewViewOnClickListener == null) ? (mMineViewModelStartWalletAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mMineViewModelStartWalletAndroidViewViewOnClickListener).setValue(mineViewModel));
                    // read () -> mineViewModel.startOneInv(it)
                    mineViewModelStartOneInvAndroidViewViewOnClickListener = (((mMineViewModelStartOneInvAndroidViewViewOnClickListener == null) ? (mMineViewModelStartOneInvAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mMineViewModelStartOneInvAndroidViewViewOnClickListener).setValue(mineViewModel));
                    // read () -> mineViewModel.startSetting(it)
                    mineViewModelStartSettingAndroidViewViewOnClickListener = (((mMineViewModelStartSettingAndroidViewViewOnClickListener == null) ? (mMineViewModelStartSettingAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mMineViewModelStartSettingAndroidViewViewOnClickListener).setValue(mineViewModel));
                }
            }
            // Mask 0xca also includes 0x8, so a change to albumsLoading re-reads the albums to
            // recompute the empty hint.
            if ((dirtyFlags & 0xcaL) != 0) {
                MutableLiveData<List<AlbumItem>> mineViewModelAlbums = null;
                if (mineViewModel != null) {
                    // read mineViewModel.albums
                    mineViewModelAlbums = mineViewModel.getAlbums();
                }
                // Keeps the albums observer on the current model's LiveData under id 2.
                updateLiveDataRegistration(1, mineViewModelAlbums);

                List<AlbumItem> mineViewModelAlbumsValue = null;
                if (mineViewModelAlbums != null) {
                    mineViewModelAlbumsValue = mineViewModelAlbums.getValue();
                }

                // A null list counts as size 0, so an unset albums value behaves like an empty
                // list.
                int mineViewModelAlbumsValueSize = 0;
                if (mineViewModelAlbumsValue != null) {
                    mineViewModelAlbumsValueSize = mineViewModelAlbumsValue.size();
                }

                // Example: 3 items give empty false and set 0x100; 0 items or a null list give
                // empty true and set 0x200, which later pulls in the loading state.
                mineViewModelAlbumsEmpty = mineViewModelAlbumsValueSize == 0;
                if(mineViewModelAlbumsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                // If only 0x8 is set, the 0xc2 test fails and this stays false, but rvAlbum is
                // then not rewritten because its update also requires 0xc2.
                mineViewModelHasAlbums = (dirtyFlags & 0xc2L) != 0 && mineViewModelAlbumsValueSize > 0;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                MutableLiveData<User> mineViewModelUserInfo = null;
                if (mineViewModel != null) {
                    // read mineViewModel.userInfo
                    mineViewModelUserInfo = mineViewModel.getUserInfo();
                }
                // Keeps the userInfo observer on the current model's LiveData under id 2's
                // neighbour slot 2.
                updateLiveDataRegistration(2, mineViewModelUserInfo);

                User mineViewModelUserInfoGetValue = null;
                if (mineViewModelUserInfo != null) {
                    mineViewModelUserInfoGetValue = mineViewModelUserInfo.getValue();
                }

                // With a null user every value keeps its default: badges and the VIP button are
                // hidden, texts are null and face is 0.
                int mineViewModelUserInfoFace = 0;
                if (mineViewModelUserInfoGetValue != null) {
                    mineViewModelUserInfoIsNormalVipActive = mineViewModelUserInfoGetValue.getNormalVipActive();
                    mineViewModelUserInfoDiamondVipActive = mineViewModelUserInfoGetValue.getDiamondVipActive();
                    mineViewModelUserInfoIsVipViewBtnShow = mineViewModelUserInfoGetValue.getVipViewBtnShow();
                    mineViewModelUserInfoGetNick8 = mineViewModelUserInfoGetValue.getNick(8);
                    mineViewModelUserInfoVipBg = mineViewModelUserInfoGetValue.vipBg();
                    mineViewModelUserInfoFace = mineViewModelUserInfoGetValue.isFace();
                    mineViewModelUserInfoVipTypeDesc = mineViewModelUserInfoGetValue.getVipTypeDesc();
                    mineViewModelUserInfoVipTimeDesc = mineViewModelUserInfoGetValue.getVipTimeDesc();
                    mineViewModelUserInfoHeaderIsUnderReview = mineViewModelUserInfoGetValue.getHeaderIsUnderReview();
                }
                // Bit 0x800 records that the VIP button is shown and gates building the VIP
                // listener later in this pass.
                if(mineViewModelUserInfoIsVipViewBtnShow) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // Example: isFace returning 1 selects had_auth; 0, any other value or a null user
                // selects auth_now.
                boolean mineViewModelUserInfoFaceOne = mineViewModelUserInfoFace == 1;
                if(mineViewModelUserInfoFaceOne) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }

                // The string is resolved through the resources of the text view that will show it.
                mboundView16AuthButtonText = mboundView16.getResources().getString(mineViewModelUserInfoFaceOne ? R.string.had_auth : R.string.auth_now);
            }
            // Runs when albumsLoading (0x8) or the model changes; its result feeds the progress
            // bar.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (mineViewModel != null) {
                    // read mineViewModel.albumsLoading
                    mineViewModelAlbumsLoading = mineViewModel.getAlbumsLoading();
                }
                updateLiveDataRegistration(3, mineViewModelAlbumsLoading);

                if (mineViewModelAlbumsLoading != null) {
                    mineViewModelAlbumsLoadingValue = mineViewModelAlbumsLoading.getValue();
                }
                // A null value unboxes to false, which hides the progress bar.
                mineViewModelAlbumsLoadingGetValue = ViewDataBinding.safeUnbox(mineViewModelAlbumsLoadingValue);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                MutableLiveData<Boolean> mineViewModelIsNoHeader = null;
                if (mineViewModel != null) {
                    // read mineViewModel.isNoHeader
                    mineViewModelIsNoHeader = mineViewModel.isNoHeader();
                }
                // Keeps the isNoHeader observer on the current model under id 4.
                updateLiveDataRegistration(4, mineViewModelIsNoHeader);

                // Null unboxes to false, so clNoHeader is hidden while the value is unset.
                mineViewModelIsNoHeaderGetValue = ViewDataBinding.safeUnbox(mineViewModelIsNoHeader != null ? mineViewModelIsNoHeader.getValue() : null);
            }
            // The loading value stays a boxed Boolean and may be null; it is handed unchanged to
            // the included layout.
            if ((dirtyFlags & 0xe0L) != 0) {
                MutableLiveData<Boolean> mineViewModelLoading = null;
                if (mineViewModel != null) {
                    // read mineViewModel.loading
                    mineViewModelLoading = mineViewModel.getLoading();
                }
                updateLiveDataRegistration(5, mineViewModelLoading);

                if (mineViewModelLoading != null) {
                    mineViewModelLoadingGetValue = mineViewModelLoading.getValue();
                }
            }
        }

        // the VIP listener is only needed when the VIP button is shown
        if ((dirtyFlags & 0x800L) != 0 && mineViewModel != null) {
                // read () -> mineViewModel.startVip(it)
                mineViewModelStartVipAndroidViewViewOnClickListener = (((mMineViewModelStartVipAndroidViewViewOnClickListener == null) ? (mMineViewModelStartVipAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mMineViewModelStartVipAndroidViewViewOnClickListener).setValue(mineViewModel));
        }
        // the loading state is only needed for the empty hint when there are no albums
        if ((dirtyFlags & 0x200L) != 0) {
                // This runs even when the albumsLoading section above did not, for example when
                // only albums (0x2) changed, so the hint sees the current loading state and id 3
                // stays registered.
                if (mineViewModel != null) {
                    mineViewModelAlbumsLoading = mineViewModel.getAlbumsLoading();
                }
                updateLiveDataRegistration(3, mineViewModelAlbumsLoading);

            // When no LiveData is found, it falls back to the value read in the albumsLoading
            // section, which is null unless that section ran.
            mineViewModelAlbumsLoadingGetValue = ViewDataBinding.safeUnbox(mineViewModelAlbumsLoading != null ? mineViewModelAlbumsLoading.getValue() : mineViewModelAlbumsLoadingValue);
            mineViewModelAlbumsNotLoading = !mineViewModelAlbumsLoadingGetValue;
        }
        // Example: an empty list with albumsLoading false gives true and shows the hint; an empty
        // list while loading gives false; a non-empty list gives false whatever the loading state.
        boolean mineViewModelAlbumsEmptyNotLoading = (dirtyFlags & 0xcaL) != 0 && mineViewModelAlbumsEmpty ? mineViewModelAlbumsNotLoading : false;

        if ((dirtyFlags & 0xc2L) != 0) {
            // The list is shown only when it has at least one item.
            BindingAdapter.show(this.rvAlbum, mineViewModelHasAlbums);
        }
        if ((dirtyFlags & 0xcaL) != 0) {
            BindingAdapter.show(this.tvAlbumEmpty, mineViewModelAlbumsEmptyNotLoading);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Shows clNoHeader according to isNoHeader.
            BindingAdapter.show(this.clNoHeader, mineViewModelIsNoHeaderGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // When the VIP button is hidden, a null listener removes any earlier click handler
            // from clVip.
            this.clVip.setOnClickListener(((mineViewModelUserInfoIsVipViewBtnShow) ? (mineViewModelStartVipAndroidViewViewOnClickListener) : (null)));
            // The under-review frame follows the user's header review flag and is hidden for a
            // null user.
            BindingAdapter.show(this.flHeaderUnderReview, mineViewModelUserInfoHeaderIsUnderReview);
            TextViewBindingAdapter.setText(this.mboundView10, mineViewModelUserInfoVipTypeDesc);
            TextViewBindingAdapter.setText(this.mboundView11, mineViewModelUserInfoVipTimeDesc);
            BindingAdapter.show(this.mboundView12, mineViewModelUserInfoIsVipViewBtnShow);
            TextViewBindingAdapter.setText(this.mboundView16, mboundView16AuthButtonText);
            // The diamond and normal VIP badges are shown or hidden independently, so both can be
            // visible at once.
            BindingAdapter.show(this.mboundView2, mineViewModelUserInfoDiamondVipActive);
            BindingAdapter.show(this.mboundView3, mineViewModelUserInfoIsNormalVipActive);
            // Passes the user's vipBg value, or 0 with no user, to the shared setSrc adapter.
            BindingAdapter.setSrc(this.mboundView8, mineViewModelUserInfoVipBg);
            TextViewBindingAdapter.setText(this.tvName, mineViewModelUserInfoGetNick8);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // With a null model all seven listeners are null here, which clears every click
            // handler.
            this.mboundView4.setOnClickListener(mineViewModelStartEditAndroidViewViewOnClickListener);
            this.vAlbum.setOnClickListener(mineViewModelStartAlbumAndroidViewViewOnClickListener);
            this.vAuth.setOnClickListener(mineViewModelStartAuthAndroidViewViewOnClickListener);
            this.vDynamic.setOnClickListener(mineViewModelStartDynamicAndroidViewViewOnClickListener);
            this.vOneInv.setOnClickListener(mineViewModelStartOneInvAndroidViewViewOnClickListener);
            this.vSetting.setOnClickListener(mineViewModelStartSettingAndroidViewViewOnClickListener);
            this.vWallet.setOnClickListener(mineViewModelStartWalletAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The progress bar follows albumsLoading alone, unlike the empty hint, which also
            // needs an empty list.
            BindingAdapter.show(this.mboundView22, mineViewModelAlbumsLoadingGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Hands the loading flag to the included layout as its data variable.
            this.mboundView51.setData(mineViewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Applies the mask drawable chosen from isOpen.
            ImageViewBindingAdapter.setImageDrawable(this.ivOpenMask, ivOpenMaskDrawable);
        }
        // Runs the included binding's pending work after this one's writes, within the same pass.
        executeBindingsOn(mboundView51);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is replaced on each rebind.
         */
        private com.melsatix.core.viewmodel.MineViewModel value;
        /**
         * Returns null for a null model so no listener gets attached; otherwise it returns this
         * same instance, which lets executeBindings reuse it.
         */
        public OnClickListenerImpl setValue(com.melsatix.core.viewmodel.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's startDynamic.
            this.value.startDynamic(arg0); 
        }
    }
    /**
     * Same pattern as above; attached to vAuth.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melsatix.core.viewmodel.MineViewModel value;
        public OnClickListenerImpl1 setValue(com.melsatix.core.viewmodel.MineViewModel value) {
            this.value = value;
            // Null model yields no listener, as in the other listener classes.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to startAuth.
            this.value.startAuth(arg0); 
        }
    }
    /**
     * Same pattern; attached to vAlbum.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.melsatix.core.viewmodel.MineViewModel value;
        public OnClickListenerImpl2 setValue(com.melsatix.core.viewmodel.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to startAlbum.
            this.value.startAlbum(arg0); 
        }
    }
    /**
     * Attached only to clVip, and built only when branch bit 0x800 shows the VIP button.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.melsatix.core.viewmodel.MineViewModel value;
        public OnClickListenerImpl3 setValue(com.melsatix.core.viewmodel.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to startVip.
            this.value.startVip(arg0); 
        }
    }
    /**
     * Same pattern; attached to mboundView4.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.melsatix.core.viewmodel.MineViewModel value;
        public OnClickListenerImpl4 setValue(com.melsatix.core.viewmodel.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to startEdit.
            this.value.startEdit(arg0); 
        }
    }
    /**
     * Same pattern; attached to vWallet.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.melsatix.core.viewmodel.MineViewModel value;
        public OnClickListenerImpl5 setValue(com.melsatix.core.viewmodel.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to startWallet.
            this.value.startWallet(arg0); 
        }
    }
    /**
     * Same pattern; attached to vOneInv.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.melsatix.core.viewmodel.MineViewModel value;
        public OnClickListenerImpl6 setValue(com.melsatix.core.viewmodel.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to startOneInv.
            this.value.startOneInv(arg0); 
        }
    }
    /**
     * Same pattern; attached to vSetting.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.melsatix.core.viewmodel.MineViewModel value;
        public OnClickListenerImpl7 setValue(com.melsatix.core.viewmodel.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to startSetting.
            this.value.startSetting(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Connects an activity layout to a view model. Slots from the inflated root map to fields, six
 * LiveData values are observed, and on each rebind their values are copied into texts, text
 * colours, an icon and the loading overlay's visibility. A new view model or a LiveData change ORs
 * a bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits,
 * recomputes only the blocks whose masks they hit, writes the results to the views, and finally
 * lets the loading include apply its own changes. Four rows get listener objects that forward to
 * the view model. The publish button goes through a single numbered callback into
 * _internalCallbackOnClick.
 */
package com.melsatix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatix.common.BR;
import com.melsatix.common.R;

/**
 * Implementing the generated Listener lets mCallback12 route its clicks back here through
 * _internalCallbackOnClick, with the source id it was built with.
 */
public class ActivityTogetherStrollBindingImpl extends ActivityTogetherStrollBinding implements com.melsatix.common.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout, common_loading. Its binding sits at index 12 of the
     * 26-slot bindings array, so that index must stay free of plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 0 to 10 are absent here and are found through the tags the layout puts on bound views.
     * Slot 12 is absent because the include fills it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size passed here must equal the slot count given to mapBindings, 26, so the include
        // index 12 falls inside the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // The first argument 0 is the index of the view that holds the include, here the root
        // ConstraintLayout in slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"common_loading"},
            new int[] {12},
            new int[] {R.layout.common_loading});
        // Maps view ids to their fixed slots in the bindings array. The slot numbers must match
        // the casts in the private constructor, or mapBindings fills the wrong fields.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 11 is the first view handed to the superclass constructor, so the toolbar keeps
        // this index or the cast there fails.
        sViewsWithIds.put(R.id.commonToolbar, 11);
        sViewsWithIds.put(R.id.tvContentLabel, 13);
        sViewsWithIds.put(R.id.imageView2, 14);
        sViewsWithIds.put(R.id.iv2, 15);
        sViewsWithIds.put(R.id.tvTimeLabel, 16);
        sViewsWithIds.put(R.id.ivRight2, 17);
        sViewsWithIds.put(R.id.vLocation, 18);
        sViewsWithIds.put(R.id.iv3, 19);
        sViewsWithIds.put(R.id.tvLocationLabel, 20);
        sViewsWithIds.put(R.id.ivRight3, 21);
        sViewsWithIds.put(R.id.iv4, 22);
        sViewsWithIds.put(R.id.tvMoneyLabel, 23);
        sViewsWithIds.put(R.id.ivRight4, 24);
        // 25 is the highest slot, one below the total of 26 used by mapBindings.
        sViewsWithIds.put(R.id.tv_photo_des, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Filled from slot 12 with a binding object rather than a view. Its root is shown or hidden
     * from the loading LiveData.
     */
    @NonNull
    private final com.melsatix.common.databinding.CommonLoadingBinding mboundView01;
    /**
     * The button in slot 10. Its only binding is mCallback12, which calls publish on the view
     * model.
     */
    @NonNull
    private final android.widget.Button mboundView10;
    /**
     * Slot 3 shows content. Slots 5, 6 and 8 show time, location name and money, each with the
     * placeholder and colour rule.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Built once in the constructor with source id 1. _internalCallbackOnClick has a single case,
     * so the id is never checked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    // listeners
    private OnClickListenerImpl mTogetherStrollViewModelShowMoneySelectAndroidViewViewOnClickListener;
    /**
     * Each of these four listener fields is created lazily in executeBindings the first time a
     * non-null view model is seen. It is then reused, with setValue pointing it at the current
     * model.
     */
    private OnClickListenerImpl1 mTogetherStrollViewModelShowTimeSelectAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mTogetherStrollViewModelShowTypeSelectAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mTogetherStrollViewModelAddPhotoAndroidViewViewOnClickListener;

    /**
     * Entry point used when the layout is inflated. mapBindings walks the root and fills the
     * 26-slot array that the private constructor then reads by index.
     */
    public ActivityTogetherStrollBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the total slot count: indexes 0 to 25 cover the root, the bound views, the include
        // and the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the parameter order of the superclass constructor exactly. Swapping
     * two slots gives a ClassCastException or wires a field to the wrong view.
     */
    private ActivityTogetherStrollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed LiveData fields. Local field ids 0 to 5 are used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[4]
            );
        // Clearing the tags set by the layout marks these views as already processed. setRootTag
        // then leaves only the root tagged.
        this.ivPhoto.setTag(null);
        // ivTypeIcon is a superclass field taken from slot 2, one of the views tagged because it
        // has a binding.
        this.ivTypeIcon.setTag(null);
        // The root is both slot 0 and the bound ConstraintLayout, so its tag is cleared here
        // before setRootTag sets it again.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The cast works because mapBindings stores the include's binding object, not its root
        // view, at the include index.
        this.mboundView01 = (com.melsatix.common.databinding.CommonLoadingBinding) bindings[12];
        // Registers the loading include as a child binding. Invalidation, pending-binding checks
        // and lifecycle are then forwarded to it.
        setContainedBinding(this.mboundView01);
        // Clearing the tags of bound views from slot 10 down to slot 3 follows the same rule as
        // the root: only the root keeps a tag afterwards.
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // vContent, vMoney and vTime are the clickable rows whose listeners are set in
        // executeBindings when bits 0x40 or 0x80 are dirty.
        this.vContent.setTag(null);
        this.vMoney.setTag(null);
        this.vTime.setTag(null);
        // setRootTag ties the root view to this binding, so the binding can later be looked up
        // from the view.
        setRootTag(root);
        // listeners
        mCallback12 = new com.melsatix.common.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidate flag so that the first executeBindings sets every view.
        invalidateAll();
    }

    /**
     * Resets the flags to 0x80 instead of OR-ing them. Bit 0x80 alone satisfies every block mask,
     * since each mask includes 0x80. The included binding is invalidated as well, because its
     * flags are kept separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        mboundView01.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame are merged into one pass.
        requestRebind();
    }

    /**
     * A rebind is pending if this binding or the loading include has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Accepts only id 52, the same id the setter passes to notifyPropertyChanged. Any other id
     * returns false so the caller can tell the variable was not set here. A value of the wrong
     * type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setTogetherStrollViewModel((com.melsatix.common.viewmodel.TogetherStrollViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTogetherStrollViewModel(@Nullable com.melsatix.common.viewmodel.TogetherStrollViewModel TogetherStrollViewModel) {
        // The field is written before the dirty bit is set, so a rebind triggered by the bit
        // already reads the new model.
        this.mTogetherStrollViewModel = TogetherStrollViewModel;
        synchronized(this) {
            // Every block mask includes 0x40, so a new view model makes all six LiveData slots
            // re-register and every view refresh. Passing null clears every bound value.
            mDirtyFlags |= 0x40L;
        }
        // Notifies callbacks registered on this binding that the variable with id 52 changed,
        // separate from the rebind requested next.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    /**
     * The include gets the same owner because its LiveData observers are registered by its own
     * binding, not by this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData-backed expressions need a lifecycle owner to receive updates, so without this
        // call the six fields are only read on explicit rebinds.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The localFieldId is the slot number given to updateLiveDataRegistration in executeBindings:
     * 0 money, 1 iconRes, 2 time, 3 loading, 4 locationName, 5 content. A true return asks the
     * base class to request a rebind. An unknown id returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTogetherStrollViewModelMoney((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTogetherStrollViewModelIconRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeTogetherStrollViewModelTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTogetherStrollViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeTogetherStrollViewModelLocationName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeTogetherStrollViewModelContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) marks the field dirty. A LiveData only ever reports
     * _all.
     */
    private boolean onChangeTogetherStrollViewModelMoney(androidx.lifecycle.MutableLiveData<java.lang.String> TogetherStrollViewModelMoney, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the money handler, with bit 0x2 for iconRes. Each of these handlers owns a
     * single bit from 0x1 to 0x20, which executeBindings tests against its block masks.
     */
    private boolean onChangeTogetherStrollViewModelIconRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> TogetherStrollViewModelIconRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTogetherStrollViewModelTime(androidx.lifecycle.MutableLiveData<java.lang.String> TogetherStrollViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 here selects only the loading block, mask 0xc8, so a loading change redraws just the
     * include's visibility.
     */
    private boolean onChangeTogetherStrollViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> TogetherStrollViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTogetherStrollViewModelLocationName(androidx.lifecycle.MutableLiveData<java.lang.String> TogetherStrollViewModelLocationName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reaches two masks, 0xe0 for reading content and again for setting its text view. No
     * other block reacts to it.
     */
    private boolean onChangeTogetherStrollViewModelContent(androidx.lifecycle.MutableLiveData<java.lang.String> TogetherStrollViewModelContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The dirty bits are copied and cleared under the lock. Changes that arrive while the
        // views are being updated set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or a LiveData is null:
        // null text, icon 0, loading false and no listeners.
        java.lang.String TogetherStrollViewModelMoneyGetValue = null;
        boolean TogetherStrollViewModelMoneyEmpty = false;
        int moneyEmptyViewsEditHintColorC4d4d4d = 0;
        java.lang.String moneyEmptyJavaLangStringAvailableTogetherStrollViewModelMoneyValue = null;
        java.lang.Integer TogetherStrollViewModelIconResGetValue = null;
        int TogetherStrollViewModelIconResSafeUnboxTogetherStrollViewModelIconResGetValue = 0;
        java.lang.String TogetherStrollViewModelTimeGetValue = null;
        boolean TogetherStrollViewModelTimeEmpty = false;
        int timeEmptyViewsEditHintColorC4d4d4d = 0;
        java.lang.String timeEmptyJavaLangStringAvailableTogetherStrollViewModelTimeValue = null;
        java.lang.Boolean TogetherStrollViewModelLoadingGetValue = null;
        boolean TogetherStrollViewModelLoadingSafeUnboxTogetherStrollViewModelLoadingGetValue = false;
        java.lang.String TogetherStrollViewModelLocationNameGetValue = null;
        boolean locationNameEmpty = false;
        int locationNameEmptyViewsEditHintColorC4d4d4d = 0;
        java.lang.String locationNameEmptyJavaLangStringAvailableTogetherStrollViewModelLocationNameGetValue = null;
        java.lang.String TogetherStrollViewModelContentValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> TogetherStrollViewModelMoney = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> TogetherStrollViewModelIconRes = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> TogetherStrollViewModelTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> TogetherStrollViewModelLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> TogetherStrollViewModelLocationName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> TogetherStrollViewModelContent = null;
        android.view.View.OnClickListener TogetherStrollViewModelShowMoneySelectAndroidViewView = null;
        android.view.View.OnClickListener TogetherStrollViewModelShowTimeSelectAndroidViewView2 = null;
        android.view.View.OnClickListener TogetherStrollViewModelShowTypeSelectAndroidViewView3 = null;
        android.view.View.OnClickListener TogetherStrollViewModelAddPhotoAndroidViewView4 = null;
        // The field is read once into a local, so a concurrent setter cannot switch models halfway
        // through one pass.
        com.melsatix.common.viewmodel.TogetherStrollViewModel TogetherStrollViewModel = mTogetherStrollViewModel;

        // Each block's mask joins its own LiveData bit with 0x40 (view model replaced) and 0x80
        // (full invalidate). Here 0xc1 is 0x80 | 0x40 | 0x01, so money is re-read when the money
        // LiveData fires, when a new view model is set, or on the first bind.
        if ((dirtyFlags & 0xc1L) != 0) {


                // With a null view model the LiveData local stays null. The registration below
                // then drops the old observer, and the displayed value falls back to the defaults
                // above.
                if (TogetherStrollViewModel != null) {
                    // read TogetherStrollViewModel.money
                    TogetherStrollViewModelMoney = TogetherStrollViewModel.getMoney();
                }
            // Calling this with null, when there is no view model or no LiveData, drops the
            // observer held in slot 0. Replacing the view model therefore stops updates from the
            // old one.
            updateLiveDataRegistration(0, TogetherStrollViewModelMoney);


                // A LiveData with no value yet returns null here. The conditions below then take
                // their non-empty branches, so the text view shows null in the normal colour.
                if (TogetherStrollViewModelMoney != null) {
                    // read TogetherStrollViewModel.money.getValue()
                    TogetherStrollViewModelMoneyGetValue = TogetherStrollViewModelMoney.getValue();
                }


                // read TogetherStrollViewModel.money.getValue() == ""
                TogetherStrollViewModelMoneyEmpty = TogetherStrollViewModelMoneyGetValue == "";
            // The bits from 0x100 to 0x80000 record which branch of each conditional was chosen.
            // No later check in this method reads them.
            if((dirtyFlags & 0xc1L) != 0) {
                if(TogetherStrollViewModelMoneyGetValue != "") {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xc1L) != 0) {
                if(TogetherStrollViewModelMoneyEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read money.getValue() != "" ? @color/c4d4d4d : @color/edit_hint_color
                moneyEmptyViewsEditHintColorC4d4d4d = TogetherStrollViewModelMoneyGetValue != ""
                    ? getColorFromResource(mboundView8, R.color.c4d4d4d)
                    : getColorFromResource(mboundView8, R.color.edit_hint_color);
                // read money.getValue() == "" ? placeholder text : money.getValue()
                moneyEmptyJavaLangStringAvailableTogetherStrollViewModelMoneyValue = TogetherStrollViewModelMoneyEmpty ? "\u70b9\u51fb\u9009\u62e9" : TogetherStrollViewModelMoneyGetValue;
        }
        // Mask 0xc2 is 0x80 | 0x40 | 0x02, so the icon is recomputed only on first bind, on a new
        // view model, or when iconRes changes.
        if ((dirtyFlags & 0xc2L) != 0) {



                if (TogetherStrollViewModel != null) {
                    // read TogetherStrollViewModel.iconRes
                    TogetherStrollViewModelIconRes = TogetherStrollViewModel.getIconRes();
                }
            // Slot 1 must match case 1 in onFieldChange, or iconRes changes mark the wrong bit.
            updateLiveDataRegistration(1, TogetherStrollViewModelIconRes);


                // If iconRes or its value is null, safeUnbox turns the null Integer into 0, and
                // setSrc is then called with 0.
                if (TogetherStrollViewModelIconRes != null) {
                    // read TogetherStrollViewModel.iconRes.getValue()
                    TogetherStrollViewModelIconResGetValue = TogetherStrollViewModelIconRes.getValue();
                }


                // read ViewDataBinding.safeUnbox(TogetherStrollViewModel.iconRes.getValue())
                TogetherStrollViewModelIconResSafeUnboxTogetherStrollViewModelIconResGetValue = androidx.databinding.ViewDataBinding.safeUnbox(TogetherStrollViewModelIconResGetValue);
        }
        // Mask 0xc4 is 0x80 | 0x40 | 0x04. Time follows the same placeholder and colour pattern as
        // money, written into mboundView5.
        if ((dirtyFlags & 0xc4L) != 0) {


                if (TogetherStrollViewModel != null) {
                    // read TogetherStrollViewModel.time
                    TogetherStrollViewModelTime = TogetherStrollViewModel.getTime();
                }
            // Slot 2 must match case 2 in onFieldChange.
            updateLiveDataRegistration(2, TogetherStrollViewModelTime);


                if (TogetherStrollViewModelTime != null) {
                    // read TogetherStrollViewModel.time.getValue()
                    TogetherStrollViewModelTimeGetValue = TogetherStrollViewModelTime.getValue();
                }


                // read TogetherStrollViewModel.time.getValue() == ""
                TogetherStrollViewModelTimeEmpty = TogetherStrollViewModelTimeGetValue == "";
            if((dirtyFlags & 0xc4L) != 0) {
                if(TogetherStrollViewModelTimeGetValue != "") {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xc4L) != 0) {
                if(TogetherStrollViewModelTimeEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read time.getValue() != "" ? @color/c4d4d4d : @color/edit_hint_color
                timeEmptyViewsEditHintColorC4d4d4d = TogetherStrollViewModelTimeGetValue != ""
                    ? getColorFromResource(mboundView5, R.color.c4d4d4d)
                    : getColorFromResource(mboundView5, R.color.edit_hint_color);
                // read time.getValue() == "" ? placeholder text : time.getValue()
                timeEmptyJavaLangStringAvailableTogetherStrollViewModelTimeValue = TogetherStrollViewModelTimeEmpty ? "\u70b9\u51fb\u9009\u62e9" : TogetherStrollViewModelTimeGetValue;
        }
        // Mask 0xc8 is 0x80 | 0x40 | 0x08. A missing model, LiveData or value unboxes to false
        // through safeUnbox, which hides the loading include.
        if ((dirtyFlags & 0xc8L) != 0) {


                if (TogetherStrollViewModel != null) {
                    // read TogetherStrollViewModel.loading
                    TogetherStrollViewModelLoading = TogetherStrollViewModel.getLoading();
                }
            // Slot 3 must match case 3 in onFieldChange.
            updateLiveDataRegistration(3, TogetherStrollViewModelLoading);


                if (TogetherStrollViewModelLoading != null) {
                    // read TogetherStrollViewModel.loading.getValue()
                    TogetherStrollViewModelLoadingGetValue = TogetherStrollViewModelLoading.getValue();
                }


                // read ViewDataBinding.safeUnbox(TogetherStrollViewModel.loading.getValue())
                TogetherStrollViewModelLoadingSafeUnboxTogetherStrollViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(TogetherStrollViewModelLoadingGetValue);
        }
        // Mask 0xd0 is 0x80 | 0x40 | 0x10 for locationName. This block selects the colour resource
        // id first and makes one getColorFromResource call, unlike the money and time blocks.
        if ((dirtyFlags & 0xd0L) != 0) {


                if (TogetherStrollViewModel != null) {
                    // read TogetherStrollViewModel.locationName
                    TogetherStrollViewModelLocationName = TogetherStrollViewModel.getLocationName();
                }
            // Slot 4 must match case 4 in onFieldChange.
            updateLiveDataRegistration(4, TogetherStrollViewModelLocationName);


                if (TogetherStrollViewModelLocationName != null) {
                    // read TogetherStrollViewModel.locationName.getValue()
                    TogetherStrollViewModelLocationNameGetValue = TogetherStrollViewModelLocationName.getValue();
                }


                // read TogetherStrollViewModel.locationName.getValue() == ""
                locationNameEmpty = TogetherStrollViewModelLocationNameGetValue == "";
            if((dirtyFlags & 0xd0L) != 0) {
                if(locationNameEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xd0L) != 0) {
                if(TogetherStrollViewModelLocationNameGetValue != "") {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read locationName.getValue() != "" ? @color/c4d4d4d : @color/edit_hint_color
                locationNameEmptyViewsEditHintColorC4d4d4d = getColorFromResource(mboundView6,
                    TogetherStrollViewModelLocationNameGetValue != "" ? R.color.c4d4d4d : R.color.edit_hint_color);
                // read locationName.getValue() == "" ? placeholder text : locationName.getValue()
                locationNameEmptyJavaLangStringAvailableTogetherStrollViewModelLocationNameGetValue = locationNameEmpty ? "\u70b9\u51fb\u9009\u62e9" : TogetherStrollViewModelLocationNameGetValue;
        }
        // Only 0xc0 applies, because the listeners depend on the view model alone and not on any
        // LiveData value.
        if ((dirtyFlags & 0xc0L) != 0) {



                // Listener objects are created once and reused. setValue just points them at the
                // current view model. With a null view model these locals stay null, which removes
                // the click listeners from the views.
                if (TogetherStrollViewModel != null) {
                    // read (TogetherStrollViewModel::showMoneySelect)
                    TogetherStrollViewModelShowMoneySelectAndroidViewView = (((mTogetherStrollViewModelShowMoneySelectAndroidViewViewOnClickListener == null) ? (mTogetherStrollViewModelShowMoneySelectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mTogetherStrollViewModelShowMoneySelectAndroidViewViewOnClickListener).setValue(TogetherStrollViewModel));
                    // read (TogetherStrollViewModel::showTimeSelect)
                    TogetherStrollViewModelShowTimeSelectAndroidViewView2 = (((mTogetherStrollViewModelShowTimeSelectAndroidViewViewOnClickListener == null) ? (mTogetherStrollViewModelShowTimeSelectAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mTogetherStrollViewModelShowTimeSelectAndroidViewViewOnClickListener).setValue(TogetherStrollViewModel));
                    // read (TogetherStrollViewModel::showTypeSelect)
                    TogetherStrollViewModelShowTypeSelectAndroidViewView3 = (((mTogetherStrollViewModelShowTypeSelectAndroidViewViewOnClickListener == null) ? (mTogetherStrollViewModelShowTypeSelectAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mTogetherStrollViewModelShowTypeSelectAndroidViewViewOnClickListener).setValue(TogetherStrollViewModel));
                    // read (TogetherStrollViewModel::addPhoto)
                    TogetherStrollViewModelAddPhotoAndroidViewView4 = (((mTogetherStrollViewModelAddPhotoAndroidViewViewOnClickListener == null) ? (mTogetherStrollViewModelAddPhotoAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mTogetherStrollViewModelAddPhotoAndroidViewViewOnClickListener).setValue(TogetherStrollViewModel));
                }
        }
        // content has no placeholder or colour rule. Its value is passed to the text view as it
        // is, null included.
        if ((dirtyFlags & 0xe0L) != 0) {


                // Only the content LiveData is read here. Its value goes through unchanged to
                // mboundView3, with no empty check.
                if (TogetherStrollViewModel != null) {
                    // read TogetherStrollViewModel.content
                    TogetherStrollViewModelContent = TogetherStrollViewModel.getContent();
                }
            // Slot 5 must match case 5 in onFieldChange.
            updateLiveDataRegistration(5, TogetherStrollViewModelContent);


                if (TogetherStrollViewModelContent != null) {
                    // read TogetherStrollViewModel.content.getValue()
                    TogetherStrollViewModelContentValue = TogetherStrollViewModelContent.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {

            // A null local detaches the listener. So after the view model is set to null, taps on
            // the photo and the three rows do nothing.
            this.ivPhoto.setOnClickListener(TogetherStrollViewModelAddPhotoAndroidViewView4);
            this.vContent.setOnClickListener(TogetherStrollViewModelShowTypeSelectAndroidViewView3);
            this.vMoney.setOnClickListener(TogetherStrollViewModelShowMoneySelectAndroidViewView);
            this.vTime.setOnClickListener(TogetherStrollViewModelShowTimeSelectAndroidViewView2);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Receives the unboxed icon resource, for example 0 when iconRes holds null.
            com.melsatix.common.utilities.BindingAdapter.setSrc(this.ivTypeIcon, TogetherStrollViewModelIconResSafeUnboxTogetherStrollViewModelIconResGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The loading value drives the include's root view, not a view of this layout.
            // Whatever show does with false is applied to the whole overlay.
            com.melsatix.common.utilities.BindingAdapter.show(this.mboundView01.getRoot(), TogetherStrollViewModelLoadingSafeUnboxTogetherStrollViewModelLoadingGetValue);
        }
        // The publish button's listener does not depend on the view model, so it is attached only
        // on a full invalidate.
        if ((dirtyFlags & 0x80L) != 0) {

            // mCallback12 never changes, so it is set only when bit 0x80 is dirty, which happens
            // on invalidateAll.
            this.mboundView10.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // A null value clears the text, which is what happens when there is no view model or
            // no content yet.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, TogetherStrollViewModelContentValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, timeEmptyJavaLangStringAvailableTogetherStrollViewModelTimeValue);
            // The colour is applied together with the text in the same mask, so placeholder text
            // and hint colour always change together.
            this.mboundView5.setTextColor(timeEmptyViewsEditHintColorC4d4d4d);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Location name gets the same placeholder and colour treatment as time and money, with
            // text and colour set together under mask 0xd0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, locationNameEmptyJavaLangStringAvailableTogetherStrollViewModelLocationNameGetValue);
            this.mboundView6.setTextColor(locationNameEmptyViewsEditHintColorC4d4d4d);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Money is written last among the text views. Like the others, it shows the
            // placeholder string when its value matches the empty check computed above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, moneyEmptyJavaLangStringAvailableTogetherStrollViewModelMoneyValue);
            this.mboundView8.setTextColor(moneyEmptyViewsEditHintColorC4d4d4d);
        }
        // Runs after this binding's own views. The include applies its pending changes in the same
        // frame.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melsatix.common.viewmodel.TogetherStrollViewModel TogetherStrollViewModel = mTogetherStrollViewModel;
        // TogetherStrollViewModel != null
        boolean TogetherStrollViewModelJavaLangObjectNull = false;



        // Publishing is skipped when no view model is set, so a tap before
        // setTogetherStrollViewModel, or after a null model, has no effect.
        TogetherStrollViewModelJavaLangObjectNull = (TogetherStrollViewModel) != (null);
        if (TogetherStrollViewModelJavaLangObjectNull) {




            // The single callback, source id 1 from mCallback12, ends here, and the clicked view
            // is not passed on.
            TogetherStrollViewModel.publish();
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Set through setValue to the model current at the last rebind, and read by onClick
         * without a null check.
         */
        private com.melsatix.common.viewmodel.TogetherStrollViewModel value;
        /**
         * Returning null for a null model lets executeBindings pass the result straight to
         * setOnClickListener and detach the listener. Returning this attaches it.
         */
        public OnClickListenerImpl setValue(com.melsatix.common.viewmodel.TogetherStrollViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Runs only on a view that got this listener from a non-null setValue. When the model
            // becomes null, the views are detached instead of this field being cleared.
            this.value.showMoneySelect(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melsatix.common.viewmodel.TogetherStrollViewModel value;
        /**
         * Same contract as OnClickListenerImpl.setValue. The binding calls it only inside the
         * non-null branch and attaches the result to vTime.
         */
        public OnClickListenerImpl1 setValue(com.melsatix.common.viewmodel.TogetherStrollViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to showTimeSelect on the model recorded at the last rebind.
            this.value.showTimeSelect(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.melsatix.common.viewmodel.TogetherStrollViewModel value;
        /**
         * Same contract as the other setValue methods. The result is attached to vContent.
         */
        public OnClickListenerImpl2 setValue(com.melsatix.common.viewmodel.TogetherStrollViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to showTypeSelect.
            this.value.showTypeSelect(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.melsatix.common.viewmodel.TogetherStrollViewModel value;
        /**
         * Same contract. The result is attached to ivPhoto rather than to a row view.
         */
        public OnClickListenerImpl3 setValue(com.melsatix.common.viewmodel.TogetherStrollViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to addPhoto on the current model.
            this.value.addPhoto(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

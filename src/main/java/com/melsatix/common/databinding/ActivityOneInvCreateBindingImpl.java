/*
 * Binds the one-invitation create screen to a OneInvViewModel and keeps its views in step with six
 * LiveData fields. Each LiveData change, or a new view model, sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings then takes and clears those bits under a lock. It re-reads only
 * the values whose bits are set, re-registers their observers, and pushes text, colors, the icon,
 * the loading state and click listeners into the views. The included loading layout's binding
 * shares this binding's lifecycle owner, invalidation and pending-bindings check, and is executed
 * at the end of every pass.
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.melsatix.common.R;
import com.melsatix.common.data.CommonInfo;
import com.melsatix.common.utilities.BindingAdapter;
import com.melsatix.common.viewmodel.OneInvViewModel;

public class ActivityOneInvCreateBindingImpl extends ActivityOneInvCreateBinding {

    /**
     * Describes 26 binding slots; the root in slot 0 includes the common_loading layout, whose
     * binding is stored in slot 11.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"common_loading"},
            new int[] {11},
            new int[] {R.layout.common_loading});
        // Maps view ids to binding slots 10 and 12 to 25; slots 0 to 9 are not listed here, and
        // the constructor clears their tags once they are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonToolbar, 10);
        sViewsWithIds.put(R.id.tvContentLabel, 12);
        sViewsWithIds.put(R.id.imageView2, 13);
        sViewsWithIds.put(R.id.iv2, 14);
        sViewsWithIds.put(R.id.tvTimeLabel, 15);
        sViewsWithIds.put(R.id.ivRight2, 16);
        sViewsWithIds.put(R.id.vLocation, 17);
        sViewsWithIds.put(R.id.iv3, 18);
        sViewsWithIds.put(R.id.tvLocationLabel, 19);
        sViewsWithIds.put(R.id.ivRight3, 20);
        sViewsWithIds.put(R.id.iv4, 21);
        sViewsWithIds.put(R.id.tvMoneyLabel, 22);
        sViewsWithIds.put(R.id.ivRight4, 23);
        sViewsWithIds.put(R.id.tv_des_bottom, 24);
        sViewsWithIds.put(R.id.tv_get_more_info, 25);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    /**
     * Binding of the included loading layout; lifecycle owner, invalidation, pending checks and
     * execution are all forwarded to it.
     */
    @Nullable
    private final CommonLoadingBinding mboundView01;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final Button mboundView9;
    // listeners
    private OnClickListenerImpl mOneInvViewModelShowPayTypeSelectAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mOneInvViewModelShowTimeSelectAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mOneInvViewModelPublishAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mOneInvViewModelShowTypeSelectAndroidViewViewOnClickListener;

    public ActivityOneInvCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 26-element array indexed by the slot numbers declared above, which
        // the private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityOneInvCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed LiveData fields, local ids 0 to 5, matching the cases in
        // onFieldChange; the array elements must follow the superclass constructor's parameter
        // order.
        super(bindingComponent, root, 6
            , (View) bindings[10]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[18]
            , (ImageView) bindings[21]
            , (ImageView) bindings[16]
            , (ImageView) bindings[20]
            , (ImageView) bindings[23]
            , (ImageView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[19]
            , (TextView) bindings[22]
            , (TextView) bindings[15]
            , (View) bindings[1]
            , (View) bindings[17]
            , (View) bindings[7]
            , (View) bindings[4]
            );
        // Clears the tag each view carried so the binding could find it during mapping.
        this.ivTypeIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (CommonLoadingBinding) bindings[11];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (Button) bindings[9];
        this.mboundView9.setTag(null);
        this.vContent.setTag(null);
        this.vMoney.setTag(null);
        this.vTime.setTag(null);
        setRootTag(root);
        // Forces a full first bind so every view is filled before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 lies inside every mask tested in executeBindings, so the next pass
                // recomputes all views; plain assignment is enough because this bit already covers
                // every section.
                mDirtyFlags = 0x100L;
        }
        mboundView01.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding has dirty bits or the included loading binding
            // has work left.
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
        // Dispatches by variable id; any other id leaves the binding unchanged and returns false,
        // so the caller knows the layout has no such variable.
        if (39 == variableId) {
            setOneInvViewModel((OneInvViewModel) variable);
        }
        else if (2 == variableId) {
            setCommonInfo((CommonInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOneInvViewModel(@Nullable OneInvViewModel OneInvViewModel) {
        // Bit 0x40 is part of every section mask, so a new view model, or null, makes the next
        // pass re-read every LiveData and rebuild all listeners.
        this.mOneInvViewModel = OneInvViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setCommonInfo(@Nullable CommonInfo CommonInfo) {
        this.mCommonInfo = CommonInfo;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included layout's LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n is the slot given to updateLiveDataRegistration and maps to dirty bit 1 <<
        // n; for example, time change events arrive as id 3 and set 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeOneInvViewModelIconRes((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeOneInvViewModelPayType((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeOneInvViewModelContent((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeOneInvViewModelTime((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeOneInvViewModelLocationName((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeOneInvViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOneInvViewModelIconRes(MutableLiveData<Integer> OneInvViewModelIconRes, int fieldId) {
        // Only fieldId 0 marks the value dirty; returning true tells the base class that a rebind
        // is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOneInvViewModelPayType(MutableLiveData<String> OneInvViewModelPayType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOneInvViewModelContent(MutableLiveData<String> OneInvViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOneInvViewModelTime(MutableLiveData<String> OneInvViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOneInvViewModelLocationName(MutableLiveData<String> OneInvViewModelLocationName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOneInvViewModelLoading(MutableLiveData<Boolean> OneInvViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags inside the lock, so any change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OneInvViewModel oneInvViewModel = mOneInvViewModel;
        int oneInvViewModelIconResGet = 0;
        OnClickListenerImpl oneInvViewModelShowPayTypeSelectListener = null;
        OnClickListenerImpl1 oneInvViewModelShowTimeSelectListener = null;
        OnClickListenerImpl2 oneInvViewModelPublishListener = null;
        OnClickListenerImpl3 oneInvViewModelShowTypeSelectListener = null;
        String oneInvViewModelPublishStr = null;
        String oneInvViewModelPayTypeGet = null;
        boolean oneInvViewModelPayTypeIsEmpty = false;
        int payTypeTextColor = 0;
        String oneInvViewModelContentGet = null;
        String oneInvViewModelTimeGet = null;
        boolean oneInvViewModelTimeIsEmpty = false;
        int timeTextColor = 0;
        String oneInvViewModelLocationNameGet = null;
        boolean oneInvViewModelLocationNameIsEmpty = false;
        int locationNameTextColor = 0;
        boolean oneInvViewModelLoadingGet = false;

        // 0x17f is the union of every section mask (0x100 full refresh, 0x40 view model, 0x1 to
        // 0x20 the six LiveData bits); if none is set, nothing is read.
        if ((dirtyFlags & 0x17fL) != 0) {

            if ((dirtyFlags & 0x141L) != 0) {
                    MutableLiveData<Integer> oneInvViewModelIconRes = null;
                    if (oneInvViewModel != null) {
                        // read oneInvViewModel.iconRes
                        oneInvViewModelIconRes = oneInvViewModel.getIconRes();
                    }
                    // Re-points observer slot 0 at the current iconRes LiveData; when the view
                    // model is null, this passes null and the slot stops observing.
                    updateLiveDataRegistration(0, oneInvViewModelIconRes);

                    // read oneInvViewModel.iconRes.getValue()
                    oneInvViewModelIconResGet = ViewDataBinding.safeUnbox(oneInvViewModelIconRes != null ? oneInvViewModelIconRes.getValue() : null);
            }
            // Runs only on a new view model or a full refresh; with a null model every listener
            // local stays null, so the click handlers set further down are removed.
            if ((dirtyFlags & 0x140L) != 0 && oneInvViewModel != null) {
                    // listeners are cached and rebound to the current view model
                    if (mOneInvViewModelShowPayTypeSelectAndroidViewViewOnClickListener == null) {
                        mOneInvViewModelShowPayTypeSelectAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    oneInvViewModelShowPayTypeSelectListener = mOneInvViewModelShowPayTypeSelectAndroidViewViewOnClickListener.setValue(oneInvViewModel);
                    if (mOneInvViewModelShowTimeSelectAndroidViewViewOnClickListener == null) {
                        mOneInvViewModelShowTimeSelectAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    oneInvViewModelShowTimeSelectListener = mOneInvViewModelShowTimeSelectAndroidViewViewOnClickListener.setValue(oneInvViewModel);
                    if (mOneInvViewModelPublishAndroidViewViewOnClickListener == null) {
                        mOneInvViewModelPublishAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    oneInvViewModelPublishListener = mOneInvViewModelPublishAndroidViewViewOnClickListener.setValue(oneInvViewModel);
                    // read oneInvViewModel.publishStr()
                    oneInvViewModelPublishStr = oneInvViewModel.publishStr();
                    if (mOneInvViewModelShowTypeSelectAndroidViewViewOnClickListener == null) {
                        mOneInvViewModelShowTypeSelectAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    oneInvViewModelShowTypeSelectListener = mOneInvViewModelShowTypeSelectAndroidViewViewOnClickListener.setValue(oneInvViewModel);
            }
            // Example: if only payType changes, dirtyFlags is 0x2; 0x2 & 0x142 is non-zero, so
            // this block runs, while 0x2 & 0x141 is 0 and the icon block is skipped.
            if ((dirtyFlags & 0x142L) != 0) {
                    MutableLiveData<String> oneInvViewModelPayType = null;
                    if (oneInvViewModel != null) {
                        // read oneInvViewModel.payType
                        oneInvViewModelPayType = oneInvViewModel.getPayType();
                    }
                    updateLiveDataRegistration(1, oneInvViewModelPayType);

                    if (oneInvViewModelPayType != null) {
                        // read oneInvViewModel.payType.getValue()
                        oneInvViewModelPayTypeGet = oneInvViewModelPayType.getValue();
                    }

                    // read oneInvViewModel.payType.getValue() == ""
                    oneInvViewModelPayTypeIsEmpty = (oneInvViewModelPayTypeGet) == ("");
                    // read oneInvViewModel.payType.getValue() != ""
                    boolean oneInvViewModelPayTypeIsNotEmpty = (oneInvViewModelPayTypeGet) != ("");
                if((dirtyFlags & 0x142L) != 0) {
                    if(oneInvViewModelPayTypeIsEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x142L) != 0) {
                    if(oneInvViewModelPayTypeIsNotEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // Uses color c4d4d4d when the not-empty check holds and edit_hint_color otherwise,
                // both resolved against the pay type view's context.
                payTypeTextColor = ((oneInvViewModelPayTypeIsNotEmpty) ? (getColorFromResource(mboundView8, R.color.c4d4d4d)) : (getColorFromResource(mboundView8, R.color.edit_hint_color)));
            }
            if ((dirtyFlags & 0x144L) != 0) {
                    MutableLiveData<String> oneInvViewModelContent = null;
                    if (oneInvViewModel != null) {
                        // read oneInvViewModel.content
                        oneInvViewModelContent = oneInvViewModel.getContent();
                    }
                    updateLiveDataRegistration(2, oneInvViewModelContent);

                    if (oneInvViewModelContent != null) {
                        // read oneInvViewModel.content.getValue()
                        oneInvViewModelContentGet = oneInvViewModelContent.getValue();
                    }
            }
            // Time section: runs for bit 0x8, a new view model or a full refresh, and re-registers
            // observer slot 3.
            if ((dirtyFlags & 0x148L) != 0) {
                    MutableLiveData<String> oneInvViewModelTime = null;
                    if (oneInvViewModel != null) {
                        // read oneInvViewModel.time
                        oneInvViewModelTime = oneInvViewModel.getTime();
                    }
                    updateLiveDataRegistration(3, oneInvViewModelTime);

                    if (oneInvViewModelTime != null) {
                        // read oneInvViewModel.time.getValue()
                        oneInvViewModelTimeGet = oneInvViewModelTime.getValue();
                    }

                    // read oneInvViewModel.time.getValue() != ""
                    boolean oneInvViewModelTimeIsNotEmpty = (oneInvViewModelTimeGet) != ("");
                    // read oneInvViewModel.time.getValue() == ""
                    oneInvViewModelTimeIsEmpty = (oneInvViewModelTimeGet) == ("");
                if((dirtyFlags & 0x148L) != 0) {
                    if(oneInvViewModelTimeIsNotEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x148L) != 0) {
                    if(oneInvViewModelTimeIsEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // Same color rule as pay type, resolved against the time view.
                timeTextColor = ((oneInvViewModelTimeIsNotEmpty) ? (getColorFromResource(mboundView5, R.color.c4d4d4d)) : (getColorFromResource(mboundView5, R.color.edit_hint_color)));
            }
            // Location section: runs for bit 0x10, 0x40 or 0x100, and uses observer slot 4.
            if ((dirtyFlags & 0x150L) != 0) {
                    MutableLiveData<String> oneInvViewModelLocationName = null;
                    if (oneInvViewModel != null) {
                        // read oneInvViewModel.locationName
                        oneInvViewModelLocationName = oneInvViewModel.getLocationName();
                    }
                    updateLiveDataRegistration(4, oneInvViewModelLocationName);

                    if (oneInvViewModelLocationName != null) {
                        // read oneInvViewModel.locationName.getValue()
                        oneInvViewModelLocationNameGet = oneInvViewModelLocationName.getValue();
                    }

                    // read oneInvViewModel.locationName.getValue() == ""
                    oneInvViewModelLocationNameIsEmpty = (oneInvViewModelLocationNameGet) == ("");
                    // read oneInvViewModel.locationName.getValue() != ""
                    boolean oneInvViewModelLocationNameIsNotEmpty = (oneInvViewModelLocationNameGet) != ("");
                if((dirtyFlags & 0x150L) != 0) {
                    if(oneInvViewModelLocationNameIsEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x150L) != 0) {
                    if(oneInvViewModelLocationNameIsNotEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // Chooses the resource id first and resolves it once; the result matches the
                // conditional form used for time and pay type.
                locationNameTextColor = getColorFromResource(mboundView6, oneInvViewModelLocationNameIsNotEmpty ? R.color.c4d4d4d : R.color.edit_hint_color);
            }
            // Loading section: bit 0x20; safeUnbox makes a null value false.
            if ((dirtyFlags & 0x160L) != 0) {
                    MutableLiveData<Boolean> oneInvViewModelLoading = null;
                    if (oneInvViewModel != null) {
                        // read oneInvViewModel.loading
                        oneInvViewModelLoading = oneInvViewModel.getLoading();
                    }
                    updateLiveDataRegistration(5, oneInvViewModelLoading);

                    // read oneInvViewModel.loading.getValue()
                    oneInvViewModelLoadingGet = ViewDataBinding.safeUnbox(oneInvViewModelLoading != null ? oneInvViewModelLoading.getValue() : null);
            }
        }
        // empty values fall back to placeholder texts
        String payTypeText = ((dirtyFlags & 0x142L) != 0) ? (oneInvViewModelPayTypeIsEmpty ? "\u6211\u8bf7\u5ba2" : oneInvViewModelPayTypeGet) : null;
        // When a section's bit is clear the text stays null, but its setText call is guarded by
        // the same mask, so that view is left untouched.
        String timeText = ((dirtyFlags & 0x148L) != 0) ? (oneInvViewModelTimeIsEmpty ? "\u70b9\u51fb\u9009\u62e9" : oneInvViewModelTimeGet) : null;
        String locationNameText = ((dirtyFlags & 0x150L) != 0) ? (oneInvViewModelLocationNameIsEmpty ? "\u70b9\u51fb\u9009\u62e9" : oneInvViewModelLocationNameGet) : null;

        // From here on, each view is written only when its section's mask bits are set, using the
        // values computed above.
        if ((dirtyFlags & 0x141L) != 0) {
            BindingAdapter.setSrc(this.ivTypeIcon, oneInvViewModelIconResGet);
        }
        if ((0x160L & dirtyFlags) != 0) {
            // Passes the loading flag to BindingAdapter.show together with the root view of the
            // included loading layout.
            BindingAdapter.show(this.mboundView01.getRoot(), oneInvViewModelLoadingGet);
        }
        if ((0x144L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, oneInvViewModelContentGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, timeText);
            this.mboundView5.setTextColor(timeTextColor);
        }
        if ((0x150L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, locationNameText);
            this.mboundView6.setTextColor(locationNameTextColor);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, payTypeText);
            this.mboundView8.setTextColor(payTypeTextColor);
        }
        // Button text and all four click handlers are tied to the same 0x140 mask as the block
        // that builds them, so they always change together.
        if ((0x140L & dirtyFlags) != 0) {
            this.mboundView9.setOnClickListener(oneInvViewModelPublishListener);
            TextViewBindingAdapter.setText(this.mboundView9, oneInvViewModelPublishStr);
            this.vContent.setOnClickListener(oneInvViewModelShowTypeSelectListener);
            this.vMoney.setOnClickListener(oneInvViewModelShowPayTypeSelectListener);
            this.vTime.setOnClickListener(oneInvViewModelShowTimeSelectListener);
        }
        // Runs the included layout's pending bindings after this binding's own views are updated.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * View model the click is forwarded to; replaced on each rebind that rebuilds listeners.
         */
        private OneInvViewModel value;
        /**
         * Returns null for a null model, so the view gets no listener instead of one with nothing
         * to call.
         */
        public OnClickListenerImpl setValue(OneInvViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the view model's pay type selection.
            this.value.showPayTypeSelect(arg0); 
        }
    }
    /**
     * Same stub pattern, forwarding clicks to showTimeSelect; attached to vTime.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private OneInvViewModel value;
        public OnClickListenerImpl1 setValue(OneInvViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.showTimeSelect(arg0); 
        }
    }
    /**
     * Same stub pattern, forwarding clicks to publish; attached to the bottom button.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private OneInvViewModel value;
        public OnClickListenerImpl2 setValue(OneInvViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.publish(arg0); 
        }
    }
    /**
     * Same stub pattern, forwarding clicks to showTypeSelect; attached to vContent.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private OneInvViewModel value;
        public OnClickListenerImpl3 setValue(OneInvViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.showTypeSelect(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a registration screen's layout to a RegisterViewModel. It maps the inflated views and
 * observes six LiveData fields on the view model. Each rebind pushes their values into the birth,
 * height and weight fields, the next-button image and an included loading layout.
 * setRegisterViewModel and onFieldChange only set bits in mDirtyFlags and ask for a rebind;
 * executeBindings then takes and clears those bits under a lock and updates only the views whose
 * bits are set. Invalidation, pending checks, lifecycle owner and rebinds are all forwarded to the
 * included loading binding.
 */
package com.melsatix.common.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.melsatix.common.R;
import com.melsatix.common.generated.callback.OnClickListener;
import com.melsatix.common.viewmodel.RegisterViewModel;

/**
 * Field and photo clicks reach the view model through three small listener classes that capture
 * it. The random-name image goes through the shared OnClickListener callback instead, with source
 * id 1.
 */
public class ActivityRegisterMessageBindingImpl extends ActivityRegisterMessageBinding implements OnClickListener.Listener {

    /**
     * Sized for the 16 binding slots; index 0 (the root) includes the common_loading layout, whose
     * binding is placed in slot 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"common_loading"},
            new int[] {7},
            new int[] {R.layout.common_loading});
        // Maps views that have ids but no binding expressions to slots 6 and 8 to 15, so
        // mapBindings can put them into the bindings array the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonToolbar, 6);
        sViewsWithIds.put(R.id.ivUserIcon, 8);
        sViewsWithIds.put(R.id.tvNickLabel, 9);
        sViewsWithIds.put(R.id.etNickName, 10);
        sViewsWithIds.put(R.id.tvBirthLabel, 11);
        sViewsWithIds.put(R.id.tvHeightLabel, 12);
        sViewsWithIds.put(R.id.tvWeightLabel, 13);
        sViewsWithIds.put(R.id.glBegin, 14);
        sViewsWithIds.put(R.id.glEnd, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Binding of the included loading layout; it only receives the loading value and has no view
     * of its own in this class.
     */
    @NonNull
    private final CommonLoadingBinding mboundView01;
    // listeners
    private OnClickListenerImpl2 mRegisterViewModelSelectBirthdayAndroidViewViewOnClickListener;
    /**
     * These listener fields start null, are created on first use in executeBindings and are reused
     * on later rebinds, each re-pointed at the current view model through setValue.
     */
    private OnClickListenerImpl1 mRegisterViewModelShowFigureAndroidViewViewOnClickListener;
    private OnClickListenerImpl mRegisterViewModelShowHeightAndroidViewViewOnClickListener;
    /**
     * Fixed listener for ivRandom; clicks land in _internalCallbackOnClick with source id 1.
     */
    private final View.OnClickListener mCallback1;

    /**
     * Bits 0x1 to 0x20 mark the six LiveData slots (nickname, birth, weight, height, image url,
     * loading), 0x40 a new view model and 0x80 a full invalidation. Higher bits are set only on
     * the local copy inside executeBindings to chain its checks. Every access takes the lock on
     * this.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills a 16-entry array by binding tag, by the
     * sIncludes entries and by the sViewsWithIds ids.
     */
    public ActivityRegisterMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed up is the number of observed field slots, which matches localFieldId 0 to 5 in
     * onFieldChange.
     */
    private ActivityRegisterMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (View) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (EditText) bindings[10]
            , (TextView) bindings[4]
            , (Guideline) bindings[14]
            , (Guideline) bindings[15]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            );
        // These views were found through their binding tags; the tags are cleared once the views
        // are held in fields.
        this.etBirth.setTag(null);
        this.etHeight.setTag(null);
        this.etWeight.setTag(null);
        this.ivNext.setTag(null);
        this.ivRandom.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setContainedBinding links the included binding to this one so it is treated as part of
        // this binding's rebinds.
        this.mboundView01 = (CommonLoadingBinding) bindings[7];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings pass sets every expression even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x80 lies in every section mask (0xff, 0xc0, 0xc2,
                // 0xdf, ...), so each section runs once. For example, 0xc2 is 0x80, 0x40 and 0x2.
                mDirtyFlags = 0x80L;
        }
        // The included binding must be invalidated too, or its loading view would keep stale state
        // after a full reset.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits or the included loading binding still has
            // work.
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
        // 44 is the variable id for the view model, also sent to notifyPropertyChanged. Any other
        // id returns false so the caller knows this binding does not hold that variable.
        if (44 == variableId) {
            setRegisterViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegisterViewModel(@Nullable RegisterViewModel RegisterViewModel) {
        this.mRegisterViewModel = RegisterViewModel;
        synchronized(this) {
            // 0x40 is inside every section mask, so a new view model re-reads all six LiveData
            // fields, re-registers observers on them and rebuilds the click listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout observes its own data with the same lifecycle owner, so both
        // bindings follow the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 nickname, 1 birth, 2
        // weight, 3 height, 4 image url, 5 loading. Unknown slots return false, and no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterViewModelRandomNickname((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeRegisterViewModelBirth((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeRegisterViewModelWeightText((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeRegisterViewModelHeight((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeRegisterViewModelImageUrl((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeRegisterViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegisterViewModelRandomNickname(MutableLiveData<String> RegisterViewModelRandomNickname, int fieldId) {
        // fieldId 0 means the LiveData value as a whole changed. Only then is bit 0x1 set and true
        // returned, which makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelBirth(MutableLiveData<String> RegisterViewModelBirth, int fieldId) {
        // Bit 0x2 feeds mask 0xc2 (birth text and colour) and mask 0xdf (next-button state).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelWeightText(MutableLiveData<String> RegisterViewModelWeightText, int fieldId) {
        // Bit 0x4 feeds mask 0xc4 (weight text and colour) and mask 0xdf.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelHeight(MutableLiveData<String> RegisterViewModelHeight, int fieldId) {
        // Bit 0x8 feeds mask 0xc8 (height text and colour) and mask 0xdf.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelImageUrl(MutableLiveData<String> RegisterViewModelImageUrl, int fieldId) {
        // Bit 0x10 only affects the next-button state through mask 0xdf; no text shows the image
        // url.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelLoading(MutableLiveData<Boolean> RegisterViewModelLoading, int fieldId) {
        // Bit 0x20 feeds mask 0xe0, which forwards loading to the included layout. It is left out
        // of 0xdf, so loading changes never recompute the next button.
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
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works against one view model, even if setRegisterViewModel
        // runs at the same time.
        RegisterViewModel registerViewModel = mRegisterViewModel;
        Drawable nextDrawable = null;
        int heightLength;
        boolean heightNotEmpty;
        String heightValue;
        boolean weightNotEmpty;
        int weightLength;
        boolean birthNotEmpty;
        int birthLength;
        OnClickListenerImpl2 selectBirthdayListener;
        MutableLiveData<String> heightLiveData;
        boolean nicknameNotEmpty;
        int heightTextColor;
        int birthTextColor;
        int weightTextColor;
        OnClickListenerImpl1 showFigureListener;
        OnClickListenerImpl showHeightListener;
        String weightValue;
        MutableLiveData<String> birthLiveData;
        Boolean loadingValue;
        String birthValue;
        MutableLiveData<String> weightLiveData;

        // 0xff covers all eight input bits; when none is set, every local keeps a neutral default
        // and the setters below are skipped by their own masks.
        if ((dirtyFlags & 0xffL) != 0) {
            // Listeners are rebuilt only when the view model changed or everything was
            // invalidated. A null view model leaves all three null, which clears the click
            // handlers below.
            if ((dirtyFlags & 0xc0L) != 0 && registerViewModel != null) {
                if (mRegisterViewModelShowHeightAndroidViewViewOnClickListener == null) {
                    mRegisterViewModelShowHeightAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                showHeightListener = mRegisterViewModelShowHeightAndroidViewViewOnClickListener.setValue(registerViewModel);
                if (mRegisterViewModelShowFigureAndroidViewViewOnClickListener == null) {
                    mRegisterViewModelShowFigureAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                showFigureListener = mRegisterViewModelShowFigureAndroidViewViewOnClickListener.setValue(registerViewModel);
                if (mRegisterViewModelSelectBirthdayAndroidViewViewOnClickListener == null) {
                    mRegisterViewModelSelectBirthdayAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                selectBirthdayListener = mRegisterViewModelSelectBirthdayAndroidViewViewOnClickListener.setValue(registerViewModel);
            } else {
                showHeightListener = null;
                showFigureListener = null;
                selectBirthdayListener = null;
            }
            // 0xdf is every input bit except loading, because the next-button state depends on
            // nickname, birth, weight, height and image url.
            if ((dirtyFlags & 0xdfL) != 0) {
                MutableLiveData<String> randomNickname = null;
                if (registerViewModel != null) {
                    // read RegisterViewModel.randomNickname
                    randomNickname = registerViewModel.getRandomNickname();
                }
                // Observes the given LiveData under slot 0 in place of any earlier one; a null
                // value leaves the slot unobserved. Later changes come back through onFieldChange.
                updateLiveDataRegistration(0, randomNickname);
                String nicknameValue = null;
                if (randomNickname != null) {
                    nicknameValue = randomNickname.getValue();
                }
                // A null nickname counts as length 0. The result is kept as bit 0x2000 (non-empty)
                // or 0x1000 (empty) for the chained checks below.
                nicknameNotEmpty = (nicknameValue != null ? nicknameValue.length() : 0) >= 1;
                if (nicknameNotEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            } else {
                nicknameNotEmpty = false;
            }
            // 0xc2: view model changed, full invalidation, or birth changed.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (registerViewModel != null) {
                    // read RegisterViewModel.birth
                    birthLiveData = registerViewModel.getBirth();
                } else {
                    birthLiveData = null;
                }
                updateLiveDataRegistration(1, birthLiveData);
                birthValue = birthLiveData != null ? birthLiveData.getValue() : null;
                birthLength = birthValue != null ? birthValue.length() : 0;
                birthNotEmpty = birthLength > 0;
                if (birthNotEmpty) {
                        // Bit 0x2000000 marks a non-empty birth and triggers the re-read of birth
                        // further down.
                        dirtyFlags |= 0x80000L | 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x40000L | 0x1000000L;
                }
                // A filled field shows main_text_color; an empty one shows tab_normal along with
                // the placeholder text chosen later.
                birthTextColor = birthNotEmpty
                        ? getColorFromResource(etBirth, R.color.main_text_color)
                        : getColorFromResource(etBirth, R.color.tab_normal);
            } else {
                birthLiveData = null;
                birthValue = null;
                // These zero and null values are never applied, because the birth setters use the
                // same 0xc2 mask.
                birthTextColor = 0;
                birthLength = 0;
                birthNotEmpty = false;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (registerViewModel != null) {
                    // read RegisterViewModel.weightText
                    weightLiveData = registerViewModel.getWeightText();
                } else {
                    weightLiveData = null;
                }
                updateLiveDataRegistration(2, weightLiveData);
                weightValue = weightLiveData != null ? weightLiveData.getValue() : null;
                weightLength = weightValue != null ? weightValue.length() : 0;
                weightNotEmpty = weightLength > 0;
                if (weightNotEmpty) {
                        // Bit 0x8000000 marks a non-empty weight and triggers the re-read of
                        // weight further down.
                        dirtyFlags |= 0x200L | 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x100L | 0x4000000L;
                }
                weightTextColor = weightNotEmpty
                        ? getColorFromResource(etWeight, R.color.main_text_color)
                        : getColorFromResource(etWeight, R.color.tab_normal);
            } else {
                weightLiveData = null;
                weightValue = null;
                weightTextColor = 0;
                weightLength = 0;
                weightNotEmpty = false;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (registerViewModel != null) {
                    // read RegisterViewModel.height
                    heightLiveData = registerViewModel.getHeight();
                } else {
                    heightLiveData = null;
                }
                updateLiveDataRegistration(3, heightLiveData);
                heightValue = heightLiveData != null ? heightLiveData.getValue() : null;
                heightLength = heightValue != null ? heightValue.length() : 0;
                heightNotEmpty = heightLength > 0;
                if (heightNotEmpty) {
                        // Bit 0x20000000 marks a non-empty height and, together with nickname bit
                        // 0x2000, opens the nickname-and-height check.
                        dirtyFlags |= 0x8000L | 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x4000L | 0x10000000L;
                }
                heightTextColor = getColorFromResource(etHeight,
                        heightNotEmpty ? R.color.main_text_color : R.color.tab_normal);
            } else {
                heightLiveData = null;
                heightValue = null;
                heightTextColor = 0;
                heightLength = 0;
                heightNotEmpty = false;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                MutableLiveData<Boolean> loading = null;
                if (registerViewModel != null) {
                    // read RegisterViewModel.loading
                    loading = registerViewModel.getLoading();
                }
                updateLiveDataRegistration(5, loading);
                // May be null when the view model or its LiveData is null; it is passed to the
                // included layout as is.
                loadingValue = loading != null ? loading.getValue() : null;
            } else {
                loadingValue = null;
            }
        } else {
            loadingValue = null;
            selectBirthdayListener = null;
            weightValue = null;
            showHeightListener = null;
            showFigureListener = null;
            birthLiveData = null;
            birthValue = null;
            heightLiveData = null;
            weightLiveData = null;
            heightValue = null;
            weightTextColor = 0;
            birthTextColor = 0;
            heightTextColor = 0;
            nicknameNotEmpty = false;
            birthLength = 0;
            birthNotEmpty = false;
            weightLength = 0;
            weightNotEmpty = false;
            heightLength = 0;
            heightNotEmpty = false;
        }
        // Re-reads birth and re-registers slot 1, so birthValue holds the current value for the
        // text chosen below.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (registerViewModel != null) {
                birthLiveData = registerViewModel.getBirth();
            }
            updateLiveDataRegistration(1, birthLiveData);
            if (birthLiveData != null) {
                birthValue = birthLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x8000000L) != 0) {
            if (registerViewModel != null) {
                weightLiveData = registerViewModel.getWeightText();
            }
            updateLiveDataRegistration(2, weightLiveData);
            if (weightLiveData != null) {
                weightValue = weightLiveData.getValue();
            }
        }
        // the "next" button is enabled step by step: nickname, height, birth, weight, then image
        boolean nicknameAndHeightFilled;
        // 0x20002000 is set if either height or nickname is non-empty. The result is true only
        // when nickname bit 0x2000 is set and height has length at least 1; heightLength stands in
        // when heightValue is null.
        if ((dirtyFlags & 0x20002000L) != 0) {
            if (registerViewModel != null) {
                heightLiveData = registerViewModel.getHeight();
            }
            updateLiveDataRegistration(3, heightLiveData);
            if (heightLiveData != null) {
                heightValue = heightLiveData.getValue();
            }
            nicknameAndHeightFilled = (dirtyFlags & 0x2000L) != 0
                    && (heightValue != null ? heightValue.length() : heightLength) >= 1;
        } else {
            nicknameAndHeightFilled = false;
        }
        // Clears the result when the nickname is empty. Example: nickname "A" and height "170" set
        // 0x2000 and 0x20000000, the flag becomes true and bit 0x200000 opens the birth check.
        if ((dirtyFlags & 0xdfL) != 0) {
            if (!nicknameNotEmpty) {
                nicknameAndHeightFilled = false;
            }
            if (nicknameAndHeightFilled) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        } else {
            nicknameAndHeightFilled = false;
        }
        // Each field shows its value when non-empty, otherwise the fixed placeholder string. Null
        // means the section is not dirty, and its setter is skipped.
        String birthText = (dirtyFlags & 0xc2L) != 0 ? (birthNotEmpty ? birthValue : "\u8bf7\u9009\u62e9") : null;
        String weightText = (dirtyFlags & 0xc4L) != 0 ? (weightNotEmpty ? weightValue : "\u8bf7\u9009\u62e9") : null;
        String heightText;
        if ((dirtyFlags & 0xc8L) != 0) {
            heightText = !heightNotEmpty ? "\u8bf7\u9009\u62e9" : heightValue;
        } else {
            heightText = null;
        }
        boolean birthFilled;
        // Birth is checked only after nickname and height passed (bit 0x200000), and slot 1 is
        // registered again with the current birth LiveData.
        if ((dirtyFlags & 0x200000L) != 0) {
            MutableLiveData<String> birthData = registerViewModel != null ? registerViewModel.getBirth() : birthLiveData;
            updateLiveDataRegistration(1, birthData);
            if (birthData != null) {
                birthValue = birthData.getValue();
            }
            birthFilled = (birthValue != null ? birthValue.length() : birthLength) >= 1;
        } else {
            birthFilled = false;
        }
        // Carries the chain forward: bit 0x800000 opens the weight check only if nickname, height
        // and birth are all filled.
        if ((dirtyFlags & 0xdfL) != 0) {
            if (!nicknameAndHeightFilled) {
                birthFilled = false;
            }
            if (birthFilled) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
        } else {
            birthFilled = false;
        }
        boolean weightFilled;
        boolean nextEnabled = true;
        // Weight is checked only when the chain so far passed; with a null weightValue,
        // weightLength stands in.
        if ((dirtyFlags & 0x800000L) != 0) {
            if (registerViewModel != null) {
                weightLiveData = registerViewModel.getWeightText();
            }
            updateLiveDataRegistration(2, weightLiveData);
            if (weightLiveData != null) {
                weightValue = weightLiveData.getValue();
            }
            weightFilled = (weightValue != null ? weightValue.length() : weightLength) >= 1;
        } else {
            weightFilled = false;
        }
        // Bit 0x800 opens the image url check only when all four text fields are filled.
        if ((dirtyFlags & 0xdfL) != 0) {
            if (!birthFilled) {
                weightFilled = false;
            }
            if (weightFilled) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        } else {
            weightFilled = false;
        }
        // A null or empty image url turns the button off even with every text field filled.
        if ((dirtyFlags & 0x800L) != 0) {
            MutableLiveData<String> imageUrl = null;
            if (registerViewModel != null) {
                // read RegisterViewModel.imageUrl
                imageUrl = registerViewModel.getImageUrl();
            }
            updateLiveDataRegistration(4, imageUrl);
            String imageUrlValue = imageUrl != null ? imageUrl.getValue() : null;
            if ((imageUrlValue != null ? imageUrlValue.length() : 0) <= 0) {
                nextEnabled = false;
            }
        } else {
            nextEnabled = false;
        }
        // Final gate: nextEnabled holds only if every earlier step passed. Example: all fields
        // filled but an empty url gives register_next_normal; a non-empty url gives
        // register_active_next.
        if ((dirtyFlags & 0xdfL) != 0) {
            if (!weightFilled) {
                nextEnabled = false;
            }
            dirtyFlags |= nextEnabled ? 0x20000L : 0x10000L;
            nextDrawable = AppCompatResources.getDrawable(ivNext.getContext(),
                    nextEnabled ? R.drawable.register_active_next : R.drawable.register_next_normal);
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {
            // api target 1

            this.etBirth.setOnClickListener(selectBirthdayListener);
            // Listeners are set only under mask 0xc0, so a view model change swaps all three at
            // once; null listeners remove the handlers.
            this.etHeight.setOnClickListener(showHeightListener);
            this.etWeight.setOnClickListener(showFigureListener);
        }
        // Each setter uses the same mask as the values it applies, so a skipped section never
        // overwrites a view with the defaults given above.
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.etBirth, birthText);
            this.etBirth.setTextColor(birthTextColor);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.etHeight, heightText);
            this.etHeight.setTextColor(heightTextColor);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.etWeight, weightText);
            this.etWeight.setTextColor(weightTextColor);
        }
        // The drawable is applied whenever any next-button input or the view model changed, even
        // if the result is unchanged.
        if ((dirtyFlags & 0xdfL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivNext, nextDrawable);
        }
        // mCallback1 never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.ivRandom.setOnClickListener(mCallback1);
        }
        // Pushes loading into the included layout before executeBindingsOn runs its pending
        // bindings in the same pass.
        if ((dirtyFlags & 0xe0L) != 0) {
            // api target 1

            this.mboundView01.setData(loadingValue);
        }
        executeBindingsOn(mboundView01);

    }

    /**
     * Only callback 1 exists, so sourceId is not checked. The view model is copied into a local so
     * the null check and the call see the same object.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // RegisterViewModel
        RegisterViewModel RegisterViewModel = mRegisterViewModel;
        // RegisterViewModel != null
        boolean RegisterViewModelJavaLangObjectNull = false;



        // Clicks before a view model is set, or after it is set to null, do nothing.
        RegisterViewModelJavaLangObjectNull = (RegisterViewModel) != (null);
        if (RegisterViewModelJavaLangObjectNull) {



            RegisterViewModel.randomNickname();
        }
    }

    /**
     * Forwards clicks to the view model's selectBirthday, passing the clicked view.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private RegisterViewModel value;

        /**
         * Returning this lets one instance be reused across rebinds. Returning null for a null
         * view model means no listener gets attached.
         */
        public OnClickListenerImpl2 setValue(RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // executeBindings calls setValue only with a non-null view model, so value is set
            // whenever this listener is attached from there.
            this.value.selectBirthday(arg0);
        }
    }

    /**
     * Same pattern as the birth listener, forwarding clicks to the view model's showFigure.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private RegisterViewModel value;

        public OnClickListenerImpl1 setValue(RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.showFigure(arg0);
        }
    }

    /**
     * Same pattern again, forwarding clicks to the view model's showHeight.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private RegisterViewModel value;

        public OnClickListenerImpl setValue(RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.showHeight(arg0);
        }
    }
}

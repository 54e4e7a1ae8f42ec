/*
 * Shows a countdown of hours, minutes and seconds taken from the RegisterViewModel's limit timer
 * LiveData. That timer is the one observed slot, slot 0. A timer change, a new view model or a
 * full invalidation sets a bit in mDirtyFlags and requests a rebind. executeBindings then reads
 * the current SendCode and writes its three parts as plain decimal strings into tvHour, tvMinute
 * and tvSecond. The remaining views are only mapped by id for the base class fields.
 */
package com.melsatix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;
import com.melsatix.core.viewmodel.RegisterViewModel;

public class ActivityLimitBindingImpl extends ActivityLimitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Twelve id-only views take slots 4 to 15, slots 1 to 3 are the hour,
        // minute and second texts, and slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.tvWhyText, 5);
        sViewsWithIds.put(R.id.ivWhy, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvResp, 8);
        sViewsWithIds.put(R.id.tvDesc, 9);
        sViewsWithIds.put(R.id.vBg, 10);
        sViewsWithIds.put(R.id.tvHourLabel, 11);
        sViewsWithIds.put(R.id.dot1, 12);
        sViewsWithIds.put(R.id.dot2, 13);
        sViewsWithIds.put(R.id.ivIcon, 14);
        sViewsWithIds.put(R.id.tvIcon, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // runtime flags
    private long mDirtyFlags = -1L;

    public ActivityLimitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root, three bound text views and twelve id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLimitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, for the limit timer LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Apart from the root, only the three views that carry expressions have their tags
        // cleared.
        this.tvHour.setTag(null);
        this.tvMinute.setTag(null);
        this.tvSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and the single mask 0x7 in executeBindings includes
                // it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 44 is accepted, the same id setRegisterViewModel announces. Any other id returns
        // false and changes nothing.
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
            // Bit 0x2 forces the timer LiveData to be read again from the new model and observed
            // there.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot: the limit timer registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterViewModelLimitTimer((androidx.lifecycle.MutableLiveData<com.melsatix.core.bean.SendCode>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegisterViewModelLimitTimer(androidx.lifecycle.MutableLiveData<com.melsatix.core.bean.SendCode> RegisterViewModelLimitTimer, int fieldId) {
        // fieldId 0 is a new value set on the timer LiveData. Returning true makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set while binding is running are kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatix.core.viewmodel.RegisterViewModel registerViewModel = mRegisterViewModel;
        java.lang.String registerViewModelLimitTimerMinuteJavaLangString = null;
        androidx.lifecycle.MutableLiveData<com.melsatix.core.bean.SendCode> registerViewModelLimitTimer = null;
        java.lang.Integer registerViewModelLimitTimerGetMinute = null;
        int registerViewModelLimitTimerGetMinute1 = 0;
        int registerViewModelLimitTimerGetSecond = 0;
        com.melsatix.core.bean.SendCode registerViewModelLimitTimerGetValue = null;
        int registerViewModelLimitTimerGetHour = 0;
        java.lang.String registerViewModelLimitTimerHourJavaLangString = null;
        java.lang.String registerViewModelLimitTimerSecondJavaLangString = null;
        java.lang.Integer registerViewModelLimitTimerGetHour1 = null;
        java.lang.Integer registerViewModelLimitTimerGetSecond1 = null;

        // All three bits share the one mask 0x7 = 0x1 | 0x2 | 0x4, so any change reads hour,
        // minute and second again together.
        if ((dirtyFlags & 0x7L) != 0) {
            // read registerViewModel.getLimitTimer()
            if (registerViewModel != null) {
                registerViewModelLimitTimer = registerViewModel.getLimitTimer();
            }
            // Called even when the LiveData is null, so an observer on a previous model's LiveData
            // is removed.
            updateLiveDataRegistration(0, registerViewModelLimitTimer);

            if (registerViewModelLimitTimer != null) {
                // read registerViewModel.getLimitTimer().getValue()
                registerViewModelLimitTimerGetValue = registerViewModelLimitTimer.getValue();
            }

            // A null view model, LiveData or SendCode leaves the three Integers null. safeUnbox
            // then turns each into 0, so the three texts show 0, 0 and 0.
            if (registerViewModelLimitTimerGetValue != null) {
                // read ((registerViewModel.getLimitTimer().getValue())).getMinute()
                registerViewModelLimitTimerGetMinute = registerViewModelLimitTimerGetValue.getMinute();
                // read ((registerViewModel.getLimitTimer().getValue())).getSecond()
                registerViewModelLimitTimerGetSecond1 = registerViewModelLimitTimerGetValue.getSecond();
                // read ((registerViewModel.getLimitTimer().getValue())).getHour()
                registerViewModelLimitTimerGetHour1 = registerViewModelLimitTimerGetValue.getHour();
            }

            registerViewModelLimitTimerGetMinute1 = androidx.databinding.ViewDataBinding.safeUnbox(registerViewModelLimitTimerGetMinute);
            registerViewModelLimitTimerGetSecond = androidx.databinding.ViewDataBinding.safeUnbox(registerViewModelLimitTimerGetSecond1);
            registerViewModelLimitTimerGetHour = androidx.databinding.ViewDataBinding.safeUnbox(registerViewModelLimitTimerGetHour1);
            // String.valueOf adds no padding: hour 1, minute 5 and second 9 become 1, 5 and 9, not
            // 01, 05 and 09.
            registerViewModelLimitTimerMinuteJavaLangString = java.lang.String.valueOf(registerViewModelLimitTimerGetMinute1);
            registerViewModelLimitTimerSecondJavaLangString = java.lang.String.valueOf(registerViewModelLimitTimerGetSecond);
            registerViewModelLimitTimerHourJavaLangString = java.lang.String.valueOf(registerViewModelLimitTimerGetHour);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // All three texts are written together, under the same mask as the reads.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHour, registerViewModelLimitTimerHourJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinute, registerViewModelLimitTimerMinuteJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecond, registerViewModelLimitTimerSecondJavaLangString);
        }
    }
}

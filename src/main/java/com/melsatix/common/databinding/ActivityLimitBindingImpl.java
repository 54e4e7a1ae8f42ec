/*
 * Implements the limit-screen binding by observing the view model's limitTimer LiveData and
 * writing its hour, minute and second into three text views. Setting the model, or a new value in
 * the LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears
 * the mask under a lock, follows the model to the SendCode value, and turns each count into text.
 * The other views are located once at construction and handed to the base class, and
 * executeBindings never touches them.
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.BR;
import com.melsatix.common.R;
import com.melsatix.common.viewmodel.RegisterViewModel;

public class ActivityLimitBindingImpl extends ActivityLimitBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Id'd views take slots 4 through 15. Slots 1, 2 and 3 are the hour, minute and second texts
    // that carry expressions, and slot 0 is the root.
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

  public ActivityLimitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots cover indices 0 through 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityLimitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 covers the single LiveData observed in slot 0.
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
    // Clears the tags that mapBindings used to find the three expression-bound texts.
    this.tvHour.setTag(null);
    this.tvMinute.setTag(null);
    this.tvSecond.setTag(null);
    setRootTag(root);
    // Starts in the fully invalid state, so the first rebind writes the texts even before a model
    // is set; without one, each shows 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 passes the 0x7 test in executeBindings, so all three texts are recomputed.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a rebind still has work to do.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 44 reaches the view model setter; any other id changes nothing and returns false.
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
      // Bit 0x2 makes the next rebind read limitTimer from the new model, which may be a different
      // LiveData.
      mDirtyFlags |= 0x2L;
    }
    // Uses the same id 44 that setVariable accepts, and the rebind is only scheduled here.
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the LiveData registered in executeBindings; any other slot returns false.
        return onChangeRegisterViewModelLimitTimer((androidx.lifecycle.MutableLiveData<com.melsatix.common.bean.SendCode>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRegisterViewModelLimitTimer(androidx.lifecycle.MutableLiveData<com.melsatix.common.bean.SendCode> RegisterViewModelLimitTimer, int fieldId) {
    // Only a whole-value change (BR._all) marks bit 0x1; other field ids report no change.
    if (fieldId == BR._all) {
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
    synchronized(this) {
      // Taking and zeroing the mask under the lock keeps bits set during this pass, so they
      // trigger a further rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer registerViewModelLimitTimerGetValueMinute = null;
    int registerViewModelLimitTimerGetValueMinuteInt0 = 0;
    java.lang.String stringValueOfRegisterViewModelLimitTimerGetValueMinute = null;
    java.lang.Integer registerViewModelLimitTimerGetValueSecond = null;
    int registerViewModelLimitTimerGetValueSecondInt0 = 0;
    com.melsatix.common.bean.SendCode registerViewModelLimitTimerGetValue = null;
    java.lang.String stringValueOfRegisterViewModelLimitTimerGetValueSecond = null;
    androidx.lifecycle.MutableLiveData<com.melsatix.common.bean.SendCode> registerViewModelLimitTimer = null;
    com.melsatix.common.viewmodel.RegisterViewModel registerViewModel = mRegisterViewModel;
    java.lang.Integer registerViewModelLimitTimerGetValueHour = null;
    int registerViewModelLimitTimerGetValueHourInt0 = 0;
    java.lang.String stringValueOfRegisterViewModelLimitTimerGetValueHour = null;

    // Any of the three bits recomputes all three texts together, since they come from a single
    // LiveData value.
    if ((dirtyFlags & 0x7L) != 0) {


            if (registerViewModel != null) {
                // read RegisterViewModel.limitTimer
                registerViewModelLimitTimer = registerViewModel.getLimitTimer();
            }
            // Registering on each pass keeps the observer on whichever LiveData the current model
            // returns; its updates arrive through onFieldChange as slot 0.
            updateLiveDataRegistration(0, registerViewModelLimitTimer);


            if (registerViewModelLimitTimer != null) {
                // read RegisterViewModel.limitTimer.getValue()
                registerViewModelLimitTimerGetValue = registerViewModelLimitTimer.getValue();
            }


            // A null model, LiveData or SendCode leaves all three Integers null.
            if (registerViewModelLimitTimerGetValue != null) {
                // read RegisterViewModel.limitTimer.getValue().getMinute()
                registerViewModelLimitTimerGetValueMinute = registerViewModelLimitTimerGetValue.getMinute();
                // read RegisterViewModel.limitTimer.getValue().getSecond()
                registerViewModelLimitTimerGetValueSecond = registerViewModelLimitTimerGetValue.getSecond();
                // read RegisterViewModel.limitTimer.getValue().getHour()
                registerViewModelLimitTimerGetValueHour = registerViewModelLimitTimerGetValue.getHour();
            }


            // read safeUnbox(RegisterViewModel.limitTimer.getValue().getMinute())
            registerViewModelLimitTimerGetValueMinuteInt0 = ViewDataBinding.safeUnbox(registerViewModelLimitTimerGetValueMinute);
            // read safeUnbox(RegisterViewModel.limitTimer.getValue().getSecond())
            registerViewModelLimitTimerGetValueSecondInt0 = ViewDataBinding.safeUnbox(registerViewModelLimitTimerGetValueSecond);
            // read safeUnbox(RegisterViewModel.limitTimer.getValue().getHour())
            registerViewModelLimitTimerGetValueHourInt0 = ViewDataBinding.safeUnbox(registerViewModelLimitTimerGetValueHour);
            // read String.valueOf(safeUnbox(RegisterViewModel.limitTimer.getValue().getMinute()))
            stringValueOfRegisterViewModelLimitTimerGetValueMinute = java.lang.String.valueOf(registerViewModelLimitTimerGetValueMinuteInt0);
            // read String.valueOf(safeUnbox(RegisterViewModel.limitTimer.getValue().getSecond()))
            stringValueOfRegisterViewModelLimitTimerGetValueSecond = java.lang.String.valueOf(registerViewModelLimitTimerGetValueSecondInt0);
            // read String.valueOf(safeUnbox(RegisterViewModel.limitTimer.getValue().getHour()))
            stringValueOfRegisterViewModelLimitTimerGetValueHour = java.lang.String.valueOf(registerViewModelLimitTimerGetValueHourInt0);
    }
    // safeUnbox turns null into 0, so a missing timer shows 0, 0 and 0. A SendCode of hour 2,
    // minute 5, second 9 shows 2, 5 and 9 with no zero padding.
    if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHour, stringValueOfRegisterViewModelLimitTimerGetValueHour);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinute, stringValueOfRegisterViewModelLimitTimerGetValueMinute);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecond, stringValueOfRegisterViewModelLimitTimerGetValueSecond);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): registerViewModel.limitTimer
      flag 1 (0x2L): registerViewModel
      flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Turns the guide state (three image items, a step number, a selected index and an open flag) into
 * view properties, coloring the step indicators, marking the selected image and choosing the
 * next-button label. Each setter stores its value, sets one bit in mDirtyFlags under the instance
 * lock and schedules a rebind. executeBindings later takes and clears those bits and recomputes
 * only the values whose bits, or the all-dirty bit 0x40 from invalidateAll, are set. Extra high
 * bits are ORed into a local copy of the flags partway through so that later steps can tell which
 * branch was taken.
 */
package com.melsatix.core.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.melsatix.core.R;
import com.melsatix.core.bean.GuideItem;

public class FrgamentGuideBindingImpl extends FrgamentGuideBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have ids but no bound expressions, mapped to their slots (12 to 15) in the bindings
   * array so mapBindings can find them by id.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvStep1, 12);
    sViewsWithIds.put(com.lihang.R.id.line1, 13);
    sViewsWithIds.put(com.melsatix.meetyou.R.id.tvStep2, 14);
    sViewsWithIds.put(com.melsatix.meetyou.R.id.tvLabel, 15);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.widget.ImageView mboundView10;

  @NonNull
  private final android.widget.ImageView mboundView6;

  @NonNull
  private final android.widget.ImageView mboundView8;

  /**
   * Starts with every bit set, so hasPendingBindings reports true before the constructor's
   * invalidateAll replaces it with 0x40.
   */
  private long mDirtyFlags = -1;

  public FrgamentGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Allocates 16 slots: 0 is the root, 1 to 11 are views found through their binding tags, and
    // 12 to 15 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FrgamentGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Each cast pulls a view out of its mapped slot, so a slot that holds a different view type
    // fails here with a ClassCastException.
    super(bindingComponent, root, 0, (android.widget.Button) bindings[11], (com.google.android.material.imageview.ShapeableImageView) bindings[5], (com.google.android.material.imageview.ShapeableImageView) bindings[7], (com.google.android.material.imageview.ShapeableImageView) bindings[9], (android.view.View) bindings[13], (android.view.View) bindings[1], (android.view.View) bindings[3], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[4]
        );
    // Clears the tags that mapBindings used to locate the views that carry expressions.
    this.btnNext.setTag(null);
    this.iv1.setTag(null);
    this.iv2.setTag(null);
    this.iv3.setTag(null);
    this.line2.setTag(null);
    this.line3.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (android.widget.ImageView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView6 = (android.widget.ImageView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView8 = (android.widget.ImageView) bindings[8];
    this.mboundView8.setTag(null);
    this.tvStep3.setTag(null);
    this.tvStep4.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings pass applies every value, including
    // defaults for variables that were never set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is the all-dirty bit, and every mask in executeBindings includes it, so each view
        // property is recomputed.
        mDirtyFlags = 0x40L;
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
    // Returns false for an id this layout does not declare; a matching id with a value of the
    // wrong type throws ClassCastException at the cast.
    boolean variableSet = true;
    if (28 == variableId) {
      setItem2((GuideItem) variable);
    }
    else if (40 == variableId) {
      setOpenStatus((Boolean) variable);
    }
    else if (26 == variableId) {
      setItem0((GuideItem) variable);
    }
    else if (47 == variableId) {
      setSelect((Integer) variable);
    }
    else if (51 == variableId) {
      setStep((Integer) variable);
    }
    else if (27 == variableId) {
      setItem1((GuideItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem2(@Nullable GuideItem Item2) {
    // The same pattern repeats in each setter: store the value, set its own bit (item2 0x1,
    // openStatus 0x2, item0 0x4, select 0x8, step 0x10, item1 0x20), notify observers with the id
    // that setVariable maps to it, then schedule a rebind.
    this.mItem2 = Item2;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public void setOpenStatus(@Nullable Boolean OpenStatus) {
    this.mOpenStatus = OpenStatus;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  public void setItem0(@Nullable GuideItem Item0) {
    this.mItem0 = Item0;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void setSelect(@Nullable Integer Select) {
    this.mSelect = Select;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  public void setStep(@Nullable Integer Step) {
    this.mStep = Step;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(51);
    super.requestRebind();
  }

  @Override
  public void setItem1(@Nullable GuideItem Item1) {
    this.mItem1 = Item1;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and clears the flags under the lock, so a setter that runs during this pass
      // marks its bit for the next pass and the change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melsatix.core.bean.GuideItem item2 = mItem2;
    java.lang.Boolean openStatus1 = mOpenStatus;
    com.melsatix.core.bean.GuideItem item0 = mItem0;
    java.lang.Integer select = mSelect;
    java.lang.Integer step = mStep;
    com.melsatix.core.bean.GuideItem item1 = mItem1;

    int item2Src = 0;
    // 0x41 means item2 changed or everything is dirty; a null item leaves the image resource at 0.
    if ((dirtyFlags & 0x41L) != 0 && item2 != null) {
        item2Src = item2.getSrc();
    }

    boolean openStatus = false;
    boolean openStatusNot = false;
    // 0x52 covers openStatus, step or everything, because the button label below depends on both
    // values; a null openStatus unboxes to false.
    if ((dirtyFlags & 0x52L) != 0) {
        openStatus = ViewDataBinding.safeUnbox(openStatus1);
        openStatusNot = !openStatus;
        if (openStatusNot) {
            // These bits record which branch ran, so the closed-at-step-3 test below can read the
            // result from the flags.
            dirtyFlags |= 0x1000000L;
        }
        else {
            dirtyFlags |= 0x800000L;
        }
    }

    int item0Src = 0;
    if ((dirtyFlags & 0x44L) != 0 && item0 != null) {
        item0Src = item0.getSrc();
    }

    boolean select3 = false;
    boolean select2 = false;
    boolean select1 = false;
    if ((dirtyFlags & 0x48L) != 0) {
        // A null select unboxes to 0, which leaves all three flags false; a value from 1 to 3 sets
        // exactly one of them.
        int selectValue = ViewDataBinding.safeUnbox(select);
        select3 = selectValue == 3;
        select2 = selectValue == 2;
        select1 = selectValue == 1;
    }

    Drawable tvStep4Background = null;
    Drawable tvStep3Background = null;
    int line3Background = 0;
    int line2Background = 0;
    int tvStep4TextColor = 0;
    int tvStep3TextColor = 0;
    if ((dirtyFlags & 0x50L) != 0) {
        // A null step unboxes to 0, so both tests fail and steps 3 and 4 show the dark style.
        int stepValue = ViewDataBinding.safeUnbox(step);
        boolean stepGreaterThan3 = stepValue > 3;
        boolean stepGreaterThan2 = stepValue > 2;
        if((dirtyFlags & 0x50L) != 0) {
            if(stepGreaterThan3) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
            }
        }
        if((dirtyFlags & 0x50L) != 0) {
            if(stepGreaterThan2) {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x200000L;
            }
        }
        // Example: step 3 gives stepGreaterThan2 true and stepGreaterThan3 false, so line2 and
        // tvStep3 take colorPrimary, green_circle_14 and colorAppText, while line3 and tvStep4
        // keep ce6e6e6, dark_circle_14 and cwhite.
        line3Background = stepGreaterThan3 ? getColorFromResource(this.line3, R.color.colorPrimary) : getColorFromResource(this.line3, R.color.ce6e6e6);
        Context tvStep4Context = tvStep4.getContext();
        tvStep4Background = stepGreaterThan3 ? AppCompatResources.getDrawable(tvStep4Context, R.drawable.green_circle_14) : AppCompatResources.getDrawable(tvStep4Context, R.drawable.dark_circle_14);
        tvStep4TextColor = stepGreaterThan3 ? getColorFromResource(tvStep4, R.color.colorAppText) : getColorFromResource(tvStep4, R.color.cwhite);
        tvStep3Background = AppCompatResources.getDrawable(tvStep3.getContext(), stepGreaterThan2 ? R.drawable.green_circle_14 : R.drawable.dark_circle_14);
        tvStep3TextColor = stepGreaterThan2 ? getColorFromResource(tvStep3, R.color.colorAppText) : getColorFromResource(tvStep3, R.color.cwhite);
        line2Background = getColorFromResource(line2, stepGreaterThan2 ? R.color.colorPrimary : R.color.ce6e6e6);
    }

    int item1Src = 0;
    if ((dirtyFlags & 0x60L) != 0 && item1 != null) {
        item1Src = item1.getSrc();
    }

    // step 3 is the last one while the fourth step is hidden
    boolean closedAtStep3 = (dirtyFlags & 0x1000000L) != 0 && ViewDataBinding.safeUnbox(step) == 3;
    // The 0x1000000 bit is set only when openStatus is false, and only within this same 0x52
    // block, so outside it closedAtStep3 is forced to false.
    if ((dirtyFlags & 0x52L) != 0) {
        if (!openStatusNot) {
            closedAtStep3 = false;
        }
        if (closedAtStep3) {
            dirtyFlags |= 0x10000L;
        }
        else {
            dirtyFlags |= 0x8000L;
        }
    }
    else {
        closedAtStep3 = false;
    }

    // Bit 0x8000 is set whenever closedAtStep3 is false, so finish ends up true for step 4
    // whatever openStatus is, or for step 3 when openStatus is false. Example: openStatus true
    // with step 3 gives R.string.the_next, while openStatus false with step 3 gives
    // R.string.finish.
    boolean finish = (dirtyFlags & 0x8000L) != 0 && ViewDataBinding.safeUnbox(step) == 4;
    java.lang.String btnNextAndroidStringFinishBtnNextAndroidStringTheNext = null;
    if ((dirtyFlags & 0x52L) != 0) {
        if (closedAtStep3) {
            finish = true;
        }
        if (finish) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
        btnNextAndroidStringFinishBtnNextAndroidStringTheNext = btnNext.getResources().getString(finish ? R.string.finish : R.string.the_next);
    }

    if ((dirtyFlags & 0x52L) != 0) {
        // The label is set only inside 0x52, which is the same mask under which it was computed,
        // so it is never overwritten with null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnNext, btnNextAndroidStringFinishBtnNextAndroidStringTheNext);
    }
    if ((dirtyFlags & 0x44L) != 0) {
        com.melsatix.core.utilities.BindingAdapter.setSrc(this.iv1, item0Src);
    }
    // The selected index drives both darkImage on each of the three images and show on the
    // ImageView paired with it (slot 6 with iv1, 8 with iv2, 10 with iv3).
    if ((dirtyFlags & 0x48L) != 0) {
        com.melsatix.core.utilities.BindingAdapter.darkImage(this.iv1, select1);
        com.melsatix.core.utilities.BindingAdapter.darkImage(this.iv2, select2);
        com.melsatix.core.utilities.BindingAdapter.darkImage(this.iv3, select3);
        com.melsatix.core.utilities.BindingAdapter.show(this.mboundView10, select3);
        com.melsatix.core.utilities.BindingAdapter.show(this.mboundView6, select1);
        com.melsatix.core.utilities.BindingAdapter.show(this.mboundView8, select2);
    }
    if ((dirtyFlags & 0x60L) != 0) {
        com.melsatix.core.utilities.BindingAdapter.setSrc(this.iv2, item1Src);
    }
    if ((dirtyFlags & 0x41L) != 0) {
        com.melsatix.core.utilities.BindingAdapter.setSrc(this.iv3, item2Src);
    }
    // Step colors are stored as ints and wrapped into drawables here for the two lines; the two
    // circles get drawables that were resolved against their own contexts.
    if ((dirtyFlags & 0x50L) != 0) {
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.line2, Converters.convertColorToDrawable(line2Background));
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.line3, Converters.convertColorToDrawable(line3Background));
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvStep3, tvStep3Background);
        this.tvStep3.setTextColor(tvStep3TextColor);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvStep4, tvStep4Background);
        this.tvStep4.setTextColor(tvStep4TextColor);
    }
    // 0x42 means openStatus changed or everything is dirty; the same flag controls both line3 and
    // tvStep4.
    if ((dirtyFlags & 0x42L) != 0) {
        com.melsatix.core.utilities.BindingAdapter.setVisible(this.line3, openStatus);
        com.melsatix.core.utilities.BindingAdapter.show(this.tvStep4, openStatus);
    }
  }
}

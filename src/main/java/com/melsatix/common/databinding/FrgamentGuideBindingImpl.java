/*
 * Implements the guide binding by recording changed variables in a bit mask and recomputing only
 * the views that depend on them. Each setter stores its value, sets one bit in mDirtyFlags,
 * notifies listeners and requests a rebind. executeBindings then takes and clears the mask,
 * derives the step-dependent colours and backgrounds, the button label, the selection state of the
 * three images and the open-status visibility, and applies each result to its view. Bit 0x40, set
 * by invalidateAll, is part of every mask tested, so it refreshes all views.
 */
package com.melsatix.common.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melsatix.common.R;
import com.melsatix.common.utilities.BindingAdapter;

public class FrgamentGuideBindingImpl extends FrgamentGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to their slots in the 16-slot
        // bindings array; the remaining slots are filled from the layout's view tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvStep1, 12);
        sViewsWithIds.put(coil.gif.R.id.line1, 13);
        sViewsWithIds.put(com.melsatix.meetyou.R.id.tvStep2, 14);
        sViewsWithIds.put(com.melsatix.meetyou.R.id.tvLabel, 15);
    }
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x40 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Unnamed image views from slots 10, 6 and 8; executeBindings passes select == 3, select == 1
     * and select == 2 respectively to show for them.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView8;

    /**
     * mapBindings walks root and returns the 16 views by slot, which the private constructor hands
     * to the base class.
     */
    public FrgamentGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the base constructor's parameter order: slot 11 is btnNext, slots 5, 7
     * and 9 are iv1 to iv3, slots 13, 1 and 3 are line1 to line3, and slots 12, 14, 2 and 4 are
     * tvStep1 to tvStep4.
     */
    private FrgamentGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags the layout used to locate these views; views resolved through
        // sViewsWithIds are not in this list.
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
        // Requests the first rebind with bit 0x40, so every view gets its initial state even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x40 alone makes every mask test in
                // executeBindings succeed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setItem2((com.melsatix.common.bean.GuideItem) variable);
        }
        else if (40 == variableId) {
            setOpenStatus((java.lang.Boolean) variable);
        }
        else if (26 == variableId) {
            setItem0((com.melsatix.common.bean.GuideItem) variable);
        }
        else if (47 == variableId) {
            setSelect((java.lang.Integer) variable);
        }
        else if (51 == variableId) {
            setStep((java.lang.Integer) variable);
        }
        else if (27 == variableId) {
            setItem1((com.melsatix.common.bean.GuideItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The six setters share one pattern, each with its own bit: item2 0x1, openStatus 0x2, item0
     * 0x4, select 0x8, step 0x10, item1 0x20. The bit is ORed under the same lock that
     * executeBindings uses to clear the mask, so a change is never dropped between the two.
     */
    public void setItem2(@Nullable com.melsatix.common.bean.GuideItem Item2) {
        this.mItem2 = Item2;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setOpenStatus(@Nullable java.lang.Boolean OpenStatus) {
        this.mOpenStatus = OpenStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setItem0(@Nullable com.melsatix.common.bean.GuideItem Item0) {
        this.mItem0 = Item0;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setSelect(@Nullable java.lang.Integer Select) {
        this.mSelect = Select;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setStep(@Nullable java.lang.Integer Step) {
        this.mStep = Step;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public void setItem1(@Nullable com.melsatix.common.bean.GuideItem Item1) {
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
        // Copies and clears the pending bits in one locked step; a setter running during this pass
        // sets a fresh bit and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from one snapshot even
        // if a setter runs meanwhile.
        com.melsatix.common.bean.GuideItem Item2 = mItem2;
        java.lang.Boolean openStatus = mOpenStatus;
        com.melsatix.common.bean.GuideItem item0 = mItem0;
        java.lang.Integer select = mSelect;
        java.lang.Integer step = mStep;
        com.melsatix.common.bean.GuideItem item1 = mItem1;
        boolean openStatusGetValue = false;
        boolean openStatusGetValueNotOpenStatus = false;
        int drawableSrcItem2Src = 0;
        int drawableSrcItem0Src = 0;
        int drawableSrcItem1Src = 0;
        boolean androidSelect3 = false;
        boolean androidSelect2 = false;
        boolean androidSelect1 = false;
        boolean stepGreaterThan3 = false;
        boolean stepGreaterThan2 = false;
        int line2Color = 0;
        int line3Color = 0;
        Drawable tvStep3Background = null;
        Drawable tvStep4Background = null;
        int tvStep3TextColor = 0;
        int tvStep4TextColor = 0;
        boolean stepIs3 = false;
        boolean showFinish = false;
        java.lang.String btnNextText = null;

        // Each mask pairs a variable's bit with 0x40; 0x41 means item2 changed or everything was
        // invalidated. A null item leaves the source id at 0.
        if ((dirtyFlags & 0x41L) != 0) {
                if (Item2 != null) {
                    // read Item2.src
                    drawableSrcItem2Src = Item2.getSrc();
                }
        }
        // 0x52 covers openStatus, step and 0x40, because the button label depends on both
        // variables; a null openStatus unboxes to false.
        if ((dirtyFlags & 0x52L) != 0) {
                // read safeUnbox(openStatus)
                openStatusGetValue = ViewDataBinding.safeUnbox(openStatus);
                // read !safeUnbox(openStatus)
                openStatusGetValueNotOpenStatus = !openStatusGetValue;
            if((dirtyFlags & 0x52L) != 0) {
                if(openStatusGetValueNotOpenStatus) {
                        // Bit 0x1000000 records that openStatus is false, which is the only case
                        // where step == 3 is checked below.
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
                if (item0 != null) {
                    // read item0.src
                    drawableSrcItem0Src = item0.getSrc();
                }
        }
        // A null select unboxes to 0, leaving all three flags false; select = 2 makes only
        // androidSelect2 true.
        if ((dirtyFlags & 0x48L) != 0) {
                int safeUnboxSelect = ViewDataBinding.safeUnbox(select);
                // read safeUnbox(select) == 3
                androidSelect3 = safeUnboxSelect == 3;
                // read safeUnbox(select) == 2
                androidSelect2 = safeUnboxSelect == 2;
                // read safeUnbox(select) == 1
                androidSelect1 = safeUnboxSelect == 1;
        }
        if ((dirtyFlags & 0x60L) != 0) {
                if (item1 != null) {
                    // read item1.src
                    drawableSrcItem1Src = item1.getSrc();
                }
        }
        // A null step unboxes to 0. For step = 3, stepGreaterThan2 is true and stepGreaterThan3
        // false, so tvStep3 gets green_circle_14 with colorAppText and line2 gets colorPrimary.
        // tvStep4 keeps dark_circle_14 with cwhite and line3 keeps ce6e6e6.
        if ((dirtyFlags & 0x50L) != 0) {
                int safeUnboxStep = ViewDataBinding.safeUnbox(step);
                // read safeUnbox(step) > 3
                stepGreaterThan3 = safeUnboxStep > 3;
                // read safeUnbox(step) > 2
                stepGreaterThan2 = safeUnboxStep > 2;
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
                // read safeUnbox(step) > 3 ? @color/colorPrimary : @color/ce6e6e6
                line3Color = (stepGreaterThan3) ? (getColorFromResource(line3, R.color.colorPrimary)) : (getColorFromResource(line3, R.color.ce6e6e6));
                // read safeUnbox(step) > 3 ? @drawable/green_circle_14 : @drawable/dark_circle_14
                tvStep4Background = (stepGreaterThan3) ? (AppCompatResources.getDrawable(tvStep4.getContext(), R.drawable.green_circle_14)) : (AppCompatResources.getDrawable(tvStep4.getContext(), R.drawable.dark_circle_14));
                // read safeUnbox(step) > 3 ? @color/colorAppText : @color/cwhite
                tvStep4TextColor = (stepGreaterThan3) ? (getColorFromResource(tvStep4, R.color.colorAppText)) : (getColorFromResource(tvStep4, R.color.cwhite));
                // read safeUnbox(step) > 2 ? @drawable/green_circle_14 : @drawable/dark_circle_14
                tvStep3Background = AppCompatResources.getDrawable(tvStep3.getContext(), (stepGreaterThan2) ? (R.drawable.green_circle_14) : (R.drawable.dark_circle_14));
                // read safeUnbox(step) > 2 ? @color/colorAppText : @color/cwhite
                tvStep3TextColor = (stepGreaterThan2) ? (getColorFromResource(tvStep3, R.color.colorAppText)) : (getColorFromResource(tvStep3, R.color.cwhite));
                // read safeUnbox(step) > 2 ? @color/colorPrimary : @color/ce6e6e6
                line2Color = getColorFromResource(line2, (stepGreaterThan2) ? (R.color.colorPrimary) : (R.color.ce6e6e6));
        }
        // Reached only when openStatus is false, through the 0x1000000 bit set above.
        if ((dirtyFlags & 0x1000000L) != 0) {
                // read safeUnbox(step) == 3
                stepIs3 = ViewDataBinding.safeUnbox(step) == 3;
        }
        if ((dirtyFlags & 0x52L) != 0) {
                // With openStatus true the step == 3 case must not apply, so stepIs3 is forced
                // false.
                if (!openStatusGetValueNotOpenStatus) {
                    stepIs3 = false;
                }
            if((dirtyFlags & 0x52L) != 0) {
                if(stepIs3) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        else {
                // Neither openStatus nor step changed, so the label is not recomputed and stepIs3
                // keeps its default.
                stepIs3 = false;
        }
        // Bit 0x8000 is set only when stepIs3 is false, so step == 4 is evaluated only in that
        // case.
        if ((dirtyFlags & 0x8000L) != 0) {
                // read safeUnbox(step) == 4
                showFinish = ViewDataBinding.safeUnbox(step) == 4;
        }
        // Worked cases: step 3 gives finish when openStatus is false but the_next when it is true,
        // and step 4 gives finish either way. A null step unboxes to 0 and never gives finish.
        if ((dirtyFlags & 0x52L) != 0) {
                // !openStatus && step == 3, otherwise step == 4
                if (stepIs3) {
                    showFinish = true;
                }
            if((dirtyFlags & 0x52L) != 0) {
                if(showFinish) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // Looks the string up from btnNext's resources; it is applied below under the same
                // 0x52 mask.
                btnNextText = btnNext.getResources().getString((showFinish) ? (R.string.finish) : (R.string.the_next));
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.btnNext, btnNextText);
        }
        // Each image view takes the src of its own item: iv1 from item0, iv2 from item1 and iv3
        // from item2. A null item passes 0.
        if ((dirtyFlags & 0x44L) != 0) {
            BindingAdapter.setSrc(this.iv1, drawableSrcItem0Src);
        }
        // All six calls depend only on select, so they run together. A select outside 1 to 3
        // passes false to every call.
        if ((dirtyFlags & 0x48L) != 0) {
            BindingAdapter.darkImage(this.iv1, androidSelect1);
            BindingAdapter.darkImage(this.iv2, androidSelect2);
            BindingAdapter.darkImage(this.iv3, androidSelect3);
            BindingAdapter.show(this.mboundView10, androidSelect3);
            BindingAdapter.show(this.mboundView6, androidSelect1);
            BindingAdapter.show(this.mboundView8, androidSelect2);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            BindingAdapter.setSrc(this.iv2, drawableSrcItem1Src);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            BindingAdapter.setSrc(this.iv3, drawableSrcItem2Src);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // line2 and line3 get a plain colour converted to a drawable, while tvStep3 and
            // tvStep4 get a circle drawable plus a matching text colour.
            ViewBindingAdapter.setBackground(this.line2, Converters.convertColorToDrawable(line2Color));
            ViewBindingAdapter.setBackground(this.line3, Converters.convertColorToDrawable(line3Color));
            ViewBindingAdapter.setBackground(this.tvStep3, tvStep3Background);
            this.tvStep3.setTextColor(tvStep3TextColor);
            ViewBindingAdapter.setBackground(this.tvStep4, tvStep4Background);
            this.tvStep4.setTextColor(tvStep4TextColor);
        }
        // 0x42 is openStatus or 0x40; line3 and tvStep4 follow openStatus directly, so a null
        // openStatus passes false to both.
        if ((dirtyFlags & 0x42L) != 0) {
            BindingAdapter.setVisible(this.line3, openStatusGetValue);
            BindingAdapter.show(this.tvStep4, openStatusGetValue);
        }
    }
}

/*
 * Keeps the help screen's views in step with a HelpViewModel through six observed LiveData values
 * (image1 to image3, phone, content and loading), and writes the phone and content fields back
 * into that model. Changes are recorded as bits in mDirtyFlags. LiveData observers set them
 * through onFieldChange, setHelpViewModel sets bit 0x40, and invalidateAll sets bit 0x80.
 * requestRebind then leads to executeBindings. That method takes and clears the bits under the
 * lock, re-reads only the values whose bits are set, re-points their observers, and updates only
 * the views that depend on them. The submit button's colours depend on both content and phone, so
 * a change to either recomputes them.
 */
package com.melsatix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;

public class ActivityHelpBindingImpl extends ActivityHelpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id instead of by binding tag get fixed slots 9 to 13 in the array that
        // mapBindings returns. The constructor reads those same slots to fill the base class's
        // view fields, so the indices here and there must agree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonToolbar, 9);
        sViewsWithIds.put(com.melsatix.meetyou.R.id.tvLabel, 10);
        sViewsWithIds.put(R.id.tvConcatLabel, 11);
        sViewsWithIds.put(R.id.tv_service, 12);
        sViewsWithIds.put(R.id.iv_copy, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Progress bar in slot 8, shown or hidden from the loading LiveData in executeBindings.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher that the first binding pass puts on etPhone, and copies the
        // field's current text into helpViewModel.phone. If the view model or its phone LiveData
        // is null, the typed text is dropped. The setValue call reaches the slot 1 observer, so
        // onChangeHelpViewModelPhone sets bit 0x2. The next pass then writes the value back to
        // etPhone and re-evaluates the submit button.
        @Override
        public void onChange() {
            // Inverse of helpViewModel.phone.getValue()
            //         is helpViewModel.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // helpViewModel != null
            boolean helpViewModelJavaLangObjectNull = false;
            // helpViewModel.phone != null
            boolean helpViewModelPhoneJavaLangObjectNull1 = false;
            // helpViewModel
            com.melsatix.core.viewmodel.HelpViewModel helpViewModel = mHelpViewModel;
            // helpViewModel != null
            helpViewModelJavaLangObjectNull = (helpViewModel) != (null);
            // helpViewModel != null
            if (helpViewModelJavaLangObjectNull) {


                // helpViewModel.phone
                androidx.lifecycle.MutableLiveData<java.lang.String> helpViewModelPhone = helpViewModel.getPhone();

                // helpViewModel.phone != null
                helpViewModelPhoneJavaLangObjectNull1 = (helpViewModelPhone) != (null);
                // helpViewModel.phone != null
                if (helpViewModelPhoneJavaLangObjectNull1) {


                    // MutableLiveData.setValue must be called on the main thread, which is where
                    // text watcher callbacks arrive.
                    helpViewModelPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Does the same write-back as the phone listener, for tvArea into helpViewModel.content. The
     * resulting bit 0x20 makes the next pass refresh tvArea and the button colours.
     */
    private androidx.databinding.InverseBindingListener tvAreaandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of helpViewModel.content.getValue()
            //         is helpViewModel.content.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvArea);
            // localize variables for thread safety
            // helpViewModel
            com.melsatix.core.viewmodel.HelpViewModel helpViewModel = mHelpViewModel;
            // helpViewModel != null
            boolean helpViewModelJavaLangObjectNull = false;
            // helpViewModel.content != null
            boolean helpViewModelContentJavaLangObjectNull1 = false;
            // helpViewModel.content
            androidx.lifecycle.MutableLiveData<java.lang.String> helpViewModelContent = null;



            // helpViewModel != null
            helpViewModelJavaLangObjectNull = (helpViewModel) != (null);
            // helpViewModel != null
            if (helpViewModelJavaLangObjectNull) {




                // helpViewModel.content
                helpViewModelContent = helpViewModel.getContent();

                // helpViewModel.content != null
                helpViewModelContentJavaLangObjectNull1 = (helpViewModelContent) != (null);
                // helpViewModel.content != null
                if (helpViewModelContentJavaLangObjectNull1) {




                    helpViewModelContent.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End of Inverse Binding Event Handlers
    public ActivityHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves all 14 view slots in one walk of the tree: tagged views 0 to 8 plus the five
        // id-mapped ones. It then hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData observer slots, one for each case in onFieldChange, numbered
        // 0 to 5.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the binding tags that the layout put on the tagged views once their references
        // are held. setRootTag then ties the root view to this binding.
        this.etPhone.setTag(null);
        this.iv1.setTag(null);
        this.iv2.setTag(null);
        this.iv3.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.tvArea.setTag(null);
        this.tvBtn.setTag(null);
        setRootTag(root);
        // Queues the first pass with only bit 0x80 set. Every branch mask in executeBindings
        // contains 0x80, so all views are bound and the one-time field setup runs.
        invalidateAll();
    }

    /**
     * Assigns the flags rather than ORing into them, which also replaces the initial all-ones
     * value. Because 0x80 is in every branch mask, this forces a full rebind, including the
     * background and text-watcher setup that only 0x80 triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true from any change until executeBindings has taken and cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 21 is accepted, the same id that setHelpViewModel passes to notifyPropertyChanged.
     * Any other id returns false and leaves the binding unchanged. A non-null value of the wrong
     * type fails the cast with a ClassCastException, while null is accepted and clears the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setHelpViewModel((com.melsatix.core.viewmodel.HelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is in every branch mask, so a new model, or null, makes the next pass re-read all
     * six LiveData values. It also moves each observer slot to the new model's LiveData, so the
     * old model's values stop marking this binding dirty.
     */
    @Override
    public void setHelpViewModel(@Nullable com.melsatix.core.viewmodel.HelpViewModel HelpViewModel) {
        this.mHelpViewModel = HelpViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot index that was given to updateLiveDataRegistration. The slots map
     * to bits as follows: 0 image2 0x1, 1 phone 0x2, 2 image3 0x4, 3 loading 0x8, 4 image1 0x10, 5
     * content 0x20. A true result means a bit was set and work is pending; unknown slots return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHelpViewModelImage2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHelpViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHelpViewModelImage3((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeHelpViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeHelpViewModelImage1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeHelpViewModelContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHelpViewModelImage2(androidx.lifecycle.MutableLiveData<java.lang.String> HelpViewModelImage2, int fieldId) {
        // fieldId 0 stands for a change of the whole LiveData value, which is the only kind these
        // handlers react to. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHelpViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> HelpViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHelpViewModelImage3(androidx.lifecycle.MutableLiveData<java.lang.String> HelpViewModelImage3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHelpViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HelpViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHelpViewModelImage1(androidx.lifecycle.MutableLiveData<java.lang.String> HelpViewModelImage1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHelpViewModelContent(androidx.lifecycle.MutableLiveData<java.lang.String> HelpViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Input bits 0x1 to 0x20 are the six LiveData slots, 0x40 a new model and 0x80 a full
     * invalidate. Each value's mask combines its own bit with 0x40 and 0x80; for example 0xc1 is
     * image2. Higher bits are set only on the local copy and record which branch of an empty test
     * was taken: 0x100/0x200 for image3, 0x400/0x800 for image2, 0x1000/0x2000 for image1,
     * 0x4000/0x8000 for content, and four bits for the button colours.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that arrives while views are
        // being updated then sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // helpViewModel
        com.melsatix.core.viewmodel.HelpViewModel helpViewModel = mHelpViewModel;
        // helpViewModel.image2
        androidx.lifecycle.MutableLiveData<java.lang.String> helpViewModelImage2 = null;
        // helpViewModel.image2.getValue()
        java.lang.String helpViewModelImage2GetValue = null;
        // (helpViewModel.image2.getValue() != null ? helpViewModel.image2.getValue().length() : 0) > 0
        boolean helpViewModelImage2GetValueLength0 = false;
        // helpViewModel.phone
        androidx.lifecycle.MutableLiveData<java.lang.String> helpViewModelPhone = null;
        // helpViewModel.phone.getValue()
        java.lang.String helpViewModelPhoneGetValue = null;
        // helpViewModel.image3
        androidx.lifecycle.MutableLiveData<java.lang.String> helpViewModelImage3 = null;
        // helpViewModel.image3.getValue()
        java.lang.String helpViewModelImage3GetValue = null;
        // (helpViewModel.image3.getValue() != null ? helpViewModel.image3.getValue().length() : 0) > 0
        boolean helpViewModelImage3GetValueLength0 = false;
        // helpViewModel.loading
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> helpViewModelLoading = null;
        // safeUnbox(helpViewModel.loading.getValue())
        boolean helpViewModelLoadingGetValue = false;
        // helpViewModel.image1
        androidx.lifecycle.MutableLiveData<java.lang.String> helpViewModelImage1 = null;
        // helpViewModel.image1.getValue()
        java.lang.String helpViewModelImage1GetValue = null;
        // (helpViewModel.image1.getValue() != null ? helpViewModel.image1.getValue().length() : 0) > 0
        boolean helpViewModelImage1GetValueLength0 = false;
        // helpViewModel.content
        androidx.lifecycle.MutableLiveData<java.lang.String> helpViewModelContent = null;
        // helpViewModel.content.getValue()
        java.lang.String helpViewModelContentGetValue = null;
        // (helpViewModel.content.getValue() != null ? helpViewModel.content.getValue().length() : 0) > 0
        boolean helpViewModelContentGetValueLength0 = false;
        // content and phone are both non-empty
        boolean helpViewModelContentAndPhoneNotEmpty = false;
        // background color of tvBtn
        int tvBtnBackgroundColor = 0;
        // text color of tvBtn
        int tvBtnTextColor = 0;

        // 0xff covers all eight input bits, and the value reads below happen only when at least
        // one of them is set.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                // With a null model the LiveData stays null. Registering null in slot 0 then drops
                // any observer on the previous model's image2, and the image counts as absent.
                if (helpViewModel != null) {
                    // read helpViewModel.image2
                    helpViewModelImage2 = helpViewModel.getImage2();
                }
                // Points the slot 0 observer at this LiveData, so that later image2 changes reach
                // onChangeHelpViewModelImage2.
                updateLiveDataRegistration(0, helpViewModelImage2);

                if (helpViewModelImage2 != null) {
                    // read helpViewModel.image2.getValue()
                    helpViewModelImage2GetValue = helpViewModelImage2.getValue();
                }

                // An image counts as present only when its string has at least one character; a
                // null value or a zero length gives false.
                helpViewModelImage2GetValueLength0 = (helpViewModelImage2GetValue != null ? helpViewModelImage2GetValue.length() : 0) > 0;
                // Records the outcome on the local flags: 0x800 when image2 is present, 0x400 when
                // it is absent.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(helpViewModelImage2GetValueLength0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }

            // Here the phone only feeds etPhone. Its effect on the button is evaluated later, in
            // the 0x8000 branch.
            if ((dirtyFlags & 0xc2L) != 0) {

                if (helpViewModel != null) {
                    // read helpViewModel.phone
                    helpViewModelPhone = helpViewModel.getPhone();
                }
                updateLiveDataRegistration(1, helpViewModelPhone);

                if (helpViewModelPhone != null) {
                    // read helpViewModel.phone.getValue()
                    helpViewModelPhoneGetValue = helpViewModelPhone.getValue();
                }
            }

            if ((dirtyFlags & 0xc4L) != 0) {

                if (helpViewModel != null) {
                    // read helpViewModel.image3
                    helpViewModelImage3 = helpViewModel.getImage3();
                }
                // Slot 2 now observes the current image3 LiveData, or nothing if the model or
                // LiveData is null.
                updateLiveDataRegistration(2, helpViewModelImage3);

                if (helpViewModelImage3 != null) {
                    // read helpViewModel.image3.getValue()
                    helpViewModelImage3GetValue = helpViewModelImage3.getValue();
                }

                helpViewModelImage3GetValueLength0 = (helpViewModelImage3GetValue != null ? helpViewModelImage3GetValue.length() : 0) > 0;
                // Records 0x200 when image3 is present and 0x100 when it is absent.
                if((dirtyFlags & 0xc4L) != 0) {
                    if(helpViewModelImage3GetValueLength0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }

            if ((dirtyFlags & 0xc8L) != 0) {

                if (helpViewModel != null) {
                    // read helpViewModel.loading
                    helpViewModelLoading = helpViewModel.getLoading();
                }
                updateLiveDataRegistration(3, helpViewModelLoading);

                // safeUnbox turns a missing Boolean into false, so an unset loading value or a
                // null model passes false to show.
                helpViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(helpViewModelLoading != null ? helpViewModelLoading.getValue() : null);
            }

            if ((dirtyFlags & 0xd0L) != 0) {

                if (helpViewModel != null) {
                    // read helpViewModel.image1
                    helpViewModelImage1 = helpViewModel.getImage1();
                }
                // Slot 4 now observes image1; its value decides both iv1's source and whether iv2
                // is visible.
                updateLiveDataRegistration(4, helpViewModelImage1);

                if (helpViewModelImage1 != null) {
                    // read helpViewModel.image1.getValue()
                    helpViewModelImage1GetValue = helpViewModelImage1.getValue();
                }

                helpViewModelImage1GetValueLength0 = (helpViewModelImage1GetValue != null ? helpViewModelImage1GetValue.length() : 0) > 0;
                if((dirtyFlags & 0xd0L) != 0) {
                    if(helpViewModelImage1GetValueLength0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }

            // Content is re-read when either content or phone changes, because 0xe2 includes the
            // phone bit 0x2 and the button state needs both values. tvArea itself is only
            // rewritten under the narrower mask 0xe0.
            if ((dirtyFlags & 0xe2L) != 0) {

                if (helpViewModel != null) {
                    // read helpViewModel.content
                    helpViewModelContent = helpViewModel.getContent();
                }
                updateLiveDataRegistration(5, helpViewModelContent);

                if (helpViewModelContent != null) {
                    // read helpViewModel.content.getValue()
                    helpViewModelContentGetValue = helpViewModelContent.getValue();
                }

                helpViewModelContentGetValueLength0 = (helpViewModelContentGetValue != null ? helpViewModelContentGetValue.length() : 0) > 0;
                // 0x8000 marks non-empty content and is the only route into the phone check below;
                // 0x4000 marks empty content.
                if((dirtyFlags & 0xe2L) != 0) {
                    if(helpViewModelContentGetValueLength0) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }

        }
        // an image is only passed on when it is set
        if ((dirtyFlags & 0xc4L) == 0 || !helpViewModelImage3GetValueLength0) {
            helpViewModelImage3GetValue = null;
        }
        if ((dirtyFlags & 0xc1L) == 0 || !helpViewModelImage2GetValueLength0) {
            helpViewModelImage2GetValue = null;
        }
        // the phone is only checked when the content is non-empty
        if ((dirtyFlags & 0x8000L) != 0) {

            // This branch is reached only when content is non-empty. The phone is read again
            // because a pass started by content alone (bit 0x20) skips the 0xc2 branch and leaves
            // the phone value null.
            if (helpViewModel != null) {
                // read helpViewModel.phone
                helpViewModelPhone = helpViewModel.getPhone();
            }
            // Re-registers slot 1 with the same LiveData, so the phone observer stays attached
            // whichever branch read it.
            updateLiveDataRegistration(1, helpViewModelPhone);

            if (helpViewModelPhone != null) {
                // read helpViewModel.phone.getValue()
                helpViewModelPhoneGetValue = helpViewModelPhone.getValue();
            }

            // At this point the flag holds only the phone test; the content half is applied in the
            // next branch.
            helpViewModelContentAndPhoneNotEmpty = (helpViewModelPhoneGetValue != null ? helpViewModelPhoneGetValue.length() : 0) > 0;
        }
        if ((dirtyFlags & 0xd0L) == 0 || !helpViewModelImage1GetValueLength0) {
            helpViewModelImage1GetValue = null;
        }
        if ((dirtyFlags & 0xe2L) != 0) {
            // Example: content "help" with phone "123" stays true. Content "help" with a null or
            // zero-length phone is false. Empty content forces false whatever the phone holds.
            if (!helpViewModelContentGetValueLength0) {
                helpViewModelContentAndPhoneNotEmpty = false;
            }
            if(helpViewModelContentAndPhoneNotEmpty) {
                    dirtyFlags |= 0x20000L | 0x80000L;
            }
            else {
                    dirtyFlags |= 0x10000L | 0x40000L;
            }

            // Both colours are resolved against tvBtn's context from the same combined test, so
            // background and text colour always switch together. They are applied at the end of
            // the pass.
            tvBtnBackgroundColor = getColorFromResource(this.tvBtn, helpViewModelContentAndPhoneNotEmpty ? R.color.colorPrimary : R.color.tab_normal);
            tvBtnTextColor = getColorFromResource(this.tvBtn, helpViewModelContentAndPhoneNotEmpty ? R.color.colorAppText : android.R.color.white);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // etPhone follows the phone value, and receives null when the model or its LiveData is
            // missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, helpViewModelPhoneGetValue);
        }
        // Runs only on a full invalidate, normally once after construction. It styles both input
        // fields through setRoundBg and attaches the two inverse listeners, so typed text starts
        // flowing back into the model. setHelpViewModel does not repeat this.
        if ((dirtyFlags & 0x80L) != 0) {

            com.melsatix.core.utilities.BindingAdapter.setRoundBg(this.etPhone, 10, getColorFromResource(etPhone, R.color.cf5f5f5), (java.lang.Integer) null, (java.lang.Integer) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            com.melsatix.core.utilities.BindingAdapter.setRoundBg(this.tvArea, 10, getColorFromResource(tvArea, R.color.cf5f5f5), (java.lang.Integer) null, (java.lang.Integer) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvArea, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvAreaandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Each image slot appears only once the previous one holds an image: iv2 is visible
            // when image1 is present, and iv3 when image2 is. An absent image passes a null source
            // together with the add_photo drawable.
            com.melsatix.core.utilities.BindingAdapter.setNetSrc2(this.iv1, helpViewModelImage1GetValue, androidx.appcompat.content.res.AppCompatResources.getDrawable(iv1.getContext(), R.drawable.add_photo), (android.graphics.drawable.Drawable) null);
            com.melsatix.core.utilities.BindingAdapter.setVisible(this.iv2, helpViewModelImage1GetValueLength0);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.melsatix.core.utilities.BindingAdapter.setNetSrc2(this.iv2, helpViewModelImage2GetValue, androidx.appcompat.content.res.AppCompatResources.getDrawable(iv2.getContext(), R.drawable.add_photo), (android.graphics.drawable.Drawable) null);
            com.melsatix.core.utilities.BindingAdapter.setVisible(this.iv3, helpViewModelImage2GetValueLength0);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.melsatix.core.utilities.BindingAdapter.setNetSrc2(this.iv3, helpViewModelImage3GetValue, androidx.appcompat.content.res.AppCompatResources.getDrawable(iv3.getContext(), R.drawable.add_photo), (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The progress bar in slot 8 follows the unboxed loading flag.
            com.melsatix.core.utilities.BindingAdapter.show(this.mboundView8, helpViewModelLoadingGetValue);
        }
        // The mask 0xe0 leaves out the phone bit, so a phone change does not rewrite tvArea.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArea, helpViewModelContentGetValue);
        }
        if ((dirtyFlags & 0xe2L) != 0) {

            // Applies the colours computed above, using whichever pair the content and phone test
            // chose in this pass.
            this.tvBtn.setTextColor(tvBtnTextColor);
            com.melsatix.core.utilities.BindingAdapter.setRoundBg(this.tvBtn, 20, tvBtnBackgroundColor, (java.lang.Integer) null, (java.lang.Integer) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

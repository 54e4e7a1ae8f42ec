/*
 * Binds the help screen to a HelpViewModel in both directions: phone and content text, three photo
 * slots, a loading indicator, and a submit button whose colors depend on whether phone and content
 * are both filled. Each of six LiveData values in the model owns an observer slot and a dirty bit,
 * and the model itself and a full invalidation own two more. executeBindings turns dirty bits into
 * reads, works out which values are empty, and then writes only the views whose inputs changed.
 * Text typed into the two edit fields flows back into the model through two inverse listeners,
 * which are attached once, on full invalidation.
 */
package com.melsatix.common.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.melsatix.common.R;
import com.melsatix.common.utilities.BindingAdapter;
import com.melsatix.common.viewmodel.HelpViewModel;

public class ActivityHelpBindingImpl extends ActivityHelpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so every slot comes from a tagged view or the id table
        // below.
        sIncludes = null;

        // Id-only views take slots 9 to 13; slots 0 to 8 are tagged bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melsatix.common.R.id.commonToolbar, 9);
        sViewsWithIds.put(com.melsatix.meetyou.R.id.tvLabel, 10);
        sViewsWithIds.put(com.melsatix.common.R.id.tvConcatLabel, 11);
        sViewsWithIds.put(com.melsatix.common.R.id.tv_service, 12);
        sViewsWithIds.put(com.melsatix.common.R.id.iv_copy, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView8;

    public ActivityHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 6 observable slots: 0 image2, 1 phone, 2 image3, 3 loading, 4 image1 and 5
        // content, matching the cases in onFieldChange.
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
        // Binding tags were needed only to find these views during mapping; they are cleared now
        // that the fields hold the views.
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x80 alone; every section mask in executeBindings
                // includes 0x80, so the next pass reads all six values and attaches the one-time
                // backgrounds and watchers.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings, so pending work means only non-zero dirty bits.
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
        // 21 is the variable id of helpViewModel; other ids return false and change nothing.
        if (21 == variableId) {
            setHelpViewModel((com.melsatix.common.viewmodel.HelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHelpViewModel(@Nullable com.melsatix.common.viewmodel.HelpViewModel HelpViewModel) {
        this.mHelpViewModel = HelpViewModel;
        synchronized(this) {
            // 0x40 is part of every section mask, so a new model makes each LiveData be looked up
            // and registered again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Each handler sets its own
        // bit only for a whole-value change (fieldId 0) and returns whether it did.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared together under the lock, so changes arriving during the
            // pass set new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HelpViewModel helpViewModel = mHelpViewModel;
        // Each local keeps its default when its section is skipped. This is harmless because each
        // view write below is guarded by a mask that also triggers the read feeding it.
        java.lang.String helpViewModelImage2Value = null;
        boolean helpViewModelImage2NotEmpty = false;
        MutableLiveData<java.lang.String> helpViewModelPhone = null;
        java.lang.String helpViewModelPhoneValue = null;
        java.lang.String helpViewModelImage3Value = null;
        boolean helpViewModelImage3NotEmpty = false;
        boolean helpViewModelLoadingValue = false;
        java.lang.String helpViewModelImage1Value = null;
        boolean helpViewModelImage1NotEmpty = false;
        java.lang.String helpViewModelContentValue = null;
        boolean helpViewModelContentNotEmpty = false;

        // 0xff covers all source bits; the derived bits from 0x100 upward are set only in this
        // local copy.
        if ((dirtyFlags & 0xffL) != 0) {


            // Image2 is read when image2, the model, or everything is dirty. A null model,
            // LiveData or value counts as empty, because the length used is then 0, which is not
            // greater than 0.
            if ((dirtyFlags & 0xc1L) != 0) {
                MutableLiveData<java.lang.String> helpViewModelImage2 = null;
                if (helpViewModel != null) {
                    // read helpViewModel.image2
                    helpViewModelImage2 = helpViewModel.getImage2();
                }
                // Moves slot 0's observer to the current LiveData, or drops it when that LiveData
                // is null.
                updateLiveDataRegistration(0, helpViewModelImage2);
                if (helpViewModelImage2 != null) {
                    // read helpViewModel.image2.getValue()
                    helpViewModelImage2Value = helpViewModelImage2.getValue();
                }
                // read (helpViewModel.image2.getValue()).length() > 0
                helpViewModelImage2NotEmpty = (helpViewModelImage2Value != null ? helpViewModelImage2Value.length() : 0) > 0;
                if (helpViewModelImage2NotEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            // Phone is read here for etPhone's text; the button state may read it again further
            // down.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (helpViewModel != null) {
                    // read helpViewModel.phone
                    helpViewModelPhone = helpViewModel.getPhone();
                }
                updateLiveDataRegistration(1, helpViewModelPhone);
                if (helpViewModelPhone != null) {
                    // read helpViewModel.phone.getValue()
                    helpViewModelPhoneValue = helpViewModelPhone.getValue();
                }
            }


            // Image3 follows the same pattern in slot 2, and its emptiness decides whether its
            // value is kept.
            if ((dirtyFlags & 0xc4L) != 0) {
                MutableLiveData<java.lang.String> helpViewModelImage3 = null;
                if (helpViewModel != null) {
                    // read helpViewModel.image3
                    helpViewModelImage3 = helpViewModel.getImage3();
                }
                updateLiveDataRegistration(2, helpViewModelImage3);
                if (helpViewModelImage3 != null) {
                    // read helpViewModel.image3.getValue()
                    helpViewModelImage3Value = helpViewModelImage3.getValue();
                }
                // read (helpViewModel.image3.getValue()).length() > 0
                helpViewModelImage3NotEmpty = (helpViewModelImage3Value != null ? helpViewModelImage3Value.length() : 0) > 0;
                if (helpViewModelImage3NotEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // Loading is read in slot 3 when loading, the model, or everything is dirty.
            if ((dirtyFlags & 0xc8L) != 0) {
                MutableLiveData<java.lang.Boolean> helpViewModelLoading = null;
                if (helpViewModel != null) {
                    // read helpViewModel.loading
                    helpViewModelLoading = helpViewModel.getLoading();
                }
                updateLiveDataRegistration(3, helpViewModelLoading);
                // read helpViewModel.loading.getValue()
                helpViewModelLoadingValue = ViewDataBinding.safeUnbox(helpViewModelLoading != null ? helpViewModelLoading.getValue() : null);
            }


            // Image1's emptiness also drives iv2's visibility argument further down.
            if ((dirtyFlags & 0xd0L) != 0) {
                MutableLiveData<java.lang.String> helpViewModelImage1 = null;
                if (helpViewModel != null) {
                    // read helpViewModel.image1
                    helpViewModelImage1 = helpViewModel.getImage1();
                }
                updateLiveDataRegistration(4, helpViewModelImage1);
                if (helpViewModelImage1 != null) {
                    // read helpViewModel.image1.getValue()
                    helpViewModelImage1Value = helpViewModelImage1.getValue();
                }
                // read (helpViewModel.image1.getValue()).length() > 0
                helpViewModelImage1NotEmpty = (helpViewModelImage1Value != null ? helpViewModelImage1Value.length() : 0) > 0;
                if (helpViewModelImage1NotEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


            // Content is read again on a phone change too (0x2 is in 0xe2), because the button
            // colors depend on both values.
            if ((dirtyFlags & 0xe2L) != 0) {
                MutableLiveData<java.lang.String> helpViewModelContent = null;
                if (helpViewModel != null) {
                    // read helpViewModel.content
                    helpViewModelContent = helpViewModel.getContent();
                }
                updateLiveDataRegistration(5, helpViewModelContent);
                if (helpViewModelContent != null) {
                    // read helpViewModel.content.getValue()
                    helpViewModelContentValue = helpViewModelContent.getValue();
                }
                // read (helpViewModel.content.getValue()).length() > 0
                helpViewModelContentNotEmpty = (helpViewModelContentValue != null ? helpViewModelContentValue.length() : 0) > 0;
                // Only the non-empty case sets 0x8000, which gates the phone check below.
                if (helpViewModelContentNotEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // an image is only shown once its value is not empty
        if ((dirtyFlags & 0xc4L) == 0 || !helpViewModelImage3NotEmpty) {
            // An empty string goes on as null, the same as a missing value.
            helpViewModelImage3Value = null;
        }
        if ((dirtyFlags & 0xc1L) == 0 || !helpViewModelImage2NotEmpty) {
            helpViewModelImage2Value = null;
        }
        boolean phoneAndContentNotEmpty = false;
        // Phone is checked only when content is non-empty. When only content changed, the phone
        // section did not run, so phone is read and registered here. For example, content "hi"
        // with phone "123" gives true, while empty content skips this block and leaves the result
        // false.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (helpViewModel != null) {
                // read helpViewModel.phone
                helpViewModelPhone = helpViewModel.getPhone();
            }
            // Registering the same LiveData again keeps slot 1 pointed at the current phone
            // LiveData.
            updateLiveDataRegistration(1, helpViewModelPhone);
            if (helpViewModelPhone != null) {
                // read helpViewModel.phone.getValue()
                helpViewModelPhoneValue = helpViewModelPhone.getValue();
            }
            // read (helpViewModel.phone.getValue()).length() > 0
            phoneAndContentNotEmpty = (helpViewModelPhoneValue != null ? helpViewModelPhoneValue.length() : 0) > 0;
        }
        if ((dirtyFlags & 0xd0L) == 0 || !helpViewModelImage1NotEmpty) {
            helpViewModelImage1Value = null;
        }
        int tvBtnBackgroundColor = 0;
        int tvBtnTextColor = 0;
        if ((dirtyFlags & 0xe2L) != 0) {
            // A true result needs both values, so empty content forces it to false.
            if (!helpViewModelContentNotEmpty) {
                phoneAndContentNotEmpty = false;
            }
            if (phoneAndContentNotEmpty) {
                    dirtyFlags |= 0x20000L | 0x80000L;
            }
            else {
                    dirtyFlags |= 0x10000L | 0x40000L;
            }
            // For example, phone "123" with empty content gives false, which means a tab_normal
            // background and white text; with both filled the button gets colorPrimary and
            // colorAppText.
            tvBtnBackgroundColor = getColorFromResource(this.tvBtn, phoneAndContentNotEmpty ? R.color.colorPrimary : R.color.tab_normal);
            tvBtnTextColor = getColorFromResource(this.tvBtn, phoneAndContentNotEmpty ? R.color.colorAppText : android.R.color.white);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when its text already matches.
            // The value written back by phoneTextListener therefore stops here instead of looping.
            TextViewBindingAdapter.setText(this.etPhone, helpViewModelPhoneValue);
        }
        // Runs only on full invalidation: it sets fixed rounded backgrounds with radius 10 and
        // attaches the afterTextChanged watchers that copy typed text back into the model.
        if ((dirtyFlags & 0x80L) != 0) {

            BindingAdapter.setRoundBg(this.etPhone, 10, getColorFromResource(this.etPhone, R.color.cf5f5f5), (java.lang.Integer) null, (java.lang.Integer) null);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneTextListener);
            BindingAdapter.setRoundBg(this.tvArea, 10, getColorFromResource(this.tvArea, R.color.cf5f5f5), (java.lang.Integer) null, (java.lang.Integer) null);
            TextViewBindingAdapter.setTextWatcher(this.tvArea, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, areaTextListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // setNetSrc2 receives image1 (null when empty) together with the add_photo drawable.
            // iv2's visibility argument is whether image1 is non-empty, and iv3's is whether
            // image2 is, so each slot depends on the one before it. For example, image1 "a" and an
            // empty image2 pass true for iv2 and false for iv3.
            BindingAdapter.setNetSrc2(this.iv1, helpViewModelImage1Value, AppCompatResources.getDrawable(this.iv1.getContext(), R.drawable.add_photo), (Drawable) null);
            BindingAdapter.setVisible(this.iv2, helpViewModelImage1NotEmpty);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            BindingAdapter.setNetSrc2(this.iv2, helpViewModelImage2Value, AppCompatResources.getDrawable(this.iv2.getContext(), R.drawable.add_photo), (Drawable) null);
            BindingAdapter.setVisible(this.iv3, helpViewModelImage2NotEmpty);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            BindingAdapter.setNetSrc2(this.iv3, helpViewModelImage3Value, AppCompatResources.getDrawable(this.iv3.getContext(), R.drawable.add_photo), (Drawable) null);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // mboundView8 is the ProgressBar, driven by the unboxed loading value.
            BindingAdapter.show(this.mboundView8, helpViewModelLoadingValue);
        }
        // tvArea's text depends on content, the model, and full invalidation, but not on phone.
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.tvArea, helpViewModelContentValue);
        }
        if ((dirtyFlags & 0xe2L) != 0) {

            this.tvBtn.setTextColor(tvBtnTextColor);
            // The button uses radius 20, while the input fields use 10, and takes the colors
            // chosen above.
            BindingAdapter.setRoundBg(this.tvBtn, 20, tvBtnBackgroundColor, (java.lang.Integer) null, (java.lang.Integer) null);
        }
    }
    /**
     * Called after etPhone's text changes. It copies the text into the model's phone LiveData and
     * does nothing when the model or that LiveData is null. The setValue then marks slot 1 dirty,
     * and the rebind finds etPhone already holding the same text.
     */
    private androidx.databinding.InverseBindingListener phoneTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.getValue()
            //         is viewModel.phone.setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // viewModel
            com.melsatix.common.viewmodel.HelpViewModel viewModel = mHelpViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhone.setValue(((java.lang.String) (text)));
                }
            }
        }
    };
    /**
     * Works like phoneTextListener, but for tvArea and the content LiveData; the rebind it causes
     * also recomputes the button colors.
     */
    private androidx.databinding.InverseBindingListener areaTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.content.getValue()
            //         is viewModel.content.setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvArea);
            // viewModel.content
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContent = null;
            // viewModel
            com.melsatix.common.viewmodel.HelpViewModel viewModel = mHelpViewModel;
            // viewModel.content != null
            boolean viewModelContentJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelContent = viewModel.getContent();

                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {




                    viewModelContent.setValue(((java.lang.String) (text)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): helpViewModel.image2
        flag 1 (0x2L): helpViewModel.phone
        flag 2 (0x4L): helpViewModel.image3
        flag 3 (0x8L): helpViewModel.loading
        flag 4 (0x10L): helpViewModel.image1
        flag 5 (0x20L): helpViewModel.content
        flag 6 (0x40L): helpViewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): !(helpViewModel.image3.getValue().length() > 0)
        flag 9 (0x200L): helpViewModel.image3.getValue().length() > 0
        flag 10 (0x400L): !(helpViewModel.image2.getValue().length() > 0)
        flag 11 (0x800L): helpViewModel.image2.getValue().length() > 0
        flag 12 (0x1000L): !(helpViewModel.image1.getValue().length() > 0)
        flag 13 (0x2000L): helpViewModel.image1.getValue().length() > 0
        flag 14 (0x4000L): !(helpViewModel.content.getValue().length() > 0)
        flag 15 (0x8000L): helpViewModel.content.getValue().length() > 0
        flag 16 (0x10000L): content and phone not both filled ? tab_normal
        flag 17 (0x20000L): content and phone filled ? colorPrimary
        flag 18 (0x40000L): content and phone not both filled ? white
        flag 19 (0x80000L): content and phone filled ? colorAppText
    flag mapping end*/
}

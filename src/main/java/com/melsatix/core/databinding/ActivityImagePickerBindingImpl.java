/*
 * Binds the image picker screen to an ImagePickerViewModel. A single ImageView acts as a next
 * button: its drawable shows whether any images are checked, and its click calls the model's next.
 * mDirtyFlags gets 0x1 when the checkImageList LiveData changes, 0x2 when a new model is set and
 * 0x4 on a full invalidate. executeBindings takes and clears those bits, re-reads the list and
 * updates the drawable on any of them. The click listener is reattached only when the model itself
 * changes or everything is invalidated.
 */
package com.melsatix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.R;

public class ActivityImagePickerBindingImpl extends ActivityImagePickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar and RecyclerView are found by id into slots 2 and 3. Slots 0 and 1 are the
        // tagged root and the next-button image.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonToolbar, 2);
        sViewsWithIds.put(R.id.rvImage, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private OnClickListenerImpl mImagePickerViewModelNextAndroidViewViewOnClickListener;
    public ActivityImagePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the four view slots, 0 to 3, in one walk of the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityImagePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses one LiveData observer slot, slot 0, for checkImageList.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone replaces the initial all-ones value; every mask in
                // executeBindings includes 0x4, so a full pass follows.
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
        // Only id 22 selects the view model; any other id returns false and leaves the binding
        // unchanged.
        if (22 == variableId) {
            setImagePickerViewModel((com.melsatix.core.viewmodel.ImagePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImagePickerViewModel(@Nullable com.melsatix.core.viewmodel.ImagePickerViewModel ImagePickerViewModel) {
        this.mImagePickerViewModel = ImagePickerViewModel;
        synchronized(this) {
            // Bit 0x2 is in both masks of executeBindings, so the list is re-read and the click
            // listener retargeted to the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImagePickerViewModelCheckImageList((androidx.lifecycle.MutableLiveData<java.util.List<com.melsatix.core.bean.MediaItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImagePickerViewModelCheckImageList(androidx.lifecycle.MutableLiveData<java.util.List<com.melsatix.core.bean.MediaItem>> ImagePickerViewModelCheckImageList, int fieldId) {
        // Only whole-value changes, where fieldId is 0, mark the list dirty, using bit 0x1.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // register_active_next when images are checked, else register_next_normal
        android.graphics.drawable.Drawable imagePickerViewModelCheckImageListSize0RegisterActiveNextRegisterNextNormal = null;
        // imagePickerViewModel
        com.melsatix.core.viewmodel.ImagePickerViewModel imagePickerViewModel = mImagePickerViewModel;
        // imagePickerViewModel.checkImageList.getValue()
        java.util.List<com.melsatix.core.bean.MediaItem> imagePickerViewModelCheckImageListGetValue = null;
        // imagePickerViewModel::next
        OnClickListenerImpl imagePickerViewModelNextAndroidViewViewOnClickListener = null;
        // (imagePickerViewModel.checkImageList.getValue() != null ? imagePickerViewModel.checkImageList.getValue().size() : 0) > 0
        boolean imagePickerViewModelCheckImageListSize0 = false;
        // imagePickerViewModel.checkImageList
        androidx.lifecycle.MutableLiveData<java.util.List<com.melsatix.core.bean.MediaItem>> imagePickerViewModelCheckImageList = null;

        // 0x7 fires on any input: a list change, a new model or a full invalidate.
        if ((dirtyFlags & 0x7L) != 0) {


            // The click listener depends only on the model, so a list change alone (0x1) keeps the
            // listener already set. With a null model the local variable stays null, and the
            // view's click listener is cleared below.
            if ((dirtyFlags & 0x6L) != 0 && imagePickerViewModel != null) {
                // read imagePickerViewModel::next
                if (this.mImagePickerViewModelNextAndroidViewViewOnClickListener == null) {
                    // A single listener instance is created lazily and reused, retargeted to each
                    // new model through setValue.
                    this.mImagePickerViewModelNextAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                imagePickerViewModelNextAndroidViewViewOnClickListener = this.mImagePickerViewModelNextAndroidViewViewOnClickListener.setValue(imagePickerViewModel);
            }

            if (imagePickerViewModel != null) {
                // read imagePickerViewModel.checkImageList
                imagePickerViewModelCheckImageList = imagePickerViewModel.getCheckImageList();
            }
            // Points slot 0 at the current list LiveData, or detaches it when the model or
            // LiveData is null.
            updateLiveDataRegistration(0, imagePickerViewModelCheckImageList);

            if (imagePickerViewModelCheckImageList != null) {
                // read imagePickerViewModel.checkImageList.getValue()
                imagePickerViewModelCheckImageListGetValue = imagePickerViewModelCheckImageList.getValue();
            }

            // Example: a list of two checked items gives true and register_active_next. A null
            // model, a null list or an empty list gives false and register_next_normal.
            imagePickerViewModelCheckImageListSize0 = (imagePickerViewModelCheckImageListGetValue != null ? imagePickerViewModelCheckImageListGetValue.size() : 0) > 0;
            if((dirtyFlags & 0x7L) != 0) {
                // Records the outcome on the local flags: 0x10 for a non-empty list, 0x8 for an
                // empty one.
                if(imagePickerViewModelCheckImageListSize0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            imagePickerViewModelCheckImageListSize0RegisterActiveNextRegisterNextNormal = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), imagePickerViewModelCheckImageListSize0 ? R.drawable.register_active_next : R.drawable.register_next_normal);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // May pass null, which removes any earlier click handler from the button.
            this.mboundView1.setOnClickListener(imagePickerViewModelNextAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, imagePickerViewModelCheckImageListSize0RegisterActiveNextRegisterNextNormal);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melsatix.core.viewmodel.ImagePickerViewModel value;
        /**
         * Returns this, or null when value is null.
         */
        public OnClickListenerImpl setValue(com.melsatix.core.viewmodel.ImagePickerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's next, where the model is the one most
            // recently passed to setValue.
            value.next(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Implements the image picker binding by recording what changed as bits in mDirtyFlags and
 * recomputing view state when a rebind runs. Setting the view model, or a new value in its
 * checkImageList LiveData, sets a bit and requests a rebind. executeBindings then takes and clears
 * the mask under a lock, reads the model, and updates the bound ImageView. It swaps the
 * ImageView's drawable between an active and a normal "next" image depending on whether the list
 * has items. Clicks on that view reach the model's next method through one reusable listener
 * object.
 */
package com.melsatix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.BR;
import com.melsatix.common.R;
import com.melsatix.common.viewmodel.ImagePickerViewModel;

public class ActivityImagePickerBindingImpl extends ActivityImagePickerBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids map the toolbar and the RecyclerView to slots 2 and 3. Slot 0 is the root and slot 1 is
    // the ImageView whose state the expressions set.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.commonToolbar, 2);
    sViewsWithIds.put(R.id.rvImage, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  // variables
  @Nullable
  private OnClickListenerImpl mImagePickerViewModelNextAndroidViewViewOnClickListener;

  public ActivityImagePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The bindings array has 4 slots, covering indices 0 through 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityImagePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 matches the single LiveData observed in slot 0 by executeBindings.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to locate this view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets the first full invalidation, so the first rebind sets the drawable and listener even if
    // no model is ever set; with none, the drawable is register_next_normal and there is no click
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x4 alone passes both the 0x6 and the 0x7 tests in
        // executeBindings, so the listener and the drawable are both recomputed.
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
    // Only variable id 22 reaches the view model setter; any other id leaves the binding unchanged
    // and returns false.
    if (22 == variableId) {
      setImagePickerViewModel((ImagePickerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImagePickerViewModel(@Nullable ImagePickerViewModel ImagePickerViewModel) {
    this.mImagePickerViewModel = ImagePickerViewModel;
    synchronized(this) {
      // Bit 0x2 passes both the 0x6 and 0x7 tests, because a new model brings a new next target
      // and possibly a different list.
      mDirtyFlags |= 0x2L;
    }
    // The same id 22 that setVariable accepts; requestRebind schedules executeBindings rather than
    // running it here.
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the LiveData registered in executeBindings; changes reported for any other
        // slot return false.
        return onChangeImagePickerViewModelCheckImageList((androidx.lifecycle.MutableLiveData<java.util.List<com.melsatix.common.bean.MediaItem>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeImagePickerViewModelCheckImageList(androidx.lifecycle.MutableLiveData<java.util.List<com.melsatix.common.bean.MediaItem>> ImagePickerViewModelCheckImageList, int fieldId) {
    // Only a whole-value change (BR._all) marks bit 0x1; other field ids report no change and
    // cause no rebind.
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
      // Copying and zeroing under the lock means bits set by a change during this pass survive and
      // lead to another rebind instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int imagePickerViewModelCheckImageListInt0 = 0;
    java.util.List<com.melsatix.common.bean.MediaItem> imagePickerViewModelCheckImageListGetValue = null;
    androidx.lifecycle.MutableLiveData<java.util.List<com.melsatix.common.bean.MediaItem>> imagePickerViewModelCheckImageList = null;
    android.graphics.drawable.Drawable imagePickerViewModelCheckImageListInt0ActiveNextDrawableRegisterNextNormalDrawable = null;
    com.melsatix.common.viewmodel.ImagePickerViewModel imagePickerViewModel = mImagePickerViewModel;
    OnClickListenerImpl imagePickerViewModelNextAndroidViewViewOnClickListener = null;
    boolean imagePickerViewModelCheckImageListGetValueInt0Int0MagicNumber = false;

    if ((dirtyFlags & 0x7L) != 0) {

        // Only a new model (0x2) or full invalidation (0x4) rebuilds the listener; a list change
        // alone (0x1) skips this and the later setOnClickListener call.
        if ((dirtyFlags & 0x6L) != 0) {

            if (imagePickerViewModel != null) {
                // read ImagePickerViewModel::next
                if (mImagePickerViewModelNextAndroidViewViewOnClickListener == null) {
                    // One listener object is kept across rebinds and only has its target replaced.
                    mImagePickerViewModelNextAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the listener itself here, because the model was just checked to
                // be non-null.
                imagePickerViewModelNextAndroidViewViewOnClickListener = mImagePickerViewModelNextAndroidViewViewOnClickListener.setValue(imagePickerViewModel);
            }
        }

            if (imagePickerViewModel != null) {
                // read ImagePickerViewModel.checkImageList
                imagePickerViewModelCheckImageList = imagePickerViewModel.getCheckImageList();
            }
            // Registers slot 0 again on every pass, so the observer follows whichever LiveData the
            // current model returns; its updates come back through onFieldChange with id 0.
            updateLiveDataRegistration(0, imagePickerViewModelCheckImageList);


            if (imagePickerViewModelCheckImageList != null) {
                // read ImagePickerViewModel.checkImageList.getValue()
                imagePickerViewModelCheckImageListGetValue = imagePickerViewModelCheckImageList.getValue();
            }


            // A null model, LiveData or list leaves the size at 0. For example, 3 items give 3 > 0
            // and register_active_next, while an empty or missing list gives register_next_normal.
            if (imagePickerViewModelCheckImageListGetValue != null) {
                // read ImagePickerViewModel.checkImageList.getValue().size()
                imagePickerViewModelCheckImageListInt0 = imagePickerViewModelCheckImageListGetValue.size();
            }


            // read (ImagePickerViewModel.checkImageList.getValue().size()) > (0)
            imagePickerViewModelCheckImageListGetValueInt0Int0MagicNumber = imagePickerViewModelCheckImageListInt0 > 0;
        if((dirtyFlags & 0x7L) != 0) {
            if(imagePickerViewModelCheckImageListGetValueInt0Int0MagicNumber) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


            // read (ImagePickerViewModel.checkImageList.getValue().size()) > (0) ? R.drawable.register_active_next : R.drawable.register_next_normal
            imagePickerViewModelCheckImageListInt0ActiveNextDrawableRegisterNextNormalDrawable = AppCompatResources.getDrawable(mboundView1.getContext(), imagePickerViewModelCheckImageListGetValueInt0Int0MagicNumber ? R.drawable.register_active_next : R.drawable.register_next_normal);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // With a null model the local listener stays null, so this removes any earlier click
        // handler.
        mboundView1.setOnClickListener(imagePickerViewModelNextAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of the three bits, so the drawable follows both list changes and model
            // changes.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(mboundView1, imagePickerViewModelCheckImageListInt0ActiveNextDrawableRegisterNextNormalDrawable);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * The model that clicks are forwarded to, replaced by setValue on each rebind that rebuilds
     * the listener.
     */
    private ImagePickerViewModel value;
    public OnClickListenerImpl setValue(ImagePickerViewModel value) {
        this.value = value;
        // Returning null for a null model makes the caller install no listener, rather than one
        // whose onClick would dereference null.
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // The listener is handed out only when setValue received a non-null model, so value is set
        // whenever this runs from an installed listener.
        this.value.next(arg0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): imagePickerViewModel.checkImageList
      flag 1 (0x2L): imagePickerViewModel
      flag 2 (0x4L): null
      flag 3 (0x8L): (imagePickerViewModel.checkImageList.getValue().size()) > (0) ? R.drawable.register_active_next : R.drawable.register_next_normal
      flag 4 (0x10L): (imagePickerViewModel.checkImageList.getValue().size()) > (0) ? R.drawable.register_active_next : R.drawable.register_next_normal
    flag mapping end*/
}

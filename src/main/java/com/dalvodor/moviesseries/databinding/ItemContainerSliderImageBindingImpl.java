/*
 * Binds one nullable String, imageURL, to the root ImageView through the setImageURL adapter. It
 * uses a two-bit dirty mask: setImageURL ORs in 0x1 and invalidateAll replaces the mask with 0x2.
 * executeBindings takes and clears the mask under the instance lock and pushes the image only when
 * either bit was set.
 */
package com.dalvodor.moviesseries.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvodor.moviesseries.BR;

public class ItemContainerSliderImageBindingImpl extends ItemContainerSliderImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes and no id-only views, so the root is the only mapped view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView0;

    public ItemContainerSliderImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, index 0, holds the root ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemContainerSliderImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No view arguments follow, because the root is the only view and this class keeps it
        // itself.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        // The tag is cleared once the root has been mapped into slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, which still passes the 0x3 test, so a full pass
                // always redraws the image.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false.
        if (BR.imageURL == variableId) {
            // Any non-String value makes the cast throw ClassCastException.
            setImageURL((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageURL(@Nullable java.lang.String ImageURL) {
        this.mImageURL = ImageURL;
        synchronized(this) {
            // OR keeps a pending 0x2, so a set made right after invalidateAll does not narrow the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageURL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setImageURL call during this pass trigger another
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String imageURL = mImageURL;

        // Example: a mask of 0x1 or 0x2 redraws the image. A mask of 0 means nothing was marked,
        // so the adapter is not called again.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dalvodor.moviesseries.utilities.BindingAdaptersKt.setImageURL(this.mboundView0, imageURL);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so only setImageURL and invalidateAll ever cause a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageURL
        flag 1 (0x2L): null
    flag mapping end*/
}

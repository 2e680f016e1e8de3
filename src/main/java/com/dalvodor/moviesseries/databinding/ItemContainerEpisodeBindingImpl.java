/*
 * Concrete binding for the episode item that pushes the thumbnail URL into the rounded image view
 * and the name into a text view. Each relevant setter ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears the flags under a lock and updates only the views
 * whose bits are set. invalidateAll sets a bit that every view test includes, which forces a full
 * redraw on the first pass.
 */
package com.dalvodor.moviesseries.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvodor.moviesseries.BR;
import com.dalvodor.moviesseries.R;

public class ItemContainerEpisodeBindingImpl extends ItemContainerEpisodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id go to fixed slots 3 to 5 of the bindings array. Slots 0 to 2 hold
        // the root, the image and the text view, which the library finds through their layout
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardMovie, 3);
        sViewsWithIds.put(R.id.imageDelete, 4);
        sViewsWithIds.put(R.id.listMovie, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    private long mDirtyFlags = -1L;

    public ItemContainerEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one more than the highest slot index, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemContainerEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        // The tags were only needed to locate these views, so they are cleared once the views are
        // held in fields.
        this.imageShow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending per-variable bits are replaced, because
                // 0x10 alone already selects every view.
                mDirtyFlags = 0x10L;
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
        // Maps a variable id to its typed setter and returns false for any id this layout does not
        // declare. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.url_video == variableId) {
            setUrlVideo((String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.name == variableId) {
            setName((String) variable);
        }
        else if (BR.thumbnailA == variableId) {
            setThumbnailA((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUrlVideo(@Nullable String UrlVideo) {
        // The URL and title are only stored for the getters. No view here reads them, so no dirty
        // bit is set and no rebind is requested.
        this.mUrlVideo = UrlVideo;
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        // The name uses bit 0x4. Listeners for this property are notified before the rebind is
        // queued.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    @Override
    public void setThumbnailA(@Nullable String ThumbnailA) {
        this.mThumbnailA = ThumbnailA;
        synchronized(this) {
            // The thumbnail uses bit 0x8, which the image view test checks.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.thumbnailA);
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
            // Reading and clearing in one locked step means a setter running during this pass sets
            // its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.String thumbnailA = mThumbnailA;

        // 0x18 is the thumbnail bit 0x8 or the full-refresh bit 0x10. For example, after
        // setThumbnailA alone the flags are 0x8, so only the image is redrawn, while flags of 0x4
        // skip it.
        if ((dirtyFlags & 0x18L) != 0) {
            com.dalvodor.moviesseries.utilities.BindingAdaptersKt.setImageURL(this.imageShow, thumbnailA);
        }
        // 0x14 joins the name bit 0x4 with 0x10, so the text updates on setName or a full refresh.
        // A null name is passed to the text view as is.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, name);
        }
    }
}

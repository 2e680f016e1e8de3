/*
 * Keeps one MoviesList's thumbnail in imageShow and its title in a private TextView. The
 * constructor takes four mapped views, imageDelete by id in slot 3, and calls invalidateAll so the
 * first pass runs. setResults stores the value, sets bit 0x1, notifies listeners and schedules
 * executeBindings, which copies and clears mDirtyFlags under the lock before writing both views. A
 * null value leaves both views fed with null.
 */
package com.dalvodor.moviesseries.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvodor.moviesseries.BR;
import com.dalvodor.moviesseries.R;

/**
 * Binds one MoviesList to the poster image and the title. imageDelete takes an id slot only.
 */
public class ItemContainerMoviesBindingImpl extends ItemContainerMoviesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id table entry places imageDelete, which has no expression, in slot 3, hence the
        // array size of 4.
        sViewsWithIds.put(R.id.imageDelete, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemContainerMoviesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, imageShow at 1, the title at 2 and imageDelete at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemContainerMoviesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of views passed to super follows the base constructor: imageDelete from slot
        // 3, then imageShow from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            );
        // Tags are cleared only on the views that receive values; imageDelete keeps its tag.
        this.imageShow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Puts the refresh bit in place of the all-ones start value so the first pass writes the
        // poster and title before any value is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a pending 0x1 is overwritten, yet the next pass still writes
                // both views because 0x2 passes the 0x3 mask.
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
        // A non-MoviesList value throws ClassCastException here; an unknown id just returns false.
        if (BR.results == variableId) {
            setResults((com.dalvodor.moviesseries.models.MoviesList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResults(@Nullable com.dalvodor.moviesseries.models.MoviesList Results) {
        this.mResults = Results;
        synchronized(this) {
            // ORed so an earlier 0x2 survives: 0x2 then setResults gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.results);
        // Schedules the pass instead of writing now, so repeated sets before it run collapse into
        // one write.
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setResults racing with this pass sets a new bit and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String resultsThumbnail = null;
        com.dalvodor.moviesseries.models.MoviesList results = mResults;
        java.lang.String resultsTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Null results keeps both strings null, which are then written to the views as
                // they are.
                if (results != null) {
                    // read results.thumbnail
                    resultsThumbnail = results.getThumbnail();
                    // read results.title
                    resultsTitle = results.getTitle();
                }
        }
        // Runs for a new results value (0x1) or a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written together whenever either bit is set; there is no per-field
            // check.
            com.dalvodor.moviesseries.utilities.BindingAdaptersKt.setImageURL(this.imageShow, resultsThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, resultsTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): results
        flag 1 (0x2L): null
    flag mapping end*/
}

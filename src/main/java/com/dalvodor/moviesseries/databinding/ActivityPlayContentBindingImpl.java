/*
 * Binds the playback screen's layout to one value, the poster URL, and pushes it into the poster
 * image. The constructor maps the inflated view tree into an array, hands the views to the base
 * class and marks everything dirty. setPoster stores the new value and raises its flag.
 * executeBindings later copies and clears the flags under the object's lock, and calls the
 * image-loading adapter only when the poster flag or the full-refresh flag is set. mDirtyFlags is
 * the state shared between the setter and the binding pass.
 */
package com.dalvodor.moviesseries.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvodor.moviesseries.BR;
import com.dalvodor.moviesseries.R;
import com.dalvodor.moviesseries.utilities.BindingAdaptersKt;

public class ActivityPlayContentBindingImpl extends ActivityPlayContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 16 are found by view ID; slots 0 and 1, the root container and the poster
        // image, are not listed here, and they are the two views whose tags the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playerView, 2);
        sViewsWithIds.put(R.id.infoOverlay, 3);
        sViewsWithIds.put(R.id.txtTopTitle, 4);
        sViewsWithIds.put(R.id.txtTopSeason, 5);
        sViewsWithIds.put(R.id.txtTopEpisode, 6);
        sViewsWithIds.put(R.id.txtClock, 7);
        sViewsWithIds.put(R.id.noSignal, 8);
        sViewsWithIds.put(R.id.controlsOverlay, 9);
        sViewsWithIds.put(R.id.txtTime, 10);
        sViewsWithIds.put(R.id.timeBar, 11);
        sViewsWithIds.put(R.id.txtDuration, 12);
        sViewsWithIds.put(R.id.btnPlayPause, 13);
        sViewsWithIds.put(R.id.btnOptions, 14);
        sViewsWithIds.put(R.id.btnNextEpisode, 15);
        sViewsWithIds.put(R.id.loading, 16);
    }

    public ActivityPlayContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPlayContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.media3.ui.PlayerView) bindings[2]
            , (androidx.media3.ui.DefaultTimeBar) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.container.setTag(null);
        this.ivPoster.setTag(null);
        setRootTag(root);
        // The full-refresh bit makes the first pass call the image adapter even if setPoster is
        // never called, in which case the adapter receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other ID changes nothing and returns false.
        if (BR.poster == variableId) {
            setPoster((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPoster(@Nullable String Poster) {
        this.mPoster = Poster;
        synchronized(this) {
            // The bit is raised under the same lock that executeBindings uses, so a change made
            // during a pass is kept for the next pass rather than lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.poster);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String poster = mPoster;
        // Mask 0x3 joins the poster bit and the full-refresh bit; after setPoster alone the flags
        // are 0x1, and 0x1 & 0x3 is nonzero, so the image reloads.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.setImageURL(this.ivPoster, poster);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): poster
        flag 1 (0x2L): null
    flag mapping end*/
}

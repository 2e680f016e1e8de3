/*
 * Locates the home layout's views once, tracks which bindable values changed in the bit set
 * mDirtyFlags, and writes those values into the banner image and two text views. The trailerView,
 * trailerCla and trailertitle setters store their value, set the matching bit and call
 * requestRebind. executeBindings later takes and clears the bits under the object lock and pushes
 * only the affected values. Bit 0x80 means a full refresh; invalidateAll sets it, and the
 * constructor calls invalidateAll so the first pass fills every bound view. The other four setters
 * only store their value, which no view reads here.
 */
package com.dalvodor.moviesseries.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvodor.moviesseries.BR;
import com.dalvodor.moviesseries.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    /**
     * There are no included layouts. sViewsWithIds maps each view id to its slot in the array that
     * mapBindings fills, covering slots 4 to 15.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.leftScrim, 4);
        sViewsWithIds.put(R.id.sliderViewPager, 5);
        sViewsWithIds.put(R.id.viewFadingEdge, 6);
        sViewsWithIds.put(R.id.menu, 7);
        sViewsWithIds.put(R.id.optionMore, 8);
        sViewsWithIds.put(R.id.options, 9);
        sViewsWithIds.put(R.id.MainRecycleView, 10);
        sViewsWithIds.put(R.id.mainTrailer, 11);
        sViewsWithIds.put(R.id.Scrollhome, 12);
        sViewsWithIds.put(R.id.MoviesRecycleView, 13);
        sViewsWithIds.put(R.id.textId, 14);
        sViewsWithIds.put(R.id.SeriesRecycleView, 15);
    }
    /**
     * The root layout and the title text view are not exposed by ActivityHomeBinding, so this
     * class keeps them privately.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has sixteen slots: 0 is the root, 1 to 3 are the banner, title and description
        // views written by bindings, and 4 to 15 are found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ScrollView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[6]
            );
        // Clears the tags on the bound views once mapping is done. setRootTag then stores this
        // binding on the root so it can be looked up from that view.
        this.bannerImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textDescription.setTag(null);
        setRootTag(root);
        // Without this call the bound views would show nothing until some setter changed a value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so it replaces the field's initial all-ones value. 0x80 matches
        // every mask tested in executeBindings, so all three views are refreshed.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the value
        // was ignored. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.trailerTime == variableId) {
            setTrailerTime((String) variable);
        }
        else if (BR.trailerView == variableId) {
            setTrailerView((String) variable);
        }
        else if (BR.trailerCla == variableId) {
            setTrailerCla((String) variable);
        }
        else if (BR.trailerAnio == variableId) {
            setTrailerAnio((String) variable);
        }
        else if (BR.isLoadingMore == variableId) {
            setIsLoadingMore((Boolean) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (BR.trailertitle == variableId) {
            setTrailertitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no dirty bit is set and no rebind is requested, so getTrailerTime
     * reflects it but no view changes.
     */
    public void setTrailerTime(@Nullable String TrailerTime) {
        this.mTrailerTime = TrailerTime;
    }

    public void setTrailerView(@Nullable String TrailerView) {
        this.mTrailerView = TrailerView;
        synchronized(this) {
            // Bit 0x2 is tested in executeBindings with mask 0x82 to reload the banner image.
            mDirtyFlags |= 0x2L;
        }
        // Reports BR.trailerView to registered property listeners; this is separate from the view
        // update that requestRebind queues.
        notifyPropertyChanged(BR.trailerView);
        super.requestRebind();
    }

    public void setTrailerCla(@Nullable String TrailerCla) {
        this.mTrailerCla = TrailerCla;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.trailerCla);
        super.requestRebind();
    }

    /**
     * Like setTrailerTime, this setter and the two loading setters below only store their value,
     * so nothing is redrawn.
     */
    public void setTrailerAnio(@Nullable String TrailerAnio) {
        this.mTrailerAnio = TrailerAnio;
    }

    public void setIsLoadingMore(@Nullable Boolean IsLoadingMore) {
        this.mIsLoadingMore = IsLoadingMore;
    }

    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
    }

    public void setTrailertitle(@Nullable String Trailertitle) {
        this.mTrailertitle = Trailertitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.trailertitle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared inside the lock, so a setter running during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags were taken, so each view receives the latest value
        // even if its bit was set earlier.
        java.lang.String trailerView = mTrailerView;
        java.lang.String trailerCla = mTrailerCla;
        java.lang.String trailertitle = mTrailertitle;
        // Example: after only setTrailerCla, dirtyFlags is 0x4. Both 0x4 & 0x82 and 0x4 & 0xc0 are
        // 0, while 0x4 & 0x84 is 0x4, so only textDescription is rewritten.
        if ((dirtyFlags & 0x82L) != 0) {
            com.dalvodor.moviesseries.utilities.BindingAdaptersKt.setImageURL(this.bannerImage, trailerView);
        }
        // 0xc0 combines the title bit 0x40 with the full-refresh bit 0x80.
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, trailertitle);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDescription, trailerCla);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TrailerTime
        flag 1 (0x2L): TrailerView
        flag 2 (0x4L): TrailerCla
        flag 3 (0x8L): TrailerAnio
        flag 4 (0x10L): isLoadingMore
        flag 5 (0x20L): isLoading
        flag 6 (0x40L): Trailertitle
        flag 7 (0x80L): null
    flag mapping end*/
}

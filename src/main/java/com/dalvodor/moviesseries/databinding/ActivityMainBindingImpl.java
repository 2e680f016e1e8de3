/*
 * Toggles a progress bar from the isLoading value and ignores the other six bindable values it
 * accepts. setIsLoading stores the value, sets bit 0x20 and requests a rebind. executeBindings
 * takes and clears the bits under the lock; when bit 0x20 or the full-refresh bit 0x80 is present,
 * it makes the bar VISIBLE for true and GONE for false or null. The constructor maps the three
 * views, tags the root and calls invalidateAll, so the bar's visibility is set on the first pass.
 */
package com.dalvodor.moviesseries.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvodor.moviesseries.BR;
import com.dalvodor.moviesseries.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * There are no included layouts; only layoutHeader is located by id, at slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutHeader, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * The array has three slots: 0 is the root RelativeLayout, 1 the progress bar written by the
     * visibility binding, and 2 the header found by id.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the bound views' tags after mapping. setRootTag stores this binding on the root
        // so it can be looked up from that view.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x80, which the 0xa0 mask in executeBindings
                // accepts, so the bar is updated even if isLoading was never set.
                mDirtyFlags = 0x80L;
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
        // Unknown ids return false, and the cast throws ClassCastException if the value has the
        // wrong type.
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
     * Like the other trailer setters and setIsLoadingMore, this only stores the value; no bit is
     * set, so nothing is redrawn.
     */
    public void setTrailerTime(@Nullable String TrailerTime) {
        this.mTrailerTime = TrailerTime;
    }

    public void setTrailerView(@Nullable String TrailerView) {
        this.mTrailerView = TrailerView;
    }

    public void setTrailerCla(@Nullable String TrailerCla) {
        this.mTrailerCla = TrailerCla;
    }

    public void setTrailerAnio(@Nullable String TrailerAnio) {
        this.mTrailerAnio = TrailerAnio;
    }

    public void setIsLoadingMore(@Nullable Boolean IsLoadingMore) {
        this.mIsLoadingMore = IsLoadingMore;
    }

    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // 0x20 is flag 5, which executeBindings tests through mask 0xa0.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    public void setTrailertitle(@Nullable String Trailertitle) {
        this.mTrailertitle = Trailertitle;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits inside the lock lets a setIsLoading call made during the
        // pass mark a new bit instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLoading = mIsLoading;
        int isLoadingViewVISIBLEViewGONE = 0;
        boolean safeUnboxIsLoading = false;

        if ((dirtyFlags & 0xa0L) != 0) {
            // safeUnbox turns a null Boolean into false, so a null value hides the bar. Example:
            // setIsLoading(null) gives dirtyFlags 0x20; 0x20 & 0xa0 is non-zero, safeUnbox returns
            // false, and the bar becomes GONE.
            safeUnboxIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);

            if((dirtyFlags & 0xa0L) != 0) {
                if(safeUnboxIsLoading) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // progress bar is shown only while loading
        isLoadingViewVISIBLEViewGONE = ((safeUnboxIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Written only when bit 0x20 or 0x80 was pending; otherwise the bar's current
            // visibility is left untouched.
            this.progressBar.setVisibility(isLoadingViewVISIBLEViewGONE);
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

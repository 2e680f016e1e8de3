/*
 * Keeps the categories header in step with its four variables through a bit set of dirty flags.
 * Each setter stores its value, sets its own bit, notifies observers and requests a rebind.
 * executeBindings then takes and clears the bits and updates just the views whose bits are set, so
 * several setter calls before one frame cost one pass. invalidateAll sets a separate bit that
 * every view check also matches, and the constructor calls it to draw all views once. Reads and
 * writes of mDirtyFlags sit inside synchronized(this), so a setter on another thread cannot lose a
 * bit while a pass takes them.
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

/**
 * Links the categories header to its variables: TrailerView drives the banner image, Trailertitle
 * the title at slot 2, TrailerCla the description, and isLoading the spinner's visibility.
 */
public class ActivityCategoriesBindingImpl extends ActivityCategoriesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 4 are the root and the four bound views; only the list is found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.CategoriesRecycleView, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots: the root at 0, the tagged banner, title, spinner and
        // description at 1 to 4 (as the casts below show), and the list at 5 by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // mapBindings finds bound views through their layout tags. These lines clear the tags once
        // the views are held.
        this.bannerImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progressBar.setTag(null);
        this.textDescription.setTag(null);
        setRootTag(root);
        // Marks every view dirty, so the first pass draws all four even if no setter is ever
        // called, using null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs. Pending variable bits are dropped, but 0x10 already
                // matches every check in executeBindings.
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
        boolean variableSet = true;
        // Dispatches on the BR id and returns false for an id this layout does not declare. A
        // value of the wrong type throws ClassCastException in the cast.
        if (BR.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (BR.trailerCla == variableId) {
            setTrailerCla((String) variable);
        }
        else if (BR.trailerView == variableId) {
            setTrailerView((String) variable);
        }
        else if (BR.trailertitle == variableId) {
            setTrailertitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // ORing keeps bits that other setters set for the same pending pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLoading);
        // Schedules executeBindings. Repeated requests before it runs collapse into one pass.
        super.requestRebind();
    }

    @Override
    public void setTrailerCla(@Nullable String TrailerCla) {
        this.mTrailerCla = TrailerCla;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.trailerCla);
        super.requestRebind();
    }

    @Override
    public void setTrailerView(@Nullable String TrailerView) {
        this.mTrailerView = TrailerView;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.trailerView);
        super.requestRebind();
    }

    @Override
    public void setTrailertitle(@Nullable String Trailertitle) {
        this.mTrailertitle = Trailertitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.trailertitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is watched and no field change marks
        // anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter running during this pass
            // sets bits for the next pass. Example: setTrailertitle then setIsLoading before a
            // frame leaves 0x9, so only the title and the spinner are updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value is read into a local once, so every view in this pass sees the same value.
        java.lang.Boolean isLoading = mIsLoading;
        java.lang.String trailerCla = mTrailerCla;
        java.lang.String trailerView = mTrailerView;
        java.lang.String trailertitle = mTrailertitle;
        int isLoadingViewVISIBLEViewGONE = 0;
        boolean safeUnboxIsLoading = false;

        // 0x11 is isLoading (0x1) or a full invalidate (0x10).
        if ((dirtyFlags & 0x11L) != 0) {
            // Null unboxes to false, so an unset value hides the spinner.
            safeUnboxIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);

            if((dirtyFlags & 0x11L) != 0) {
                if(safeUnboxIsLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        // isLoading true gives VISIBLE. false or null gives GONE, which also removes the spinner
        // from layout.
        isLoadingViewVISIBLEViewGONE = ((safeUnboxIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // 0x14 is TrailerView (0x4) or a full invalidate (0x10). The URL, which may be null,
            // goes to the app's setImageURL adapter for the banner.
            BindingAdaptersKt.setImageURL(this.bannerImage, trailerView);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // 0x18 is Trailertitle (0x8) or a full invalidate. A null title leaves the text view
            // empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, trailertitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.progressBar.setVisibility(isLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // 0x12 is TrailerCla (0x2) or a full invalidate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDescription, trailerCla);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): TrailerCla
        flag 2 (0x4L): TrailerView
        flag 3 (0x8L): Trailertitle
        flag 4 (0x10L): null
        flag 5 (0x20L): isLoading ? View.VISIBLE : View.GONE
        flag 6 (0x40L): isLoading ? View.VISIBLE : View.GONE
    flag mapping end*/
}

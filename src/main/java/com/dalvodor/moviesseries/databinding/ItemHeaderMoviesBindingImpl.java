/*
 * Writes one CategoriesModel's title into textId and leaves the other views of the header row to
 * other code. The id table places idPOsition, contentSize and MoviesRecycleView in slots 2 to 4 so
 * the base fields can hold them, while textId comes from slot 1. invalidateAll in the constructor
 * sets the refresh bit; setResults sets bit 0x1 and schedules a rebind. executeBindings takes and
 * clears mDirtyFlags under the lock, then reads the title and sets it on textId, passing null when
 * results is null.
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
 * Binds the category title to textId. The counter and the inner list take id slots only; the
 * adapters fill them.
 */
public class ItemHeaderMoviesBindingImpl extends ItemHeaderMoviesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null: this row includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views have no expressions, so they are reached by id; their slots 2 to 4 set
        // the array size of 5.
        sViewsWithIds.put(R.id.idPOsition, 2);
        sViewsWithIds.put(R.id.contentSize, 3);
        sViewsWithIds.put(R.id.MoviesRecycleView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHeaderMoviesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0, textId at 1, then the three id-only views at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHeaderMoviesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 4 first,
        // then 3, 2 and 1; a mismatch would throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and textId have their tags cleared; the three views found by id keep
        // theirs.
        this.textId.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2, so the first pass sets textId even with no
        // results yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1, yet nothing is lost because 0x2 passes
                // the same 0x3 mask.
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
        // Only BR.results is taken; a value that is not a CategoriesModel throws
        // ClassCastException in the cast.
        if (BR.results == variableId) {
            setResults((com.dalvodor.moviesseries.models.CategoriesModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResults(@Nullable com.dalvodor.moviesseries.models.CategoriesModel Results) {
        this.mResults = Results;
        synchronized(this) {
            // OR keeps a pending refresh; 0x2 then setResults gives 0x3, handled by one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.results);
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
            // Copy and reset under the lock so a value set during the pass raises a new bit.
            mDirtyFlags = 0;
        }
        com.dalvodor.moviesseries.models.CategoriesModel results = mResults;
        java.lang.String resultsTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With results null, resultsTitle stays null and textId receives null.
                if (results != null) {
                    // read results.title
                    resultsTitle = results.getTitle();
                }
        }
        // Runs for a new results value (0x1) or a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textId, resultsTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): results
        flag 1 (0x2L): null
    flag mapping end*/
}

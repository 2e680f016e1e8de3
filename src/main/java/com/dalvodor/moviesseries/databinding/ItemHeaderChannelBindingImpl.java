/*
 * Copies the title of a CategoriesModel into the textId TextView. setResults ORs in bit 0x1 and
 * invalidateAll sets 0x2. executeBindings clears the mask under the instance lock and rewrites the
 * text when either bit is present. With a null model the title stays null and is passed as null to
 * TextViewBindingAdapter.setText.
 */
package com.dalvodor.moviesseries.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvodor.moviesseries.BR;

public class ItemHeaderChannelBindingImpl extends ItemHeaderChannelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes and no id-only views; only the root and textId are mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHeaderChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 is textId.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHeaderChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared once both views have been mapped.
        this.textId.setTag(null);
        setRootTag(root);
        // Marks a full pass so the header text is set even if no model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test, so dropping a pending 0x1 skips nothing.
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
        if (BR.results == variableId) {
            // A value that is not a CategoriesModel makes the cast throw ClassCastException.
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
            // OR keeps any pending 0x2 from an earlier invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.results);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a setResults call during this pass queue another pass.
            mDirtyFlags = 0;
        }
        com.dalvodor.moviesseries.models.CategoriesModel results = mResults;
        java.lang.String resultsTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The getter is called only on a non-null model, so a null item leaves
                // resultsTitle null instead of throwing.
                if (results != null) {
                    // read results.title
                    resultsTitle = results.getTitle();
                }
        }
        // Same 0x3 test as the read above, so the text is written in every pass that read the
        // title.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textId, resultsTitle);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so only setResults and invalidateAll cause a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): results
        flag 1 (0x2L): null
    flag mapping end*/
}

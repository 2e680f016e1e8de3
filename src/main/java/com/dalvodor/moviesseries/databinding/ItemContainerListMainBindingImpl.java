/*
 * Concrete binding that shows a MainList item as an icon and a title. setResults stores the item,
 * sets dirty bit 0x1 and queues a rebind, while invalidateAll sets 0x2. executeBindings takes and
 * clears the flags under a lock. If either bit is present, it reads the icon resource id and the
 * title from the item and applies both. With null results, both views are reset rather than
 * skipped.
 */
package com.dalvodor.moviesseries.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvodor.moviesseries.BR;

public class ItemContainerListMainBindingImpl extends ItemContainerListMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view here has an id, so all three views are found only through their layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    private long mDirtyFlags = -1L;

    public ItemContainerListMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the image view and the text view at indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemContainerListMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The initial full invalidation makes a newly created item draw its data on the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It overwrites rather than adds because the single
                // 0x3 mask below covers both bits.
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
        // Only the results id is recognised. Any other id returns false, which tells the caller
        // the variable is not part of this layout.
        if (BR.results == variableId) {
            setResults((com.dalvodor.moviesseries.models.MainList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResults(@Nullable com.dalvodor.moviesseries.models.MainList Results) {
        this.mResults = Results;
        // Bit 0x1 marks the item as changed. The lock keeps this OR from interleaving with
        // executeBindings clearing the flags.
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
        com.dalvodor.moviesseries.models.MainList results = mResults;
        // These defaults stand when results is null: resource id 0 and a null title.
        int resultsNameDrawable = 0;
        java.lang.String resultsTitle = null;

        // 0x3 covers both the item bit and the full-refresh bit, so either one makes the code read
        // fresh values from the item.
        if ((dirtyFlags & 0x3L) != 0) {



                if (results != null) {
                    // read results.nameDrawable
                    resultsNameDrawable = results.getNameDrawable();
                    // read results.title
                    resultsTitle = results.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // nameDrawable is a drawable resource id, shown as the icon. With null results, id 0
            // leaves no background and the text becomes null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, resultsNameDrawable == 0 ? null : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), resultsNameDrawable));
            // The title is written even when null, which clears any earlier text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, resultsTitle);
        }
    }
}

/*
 * Concrete binding that writes a season label for a Sessions item into txtSeason. setResults sets
 * bit 0x1 and invalidateAll sets 0x2, each followed by a rebind request. executeBindings consumes
 * the flags under a lock and, when either bit is set, formats the label from the item's idSesion
 * and applies it. Both views are the superclass's public fields, so this class keeps no view
 * fields of its own.
 */
package com.dalvodor.moviesseries.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvodor.moviesseries.BR;

public class ItemContainerListSessionsBindingImpl extends ItemContainerListSessionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Neither view is mapped by id; both come from layout tags into slots 0 and 1.
        sViewsWithIds = null;
    }
    // variables
    private long mDirtyFlags = -1L;

    public ItemContainerListSessionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the bindings array size: slot 0 is the root and slot 1 is the season text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemContainerListSessionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The tags served only to locate the two views and are cleared once the fields hold them.
        this.itemRoot.setTag(null);
        this.txtSeason.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit; together with 0x1 it makes up the 0x3 mask tested in
                // executeBindings.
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
        // Any id other than results returns false, and a value that is not a Sessions throws
        // ClassCastException at the cast.
        if (BR.results == variableId) {
            setResults((com.dalvodor.moviesseries.models.Sessions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResults(@Nullable com.dalvodor.moviesseries.models.Sessions Results) {
        this.mResults = Results;
        // The lock keeps this bit from being lost if executeBindings is clearing the flags at the
        // same moment.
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
        com.dalvodor.moviesseries.models.Sessions results = mResults;
        java.lang.String stringFormatTemporadaResultsIdSesion = null;

        // Under mask 0x3 the label is always rebuilt. For an idSesion of "2" it becomes "Temporada
        // 2"; with null results, %s prints the null argument, giving "Temporada null".
        if ((dirtyFlags & 0x3L) != 0) {


                if (results != null) {
                    // read results.idSesion
                    stringFormatTemporadaResultsIdSesion = results.getIdSesion();
                }


                // read String.format("Temporada %s", results.idSesion)
                stringFormatTemporadaResultsIdSesion = java.lang.String.format("Temporada %s", stringFormatTemporadaResultsIdSesion);
        }
        // The formatted label is applied under the same mask, so the text view is never left
        // showing a label from an earlier item after a change.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSeason, stringFormatTemporadaResultsIdSesion);
        }
    }
}

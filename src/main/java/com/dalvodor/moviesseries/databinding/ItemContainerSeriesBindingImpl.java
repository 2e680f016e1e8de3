/*
 * Turns a SeriesList into the item's thumbnail, title, duration label and release-year label. A
 * 64-bit dirty mask tracks pending work: setResults ORs in 0x1 and invalidateAll replaces the mask
 * with 0x2. executeBindings takes and clears the mask under the instance lock, derives the strings
 * and the duration label's visibility, then writes to the views only if bit 0x1 or 0x2 was set.
 * Extra bits from 0x4 to 0x20 only record which branch a derived value took.
 */
package com.dalvodor.moviesseries.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvodor.moviesseries.BR;
import com.dalvodor.moviesseries.R;

public class ItemContainerSeriesBindingImpl extends ItemContainerSeriesBinding  {

    /**
     * Null because the layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here get array slots 5 to 7, after slots 0 to 4 that belong to the views
        // executeBindings writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardMovie, 5);
        sViewsWithIds.put(R.id.imageDelete, 6);
        sViewsWithIds.put(R.id.listMovie, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemContainerSeriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the view array, matching slots 0 to 7 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemContainerSeriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields; this matches onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Each bound view's tag is cleared after mapping, so the tag carries no binding data once
        // the views are found.
        this.imageShow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty, so the first pass fills the views even if setResults is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a pending 0x1 is dropped, but 0x2 alone passes every
                // 0x3 test below, so no view is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the branch bits 0x4 to 0x20 that only executeBindings
            // sets on its local copy.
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
            // The cast throws ClassCastException if the value is not a SeriesList or a subtype of
            // it.
            setResults((com.dalvodor.moviesseries.models.SeriesList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResults(@Nullable com.dalvodor.moviesseries.models.SeriesList Results) {
        // The field is written before the bit is set, so a pass triggered by this change reads the
        // new object.
        this.mResults = Results;
        synchronized(this) {
            // OR keeps other pending bits, such as 0x2 from an earlier invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.results);
        // Only schedules a rebind; the views change on the later executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter call during this pass sets a
            // fresh bit that a later pass handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringFormatAnioDeLanzamientoResultsAnio = null;
        java.lang.String stringFormatDuracionMinResultsTduration = null;
        java.lang.String resultsAnio = null;
        java.lang.String resultsThumbnail = null;
        com.dalvodor.moviesseries.models.SeriesList results = mResults;
        java.lang.String resultsTitle = null;
        java.lang.String resultsTduration = null;
        boolean resultsTdurationNotEmpty = false;
        // Starts true, but it is reassigned in every pass that reaches the view writes, so the
        // initial value never reaches a view.
        boolean resultsTdurationNotNullAndNotEmpty = true;
        boolean resultsTdurationNotNull = false;
        int textViewVISIBLETextViewGONE = 0;

        // If results is null, the four fields stay null and %s renders them as the text "null".
        // For example, the label reads "Duracion: null min", and is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            // When results is null, no getter is called, so a null item cannot throw here.
            if (results != null) {
                // read results.anio
                resultsAnio = results.getAnio();
                // read results.thumbnail
                resultsThumbnail = results.getThumbnail();
                // read results.title
                resultsTitle = results.getTitle();
                // read results.tduration
                resultsTduration = results.getTduration();
            }


            // read String.format("Año de lanzamiento: %s", results.anio)
            stringFormatAnioDeLanzamientoResultsAnio = java.lang.String.format("Año de lanzamiento: %s", resultsAnio);


            // read String.format("Duracion: %s min", results.tduration)
            stringFormatDuracionMinResultsTduration = java.lang.String.format("Duracion: %s min", resultsTduration);
            // read null != results.tduration
            resultsTdurationNotNull = (null) != (resultsTduration);
            // Bit 0x8 means tduration is non-null and may be compared, and 0x4 means it is null.
            // The next block relies on this to skip the emptiness check.
            if((dirtyFlags & 0x3L) != 0) {
                if(resultsTdurationNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // Example: tduration "45" gives true, while "" gives false. A null value never gets here
        // because 0x8 was not set.
        if ((dirtyFlags & 0x8L) != 0) {
            // read !results.tduration.equals("")
            resultsTdurationNotEmpty = !"".equals(resultsTduration);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read null != results.tduration ? !results.tduration.equals("") : false
            resultsTdurationNotNullAndNotEmpty = ((resultsTdurationNotNull) ? (resultsTdurationNotEmpty) : (false));
            if((dirtyFlags & 0x3L) != 0) {
                if(resultsTdurationNotNullAndNotEmpty) {
                        // 0x20 records the VISIBLE branch and 0x10 the GONE branch, matching the
                        // flag map below.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // Example: tduration "45" shows "Duracion: 45 min", while null or "" hides the label
            // with GONE, which also frees its space in the layout.
            if (resultsTdurationNotNullAndNotEmpty) {
                    textViewVISIBLETextViewGONE = android.view.View.VISIBLE;
            }
            else {
                    textViewVISIBLETextViewGONE = android.view.View.GONE;
            }
        }
        // All five view writes share one test, so any change to results rewrites every view in the
        // item, not only the fields that changed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The thumbnail string, which may be null, goes to the setImageURL adapter with
            // imageShow.
            com.dalvodor.moviesseries.utilities.BindingAdaptersKt.setImageURL(this.imageShow, resultsThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, resultsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringFormatDuracionMinResultsTduration);
            // Visibility is set in the same pass as the text, so a hidden label never keeps a
            // stale duration from an earlier item.
            this.mboundView3.setVisibility(textViewVISIBLETextViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringFormatAnioDeLanzamientoResultsAnio);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever requests a rebind; only setResults
        // and invalidateAll do.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): results
        flag 1 (0x2L): null
        flag 2 (0x4L): null != results.tduration ? !results.tduration.equals("") : false -> false branch
        flag 3 (0x8L): null != results.tduration ? !results.tduration.equals("") : false -> true branch
        flag 4 (0x10L): android.view.View.GONE
        flag 5 (0x20L): android.view.View.VISIBLE
    flag mapping end*/
}

/*
 * Builds the code-access sheet binding. It maps the inflated tree into a five-slot array and hands
 * the slots to the base constructor in that constructor's parameter order. The layout binds no
 * expressions, so the dirty-flag cycle only marks and clears: invalidateAll marks a rebind,
 * requestRebind schedules it, and executeBindings writes no views.
 */
package com.dalvodor.moviesseries.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvodor.moviesseries.R;

/**
 * No expressions: MainActivity fills the texts of the code sheet itself.
 */
public class LayoutCodeAccessBottonSheetBindingImpl extends LayoutCodeAccessBottonSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot index that mapBindings fills for that id, and the casts in the
        // private constructor depend on these numbers. For example, R.id.CodeResult maps to 3, so
        // bindings[3] becomes CodeResult.
        sViewsWithIds.put(R.id.textTitle, 1);
        sViewsWithIds.put(R.id.CodeSend, 2);
        sViewsWithIds.put(R.id.CodeResult, 3);
        sViewsWithIds.put(R.id.ReloadMain, 4);
    }
    // views

    public LayoutCodeAccessBottonSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0, then the views with ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutCodeAccessBottonSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's plain tag, which mapBindings used to find the root, before setRootTag
        // attaches this binding to the root under its own key.
        this.codeContainer.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
            // Reading and zeroing the flags under the same lock that invalidateAll takes means an
            // invalidation made after this point is kept for the next pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

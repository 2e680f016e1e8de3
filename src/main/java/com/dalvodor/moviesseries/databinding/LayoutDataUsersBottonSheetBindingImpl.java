/*
 * Builds the account sheet binding from a seven-slot array filled by mapBindings, and routes the
 * one variable, showLogout, by its BR id. Dirty bit 0 belongs to showLogout and bit 1 marks a full
 * invalidation, so invalidateAll writes 0x2L. No expression reads showLogout, so executeBindings
 * only takes and clears the flags.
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
 * No expressions read showLogout, so its setter only stores the value. HomeActivity fills the
 * account texts itself.
 */
public class LayoutDataUsersBottonSheetBindingImpl extends LayoutDataUsersBottonSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textTitle, 1);
        sViewsWithIds.put(R.id.nameUser, 2);
        sViewsWithIds.put(R.id.txtExpiry, 3);
        sViewsWithIds.put(R.id.idDevice, 4);
        sViewsWithIds.put(R.id.appVersion, 5);
        // The slot numbers fix the casts below. For example, R.id.deviceOut maps to 6, so
        // bindings[6] is cast to Button and passed as deviceOut.
        sViewsWithIds.put(R.id.deviceOut, 6);
    }
    // views

    public LayoutDataUsersBottonSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0, then the views with ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutDataUsersBottonSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the plain tag that mapBindings used to find the root; setRootTag then links the
        // root to this binding.
        this.userContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 1 (0x2L) rather than 0x1L because bit 0 is reserved for showLogout in
                // the flag mapping.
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
        // Any other id returns false, which tells the caller this layout has no such variable. A
        // value that is not a Boolean throws ClassCastException at the cast.
        if (BR.showLogout == variableId) {
            setShowLogout((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowLogout(@Nullable java.lang.Boolean ShowLogout) {
        // Sets no dirty bit and requests no rebind, so this call leaves hasPendingBindings
        // unchanged.
        this.mShowLogout = ShowLogout;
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
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showLogout
        flag 1 (0x2L): null
    flag mapping end*/
}

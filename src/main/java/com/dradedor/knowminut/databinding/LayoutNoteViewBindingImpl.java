/*
 * Binds a LinearLayout root holding ten ImageViews, ivNote1Left to ivNote5Right. The static table
 * gives each id its slot in the array that mapBindings fills. The private constructor hands slots
 * 1 to 10 to the superclass in order and keeps slot 0 as mboundView0. No variables or observables
 * are bound, so after construction the binding only tracks one dirty bit, set by invalidateAll and
 * cleared by executeBindings.
 */
package com.dradedor.knowminut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradedor.knowminut.R;

public class LayoutNoteViewBindingImpl extends LayoutNoteViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run in pairs: ivNoteNLeft is at 2N-1 and ivNoteNRight at 2N, so ivNote3Left is at
        // 5 and ivNote3Right at 6.
        sViewsWithIds.put(R.id.ivNote1Left, 1);
        sViewsWithIds.put(R.id.ivNote1Right, 2);
        sViewsWithIds.put(R.id.ivNote2Left, 3);
        sViewsWithIds.put(R.id.ivNote2Right, 4);
        sViewsWithIds.put(R.id.ivNote3Left, 5);
        sViewsWithIds.put(R.id.ivNote3Right, 6);
        sViewsWithIds.put(R.id.ivNote4Left, 7);
        sViewsWithIds.put(R.id.ivNote4Right, 8);
        sViewsWithIds.put(R.id.ivNote5Left, 9);
        sViewsWithIds.put(R.id.ivNote5Right, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutNoteViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots hold the root plus the ten mapped ids, and every index in sViewsWithIds must be
        // below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutNoteViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 1 to 10 in the order the superclass constructor takes its ImageViews.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending until the first executeBindings.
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
        // No observable is registered, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

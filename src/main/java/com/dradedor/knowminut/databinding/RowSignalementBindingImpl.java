/*
 * Binds a signalement row, showing the signalement's getRaison text in tvSignalementName.
 * setSignalement stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings
 * snapshots and clears mDirtyFlags under the object's lock, then sets the text when bit 0x1 or the
 * full-refresh bit 0x4 is present. setViewModel only stores its argument; it marks nothing dirty
 * and no binding step reads it.
 */
package com.dradedor.knowminut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradedor.knowminut.BR;
import com.dradedor.knowminut.R;

public class RowSignalementBindingImpl extends RowSignalementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // iv and separator have ids but no expressions, so they are found by id and placed at
        // indices 2 and 3 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.separator, 3);
    }
    /**
     * The ConstraintLayout root at index 0, kept so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowSignalementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, the name TextView at 1, and the two id-mapped views at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowSignalementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root and the text view carry expressions, so only their tags are cleared.
        this.mboundView0.setTag(null);
        this.tvSignalementName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies within mask 0x5, so the first pass always writes the text, even
                // when it is null.
                mDirtyFlags = 0x4L;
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
        if (BR.signalement == variableId) {
            setSignalement((com.dradedor.knowminut.databases.entities.Signalement) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dradedor.knowminut.viewmodels.SignalementViewModel) variable);
        }
        else {
            // Any other variable id is reported as unsupported.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSignalement(@Nullable com.dradedor.knowminut.databases.entities.Signalement Signalement) {
        this.mSignalement = Signalement;
        synchronized(this) {
            // Bit 0x1 lies within mask 0x5, so a new signalement rewrites the text on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.signalement);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dradedor.knowminut.viewmodels.SignalementViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, so a new view model never redraws the
        // row.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter running during the pass sets bits for the
            // next pass rather than being lost.
            mDirtyFlags = 0;
        }
        com.dradedor.knowminut.databases.entities.Signalement signalement = mSignalement;
        java.lang.String signalementRaison = null;

        // Example: after setSignalement dirtyFlags is 0x1, and 0x1 & 0x5 is nonzero; bit 0x2 alone
        // would give 0 and skip both blocks.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null signalement leaves signalementRaison null, which clears the TextView.
                if (signalement != null) {
                    signalementRaison = signalement.getRaison();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignalementName, signalementRaison);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signalement
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

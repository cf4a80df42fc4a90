/*
 * Concrete detail binding that writes the bound podcaster's bio into the description TextView.
 * setPodcasteur sets bit 0, notifies and requests a rebind. executeBindings reads getBio only when
 * bit 0 or the full-refresh bit 1 is set, and passes null when there is no podcaster. The label
 * TextView has an id but no expression, so binding never touches it.
 */
package com.dradedor.knowminut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradedor.knowminut.BR;
import com.dradedor.knowminut.R;

public class RowPodcasteurDetailBindingImpl extends RowPodcasteurDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The label has an id but no expression and takes slot 2; slot 1 is the description and
        // slot 0 the root.
        sViewsWithIds.put(R.id.tvPodcastsLabel, 2);
    }
    /**
     * The root ConstraintLayout is kept here because the base class has no field for it; it is
     * used only to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowPodcasteurDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, description, label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowPodcasteurDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the description carry expressions, so both tags are cleared once they have
        // been mapped.
        this.mboundView0.setTag(null);
        this.tvPodcasterDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-refresh bit; together with bit 0 it forms the 0x3 mask checked
                // in executeBindings.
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
        if (BR.podcasteur == variableId) {
            setPodcasteur((com.dradedor.knowminut.databases.entities.Podcasteur) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPodcasteur(@Nullable com.dradedor.knowminut.databases.entities.Podcasteur Podcasteur) {
        this.mPodcasteur = Podcasteur;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.podcasteur);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so a setPodcasteur during this pass keeps its bit for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradedor.knowminut.databases.entities.Podcasteur podcasteur = mPodcasteur;
        java.lang.String podcasteurBio = null;

        // Example: after setPodcasteur(p), dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so
        // p.getBio() is read. If the podcaster is null, podcasteurBio stays null and null is
        // written to the description.
        if ((dirtyFlags & 0x3L) != 0) {

                if (podcasteur != null) {
                    podcasteurBio = podcasteur.getBio();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPodcasterDescription, podcasteurBio);
        }
    }
    /**
     * Replaced with 0x2 by the constructor's invalidateAll, so the first pass always writes the
     * description.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): podcasteur
        flag 1 (0x2L): null
    flag mapping end*/
}

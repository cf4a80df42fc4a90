/*
 * Concrete binding for the podcasteur layout: it captures the root CoordinatorLayout and five
 * views by id from a six-slot bindings array, and accepts a Podcasteur variable. No binding reads
 * that variable or any observable value. So setPodcasteur only stores it, onFieldChange always
 * reports no change, and executeBindings just clears the dirty flags without updating any view.
 */
package com.dradedor.knowminut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradedor.knowminut.BR;
import com.dradedor.knowminut.R;

public class ActivityPodcasteurBindingImpl extends ActivityPodcasteurBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 are the views with ids; slot 0 is the root, captured separately.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivPodcasteur, 2);
        sViewsWithIds.put(R.id.tvPodcasterName, 3);
        sViewsWithIds.put(R.id.recyclerViewPodcast, 4);
        sViewsWithIds.put(R.id.player, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // state
    private long mDirtyFlags = -1L;

    public ActivityPodcasteurBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPodcasteurBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are requested, since nothing is observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.dradedor.knowminut.views.PlayerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set here; it keeps hasPendingBindings true until the
                // next executeBindings pass.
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
        // Only the podcasteur id is accepted; any other id returns false.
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
        // Unlike the podcast binding, no flag is set and no rebind is requested, so
        // hasPendingBindings does not change.
        this.mPodcasteur = Podcasteur;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state without touching any view.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds one Podcast to a playlist row: its title goes into tvPodcastName, and the ivDownload icon
 * is shown only when the podcast reports itself downloaded for the root view's context. setPodcast
 * stores the podcast, ORs bit 0x1 into mDirtyFlags and asks the ViewDataBinding base for a rebind.
 * invalidateAll sets bit 0x2 instead. executeBindings copies and clears the flags under the lock
 * and writes both views whenever either bit is set. The constructor invalidates, so the first pass
 * writes both views even before any podcast is given.
 */
package com.dradedor.knowminut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradedor.knowminut.BR;
import com.dradedor.knowminut.R;

public class RowPlayerPlaylistBindingImpl extends RowPlayerPlaylistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Lists only the views that have ids but no binding expression, each with its slot in the
        // bindings array. Slots 0 to 2 (root, tvPodcastName, ivDownload) are not listed; the
        // constructor reaches them by index and clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.linearPodcastName, 4);
        sViewsWithIds.put(R.id.ivPro, 5);
        sViewsWithIds.put(R.id.tvCategoryName, 6);
        sViewsWithIds.put(R.id.tvDuration, 7);
        sViewsWithIds.put(R.id.handle, 8);
        sViewsWithIds.put(R.id.separator, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public RowPlayerPlaylistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 10-slot array, one slot per index 0 to 9
        // that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowPlayerPlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable field is tracked, which fits
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.ivDownload.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPodcastName.setTag(null);
        setRootTag(root);
        // Schedules the first full bind at construction, so a freshly built row never shows stale
        // layout text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any pending bits with the single all-views
                // bit. 0x2 on its own still passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether from setPodcast or invalidateAll, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.podcast is recognised. Any other id returns false and leaves the binding
        // unchanged. A value of the wrong type throws ClassCastException at the cast.
        if (BR.podcast == variableId) {
            setPodcast((com.dradedor.knowminut.databases.entities.Podcast) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPodcast(@Nullable com.dradedor.knowminut.databases.entities.Podcast Podcast) {
        this.mPodcast = Podcast;
        synchronized(this) {
            // OR keeps a pending invalidateAll bit, so setting a podcast right after construction
            // still leads to one full pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.podcast);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared under the lock. A setter that runs while the views
            // are being written then leaves its bit for a later pass instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.String podcastTitre = null;
        com.dradedor.knowminut.databases.entities.Podcast podcast = mPodcast;
        boolean podcastTelecharged = false;
        int ivDownloadVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null podcast the title stays null and the download flag stays false, so
                // the icon is hidden. Example: a downloaded podcast titled X yields text X and
                // View.VISIBLE; one not downloaded yields View.GONE.
                if (podcast != null) {
                    // read podcast.titre
                    podcastTitre = podcast.getTitre();
                    // read podcast.isDownloaded(context)
                    podcastTelecharged = podcast.isDownloaded(getRoot().getContext());
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(podcastTelecharged) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // downloaded ? View.VISIBLE : View.GONE
                ivDownloadVisibility = ((podcastTelecharged) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Both views are rewritten together because both depend on the podcast bit or the
        // invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivDownload.setVisibility(ivDownloadVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPodcastName, podcastTitre);
        }
    }
}

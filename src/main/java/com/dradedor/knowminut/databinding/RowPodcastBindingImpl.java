/*
 * Binds a Podcast and a click listener to the podcast list row. The title goes into
 * tvPodcastTitle, proView is shown only when the podcast's isPro is true, and the listener goes on
 * the card. setPodcast marks 0x1, setClickListener marks 0x2 and invalidateAll sets 0x8.
 * executeBindings applies the podcast views under mask 0x9 and the listener under 0xa, so each
 * setter rewrites only its own views. setViewModel stores its value without marking a bit or
 * rebinding, and no view reads it.
 */
package com.dradedor.knowminut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradedor.knowminut.BR;
import com.dradedor.knowminut.R;

public class RowPodcastBindingImpl extends RowPodcastBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 3 (root, card, title, pro badge) are not listed; the constructor reaches them
        // by index and clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPodcastImage, 4);
        sViewsWithIds.put(R.id.tvPodcastSousCategorie, 5);
        sViewsWithIds.put(R.id.tvNote, 6);
        sViewsWithIds.put(R.id.tvNbPlay, 7);
        sViewsWithIds.put(R.id.tvDuration, 8);
        sViewsWithIds.put(R.id.ivDownload, 9);
        sViewsWithIds.put(R.id.handle, 10);
    }
    /**
     * The root LinearLayout, kept so its tag can be cleared. No value is bound to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public RowPodcastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots, one per index 0 to 10 cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RowPodcastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (com.dradedor.knowminut.views.ProView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.cardViewPodcast.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.proView.setTag(null);
        this.tvPodcastTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both 0x9 and 0xa, so one full invalidation rewrites the card
                // listener, the title and the badge.
                mDirtyFlags = 0x8L;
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
        // Dispatches on BR ids. An unknown id returns false. A value of the wrong type throws
        // ClassCastException at its cast.
        if (BR.podcast == variableId) {
            setPodcast((com.dradedor.knowminut.databases.entities.Podcast) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dradedor.knowminut.viewmodels.PodcastListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPodcast(@Nullable com.dradedor.knowminut.databases.entities.Podcast Podcast) {
        this.mPodcast = Podcast;
        synchronized(this) {
            // OR preserves a pending listener or invalidate bit, so setting both variables before
            // a pass rewrites everything once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.podcast);
        super.requestRebind();
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.dradedor.knowminut.viewmodels.PodcastListViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
            // Snapshot and reset under the lock. A bit set by a setter during the writes below
            // survives for the next pass.
            mDirtyFlags = 0;
        }
        com.dradedor.knowminut.databases.entities.Podcast podcast = mPodcast;
        android.view.View.OnClickListener clickListener = mClickListener;
        int podcastProVisibility = 0;
        java.lang.String podcastTitre = null;
        java.lang.Boolean podcastIsPro = null;

        // The title and the badge visibility are computed together because both depend only on the
        // podcast bit or the invalidate bit.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null podcast leaves the title and isPro null, so the title text is cleared.
                if (podcast != null) {
                    // read podcast.titre
                    podcastTitre = podcast.getTitre();
                    // read podcast.isPro
                    podcastIsPro = podcast.isPro();
                }


                // read ViewDataBinding.safeUnbox(podcast.isPro)
                boolean podcastIsProViewDataBindingSafeUnboxPodcastIsPro = ViewDataBinding.safeUnbox(podcastIsPro);
                if((dirtyFlags & 0x9L) != 0) {
                    if(podcastIsProViewDataBindingSafeUnboxPodcastIsPro) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read ViewDataBinding.safeUnbox(podcast.isPro) ? View.VISIBLE : View.GONE
                podcastProVisibility = ((podcastIsProViewDataBindingSafeUnboxPodcastIsPro) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: setClickListener alone leaves 0x2, which matches 0xa but not 0x9, so only the
        // card's listener is rewritten.
        if ((dirtyFlags & 0xaL) != 0) {

            this.cardViewPodcast.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.proView.setVisibility(podcastProVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPodcastTitle, podcastTitre);
        }
    }
}

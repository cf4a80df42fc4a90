/*
 * Binds a podcast screen's views to a Podcast entity and a PodcastViewModel. The title text comes
 * from the podcast variable, and the pro badge's visibility comes from the view model's own
 * podcast. The favourite and playlist icons come from two Boolean LiveData, and six click
 * callbacks are routed to view-model methods. Setters and LiveData change notifications only set
 * bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits
 * and refreshes only the views whose inputs changed. Click listeners are attached only on a full
 * invalidation, and each click reads the current view model at the moment it fires.
 */
package com.dradedor.knowminut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.dradedor.knowminut.BR;
import com.dradedor.knowminut.R;

public class ActivityPodcastBindingImpl extends ActivityPodcastBinding implements com.dradedor.knowminut.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array built by mapBindings. Slots 9 to 25
        // are views reached only by id, while slots 0 to 8 are the bound views read back in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.img_podcast_category, 10);
        sViewsWithIds.put(R.id.card_view_podcast, 11);
        sViewsWithIds.put(R.id.ivPodcastImage, 12);
        sViewsWithIds.put(R.id.tvNote, 13);
        sViewsWithIds.put(R.id.noteViewMain, 14);
        sViewsWithIds.put(R.id.tvNbPlay, 15);
        sViewsWithIds.put(R.id.tvDuration, 16);
        sViewsWithIds.put(R.id.btPlay, 17);
        sViewsWithIds.put(R.id.tvSousCategorie, 18);
        sViewsWithIds.put(R.id.ivShare, 19);
        sViewsWithIds.put(R.id.progressBarDownload, 20);
        sViewsWithIds.put(R.id.layout_note_user, 21);
        sViewsWithIds.put(R.id.tv_touch_to_note, 22);
        sViewsWithIds.put(R.id.noteView, 23);
        sViewsWithIds.put(R.id.webview_podcast_description, 24);
        sViewsWithIds.put(R.id.player, 25);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    // state
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.isPodcastInPlaylist()
        flag 1 (0x2L): viewModel.isPodcastFav()
        flag 2 (0x4L): podcast
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
        flag mapping end*/

    public ActivityPodcastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the bindings array, covering every slot from 0 to 25 that the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityPodcastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observable fields: slots 0 and 1 hold the playlist and
        // favourite LiveData registered in executeBindings, matching the two cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[23]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[14]
            , (com.dradedor.knowminut.views.PlayerView) bindings[25]
            , (com.dradedor.knowminut.views.ProView) bindings[1]
            , (android.widget.ProgressBar) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.webkit.WebView) bindings[24]
            );
        // Once captured, the bound views have their tag reset to null, and setRootTag then
        // associates the root view with this binding.
        this.imgFav.setTag(null);
        this.ivDownload.setTag(null);
        this.ivPlaylist.setTag(null);
        this.ivPodcasteur.setTag(null);
        this.ivWarn.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.proView.setTag(null);
        this.tvPodcasterName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.dradedor.knowminut.generated.callback.OnClickListener(this, 6);
        // Each listener carries the source id that _internalCallbackOnClick switches on. They are
        // built once here and only attached in executeBindings when bit 0x10 is set.
        mCallback23 = new com.dradedor.knowminut.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.dradedor.knowminut.generated.callback.OnClickListener(this, 3);
        mCallback25 = new com.dradedor.knowminut.generated.callback.OnClickListener(this, 4);
        mCallback26 = new com.dradedor.knowminut.generated.callback.OnClickListener(this, 5);
        mCallback22 = new com.dradedor.knowminut.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts as -1L (every bit set), and this call narrows it to 0x10 so the first
        // pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask executeBindings tests (0x14, 0x18, 0x19, 0x1a). So a
                // full invalidation refreshes all bound views and is also the only case that
                // attaches the click listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or LiveData change has set a bit that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than podcast or viewModel so callers can tell this layout
        // has no such variable. A value of the wrong type fails the cast with ClassCastException.
        if (BR.podcast == variableId) {
            setPodcast((com.dradedor.knowminut.databases.entities.Podcast) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dradedor.knowminut.viewmodels.PodcastViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPodcast(@Nullable com.dradedor.knowminut.databases.entities.Podcast Podcast) {
        // Only bit 0x4 is marked, so the next pass refreshes just the title text; a null podcast
        // clears the title.
        this.mPodcast = Podcast;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.podcast);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dradedor.knowminut.viewmodels.PodcastViewModel ViewModel) {
        // Bit 0x8 makes the next pass re-read the pro flag and both LiveData, which moves the
        // observers onto the new view model's LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPodcastInPlaylist((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPodcastFav((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPodcastInPlaylist(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPodcastInPlaylist, int fieldId) {
        // Only fieldId 0, a change of the whole value, is handled. Returning true tells the base
        // class to schedule a rebind, and bit 0x1 limits it to the playlist icon.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelIsPodcastFav(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPodcastFav, int fieldId) {
        // Same as the playlist handler, but for slot 1, marking bit 0x2 so only the favourite icon
        // is redrawn.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String podcastTitre = null;
        com.dradedor.knowminut.databases.entities.Podcast podcast = mPodcast;
        boolean viewModelIsPodcastInPlaylistGetValue = false;
        android.graphics.drawable.Drawable viewModelIsPodcastInPlaylistIvPlaylistAndroidDrawableIcDeleteGrisIvPlaylistAndroidDrawableIcAddPodcastGris = null;
        com.dradedor.knowminut.viewmodels.PodcastViewModel viewModel = mViewModel;
        com.dradedor.knowminut.databases.entities.Podcast viewModelPodcast = null;
        java.lang.Boolean viewModelPodcastIsPro = null;
        int viewModelPodcastIsProViewVISIBLEViewGONE = 0;
        boolean viewModelIsPodcastFavGetValue = false;
        android.graphics.drawable.Drawable viewModelIsPodcastFavImgFavAndroidDrawableIcFavActiveImgFavAndroidDrawableIcFavGray = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPodcastFav = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPodcastInPlaylist = null;

        // 0x14 is podcast (0x4) or full invalidation (0x10); with a null podcast the title stays
        // null.
        if ((dirtyFlags & 0x14L) != 0) {

                if (podcast != null) {
                    // read podcast.getTitre()
                    podcastTitre = podcast.getTitre();
                }
        }

        // 0x18 is viewModel (0x8) or full invalidation. The pro flag is read from the view model's
        // podcast, not from the podcast variable.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.podcast
                    viewModelPodcast = viewModel.getPodcast();
                }


                // read viewModel.podcast.isPro()
                viewModelPodcastIsPro = ((viewModelPodcast != null) ? viewModelPodcast.isPro() : null);
            if((dirtyFlags & 0x18L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelPodcastIsPro)) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.podcast.isPro() ? View.VISIBLE : View.GONE
                viewModelPodcastIsProViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelPodcastIsPro))? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // 0x19 is the playlist LiveData (0x1), viewModel or full invalidation. Example: a value of
        // true picks ic_delete_gris, while false, a null value or a null LiveData picks
        // ic_add_podcast_gris.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isPodcastInPlaylist()
                    viewModelIsPodcastInPlaylist = viewModel.isPodcastInPlaylist();
                }
                // Points slot 0 at the LiveData just read so its later changes reach
                // onFieldChange; passing null drops the previous registration.
                updateLiveDataRegistration(0, viewModelIsPodcastInPlaylist);


                // read ViewModel.isPodcastInPlaylist().getValue()
                viewModelIsPodcastInPlaylistGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsPodcastInPlaylist != null) ? viewModelIsPodcastInPlaylist.getValue() : null);
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelIsPodcastInPlaylistGetValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read isPodcastInPlaylist ? @drawable/ic_delete_gris : @drawable/ic_add_podcast_gris
                viewModelIsPodcastInPlaylistIvPlaylistAndroidDrawableIcDeleteGrisIvPlaylistAndroidDrawableIcAddPodcastGris = (viewModelIsPodcastInPlaylistGetValue) ? (AppCompatResources.getDrawable(ivPlaylist.getContext(), R.drawable.ic_delete_gris)) : (AppCompatResources.getDrawable(ivPlaylist.getContext(), R.drawable.ic_add_podcast_gris));
        }
        // 0x1a is the favourite LiveData (0x2), viewModel or full invalidation. True picks
        // ic_fav_active, while anything else, including null, picks ic_fav_gray.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isPodcastFav()
                    viewModelIsPodcastFav = viewModel.isPodcastFav();
                }
                // Points slot 1 at the current favourite LiveData, replacing any registration left
                // from an earlier view model.
                updateLiveDataRegistration(1, viewModelIsPodcastFav);


                // read ViewModel.isPodcastFav().getValue()
                viewModelIsPodcastFavGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsPodcastFav != null) ? viewModelIsPodcastFav.getValue() : null);
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelIsPodcastFavGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read isPodcastFav ? @drawable/ic_fav_active : @drawable/ic_fav_gray
                viewModelIsPodcastFavImgFavAndroidDrawableIcFavActiveImgFavAndroidDrawableIcFavGray = viewModelIsPodcastFavGetValue ? (AppCompatResources.getDrawable(imgFav.getContext(), R.drawable.ic_fav_active)) : (AppCompatResources.getDrawable(imgFav.getContext(), R.drawable.ic_fav_gray));
        }
        // The listener objects never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.imgFav.setOnClickListener(mCallback26);
            this.ivDownload.setOnClickListener(mCallback24);
            this.ivPlaylist.setOnClickListener(mCallback25);
            this.ivPodcasteur.setOnClickListener(mCallback22);
            this.ivWarn.setOnClickListener(mCallback27);
            this.tvPodcasterName.setOnClickListener(mCallback23);
        }
        // Each view write below uses the same mask as the computation that produced its value, so
        // values left at their null or false defaults are never written.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgFav, viewModelIsPodcastFavImgFavAndroidDrawableIcFavActiveImgFavAndroidDrawableIcFavGray);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPlaylist, viewModelIsPodcastInPlaylistIvPlaylistAndroidDrawableIcDeleteGrisIvPlaylistAndroidDrawableIcAddPodcastGris);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, podcastTitre);
        }
        // Pro visibility is written only for a viewModel change or a full invalidation, never for
        // the LiveData changes.
        if ((dirtyFlags & 0x18L) != 0) {

            this.proView.setVisibility(viewModelPodcastIsProViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId identifies which listener fired. In every case the view model is read once into
        // a local so it cannot change between the null check and the call, and a click with no
        // view model does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel.onPodcasteurClicked(getRoot().getContext())
                com.dradedor.knowminut.viewmodels.PodcastViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPodcasteurClicked(this.getRoot().getContext());
                }
                break;
            }
            // Tapping the podcaster name (source 2) calls the same method as tapping the podcaster
            // image (source 1).
            case 2: {
                // localize variables for thread safety
                // viewModel.onPodcasteurClicked(getRoot().getContext())
                com.dradedor.knowminut.viewmodels.PodcastViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPodcasteurClicked(this.getRoot().getContext());
                }
                break;
            }
            // Source 3 is the listener attached to ivDownload.
            case 3: {
                // localize variables for thread safety
                // viewModel.onDownloadClicked(getRoot().getContext())
                com.dradedor.knowminut.viewmodels.PodcastViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDownloadClicked(this.getRoot().getContext());
                }
                break;
            }
            // Source 4 is the listener attached to ivPlaylist, whose icon also follows the
            // playlist LiveData.
            case 4: {
                // localize variables for thread safety
                // viewModel.onPlaylistIconClicked(getRoot().getContext())
                com.dradedor.knowminut.viewmodels.PodcastViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPlaylistIconClicked(this.getRoot().getContext());
                }
                break;
            }
            // Source 5 is the listener attached to imgFav, whose icon follows the favourite
            // LiveData.
            case 5: {
                // localize variables for thread safety
                // viewModel.onFavClicked(getRoot().getContext())
                com.dradedor.knowminut.viewmodels.PodcastViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onFavClicked(this.getRoot().getContext());
                }
                break;
            }
            // Source 6 is the listener attached to ivWarn.
            case 6: {
                // localize variables for thread safety
                // viewModel.onReportClicked(getRoot().getContext())
                com.dradedor.knowminut.viewmodels.PodcastViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onReportClicked(this.getRoot().getContext());
                }
                break;
            }
        }
    }
}

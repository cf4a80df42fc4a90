/*
 * Connects a PlayerViewModel to the player screen: the constructor collects the inflated views
 * into an array, passes them to the superclass, and attaches five click wrappers that call back
 * into _internalCallbackOnClick with ids 1 to 5. The methods share one piece of state, the bit
 * mask mDirtyFlags. setViewModel, invalidateAll and the onChange handlers set bits in it under the
 * object lock. executeBindings then takes the mask, clears it, and refreshes only the views whose
 * bits are set. Each pass also re-registers the nine LiveData observers under local ids 0 to 8,
 * which are the ids onFieldChange later receives, so the ids, the bits and the count 9 given to
 * the superclass must stay in step.
 */
package com.dradedor.knowminut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradedor.knowminut.BR;
import com.dradedor.knowminut.R;

public class ActivityPlayerBindingImpl extends ActivityPlayerBinding implements com.dradedor.knowminut.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included sub-layouts that carry their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that have an id but no binding expression to their slot in
     * the bindings array. Slots 12 to 31 come from here, and slots 0 to 11 are the views located
     * through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.img_podcast_category, 13);
        sViewsWithIds.put(R.id.container_iv_podcast_img, 14);
        sViewsWithIds.put(R.id.ivNoPodcastImage, 15);
        sViewsWithIds.put(R.id.card_view_podcast, 16);
        sViewsWithIds.put(R.id.ivPodcastImage, 17);
        sViewsWithIds.put(R.id.ctNoPodcast, 18);
        sViewsWithIds.put(R.id.tvNoPodcast, 19);
        sViewsWithIds.put(R.id.ctPodcast, 20);
        sViewsWithIds.put(R.id.ctPlayer, 21);
        sViewsWithIds.put(R.id.tvTimeSpent, 22);
        sViewsWithIds.put(R.id.tvTimeLeft, 23);
        sViewsWithIds.put(R.id.seekBar, 24);
        sViewsWithIds.put(R.id.tvBack15, 25);
        sViewsWithIds.put(R.id.tvNext15, 26);
        sViewsWithIds.put(R.id.tvSpeed, 27);
        sViewsWithIds.put(R.id.ctPlaylist, 28);
        sViewsWithIds.put(R.id.tvPlaylistLabel, 29);
        sViewsWithIds.put(R.id.recyclerViewPlayer, 30);
        sViewsWithIds.put(R.id.progressBarDownload, 31);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * TextView at slot 2 that executeBindings fills with the playing podcast's title.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    /**
     * mapBindings walks the view tree under root and fills a 32-slot array, so the highest usable
     * index is 31, the last slot in sViewsWithIds.
     */
    public ActivityPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed LiveData fields, matching local ids 0 to 8 in onFieldChange.
        // Each cast must match the view type at that slot, and the argument order must match the
        // superclass constructor's parameters.
        super(bindingComponent, root, 9
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageButton) bindings[7]
            , (com.dradedor.knowminut.views.ProView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.SeekBar) bindings[24]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the binding tags that mapBindings used to find the views with expressions, now
        // that each view is held in a field.
        this.ivAudioWave.setTag(null);
        this.ivBack15.setTag(null);
        this.ivNext15.setTag(null);
        this.ivNextPodcast.setTag(null);
        this.ivPlay.setTag(null);
        this.ivPreviousPodcast.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.proView.setTag(null);
        this.progressBar.setTag(null);
        this.tvPodcasterName.setTag(null);
        this.tvSousCategorie.setTag(null);
        // Links the root view to this binding so that later bind calls on the same root can find
        // it.
        setRootTag(root);
        // listeners
        mCallback15 = new com.dradedor.knowminut.generated.callback.OnClickListener(this, 4);
        mCallback16 = new com.dradedor.knowminut.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.dradedor.knowminut.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.dradedor.knowminut.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.dradedor.knowminut.generated.callback.OnClickListener(this, 3);
        // Runs last, after the callbacks exist, so that the first executeBindings pass can attach
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x400 already forces every refresh. Every
                // section mask in executeBindings includes 0x400, so all nine values are re-read
                // and the listeners are set again.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row lead to
        // a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that writers use. Any set bit means executeBindings still has
        // work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id. A value of the wrong type
     * fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dradedor.knowminut.viewmodels.PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dradedor.knowminut.viewmodels.PlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSousCategorie((androidx.lifecycle.MutableLiveData<com.dradedor.knowminut.databases.entities.Souscategorie>) object, fieldId);
            case 1 :
                return onChangeViewModelPlayingPodcast((androidx.lifecycle.MutableLiveData<com.dradedor.knowminut.managers.PlayerManager.PlayingPodcast>) object, fieldId);
            case 2 :
                return onChangeViewModelNext15Arrow((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelPlayButton((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelNextArrow((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelAudioWave((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelPrevious15Arrow((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelAudioWaveProgression((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelPreviousArrow((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks one bit only when fieldId is BR._all, which is the id a LiveData value
     * change reports. The bits double from 0x1 for id 0 up to 0x100 for id 8.
     */
    private boolean onChangeViewModelSousCategorie(androidx.lifecycle.MutableLiveData<com.dradedor.knowminut.databases.entities.Souscategorie> ViewModelSousCategorie, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayingPodcast(androidx.lifecycle.MutableLiveData<com.dradedor.knowminut.managers.PlayerManager.PlayingPodcast> ViewModelPlayingPodcast, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNext15Arrow(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelNext15Arrow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayButton(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPlayButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNextArrow(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelNextArrow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAudioWave(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAudioWave, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrevious15Arrow(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPrevious15Arrow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAudioWaveProgression(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAudioWaveProgression, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8 uses the last per-field bit, 0x100. The next bit up, 0x200, belongs to the view model
     * itself.
     */
    private boolean onChangeViewModelPreviousArrow(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPreviousArrow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the mask and clears it under the lock, so a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradedor.knowminut.viewmodels.PlayerViewModel viewModel = mViewModel;
        int viewModelAudioWaveProgressionGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelAudioWave = null;
        java.lang.Boolean viewModelPlayingPodcastPodcastIsPro = null;
        java.lang.String viewModelSousCategorieNom = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPlayButton = null;
        int viewModelNext15ArrowGetValue = 0;
        androidx.lifecycle.MutableLiveData<com.dradedor.knowminut.managers.PlayerManager.PlayingPodcast> viewModelPlayingPodcast = null;
        int viewModelAudioWaveGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPreviousArrow = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelNextArrow = null;
        int viewModelNextArrowGetValue = 0;
        com.dradedor.knowminut.managers.PlayerManager.PlayingPodcast viewModelPlayingPodcastGetValue = null;
        androidx.lifecycle.MutableLiveData<com.dradedor.knowminut.databases.entities.Souscategorie> viewModelSousCategorie = null;
        int viewModelPlayButtonGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelNext15Arrow = null;
        int viewModelPrevious15ArrowGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPrevious15Arrow = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelAudioWaveProgression = null;
        int viewModelPreviousArrowGetValue = 0;
        int viewModelPlayingPodcastPodcastIsProViewVISIBLEViewGONE = 0;
        com.dradedor.knowminut.databases.entities.Podcast viewModelPlayingPodcastPodcast = null;
        com.dradedor.knowminut.databases.entities.Souscategorie viewModelSousCategorieGetValue = null;
        java.lang.String viewModelPlayingPodcastPodcastTitre = null;

        // 0x7ff covers every bit from 0x1 to 0x400, so the read phase runs when any input has
        // changed.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is 0x400 plus 0x200 plus 0x1. This section runs on a full rebind, on a new
            // view model, or when sousCategorie changes.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sousCategorie
                        viewModelSousCategorie = viewModel.getSousCategorie();
                    }
                    // Runs even when the value is null, so that any observer left under id 0 from
                    // an earlier model is replaced.
                    updateLiveDataRegistration(0, viewModelSousCategorie);


                    // If the model, the LiveData or its value is null, nom stays null and
                    // tvSousCategorie is given null text.
                    if (viewModelSousCategorie != null) {
                        // read viewModel.sousCategorie.getValue()
                        viewModelSousCategorieGetValue = viewModelSousCategorie.getValue();
                    }


                    if (viewModelSousCategorieGetValue != null) {
                        // read viewModel.sousCategorie.getValue().nom
                        viewModelSousCategorieNom = viewModelSousCategorieGetValue.getNom();
                    }
            }
            // 0x602 groups the title and the pro badge, because both come from playingPodcast.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playingPodcast
                        viewModelPlayingPodcast = viewModel.getPlayingPodcast();
                    }
                    updateLiveDataRegistration(1, viewModelPlayingPodcast);


                    if (viewModelPlayingPodcast != null) {
                        // read viewModel.playingPodcast.getValue()
                        viewModelPlayingPodcastGetValue = viewModelPlayingPodcast.getValue();
                    }


                    if (viewModelPlayingPodcastGetValue != null) {
                        // read viewModel.playingPodcast.getValue().podcast
                        viewModelPlayingPodcastPodcast = viewModelPlayingPodcastGetValue.getPodcast();
                    }


                    // For example, if playingPodcast holds no value, podcast and isPro stay null.
                    // safeUnbox then turns null into false, so proView is set to GONE.
                    if (viewModelPlayingPodcastPodcast != null) {
                        // read viewModel.playingPodcast.getValue().podcast.isPro()
                        viewModelPlayingPodcastPodcastIsPro = viewModelPlayingPodcastPodcast.isPro();
                        // read viewModel.playingPodcast.getValue().podcast.titre
                        viewModelPlayingPodcastPodcastTitre = viewModelPlayingPodcastPodcast.getTitre();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.playingPodcast.getValue().podcast.isPro())
                    boolean viewModelPlayingPodcastPodcastIsProJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayingPodcastPodcastIsPro);
                if((dirtyFlags & 0x602L) != 0) {
                    if(viewModelPlayingPodcastPodcastIsProJavaLangBooleanFalse) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.playingPodcast.getValue().podcast.isPro()) ? View.VISIBLE : View.GONE
                    viewModelPlayingPodcastPodcastIsProViewVISIBLEViewGONE = ((viewModelPlayingPodcastPodcastIsProJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The Integer LiveData values are used as drawable resource ids. A missing model or a
            // null value unboxes to 0.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.next15Arrow
                        viewModelNext15Arrow = viewModel.getNext15Arrow();
                    }
                    updateLiveDataRegistration(2, viewModelNext15Arrow);


                    if (viewModelNext15Arrow != null) {
                        // read viewModel.next15Arrow.getValue()
                        viewModelNext15ArrowGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNext15Arrow.getValue());
                    }
            }
            // 0x608 is the play button icon section.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playButton
                        viewModelPlayButton = viewModel.getPlayButton();
                    }
                    updateLiveDataRegistration(3, viewModelPlayButton);


                    if (viewModelPlayButton != null) {
                        // read viewModel.playButton.getValue()
                        viewModelPlayButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayButton.getValue());
                    }
            }
            // 0x610 is the next-podcast arrow section.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nextArrow
                        viewModelNextArrow = viewModel.getNextArrow();
                    }
                    updateLiveDataRegistration(4, viewModelNextArrow);


                    if (viewModelNextArrow != null) {
                        // read viewModel.nextArrow.getValue()
                        viewModelNextArrowGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNextArrow.getValue());
                    }
            }
            // 0x620 is the audio wave image section.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.audioWave
                        viewModelAudioWave = viewModel.getAudioWave();
                    }
                    updateLiveDataRegistration(5, viewModelAudioWave);


                    if (viewModelAudioWave != null) {
                        // read viewModel.audioWave.getValue()
                        viewModelAudioWaveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAudioWave.getValue());
                    }
            }
            // 0x640 is the skip-back arrow section, shown on ivBack15.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.previous15Arrow
                        viewModelPrevious15Arrow = viewModel.getPrevious15Arrow();
                    }
                    updateLiveDataRegistration(6, viewModelPrevious15Arrow);


                    if (viewModelPrevious15Arrow != null) {
                        // read viewModel.previous15Arrow.getValue()
                        viewModelPrevious15ArrowGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrevious15Arrow.getValue());
                    }
            }
            // 0x680 is the audioWaveProgression section, shown on progressBar.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.audioWaveProgression
                        viewModelAudioWaveProgression = viewModel.getAudioWaveProgression();
                    }
                    updateLiveDataRegistration(7, viewModelAudioWaveProgression);


                    if (viewModelAudioWaveProgression != null) {
                        // read viewModel.audioWaveProgression.getValue()
                        viewModelAudioWaveProgressionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAudioWaveProgression.getValue());
                    }
            }
            // 0x700 is the previous-podcast arrow section.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.previousArrow
                        viewModelPreviousArrow = viewModel.getPreviousArrow();
                    }
                    updateLiveDataRegistration(8, viewModelPreviousArrow);


                    if (viewModelPreviousArrow != null) {
                        // read viewModel.previousArrow.getValue()
                        viewModelPreviousArrowGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPreviousArrow.getValue());
                    }
            }
        }
        // The apply phase only writes to views whose section bit, or 0x200 or 0x400, is set in the
        // captured mask.
        if ((dirtyFlags & 0x620L) != 0) {

            this.ivAudioWave.setImageResource(viewModelAudioWaveGetValue);
        }
        // Listeners are attached only on a full rebind. The wrappers never change, and they read
        // mViewModel at click time, so switching view models needs no re-attach.
        if ((dirtyFlags & 0x400L) != 0) {

            this.ivBack15.setOnClickListener(mCallback14);
            this.ivNext15.setOnClickListener(mCallback16);
            this.ivNextPodcast.setOnClickListener(mCallback15);
            this.ivPreviousPodcast.setOnClickListener(mCallback13);
            this.tvPodcasterName.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.ivBack15.setImageResource(viewModelPrevious15ArrowGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.ivNext15.setImageResource(viewModelNext15ArrowGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.ivNextPodcast.setImageResource(viewModelNextArrowGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.ivPlay.setImageResource(viewModelPlayButtonGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.ivPreviousPodcast.setImageResource(viewModelPreviousArrowGetValue);
        }
        // The title and proView visibility are updated together because they share bit 0x2.
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPlayingPodcastPodcastTitre);
            this.proView.setVisibility(viewModelPlayingPodcastPodcastIsProViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.progressBar.setImageResource(viewModelAudioWaveProgressionGetValue);
        }
        // With a null category name, setText receives null for tvSousCategorie.
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSousCategorie, viewModelSousCategorieNom);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from tvPodcasterName.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dradedor.knowminut.viewmodels.PlayerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPodcasteurClicked(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from ivPreviousPodcast.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dradedor.knowminut.viewmodels.PlayerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPreviousPodcastClicked(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from ivBack15.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dradedor.knowminut.viewmodels.PlayerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPrevious15Clicked(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from ivNextPodcast.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.dradedor.knowminut.viewmodels.PlayerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNextPodcastClicked(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from ivNext15. The local variables are declared in a different order
            // here, but the null check and the call work the same as in the other cases.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dradedor.knowminut.viewmodels.PlayerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNext15Clicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.sousCategorie
        0x2L: viewModel.playingPodcast
        0x4L: viewModel.next15Arrow
        0x8L: viewModel.playButton
        0x10L: viewModel.nextArrow
        0x20L: viewModel.audioWave
        0x40L: viewModel.previous15Arrow
        0x80L: viewModel.audioWaveProgression
        0x100L: viewModel.previousArrow
        0x200L: viewModel
        0x400L: all bindings
        0x800L: playing podcast is not pro
        0x1000L: playing podcast is pro
    */
}

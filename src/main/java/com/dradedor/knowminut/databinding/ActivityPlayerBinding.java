/*
 * Holds typed, non-null references to the player screen's views, plus one bindable PlayerViewModel
 * variable. The static inflate and bind factories create or attach a binding for
 * R.layout.activity_player through ViewDataBinding. A concrete subclass supplies setViewModel and
 * the binding logic. The constructor receives each view from that subclass and stores it.
 */
package com.dradedor.knowminut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradedor.knowminut.R;
import com.dradedor.knowminut.viewmodels.PlayerViewModel;
import com.dradedor.knowminut.views.ProView;

public abstract class ActivityPlayerBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardViewPodcast;

    @NonNull
    public final RelativeLayout containerIvPodcastImg;

    @NonNull
    public final ConstraintLayout ctNoPodcast;

    @NonNull
    public final LinearLayout ctPlayer;

    @NonNull
    public final ConstraintLayout ctPlaylist;

    @NonNull
    public final LinearLayout ctPodcast;

    @NonNull
    public final ImageView imgPodcastCategory;

    @NonNull
    public final ImageView ivAudioWave;

    @NonNull
    public final ImageButton ivBack15;

    @NonNull
    public final ImageButton ivNext15;

    @NonNull
    public final ImageButton ivNextPodcast;

    @NonNull
    public final ImageView ivNoPodcastImage;

    @NonNull
    public final ImageButton ivPlay;

    @NonNull
    public final ImageView ivPodcastImage;

    @NonNull
    public final ImageButton ivPreviousPodcast;

    @NonNull
    public final ProView proView;

    @NonNull
    public final ImageView progressBar;

    @NonNull
    public final ProgressBar progressBarDownload;

    @NonNull
    public final RecyclerView recyclerViewPlayer;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvBack15;

    @NonNull
    public final TextView tvNext15;

    @NonNull
    public final TextView tvNoPodcast;

    @NonNull
    public final TextView tvPlaylistLabel;

    @NonNull
    public final TextView tvPodcasterName;

    @NonNull
    public final TextView tvSousCategorie;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvTimeLeft;

    @NonNull
    public final TextView tvTimeSpent;

    @Bindable
    protected PlayerViewModel mViewModel;

    /**
     * _localFieldCount is passed to the base class as the number of observable slots the subclass
     * tracks; each view argument is stored unchanged in its matching final field.
     */
    protected ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardViewPodcast, RelativeLayout containerIvPodcastImg,
        ConstraintLayout ctNoPodcast, LinearLayout ctPlayer, ConstraintLayout ctPlaylist,
        LinearLayout ctPodcast, ImageView imgPodcastCategory, ImageView ivAudioWave,
        ImageButton ivBack15, ImageButton ivNext15, ImageButton ivNextPodcast,
        ImageView ivNoPodcastImage, ImageButton ivPlay, ImageView ivPodcastImage,
        ImageButton ivPreviousPodcast, ProView proView, ImageView progressBar,
        ProgressBar progressBarDownload, RecyclerView recyclerViewPlayer, SeekBar seekBar,
        Toolbar toolbar, TextView tvBack15, TextView tvNext15, TextView tvNoPodcast,
        TextView tvPlaylistLabel, TextView tvPodcasterName, TextView tvSousCategorie,
        TextView tvSpeed, TextView tvTimeLeft, TextView tvTimeSpent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardViewPodcast = cardViewPodcast;
        this.containerIvPodcastImg = containerIvPodcastImg;
        this.ctNoPodcast = ctNoPodcast;
        this.ctPlayer = ctPlayer;
        this.ctPlaylist = ctPlaylist;
        this.ctPodcast = ctPodcast;
        this.imgPodcastCategory = imgPodcastCategory;
        this.ivAudioWave = ivAudioWave;
        this.ivBack15 = ivBack15;
        this.ivNext15 = ivNext15;
        this.ivNextPodcast = ivNextPodcast;
        this.ivNoPodcastImage = ivNoPodcastImage;
        this.ivPlay = ivPlay;
        this.ivPodcastImage = ivPodcastImage;
        this.ivPreviousPodcast = ivPreviousPodcast;
        this.proView = proView;
        this.progressBar = progressBar;
        this.progressBarDownload = progressBarDownload;
        this.recyclerViewPlayer = recyclerViewPlayer;
        this.seekBar = seekBar;
        this.toolbar = toolbar;
        this.tvBack15 = tvBack15;
        this.tvNext15 = tvNext15;
        this.tvNoPodcast = tvNoPodcast;
        this.tvPlaylistLabel = tvPlaylistLabel;
        this.tvPodcasterName = tvPodcasterName;
        this.tvSousCategorie = tvSousCategorie;
        this.tvSpeed = tvSpeed;
        this.tvTimeLeft = tvTimeLeft;
        this.tvTimeSpent = tvTimeSpent;
    }

    /**
     * Implemented by the subclass, which stores the model in mViewModel and schedules the view
     * updates it drives.
     */
    public abstract void setViewModel(@Nullable PlayerViewModel viewModel);

    @Nullable
    public PlayerViewModel getViewModel() {
        // Returns null until a view model has been set.
        return mViewModel;
    }

    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default DataBindingComponent, which is null unless one has
        // been installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     *
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @NonNull
    @Deprecated
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_player through the binding machinery. root and attachToRoot
        // act as in LayoutInflater.inflate, giving layout parameters and optionally adding the
        // view to root.
        return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     *
     * @deprecated use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, null, false, component);
    }

    public static ActivityPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     *
     * @deprecated use {@link #bind(View)} instead.
     */
    @Deprecated
    public static ActivityPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // Gets the binding for a view that already holds this layout, using the layout id to
        // choose the binding class; the result is cast to this type.
        return (ActivityPlayerBinding)bind(component, view, R.layout.activity_player);
    }
}

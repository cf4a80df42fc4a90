/*
 * Declares the typed view references and the two bindable variables, a Podcast and a
 * PodcastViewModel, for the activity_podcast layout. A concrete subclass supplies the variable
 * setters. The static inflate and bind overloads without a component argument pass
 * DataBindingUtil's default component, and every path ends at the layout
 * R.layout.activity_podcast. The constructor only stores views it is given, so callers get an
 * instance through these factories.
 */
package com.dradedor.knowminut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradedor.knowminut.R;
import com.dradedor.knowminut.databases.entities.Podcast;
import com.dradedor.knowminut.viewmodels.PodcastViewModel;
import com.dradedor.knowminut.views.PlayerView;
import com.dradedor.knowminut.views.ProView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The {@link ViewDataBinding} type for {@code activity_podcast.xml}.
 */
public abstract class ActivityPodcastBinding extends ViewDataBinding {
    /**
     * These fields are assigned once by the constructor and never replaced, so each one refers to
     * the same view for the life of the binding.
     */
    public final MaterialButton btPlay;
    public final CardView cardViewPodcast;
    public final ImageView imgFav;
    public final ImageView imgPodcastCategory;
    public final ImageView ivDownload;
    public final ImageView ivPlaylist;
    public final ImageView ivPodcastImage;
    public final ShapeableImageView ivPodcasteur;
    public final ImageView ivShare;
    public final ImageView ivWarn;
    public final LinearLayout layoutNoteUser;
    public final AppCompatRatingBar noteView;
    public final AppCompatRatingBar noteViewMain;
    public final PlayerView player;
    public final ProView proView;
    public final ProgressBar progressBarDownload;
    public final Toolbar toolbar;
    public final TextView tvDuration;
    public final TextView tvNbPlay;
    public final TextView tvNote;
    public final TextView tvPodcasterName;
    public final TextView tvSousCategorie;
    public final TextView tvTouchToNote;
    public final WebView webviewPodcastDescription;
    /**
     * Bindable variables are written only by the subclass setters and read by the getters. Each
     * stays null until its setter is called.
     */
    @Bindable
    protected Podcast mPodcast;
    @Bindable
    protected PodcastViewModel mViewModel;
    /**
     * _localFieldCount is handed to ViewDataBinding, which sizes its observer slots by it. The
     * view parameters arrive in the same order as the fields they fill.
     */
    protected ActivityPodcastBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btPlay, CardView cardViewPodcast, ImageView imgFav,
            ImageView imgPodcastCategory, ImageView ivDownload, ImageView ivPlaylist,
            ImageView ivPodcastImage, ShapeableImageView ivPodcasteur, ImageView ivShare,
            ImageView ivWarn, LinearLayout layoutNoteUser, AppCompatRatingBar noteView,
            AppCompatRatingBar noteViewMain, PlayerView player, ProView proView,
            ProgressBar progressBarDownload, Toolbar toolbar, TextView tvDuration,
            TextView tvNbPlay, TextView tvNote, TextView tvPodcasterName,
            TextView tvSousCategorie, TextView tvTouchToNote, WebView webviewPodcastDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btPlay = btPlay;
        this.cardViewPodcast = cardViewPodcast;
        this.imgFav = imgFav;
        this.imgPodcastCategory = imgPodcastCategory;
        this.ivDownload = ivDownload;
        this.ivPlaylist = ivPlaylist;
        this.ivPodcastImage = ivPodcastImage;
        this.ivPodcasteur = ivPodcasteur;
        this.ivShare = ivShare;
        this.ivWarn = ivWarn;
        this.layoutNoteUser = layoutNoteUser;
        this.noteView = noteView;
        this.noteViewMain = noteViewMain;
        this.player = player;
        this.proView = proView;
        this.progressBarDownload = progressBarDownload;
        this.toolbar = toolbar;
        this.tvDuration = tvDuration;
        this.tvNbPlay = tvNbPlay;
        this.tvNote = tvNote;
        this.tvPodcasterName = tvPodcasterName;
        this.tvSousCategorie = tvSousCategorie;
        this.tvTouchToNote = tvTouchToNote;
        this.webviewPodcastDescription = webviewPodcastDescription;
    }

    /**
     * Abstract so that the subclass can store the podcast, mark its bindings dirty and request a
     * rebind.
     */
    public abstract void setPodcast(@Nullable Podcast podcast);

    @Nullable
    public Podcast getPodcast() {
        return mPodcast;
    }

    public abstract void setViewModel(@Nullable PodcastViewModel viewModel);

    @Nullable
    public PodcastViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is true, the inflated layout is added to root.
     */
    @NonNull
    public static ActivityPodcastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityPodcastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout through data binding and returns it typed as this
        // class.
        return ViewDataBinding.<ActivityPodcastBinding>inflateInternal(inflater, R.layout.activity_podcast, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPodcastBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityPodcastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return ViewDataBinding.<ActivityPodcastBinding>inflateInternal(inflater, R.layout.activity_podcast, null, false, bindingComponent);
    }

    /**
     * The view should be the root of an inflated activity_podcast layout.
     */
    public static ActivityPodcastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ActivityPodcastBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells DataBindingUtil which binding class to look up or create for this
        // view.
        return (ActivityPodcastBinding)bind(bindingComponent, view, R.layout.activity_podcast);
    }
}

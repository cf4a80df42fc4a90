/*
 * Declares the binding type for the activity_podcasteur layout: five views exposed as public final
 * fields, a nullable Podcasteur variable, and static factories that inflate or bind that layout.
 * Overloads without a component pass the default DataBindingComponent. Every inflate and bind
 * route goes through ViewDataBinding with R.layout.activity_podcasteur and casts the result to
 * this type.
 */
package com.dradedor.knowminut.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradedor.knowminut.R;

public abstract class ActivityPodcasteurBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivPodcasteur;
    @NonNull
    public final com.dradedor.knowminut.views.PlayerView player;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewPodcast;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvPodcasterName;
    @Bindable
    protected com.dradedor.knowminut.databases.entities.Podcasteur mPodcasteur;

    /**
     * _localFieldCount is the number of observable slots a subclass may register; the subclass
     * supplies the views after mapping the layout.
     */
    protected ActivityPodcasteurBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView ivPodcasteur
        , com.dradedor.knowminut.views.PlayerView player
        , androidx.recyclerview.widget.RecyclerView recyclerViewPodcast
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvPodcasterName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPodcasteur = ivPodcasteur;
        this.player = player;
        this.recyclerViewPodcast = recyclerViewPodcast;
        this.toolbar = toolbar;
        this.tvPodcasterName = tvPodcasterName;
    }
    /**
     * Subclasses decide whether setting the variable also schedules a rebind.
     */
    public abstract void setPodcasteur(@Nullable com.dradedor.knowminut.databases.entities.Podcasteur podcasteur);
    @Nullable
    public com.dradedor.knowminut.databases.entities.Podcasteur getPodcasteur() {
        return mPodcasteur;
    }
    @NonNull
    public static ActivityPodcasteurBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPodcasteurBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPodcasteurBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot decides whether the inflated layout is added to it.
        return (ActivityPodcasteurBinding)inflateInternal(inflater, R.layout.activity_podcasteur, root, attachToRoot, component);
    }
    @Deprecated
    public static ActivityPodcasteurBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return (ActivityPodcasteurBinding)inflateInternal(inflater, R.layout.activity_podcasteur, null, false, component);
    }

    public static ActivityPodcasteurBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPodcasteurBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ActivityPodcasteurBinding)bind(component, view, R.layout.activity_podcasteur);
    }
}

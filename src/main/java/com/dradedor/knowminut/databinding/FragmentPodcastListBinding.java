/*
 * Gives typed, final access to the nineteen views of the podcast list layout and to the
 * PodcastListViewModel they show, and offers static ways to get such a binding, either by
 * inflating R.layout.fragment_podcast_list or by wrapping a view already inflated from it. A
 * subclass hands the located views to the protected constructor and decides, through setViewModel,
 * how a new model is stored and redrawn. Callers inflate or bind first, then set the model;
 * getViewModel reads the stored field and gives null until a model is stored. Each factory without
 * a component argument forwards to its deprecated twin with DataBindingUtil's default component.
 */
package com.dradedor.knowminut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dradedor.knowminut.R;
import com.dradedor.knowminut.viewmodels.PodcastListViewModel;
import com.dradedor.knowminut.views.SearchView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentPodcastListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appBar;

  @NonNull
  public final ImageView btnProfile;

  @NonNull
  public final ImageView imgBio;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ShapeableImageView ivPodcasteur;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout linearFilters;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LinearLayout lytBio;

  @NonNull
  public final ConstraintLayout podcastBar;

  @NonNull
  public final CoordinatorLayout podcastContainer;

  @NonNull
  public final FrameLayout podcasteurContainer;

  @NonNull
  public final RecyclerView recyclerViewPodcastToListen;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmptyList;

  @NonNull
  public final TextView tvPodcastCategorie;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView txtBio;

  @Bindable
  protected PodcastListViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed values to track, and the podcast list
   * subclass passes 5, one per LiveData it watches; the views arrive already cast and are stored
   * exactly as given.
   */
  protected FragmentPodcastListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appBar, ImageView btnProfile, ImageView imgBio, ImageView ivNotification,
      ShapeableImageView ivPodcasteur, ImageView ivShare, LinearLayout linearFilters,
      LinearLayout linearSearch, LinearLayout lytBio, ConstraintLayout podcastBar,
      CoordinatorLayout podcastContainer, FrameLayout podcasteurContainer,
      RecyclerView recyclerViewPodcastToListen, SearchView searchView,
      SwipeRefreshLayout swipeRefreshLayout, TextView tvEmptyList, TextView tvPodcastCategorie,
      TextView tvSubTitle, TextView txtBio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnProfile = btnProfile;
    this.imgBio = imgBio;
    this.ivNotification = ivNotification;
    this.ivPodcasteur = ivPodcasteur;
    this.ivShare = ivShare;
    this.linearFilters = linearFilters;
    this.linearSearch = linearSearch;
    this.lytBio = lytBio;
    this.podcastBar = podcastBar;
    this.podcastContainer = podcastContainer;
    this.podcasteurContainer = podcasteurContainer;
    this.recyclerViewPodcastToListen = recyclerViewPodcastToListen;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmptyList = tvEmptyList;
    this.tvPodcastCategorie = tvPodcastCategorie;
    this.tvSubTitle = tvSubTitle;
    this.txtBio = txtBio;
  }

  /**
   * Abstract so the concrete binding defines how storing a model schedules a redraw.
   */
  public abstract void setViewModel(@Nullable PodcastListViewModel viewModel);

  @Nullable
  public PodcastListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters and the view stays detached.
   */
  @NonNull
  public static FragmentPodcastListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPodcastListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates R.layout.fragment_podcast_list, and the component argument is passed through
    // unchanged.
    return ViewDataBinding.<FragmentPodcastListBinding>inflateInternal(inflater, R.layout.fragment_podcast_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPodcastListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters from the XML root are not applied until the
    // caller adds the view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPodcastListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPodcastListBinding>inflateInternal(inflater, R.layout.fragment_podcast_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.fragment_podcast_list instead of inflating a new
   * one.
   */
  public static FragmentPodcastListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPodcastListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from R.layout.fragment_podcast_list.
    return (FragmentPodcastListBinding)bind(component, view, R.layout.fragment_podcast_list);
  }
}

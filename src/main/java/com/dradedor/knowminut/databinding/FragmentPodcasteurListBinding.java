/*
 * Gives typed, final access to the fifteen views of the podcasteur list layout, among them a
 * ProgressBar and an AppBarLayout that the podcast list binding lacks, and to the
 * PodcasteurListViewModel they display. Static inflate and bind methods produce the binding from
 * R.layout.fragment_podcasteur_list, either by inflating it afresh or by wrapping a view already
 * inflated from it. Those without a component argument pass DataBindingUtil's default component to
 * the deprecated variants. The concrete subclass hands in the located views through the protected
 * constructor and implements setViewModel, which callers invoke after obtaining the binding.
 */
package com.dradedor.knowminut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.dradedor.knowminut.viewmodels.PodcasteurListViewModel;
import com.dradedor.knowminut.views.SearchView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentPodcasteurListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnProfile;

  @NonNull
  public final LinearLayout linearFilters;

  @NonNull
  public final LinearLayout linearSearch;

  /**
   * A LinearLayout here, unlike the ConstraintLayout of the same name in the podcast list binding,
   * so code shared by both screens cannot treat these fields alike.
   */
  @NonNull
  public final LinearLayout podcastBar;

  @NonNull
  public final CoordinatorLayout podcastContainer;

  @NonNull
  public final FrameLayout podcasteurContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewPodcasteur;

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

  @Bindable
  protected PodcasteurListViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed values; the view arguments are
   * stored exactly as given.
   */
  protected FragmentPodcasteurListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout appBar, AppBarLayout appBarLayout, ImageView btnProfile,
      LinearLayout linearFilters, LinearLayout linearSearch, LinearLayout podcastBar,
      CoordinatorLayout podcastContainer, FrameLayout podcasteurContainer, ProgressBar progressBar,
      RecyclerView recyclerViewPodcasteur, SearchView searchView,
      SwipeRefreshLayout swipeRefreshLayout, TextView tvEmptyList, TextView tvPodcastCategorie,
      TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.appBarLayout = appBarLayout;
    this.btnProfile = btnProfile;
    this.linearFilters = linearFilters;
    this.linearSearch = linearSearch;
    this.podcastBar = podcastBar;
    this.podcastContainer = podcastContainer;
    this.podcasteurContainer = podcasteurContainer;
    this.progressBar = progressBar;
    this.recyclerViewPodcasteur = recyclerViewPodcasteur;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmptyList = tvEmptyList;
    this.tvPodcastCategorie = tvPodcastCategorie;
    this.tvSubTitle = tvSubTitle;
  }

  /**
   * Abstract so the concrete binding decides how a new model schedules a redraw.
   */
  public abstract void setViewModel(@Nullable PodcasteurListViewModel viewModel);

  @Nullable
  public PodcasteurListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPodcasteurListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPodcasteurListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates R.layout.fragment_podcasteur_list, and the component argument is passed
    // through unchanged.
    return ViewDataBinding.<FragmentPodcasteurListBinding>inflateInternal(inflater, R.layout.fragment_podcasteur_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPodcasteurListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPodcasteurListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPodcasteurListBinding>inflateInternal(inflater, R.layout.fragment_podcasteur_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.fragment_podcasteur_list instead of inflating a
   * new one.
   */
  public static FragmentPodcasteurListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPodcasteurListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from
    // R.layout.fragment_podcasteur_list.
    return (FragmentPodcasteurListBinding)bind(component, view, R.layout.fragment_podcasteur_list);
  }
}

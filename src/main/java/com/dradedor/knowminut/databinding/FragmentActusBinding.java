/*
 * Declares typed, non-null references to the views of the fragment_actus layout and a bindable
 * ActusViewModel for it. Static inflate and bind methods build instances through ViewDataBinding,
 * either by inflating the layout or by attaching to an already inflated root. Callers obtain an
 * instance from one of these factories and then hand it a view model through the abstract
 * setViewModel.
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
import com.dradedor.knowminut.viewmodels.ActusViewModel;

/**
 * Each view field is final and set once in the constructor from the views the subclass passes in.
 */
public abstract class FragmentActusBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appBar;

  @NonNull
  public final ImageView btnProfile;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final ConstraintLayout podcastBar;

  @NonNull
  public final CoordinatorLayout podcastContainer;

  @NonNull
  public final FrameLayout podcasteurContainer;

  @NonNull
  public final RecyclerView recyclerviewBestDevPodcasts;

  @NonNull
  public final RecyclerView recyclerviewBestNutritionPodcasts;

  @NonNull
  public final RecyclerView recyclerviewBestPrepPodcasts;

  @NonNull
  public final RecyclerView recyclerviewPodcastsOfWeek;

  @NonNull
  public final RecyclerView recyclerviewPodcastsProposition;

  @NonNull
  public final RecyclerView recyclerviewPodcastsShort;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvPodcastCategorie;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Protected so a subclass's setViewModel can write it. It stays null until a view model is set,
   * and getViewModel returns it as is.
   */
  @Bindable
  protected ActusViewModel mViewModel;

  protected FragmentActusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appBar, ImageView btnProfile, LinearLayout linearSearch,
      ConstraintLayout podcastBar, CoordinatorLayout podcastContainer,
      FrameLayout podcasteurContainer, RecyclerView recyclerviewBestDevPodcasts,
      RecyclerView recyclerviewBestNutritionPodcasts, RecyclerView recyclerviewBestPrepPodcasts,
      RecyclerView recyclerviewPodcastsOfWeek, RecyclerView recyclerviewPodcastsProposition,
      RecyclerView recyclerviewPodcastsShort, SwipeRefreshLayout swipeRefreshLayout,
      TextView tvPodcastCategorie, TextView tvSubTitle) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnProfile = btnProfile;
    this.linearSearch = linearSearch;
    this.podcastBar = podcastBar;
    this.podcastContainer = podcastContainer;
    this.podcasteurContainer = podcasteurContainer;
    this.recyclerviewBestDevPodcasts = recyclerviewBestDevPodcasts;
    this.recyclerviewBestNutritionPodcasts = recyclerviewBestNutritionPodcasts;
    this.recyclerviewBestPrepPodcasts = recyclerviewBestPrepPodcasts;
    this.recyclerviewPodcastsOfWeek = recyclerviewPodcastsOfWeek;
    this.recyclerviewPodcastsProposition = recyclerviewPodcastsProposition;
    this.recyclerviewPodcastsShort = recyclerviewPodcastsShort;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvPodcastCategorie = tvPodcastCategorie;
    this.tvSubTitle = tvSubTitle;
  }

  /**
   * A subclass stores the view model and schedules a rebind so the layout expressions pick it up.
   */
  public abstract void setViewModel(@Nullable ActusViewModel viewModel);

  @Nullable
  public ActusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentActusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot work as in LayoutInflater.inflate, and the default binding component
    // is supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_actus and returns the binding created for its root.
    return ViewDataBinding.<FragmentActusBinding>inflateInternal(inflater, R.layout.fragment_actus, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment means the root's layout parameters from XML have no parent
    // to apply to.
    return ViewDataBinding.<FragmentActusBinding>inflateInternal(inflater, R.layout.fragment_actus, null, false, component);
  }

  public static FragmentActusBinding bind(@NonNull View view) {
    // The view must be a root inflated from fragment_actus, or the cast in the other bind overload
    // fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActusBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this layout id on the view, then casts it to this type.
    return (FragmentActusBinding)bind(component, view, R.layout.fragment_actus);
  }
}

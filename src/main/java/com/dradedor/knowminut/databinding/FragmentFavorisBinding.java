/*
 * Declares typed, non-null references to the views of the fragment_favoris layout, including the
 * SearchView from the app's views package, and a bindable FavorisViewModel. Static inflate and
 * bind methods create instances from that layout through ViewDataBinding using the default
 * component. setViewModel is left abstract so a subclass can store the model and drive the view
 * updates.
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
import com.dradedor.knowminut.viewmodels.FavorisViewModel;
import com.dradedor.knowminut.views.SearchView;

/**
 * All view fields are final and assigned exactly once in the constructor.
 */
public abstract class FragmentFavorisBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appBar;

  @NonNull
  public final ImageView btnProfile;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LinearLayout podcastBar;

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

  /**
   * Readable through getViewModel. It is null until a subclass's setViewModel assigns it.
   */
  @Bindable
  protected FavorisViewModel mViewModel;

  protected FragmentFavorisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appBar, ImageView btnProfile, LinearLayout linearSearch,
      LinearLayout podcastBar, CoordinatorLayout podcastContainer,
      FrameLayout podcasteurContainer, RecyclerView recyclerViewPodcastToListen,
      SearchView searchView, SwipeRefreshLayout swipeRefreshLayout, TextView tvEmptyList) {
    // _localFieldCount sets how many observable fields the base class keeps registration slots
    // for.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnProfile = btnProfile;
    this.linearSearch = linearSearch;
    this.podcastBar = podcastBar;
    this.podcastContainer = podcastContainer;
    this.podcasteurContainer = podcasteurContainer;
    this.recyclerViewPodcastToListen = recyclerViewPodcastToListen;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmptyList = tvEmptyList;
  }

  public abstract void setViewModel(@Nullable FavorisViewModel viewModel);

  @Nullable
  public FavorisViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFavorisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component. root and attachToRoot keep their LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavorisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_favoris and returns its binding.
    return ViewDataBinding.<FragmentFavorisBinding>inflateInternal(inflater, R.layout.fragment_favoris, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavorisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavorisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the root view
    // goes.
    return ViewDataBinding.<FragmentFavorisBinding>inflateInternal(inflater, R.layout.fragment_favoris, null, false, component);
  }

  public static FragmentFavorisBinding bind(@NonNull View view) {
    // The view has to be a root inflated from fragment_favoris, because the other overload casts
    // the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavorisBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for this layout id on the given view, cast to this type.
    return (FragmentFavorisBinding)bind(component, view, R.layout.fragment_favoris);
  }
}

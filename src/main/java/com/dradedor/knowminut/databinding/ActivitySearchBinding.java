/*
 * Holds typed references to the search layout's player, result list, search field and toolbar,
 * along with a @Bindable slot for a SearchViewModel. The protected constructor receives those
 * views from a subclass and stores them in public final fields. setViewModel is abstract, so
 * storing the model is up to the subclass, while getViewModel returns the current value, which is
 * null before any set. The static inflate and bind overloads all route to ViewDataBinding with
 * R.layout.activity_search, and the shorter ones supply DataBindingUtil's default component.
 */
package com.dradedor.knowminut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradedor.knowminut.R;
import com.dradedor.knowminut.viewmodels.SearchViewModel;
import com.dradedor.knowminut.views.PlayerView;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView player;

  @NonNull
  public final RecyclerView recyclerviewSearch;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbarSearch;

  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * View arguments are stored in the order given, with no checks.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView player, RecyclerView recyclerviewSearch, SearchView searchView,
      Toolbar toolbarSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.player = player;
    this.recyclerviewSearch = recyclerviewSearch;
    this.searchView = searchView;
    this.toolbarSearch = toolbarSearch;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still supplies layout params but the view is not added to
    // it.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from R.layout.activity_search rather than inflating a new
    // one, casting the base binding type to this class.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}

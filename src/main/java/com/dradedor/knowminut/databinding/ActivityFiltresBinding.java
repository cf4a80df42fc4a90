/*
 * Abstract binding for the activity_filtres layout, holding final references to five views with
 * ids and the FiltresViewModel variable. Its static factories inflate or bind that layout, while
 * concrete work such as setViewModel lives in the subclass. The non-deprecated inflate overloads
 * pass DataBindingUtil's default component to their deprecated counterparts, which call
 * inflateInternal with this layout id. bind likewise routes through the inherited bind with the
 * same layout id and casts the result.
 */
package com.dradedor.knowminut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradedor.knowminut.R;
import com.dradedor.knowminut.viewmodels.FiltresViewModel;
import com.dradedor.knowminut.views.PlayerView;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityFiltresBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btEffacer;

  @NonNull
  public final MaterialButton btVoir;

  @NonNull
  public final PlayerView player;

  @NonNull
  public final RecyclerView recyclerViewSousCategorie;

  @NonNull
  public final Toolbar toolbarFiltres;

  @Bindable
  protected FiltresViewModel mViewModel;

  /**
   * _localFieldCount sizes the observed-field slots the base class tracks; the view arguments
   * arrive already looked up by the subclass.
   */
  protected ActivityFiltresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btEffacer, MaterialButton btVoir, PlayerView player,
      RecyclerView recyclerViewSousCategorie, Toolbar toolbarFiltres) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btEffacer = btEffacer;
    this.btVoir = btVoir;
    this.player = player;
    this.recyclerViewSousCategorie = recyclerViewSousCategorie;
    this.toolbarFiltres = toolbarFiltres;
  }

  public abstract void setViewModel(@Nullable FiltresViewModel viewModel);

  @Nullable
  public FiltresViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFiltresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFiltresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate: root supplies layout parameters and
    // is the parent only when attachToRoot is true.
    return ViewDataBinding.<ActivityFiltresBinding>inflateInternal(inflater, R.layout.activity_filtres, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFiltresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFiltresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityFiltresBinding>inflateInternal(inflater, R.layout.activity_filtres, null, false, component);
  }

  public static ActivityFiltresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFiltresBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFiltresBinding)bind(component, view, R.layout.activity_filtres);
  }
}

/*
 * Gives typed access to the row_listening_pref row: a MaterialCheckBox, a name TextView, and two
 * bindable variables, a sub-category item and a ListeningPreferencesViewModel. Both setters are
 * abstract, and the concrete binding marks its own dirty bits and schedules a rebind when they
 * run. The getters return the last stored values, which stay null until set. Inflation and bind
 * follow the same overload chain as the other rows, with the default component filled in when none
 * is given.
 */
package com.dradedor.knowminut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradedor.knowminut.R;
import com.dradedor.knowminut.adapters.ListeningPrefSousCategorieAdapter;
import com.dradedor.knowminut.viewmodels.ListeningPreferencesViewModel;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class RowListeningPrefBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final TextView txtName;

  /**
   * Drives the checkbox state and the name text during a binding pass.
   */
  @Bindable
  protected ListeningPrefSousCategorieAdapter.ListeningPrefSousCategorie mSousCategorie;

  /**
   * Receives the row's clicks; it is read when a click happens, not when the row is bound.
   */
  @Bindable
  protected ListeningPreferencesViewModel mViewModel;

  protected RowListeningPrefBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox checkbox, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.txtName = txtName;
  }

  /**
   * The concrete setter stores the item and requests a rebind so the checkbox and name follow it.
   */
  public abstract void setSousCategorie(@Nullable ListeningPrefSousCategorieAdapter.ListeningPrefSousCategorie SousCategorie);

  @Nullable
  public ListeningPrefSousCategorieAdapter.ListeningPrefSousCategorie getSousCategorie() {
    return mSousCategorie;
  }

  /**
   * The concrete setter stores the model and requests a rebind, but only the click path reads it.
   */
  public abstract void setViewModel(@Nullable ListeningPreferencesViewModel ViewModel);

  @Nullable
  public ListeningPreferencesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RowListeningPrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowListeningPrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row is not added to root; root only supplies layout parameters.
    return ViewDataBinding.<RowListeningPrefBinding>inflateInternal(inflater, R.layout.row_listening_pref, root, attachToRoot, component);
  }

  @NonNull
  public static RowListeningPrefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowListeningPrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the view starts detached and has no parent layout
    // parameters.
    return ViewDataBinding.<RowListeningPrefBinding>inflateInternal(inflater, R.layout.row_listening_pref, null, false, component);
  }

  public static RowListeningPrefBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowListeningPrefBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding for row_listening_pref; the view must come from that layout.
    return (RowListeningPrefBinding)bind(component, view, R.layout.row_listening_pref);
  }
}

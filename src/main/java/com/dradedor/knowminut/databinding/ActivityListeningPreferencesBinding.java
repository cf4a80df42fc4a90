/*
 * Declares typed view references and a view-model slot for the listening-preferences layout, plus
 * static factories that inflate or bind that layout. A subclass passes each view into the
 * protected constructor, which stores it in a public final field so callers can reach views
 * directly. The view model lives in the @Bindable field mViewModel; a subclass sets it through the
 * abstract setter, and getViewModel reads it back. Every inflate and bind overload ends in a
 * ViewDataBinding call keyed on R.layout.activity_listening_preferences, and the shorter overloads
 * fill in DataBindingUtil's default component.
 */
package com.dradedor.knowminut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradedor.knowminut.R;
import com.dradedor.knowminut.viewmodels.ListeningPreferencesViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class ActivityListeningPreferencesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout banner;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final MaterialButton buttonNavigation;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final LinearLayout linearBanner;

  @NonNull
  public final LinearLayout linearNavigation;

  @NonNull
  public final LinearLayout linearSelectAll;

  @NonNull
  public final RecyclerView recyclerviewListeningPrefSousCategories;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNavigationStep;

  @NonNull
  public final TextView txtName;

  @Bindable
  protected ListeningPreferencesViewModel mViewModel;

  /**
   * The arguments after _localFieldCount arrive in the same order as the fields above and are
   * assigned exactly as given, with no null or type checks.
   */
  protected ActivityListeningPreferencesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout banner, ImageView bannerIcon,
      MaterialButton buttonNavigation, MaterialCheckBox checkbox, LinearLayout linearBanner,
      LinearLayout linearNavigation, LinearLayout linearSelectAll,
      RecyclerView recyclerviewListeningPrefSousCategories, Toolbar toolbar,
      TextView tvNavigationStep, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerIcon = bannerIcon;
    this.buttonNavigation = buttonNavigation;
    this.checkbox = checkbox;
    this.linearBanner = linearBanner;
    this.linearNavigation = linearNavigation;
    this.linearSelectAll = linearSelectAll;
    this.recyclerviewListeningPrefSousCategories = recyclerviewListeningPrefSousCategories;
    this.toolbar = toolbar;
    this.tvNavigationStep = tvNavigationStep;
    this.txtName = txtName;
  }

  public abstract void setViewModel(@Nullable ListeningPreferencesViewModel viewModel);

  @Nullable
  public ListeningPreferencesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default component. When attachToRoot is true the new view is added to root;
   * when false it only takes root's layout params.
   */
  @NonNull
  public static ActivityListeningPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListeningPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_listening_preferences and returns the binding
    // attached to that view.
    return ViewDataBinding.<ActivityListeningPreferencesBinding>inflateInternal(inflater, R.layout.activity_listening_preferences, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListeningPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListeningPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no parent layout params are applied and the view is not
    // attached to anything.
    return ViewDataBinding.<ActivityListeningPreferencesBinding>inflateInternal(inflater, R.layout.activity_listening_preferences, null, false, component);
  }

  /**
   * Binds a view that is already inflated from this layout instead of inflating a new one.
   */
  public static ActivityListeningPreferencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListeningPreferencesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the library's bind returns the base binding type.
    return (ActivityListeningPreferencesBinding)bind(component, view, R.layout.activity_listening_preferences);
  }
}

/*
 * Exposes the settings layout's list and toolbar as public final fields and keeps a @Bindable
 * SettingsViewModel slot. A subclass hands the two views to the protected constructor and
 * implements setViewModel, while getViewModel returns the stored model or null. The static inflate
 * and bind methods all reduce to ViewDataBinding calls on R.layout.activity_settings, filling in
 * DataBindingUtil's default component when none is passed.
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
import com.dradedor.knowminut.viewmodels.SettingsViewModel;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerviewSettings;

  @NonNull
  public final Toolbar toolbarSettings;

  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * Both views are stored as passed, with no checks.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerviewSettings, Toolbar toolbarSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerviewSettings = recyclerviewSettings;
    this.toolbarSettings = toolbarSettings;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The result is the same as the four-argument form below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_settings under root. With attachToRoot false, the view takes
    // root's layout params but stays detached.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is unattached and has no parent layout params.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from R.layout.activity_settings, cast from
    // the base type.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}

/*
 * Holds the typed view handles for the row_settings layout: the root LinearLayout and the name
 * TextView are exposed as final fields. It also carries two bindable variables, a
 * SettingAdapter.SettingType and a SettingsViewModel; their setters are abstract, so a subclass
 * decides how a change is scheduled for display. Every static inflate and bind overload ends in
 * ViewDataBinding's internal inflate or bind with R.layout.row_settings. Callers therefore always
 * receive a binding whose views are already matched to the fields.
 */
package com.dradedor.knowminut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradedor.knowminut.R;
import com.dradedor.knowminut.adapters.SettingAdapter;
import com.dradedor.knowminut.viewmodels.SettingsViewModel;

public abstract class RowSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView txtName;

  @Bindable
  protected SettingAdapter.SettingType mSetting;

  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * The views arrive already resolved, so each field is assigned once here and never changes;
   * _localFieldCount is handed to the base class untouched.
   */
  protected RowSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.txtName = txtName;
  }

  /**
   * Abstract so the subclass can mark the value dirty and schedule a rebind; the matching getter
   * only reads the stored field.
   */
  public abstract void setSetting(@Nullable SettingAdapter.SettingType Setting);

  @Nullable
  public SettingAdapter.SettingType getSetting() {
    return mSetting;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel ViewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RowSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component from DataBindingUtil, so ordinary callers never
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates row_settings into root when attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<RowSettingsBinding>inflateInternal(inflater, R.layout.row_settings, root, attachToRoot, component);
  }

  @NonNull
  public static RowSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not added to any
    // ViewGroup.
    return ViewDataBinding.<RowSettingsBinding>inflateInternal(inflater, R.layout.row_settings, null, false, component);
  }

  public static RowSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a row_settings layout; a view from another layout
    // yields a different binding type and the cast fails.
    return (RowSettingsBinding)bind(component, view, R.layout.row_settings);
  }
}

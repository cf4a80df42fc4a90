/*
 * Holds the typed view handles for the row_signalement layout. The image, the separator View and
 * the name TextView are exposed as final fields. It also carries two bindable variables, a
 * SignalementViewModel and a Signalement, whose setters are abstract. Every static inflate and
 * bind overload ends in ViewDataBinding's internal inflate or bind with R.layout.row_signalement,
 * returning a binding whose views are already matched to the fields.
 */
package com.dradedor.knowminut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradedor.knowminut.R;
import com.dradedor.knowminut.databases.entities.Signalement;
import com.dradedor.knowminut.viewmodels.SignalementViewModel;

public abstract class RowSignalementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvSignalementName;

  @Bindable
  protected SignalementViewModel mViewModel;

  @Bindable
  protected Signalement mSignalement;

  /**
   * Fields are assigned once from views the subclass has already located; _localFieldCount goes
   * straight to the base class.
   */
  protected RowSignalementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, View separator, TextView tvSignalementName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.separator = separator;
    this.tvSignalementName = tvSignalementName;
  }

  /**
   * Abstract so the subclass chooses whether a new view model marks anything dirty; the getter
   * only returns the stored field.
   */
  public abstract void setViewModel(@Nullable SignalementViewModel ViewModel);

  @Nullable
  public SignalementViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setSignalement(@Nullable Signalement Signalement);

  @Nullable
  public Signalement getSignalement() {
    return mSignalement;
  }

  @NonNull
  public static RowSignalementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so ordinary callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSignalementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates row_signalement under root; with attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<RowSignalementBinding>inflateInternal(inflater, R.layout.row_signalement, root, attachToRoot, component);
  }

  @NonNull
  public static RowSignalementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSignalementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached from any ViewGroup.
    return ViewDataBinding.<RowSignalementBinding>inflateInternal(inflater, R.layout.row_signalement, null, false, component);
  }

  public static RowSignalementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSignalementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a row_signalement layout; another layout
    // produces a different binding type.
    return (RowSignalementBinding)bind(component, view, R.layout.row_signalement);
  }
}

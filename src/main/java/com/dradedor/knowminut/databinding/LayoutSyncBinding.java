/*
 * Gives typed access to the layout_sync layout: a RelativeLayout container, a ProgressBar and a
 * TextView. The inflate overloads all reach ViewDataBinding.inflateInternal with layout_sync,
 * filling in DataBindingUtil.getDefaultComponent() when no component is passed. bind instead
 * attaches to a view already inflated from that layout. No bindable variables exist, so callers
 * change these views directly through the fields.
 */
package com.dradedor.knowminut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradedor.knowminut.R;

public abstract class LayoutSyncBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtSync;

  /**
   * Receives the views from the concrete subclass in container, progress bar, text order and keeps
   * them as final fields.
   */
  protected LayoutSyncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mainContainer, ProgressBar progressBar, TextView txtSync) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
    this.txtSync = txtSync;
  }

  @NonNull
  public static LayoutSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters and the view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSyncBinding>inflateInternal(inflater, R.layout.layout_sync, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all, so the view has no parent layout parameters.
    return ViewDataBinding.<LayoutSyncBinding>inflateInternal(inflater, R.layout.layout_sync, null, false, component);
  }

  public static LayoutSyncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSyncBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from layout_sync.
    return (LayoutSyncBinding)bind(component, view, R.layout.layout_sync);
  }
}

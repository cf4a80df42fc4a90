/*
 * Gives typed access to the layout_search_view layout: one search widget plus a bindable listener
 * variable. The field uses the AppCompat SearchView, while the listener type is nested in the
 * app's own class of the same simple name, which is why the field type is written fully qualified.
 * Inflation and bind follow the same overload chain as the other layouts, with the default
 * component filled in when none is given. The listener setter is left abstract for the concrete
 * subclass.
 */
package com.dradedor.knowminut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradedor.knowminut.R;
import com.dradedor.knowminut.views.SearchView;

public abstract class LayoutSearchViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.SearchView searchview;

  /**
   * Holds whatever the subclass's setListener last stored; it is null until that setter runs.
   */
  @Bindable
  protected SearchView.SearchViewCallback mListener;

  protected LayoutSearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.SearchView searchview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchview = searchview;
  }

  /**
   * Abstract so the concrete binding decides what a new listener triggers; the getter below only
   * reads the stored field.
   */
  public abstract void setListener(@Nullable SearchView.SearchViewCallback Listener);

  @Nullable
  public SearchView.SearchViewCallback getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutSearchViewBinding>inflateInternal(inflater, R.layout.layout_search_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchViewBinding>inflateInternal(inflater, R.layout.layout_search_view, null, false, component);
  }

  public static LayoutSearchViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for layout_search_view, so the view must come from that layout.
    return (LayoutSearchViewBinding)bind(component, view, R.layout.layout_search_view);
  }
}

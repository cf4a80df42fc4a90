/*
 * Gives typed access to the two views of the layout_pro_view layout: a RelativeLayout container
 * and a TextView. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * id, and the overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 * bind wraps a view that already exists instead of inflating a new one. No bindable variables are
 * declared, so nothing here pushes data into the views.
 */
package com.dradedor.knowminut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradedor.knowminut.R;

public abstract class LayoutProViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout proView;

  @NonNull
  public final TextView txtProView;

  /**
   * Stores the view references handed in by the concrete subclass; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected LayoutProViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout proView, TextView txtProView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.proView = proView;
    this.txtProView = txtProView;
  }

  @NonNull
  public static LayoutProViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutProViewBinding>inflateInternal(inflater, R.layout.layout_pro_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view starts detached and has no
    // parent layout parameters.
    return ViewDataBinding.<LayoutProViewBinding>inflateInternal(inflater, R.layout.layout_pro_view, null, false, component);
  }

  public static LayoutProViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must come from layout_pro_view.
    return (LayoutProViewBinding)bind(component, view, R.layout.layout_pro_view);
  }
}

/*
 * Gives typed access to the custom tab layout's single LinearLayout container and static inflate
 * and bind helpers for R.layout.layout_custom_tab_layout. A subclass supplies the container
 * through the constructor, and it stays fixed for the binding's lifetime.
 */
package com.dradedor.knowminut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradedor.knowminut.R;

public abstract class LayoutCustomTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  /**
   * Forwards the local field count to ViewDataBinding and stores the container.
   */
  protected LayoutCustomTabLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * Uses the default component with no parent and no attachment.
   */
  @NonNull
  public static LayoutCustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated tree is detached and receives no
    // layout parameters from a parent.
    return ViewDataBinding.<LayoutCustomTabLayoutBinding>inflateInternal(inflater, R.layout.layout_custom_tab_layout, null, false, component);
  }

  /**
   * If attachToRoot is true, the inflated views are added to root.
   */
  @NonNull
  public static LayoutCustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomTabLayoutBinding>inflateInternal(inflater, R.layout.layout_custom_tab_layout, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view with the default component. The base result is cast to this
   * type, so a view from another layout fails at the cast.
   */
  public static LayoutCustomTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCustomTabLayoutBinding)bind(component, view, R.layout.layout_custom_tab_layout);
  }
}

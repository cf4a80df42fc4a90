/*
 * Holds typed references to the subscription layout's app bar, subscribe button, list and toolbar,
 * together with a @Bindable SubscriptionViewModel slot. The protected constructor takes those
 * views from a subclass and stores them in public final fields. setViewModel is abstract, and
 * getViewModel returns the stored model, which is null until one is set. All static inflate and
 * bind overloads end in ViewDataBinding calls on R.layout.activity_subscription, with the shorter
 * forms supplying DataBindingUtil's default component.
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
import com.dradedor.knowminut.viewmodels.SubscriptionViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class ActivitySubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnSubscribe;

  @NonNull
  public final RecyclerView recyclerviewSubscriptions;

  @NonNull
  public final Toolbar toolbarSubscription;

  @Bindable
  protected SubscriptionViewModel mViewModel;

  /**
   * Views are stored exactly as passed, with no checks.
   */
  protected ActivitySubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialButton btnSubscribe,
      RecyclerView recyclerviewSubscriptions, Toolbar toolbarSubscription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnSubscribe = btnSubscribe;
    this.recyclerviewSubscriptions = recyclerviewSubscriptions;
    this.toolbarSubscription = toolbarSubscription;
  }

  public abstract void setViewModel(@Nullable SubscriptionViewModel viewModel);

  @Nullable
  public SubscriptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root; attachToRoot decides whether the new view is added to root or only
    // takes its layout params.
    return ViewDataBinding.<ActivitySubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view comes back detached.
    return ViewDataBinding.<ActivitySubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, null, false, component);
  }

  public static ActivitySubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from R.layout.activity_subscription, cast from the base
    // binding type.
    return (ActivitySubscriptionBinding)bind(component, view, R.layout.activity_subscription);
  }
}

/*
 * Holds the typed view handles for the row_subscription layout: a MaterialButton and a price
 * TextView, exposed as final fields. It also carries two bindable variables, a
 * BillingManager.DisplayableSub and a SubscriptionViewModel, whose setters are abstract and left
 * to a subclass. Every static inflate and bind overload funnels into ViewDataBinding's internal
 * inflate or bind with R.layout.row_subscription. The result is a binding whose views are already
 * matched to the fields.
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
import com.dradedor.knowminut.billing.BillingManager;
import com.dradedor.knowminut.viewmodels.SubscriptionViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class RowSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSubscribe;

  @NonNull
  public final TextView txtPrice;

  @Bindable
  protected BillingManager.DisplayableSub mSubscription;

  @Bindable
  protected SubscriptionViewModel mViewModel;

  /**
   * Both views are resolved before this runs, so each field is set exactly once; _localFieldCount
   * passes to the base class.
   */
  protected RowSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSubscribe, TextView txtPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubscribe = btnSubscribe;
    this.txtPrice = txtPrice;
  }

  /**
   * Abstract so the subclass decides whether storing a subscription schedules a rebind; the getter
   * only returns the field.
   */
  public abstract void setSubscription(@Nullable BillingManager.DisplayableSub Subscription);

  @Nullable
  public BillingManager.DisplayableSub getSubscription() {
    return mSubscription;
  }

  public abstract void setViewModel(@Nullable SubscriptionViewModel ViewModel);

  @Nullable
  public SubscriptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RowSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component on the caller's behalf.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates row_subscription under root; with attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<RowSubscriptionBinding>inflateInternal(inflater, R.layout.row_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static RowSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached to any
    // ViewGroup.
    return ViewDataBinding.<RowSubscriptionBinding>inflateInternal(inflater, R.layout.row_subscription, null, false, component);
  }

  public static RowSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a row_subscription layout; any other layout gives a
    // different binding type.
    return (RowSubscriptionBinding)bind(component, view, R.layout.row_subscription);
  }
}

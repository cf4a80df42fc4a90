/*
 * Abstract binding for the podcaster detail header from row_podcasteur_detail. It exposes a
 * description TextView and a label TextView, plus one bindable Podcasteur whose setter is left to
 * the subclass. Inflate and bind work as in the other row bindings: with no component given,
 * DataBindingUtil's default is used, and bind wraps an already inflated view.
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
import com.dradedor.knowminut.databases.entities.Podcasteur;

public abstract class RowPodcasteurDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPodcasterDescription;

  @NonNull
  public final TextView tvPodcastsLabel;

  /**
   * Protected so the subclass setter can assign it; getPodcasteur returns it unchanged and may
   * return null.
   */
  @Bindable
  protected Podcasteur mPodcasteur;

  /**
   * Views are passed in alphabetical field order; the subclass maps its array slots to this order.
   */
  protected RowPodcasteurDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPodcasterDescription, TextView tvPodcastsLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPodcasterDescription = tvPodcasterDescription;
    this.tvPodcastsLabel = tvPodcastsLabel;
  }

  /**
   * Abstract so the subclass can flag the change and schedule the description text update.
   */
  public abstract void setPodcasteur(@Nullable Podcasteur Podcasteur);

  @Nullable
  public Podcasteur getPodcasteur() {
    return mPodcasteur;
  }

  @NonNull
  public static RowPodcasteurDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is taken as Object.
  @Deprecated
  @NonNull
  public static RowPodcasteurDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means root only provides layout parameters here.
    return ViewDataBinding.<RowPodcasteurDetailBinding>inflateInternal(inflater, R.layout.row_podcasteur_detail, root, attachToRoot, component);
  }

  @NonNull
  public static RowPodcasteurDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is taken as Object.
  @Deprecated
  @NonNull
  public static RowPodcasteurDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null parent with attachToRoot false.
    return ViewDataBinding.<RowPodcasteurDetailBinding>inflateInternal(inflater, R.layout.row_podcasteur_detail, null, false, component);
  }

  /**
   * Expects a view inflated from row_podcasteur_detail.
   */
  public static RowPodcasteurDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is taken as Object.
  @Deprecated
  public static RowPodcasteurDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the layout id maps to this binding type.
    return (RowPodcasteurDetailBinding)bind(component, view, R.layout.row_podcasteur_detail);
  }
}

/*
 * Declares the view handles and bindable variables of the row_podcast layout: ten views plus a
 * click listener, a PodcastListViewModel and a Podcast. A subclass passes the views to the
 * constructor in a fixed order and implements the three setters. The getters here return the
 * stored fields unchanged. The static inflate overloads build the layout and bind wraps a view
 * already built from it. The forms without a component pass DataBindingUtil's default component to
 * the deprecated forms that do the work.
 */
package com.dradedor.knowminut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradedor.knowminut.R;
import com.dradedor.knowminut.databases.entities.Podcast;
import com.dradedor.knowminut.viewmodels.PodcastListViewModel;
import com.dradedor.knowminut.views.ProView;

public abstract class RowPodcastBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewPodcast;

  @NonNull
  public final LinearLayout handle;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivPodcastImage;

  @NonNull
  public final ProView proView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNbPlay;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPodcastSousCategorie;

  @NonNull
  public final TextView tvPodcastTitle;

  /**
   * Listener the subclass places on cardViewPodcast.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Stored for getViewModel; the subclass binds no view to it.
   */
  @Bindable
  protected PodcastListViewModel mViewModel;

  /**
   * Source of the row's title and pro-badge visibility in the subclass.
   */
  @Bindable
  protected Podcast mPodcast;

  /**
   * Each view is assigned by position, so the subclass must pass them in this exact order.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected RowPodcastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewPodcast, LinearLayout handle, ImageView ivDownload, ImageView ivPodcastImage,
      ProView proView, TextView tvDuration, TextView tvNbPlay, TextView tvNote,
      TextView tvPodcastSousCategorie, TextView tvPodcastTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewPodcast = cardViewPodcast;
    this.handle = handle;
    this.ivDownload = ivDownload;
    this.ivPodcastImage = ivPodcastImage;
    this.proView = proView;
    this.tvDuration = tvDuration;
    this.tvNbPlay = tvNbPlay;
    this.tvNote = tvNote;
    this.tvPodcastSousCategorie = tvPodcastSousCategorie;
    this.tvPodcastTitle = tvPodcastTitle;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable PodcastListViewModel viewModel);

  @Nullable
  public PodcastListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation stores the podcast and marks the title and badge views for rewriting.
   */
  public abstract void setPodcast(@Nullable Podcast podcast);

  @Nullable
  public Podcast getPodcast() {
    return mPodcast;
  }

  /**
   * When attachToRoot is false, a non-null root only supplies layout parameters; when it is true,
   * the row is also added to root.
   */
  @NonNull
  public static RowPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.row_podcast and returns the binding created for it with
    // the given component.
    return ViewDataBinding.<RowPodcastBinding>inflateInternal(inflater, R.layout.row_podcast, root, attachToRoot, component);
  }

  @NonNull
  public static RowPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no parent layout parameters.
    return ViewDataBinding.<RowPodcastBinding>inflateInternal(inflater, R.layout.row_podcast, null, false, component);
  }

  /**
   * Use this for a view that is already inflated instead of inflating a new one.
   */
  public static RowPodcastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPodcastBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by layout id. The cast holds only if view came from row_podcast.
    return (RowPodcastBinding)bind(component, view, R.layout.row_podcast);
  }
}

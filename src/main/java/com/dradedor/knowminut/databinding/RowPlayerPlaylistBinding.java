/*
 * Gives typed access to the row_player_playlist row: four ImageViews, a LinearLayout, a plain
 * separator View, three TextViews and a bindable Podcast variable. The constructor receives all
 * nine views from the concrete subclass in a fixed order and stores them as final fields.
 * setPodcast is abstract, so the subclass decides how a Podcast reaches the views, and getPodcast
 * returns the last stored value, or null until one is set. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with row_player_playlist, and bind wraps an already-inflated
 * row.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradedor.knowminut.R;
import com.dradedor.knowminut.databases.entities.Podcast;

public abstract class RowPlayerPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView handle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivPro;

  @NonNull
  public final LinearLayout linearPodcastName;

  /**
   * Typed as a plain View because only generic View operations are needed on the separator.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPodcastName;

  /**
   * Stored by the subclass's setPodcast; the getter below reads it back unchanged.
   */
  @Bindable
  protected Podcast mPodcast;

  /**
   * The parameters follow the field order, so a subclass passing views in another order would put
   * a view into the wrong field.
   */
  protected RowPlayerPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView handle, ImageView ivClose, ImageView ivDownload, ImageView ivPro,
      LinearLayout linearPodcastName, View separator, TextView tvCategoryName, TextView tvDuration,
      TextView tvPodcastName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.handle = handle;
    this.ivClose = ivClose;
    this.ivDownload = ivDownload;
    this.ivPro = ivPro;
    this.linearPodcastName = linearPodcastName;
    this.separator = separator;
    this.tvCategoryName = tvCategoryName;
    this.tvDuration = tvDuration;
    this.tvPodcastName = tvPodcastName;
  }

  /**
   * The concrete subclass implements this to store the Podcast and schedule the row's update.
   */
  public abstract void setPodcast(@Nullable Podcast Podcast);

  @Nullable
  public Podcast getPodcast() {
    return mPodcast;
  }

  @NonNull
  public static RowPlayerPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPlayerPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPlayerPlaylistBinding>inflateInternal(inflater, R.layout.row_player_playlist, root, attachToRoot, component);
  }

  @NonNull
  public static RowPlayerPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPlayerPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the row starts detached.
    return ViewDataBinding.<RowPlayerPlaylistBinding>inflateInternal(inflater, R.layout.row_player_playlist, null, false, component);
  }

  public static RowPlayerPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPlayerPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from row_player_playlist for the cast to hold.
    return (RowPlayerPlaylistBinding)bind(component, view, R.layout.row_player_playlist);
  }
}

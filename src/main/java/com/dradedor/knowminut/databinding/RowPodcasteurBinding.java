/*
 * Abstract binding for one podcaster row, built from the row_podcasteur layout. It exposes nine
 * views, a CardView root, two images, two inner LinearLayouts and four TextViews, plus two
 * bindable variables, a click listener and a PodcasteurListViewModel. The inflate methods create
 * the view tree through ViewDataBinding.inflateInternal, and the bind methods wrap a view that is
 * already inflated; overloads without a component use DataBindingUtil's default. Setters are
 * abstract so the concrete subclass can flag changes, and the getters return the protected fields.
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
import com.dradedor.knowminut.viewmodels.PodcasteurListViewModel;

public abstract class RowPodcasteurBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewPodcast;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivPodcasteurImage;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutNote;

  @NonNull
  public final TextView tvNbPlay;

  @NonNull
  public final TextView tvNbPodcasts;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPodcasteurName;

  /**
   * Protected so the subclass setter can assign it; null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Held for the row, but no view reads it in the concrete binding, so changing it updates nothing
   * on screen.
   */
  @Bindable
  protected PodcasteurListViewModel mViewModel;

  /**
   * The views arrive already cast. Parameters follow alphabetical field order (cardViewPodcast
   * through tvPodcasteurName), not layout order, and the subclass must remap its array slots to
   * match.
   */
  protected RowPodcasteurBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewPodcast, ImageView ivNotification, ImageView ivPodcasteurImage,
      LinearLayout layoutBottom, LinearLayout layoutNote, TextView tvNbPlay, TextView tvNbPodcasts,
      TextView tvNote, TextView tvPodcasteurName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewPodcast = cardViewPodcast;
    this.ivNotification = ivNotification;
    this.ivPodcasteurImage = ivPodcasteurImage;
    this.layoutBottom = layoutBottom;
    this.layoutNote = layoutNote;
    this.tvNbPlay = tvNbPlay;
    this.tvNbPodcasts = tvNbPodcasts;
    this.tvNote = tvNote;
    this.tvPodcasteurName = tvPodcasteurName;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable PodcasteurListViewModel ViewModel);

  @Nullable
  public PodcasteurListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot false only borrows root's layout parameters; the row is added to root later by
   * whoever holds it.
   */
  @NonNull
  public static RowPodcasteurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is taken as Object.
  @Deprecated
  @NonNull
  public static RowPodcasteurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPodcasteurBinding>inflateInternal(inflater, R.layout.row_podcasteur, root, attachToRoot, component);
  }

  @NonNull
  public static RowPodcasteurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is taken as Object.
  @Deprecated
  @NonNull
  public static RowPodcasteurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with no parent and no attachment.
    return ViewDataBinding.<RowPodcasteurBinding>inflateInternal(inflater, R.layout.row_podcasteur, null, false, component);
  }

  /**
   * The view must come from row_podcasteur, or the lookup below gives no binding of this type.
   */
  public static RowPodcasteurBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is taken as Object.
  @Deprecated
  public static RowPodcasteurBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id resolving to a RowPodcasteurBinding.
    return (RowPodcasteurBinding)bind(component, view, R.layout.row_podcasteur);
  }
}

/*
 * Declares the view handles and bindable variables of the row_podcast_actus layout, and static
 * entry points that inflate that layout or wrap a view already built from it as a typed binding.
 * Each public view field is set once, in the constructor, from the order its subclass passes. The
 * four protected variables are read through the getters here and written only through the abstract
 * setters, whose implementation decides which views change. The inflate and bind overloads without
 * a component pass DataBindingUtil's default component to the deprecated overloads, which do the
 * work.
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
import com.dradedor.knowminut.viewmodels.ActusViewModel;
import com.dradedor.knowminut.views.ProView;

public abstract class RowPodcastActusBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardViewPodcast;

  @NonNull
  public final ImageView ivPodcastImage;

  @NonNull
  public final LinearLayout layoutDuree;

  @NonNull
  public final LinearLayout layoutEcoute;

  @NonNull
  public final LinearLayout layoutNote;

  @NonNull
  public final ProView proView;

  @NonNull
  public final TextView tvDuree;

  @NonNull
  public final TextView tvNbPlay;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPodcastTitle;

  @NonNull
  public final TextView tvPodcasteur;

  /**
   * Listener the subclass attaches to the row's root card, so a click anywhere on the row reaches
   * it.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Stored and returned by getViewModel; no view in the subclass reads it.
   */
  @Bindable
  protected ActusViewModel mViewModel;

  /**
   * Title text shown in tvPodcastTitle by the subclass.
   */
  @Bindable
  protected String mTitre;

  /**
   * Author text shown in tvPodcasteur by the subclass.
   */
  @Bindable
  protected String mAuthor;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The eleven views must
   * arrive in exactly this parameter order, because each is assigned by position.
   */
  protected RowPodcastActusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardViewPodcast, ImageView ivPodcastImage, LinearLayout layoutDuree,
      LinearLayout layoutEcoute, LinearLayout layoutNote, ProView proView, TextView tvDuree,
      TextView tvNbPlay, TextView tvNote, TextView tvPodcastTitle, TextView tvPodcasteur) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewPodcast = cardViewPodcast;
    this.ivPodcastImage = ivPodcastImage;
    this.layoutDuree = layoutDuree;
    this.layoutEcoute = layoutEcoute;
    this.layoutNote = layoutNote;
    this.proView = proView;
    this.tvDuree = tvDuree;
    this.tvNbPlay = tvNbPlay;
    this.tvNote = tvNote;
    this.tvPodcastTitle = tvPodcastTitle;
    this.tvPodcasteur = tvPodcasteur;
  }

  /**
   * The implementation stores the listener, marks its dirty bit and requests a rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The implementation only stores the value, so changing it alone updates no view.
   */
  public abstract void setViewModel(@Nullable ActusViewModel viewModel);

  @Nullable
  public ActusViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation stores the title and marks only the title view for rewriting.
   */
  public abstract void setTitre(@Nullable String titre);

  @Nullable
  public String getTitre() {
    return mTitre;
  }

  /**
   * The implementation stores the author and marks only the author view for rewriting.
   */
  public abstract void setAuthor(@Nullable String author);

  @Nullable
  public String getAuthor() {
    return mAuthor;
  }

  /**
   * When attachToRoot is true, the row is added to root. When it is false, root, if given, only
   * supplies layout parameters.
   */
  @NonNull
  public static RowPodcastActusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPodcastActusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.row_podcast_actus and returns the binding created for that
    // layout with the given component.
    return ViewDataBinding.<RowPodcastActusBinding>inflateInternal(inflater, R.layout.row_podcast_actus, root, attachToRoot, component);
  }

  @NonNull
  public static RowPodcastActusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPodcastActusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // parent.
    return ViewDataBinding.<RowPodcastActusBinding>inflateInternal(inflater, R.layout.row_podcast_actus, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one.
   */
  public static RowPodcastActusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPodcastActusBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by layout id. The cast holds only if view was built from
    // row_podcast_actus.
    return (RowPodcastActusBinding)bind(component, view, R.layout.row_podcast_actus);
  }
}

/*
 * Abstract binding for one podcast search row, built from the row_podcast_search layout. It holds
 * the row's five views as final public fields and four bindable variables: a click listener, a
 * list view model, a title string and a podcaster name string. The inflate methods build a new
 * view tree through ViewDataBinding.inflateInternal, and the bind methods wrap a view that is
 * already inflated. Overloads without a component pass DataBindingUtil's default component.
 * Setters are abstract so the concrete subclass can record which variable changed and schedule a
 * rebind, while the getters return the protected fields.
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
import com.dradedor.knowminut.viewmodels.PodcastListViewModel;

public abstract class RowPodcastSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardViewPodcast;

  @NonNull
  public final ImageView ivPodcastImage;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvPodcastTitle;

  @NonNull
  public final TextView tvPodcasteur;

  /**
   * Protected so the subclass setter can assign it directly; the getter returns whatever was last
   * stored, which is null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected PodcastListViewModel mViewModel;

  @Bindable
  protected String mTitre;

  @Bindable
  protected String mNomPodcasteur;

  /**
   * The view parameters are ordered alphabetically by field name, not by position in the layout,
   * so a subclass must pass them in exactly this order. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected RowPodcastSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardViewPodcast, ImageView ivPodcastImage, View separator,
      TextView tvPodcastTitle, TextView tvPodcasteur) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewPodcast = cardViewPodcast;
    this.ivPodcastImage = ivPodcastImage;
    this.separator = separator;
    this.tvPodcastTitle = tvPodcastTitle;
    this.tvPodcasteur = tvPodcasteur;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable PodcastListViewModel ViewModel);

  @Nullable
  public PodcastListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setTitre(@Nullable String Titre);

  @Nullable
  public String getTitre() {
    return mTitre;
  }

  public abstract void setNomPodcasteur(@Nullable String NomPodcasteur);

  @Nullable
  public String getNomPodcasteur() {
    return mNomPodcasteur;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the row is not added to it;
   * the caller, for example a list adapter, attaches it later.
   */
  @NonNull
  public static RowPodcastSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is taken as Object.
  @Deprecated
  @NonNull
  public static RowPodcastSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPodcastSearchBinding>inflateInternal(inflater, R.layout.row_podcast_search, root, attachToRoot, component);
  }

  @NonNull
  public static RowPodcastSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is taken as Object.
  @Deprecated
  @NonNull
  public static RowPodcastSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the row's root
    // gets no parent layout parameters here.
    return ViewDataBinding.<RowPodcastSearchBinding>inflateInternal(inflater, R.layout.row_podcast_search, null, false, component);
  }

  /**
   * Unlike inflate, this form carries no non-null annotation on its return value. It expects a
   * view that was inflated from row_podcast_search.
   */
  public static RowPodcastSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is taken as Object.
  @Deprecated
  public static RowPodcastSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the layout id resolves to this binding type; a view from another
    // layout does not yield a RowPodcastSearchBinding.
    return (RowPodcastSearchBinding)bind(component, view, R.layout.row_podcast_search);
  }
}

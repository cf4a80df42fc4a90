/*
 * Abstract binding for one podcaster sub-category row from the row_podcasteur_sous_categorie
 * layout. It holds a single TextView and declares no bindable variables, so it has no setters or
 * getters to implement. Its inflate and bind methods create or wrap the view the same way as the
 * other row bindings, using DataBindingUtil's default component when none is given.
 */
package com.dradedor.knowminut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradedor.knowminut.R;

public abstract class RowPodcasteurSousCategorieBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPodcasteurSousCategorie;

  /**
   * The only view field is the sub-category TextView; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected RowPodcasteurSousCategorieBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvPodcasteurSousCategorie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPodcasteurSousCategorie = tvPodcasteurSousCategorie;
  }

  @NonNull
  public static RowPodcasteurSousCategorieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false only borrows the parent's layout parameters; the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is taken as Object.
  @Deprecated
  @NonNull
  public static RowPodcasteurSousCategorieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPodcasteurSousCategorieBinding>inflateInternal(inflater, R.layout.row_podcasteur_sous_categorie, root, attachToRoot, component);
  }

  @NonNull
  public static RowPodcasteurSousCategorieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is taken as Object.
  @Deprecated
  @NonNull
  public static RowPodcasteurSousCategorieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent layout parameters are applied.
    return ViewDataBinding.<RowPodcasteurSousCategorieBinding>inflateInternal(inflater, R.layout.row_podcasteur_sous_categorie, null, false, component);
  }

  /**
   * Expects a view that was inflated from row_podcasteur_sous_categorie.
   */
  public static RowPodcasteurSousCategorieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is taken as Object.
  @Deprecated
  public static RowPodcasteurSousCategorieBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when that layout id resolves to this binding type.
    return (RowPodcasteurSousCategorieBinding)bind(component, view, R.layout.row_podcasteur_sous_categorie);
  }
}

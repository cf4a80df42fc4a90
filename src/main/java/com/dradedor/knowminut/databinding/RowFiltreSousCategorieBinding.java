/*
 * Gives typed access to the row_filtre_sous_categorie row: an ImageView and a TextView. The four
 * inflate overloads reduce to ViewDataBinding.inflateInternal with that layout id, and the
 * overloads without a component supply DataBindingUtil.getDefaultComponent(). bind wraps a row
 * view that was already inflated. No bindable variables are declared, so callers set the image and
 * text themselves through the two fields.
 */
package com.dradedor.knowminut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradedor.knowminut.R;

public abstract class RowFiltreSousCategorieBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCheckFiltre;

  @NonNull
  public final TextView tvPodcasteurSousCategorie;

  /**
   * Keeps the two views handed in by the concrete subclass as final fields.
   */
  protected RowFiltreSousCategorieBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCheckFiltre, TextView tvPodcasteurSousCategorie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCheckFiltre = imgCheckFiltre;
    this.tvPodcasteurSousCategorie = tvPodcasteurSousCategorie;
  }

  @NonNull
  public static RowFiltreSousCategorieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root right away; with false root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFiltreSousCategorieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowFiltreSousCategorieBinding>inflateInternal(inflater, R.layout.row_filtre_sous_categorie, root, attachToRoot, component);
  }

  @NonNull
  public static RowFiltreSousCategorieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFiltreSousCategorieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the view gets no layout parameters from any container.
    return ViewDataBinding.<RowFiltreSousCategorieBinding>inflateInternal(inflater, R.layout.row_filtre_sous_categorie, null, false, component);
  }

  public static RowFiltreSousCategorieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFiltreSousCategorieBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from row_filtre_sous_categorie for the cast to hold.
    return (RowFiltreSousCategorieBinding)bind(component, view, R.layout.row_filtre_sous_categorie);
  }
}

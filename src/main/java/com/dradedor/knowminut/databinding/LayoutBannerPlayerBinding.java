/*
 * Gives typed access to the banner player layout's views and static ways to obtain a binding for
 * it. inflate builds the views from R.layout.layout_banner_player; bind wraps a view that is
 * already inflated. A subclass passes the six view references into the constructor, and they are
 * fixed for the binding's lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradedor.knowminut.R;

public abstract class LayoutBannerPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgPodcast;

  @NonNull
  public final LinearLayout layoutPlayerMain;

  @NonNull
  public final TextView txtTitlePodcast;

  /**
   * The local field count is forwarded to ViewDataBinding; the views are stored in final fields.
   */
  protected LayoutBannerPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView imgFav, ImageView imgPlay, ImageView imgPodcast,
      LinearLayout layoutPlayerMain, TextView txtTitlePodcast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgFav = imgFav;
    this.imgPlay = imgPlay;
    this.imgPodcast = imgPodcast;
    this.layoutPlayerMain = layoutPlayerMain;
    this.txtTitlePodcast = txtTitlePodcast;
  }

  /**
   * Uses the default binding component, no parent and no attachment; with a null parent, the
   * layout's root does not receive layout parameters from any parent.
   */
  @NonNull
  public static LayoutBannerPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parent-taking overload with root null and attachToRoot false, but with an explicit
   * component.
   */
  @Deprecated
  @NonNull
  public static LayoutBannerPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBannerPlayerBinding>inflateInternal(inflater, R.layout.layout_banner_player, null, false, component);
  }

  /**
   * When attachToRoot is true the new views are added to root; the binding is returned either way.
   */
  @NonNull
  public static LayoutBannerPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBannerPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBannerPlayerBinding>inflateInternal(inflater, R.layout.layout_banner_player, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view tree using the default component; the view must come from
   * layout_banner_player.
   */
  public static LayoutBannerPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBannerPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type, so a binding from another layout fails at
    // the cast.
    return (LayoutBannerPlayerBinding)bind(component, view, R.layout.layout_banner_player);
  }
}

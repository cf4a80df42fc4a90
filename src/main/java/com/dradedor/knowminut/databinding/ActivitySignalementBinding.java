/*
 * Gives typed access to the views of the signalement layout: two ConstraintLayout containers, a
 * player, a list, a toolbar and a label. It declares no view-model field or setter, so callers can
 * only reach views. The protected constructor stores what a subclass passes, and the static
 * inflate and bind overloads all end in ViewDataBinding calls on R.layout.activity_signalement,
 * substituting DataBindingUtil's default component when none is given.
 */
package com.dradedor.knowminut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradedor.knowminut.R;
import com.dradedor.knowminut.views.PlayerView;

public abstract class ActivitySignalementBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctList;

  @NonNull
  public final ConstraintLayout ctReported;

  @NonNull
  public final PlayerView player;

  @NonNull
  public final RecyclerView recyclerViewSignalement;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLabel;

  /**
   * The two ConstraintLayout parameters share a type, so a caller that swaps ctList and ctReported
   * still compiles but stores each view in the other's field.
   */
  protected ActivitySignalementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctList, ConstraintLayout ctReported, PlayerView player,
      RecyclerView recyclerViewSignalement, Toolbar toolbar, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctList = ctList;
    this.ctReported = ctReported;
    this.player = player;
    this.recyclerViewSignalement = recyclerViewSignalement;
    this.toolbar = toolbar;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static ActivitySignalementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignalementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root; attachToRoot decides whether the new view is also added to it.
    return ViewDataBinding.<ActivitySignalementBinding>inflateInternal(inflater, R.layout.activity_signalement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignalementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignalementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must attach the returned root itself.
    return ViewDataBinding.<ActivitySignalementBinding>inflateInternal(inflater, R.layout.activity_signalement, null, false, component);
  }

  public static ActivitySignalementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignalementBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from this layout, casting the base binding type to this
    // class.
    return (ActivitySignalementBinding)bind(component, view, R.layout.activity_signalement);
  }
}

/*
 * Gives typed access to ten ImageViews in layout_note_view, arranged as left and right pairs
 * numbered 1 to 5, plus static inflate and bind helpers. A subclass passes the ten views into the
 * constructor in pair order. The fields are final, so the same view objects serve the binding for
 * its whole lifetime.
 */
package com.dradedor.knowminut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradedor.knowminut.R;

public abstract class LayoutNoteViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNote1Left;

  @NonNull
  public final ImageView ivNote1Right;

  @NonNull
  public final ImageView ivNote2Left;

  @NonNull
  public final ImageView ivNote2Right;

  @NonNull
  public final ImageView ivNote3Left;

  @NonNull
  public final ImageView ivNote3Right;

  @NonNull
  public final ImageView ivNote4Left;

  @NonNull
  public final ImageView ivNote4Right;

  @NonNull
  public final ImageView ivNote5Left;

  @NonNull
  public final ImageView ivNote5Right;

  /**
   * The parameter order is 1Left, 1Right, 2Left and so on to 5Right; a subclass must pass the
   * views in exactly that order, or each field would point at the wrong image.
   */
  protected LayoutNoteViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNote1Left, ImageView ivNote1Right, ImageView ivNote2Left, ImageView ivNote2Right,
      ImageView ivNote3Left, ImageView ivNote3Right, ImageView ivNote4Left, ImageView ivNote4Right,
      ImageView ivNote5Left, ImageView ivNote5Right) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNote1Left = ivNote1Left;
    this.ivNote1Right = ivNote1Right;
    this.ivNote2Left = ivNote2Left;
    this.ivNote2Right = ivNote2Right;
    this.ivNote3Left = ivNote3Left;
    this.ivNote3Right = ivNote3Right;
    this.ivNote4Left = ivNote4Left;
    this.ivNote4Right = ivNote4Right;
    this.ivNote5Left = ivNote5Left;
    this.ivNote5Right = ivNote5Right;
  }

  /**
   * Uses the default component, no parent and no attachment.
   */
  @NonNull
  public static LayoutNoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned tree is detached and receives no
    // layout parameters from a parent.
    return ViewDataBinding.<LayoutNoteViewBinding>inflateInternal(inflater, R.layout.layout_note_view, null, false, component);
  }

  @NonNull
  public static LayoutNoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches the new views to root only when attachToRoot is true; the binding is returned either
   * way.
   */
  @Deprecated
  @NonNull
  public static LayoutNoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNoteViewBinding>inflateInternal(inflater, R.layout.layout_note_view, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view with the default component. The base result is cast to this
   * type, so a view from another layout fails at the cast.
   */
  public static LayoutNoteViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNoteViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNoteViewBinding)bind(component, view, R.layout.layout_note_view);
  }
}

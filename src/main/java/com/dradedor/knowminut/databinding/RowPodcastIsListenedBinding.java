/*
 * Holds the single TextView of the row_podcast_is_listened layout and provides static ways to
 * inflate that layout or wrap a view already built from it. The class declares no bindable
 * variables, so a caller works only with the exposed view reference. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which call the
 * ViewDataBinding base.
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

public abstract class RowPodcastIsListenedBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPodcastsIsListened;

  /**
   * A subclass supplies the text view it located. _localFieldCount passes straight to
   * ViewDataBinding.
   */
  protected RowPodcastIsListenedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPodcastsIsListened) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPodcastsIsListened = tvPodcastsIsListened;
  }

  /**
   * When attachToRoot is true, the row is added to root. When it is false, root, if given, only
   * supplies layout parameters.
   */
  @NonNull
  public static RowPodcastIsListenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPodcastIsListenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.row_podcast_is_listened and returns the binding created
    // for it with the given component.
    return ViewDataBinding.<RowPodcastIsListenedBinding>inflateInternal(inflater, R.layout.row_podcast_is_listened, root, attachToRoot, component);
  }

  @NonNull
  public static RowPodcastIsListenedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPodcastIsListenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<RowPodcastIsListenedBinding>inflateInternal(inflater, R.layout.row_podcast_is_listened, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one.
   */
  public static RowPodcastIsListenedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPodcastIsListenedBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by layout id. The cast holds only if view was built from
    // row_podcast_is_listened.
    return (RowPodcastIsListenedBinding)bind(component, view, R.layout.row_podcast_is_listened);
  }
}

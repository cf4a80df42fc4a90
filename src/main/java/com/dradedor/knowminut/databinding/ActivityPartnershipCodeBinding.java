/*
 * Declares the partnership-code layout's binding: the app bar, save button, code input field and
 * its layout, the toolbar, a bindable PartnershipCodeViewModel, and static factories. All of these
 * factories resolve to R.layout.activity_partnership_code, and setViewModel is left to a subclass.
 */
package com.dradedor.knowminut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradedor.knowminut.R;
import com.dradedor.knowminut.viewmodels.PartnershipCodeViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityPartnershipCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnSaveCode;

  @NonNull
  public final TextInputEditText edtCode;

  @NonNull
  public final Toolbar toolbarSettings;

  @NonNull
  public final TextInputLayout txtInputLayoutCodePromo;

  @Bindable
  protected PartnershipCodeViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass may register.
   * The views arrive already cast by the subclass from its bindings array.
   */
  protected ActivityPartnershipCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, MaterialButton btnSaveCode,
      TextInputEditText edtCode, Toolbar toolbarSettings, TextInputLayout txtInputLayoutCodePromo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnSaveCode = btnSaveCode;
    this.edtCode = edtCode;
    this.toolbarSettings = toolbarSettings;
    this.txtInputLayoutCodePromo = txtInputLayoutCodePromo;
  }

  /**
   * getViewModel returns the field this setter fills, and that field is null until the setter
   * runs.
   */
  public abstract void setViewModel(@Nullable PartnershipCodeViewModel viewModel);

  @Nullable
  public PartnershipCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPartnershipCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPartnershipCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_partnership_code into root, attaching it only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityPartnershipCodeBinding>inflateInternal(inflater, R.layout.activity_partnership_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPartnershipCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPartnershipCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is left unattached.
    return ViewDataBinding.<ActivityPartnershipCodeBinding>inflateInternal(inflater, R.layout.activity_partnership_code, null, false, component);
  }

  public static ActivityPartnershipCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPartnershipCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_partnership_code rather than inflating a new
    // one.
    return (ActivityPartnershipCodeBinding)bind(component, view, R.layout.activity_partnership_code);
  }
}

/*
 * Binds the partnership code screen's views to a PartnershipCodeViewModel. The text field is
 * two-way bound to the view model's code LiveData, and the isCodeValid LiveData drives a status
 * label, its colour, a panel and the save button's caption. Clicks on the save button go to
 * onSaveCodeClicked. Each change source sets a bit in mDirtyFlags: LiveData changes through
 * onFieldChange, a new view model through setViewModel, and a full rebind through invalidateAll.
 * executeBindings then reads and clears the flags and updates only the views whose bits are set.
 */
package com.dradedor.knowminut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dradedor.knowminut.BR;
import com.dradedor.knowminut.R;
import com.dradedor.knowminut.generated.callback.OnClickListener;
import com.dradedor.knowminut.viewmodels.PartnershipCodeViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ActivityPartnershipCodeBindingImpl extends ActivityPartnershipCodeBinding implements com.dradedor.knowminut.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds views that have an id but no binding expression, with their slots in the bindings
        // array (6, 7 and 8), so that mapBindings can place them; slots 0 to 5 hold the views
        // bound below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.toolbar_settings, 7);
        sViewsWithIds.put(R.id.txt_input_layout_code_promo, 8);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    /**
     * Built in the constructor with source id 1; a click on btnSaveCode goes through it into
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    // listeners
    private InverseBindingListener edtCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Runs whenever edtCode's text changes and pushes the current text into viewModel.code;
        // when the view model or its code LiveData is null, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of androidTextAttrChanged: viewModel.code
            //         is viewModel.code.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edtCode);
            // localize variables for thread safety
            // viewModel.code
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dradedor.knowminut.viewmodels.PartnershipCodeViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Reads the LiveData itself, not its value, so that setValue below notifies the
                // observers registered in executeBindings.
                viewModelCode = viewModel.getCode();
            }
            if (viewModelCode != null) {
                // read viewModel.code
                // read viewModel.code.setValue(((java.lang.String) (callbackArg_0)))
                viewModelCode.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag: 0x1 isCodeValid, 0x2 code, 0x4 viewModel, 0x8 full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree into a 9-slot array, indices 0 to 8, using
     * sViewsWithIds for the views that have no expression.
     */
    public ActivityPartnershipCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPartnershipCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed-field slots: 0 for isCodeValid and 1 for code. These same
        // indexes are used by updateLiveDataRegistration and switched on in onFieldChange. Array
        // slots 6, 5, 1, 7 and 8 supply the app bar, save button, code field, toolbar and input
        // layout.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[6]
            , (MaterialButton) bindings[5]
            , (TextInputEditText) bindings[1]
            , (Toolbar) bindings[7]
            , (TextInputLayout) bindings[8]
            );
        this.btnSaveCode.setTag(null);
        this.edtCode.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Attaches this binding to the root view so that it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings pass computes every value and
        // installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x8 alone satisfies every mask tested in
                // executeBindings (0xd, 0xe and 0x8), which makes any other pending bits
                // redundant.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings snapshots the flags and resets them
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only variable this layout declares; any other id returns false so
        // that the caller knows nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((com.dradedor.knowminut.viewmodels.PartnershipCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dradedor.knowminut.viewmodels.PartnershipCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside both the 0xd and 0xe masks, so a new view model recomputes the
            // validity and code outputs and re-registers both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Slot 0 is isCodeValid and
        // slot 1 is code. Returning true tells the base class to schedule a rebind, and an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCodeValid((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsCodeValid(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCodeValid, int fieldId) {
        // Only BR._all, the id a LiveData value change arrives with, marks the field dirty; any
        // other fieldId is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. A change that arrives while
            // the views are being updated therefore sets fresh bits and causes another pass,
            // instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.isCodeValid.getValue()
        java.lang.Boolean viewModelIsCodeValidValue = null;
        // viewModel.isCodeValid.getValue(), false when null
        boolean viewModelIsCodeValidGetValue = false;
        // viewModel.getCode().length() > 0 ? android.view.View.VISIBLE : android.view.View.INVISIBLE
        int viewModelCodeGetLengthGt0MboundView2AndroidViewViewVISIBLEMboundView2AndroidViewViewINVISIBLE = 0;
        // viewModel.code
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
        // viewModel.isCodeValid
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCodeValid = null;
        // viewModel.getCode().length()
        int viewModelCodeGetLength = 0;
        // viewModel.getCode()
        java.lang.String viewModelCodeGet = null;
        // viewModel
        com.dradedor.knowminut.viewmodels.PartnershipCodeViewModel viewModel = mViewModel;
        // viewModel.getCode().length() > 0
        boolean viewModelCodeGetLengthGt0 = false;
        // viewModel.isCodeValid.getValue() ? R.string.code_valid : R.string.code_invalid
        java.lang.String viewModelIsCodeValidGetValueMboundView3AndroidStringCodeValidMboundView3AndroidStringCodeInvalid = null;
        // viewModel.getCode().length() != 0
        boolean viewModelCodeGetLengthNotIs = false;
        // viewModel.isCodeValid.getValue() ? R.color.green : R.color.red
        int viewModelIsCodeValidGetValueMboundView3AndroidColorGreenMboundView3AndroidColorRed = 0;
        // viewModel.isCodeValid.getValue() != null ? android.view.View.VISIBLE : android.view.View.GONE
        int viewModelIsCodeValidValueNotNullMboundView3AndroidViewViewVISIBLEMboundView3AndroidViewViewGONE = 0;
        // viewModel.isCodeValid.getValue() ? R.string.done : R.string.add_code_partnership
        java.lang.String viewModelIsCodeValidGetValueBtnSaveCodeAndroidStringDoneBtnSaveCodeAndroidStringAddCodePartnership = null;
        // viewModel.isCodeValid.getValue() ? android.view.View.VISIBLE : android.view.View.INVISIBLE
        int viewModelIsCodeValidGetValueMboundView4AndroidViewViewVISIBLEMboundView4AndroidViewViewINVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: the validity changed, the view model changed, or a full
            // rebind is due.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCodeValid
                        viewModelIsCodeValid = viewModel.isCodeValid();
                    }
                    // Moves the slot 0 observer to the current isCodeValid LiveData, or drops it
                    // when that is null, so that later value changes still reach onFieldChange.
                    updateLiveDataRegistration(0, viewModelIsCodeValid);


                    if (viewModelIsCodeValid != null) {
                        // read viewModel.isCodeValid.getValue()
                        viewModelIsCodeValidValue = viewModelIsCodeValid.getValue();
                    }
                    // safeUnbox maps null to false, so a null value selects the invalid text, the
                    // red colour and the add_code_partnership caption. The null check on the next
                    // line hides mboundView3 entirely (GONE). Example: null gives mboundView3
                    // GONE; false gives it VISIBLE in red with code_invalid, and mboundView4
                    // INVISIBLE; true gives green code_valid, the done caption and mboundView4
                    // VISIBLE.
                    viewModelIsCodeValidGetValue = ViewDataBinding.safeUnbox(viewModelIsCodeValidValue);


                    // read viewModel.isCodeValid.getValue() != null ? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelIsCodeValidValueNotNullMboundView3AndroidViewViewVISIBLEMboundView3AndroidViewViewGONE = ((viewModelIsCodeValidValue != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isCodeValid.getValue() ? android.view.View.VISIBLE : android.view.View.INVISIBLE
                    viewModelIsCodeValidGetValueMboundView4AndroidViewViewVISIBLEMboundView4AndroidViewViewINVISIBLE = ((viewModelIsCodeValidGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read viewModel.isCodeValid.getValue() ? R.string.code_valid : R.string.code_invalid
                    viewModelIsCodeValidGetValueMboundView3AndroidStringCodeValidMboundView3AndroidStringCodeInvalid = ((viewModelIsCodeValidGetValue) ? (mboundView3.getResources().getString(R.string.code_valid)) : (mboundView3.getResources().getString(R.string.code_invalid)));
                    // read viewModel.isCodeValid.getValue() ? R.color.green : R.color.red
                    viewModelIsCodeValidGetValueMboundView3AndroidColorGreenMboundView3AndroidColorRed = ((viewModelIsCodeValidGetValue) ? (getColorFromResource(mboundView3, R.color.green)) : (getColorFromResource(mboundView3, R.color.red)));
                    // read viewModel.isCodeValid.getValue() ? R.string.done : R.string.add_code_partnership
                    viewModelIsCodeValidGetValueBtnSaveCodeAndroidStringDoneBtnSaveCodeAndroidStringAddCodePartnership = ((viewModelIsCodeValidGetValue) ? (btnSaveCode.getResources().getString(R.string.done)) : (btnSaveCode.getResources().getString(R.string.add_code_partnership)));
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsCodeValidValue != null) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsCodeValidGetValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // 0xe is 0x2 | 0x4 | 0x8: the code changed, the view model changed, or a full rebind
            // is due.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getCode();
                    }
                    // Moves the slot 1 observer to the current code LiveData. The inverse listener
                    // writes into that same LiveData, so typing also triggers a rebind through it.
                    updateLiveDataRegistration(1, viewModelCode);


                    if (viewModelCode != null) {
                        // read viewModel.code.getValue()
                        viewModelCodeGet = viewModelCode.getValue();
                    }


                    // A null code leaves the length at 0 and counts as empty. Example: null or ""
                    // gives a disabled button and mboundView2 INVISIBLE, while "AB12" gives length
                    // 4, an enabled button and mboundView2 VISIBLE.
                    if (viewModelCodeGet != null) {
                        // read viewModel.code.getValue().length()
                        viewModelCodeGetLength = viewModelCodeGet.length();
                    }


                    // read viewModel.code.getValue().length() != 0
                    viewModelCodeGetLengthNotIs = (viewModelCodeGetLength) != (0);
                    // read viewModel.code.getValue().length() > 0
                    viewModelCodeGetLengthGt0 = (viewModelCodeGetLength) > (0);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelCodeGetLengthGt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read viewModel.code.getValue().length() > 0 ? android.view.View.VISIBLE : android.view.View.INVISIBLE
                    viewModelCodeGetLengthGt0MboundView2AndroidViewViewVISIBLEMboundView2AndroidViewViewINVISIBLE = ((viewModelCodeGetLengthGt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // The save button can be pressed only while the code text is non-empty.
            btnSaveCode.setEnabled(viewModelCodeGetLengthNotIs);
            // The adapter leaves the field alone when the text already matches, which keeps the
            // cursor in place when a value typed by the user comes back through the LiveData.
            TextViewBindingAdapter.setText(this.edtCode, viewModelCodeGet);
            this.mboundView2.setVisibility(viewModelCodeGetLengthGt0MboundView2AndroidViewViewVISIBLEMboundView2AndroidViewViewINVISIBLE);
        }
        // Listeners are installed only on a full rebind: the first pass after construction, or
        // after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnSaveCode.setOnClickListener(mCallback17);
            // Only the after-change hook is used, and it fires edtCodeandroidTextAttrChanged. This
            // completes the view-to-LiveData half of the two-way binding.
            TextViewBindingAdapter.setTextWatcher(this.edtCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtCodeandroidTextAttrChanged);
        }
        // Updates every view driven by isCodeValid together, from the values computed under the
        // same 0xd mask above.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.btnSaveCode, viewModelIsCodeValidGetValueBtnSaveCodeAndroidStringDoneBtnSaveCodeAndroidStringAddCodePartnership);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelIsCodeValidGetValueMboundView3AndroidStringCodeValidMboundView3AndroidStringCodeInvalid);
            this.mboundView3.setTextColor(viewModelIsCodeValidGetValueMboundView3AndroidColorGreenMboundView3AndroidColorRed);
            this.mboundView3.setVisibility(viewModelIsCodeValidValueNotNullMboundView3AndroidViewViewVISIBLEMboundView3AndroidViewViewGONE);
            this.mboundView4.setVisibility(viewModelIsCodeValidGetValueMboundView4AndroidViewViewVISIBLEMboundView4AndroidViewViewINVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dradedor.knowminut.viewmodels.PartnershipCodeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not examined because mCallback17 is the only callback; with no view model
        // set, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Passes the root view's context, so the view model receives a context tied to this
            // layout's view tree.
            viewModel.onSaveCodeClicked(getRoot().getContext());
        }
    }
}

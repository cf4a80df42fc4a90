/*
 * Binds the listening-preferences layout to a ListeningPreferencesViewModel through the Android
 * data binding library. Setting the view model, or a change in one of its six LiveData values,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the object's lock, re-reads only the affected values, refreshes its LiveData
 * observers and writes the results into the banner, icon, texts, checkbox and navigation button.
 * Clicks on the select-all row and the navigation button return through _internalCallbackOnClick,
 * which forwards them to the current view model if one is set.
 */
package com.dradedor.knowminut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradedor.knowminut.BR;

public class ActivityListeningPreferencesBindingImpl extends ActivityListeningPreferencesBinding implements com.dradedor.knowminut.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array that is handed to super: the views found
        // by id take slots 8 to 13, and slots 0 to 7 hold the views that have bound expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dradedor.knowminut.R.id.banner, 8);
        sViewsWithIds.put(com.dradedor.knowminut.R.id.linear_banner, 9);
        sViewsWithIds.put(com.dradedor.knowminut.R.id.txt_name, 10);
        sViewsWithIds.put(com.dradedor.knowminut.R.id.recyclerview_listening_pref_sous_categories, 11);
        sViewsWithIds.put(com.dradedor.knowminut.R.id.linear_navigation, 12);
        sViewsWithIds.put(com.dradedor.knowminut.R.id.toolbar, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public ActivityListeningPreferencesBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, which covers slots 0 to 13, the highest index used
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityListeningPreferencesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, matching localFieldId 0 to 5 in
        // onFieldChange and in the updateLiveDataRegistration calls.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // Each view that mapBindings located by its binding tag has that tag cleared once the view
        // is stored.
        this.bannerIcon.setTag(null);
        this.buttonNavigation.setTag(null);
        this.checkbox.setTag(null);
        this.linearSelectAll.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvNavigationStep.setTag(null);
        // Records this binding on the root view so it is tied to the inflated hierarchy.
        setRootTag(root);
        // listeners
        mCallback21 = new com.dradedor.knowminut.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.dradedor.knowminut.generated.callback.OnClickListener(this, 1);
        // Queues the first full bind; its 0x80 bit is the only one that attaches the two click
        // listeners built just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x80 is the full-bind bit and every mask in
                // executeBindings contains it. For example, 0x80 & 0xc1 = 0x80, which is non-zero,
                // so every view is refreshed.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work, including the all-ones starting
            // value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised; any other id returns false, telling the
        // caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.dradedor.knowminut.viewmodels.ListeningPreferencesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dradedor.knowminut.viewmodels.ListeningPreferencesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every per-field mask, so replacing the view model, even with null,
            // re-reads and re-registers all six LiveData values.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.dradedor.knowminut.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 icon, 1 name, 2 banner,
        // 3 button title, 4 all-selected, 5 step text. Each handler sets bit 1 << id, and an
        // unknown id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentCategoryIconResId((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentCategoryName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentCategoryBannerResId((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelCurrentNavigationButtonTitle((androidx.lifecycle.MutableLiveData<com.dradedor.knowminut.utils.Utils.StringFromResources>) object, fieldId);
            case 4 :
                return onChangeViewModelAllCategoriesSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelCurrentStepText((androidx.lifecycle.MutableLiveData<com.dradedor.knowminut.utils.Utils.StringFromResources>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentCategoryIconResId(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCurrentCategoryIconResId, int fieldId) {
        // A LiveData value change is reported with fieldId BR._all. Returning true tells the base
        // class to schedule a rebind, in which only the blocks that test bit 0x1 run again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds only the category name text in mboundView3.
     */
    private boolean onChangeViewModelCurrentCategoryName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrentCategoryName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentCategoryBannerResId(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCurrentCategoryBannerResId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds only the navigation button's text.
     */
    private boolean onChangeViewModelCurrentNavigationButtonTitle(androidx.lifecycle.MutableLiveData<com.dradedor.knowminut.utils.Utils.StringFromResources> ViewModelCurrentNavigationButtonTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds only the checkbox's checked state.
     */
    private boolean onChangeViewModelAllCategoriesSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAllCategoriesSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentStepText(androidx.lifecycle.MutableLiveData<com.dradedor.knowminut.utils.Utils.StringFromResources> ViewModelCurrentStepText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelCurrentCategoryIconResId = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrentCategoryName = null;
        java.lang.String viewModelCurrentCategoryNameGetValue = null;
        int viewModelCurrentCategoryIconResIdUnboxed = 0;
        // The view model is read once, so every value in this pass comes from the same object even
        // if setViewModel runs meanwhile.
        com.dradedor.knowminut.viewmodels.ListeningPreferencesViewModel viewModel = mViewModel;
        java.lang.Integer viewModelCurrentCategoryBannerResId = null;
        java.lang.Boolean viewModelAllCategoriesSelected = null;
        int viewModelCurrentCategoryBannerResIdUnboxed = 0;
        com.dradedor.knowminut.utils.Utils.StringFromResources viewModelCurrentNavigationButtonTitleGetValue = null;
        boolean viewModelAllCategoriesSelectedUnboxed = false;
        androidx.lifecycle.MutableLiveData<com.dradedor.knowminut.utils.Utils.StringFromResources> viewModelCurrentNavigationButtonTitle = null;
        java.lang.String viewModelCurrentStepTextResolveViewModelCurrentStepTextObjectViewGetContext1 = null;
        com.dradedor.knowminut.utils.Utils.StringFromResources viewModelCurrentStepTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCurrentCategoryBannerResId1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAllCategoriesSelected1 = null;
        java.lang.String viewModelCurrentNavigationButtonTitleGetValueResolveViewModelCurrentNavigationButtonTitleGetValueViewGetContext = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCurrentCategoryIconResId1 = null;
        androidx.lifecycle.MutableLiveData<com.dradedor.knowminut.utils.Utils.StringFromResources> viewModelCurrentStepText1 = null;

        // 0xff covers all eight bits. When none is set, nothing is read here and every view write
        // below is skipped too.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is bit 0 (icon LiveData), 0x40 (view model replaced) and 0x80 (full bind). For
            // example, after setViewModel alone the flags are 0x40, so this block and every other
            // read block run.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentCategoryIconResId
                        viewModelCurrentCategoryIconResId1 = viewModel.getCurrentCategoryIconResId();
                    }
                    // This runs even when the LiveData is null, so the observer in slot 0 is
                    // dropped or moved when the view model goes away or returns another LiveData
                    // object.
                    updateLiveDataRegistration(0, viewModelCurrentCategoryIconResId1);


                    // With no view model or no value, the Integer stays null and safeUnbox turns
                    // it into 0, which is what setImage then receives.
                    if (viewModelCurrentCategoryIconResId1 != null) {
                        // read viewModel.currentCategoryIconResId.getValue()
                        viewModelCurrentCategoryIconResId = viewModelCurrentCategoryIconResId1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.currentCategoryIconResId.getValue())
                    viewModelCurrentCategoryIconResIdUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentCategoryIconResId);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentCategoryName
                        viewModelCurrentCategoryName = viewModel.getCurrentCategoryName();
                    }
                    updateLiveDataRegistration(1, viewModelCurrentCategoryName);


                    // A missing name stays null and is passed to setText as null.
                    if (viewModelCurrentCategoryName != null) {
                        // read viewModel.currentCategoryName.getValue()
                        viewModelCurrentCategoryNameGetValue = viewModelCurrentCategoryName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentCategoryBannerResId
                        viewModelCurrentCategoryBannerResId1 = viewModel.getCurrentCategoryBannerResId();
                    }
                    updateLiveDataRegistration(2, viewModelCurrentCategoryBannerResId1);


                    if (viewModelCurrentCategoryBannerResId1 != null) {
                        // read viewModel.currentCategoryBannerResId.getValue()
                        viewModelCurrentCategoryBannerResId = viewModelCurrentCategoryBannerResId1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.currentCategoryBannerResId.getValue())
                    viewModelCurrentCategoryBannerResIdUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentCategoryBannerResId);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentNavigationButtonTitle
                        viewModelCurrentNavigationButtonTitle = viewModel.getCurrentNavigationButtonTitle();
                    }
                    updateLiveDataRegistration(3, viewModelCurrentNavigationButtonTitle);


                    if (viewModelCurrentNavigationButtonTitle != null) {
                        // read viewModel.currentNavigationButtonTitle.getValue()
                        viewModelCurrentNavigationButtonTitleGetValue = viewModelCurrentNavigationButtonTitle.getValue();
                    }


                    // StringFromResources is turned into a displayable String using the root
                    // view's context. A null value leaves the button text null.
                    if (viewModelCurrentNavigationButtonTitleGetValue != null) {
                        // read viewModel.currentNavigationButtonTitle.getValue().resolve(getRoot().getContext())
                        viewModelCurrentNavigationButtonTitleGetValueResolveViewModelCurrentNavigationButtonTitleGetValueViewGetContext = viewModelCurrentNavigationButtonTitleGetValue.resolve(getRoot().getContext());
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.allCategoriesSelected
                        viewModelAllCategoriesSelected1 = viewModel.getAllCategoriesSelected();
                    }
                    updateLiveDataRegistration(4, viewModelAllCategoriesSelected1);


                    // A null Boolean unboxes to false, which leaves the checkbox unchecked.
                    if (viewModelAllCategoriesSelected1 != null) {
                        // read viewModel.allCategoriesSelected.getValue()
                        viewModelAllCategoriesSelected = viewModelAllCategoriesSelected1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.allCategoriesSelected.getValue())
                    viewModelAllCategoriesSelectedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAllCategoriesSelected);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentStepText
                        viewModelCurrentStepText1 = viewModel.getCurrentStepText();
                    }
                    updateLiveDataRegistration(5, viewModelCurrentStepText1);


                    if (viewModelCurrentStepText1 != null) {
                        // read viewModel.currentStepText.getValue()
                        viewModelCurrentStepTextGetValue = viewModelCurrentStepText1.getValue();
                    }


                    // The step text is resolved with the root context in the same way as the
                    // button title, and stays null when absent.
                    if (viewModelCurrentStepTextGetValue != null) {
                        // read viewModel.currentStepText.getValue().resolve(getRoot().getContext())
                        viewModelCurrentStepTextResolveViewModelCurrentStepTextObjectViewGetContext1 = viewModelCurrentStepTextGetValue.resolve(getRoot().getContext());
                    }
            }
        }
        // Each write reuses the mask of its read block, so a view is only touched when its value
        // was just recomputed. Values from skipped read blocks are still the defaults and must not
        // reach the views.
        if ((dirtyFlags & 0xc1L) != 0) {

            com.dradedor.knowminut.utils.BindingAdapter.setImage(this.bannerIcon, viewModelCurrentCategoryIconResIdUnboxed);
        }
        // Listeners are attached only on a full bind. Replacing the view model needs no re-attach,
        // because the callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x80L) != 0) {

            this.buttonNavigation.setOnClickListener(mCallback21);
            this.linearSelectAll.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonNavigation, viewModelCurrentNavigationButtonTitleGetValueResolveViewModelCurrentNavigationButtonTitleGetValueViewGetContext);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, viewModelAllCategoriesSelectedUnboxed);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // mboundView1 is the ImageView in slot 1, and the banner resource id is applied as its
            // background.
            com.dradedor.knowminut.utils.BindingAdapter.setBackground(this.mboundView1, viewModelCurrentCategoryBannerResIdUnboxed);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCurrentCategoryNameGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNavigationStep, viewModelCurrentStepTextResolveViewModelCurrentStepTextObjectViewGetContext1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dradedor.knowminut.viewmodels.ListeningPreferencesViewModel viewModel = mViewModel;



        // Source 2 comes from mCallback21 on buttonNavigation and source 1 from mCallback20 on
        // linearSelectAll. A click while no view model is set, or one with any other id, does
        // nothing.
        switch(sourceId) {
            case 2: {
                // viewModel.onNextStepClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNextStepClicked();
                }
                break;
            }
            case 1: {
                // viewModel.onAllCategoriesSelected()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAllCategoriesSelected();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentCategoryIconResId
        flag 1 (0x2L): viewModel.currentCategoryName
        flag 2 (0x4L): viewModel.currentCategoryBannerResId
        flag 3 (0x8L): viewModel.currentNavigationButtonTitle
        flag 4 (0x10L): viewModel.allCategoriesSelected
        flag 5 (0x20L): viewModel.currentStepText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}

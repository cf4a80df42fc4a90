/*
 * Binds the podcasteur list fragment's layout to a PodcasteurListViewModel. It observes five of
 * the model's MutableLiveData values and pushes them into a progress bar, an empty-list text, a
 * search view, the filter background and an uppercase category title, and it routes three clicks
 * back to model methods. All pending work sits in one bit mask, mDirtyFlags, guarded by
 * synchronizing on this. setViewModel, invalidateAll and the change handlers set bits and request
 * a rebind; executeBindings takes and clears the mask, then refreshes only the views whose bits
 * were set. Bits 0x1–0x10 stand for the five observed values, 0x20 for a new model and 0x40 for a
 * full refresh.
 */
package com.dradedor.knowminut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradedor.knowminut.BR;
import com.dradedor.knowminut.R;

public class FragmentPodcasteurListBindingImpl extends FragmentPodcasteurListBinding implements com.dradedor.knowminut.generated.callback.OnClickListener.Listener {

    /**
     * Null because no nested layout bindings are mapped; mapBindings receives it as the includes
     * argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Places views by id into slots 8–15 of the bindings array. Slots 0–7 (the root and the
        // views that bindings write to) are not listed here, and each slot number must agree with
        // the index the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.podcasteurContainer, 8);
        sViewsWithIds.put(R.id.appBar, 9);
        sViewsWithIds.put(R.id.podcastContainer, 10);
        sViewsWithIds.put(R.id.appBarLayout, 11);
        sViewsWithIds.put(R.id.podcastBar, 12);
        sViewsWithIds.put(R.id.tvSubTitle, 13);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 14);
        sViewsWithIds.put(R.id.recyclerViewPodcasteur, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * The three click listeners are built once in the constructor and attached to views only on a
     * full refresh (bit 0x40); the number each one carries selects its case in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks root and fills a 16-slot array (indices 0–15) with the layout's views,
     * which the private constructor then casts into typed fields.
     */
    public FragmentPodcasteurListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentPodcasteurListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields; it matches localFieldId 0–4 in
        // onFieldChange and the slots used with updateLiveDataRegistration. The casts must follow
        // the superclass constructor's parameter order, and each index must point at the view of
        // that type.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.dradedor.knowminut.views.SearchView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            );
        // Tags of the views that bindings write to are reset to null once they have been mapped
        // into their slots.
        this.btnProfile.setTag(null);
        this.linearFilters.setTag(null);
        this.linearSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.searchView.setTag(null);
        this.tvEmptyList.setTag(null);
        this.tvPodcastCategorie.setTag(null);
        // Attaches this binding to the root view so the root can later be traced back to it.
        setRootTag(root);
        // listeners
        mCallback8 = new com.dradedor.knowminut.generated.callback.OnClickListener(this, 2);
        // mCallback7 (id 1) goes to btnProfile, mCallback8 (id 2) to linearSearch and mCallback9
        // (id 3) to linearFilters in executeBindings.
        mCallback9 = new com.dradedor.knowminut.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.dradedor.knowminut.generated.callback.OnClickListener(this, 1);
        // Runs last, after the callbacks exist, so the first binding pass has listeners to attach
        // and reads every observed value.
        invalidateAll();
    }

    /**
     * Setting only 0x40 is enough, because every section test in executeBindings (0x61, 0x62,
     * 0x64, 0x68, 0x70 and the 0x40 listener block) includes that bit. The plain assignment
     * replaces any pending bits rather than adding to them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Checks only this binding's own mask; there are no child bindings to consult.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted, and it returns true. Any other id returns false and leaves
     * state unchanged; a value of the wrong type for viewModel fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dradedor.knowminut.viewmodels.PodcasteurListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is part of every value section's mask, so a new model makes the next pass re-read
     * and re-register all five LiveData. Listeners are not reattached, since click handling reads
     * mViewModel at the moment of the click.
     */
    @Override
    public void setViewModel(@Nullable com.dradedor.knowminut.viewmodels.PodcasteurListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes a change from observation slot 0–4 to its handler; any other slot returns false and
     * no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmptyTextVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSearchViewVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCategorieNom((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsFiltresActivated((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, meaning the LiveData's whole value changed. It sets bit 0x1 and
     * returns true so a rebind is scheduled; for any other fieldId it returns false and leaves the
     * mask alone.
     */
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1: bit 0x2 leads to tvEmptyList's visibility being recomputed.
     */
    private boolean onChangeViewModelIsEmptyTextVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmptyTextVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 2: bit 0x4 leads to searchView's visibility being recomputed.
     */
    private boolean onChangeViewModelIsSearchViewVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSearchViewVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 3: bit 0x8 leads to tvPodcastCategorie's text being recomputed.
     */
    private boolean onChangeViewModelCategorieNom(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCategorieNom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 4: bit 0x10 leads to linearFilters' background being recomputed.
     */
    private boolean onChangeViewModelIsFiltresActivated(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsFiltresActivated, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, then works on the copy. A change that arrives
     * during the pass sets fresh bits for the next pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCategorieNom = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEmptyTextVisibility = null;
        boolean viewModelIsEmptyTextVisibilityGetValue = false;
        android.graphics.drawable.Drawable viewModelIsFiltresActivatedLinearFiltersAndroidDrawableBgFilterSelectedLinearFiltersAndroidDrawableNull = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSearchViewVisible = null;
        boolean viewModelIsLoadingGetValue = false;
        java.lang.String viewModelCategorieNomToUpperCase = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsFiltresActivated = null;
        boolean viewModelIsFiltresActivatedGetValue = false;
        boolean viewModelIsSearchViewVisibleGetValue = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        int viewModelIsSearchViewVisibleSearchViewVISIBLESearchViewGONE = 0;
        com.dradedor.knowminut.viewmodels.PodcasteurListViewModel viewModel = mViewModel;
        int viewModelIsEmptyTextVisibilityTvEmptyListVISIBLETvEmptyListGONE = 0;

        // 0x7f covers all seven low bits; if none is set, no value is read at all.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is full refresh 0x40 or new model 0x20 or loading change 0x1. For example, a
            // loading change alone yields dirtyFlags 0x1, so only this section and the progressBar
            // update run.
            if ((dirtyFlags & 0x61L) != 0) {

                    // With a null model, the LiveData stays null and safeUnbox turns the missing
                    // Boolean into false, so the progress bar ends up GONE.
                    if (viewModel != null) {
                        // read viewModel.isLoading()
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Points observation slot 0 at whatever LiveData the current model returns, so
                    // after a model swap the new model's value is the one watched.
                    updateLiveDataRegistration(0, viewModelIsLoading);


                    // read ViewModel.isLoading().getValue()
                    viewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                // Records the chosen branch (0x1000 for true, 0x800 for false) in the local copy
                // only; mDirtyFlags is not touched.
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read ViewModel.isLoading().getValue() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x62 is full refresh, new model or empty-text change (0x2). A null model or null
            // value gives false and hides tvEmptyList.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmptyTextVisibility()
                        viewModelIsEmptyTextVisibility = viewModel.isEmptyTextVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelIsEmptyTextVisibility);


                    // read ViewModel.isEmptyTextVisibility().getValue()
                    viewModelIsEmptyTextVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyTextVisibility != null ? viewModelIsEmptyTextVisibility.getValue() : null);
                // Branch bits 0x100 and 0x80 go into the local copy only.
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelIsEmptyTextVisibilityGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read ViewModel.isEmptyTextVisibility().getValue() ? View.VISIBLE : View.GONE
                    viewModelIsEmptyTextVisibilityTvEmptyListVISIBLETvEmptyListGONE = ((viewModelIsEmptyTextVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x64 is full refresh, new model or search-visibility change (0x4); a null value
            // hides searchView.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSearchViewVisible()
                        viewModelIsSearchViewVisible = viewModel.isSearchViewVisible();
                    }
                    updateLiveDataRegistration(2, viewModelIsSearchViewVisible);


                    // read ViewModel.isSearchViewVisible().getValue()
                    viewModelIsSearchViewVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSearchViewVisible != null ? viewModelIsSearchViewVisible.getValue() : null);
                // Branch bits 0x4000 and 0x2000 go into the local copy only.
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelIsSearchViewVisibleGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read ViewModel.isSearchViewVisible().getValue() ? SearchView.VISIBLE : SearchView.GONE
                    viewModelIsSearchViewVisibleSearchViewVISIBLESearchViewGONE = ((viewModelIsSearchViewVisibleGetValue) ? (com.dradedor.knowminut.views.SearchView.VISIBLE) : (com.dradedor.knowminut.views.SearchView.GONE));
            }
            // 0x68 is full refresh, new model or category change (0x8). A null model or null value
            // leaves the text null. toUpperCase() without arguments uses the device's default
            // locale.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCategorieNom()
                        viewModelCategorieNom = viewModel.getCategorieNom();
                    }
                    updateLiveDataRegistration(3, viewModelCategorieNom);


                    // read (ViewModel.getCategorieNom().getValue())?.toUpperCase()
                    viewModelCategorieNomToUpperCase = ((viewModelCategorieNom != null ? viewModelCategorieNom.getValue() : null)) != null ? (viewModelCategorieNom != null ? viewModelCategorieNom.getValue() : null).toUpperCase() : null;
            }
            // 0x70 is full refresh, new model or filter change (0x10). When the filter flag is
            // true, the drawable is loaded again through AppCompatResources with linearFilters'
            // context on each pass; when false, the background is null, so no background is shown.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFiltresActivated()
                        viewModelIsFiltresActivated = viewModel.isFiltresActivated();
                    }
                    updateLiveDataRegistration(4, viewModelIsFiltresActivated);


                    // read ViewModel.isFiltresActivated().getValue()
                    viewModelIsFiltresActivatedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFiltresActivated != null ? viewModelIsFiltresActivated.getValue() : null);
                // Branch bits 0x400 and 0x200 go into the local copy only.
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelIsFiltresActivatedGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read ViewModel.isFiltresActivated().getValue() ? @drawable/bg_filter_selected : null
                    viewModelIsFiltresActivatedLinearFiltersAndroidDrawableBgFilterSelectedLinearFiltersAndroidDrawableNull = ((viewModelIsFiltresActivatedGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(linearFilters.getContext(), R.drawable.bg_filter_selected)) : (null));
            }
        }
        // Listeners are attached only on a full refresh; a model swap alone does not re-set them.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnProfile.setOnClickListener(mCallback7);
            this.linearFilters.setOnClickListener(mCallback9);
            this.linearSearch.setOnClickListener(mCallback8);
        }
        // Each view is written only when its section's bits were set, so an unrelated change
        // leaves it untouched.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.linearFilters, viewModelIsFiltresActivatedLinearFiltersAndroidDrawableBgFilterSelectedLinearFiltersAndroidDrawableNull);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.searchView.setVisibility(viewModelIsSearchViewVisibleSearchViewVISIBLESearchViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.tvEmptyList.setVisibility(viewModelIsEmptyTextVisibilityTvEmptyListVISIBLETvEmptyListGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPodcastCategorie, viewModelCategorieNomToUpperCase);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dradedor.knowminut.viewmodels.PodcasteurListViewModel viewModel = mViewModel;



        // mViewModel is read once into a local, so the null check and the call use the same object
        // even if setViewModel runs concurrently. With no model the click does nothing, and a
        // sourceId other than 1–3 is ignored.
        switch(sourceId) {
            case 2: {
                // viewModel.manageSearchViewVisibility()
                 {

                            viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModel.manageSearchViewVisibility();
                    }
                }
                break;
            }
            case 3: {
                // viewModel.navigateToFiltres()
                 {

                            viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModel.navigateToFiltres();
                    }
                }
                break;
            }
            case 1: {
                // viewModel.onSettingsClicked()
                 {

                            viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModel.onSettingsClicked();
                    }
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Keeps the podcast list screen in step with a PodcastListViewModel: it finds the layout's views
 * once, routes six click callbacks to view model actions, and mirrors five LiveData values
 * (filters active, empty text shown, search view shown, category subtitle, podcasteur name) onto
 * the views. Pending work is a bit mask in mDirtyFlags: setViewModel adds 0x20, a LiveData change
 * adds its own bit from 0x1 to 0x10, and invalidateAll sets 0x40. executeBindings takes and clears
 * that mask under the object lock, recomputes only the values whose bits are set, re-registers
 * their observers and writes the results to the views.
 */
package com.dradedor.knowminut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradedor.knowminut.BR;
import com.dradedor.knowminut.R;

/**
 * Passes itself, with ids 1 to 6, to the OnClickListener wrappers made in the constructor;
 * _internalCallbackOnClick switches on those same ids.
 */
public class FragmentPodcastListBindingImpl extends FragmentPodcastListBinding implements com.dradedor.knowminut.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives mapBindings the slot, 11 to 19, for each view found only by its id; slots 0 to 10 hold
     * mboundView0 and the ten views whose properties or listeners are set here, 20 slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.podcasteurContainer, 11);
        sViewsWithIds.put(R.id.appBar, 12);
        sViewsWithIds.put(R.id.podcastContainer, 13);
        sViewsWithIds.put(R.id.podcastBar, 14);
        sViewsWithIds.put(R.id.lyt_bio, 15);
        sViewsWithIds.put(R.id.txt_bio, 16);
        sViewsWithIds.put(R.id.img_bio, 17);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 18);
        sViewsWithIds.put(R.id.recyclerViewPodcastToListen, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each callback is created once in the constructor and attached in executeBindings: 1 to
     * btnProfile, 2 to linearSearch, 3 to linearFilters, 4 to ivPodcasteur, 5 to ivNotification, 6
     * to ivShare.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Locates all 20 views in one pass over the inflated tree, then hands the array to the private
     * constructor.
     */
    public FragmentPodcastListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentPodcastListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed LiveData slots, numbered 0 to 4 in
        // updateLiveDataRegistration and onFieldChange. Array indexes pick each view; for example
        // bindings[12] is appBar, as sViewsWithIds maps R.id.appBar to 12.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.dradedor.knowminut.views.SearchView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            );
        // These views are now held in fields, so their tags are cleared; code calling getTag on
        // them afterwards gets null.
        this.btnProfile.setTag(null);
        this.ivNotification.setTag(null);
        this.ivPodcasteur.setTag(null);
        this.ivShare.setTag(null);
        this.linearFilters.setTag(null);
        this.linearSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchView.setTag(null);
        this.tvEmptyList.setTag(null);
        this.tvPodcastCategorie.setTag(null);
        this.tvSubTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback6 = new com.dradedor.knowminut.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.dradedor.knowminut.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.dradedor.knowminut.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.dradedor.knowminut.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.dradedor.knowminut.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.dradedor.knowminut.generated.callback.OnClickListener(this, 3);
        // Runs after the callbacks exist so the first pass has them to attach; because 0x40 lies
        // inside every value mask, that pass also reads all five LiveData values.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x40, yet loses nothing pending, because every value mask (0x61,
     * 0x62, 0x64, 0x68, 0x70) includes 0x40, so each branch in executeBindings runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any bit is waiting; the field starts as all ones, but the constructor's
     * invalidateAll replaces that with 0x40.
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
     * Only BR.viewModel is accepted; any other id leaves state unchanged and returns false, and a
     * value of another type for BR.viewModel throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dradedor.knowminut.viewmodels.PodcastListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x20, which makes the next pass re-read all five LiveData values from the new
     * model. A null model is accepted: that pass drops every observer, clears the filters
     * background, hides searchView and tvEmptyList, and sets both text views to null.
     */
    public void setViewModel(@Nullable com.dradedor.knowminut.viewmodels.PodcastListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration; returning true tells
     * the base class a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFiltresActivated((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmptyTextVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSearchViewVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitleCategorie((androidx.lifecycle.MutableLiveData<com.dradedor.knowminut.utils.Utils.StringFromResources>) object, fieldId);
            case 4 :
                return onChangeViewModelPodcasteurName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all marks a bit, here 0x1 for the filters flag; any other
     * fieldId returns false and changes nothing.
     */
    private boolean onChangeViewModelIsFiltresActivated(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsFiltresActivated, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x2 for the empty text flag.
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
     * Same rule, with bit 0x4 for the search view flag.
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
     * Same rule, with bit 0x8 for the subtitle.
     */
    private boolean onChangeViewModelSubtitleCategorie(androidx.lifecycle.MutableLiveData<com.dradedor.knowminut.utils.Utils.StringFromResources> ViewModelSubtitleCategorie, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x10 for the podcasteur name.
     */
    private boolean onChangeViewModelPodcasteurName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPodcasteurName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x1 to 0x10 mark the five LiveData values, 0x20 a new view model and 0x40 a full
     * refresh; each value is recomputed only when its mask hits, then written to its view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask inside the lock means a change that lands during this pass
        // sets fresh bits and causes another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsEmptyTextVisibilityViewVISIBLEViewGONE = 0;
        int viewModelIsSearchViewVisibleViewVISIBLEViewGONE = 0;
        // One local copy, so the whole pass reads from a single model even if setViewModel runs
        // meanwhile.
        com.dradedor.knowminut.viewmodels.PodcastListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsFiltresActivated = null;
        androidx.lifecycle.MutableLiveData<com.dradedor.knowminut.utils.Utils.StringFromResources> viewModelSubtitleCategorie = null;
        com.dradedor.knowminut.utils.Utils.StringFromResources viewModelSubtitleCategorieGetValue = null;
        android.graphics.drawable.Drawable linearFiltersBackground = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEmptyTextVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSearchViewVisible = null;
        java.lang.String viewModelSubtitleCategorieGetValueResolve = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPodcasteurName = null;
        java.lang.String viewModelPodcasteurNameGetValueUpperCase = null;
        java.lang.String viewModelPodcasteurNameGetValue = null;

        // 0x7f covers the seven input bits; if none is set, nothing below writes to any view.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is 0x40 | 0x20 | 0x1. Example: after setViewModel the mask is 0x20, and 0x20 &
            // 0x61 is nonzero, so the filters value is re-read.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFiltresActivated
                        viewModelIsFiltresActivated = viewModel.isFiltresActivated();
                    }
                    // Moves the slot 0 observer to the current LiveData, or removes it when that
                    // is null, so later changes reach onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelIsFiltresActivated);


                    // read ViewModel.isFiltresActivated.getValue()
                    boolean viewModelIsFiltresActivatedGetValue = false;
                    // safeUnbox maps null to false, so a missing model or unset value gives an
                    // inactive filter and a null background.
                    viewModelIsFiltresActivatedGetValue = ViewDataBinding.safeUnbox(viewModelIsFiltresActivated != null ? viewModelIsFiltresActivated.getValue() : null);
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelIsFiltresActivatedGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read ViewModel.isFiltresActivated.getValue() ? R.drawable.bg_filter_selected : null
                    linearFiltersBackground = viewModelIsFiltresActivatedGetValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(linearFilters.getContext(), R.drawable.bg_filter_selected) : null;
            }
            // 0x62 is 0x40 | 0x20 | 0x2; the empty list text is VISIBLE only when the value is
            // true, so null or unset hides it with GONE.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmptyTextVisibility
                        viewModelIsEmptyTextVisibility = viewModel.isEmptyTextVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelIsEmptyTextVisibility);


                    // read ViewModel.isEmptyTextVisibility.getValue()
                    boolean viewModelIsEmptyTextVisibilityGetValue = false;
                    viewModelIsEmptyTextVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelIsEmptyTextVisibility != null ? viewModelIsEmptyTextVisibility.getValue() : null);
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelIsEmptyTextVisibilityGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read ViewModel.isEmptyTextVisibility.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsEmptyTextVisibilityViewVISIBLEViewGONE = viewModelIsEmptyTextVisibilityGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x64 adds bit 0x4; like the empty text, searchView is GONE unless the value is true.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSearchViewVisible
                        viewModelIsSearchViewVisible = viewModel.isSearchViewVisible();
                    }
                    updateLiveDataRegistration(2, viewModelIsSearchViewVisible);


                    // read ViewModel.isSearchViewVisible.getValue()
                    boolean viewModelIsSearchViewVisibleGetValue = false;
                    viewModelIsSearchViewVisibleGetValue = ViewDataBinding.safeUnbox(viewModelIsSearchViewVisible != null ? viewModelIsSearchViewVisible.getValue() : null);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelIsSearchViewVisibleGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read ViewModel.isSearchViewVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsSearchViewVisibleViewVISIBLEViewGONE = viewModelIsSearchViewVisibleGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x68 adds bit 0x8. The StringFromResources value is resolved against the root view's
            // context; a null LiveData or null value leaves the subtitle text null.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitleCategorie
                        viewModelSubtitleCategorie = viewModel.getSubtitleCategorie();
                    }
                    updateLiveDataRegistration(3, viewModelSubtitleCategorie);


                    if (viewModelSubtitleCategorie != null) {
                        // read ViewModel.subtitleCategorie.getValue()
                        viewModelSubtitleCategorieGetValue = viewModelSubtitleCategorie.getValue();
                    }

                    if (viewModelSubtitleCategorieGetValue != null) {
                        // read ViewModel.subtitleCategorie.getValue().resolve(getRoot().getContext())
                        viewModelSubtitleCategorieGetValueResolve = viewModelSubtitleCategorieGetValue.resolve(getRoot().getContext());
                    }
            }
            // 0x70 adds bit 0x10. The name is upper-cased with the default locale, so a value of
            // "ana" shows as "ANA", while null stays null.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.podcasteurName_2
                        viewModelPodcasteurName = viewModel.getPodcasteurName_2();
                    }
                    updateLiveDataRegistration(4, viewModelPodcasteurName);


                    if (viewModelPodcasteurName != null) {
                        // read ViewModel.podcasteurName_2.getValue()
                        viewModelPodcasteurNameGetValue = viewModelPodcasteurName.getValue();
                    }

                    if (viewModelPodcasteurNameGetValue != null) {
                        // read ViewModel.podcasteurName_2.getValue().toUpperCase()
                        viewModelPodcasteurNameGetValueUpperCase = viewModelPodcasteurNameGetValue.toUpperCase();
                    }
            }
        }
        // Only a full refresh (0x40) attaches listeners; a new view model needs no re-attach
        // because each callback reads mViewModel at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnProfile.setOnClickListener(mCallback1);
            this.ivNotification.setOnClickListener(mCallback5);
            this.ivPodcasteur.setOnClickListener(mCallback4);
            this.ivShare.setOnClickListener(mCallback6);
            this.linearFilters.setOnClickListener(mCallback3);
            this.linearSearch.setOnClickListener(mCallback2);
        }
        // Passing null removes any background, so the filters row shows the selected drawable only
        // while filters are active.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.linearFilters, linearFiltersBackground);
        }
        // Visibility is written only when its own mask hits, so an unrelated change leaves
        // searchView as it was.
        if ((dirtyFlags & 0x64L) != 0) {

            this.searchView.setVisibility(viewModelIsSearchViewVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.tvEmptyList.setVisibility(viewModelIsEmptyTextVisibilityViewVISIBLEViewGONE);
        }
        // tvPodcastCategorie receives the upper-cased podcasteur name.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPodcastCategorie, viewModelPodcasteurNameGetValueUpperCase);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, viewModelSubtitleCategorieGetValueResolve);
        }
    }
    /**
     * Reads mViewModel once, and each id runs its action only when that model is non-null, so
     * clicks before setViewModel do nothing. Ids 4 to 6 pass the root view's context, and an id
     * outside 1 to 6 matches no case and has no effect.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dradedor.knowminut.viewmodels.PodcastListViewModel viewModel = mViewModel;
        boolean viewModelNotNull = (viewModel) != (null);
        switch(sourceId) {
            case 1: {
                if (viewModelNotNull) {
                    viewModel.onSettingsClicked();
                }
                break;
            }
            case 2: {
                if (viewModelNotNull) {
                    viewModel.manageSearchViewVisibility();
                }
                break;
            }
            case 3: {
                if (viewModelNotNull) {
                    viewModel.navigateToFiltres();
                }
                break;
            }
            case 4: {
                if (viewModelNotNull) {
                    viewModel.onPodcasteurClicked(getRoot().getContext());
                }
                break;
            }
            case 5: {
                if (viewModelNotNull) {
                    viewModel.onNotificationClicked(getRoot().getContext());
                }
                break;
            }
            case 6: {
                if (viewModelNotNull) {
                    viewModel.onShareClicked(getRoot().getContext());
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

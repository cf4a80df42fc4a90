/*
 * Binds fragment_favoris to a FavorisViewModel. It observes two Boolean LiveData values:
 * isEmptyTextVisibility drives tvEmptyList's visibility and isSearchViewVisible drives
 * searchView's. It also routes clicks on btnProfile and linearSearch through one dispatcher keyed
 * by source id. Dirty bits live in mDirtyFlags under synchronized(this): 0x1 is the empty-text
 * value, 0x2 the search value, 0x4 the view model and 0x8 a full invalidation. executeBindings
 * tests masks built from these bits so each view is touched only when its own inputs changed.
 */
package com.dradedor.knowminut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradedor.knowminut.BR;
import com.dradedor.knowminut.R;

public class FragmentFavorisBindingImpl extends FragmentFavorisBinding implements com.dradedor.knowminut.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 5 to 10. Slots 0 to 4 hold the root, btnProfile, linearSearch,
        // searchView and tvEmptyList, the views with binding expressions.
        sViewsWithIds.put(R.id.podcasteurContainer, 5);
        sViewsWithIds.put(R.id.appBar, 6);
        sViewsWithIds.put(R.id.podcastContainer, 7);
        sViewsWithIds.put(R.id.podcastBar, 8);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 9);
        sViewsWithIds.put(R.id.recyclerViewPodcastToListen, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public FragmentFavorisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array size: five expression views plus six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentFavorisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: local id 0 is isEmptyTextVisibility and local id 1 is
        // isSearchViewVisible, matching the registrations and the onFieldChange switch.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.dradedor.knowminut.views.SearchView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags used to find these views during mapping.
        this.btnProfile.setTag(null);
        this.linearSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchView.setTag(null);
        this.tvEmptyList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.dradedor.knowminut.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.dradedor.knowminut.generated.callback.OnClickListener(this, 1);
        // Runs last, after both callbacks exist, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both the 0xd and 0xe masks and is the only bit tested for
                // attaching listeners, so a full pass refreshes everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dradedor.knowminut.viewmodels.FavorisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dradedor.knowminut.viewmodels.FavorisViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new view model makes both LiveData be re-read and
            // re-registered. It leaves the click listeners alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The local field id matches the index given to updateLiveDataRegistration.
                return onChangeViewModelIsEmptyTextVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSearchViewVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyTextVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmptyTextVisibility, int fieldId) {
        // Only a change of the LiveData value itself (BR._all) marks the bit. Any other field id
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSearchViewVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSearchViewVisible, int fieldId) {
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
            // Copying and clearing under the lock means a change arriving mid-pass sets new bits
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsEmptyTextVisibilityGetValue = false;
        java.lang.Boolean viewModelIsEmptyTextVisibilityGetValue1 = null;
        int viewModelIsEmptyTextVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEmptyTextVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSearchViewVisible = null;
        java.lang.Boolean viewModelIsSearchViewVisibleGetValue1 = null;
        com.dradedor.knowminut.viewmodels.FavorisViewModel viewModel = mViewModel;
        int viewModelIsSearchViewVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelIsSearchViewVisibleGetValue = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8. Example: if only isSearchViewVisible fires, mDirtyFlags
            // becomes 0x2, this block is skipped and only the 0xe block runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmptyTextVisibility
                        viewModelIsEmptyTextVisibility = viewModel.isEmptyTextVisibility();
                    }
                    // Re-registering on each pass moves the observation to the current LiveData. A
                    // null one, for example when viewModel is null, drops it.
                    updateLiveDataRegistration(0, viewModelIsEmptyTextVisibility);


                    if (viewModelIsEmptyTextVisibility != null) {
                        // read viewModel.isEmptyTextVisibility.getValue()
                        viewModelIsEmptyTextVisibilityGetValue1 = viewModelIsEmptyTextVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmptyTextVisibility.getValue())
                    viewModelIsEmptyTextVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyTextVisibilityGetValue1);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsEmptyTextVisibilityGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmptyTextVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsEmptyTextVisibilityViewVISIBLEViewGONE = ((viewModelIsEmptyTextVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is 0x2 | 0x4 | 0x8, the inputs for the search view.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSearchViewVisible
                        viewModelIsSearchViewVisible = viewModel.isSearchViewVisible();
                    }
                    updateLiveDataRegistration(1, viewModelIsSearchViewVisible);


                    if (viewModelIsSearchViewVisible != null) {
                        // read viewModel.isSearchViewVisible.getValue()
                        viewModelIsSearchViewVisibleGetValue1 = viewModelIsSearchViewVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSearchViewVisible.getValue())
                    viewModelIsSearchViewVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSearchViewVisibleGetValue1);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsSearchViewVisibleGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSearchViewVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsSearchViewVisibleViewVISIBLEViewGONE = ((viewModelIsSearchViewVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners are attached only on a full invalidation. Each click reads mViewModel afresh,
        // so a later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnProfile.setOnClickListener(mCallback18);
            this.linearSearch.setOnClickListener(mCallback19);
        }
        // Same mask as the search block, so searchView gets a value only after it was computed in
        // this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            this.searchView.setVisibility(viewModelIsSearchViewVisibleViewVISIBLEViewGONE);
        }
        // Matches the 0xd block, so tvEmptyList is updated only after its visibility was computed.
        if ((dirtyFlags & 0xdL) != 0) {

            this.tvEmptyList.setVisibility(viewModelIsEmptyTextVisibilityViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id tells which view was clicked: 2 is linearSearch and 1 is btnProfile.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dradedor.knowminut.viewmodels.FavorisViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The view model is read once at click time. When it is null the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.manageSearchViewVisibility();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dradedor.knowminut.viewmodels.FavorisViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // As in the other branch, a null view model makes the profile click do nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSettingsClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isEmptyTextVisibility
        flag 1 (0x2L): viewModel.isSearchViewVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmptyTextVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmptyTextVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSearchViewVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSearchViewVisible.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}

/*
 * Concrete binding for activity_filtres that keeps btEffacer's visibility in step with
 * viewModel.btEffacerVisibility. Setting the view model, or a LiveData change, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and re-registers the LiveData observer for whatever the current view model returns. It then
 * maps true to VISIBLE, and false or null to GONE. Views with ids reach the base constructor from
 * the bindings array that mapBindings fills.
 */
package com.dradedor.knowminut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradedor.knowminut.BR;
import com.dradedor.knowminut.R;

public class ActivityFiltresBindingImpl extends ActivityFiltresBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array. Slot 0 is the root LinearLayout and
        // slot 1 is btEffacer, as the constructor's casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_filtres, 2);
        sViewsWithIds.put(R.id.recyclerViewSousCategorie, 3);
        sViewsWithIds.put(R.id.btVoir, 4);
        sViewsWithIds.put(R.id.player, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFiltresBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFiltresBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields: only the btEffacerVisibility LiveData, at local
        // field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.dradedor.knowminut.views.PlayerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // The bound views have their tags cleared after lookup. setRootTag then tags the root so
        // the binding can be found from it.
        this.btEffacer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag mapped to null in the table below. It lies within the 0x7 mask,
                // so executeBindings recomputes the visibility.
                mDirtyFlags = 0x4L;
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
        // Only BR.viewModel is accepted; any other id returns false, meaning the variable does not
        // belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.dradedor.knowminut.viewmodels.FiltresViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dradedor.knowminut.viewmodels.FiltresViewModel ViewModel) {
        // Flag 0x2 marks the view model as changed. notifyPropertyChanged informs observers of
        // this binding, and requestRebind schedules executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the btEffacerVisibility LiveData registered in executeBindings.
            case 0 :
                return onChangeViewModelBtEffacerVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBtEffacerVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBtEffacerVisibility, int fieldId) {
        // A LiveData change arrives as BR._all and sets flag 0x1 so the next pass re-reads the
        // value; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBtEffacerVisibility = null;
        int viewModelBtEffacerVisibilityViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBtEffacerVisibilityGetValue = false;
        java.lang.Boolean viewModelBtEffacerVisibilityGetValue = null;
        com.dradedor.knowminut.viewmodels.FiltresViewModel viewModel = mViewModel;

        // Any of flags 0x1, 0x2 or 0x4 means the visibility must be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.btEffacerVisibility
                    viewModelBtEffacerVisibility = viewModel.getBtEffacerVisibility();
                }
                // Moves observation of local field 0 to the current LiveData; with a null view
                // model, null is registered in its place.
                updateLiveDataRegistration(0, viewModelBtEffacerVisibility);


                // A null LiveData or a null value leaves the Boolean null, and safeUnbox turns
                // null into false, so the button is then GONE.
                if (viewModelBtEffacerVisibility != null) {
                    // read viewModel.btEffacerVisibility.getValue()
                    viewModelBtEffacerVisibilityGetValue = viewModelBtEffacerVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.btEffacerVisibility.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelBtEffacerVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBtEffacerVisibilityGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelBtEffacerVisibilityGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.btEffacerVisibility.getValue()) ? View.VISIBLE : View.GONE
                viewModelBtEffacerVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelBtEffacerVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for the same flags. For example, a new view model whose LiveData holds true
            // sets btEffacer to VISIBLE.
            this.btEffacer.setVisibility(viewModelBtEffacerVisibilityViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.btEffacerVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.btEffacerVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.btEffacerVisibility.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}

/*
 * Concrete binding for the listening-preference row. It maps three views, turns the two setters
 * into dirty bits (0x1 for the sub-category, 0x2 for the view model, 0x4 for full invalidation),
 * and in executeBindings copies the sub-category's checked state and name into the checkbox and
 * text view. A click on the root LinearLayout goes through mCallback11 to
 * _internalCallbackOnClick, which reads the current view model and passes it the current
 * sub-category. The click listener is installed only on a full invalidation, which the constructor
 * requests.
 */
package com.dradedor.knowminut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradedor.knowminut.BR;

public class RowListeningPrefBindingImpl extends RowListeningPrefBinding implements com.dradedor.knowminut.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because the layout has no includes and no views taken by id alone;
        // the three slots come from the views the layout binds.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback11;

    public RowListeningPrefBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root LinearLayout, slot 1 the checkbox and slot 2 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowListeningPrefBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.checkbox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.dradedor.knowminut.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, so the next pass rebinds the views and
                // reinstalls the click listener.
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
        // Accepts only the two variable ids declared by the layout; any other id returns false and
        // changes nothing.
        if (BR.sousCategorie == variableId) {
            setSousCategorie((com.dradedor.knowminut.adapters.ListeningPrefSousCategorieAdapter.ListeningPrefSousCategorie) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dradedor.knowminut.viewmodels.ListeningPreferencesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSousCategorie(@Nullable com.dradedor.knowminut.adapters.ListeningPrefSousCategorieAdapter.ListeningPrefSousCategorie SousCategorie) {
        this.mSousCategorie = SousCategorie;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask in executeBindings, so the checkbox and name are
            // refreshed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under the sousCategorie id before the rebind is
        // requested.
        notifyPropertyChanged(BR.sousCategorie);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dradedor.knowminut.viewmodels.ListeningPreferencesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls outside both masks in executeBindings, so setting only the view model
            // changes no view; the click handler picks up the new value when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a setter that runs during the pass sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradedor.knowminut.adapters.ListeningPrefSousCategorieAdapter.ListeningPrefSousCategorie sousCategorie = mSousCategorie;
        com.dradedor.knowminut.viewmodels.ListeningPreferencesViewModel viewModel = mViewModel;
        boolean sousCategorieChecked = false;
        java.lang.String sousCategorieSousCategorieNom = null;
        com.dradedor.knowminut.databases.entities.Souscategorie sousCategorieSousCategorie = null;

        // 0x5 covers the sub-category bit (0x1) and full invalidation (0x4); for example, after
        // only setSousCategorie, dirtyFlags is 0x1, 0x1 & 0x5 = 0x1 so the views update, and 0x1 &
        // 0x4 = 0 so the click listener is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves the defaults, so the checkbox becomes unchecked and the name
                // is set to null.
                if (sousCategorie != null) {
                    // read sousCategorie.checked
                    sousCategorieChecked = sousCategorie.isChecked();
                    // read sousCategorie.sousCategorie
                    sousCategorieSousCategorie = sousCategorie.getSousCategorie();
                }


                // A sub-category object without an entity also leaves the name null.
                if (sousCategorieSousCategorie != null) {
                    // read sousCategorie.sousCategorie.nom
                    sousCategorieSousCategorieNom = sousCategorieSousCategorie.getNom();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, sousCategorieChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, sousCategorieSousCategorieNom);
        }
        // Runs only on full invalidation, such as the one the constructor requests.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback11);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // sousCategorie
        com.dradedor.knowminut.adapters.ListeningPrefSousCategorieAdapter.ListeningPrefSousCategorie sousCategorie = mSousCategorie;
        // viewModel
        com.dradedor.knowminut.viewmodels.ListeningPreferencesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is ignored because this row has one callback; a null view model turns the click
        // into a no-op.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The sub-category is passed as read at click time and may be null.
            viewModel.onSousCategorieSelected(sousCategorie);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sousCategorie
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds a settings row by storing the SettingType and SettingsViewModel, setting a bit in
 * mDirtyFlags and requesting a rebind. executeBindings later snapshots and clears those bits to
 * decide which views to touch. The row text comes from the setting's getString with the root
 * view's Context. A click on the container goes through one OnClickListener callback to the view
 * model's onSettingSelected. Bit 0x1 means viewModel, 0x2 means setting and 0x4 means full
 * refresh, and the methods read and write mDirtyFlags only while synchronized on this object.
 */
package com.dradedor.knowminut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradedor.knowminut.BR;

public class RowSettingsBindingImpl extends RowSettingsBinding implements com.dradedor.knowminut.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so the bindings array holds just the two bound
        // views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Built once in the constructor with source id 1; it sends clicks back into
     * _internalCallbackOnClick on this binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public RowSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are requested: index 0 is the root LinearLayout and index 1 the TextView,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.txtName.setTag(null);
        // Associates this binding with the root view so later lookups from that view return it.
        setRootTag(root);
        // Must exist before invalidateAll, because the first executeBindings attaches it to the
        // container.
        mCallback10 = new com.dradedor.knowminut.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone satisfies both masks tested in
                // executeBindings (0x6 and 0x4), so every view is refreshed.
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
        // Returns false for any id this layout does not declare, so callers can tell an
        // unsupported variable from a set one.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dradedor.knowminut.viewmodels.SettingsViewModel) variable);
        }
        else if (BR.setting == variableId) {
            setSetting((com.dradedor.knowminut.adapters.SettingAdapter.SettingType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dradedor.knowminut.viewmodels.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 falls outside both masks in executeBindings, so a new view model changes no
            // view; the click handler reads mViewModel at click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setSetting(@Nullable com.dradedor.knowminut.adapters.SettingAdapter.SettingType Setting) {
        this.mSetting = Setting;
        synchronized(this) {
            // Bit 0x2 lies within mask 0x6, so a new setting recomputes txtName on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.setting);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so the method always reports that nothing changed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during binding sets fresh
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradedor.knowminut.viewmodels.SettingsViewModel viewModel = mViewModel;
        com.dradedor.knowminut.adapters.SettingAdapter.SettingType setting = mSetting;
        String settingString = null;

        // Example: after setSetting alone dirtyFlags is 0x2, and 0x2 & 0x6 is nonzero, so the text
        // is rebuilt; after setViewModel alone, 0x1 & 0x6 is 0 and this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null setting leaves settingString null, which clears the TextView.
                if (setting != null) {
                    settingString = setting.getString(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh, because the listener object never changes.
            this.container.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, settingString);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked; this binding creates only one callback.
        boolean viewModelJavaLangObjectNull = false;
        com.dradedor.knowminut.viewmodels.SettingsViewModel viewModel = mViewModel;
        com.dradedor.knowminut.adapters.SettingAdapter.SettingType setting = mSetting;



        // With no view model the click is dropped; with one, even a null setting is passed
        // through.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSettingSelected(setting);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): setting
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds a subscription card whose setters only store the DisplayableSub and SubscriptionViewModel,
 * without marking anything dirty or requesting a rebind. executeBindings just clears mDirtyFlags,
 * so neither variable reaches txtPrice or btnSubscribe through a binding pass. Those two views are
 * reached only through the public fields of the base class.
 */
package com.dradedor.knowminut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradedor.knowminut.BR;
import com.dradedor.knowminut.R;

public class RowSubscriptionBindingImpl extends RowSubscriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views have ids but no expressions, so they are found by id and placed at indices 1
        // and 2 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_price, 1);
        sViewsWithIds.put(R.id.btn_subscribe, 2);
    }
    /**
     * The CardView root at index 0, kept so its tag can be cleared.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public RowSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, txtPrice at 1, btnSubscribe at 2, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Only the root's tag is cleared; the two id-mapped views were located by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 makes hasPendingBindings report true until the next pass clears the
                // flags.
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
        if (BR.subscription == variableId) {
            setSubscription((com.dradedor.knowminut.billing.BillingManager.DisplayableSub) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dradedor.knowminut.viewmodels.SubscriptionViewModel) variable);
        }
        else {
            // Any other variable id is reported as unsupported.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubscription(@Nullable com.dradedor.knowminut.billing.BillingManager.DisplayableSub Subscription) {
        // Stored for getSubscription only; no dirty bit is set and no rebind is requested.
        this.mSubscription = Subscription;
    }
    @Override
    public void setViewModel(@Nullable com.dradedor.knowminut.viewmodels.SubscriptionViewModel ViewModel) {
        // Same as above: the view model is kept for getViewModel and triggers no pass.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass: there is no expression to evaluate, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subscription
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

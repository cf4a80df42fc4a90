/*
 * Binds the subscription screen layout to a SubscriptionViewModel. It observes the view model's
 * activeCodePromo LiveData and, on each bind pass, shows either the card mboundView1 with the
 * promo's description text or the LinearLayout mboundView3. It also sends clicks on mboundView4 to
 * onRetrieveSubscriptionClicked. The shared state is the bit set mDirtyFlags, guarded by
 * synchronized(this). setViewModel, invalidateAll and LiveData change callbacks set bits and
 * request a rebind. executeBindings takes and clears the bits, then updates only the views whose
 * input bits are set. The constructor must create the click callback before its final
 * invalidateAll call.
 */
package com.dradedor.knowminut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradedor.knowminut.BR;
import com.dradedor.knowminut.R;

/**
 * Implementing the Listener interface lets the click callback built with source id 1 call back
 * into _internalCallbackOnClick on this instance.
 */
public class ActivitySubscriptionBindingImpl extends ActivitySubscriptionBinding implements com.dradedor.knowminut.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids fill slots 5 to 8 of the bindings array that mapBindings returns. Slots 0 to 4
        // go to the views that carry binding expressions, and those views are then cast into the
        // mboundView fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.toolbar_subscription, 6);
        sViewsWithIds.put(R.id.btn_subscribe, 7);
        sViewsWithIds.put(R.id.recyclerview_subscriptions, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Built once in the constructor and attached to mboundView4 only on a full invalidation. It
     * reads mViewModel when the click happens, so replacing the view model needs no new listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    public ActivitySubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: five expression views in slots 0 to 4 plus the four
        // id-only views in slots 5 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields. Local field 0 is activeCodePromo, matching
        // updateLiveDataRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that was used to find this view while mapping, leaving its tag free for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so later bind lookups on the same view can return
        // it.
        setRootTag(root);
        // listeners
        mCallback29 = new com.dradedor.knowminut.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback29 is assigned, because the bind pass it schedules attaches
        // that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1 or 0x2 bits. No update is
                // lost, because 0x4 alone passes the 0x7 test in executeBindings and every value
                // is recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any dirty bit is set, including the all-bits starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id leaves the binding unchanged and
        // reports false.
        if (BR.viewModel == variableId) {
            setViewModel((com.dradedor.knowminut.viewmodels.SubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dradedor.knowminut.viewmodels.SubscriptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x7 mask, so the text and both visibilities are recomputed. It
            // is outside the 0x4 test, so the click listener is not reattached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActiveCodePromo((androidx.lifecycle.MutableLiveData<com.dradedor.knowminut.databases.entities.KMCodePromo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActiveCodePromo(androidx.lifecycle.MutableLiveData<com.dradedor.knowminut.databases.entities.KMCodePromo> ViewModelActiveCodePromo, int fieldId) {
        // Only BR._all, meaning the LiveData value itself changed, marks 0x1. Other field ids are
        // not tracked and return false so no rebind follows.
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
            // The flags are copied and cleared under the lock. A change that arrives during the
            // pass then sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelActiveCodePromoKmCodePromoExtensionsGetRowDescriptionTextJavaLangStringViewModelActiveCodePromoKmCodePromoExtensionsGetRowDescriptionText = null;
        androidx.lifecycle.MutableLiveData<com.dradedor.knowminut.databases.entities.KMCodePromo> viewModelActiveCodePromo = null;
        com.dradedor.knowminut.databases.entities.KMCodePromo viewModelActiveCodePromoGetValue = null;
        java.lang.Boolean viewModelActiveCodeIsNotNull = null;
        com.dradedor.knowminut.viewmodels.SubscriptionViewModel viewModel = mViewModel;
        int viewModelActiveCodeIsNullViewVISIBLEViewGONE = 0;
        int viewModelActiveCodeIsNotNullViewVISIBLEViewGONE = 0;
        com.dradedor.knowminut.utils.Utils.StringFromResources viewModelActiveCodePromoKmCodePromoExtensionsGetRowDescriptionText = null;
        java.lang.Boolean viewModelActiveCodeIsNull = null;

        // 0x7 is 0x1 | 0x2 | 0x4: the promo value changed, the view model changed, or a full
        // invalidation happened.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getActiveCodePromo()
                    viewModelActiveCodePromo = viewModel.getActiveCodePromo();
                }
                // Registration runs on every pass, so a new view model or LiveData instance
                // replaces the old observation. A null LiveData, for example when viewModel is
                // null, drops the observation.
                updateLiveDataRegistration(0, viewModelActiveCodePromo);


                if (viewModelActiveCodePromo != null) {
                    // read viewModel.activeCodePromo.getValue()
                    viewModelActiveCodePromoGetValue = viewModelActiveCodePromo.getValue();
                }
                // read com.dradedor.knowminut.extensions.KmCodePromoExtensionsKt.getRowDescriptionText(viewModel.activeCodePromo.getValue())
                viewModelActiveCodePromoKmCodePromoExtensionsGetRowDescriptionText = com.dradedor.knowminut.extensions.KmCodePromoExtensionsKt.getRowDescriptionText(viewModelActiveCodePromoGetValue);
            // read viewModel.activeCodePromo.getValue() == null
            viewModelActiveCodeIsNull = (((viewModelActiveCodePromoGetValue) == (null)) ? (true) : (false));
            // read viewModel.activeCodePromo.getValue() != null
            viewModelActiveCodeIsNotNull = (((viewModelActiveCodePromoGetValue) != (null)) ? (true) : (false));
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelActiveCodeIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelActiveCodeIsNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read viewModel.activeCodePromo.getValue() == null ? View.VISIBLE : View.GONE
                viewModelActiveCodeIsNullViewVISIBLEViewGONE = ((viewModelActiveCodeIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.activeCodePromo.getValue() != null ? View.VISIBLE : View.GONE
                viewModelActiveCodeIsNotNullViewVISIBLEViewGONE = ((viewModelActiveCodeIsNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // The text is resolved against the root view's context. If the description object is
            // null, the text stays null and mboundView2 receives null.
            if (viewModelActiveCodePromoKmCodePromoExtensionsGetRowDescriptionText != null) {
                // read com.dradedor.knowminut.extensions.KmCodePromoExtensionsKt.getRowDescriptionText(viewModel.activeCodePromo.getValue()).resolve(getRoot().getContext())
                viewModelActiveCodePromoKmCodePromoExtensionsGetRowDescriptionTextJavaLangStringViewModelActiveCodePromoKmCodePromoExtensionsGetRowDescriptionText = viewModelActiveCodePromoKmCodePromoExtensionsGetRowDescriptionText.resolve(getRoot().getContext());
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(viewModelActiveCodeIsNotNullViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelActiveCodePromoKmCodePromoExtensionsGetRowDescriptionTextJavaLangStringViewModelActiveCodePromoKmCodePromoExtensionsGetRowDescriptionText);
            this.mboundView3.setVisibility(viewModelActiveCodeIsNullViewVISIBLEViewGONE);
        }
        // 0x4 is set only by invalidateAll, so the listener is attached on the first pass and on
        // later full invalidations.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView4.setOnClickListener(mCallback29);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dradedor.knowminut.viewmodels.SubscriptionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local at click time. When it is null the click does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onRetrieveSubscriptionClicked(getRoot().getContext());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.activeCodePromo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.activeCodePromo.getValue() != null ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.activeCodePromo.getValue() != null ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.activeCodePromo.getValue() == null ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.activeCodePromo.getValue() == null ? View.VISIBLE : View.GONE
    flag mapping end*/
}

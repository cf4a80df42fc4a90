/*
 * Concrete search-row binding that maps the layout's views into an array and tracks changed
 * variables in a bitmask. Each setter other than setViewModel sets its bit under the object lock,
 * notifies observers and requests a rebind. executeBindings then takes a copy of the mask, clears
 * it and updates only the views whose bit, or the full-refresh bit 0x10, is set. The click
 * listener goes to the card, and the two strings go to the title and podcaster TextViews. The view
 * model is stored but never reaches a view.
 */
package com.dradedor.knowminut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradedor.knowminut.BR;
import com.dradedor.knowminut.R;

public class RowPodcastSearchBindingImpl extends RowPodcastSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no binding expression; the values are their slots in the
        // bindings array, separator at 3 and image at 4.
        sViewsWithIds.put(R.id.separator, 3);
        sViewsWithIds.put(R.id.ivPodcastImage, 4);
    }

    public RowPodcastSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 is the card root, slots 1 and 2 are the title and podcaster
        // TextViews, which carry expressions, and slots 3 and 4 are the id-only views listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowPodcastSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tags on the three views that carry expressions once they have been
        // mapped; setRootTag then marks the root with this binding.
        this.cardViewPodcast.setTag(null);
        this.tvPodcastTitle.setTag(null);
        this.tvPodcasteur.setTag(null);
        setRootTag(root);
        // Makes the first pass write all three views, even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with only bit 4. Every test in executeBindings (0x11, 0x14,
                // 0x18) includes that bit, so the listener and both texts are all rewritten.
                mDirtyFlags = 0x10L;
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
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dradedor.knowminut.viewmodels.PodcastListViewModel) variable);
        }
        else if (BR.titre == variableId) {
            setTitre((java.lang.String) variable);
        }
        else if (BR.nomPodcasteur == variableId) {
            setNomPodcasteur((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dradedor.knowminut.viewmodels.PodcastListViewModel ViewModel) {
        // Only stores the model: it sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings never reads it.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setTitre(@Nullable java.lang.String Titre) {
        this.mTitre = Titre;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titre);
        super.requestRebind();
    }
    @Override
    public void setNomPodcasteur(@Nullable java.lang.String NomPodcasteur) {
        this.mNomPodcasteur = NomPodcasteur;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.nomPodcasteur);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the same lock the setters use means a bit set during this
        // pass stays for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String titre = mTitre;
        java.lang.String nomPodcasteur = mNomPodcasteur;
        // Example: after only setTitre, dirtyFlags is 0x4. 0x4 & 0x14 is nonzero, so the title is
        // written, while 0x4 & 0x11 and 0x4 & 0x18 are zero, so the listener and podcaster name
        // stay as they were.
        long dirtyFlagsAnd0x14L = dirtyFlags & 0x14L;
        long dirtyFlagsAnd0x18L = dirtyFlags & 0x18L;

        if ((dirtyFlags & 0x11L) != 0) {
            this.cardViewPodcast.setOnClickListener(clickListener);
        }
        if ((dirtyFlagsAnd0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPodcastTitle, titre);
        }
        if ((dirtyFlagsAnd0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPodcasteur, nomPodcasteur);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x10 before
     * any bind takes place.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): titre
        flag 3 (0x8L): nomPodcasteur
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Writes a title, an author and a click listener into the actus row's views. setTitre,
 * setClickListener and setAuthor each store their value, OR their own bit (0x1, 0x2, 0x4) into
 * mDirtyFlags and request a rebind. invalidateAll sets 0x10, a bit that every mask in
 * executeBindings includes. executeBindings then rewrites only the views whose own bit or the 0x10
 * bit is set. setViewModel stores its value without marking a bit or requesting a rebind, and
 * executeBindings never reads it.
 */
package com.dradedor.knowminut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradedor.knowminut.BR;
import com.dradedor.knowminut.R;

public class RowPodcastActusBindingImpl extends RowPodcastActusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Lists only the views with ids and no expression. Slots 0 to 2 (card root, title, author)
        // are reached by index in the constructor instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPodcastImage, 3);
        sViewsWithIds.put(R.id.pro_view, 4);
        sViewsWithIds.put(R.id.layout_duree, 5);
        sViewsWithIds.put(R.id.tv_duree, 6);
        sViewsWithIds.put(R.id.layout_note, 7);
        sViewsWithIds.put(R.id.layout_ecoute, 8);
        sViewsWithIds.put(R.id.tvNbPlay, 9);
        sViewsWithIds.put(R.id.tvNote, 10);
    }
    private long mDirtyFlags = -1L;

    public RowPodcastActusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots, one per index 0 to 10 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RowPodcastActusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root itself and becomes cardViewPodcast, so the click listener set
        // later covers the whole row.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.dradedor.knowminut.views.ProView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cardViewPodcast.setTag(null);
        this.tvPodcastTitle.setTag(null);
        this.tvPodcasteur.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x10, which matches the 0x12, 0x11 and 0x14 masks, so
                // the next pass rewrites all three bound views.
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
        // Dispatches on BR ids. An unknown id returns false and changes nothing. A value of the
        // wrong type throws ClassCastException at its cast.
        if (BR.titre == variableId) {
            setTitre((java.lang.String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.author == variableId) {
            setAuthor((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dradedor.knowminut.viewmodels.ActusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitre(@Nullable java.lang.String Titre) {
        this.mTitre = Titre;
        synchronized(this) {
            // OR adds the title bit without dropping bits already pending from other setters or
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titre);
        super.requestRebind();
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setAuthor(@Nullable java.lang.String Author) {
        this.mAuthor = Author;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.author);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.dradedor.knowminut.viewmodels.ActusViewModel ViewModel) {
        // Only the field changes: no dirty bit, no property notification and no rebind follow.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter that runs during the view writes leave its bit
            // for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String titre = mTitre;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String author = mAuthor;
        // Example: after setAuthor alone, dirtyFlags is 0x4, so only the 0x14 mask matches and
        // only tvPodcasteur is rewritten. After invalidateAll, 0x10 makes all three masks match.
        if ((dirtyFlags & 0x12L) != 0) {

            this.cardViewPodcast.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPodcastTitle, titre);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPodcasteur, author);
        }
    }
}

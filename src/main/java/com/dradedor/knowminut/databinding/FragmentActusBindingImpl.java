/*
 * Binds an Android screen layout to an ActusViewModel: it turns fifteen LiveData values into view
 * visibilities and subtitle texts, and routes two clicks back to the view model. The constructor
 * resolves the views and creates the two click callbacks, then calls invalidateAll. Any change
 * sets bits in mDirtyFlags under a lock and asks for a rebind: a new view model through
 * setViewModel, a LiveData change through onFieldChange, or a full reset through invalidateAll.
 * executeBindings later takes a snapshot of those bits and clears them. For each set bit it
 * re-reads only the matching LiveData, renews its observer registration and writes the result to
 * the views that depend on it. Clicks reach _internalCallbackOnClick, which reads mViewModel at
 * click time, so clicks always go to the current view model.
 */
package com.dradedor.knowminut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradedor.knowminut.BR;
import com.dradedor.knowminut.R;

/**
 * Implements the click Listener interface so that the two OnClickListener wrappers created in the
 * constructor can call back into _internalCallbackOnClick with their source id instead of needing
 * one anonymous class per view.
 */
public class FragmentActusBindingImpl extends FragmentActusBinding implements com.dradedor.knowminut.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout has no included sub-layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource id of each view that has an id but no binding expression to its fixed slot
     * in the bindings array that mapBindings fills, so the constructor can find those views by
     * index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 21 to 30 follow the slots 0 to 20 used by views that have binding expressions,
        // which is why the array passed to mapBindings has 31 entries in all.
        sViewsWithIds.put(R.id.podcasteurContainer, 21);
        sViewsWithIds.put(R.id.appBar, 22);
        sViewsWithIds.put(R.id.podcastContainer, 23);
        sViewsWithIds.put(R.id.podcastBar, 24);
        sViewsWithIds.put(R.id.tvSubTitle, 25);
        sViewsWithIds.put(R.id.tvPodcastCategorie, 26);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 27);
        sViewsWithIds.put(R.id.recyclerview_best_prep_podcasts, 28);
        sViewsWithIds.put(R.id.recyclerview_best_nutrition_podcasts, 29);
        sViewsWithIds.put(R.id.recyclerview_best_dev_podcasts, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text view whose visibility is the inverse of shortPodcastsVisibility: it is GONE when the
     * value is true and VISIBLE when it is false or null, while recyclerviewPodcastsShort does the
     * opposite.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Progress bar that is VISIBLE only while shortPodcastsLoadingVisibility holds true, and GONE
     * for false or a null value.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView11;
    /**
     * Text view that shows the current value of subtitlePhysique, or no text when the view model
     * or its value is null.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Text view hidden (GONE) when prepBestPodcastsVisibility is true and shown otherwise,
     * including when the value is null.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Progress bar shown only while prepBestPodcastsLoadingVisibility is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView14;
    /**
     * Text view that displays subtitleNutrition.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Text view hidden when nutrBestPodcastsVisibility is true and shown when it is false or
     * missing.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Progress bar shown only while nutrBestPodcastsLoadingVisibility is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView17;
    /**
     * Text view that displays subtitleDeveloppement.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Text view hidden when devBestPodcastsVisibility is true and shown otherwise.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Progress bar shown only while devBestPodcastsLoadingVisibility is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView20;
    /**
     * Text view that is GONE when podcastsPropositionVisibility is true and VISIBLE otherwise,
     * paired against recyclerviewPodcastsProposition, which takes the opposite state.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Progress bar shown only while podcastsPropositionLoadingVisibility is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    /**
     * Text view that is GONE when podcastsOfWeekVisibility is true and VISIBLE otherwise, opposite
     * to recyclerviewPodcastsOfWeek.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Progress bar shown only while podcastsOfWeekLoadingVisibility is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView8;
    /**
     * Click listener with source id 1; executeBindings attaches it to btnProfile.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    /**
     * Click listener with source id 2; executeBindings attaches it to linearSearch.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    /**
     * Public entry point: mapBindings walks the root view and fills a 31-slot array, using
     * sViewsWithIds for views with plain ids, and the private constructor then takes views out of
     * that array by index.
     */
    public FragmentActusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 31 here must cover every index used below, from 0 to 30; an index out of range would
        // fail when the constructor reads bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the mapped views, clears their tags, creates the click callbacks and marks
     * everything dirty. The bindings array is only read here and is not kept.
     */
    private FragmentActusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 15 as the number of observable local fields, matching the localFieldId values 0
        // to 14 used by updateLiveDataRegistration and onFieldChange. The casts rely on each slot
        // holding a view of exactly that type in the layout; a mismatch throws ClassCastException
        // here.
        super(bindingComponent, root, 15
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            );
        // Each bound view has its tag cleared because the tag was only needed to locate the view
        // during mapping. Leaving it would expose that marker to any other code reading view tags.
        this.btnProfile.setTag(null);
        this.linearSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ProgressBar) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ProgressBar) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ProgressBar) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.ProgressBar) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerviewPodcastsOfWeek.setTag(null);
        this.recyclerviewPodcastsProposition.setTag(null);
        this.recyclerviewPodcastsShort.setTag(null);
        // Stores this binding on the root view so that the binding can later be looked up again
        // from that view.
        setRootTag(root);
        // listeners
        mCallback30 = new com.dradedor.knowminut.generated.callback.OnClickListener(this, 1);
        // Both callbacks are built before invalidateAll, because the first executeBindings pass
        // attaches them to their views. If they were null at that point, the clicks would never be
        // wired.
        mCallback31 = new com.dradedor.knowminut.generated.callback.OnClickListener(this, 2);
        // Requests the first binding pass, so the views take their initial state from whatever
        // view model is set before that pass runs.
        invalidateAll();
    }

    /**
     * Forces a full rebind: every block in executeBindings tests a mask that includes bit 0x10000,
     * so this one bit makes every value be re-read and the click listeners be re-attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any bits already pending are replaced. That loses
                // nothing, because bit 0x10000 alone already covers every section. For example,
                // 0x10000 & 0x18001 is non-zero, so the short-podcasts views are refreshed.
                mDirtyFlags = 0x10000L;
        }
        // Schedules executeBindings to run later rather than updating views now, so several
        // changes made in a row are applied in one pass.
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is still waiting for executeBindings. The read is taken under
     * the same lock that the setters and change handlers use when they write the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts, whether it was set by a field change, by setViewModel or
            // by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used when the variable is known only by its BR id. Only BR.viewModel is
     * accepted; the cast throws ClassCastException if the object is not an ActusViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dradedor.knowminut.viewmodels.ActusViewModel) variable);
        }
        else {
            // Unknown ids are ignored and reported as false, so a caller can tell that this layout
            // has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the view model and marks bit 0x8000. Every LiveData section mask contains that bit,
     * so all fifteen values are read again from the new object and their observers are moved to
     * it. Passing null is allowed: every view then falls back to its null state.
     */
    @Override
    public void setViewModel(@Nullable com.dradedor.knowminut.viewmodels.ActusViewModel ViewModel) {
        // The field is written outside the lock, before the flag is set, so a pass that sees the
        // new flag will also read the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Uses OR so that bits already pending from LiveData changes are kept.
            mDirtyFlags |= 0x8000L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        // Only schedules the rebind; the views keep their old state until executeBindings runs.
        super.requestRebind();
    }

    /**
     * Called when one of the registered LiveData objects changes. localFieldId is the index given
     * to updateLiveDataRegistration, and each case casts the object to the LiveData type
     * registered under that index. Returning true signals that the change made bindings dirty and
     * a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the ids passed to updateLiveDataRegistration in
        // executeBindings. For example, id 3 is subtitleDeveloppement in both places.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShortPodcastsVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNutrBestPodcastsVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPodcastsOfWeekLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitleDeveloppement((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelNutrBestPodcastsLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelPodcastsPropositionLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelShortPodcastsLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelDevBestPodcastsLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelSubtitlePhysique((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelPodcastsOfWeekVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelDevBestPodcastsVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelSubtitleNutrition((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelPrepBestPodcastsLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelPrepBestPodcastsVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelPodcastsPropositionVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Ids outside 0 to 14 are not registered by this binding and cause no rebind.
        return false;
    }
    /**
     * Each handler below follows the same pattern: it sets the single dirty bit equal to 1 shifted
     * left by its localFieldId, and only for BR._all, which is the id a LiveData change reports.
     * Here id 0 sets 0x1, so the short-podcasts section runs on the next pass.
     */
    private boolean onChangeViewModelShortPodcastsVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShortPodcastsVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 sets 0x2, the bit that refreshes mboundView16 from nutrBestPodcastsVisibility.
     */
    private boolean onChangeViewModelNutrBestPodcastsVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNutrBestPodcastsVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2 sets 0x4, which refreshes the podcasts-of-week progress bar mboundView8.
     */
    private boolean onChangeViewModelPodcastsOfWeekLoadingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPodcastsOfWeekLoadingVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3 sets 0x8, which re-reads subtitleDeveloppement into mboundView18.
     */
    private boolean onChangeViewModelSubtitleDeveloppement(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitleDeveloppement, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4 sets 0x10, refreshing progress bar mboundView17.
     */
    private boolean onChangeViewModelNutrBestPodcastsLoadingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNutrBestPodcastsLoadingVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 5 sets 0x20, refreshing progress bar mboundView5.
     */
    private boolean onChangeViewModelPodcastsPropositionLoadingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPodcastsPropositionLoadingVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 6 sets 0x40, refreshing progress bar mboundView11.
     */
    private boolean onChangeViewModelShortPodcastsLoadingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShortPodcastsLoadingVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 7 sets 0x80, refreshing progress bar mboundView20.
     */
    private boolean onChangeViewModelDevBestPodcastsLoadingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDevBestPodcastsLoadingVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8 sets 0x100, re-reading subtitlePhysique into mboundView12.
     */
    private boolean onChangeViewModelSubtitlePhysique(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitlePhysique, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 9 sets 0x200, updating both mboundView7 and recyclerviewPodcastsOfWeek.
     */
    private boolean onChangeViewModelPodcastsOfWeekVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPodcastsOfWeekVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 10 sets 0x400, updating mboundView19.
     */
    private boolean onChangeViewModelDevBestPodcastsVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDevBestPodcastsVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11 sets 0x800, re-reading subtitleNutrition into mboundView15.
     */
    private boolean onChangeViewModelSubtitleNutrition(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitleNutrition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 12 sets 0x1000, refreshing progress bar mboundView14.
     */
    private boolean onChangeViewModelPrepBestPodcastsLoadingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPrepBestPodcastsLoadingVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 13 sets 0x2000, updating mboundView13.
     */
    private boolean onChangeViewModelPrepBestPodcastsVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPrepBestPodcastsVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 14 sets 0x4000, updating both mboundView4 and recyclerviewPodcastsProposition.
     */
    private boolean onChangeViewModelPodcastsPropositionVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPodcastsPropositionVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes to the views. First it computes every value whose section bit is
     * set, renewing LiveData registrations along the way; then it writes those values to the views
     * under the same masks. Each section mask is its own field bit OR 0x8000 (new view model) OR
     * 0x10000 (full invalidate), so a single LiveData change touches only its own views.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives while this
        // pass runs sets fresh bits and schedules another pass, instead of being erased by a clear
        // at the end.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass uses a single view model even if setViewModel
        // runs at the same time.
        com.dradedor.knowminut.viewmodels.ActusViewModel ViewModel = mViewModel;
        // These defaults are what the views receive when the view model is null: a null LiveData
        // gives a null value, which unboxes to false. Locals of a skipped section are never
        // written to a view, because the write-out uses the same mask.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShortPodcastsVisibility = null;
        java.lang.Boolean ViewModelShortPodcastsVisibilityGetValue1 = null;
        boolean ViewModelShortPodcastsVisibilityGetValue = false;
        int ViewModelShortPodcastsVisibilityInt0ViewGONEViewVISIBLE = 0;
        int ViewModelShortPodcastsVisibilityInt8ViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNutrBestPodcastsVisibility = null;
        java.lang.Boolean ViewModelNutrBestPodcastsVisibilityGetValue1 = null;
        boolean ViewModelNutrBestPodcastsVisibilityGetValue = false;
        int ViewModelNutrBestPodcastsVisibilityInt0ViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPodcastsOfWeekLoadingVisibility = null;
        java.lang.Boolean ViewModelPodcastsOfWeekLoadingVisibilityGetValue1 = null;
        boolean ViewModelPodcastsOfWeekLoadingVisibilityGetValue = false;
        int ViewModelPodcastsOfWeekLoadingVisibilityInt0ViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitleDeveloppement = null;
        java.lang.String ViewModelSubtitleDeveloppementGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNutrBestPodcastsLoadingVisibility = null;
        java.lang.Boolean ViewModelNutrBestPodcastsLoadingVisibilityGetValue1 = null;
        boolean ViewModelNutrBestPodcastsLoadingVisibilityGetValue = false;
        int ViewModelNutrBestPodcastsLoadingVisibilityInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPodcastsPropositionLoadingVisibility = null;
        java.lang.Boolean ViewModelPodcastsPropositionLoadingVisibilityGetValue1 = null;
        boolean ViewModelPodcastsPropositionLoadingVisibilityGetValue = false;
        int ViewModelPodcastsPropositionLoadingVisibilityInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShortPodcastsLoadingVisibility = null;
        java.lang.Boolean ViewModelShortPodcastsLoadingVisibilityGetValue1 = null;
        boolean ViewModelShortPodcastsLoadingVisibilityGetValue = false;
        int ViewModelShortPodcastsLoadingVisibilityInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDevBestPodcastsLoadingVisibility = null;
        java.lang.Boolean ViewModelDevBestPodcastsLoadingVisibilityGetValue1 = null;
        boolean ViewModelDevBestPodcastsLoadingVisibilityGetValue = false;
        int ViewModelDevBestPodcastsLoadingVisibilityInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitlePhysique = null;
        java.lang.String ViewModelSubtitlePhysiqueGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPodcastsOfWeekVisibility = null;
        java.lang.Boolean ViewModelPodcastsOfWeekVisibilityGetValue = null;
        boolean ViewModelPodcastsOfWeekVisibilityGetValue1 = false;
        int ViewModelPodcastsOfWeekVisibilityInt0ViewGONEViewVISIBLE = 0;
        int ViewModelPodcastsOfWeekVisibilityInt8 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDevBestPodcastsVisibility = null;
        java.lang.Boolean ViewModelDevBestPodcastsVisibilityGetValue1 = null;
        boolean ViewModelDevBestPodcastsVisibilityGetValue = false;
        int ViewModelDevBestPodcastsVisibilityInt0ViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitleNutrition = null;
        java.lang.String ViewModelSubtitleNutritionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPrepBestPodcastsLoadingVisibility = null;
        java.lang.Boolean ViewModelPrepBestPodcastsLoadingVisibilityGetValue1 = null;
        boolean ViewModelPrepBestPodcastsLoadingVisibilityGetValue = false;
        int ViewModelPrepBestPodcastsLoadingVisibilityInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPrepBestPodcastsVisibility = null;
        java.lang.Boolean ViewModelPrepBestPodcastsVisibilityGetValue1 = null;
        boolean ViewModelPrepBestPodcastsVisibilityGetValue = false;
        int ViewModelPrepBestPodcastsVisibilityInt0ViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPodcastsPropositionVisibility = null;
        java.lang.Boolean ViewModelPodcastsPropositionVisibilityGetValue = null;
        boolean ViewModelPodcastsPropositionVisibilityGetValue1 = false;
        int ViewModelPodcastsPropositionVisibilityInt0ViewGONEViewVISIBLE = 0;
        int ViewModelPodcastsPropositionVisibilityInt8ViewGONEViewVISIBLE = 0;

        // 0x1ffff covers bits 0 to 16, meaning all field, view-model and invalidate bits; if none
        // are set, nothing is read.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // 0x18001 is bit 0 (shortPodcastsVisibility changed), bit 15 (new view model) or bit
            // 16 (full invalidate).
            if ((dirtyFlags & 0x18001L) != 0) {

                    // With no view model the LiveData reference stays null, and the registration
                    // below then drops any observer left from an earlier view model.
                    if (ViewModel != null) {
                        // read ViewModel.shortPodcastsVisibility
                        ViewModelShortPodcastsVisibility = ViewModel.getShortPodcastsVisibility();
                    }
                    // Registering under id 0 makes later changes of this LiveData arrive at
                    // onFieldChange with localFieldId 0. Passing a different object moves the
                    // observer to it, and passing null removes it. The observation only starts
                    // once the binding has a lifecycle owner.
                    updateLiveDataRegistration(0, ViewModelShortPodcastsVisibility);


                    // getValue is read only after registering, so this pass sees the value current
                    // at that moment.
                    if (ViewModelShortPodcastsVisibility != null) {
                        // read ViewModel.shortPodcastsVisibility.getValue()
                        ViewModelShortPodcastsVisibilityGetValue1 = ViewModelShortPodcastsVisibility.getValue();
                    }


                    // read safeUnbox(ViewModel.shortPodcastsVisibility.getValue())
                    ViewModelShortPodcastsVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelShortPodcastsVisibilityGetValue1);
                // These extra high bits only mark which branch was taken in the local copy; none
                // of the view writes below test them.
                if((dirtyFlags & 0x18001L) != 0) {
                    if(ViewModelShortPodcastsVisibilityGetValue) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                    // read safeUnbox(ViewModel.shortPodcastsVisibility.getValue()) ? View.GONE : View.VISIBLE
                    ViewModelShortPodcastsVisibilityInt0ViewGONEViewVISIBLE = ViewModelShortPodcastsVisibilityGetValue ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read safeUnbox(ViewModel.shortPodcastsVisibility.getValue()) ? View.VISIBLE : View.GONE
                    ViewModelShortPodcastsVisibilityInt8ViewVISIBLEViewGONE = ViewModelShortPodcastsVisibilityGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Same steps for nutrBestPodcastsVisibility, observed as id 1. True gives GONE for
            // mboundView16; false or null gives VISIBLE.
            if ((dirtyFlags & 0x18002L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.nutrBestPodcastsVisibility
                        ViewModelNutrBestPodcastsVisibility = ViewModel.getNutrBestPodcastsVisibility();
                    }
                    updateLiveDataRegistration(1, ViewModelNutrBestPodcastsVisibility);


                    if (ViewModelNutrBestPodcastsVisibility != null) {
                        // read ViewModel.nutrBestPodcastsVisibility.getValue()
                        ViewModelNutrBestPodcastsVisibilityGetValue1 = ViewModelNutrBestPodcastsVisibility.getValue();
                    }


                    // read safeUnbox(ViewModel.nutrBestPodcastsVisibility.getValue())
                    ViewModelNutrBestPodcastsVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelNutrBestPodcastsVisibilityGetValue1);
                if((dirtyFlags & 0x18002L) != 0) {
                    if(ViewModelNutrBestPodcastsVisibilityGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read safeUnbox(ViewModel.nutrBestPodcastsVisibility.getValue()) ? View.GONE : View.VISIBLE
                    ViewModelNutrBestPodcastsVisibilityInt0ViewGONEViewVISIBLE = ViewModelNutrBestPodcastsVisibilityGetValue ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // podcastsOfWeekLoadingVisibility, id 2: true gives VISIBLE for progress bar
            // mboundView8, otherwise GONE.
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.podcastsOfWeekLoadingVisibility
                        ViewModelPodcastsOfWeekLoadingVisibility = ViewModel.getPodcastsOfWeekLoadingVisibility();
                    }
                    updateLiveDataRegistration(2, ViewModelPodcastsOfWeekLoadingVisibility);


                    if (ViewModelPodcastsOfWeekLoadingVisibility != null) {
                        // read ViewModel.podcastsOfWeekLoadingVisibility.getValue()
                        ViewModelPodcastsOfWeekLoadingVisibilityGetValue1 = ViewModelPodcastsOfWeekLoadingVisibility.getValue();
                    }


                    // read safeUnbox(ViewModel.podcastsOfWeekLoadingVisibility.getValue())
                    ViewModelPodcastsOfWeekLoadingVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelPodcastsOfWeekLoadingVisibilityGetValue1);
                if((dirtyFlags & 0x18004L) != 0) {
                    if(ViewModelPodcastsOfWeekLoadingVisibilityGetValue) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                    // read safeUnbox(ViewModel.podcastsOfWeekLoadingVisibility.getValue()) ? View.VISIBLE : View.GONE
                    ViewModelPodcastsOfWeekLoadingVisibilityInt0ViewVISIBLEViewGONE = ViewModelPodcastsOfWeekLoadingVisibilityGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // subtitleDeveloppement, id 3, is a String and needs no unboxing; a null LiveData or
            // value leaves the text null.
            if ((dirtyFlags & 0x18008L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.subtitleDeveloppement
                        ViewModelSubtitleDeveloppement = ViewModel.getSubtitleDeveloppement();
                    }
                    // Registration under id 3 must match case 3 in onFieldChange, which casts to a
                    // LiveData of String.
                    updateLiveDataRegistration(3, ViewModelSubtitleDeveloppement);


                    if (ViewModelSubtitleDeveloppement != null) {
                        // read ViewModel.subtitleDeveloppement.getValue()
                        ViewModelSubtitleDeveloppementGetValue = ViewModelSubtitleDeveloppement.getValue();
                    }
            }
            // nutrBestPodcastsLoadingVisibility, id 4: true shows mboundView17, false or null
            // hides it.
            if ((dirtyFlags & 0x18010L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.nutrBestPodcastsLoadingVisibility
                        ViewModelNutrBestPodcastsLoadingVisibility = ViewModel.getNutrBestPodcastsLoadingVisibility();
                    }
                    updateLiveDataRegistration(4, ViewModelNutrBestPodcastsLoadingVisibility);


                    if (ViewModelNutrBestPodcastsLoadingVisibility != null) {
                        // read ViewModel.nutrBestPodcastsLoadingVisibility.getValue()
                        ViewModelNutrBestPodcastsLoadingVisibilityGetValue1 = ViewModelNutrBestPodcastsLoadingVisibility.getValue();
                    }


                    // read safeUnbox(ViewModel.nutrBestPodcastsLoadingVisibility.getValue())
                    ViewModelNutrBestPodcastsLoadingVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelNutrBestPodcastsLoadingVisibilityGetValue1);
                if((dirtyFlags & 0x18010L) != 0) {
                    if(ViewModelNutrBestPodcastsLoadingVisibilityGetValue) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                    // read safeUnbox(ViewModel.nutrBestPodcastsLoadingVisibility.getValue()) ? View.VISIBLE : View.GONE
                    ViewModelNutrBestPodcastsLoadingVisibilityInt0 = ViewModelNutrBestPodcastsLoadingVisibilityGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // podcastsPropositionLoadingVisibility, id 5: true shows mboundView5, false or null
            // hides it.
            if ((dirtyFlags & 0x18020L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.podcastsPropositionLoadingVisibility
                        ViewModelPodcastsPropositionLoadingVisibility = ViewModel.getPodcastsPropositionLoadingVisibility();
                    }
                    updateLiveDataRegistration(5, ViewModelPodcastsPropositionLoadingVisibility);


                    if (ViewModelPodcastsPropositionLoadingVisibility != null) {
                        // read ViewModel.podcastsPropositionLoadingVisibility.getValue()
                        ViewModelPodcastsPropositionLoadingVisibilityGetValue1 = ViewModelPodcastsPropositionLoadingVisibility.getValue();
                    }


                    // read safeUnbox(ViewModel.podcastsPropositionLoadingVisibility.getValue())
                    ViewModelPodcastsPropositionLoadingVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelPodcastsPropositionLoadingVisibilityGetValue1);
                if((dirtyFlags & 0x18020L) != 0) {
                    if(ViewModelPodcastsPropositionLoadingVisibilityGetValue) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // read safeUnbox(ViewModel.podcastsPropositionLoadingVisibility.getValue()) ? View.VISIBLE : View.GONE
                    ViewModelPodcastsPropositionLoadingVisibilityInt0 = ViewModelPodcastsPropositionLoadingVisibilityGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // shortPodcastsLoadingVisibility, id 6: true shows mboundView11, false or null hides
            // it.
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.shortPodcastsLoadingVisibility
                        ViewModelShortPodcastsLoadingVisibility = ViewModel.getShortPodcastsLoadingVisibility();
                    }
                    updateLiveDataRegistration(6, ViewModelShortPodcastsLoadingVisibility);


                    if (ViewModelShortPodcastsLoadingVisibility != null) {
                        // read ViewModel.shortPodcastsLoadingVisibility.getValue()
                        ViewModelShortPodcastsLoadingVisibilityGetValue1 = ViewModelShortPodcastsLoadingVisibility.getValue();
                    }


                    // read safeUnbox(ViewModel.shortPodcastsLoadingVisibility.getValue())
                    ViewModelShortPodcastsLoadingVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelShortPodcastsLoadingVisibilityGetValue1);
                if((dirtyFlags & 0x18040L) != 0) {
                    if(ViewModelShortPodcastsLoadingVisibilityGetValue) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }

                    // read safeUnbox(ViewModel.shortPodcastsLoadingVisibility.getValue()) ? View.VISIBLE : View.GONE
                    ViewModelShortPodcastsLoadingVisibilityInt0 = ViewModelShortPodcastsLoadingVisibilityGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // devBestPodcastsLoadingVisibility, id 7: true shows mboundView20, false or null hides
            // it.
            if ((dirtyFlags & 0x18080L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.devBestPodcastsLoadingVisibility
                        ViewModelDevBestPodcastsLoadingVisibility = ViewModel.getDevBestPodcastsLoadingVisibility();
                    }
                    updateLiveDataRegistration(7, ViewModelDevBestPodcastsLoadingVisibility);


                    if (ViewModelDevBestPodcastsLoadingVisibility != null) {
                        // read ViewModel.devBestPodcastsLoadingVisibility.getValue()
                        ViewModelDevBestPodcastsLoadingVisibilityGetValue1 = ViewModelDevBestPodcastsLoadingVisibility.getValue();
                    }


                    // read safeUnbox(ViewModel.devBestPodcastsLoadingVisibility.getValue())
                    ViewModelDevBestPodcastsLoadingVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelDevBestPodcastsLoadingVisibilityGetValue1);
                if((dirtyFlags & 0x18080L) != 0) {
                    if(ViewModelDevBestPodcastsLoadingVisibilityGetValue) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    // read safeUnbox(ViewModel.devBestPodcastsLoadingVisibility.getValue()) ? View.VISIBLE : View.GONE
                    ViewModelDevBestPodcastsLoadingVisibilityInt0 = ViewModelDevBestPodcastsLoadingVisibilityGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // subtitlePhysique, id 8, gives the text for mboundView12; it stays null when the view
            // model is absent.
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.subtitlePhysique
                        ViewModelSubtitlePhysique = ViewModel.getSubtitlePhysique();
                    }
                    updateLiveDataRegistration(8, ViewModelSubtitlePhysique);


                    if (ViewModelSubtitlePhysique != null) {
                        // read ViewModel.subtitlePhysique.getValue()
                        ViewModelSubtitlePhysiqueGetValue1 = ViewModelSubtitlePhysique.getValue();
                    }
            }
            // podcastsOfWeekVisibility, id 9, drives two opposite states. For example, true gives
            // VISIBLE for the recycler and GONE for mboundView7, while false or null gives the
            // reverse, so exactly one of the two is shown.
            if ((dirtyFlags & 0x18200L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.podcastsOfWeekVisibility
                        ViewModelPodcastsOfWeekVisibility = ViewModel.getPodcastsOfWeekVisibility();
                    }
                    updateLiveDataRegistration(9, ViewModelPodcastsOfWeekVisibility);


                    if (ViewModelPodcastsOfWeekVisibility != null) {
                        // read ViewModel.podcastsOfWeekVisibility.getValue()
                        ViewModelPodcastsOfWeekVisibilityGetValue = ViewModelPodcastsOfWeekVisibility.getValue();
                    }


                    // read safeUnbox(ViewModel.podcastsOfWeekVisibility.getValue())
                    ViewModelPodcastsOfWeekVisibilityGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelPodcastsOfWeekVisibilityGetValue);
                // As above, the branch bits set here are not read again in this pass.
                if((dirtyFlags & 0x18200L) != 0) {
                    if(ViewModelPodcastsOfWeekVisibilityGetValue1) {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }
                    // read safeUnbox(ViewModel.podcastsOfWeekVisibility.getValue()) ? View.VISIBLE : View.GONE
                    ViewModelPodcastsOfWeekVisibilityInt0ViewGONEViewVISIBLE = ViewModelPodcastsOfWeekVisibilityGetValue1 ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read safeUnbox(ViewModel.podcastsOfWeekVisibility.getValue()) ? View.GONE : View.VISIBLE
                    ViewModelPodcastsOfWeekVisibilityInt8 = ViewModelPodcastsOfWeekVisibilityGetValue1 ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // devBestPodcastsVisibility, id 10: true hides mboundView19, false or null shows it.
            if ((dirtyFlags & 0x18400L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.devBestPodcastsVisibility
                        ViewModelDevBestPodcastsVisibility = ViewModel.getDevBestPodcastsVisibility();
                    }
                    updateLiveDataRegistration(10, ViewModelDevBestPodcastsVisibility);


                    if (ViewModelDevBestPodcastsVisibility != null) {
                        // read ViewModel.devBestPodcastsVisibility.getValue()
                        ViewModelDevBestPodcastsVisibilityGetValue1 = ViewModelDevBestPodcastsVisibility.getValue();
                    }


                    // read safeUnbox(ViewModel.devBestPodcastsVisibility.getValue())
                    ViewModelDevBestPodcastsVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelDevBestPodcastsVisibilityGetValue1);
                if((dirtyFlags & 0x18400L) != 0) {
                    if(ViewModelDevBestPodcastsVisibilityGetValue) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                    // read safeUnbox(ViewModel.devBestPodcastsVisibility.getValue()) ? View.GONE : View.VISIBLE
                    ViewModelDevBestPodcastsVisibilityInt0ViewGONEViewVISIBLE = ViewModelDevBestPodcastsVisibilityGetValue ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // subtitleNutrition, id 11, gives the text for mboundView15.
            if ((dirtyFlags & 0x18800L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.subtitleNutrition
                        ViewModelSubtitleNutrition = ViewModel.getSubtitleNutrition();
                    }
                    updateLiveDataRegistration(11, ViewModelSubtitleNutrition);


                    if (ViewModelSubtitleNutrition != null) {
                        // read ViewModel.subtitleNutrition.getValue()
                        ViewModelSubtitleNutritionGetValue = ViewModelSubtitleNutrition.getValue();
                    }
            }
            // prepBestPodcastsLoadingVisibility, id 12: true shows mboundView14, false or null
            // hides it.
            if ((dirtyFlags & 0x19000L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.prepBestPodcastsLoadingVisibility
                        ViewModelPrepBestPodcastsLoadingVisibility = ViewModel.getPrepBestPodcastsLoadingVisibility();
                    }
                    updateLiveDataRegistration(12, ViewModelPrepBestPodcastsLoadingVisibility);


                    if (ViewModelPrepBestPodcastsLoadingVisibility != null) {
                        // read ViewModel.prepBestPodcastsLoadingVisibility.getValue()
                        ViewModelPrepBestPodcastsLoadingVisibilityGetValue1 = ViewModelPrepBestPodcastsLoadingVisibility.getValue();
                    }


                    // read safeUnbox(ViewModel.prepBestPodcastsLoadingVisibility.getValue())
                    ViewModelPrepBestPodcastsLoadingVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelPrepBestPodcastsLoadingVisibilityGetValue1);
                if((dirtyFlags & 0x19000L) != 0) {
                    if(ViewModelPrepBestPodcastsLoadingVisibilityGetValue) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // read safeUnbox(ViewModel.prepBestPodcastsLoadingVisibility.getValue()) ? View.VISIBLE : View.GONE
                    ViewModelPrepBestPodcastsLoadingVisibilityInt0 = ViewModelPrepBestPodcastsLoadingVisibilityGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // prepBestPodcastsVisibility, id 13: 0x1a000 is 0x2000 plus the view-model and
            // invalidate bits. True hides mboundView13, false or null shows it.
            if ((dirtyFlags & 0x1a000L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.prepBestPodcastsVisibility
                        ViewModelPrepBestPodcastsVisibility = ViewModel.getPrepBestPodcastsVisibility();
                    }
                    updateLiveDataRegistration(13, ViewModelPrepBestPodcastsVisibility);


                    if (ViewModelPrepBestPodcastsVisibility != null) {
                        // read ViewModel.prepBestPodcastsVisibility.getValue()
                        ViewModelPrepBestPodcastsVisibilityGetValue1 = ViewModelPrepBestPodcastsVisibility.getValue();
                    }


                    // read safeUnbox(ViewModel.prepBestPodcastsVisibility.getValue())
                    ViewModelPrepBestPodcastsVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelPrepBestPodcastsVisibilityGetValue1);
                if((dirtyFlags & 0x1a000L) != 0) {
                    if(ViewModelPrepBestPodcastsVisibilityGetValue) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }

                    // read safeUnbox(ViewModel.prepBestPodcastsVisibility.getValue()) ? View.GONE : View.VISIBLE
                    ViewModelPrepBestPodcastsVisibilityInt0ViewGONEViewVISIBLE = ViewModelPrepBestPodcastsVisibilityGetValue ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // podcastsPropositionVisibility, id 14, with mask 0x1c000. Despite the local names,
            // the first int holds VISIBLE when the value is true and goes to the recycler, and the
            // second holds GONE when true and goes to mboundView4.
            if ((dirtyFlags & 0x1c000L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.podcastsPropositionVisibility
                        ViewModelPodcastsPropositionVisibility = ViewModel.getPodcastsPropositionVisibility();
                    }
                    updateLiveDataRegistration(14, ViewModelPodcastsPropositionVisibility);


                    if (ViewModelPodcastsPropositionVisibility != null) {
                        // read ViewModel.podcastsPropositionVisibility.getValue()
                        ViewModelPodcastsPropositionVisibilityGetValue = ViewModelPodcastsPropositionVisibility.getValue();
                    }


                    // read safeUnbox(ViewModel.podcastsPropositionVisibility.getValue())
                    ViewModelPodcastsPropositionVisibilityGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelPodcastsPropositionVisibilityGetValue);
                if((dirtyFlags & 0x1c000L) != 0) {
                    if(ViewModelPodcastsPropositionVisibilityGetValue1) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                    // read safeUnbox(ViewModel.podcastsPropositionVisibility.getValue()) ? View.VISIBLE : View.GONE
                    ViewModelPodcastsPropositionVisibilityInt0ViewGONEViewVISIBLE = ViewModelPodcastsPropositionVisibilityGetValue1 ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read safeUnbox(ViewModel.podcastsPropositionVisibility.getValue()) ? View.GONE : View.VISIBLE
                    ViewModelPodcastsPropositionVisibilityInt8ViewGONEViewVISIBLE = ViewModelPodcastsPropositionVisibilityGetValue1 ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // Listeners are attached only on a full invalidate, which in practice means the
        // constructor's pass. Swapping the view model does not need them re-attached, because the
        // callback reads mViewModel at click time.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.btnProfile.setOnClickListener(mCallback30);
            this.linearSearch.setOnClickListener(mCallback31);
        }
        // From here on each view is written under the same mask that computed its value, so a view
        // is touched only when its source may have changed.
        if ((dirtyFlags & 0x18001L) != 0) {

            // mboundView10 and recyclerviewPodcastsShort always receive opposite values from the
            // same boolean.
            this.mboundView10.setVisibility(ViewModelShortPodcastsVisibilityInt0ViewGONEViewVISIBLE);
            this.recyclerviewPodcastsShort.setVisibility(ViewModelShortPodcastsVisibilityInt8ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            this.mboundView11.setVisibility(ViewModelShortPodcastsLoadingVisibilityInt0);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            // TextViewBindingAdapter.setText is used rather than setText directly; it receives the
            // possibly null subtitle read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, ViewModelSubtitlePhysiqueGetValue1);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            // Uses the inverted value: GONE when prepBestPodcastsVisibility is true.
            this.mboundView13.setVisibility(ViewModelPrepBestPodcastsVisibilityInt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            // Progress bar shown only while the prep loading flag is true.
            this.mboundView14.setVisibility(ViewModelPrepBestPodcastsLoadingVisibilityInt0);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            // Writes subtitleNutrition, or null when it is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, ViewModelSubtitleNutritionGetValue);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            // GONE when nutrBestPodcastsVisibility is true.
            this.mboundView16.setVisibility(ViewModelNutrBestPodcastsVisibilityInt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            this.mboundView17.setVisibility(ViewModelNutrBestPodcastsLoadingVisibilityInt0);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            // Writes subtitleDeveloppement, or null when it is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, ViewModelSubtitleDeveloppementGetValue);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            // GONE when devBestPodcastsVisibility is true.
            this.mboundView19.setVisibility(ViewModelDevBestPodcastsVisibilityInt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            this.mboundView20.setVisibility(ViewModelDevBestPodcastsLoadingVisibilityInt0);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            // mboundView4 gets GONE when podcastsPropositionVisibility is true, and the recycler
            // gets VISIBLE, keeping exactly one of them on screen.
            this.mboundView4.setVisibility(ViewModelPodcastsPropositionVisibilityInt8ViewGONEViewVISIBLE);
            this.recyclerviewPodcastsProposition.setVisibility(ViewModelPodcastsPropositionVisibilityInt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            this.mboundView5.setVisibility(ViewModelPodcastsPropositionLoadingVisibilityInt0);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            // mboundView7 gets the inverse of podcastsOfWeekVisibility, and the recycler below
            // gets the direct value.
            this.mboundView7.setVisibility(ViewModelPodcastsOfWeekVisibilityInt8);
            this.recyclerviewPodcastsOfWeek.setVisibility(ViewModelPodcastsOfWeekVisibilityInt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            // Progress bar shown only while the podcasts-of-week loading flag is true.
            this.mboundView8.setVisibility(ViewModelPodcastsOfWeekLoadingVisibilityInt0ViewVISIBLEViewGONE);
        }
    }
    /**
     * Receives clicks from the two OnClickListener wrappers; sourceId is the number each wrapper
     * was built with in the constructor. The view argument is not used.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current view model at click time, so a view model set after binding still
        // receives clicks.
        com.dradedor.knowminut.viewmodels.ActusViewModel ViewModel = mViewModel;
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        // Ids other than 1 and 2 fall through with no effect.
        switch(sourceId) {
            // Id 1 comes from btnProfile's listener and is forwarded to onSettingsClicked.
            case 1: {
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                // With no view model set, the click is dropped rather than throwing.
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.onSettingsClicked();
                }
                break;
            }
            // Id 2 comes from linearSearch's listener and is forwarded to onSearchViewClicked,
            // with the same null check.
            case 2: {
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.onSearchViewClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.shortPodcastsVisibility
        flag 1 (0x2L): ViewModel.nutrBestPodcastsVisibility
        flag 2 (0x4L): ViewModel.podcastsOfWeekLoadingVisibility
        flag 3 (0x8L): ViewModel.subtitleDeveloppement
        flag 4 (0x10L): ViewModel.nutrBestPodcastsLoadingVisibility
        flag 5 (0x20L): ViewModel.podcastsPropositionLoadingVisibility
        flag 6 (0x40L): ViewModel.shortPodcastsLoadingVisibility
        flag 7 (0x80L): ViewModel.devBestPodcastsLoadingVisibility
        flag 8 (0x100L): ViewModel.subtitlePhysique
        flag 9 (0x200L): ViewModel.podcastsOfWeekVisibility
        flag 10 (0x400L): ViewModel.devBestPodcastsVisibility
        flag 11 (0x800L): ViewModel.subtitleNutrition
        flag 12 (0x1000L): ViewModel.prepBestPodcastsLoadingVisibility
        flag 13 (0x2000L): ViewModel.prepBestPodcastsVisibility
        flag 14 (0x4000L): ViewModel.podcastsPropositionVisibility
        flag 15 (0x8000L): ViewModel
        flag 16 (0x10000L): null
        flag 17 (0x20000L): safeUnbox(ViewModel.nutrBestPodcastsVisibility.getValue()) ? View.GONE : View.VISIBLE
        flag 18 (0x40000L): safeUnbox(ViewModel.nutrBestPodcastsVisibility.getValue()) ? View.GONE : View.VISIBLE
        flag 19 (0x80000L): safeUnbox(ViewModel.podcastsPropositionVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): safeUnbox(ViewModel.podcastsPropositionVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): safeUnbox(ViewModel.shortPodcastsVisibility.getValue()) ? View.GONE : View.VISIBLE
        flag 22 (0x400000L): safeUnbox(ViewModel.shortPodcastsVisibility.getValue()) ? View.GONE : View.VISIBLE
        flag 23 (0x800000L): safeUnbox(ViewModel.podcastsPropositionLoadingVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): safeUnbox(ViewModel.podcastsPropositionLoadingVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): safeUnbox(ViewModel.prepBestPodcastsLoadingVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): safeUnbox(ViewModel.prepBestPodcastsLoadingVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 27 (0x8000000L): safeUnbox(ViewModel.devBestPodcastsLoadingVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 28 (0x10000000L): safeUnbox(ViewModel.devBestPodcastsLoadingVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 29 (0x20000000L): safeUnbox(ViewModel.podcastsOfWeekVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 30 (0x40000000L): safeUnbox(ViewModel.podcastsOfWeekVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 31 (0x80000000L): safeUnbox(ViewModel.podcastsOfWeekLoadingVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 32 (0x100000000L): safeUnbox(ViewModel.podcastsOfWeekLoadingVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 33 (0x200000000L): safeUnbox(ViewModel.podcastsOfWeekVisibility.getValue()) ? View.GONE : View.VISIBLE
        flag 34 (0x400000000L): safeUnbox(ViewModel.podcastsOfWeekVisibility.getValue()) ? View.GONE : View.VISIBLE
        flag 35 (0x800000000L): safeUnbox(ViewModel.nutrBestPodcastsLoadingVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 36 (0x1000000000L): safeUnbox(ViewModel.nutrBestPodcastsLoadingVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 37 (0x2000000000L): safeUnbox(ViewModel.shortPodcastsVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 38 (0x4000000000L): safeUnbox(ViewModel.shortPodcastsVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 39 (0x8000000000L): safeUnbox(ViewModel.podcastsPropositionVisibility.getValue()) ? View.GONE : View.VISIBLE
        flag 40 (0x10000000000L): safeUnbox(ViewModel.podcastsPropositionVisibility.getValue()) ? View.GONE : View.VISIBLE
        flag 41 (0x20000000000L): safeUnbox(ViewModel.devBestPodcastsVisibility.getValue()) ? View.GONE : View.VISIBLE
        flag 42 (0x40000000000L): safeUnbox(ViewModel.devBestPodcastsVisibility.getValue()) ? View.GONE : View.VISIBLE
        flag 43 (0x80000000000L): safeUnbox(ViewModel.shortPodcastsLoadingVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 44 (0x100000000000L): safeUnbox(ViewModel.shortPodcastsLoadingVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 45 (0x200000000000L): safeUnbox(ViewModel.prepBestPodcastsVisibility.getValue()) ? View.GONE : View.VISIBLE
        flag 46 (0x400000000000L): safeUnbox(ViewModel.prepBestPodcastsVisibility.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}

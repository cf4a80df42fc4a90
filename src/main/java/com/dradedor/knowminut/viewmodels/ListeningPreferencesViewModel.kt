/*
 * Drives a three-step screen where the user picks favourite sub-categories for three podcast
 * categories, one category per step. `init` must run first: it fills the lateinit repositories and
 * shows the current step. Each step loads its category by slug and publishes the category's name,
 * colour, icon and banner through LiveData. It also builds the sub-category rows by merging server
 * sub-categories with locally stored favourite flags. Toggles are written back through
 * `updateListeningPrefSousCategory` and clear the cached `podcastsProposition`, while navigation
 * is signalled to the UI through boolean LiveData flags.
 */
package com.dradedor.knowminut.viewmodels

import android.content.Context
import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dradedor.knowminut.R
import com.dradedor.knowminut.adapters.ListeningPrefSousCategorieAdapter.ListeningPrefSousCategorie
import com.dradedor.knowminut.cache.LoadingCache
import com.dradedor.knowminut.databases.Injection
import com.dradedor.knowminut.databases.entities.Categorie
import com.dradedor.knowminut.databases.entities.SouscategorieLocalData
import com.dradedor.knowminut.databases.repositories.CategorieRepository
import com.dradedor.knowminut.databases.repositories.PodcastRepository
import com.dradedor.knowminut.databases.repositories.SouscategorieLocalDataRepository
import com.dradedor.knowminut.databases.repositories.SouscategorieRepository
import com.dradedor.knowminut.enums.PodcastCategory
import com.dradedor.knowminut.utils.Utils.StringFromResources

import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ListeningPreferencesViewModel : ViewModel() {

    /**
     * Assigned only in `setRepositories`, so any method that touches them before `init` has run
     * throws `UninitializedPropertyAccessException`.
     */
    private lateinit var categorieRepository: CategorieRepository
    private lateinit var sousCategorieRepository: SouscategorieRepository
    private lateinit var sousCategorieLocalDataRepository: SouscategorieLocalDataRepository
    private lateinit var podcastRepository: PodcastRepository

    /**
     * Reuses `currentStep` rather than a literal 1, so calling `init` again on a retained
     * ViewModel reloads the step already reached instead of restarting at step 1.
     */
    fun init(intent:Intent, context: Context){
        this.setRepositories(context)
        this.isFromSplash = intent.getBooleanExtra("ARG_IS_FROM_SPLASH", false)
        this.setStep(this.currentStep)
    }

    private fun setRepositories(context: Context){
        this.categorieRepository = Injection.injectCategorieRepository(context)
        this.sousCategorieRepository = Injection.injectSouscategorieRepository(context)
        this.sousCategorieLocalDataRepository = Injection.injectSousCategorieLocalDataRepository(context)
        this.podcastRepository = Injection.injectPodcastRepository(context)
    }

    /**
     * Cancelling the scope stops any category load or favourite write launched by this class that
     * is still pending.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    /**
     * Read only by `manageOnBackPressed`, and taken from the "ARG_IS_FROM_SPLASH" extra, which
     * defaults to false.
     */
    private var isFromSplash = false

    private var currentCategory: Categorie? = null
    private var currentPodcastCategory: PodcastCategory? = null

    val currentCategoryName = MutableLiveData("")
    val currentCategoryColor = MutableLiveData(0)
    val currentCategoryIconResId = MutableLiveData(0)
    val currentCategoryBannerResId = MutableLiveData(0)

    val currentStepText = MutableLiveData<StringFromResources>()
    val currentNavigationButtonTitle = MutableLiveData<StringFromResources>()
    /**
     * Carries the index of the single row toggled in `onSousCategorieSelected`, so the list can
     * refresh one item instead of rebinding everything.
     */
    val notifyItemChanged = MutableLiveData<Int?>(null)
    /**
     * True when every row of the current category is checked; an empty row list also yields true,
     * because 0 checked equals size 0.
     */
    val allCategoriesSelected = MutableLiveData(false)

    /**
     * Ranges over 1..3, matching the three branches of `setStep`.
     */
    private var currentStep = 1

    val currentSousCategories = MutableLiveData<ArrayList<ListeningPrefSousCategorie>>()

    /**
     * The step text is published for any number, but only 1, 2 and 3 load a category and set the
     * button title; any other value leaves them as they were.
     */
    private fun setStep(numStep: Int) {
        this.currentStep = numStep
        this.currentStepText.value = StringFromResources(
            R.string.step, "${numStep}"
        )
        // Steps 1 and 2 label the button with "suivant", and the last step (3) switches it to
        // "terminer".
        when (numStep) {
            1 -> {
                val preparationFortSlug = PodcastCategory.PHYSICAL_TRAINING.slug
                this.setCategory(preparationFortSlug)
                this.currentNavigationButtonTitle.value =
                    StringFromResources(R.string.suivant)
            }
            2 -> {
                val santeSlug = PodcastCategory.MICRO_NUTRITION.slug
                this.setCategory(santeSlug)
                this.currentNavigationButtonTitle.value =
                    StringFromResources(R.string.suivant)
            }
            3 -> {
                val propulsionPersonnelSlug = PodcastCategory.PERSONNAL_DEVELOPMENT.slug
                this.setCategory(propulsionPersonnelSlug)
                this.currentNavigationButtonTitle.value =
                    StringFromResources(R.string.terminer)
            }
        }
    }

    private fun setCategory(slugName: String){
        // Runs on the main dispatcher so the LiveData values can be set directly, and it expects a
        // category to exist for the given slug.
        viewModelScope.launch(Main) {
            val category = this@ListeningPreferencesViewModel.categorieRepository.getBySlug(slugName)!!
            this@ListeningPreferencesViewModel.currentCategory = category
            this@ListeningPreferencesViewModel.currentPodcastCategory =
                category.podcastCategory
            // When the category has no `podcastCategory`, the colour, icon and banner fall back to
            // the red resources.
            val colorId = this@ListeningPreferencesViewModel.currentPodcastCategory?.mainColor
                ?: R.color.red
            val iconColorizedId = this@ListeningPreferencesViewModel.currentPodcastCategory?.iconColorized
                ?: R.drawable.ic_colorized_prep_red
            val bannerColorizedId = this@ListeningPreferencesViewModel.currentPodcastCategory?.bannerColorized
                ?: R.drawable.banner_red
            this@ListeningPreferencesViewModel.currentCategoryName.value =
                category.nom
            this@ListeningPreferencesViewModel.currentCategoryColor.value = colorId
            this@ListeningPreferencesViewModel.currentCategoryIconResId.value =
                iconColorizedId
            this@ListeningPreferencesViewModel.currentCategoryBannerResId.value =
                bannerColorizedId
            //Create the listeningPrefSousCategories
            val sousCategories = this@ListeningPreferencesViewModel.sousCategorieRepository
                .getAllSousCategories(category.serverId ?: -1)
            // Every local row is fetched once and matched to a sub-category by `sousCategoryId ==
            // serverId`. A sub-category with no matching row, or with a null `isFavoris`, is shown
            // unchecked. For example, with 4 sub-categories of which 2 are stored as favourites, 2
            // rows are checked and `allCategoriesSelected` becomes false.
            val sousCategoriesLocalData = this@ListeningPreferencesViewModel.sousCategorieLocalDataRepository
                .getAll()
            val listeningPrefSousCategories = ArrayList(sousCategories.map {
                val sousCategoryLocalData =
                    sousCategoriesLocalData.find { sousCategorielocalData ->
                        sousCategorielocalData.sousCategoryId == it.serverId
                    }
                val isChecked = sousCategoryLocalData?.isFavoris
                ListeningPrefSousCategorie(
                    it,
                    colorId,
                    isChecked ?: false
                )
            })

            this@ListeningPreferencesViewModel.currentSousCategories.value = listeningPrefSousCategories
            val selectedCount = listeningPrefSousCategories.count { it.isChecked }
            this@ListeningPreferencesViewModel.allCategoriesSelected.value =
                selectedCount == listeningPrefSousCategories.size
        }
    }

    /**
     * Always reports the press as handled. It navigates home only when the screen was opened from
     * the splash; otherwise the press does nothing.
     */
    fun manageOnBackPressed():Boolean{
        if(this.isFromSplash){
            navigateToHome()
        }
        return true
    }

    /**
     * Example: on step 3, nextStep is 4, which fails `< 4`, so the screen signals a back
     * navigation instead of loading another step.
     */
    fun onNextStepClicked(){
        val nextStep = this.currentStep + 1
        if(nextStep < 4){
            this.setStep(nextStep)
        }else{
            this.navigateDoOnBackPressed.value = true
        }

    }

    /**
     * Navigation signals the UI observes; this class only ever sets them to true.
     */
    val navigateDoOnBackPressed = MutableLiveData(false)
    val navigateToHome = MutableLiveData(false)

    /**
     * The new state is the inverse of `allCategoriesSelected`. For example, with 3 rows of which 2
     * are checked, the flag is false, so all three rows become checked and are persisted one after
     * another. The list is republished as a new `ArrayList`, so observers receive a different
     * instance from the one mutated.
     */
    fun onAllCategoriesSelected(){
        viewModelScope.launch(Main) {
            val selectedBool = !(this@ListeningPreferencesViewModel.allCategoriesSelected.value!!)
            val currentSousCategoriesUpdated = this@ListeningPreferencesViewModel.currentSousCategories.value!!
            currentSousCategoriesUpdated.forEach {
                it.isChecked = selectedBool
                updateListeningPrefSousCategory(it)
            }
            this@ListeningPreferencesViewModel.currentSousCategories.value = ArrayList(currentSousCategoriesUpdated)
            this@ListeningPreferencesViewModel.allCategoriesSelected.value = selectedBool

            LoadingCache.getInstance().podcastsProposition = null

        }
    }

    /**
     * The row is located by `sousCategorie.id`. When it is found, the passed object itself is
     * flipped, persisted, stored back at that index and announced through `notifyItemChanged`.
     * When it is not found, nothing is toggled, but `allCategoriesSelected` is still recomputed
     * from the current rows.
     */
    fun onSousCategorieSelected(listeningPrefSousCategorie: ListeningPrefSousCategorie){
        viewModelScope.launch(Main) {
            val currentSousCategoriesUpdated = this@ListeningPreferencesViewModel.currentSousCategories.value!!
            val selectedItemIndex = currentSousCategoriesUpdated.indexOfFirst {
                it.sousCategorie.id == listeningPrefSousCategorie.sousCategorie.id
            }
            if(selectedItemIndex>=0) {
                listeningPrefSousCategorie.isChecked = !listeningPrefSousCategorie.isChecked
                this@ListeningPreferencesViewModel.updateListeningPrefSousCategory(
                    listeningPrefSousCategorie
                )
                currentSousCategoriesUpdated[selectedItemIndex] =
                    listeningPrefSousCategorie
                //Actualiser l'affichage
                this@ListeningPreferencesViewModel.notifyItemChanged.value = selectedItemIndex

                LoadingCache.getInstance().podcastsProposition = null
            }

            val allSousCategoriesChecks =
                currentSousCategoriesUpdated.filter { it.isChecked }
            this@ListeningPreferencesViewModel.allCategoriesSelected.value =
                allSousCategoriesChecks.size == currentSousCategoriesUpdated.size

        }
    }

    /**
     * Does nothing for a sub-category without `serverId`. Otherwise it reuses the stored row for
     * that id or creates one, copies the checked state, and stamps `lastModifDate` with the
     * current epoch milliseconds before writing.
     */
    private suspend fun updateListeningPrefSousCategory(listeningPrefSousCategorie: ListeningPrefSousCategorie){

        listeningPrefSousCategorie.sousCategorie.serverId?.let {
            val existingLocalData = this.sousCategorieLocalDataRepository
                .getBySousCategoryId(it)
            val sousCategoryLocalData = existingLocalData ?: SouscategorieLocalData()
            sousCategoryLocalData.isFavoris = listeningPrefSousCategorie.isChecked
            sousCategoryLocalData.sousCategoryId = listeningPrefSousCategorie.sousCategorie.serverId
            sousCategoryLocalData.lastModifDate = System.currentTimeMillis()
            // Insert when no local data existed yet for this sub-category, update otherwise
            if(existingLocalData == null){
                this@ListeningPreferencesViewModel.sousCategorieLocalDataRepository.insert(
                    sousCategoryLocalData
                )
            }else{
                this@ListeningPreferencesViewModel.sousCategorieLocalDataRepository.update(
                    sousCategoryLocalData
                )
            }
        }
    }

    private fun navigateToHome(){
        this.navigateToHome.value = true
    }


}

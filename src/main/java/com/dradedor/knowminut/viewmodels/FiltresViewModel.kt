package com.dradedor.knowminut.viewmodels

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dradedor.knowminut.R
import com.dradedor.knowminut.cache.LoadingCache
import com.dradedor.knowminut.databases.Injection
import com.dradedor.knowminut.databases.entities.Souscategorie
import com.dradedor.knowminut.managers.FiltresManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FiltresViewModel: BannerPlayerViewModel() {

    /**
     * List of selected souscategories.
     */
    var selectedSousCategories: ArrayList<Souscategorie>? = null

    /**
     * Index of RecyclerView clicked item.
     */
    var position: Long = 2

    /**
     * List of SousCategories.
     */
    var sousCategories = MutableLiveData<ArrayList<Souscategorie>>()

    /**
     * Id of selected filter category.
     */
    var categoryId: Long = -1

    /**
     * Color of selected filter category.
     */
    val color = MutableLiveData<Int>()

    /**
     * Visibility of the clear button, true when at least one souscategorie is selected.
     */
    var btEffacerVisibility = MutableLiveData<Boolean>()

    /**
     * Init Fragment.
     * @param applicationContext : application context.
     * @param categoryId : filter category ID.
     */
    fun init(applicationContext: Context, categoryId: Long) {

        this.categoryId = categoryId
        // Works on a copy of the stored filters, which change only on validation. Falls back to a
        // fresh empty list when none are stored, so later code can use selectedSousCategories
        // with !!.
        selectedSousCategories = FiltresManager.getInstance().selectedFilters[categoryId]?.let { ArrayList(it) } ?: ArrayList()
        btEffacerVisibility.value = !selectedSousCategories!!.isEmpty()
        viewModelScope.launch(Dispatchers.Main) {
            // When the category is not found or has no podcast category color, the color resource
            // colorPrimary is used.
            color.value = Injection.injectCategorieRepository(applicationContext).getByServerId(categoryId)?.podcastCategory?.mainColor ?: R.color.colorPrimary
        }
        // Runs synchronously after the coroutine is launched, so the list may be published before
        // the color is set.
        sousCategories.value = Injection.injectSouscategorieRepository(applicationContext).getAllSousCategories(categoryId) as ArrayList<Souscategorie>?
    }

    /**
     * Called whenever a sous Categorie is clicked.
     * Removes or adds @param sousCategorie : clicked Souscategorie.
     * @return true if it was added, false if it was removed.
     */
    fun onFiltreClicked(sousCategorie: Souscategorie) : Boolean {

        if (selectedSousCategories?.contains(sousCategorie) == true) {
            selectedSousCategories?.remove(sousCategorie)
            // The clear button stays visible while at least one souscategorie remains selected.
            btEffacerVisibility.value = !selectedSousCategories!!.isEmpty()
            return false
 
        }
        selectedSousCategories!!.add(sousCategorie)
        btEffacerVisibility.value = true
        return true
    }

    /**
     * Called whenever the cross button is clicked, removes all selected souscategories.
     */
    fun clearSousCategories() {

        // Replaces the list rather than clearing it, so a list already stored in FiltresManager is
        // left untouched until validation.
        selectedSousCategories = ArrayList<Souscategorie>()
        btEffacerVisibility.value = false
    }

    /**
     * Called whenever validate button is clicked.
     */
    fun validateSousCategories() {
        FiltresManager.getInstance().selectedFilters.remove(categoryId)
        // Stores this ViewModel's list itself, so later clicks on this instance change the stored
        // filters too.
        FiltresManager.getInstance().selectedFilters[categoryId] = selectedSousCategories!!
        // Empties the cached podcasteurs for this category so they are reloaded with the new
        // filters.
        LoadingCache.getInstance().podcasteursByCategory[categoryId] = emptyList()
    }

}

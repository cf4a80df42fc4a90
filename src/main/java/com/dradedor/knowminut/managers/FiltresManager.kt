/*
 * Keeps one shared FiltresManager holding the Souscategorie filters chosen for each category id.
 * getInstance creates it lazily inside a lock, and both reset functions make later getInstance
 * calls see empty filters.
 */
package com.dradedor.knowminut.managers

import com.dradedor.knowminut.databases.entities.Souscategorie

public class FiltresManager {

    var selectedFilters = HashMap<Long, ArrayList<Souscategorie>>()

    companion object {
        @Volatile
        private var instance: FiltresManager? = null

        fun getInstance(): FiltresManager {
            return synchronized(this) {
                if (instance == null) {
                    instance = FiltresManager()
                }

                instance!!
            }
        }

        fun reset() {
            instance = null
        }
    }

    private constructor()

    fun reset() {
        instance = FiltresManager()
    }

    fun isFilterActivated(categoryId: Long) : Boolean {

        // A missing key and an empty list both count as no active filter.
        return this.selectedFilters[categoryId] != null && this.selectedFilters[categoryId]!!.size > 0
    }
}

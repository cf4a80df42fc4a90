package com.dradedor.knowminut.viewmodels

import com.dradedor.knowminut.databases.entities.Categorie
import com.dradedor.knowminut.databases.entities.Podcasteur
import com.dradedor.knowminut.databases.entities.Souscategorie
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class PlayerViewModel {

    /**
     * Récupère une Categorie par son id serveur
     */
    suspend fun getCategorie(categorieId: Long): Categorie = coroutineScope {
        val categorie = async {
            // The cast throws if the repository returns null or another type, and the exception
            // propagates out of coroutineScope to the caller.
            categorieRepository.getByServerId(categorieId) as Categorie
        }
        // The caller suspends until the lookup finishes, so the method runs sequentially.
        categorie.await()
    }

    /**
     * Renvoie la catégorie depuis le dispatcher Default
     */
    suspend fun getPlayListPodcastCategory(categorie: Categorie): Categorie = withContext(Dispatchers.Default) {
        // The same instance is returned unchanged; only the dispatcher differs.
        categorie
    }

    /**
     * Récupère un Podcasteur par son id serveur
     */
    suspend fun getPodcasteur(podcasteurId: Long): Podcasteur = coroutineScope {
        val podcasteur = async {
            // The cast throws when no Podcasteur matches the id.
            podcasteurRepository.getByServerId(podcasteurId) as Podcasteur
        }
        podcasteur.await()
    }

    /**
     * Récupère une SousCategorie par son id serveur
     */
    suspend fun getSousCategorie(sousCategorieId: Long): Souscategorie = coroutineScope {
        val souscategorie = async {
            // The cast throws when no Souscategorie matches the id.
            sousCategorieRepository.getByServerId(sousCategorieId) as Souscategorie
        }
        souscategorie.await()
    }

    /**
     * Transmet le résultat du téléchargement au callback onDownloadFinished, s'il est défini
     */
    private fun notifyDownloadFinished(success: Boolean) {
        // Nothing happens when no callback is set.
        onDownloadFinished?.invoke(success)
    }
}

/*
 * Backs a podcast search screen. filter runs a search off the main thread and publishes the
 * matching podcasts, a count message and a loading flag through LiveData. onPodcastClicked looks
 * up a podcast's subcategory and category before publishing navigation arguments. init must be
 * called first so the base class's repositories exist, and it shows the full list by filtering
 * with an empty query.
 */
package com.dradedor.knowminut.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dradedor.knowminut.R
import com.dradedor.knowminut.extensions.makeSearchableForQuery
import com.dradedor.knowminut.extensions.removeAccents
import com.dradedor.knowminut.models.PodcastSearch
import com.dradedor.knowminut.utils.Utils
import com.dradedor.knowminut.utils.WebServicesUtils
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchViewModel : BannerPlayerViewModel() {
    var podcastSearchList = MutableLiveData<List<PodcastSearch>>()
    var numPodcastFoundText = MutableLiveData<Utils.StringFromResources>()

    private var query = ""
    private var filterJob: Job? = null
    private val isLoading = MutableLiveData(false)
    fun isLoading(): MutableLiveData<Boolean> = isLoading

    val navigateToPodcastWithCategory = MutableLiveData<HashMap<String, Any>>()

    fun init(context: Context) {
        super.initRepositories(context)
        filter("")
    }

    fun filter(query: String) {
        this.query = query
        // Cancelling the previous job stops a slower, older search from overwriting the results of
        // the newest query.
        filterJob?.cancel()
        isLoading.value = true
        filterJob = viewModelScope.launch {
            val list = arrayListOf<PodcastSearch>()
            withContext(Dispatchers.Default) {
                if (query.isNotEmpty()) {
                    // SQLite LIKE does not ignore accents, so the titles are matched here against
                    // the same pattern, both without accents.
                    val pattern = Regex(query.makeSearchableForQuery().split("%").joinToString(".*") { Regex.escape(it) }, RegexOption.DOT_MATCHES_ALL)
                    // Passing "%" loads every row, so the real matching happens in memory. A
                    // searchable form such as "%jazz%" splits into "", "jazz" and "", giving the
                    // regex ".*jazz.*", with each literal part escaped.
                    list.addAll(podcastRepository.getAllPodcastsSearchByQuery("%").filter {
                        // matches must cover the whole title, hence the ".*" at the ends. A null
                        // title throws here and ends the job.
                        pattern.matches(it.podcastTitre!!.removeAccents().lowercase(Locale.getDefault()))
                    })
                } else
                    list.addAll(podcastRepository.getAllPodcastsSearch())
                withContext(Dispatchers.Main) {
                    podcastSearchList.value = list
                    if (list.isEmpty())
                        numPodcastFoundText.value = Utils.StringFromResources(
                            R.string.num_podcasts_found,
                            *arrayOf(podcastSearchList.value!!.size.toString())
                        )
                    else
                        numPodcastFoundText.value = Utils.StringFromResources(
                            R.string.num_podcasts_found,
                            *arrayOf(podcastSearchList.value!!.size.toString())
                        )
                    // The flag is cleared only once results are posted. A cancelled job never
                    // reaches this line, and the newer call has already set the flag to true.
                    isLoading().value = false
                }
            }
        }
    }

    fun onPodcastClicked(podcastServerId: Long?) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                // An unknown server id ends without navigating, while a null id throws.
                val podcast = podcastRepository.getByServerId(podcastServerId!!) ?: return@withContext
                // Each link from podcast to subcategory to category must exist. A missing one is
                // logged and no navigation is published.
                val souscategorie = sousCategorieRepository.getByServerId(podcast.sousCategorieId!!) ?: run{
                    WebServicesUtils.sendLog("Search", "Couldn't navigate to podcast, the souscategory is null.")
                    return@withContext
                }
                val categorie = categorieRepository.getByServerId(souscategorie.categorieId!!) ?: run {
                    WebServicesUtils.sendLog("Search", "Couldn't navigate to podcast, the category is null.")
                    return@withContext
                }
                val podcastCategory = categorie.podcastCategory
                navigateToPodcastWithCategory.value = hashMapOf("arg_podcast" to podcast, "arg_podcast_category" to podcastCategory)
            }
        }
    }
    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}

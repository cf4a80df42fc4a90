/*
 * Drives a podcast reporting screen. init stores the podcast and its category, gets the repository
 * and push DAO, and publishes a fixed list of report reasons through signalements. A click on a
 * reason is only forwarded to the displaySignalementDialog callback set by the view. reportPodcast
 * then dates, stores and queues the chosen report and starts a sync, and the success hook sets
 * isReportingMode and calls displaySignalementSuccess. init must run before any other method,
 * because the lateinit fields and the podcast are set there.
 */
package com.dradedor.knowminut.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dradedor.bleu122utils.daos.ObjectToPushDao
import com.dradedor.bleu122utils.entities.ObjectToPush
import com.dradedor.knowminut.databases.Injection
import com.dradedor.knowminut.databases.entities.Podcast
import com.dradedor.knowminut.databases.entities.Signalement
import com.dradedor.knowminut.databases.repositories.SignalementRepository
import com.dradedor.knowminut.enums.PodcastCategory
import com.dradedor.knowminut.enums.RaisonSignalement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

class SignalementViewModel : BannerPlayerViewModel() {
    lateinit var signalementRepository: SignalementRepository
    lateinit var objectToPushDao : ObjectToPushDao
    var isReportingMode = false
    /**
     * Both callbacks are nullable, so a click or a sync success with no callback set does nothing.
     */
    var displaySignalementDialog : ((signalement: Signalement)->Unit)? = null
    var displaySignalementSuccess : (()->Unit)? = null
    var signalements = MutableLiveData<ArrayList<Signalement>>()

    /**
     * Récupération des données du podcast concerné
     */
    fun init(context: Context, podcast: Podcast, podcastCategory: PodcastCategory){
        this.podcast = podcast
        this.podcastCategory = podcastCategory

        signalementRepository = Injection.injectSignalementRepository(context)
        objectToPushDao = Injection.injectObjectToPushDao(context)

        createSignalementReasons()
    }

    /**
     * On génère les différentes raisons du signalement
     */
    private fun createSignalementReasons(){
        // This throws if the podcast has no server id, which every reason needs to point at the
        // podcast.
        val podcastServerId = podcast.serverId!!
        val reportingReasons: ArrayList<Signalement> = ArrayList()
        // Five reasons, in this order, all tied to the same podcast id.
        reportingReasons.add(Signalement(RaisonSignalement.OFFENDING.text, podcastServerId))
        reportingReasons.add(Signalement(RaisonSignalement.INDESIRABLE_CONTENT.text, podcastServerId))
        reportingReasons.add(Signalement(RaisonSignalement.SEXUALY_INAPROPRIATE.text, podcastServerId))
        reportingReasons.add(Signalement(RaisonSignalement.ESCROQUERIE.text, podcastServerId))
        reportingReasons.add(Signalement(RaisonSignalement.EXPLICIT_CONTENT.text, podcastServerId))

        signalements.value = reportingReasons
    }

    fun onSignalementClicked(signalement: Signalement){
        displaySignalementDialog?.invoke(signalement)
    }

    /**
     * On signale le Podcast
     */
    fun reportPodcast(signalement: Signalement, context: Context){
        val cal: Calendar = Calendar.getInstance()
        // The date is set before the insert, so the stored row carries the report time in epoch
        // milliseconds.
        signalement.lastModifDate = cal.timeInMillis

        viewModelScope.launch {
            // The insert, the push entry and the sync call all run off the main thread.
            withContext(Dispatchers.IO) {
                val signalementId = signalementRepository.insertAndGetId(signalement)
                // If no id comes back, no push entry is queued and no sync starts.
                if(signalementId != null) {
                    //On sauvegarde pour la synchro
                    objectToPushDao.saveObjectToPush(
                        ObjectToPush(
                            signalement.getTableName(),
                            signalementId,
                            "ADD"
                        )
                    )
                    //On synchronise la bdd
                    doSync(context)
                }
            }
        }
    }

    override fun onSyncSuccess(context: Context) {
        // Call the parent's implementation first
        super.onSyncSuccess(context)
        // isReportingMode turns true only here, once the sync succeeds, and this class never
        // resets it.
        isReportingMode = true
        displaySignalementSuccess?.invoke()
    }


}

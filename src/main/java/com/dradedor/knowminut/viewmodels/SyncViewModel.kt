/*
 * Runs a data sync through SyncManager and reports the outcome to the UI through LiveData flags
 * and the overridable onSyncSuccess and onSyncError hooks. doSync checks the network first:
 * offline, a stored last sync date counts as success and its absence shows the first-launch
 * dialog. Online, it sends the stored pull date, or "0" to trigger a full sync, starts a
 * two-minute timer, then maps the returned string to an error, a forced update or a new saved pull
 * date. The isSyncing flag is shared by doSync and the timer.
 */
package com.dradedor.knowminut.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dradedor.bleu122utils.utils.NetworkUtils
import com.dradedor.knowminut.databases.Injection
import com.dradedor.knowminut.managers.SyncManager
import com.dradedor.knowminut.utils.Constants
import com.dradedor.knowminut.utils.WebServicesUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class SyncViewModel : ViewModel() {

    /**
     * Guards doSync against overlapping runs.
     */
    private var isSyncing : Boolean = false
    /**
     * Assigned only by launchTimeOutTimer, so the cancel on the main thread works only because the
     * timer was started earlier in the same run.
     */
    internal lateinit var timeOutJob: Job
    /**
     * These flags are only ever set to true here; the observing UI decides when to act on them.
     */
    val showSyncError = MutableLiveData<Boolean>()
    val showDialogFirstLaunch = MutableLiveData<Boolean>()
    val showDialogForceUpdate = MutableLiveData<Boolean>()

    /**
     * Runs on the main dispatcher, either after a successful pull or when offline with a previous
     * sync on record.
     */
    open fun onSyncSuccess(context: Context) {
        // To override...
    }

    fun doSync(context: Context) {
        // Checked on the caller's thread, but set only inside the launched coroutine, so it blocks
        // a new run only once that coroutine has started.
        if (!isSyncing) {
            viewModelScope.launch {
                isSyncing = true
                val sharedPreferences = context.getSharedPreferences("KNOW_MINUT_SHARED_PREF_KEY", Context.MODE_PRIVATE)
                val appDatabase = Injection.injectAppDatabase(context)
                withContext(Dispatchers.IO) {
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        // Cleared before the callbacks so that they can call doSync again.
                        isSyncing = false
                        // The "0" default marks a device that has never completed a sync.
                        if (sharedPreferences.getString("SHAREDPREF_LAST_SYNC_DATE", "0") != "0") {
                            withContext(Dispatchers.Main) { this@SyncViewModel.onSyncSuccess(context) }
                        } else {
                            withContext(Dispatchers.Main) { showDialogFirstLaunch.value = true }
                        }
                    } else {
                        var lastSyncDate = sharedPreferences.getString("SHAREDPREF_LAST_SYNC_DATE", "0") ?: "0"
                        // Versions older than 49 restart the sync from zero.
                        if (sharedPreferences.getLong("VERSION_CODE", 1L) < Constants.VERSION_CODE_FOR_RESET_DATA) {
                            lastSyncDate = "0"
                            WebServicesUtils.sendLog(javaClass.simpleName,"Synchro à zero pour montée de version...")
                        }
                        // Once this value is stored, later runs skip the reset as long as it is
                        // not below the reset constant.
                        sharedPreferences.edit().putLong("VERSION_CODE", 55L).apply()
                        val defaultParams = WebServicesUtils.getDefaultParams(context)
                        defaultParams.put("token", "")
                        defaultParams.put("lastPullDate", lastSyncDate)
                        launchTimeOutTimer()
                        // Suspends on the IO dispatcher until SyncManager returns a result string
                        // that the when block below interprets.
                        val syncDate = SyncManager.getInstance().doSync(appDatabase, defaultParams)
                        withContext(Dispatchers.Main) {
                            // Stops the pending timer so it cannot raise a sync error after an
                            // answer has arrived.
                            timeOutJob.cancel()
                            isSyncing = false
                            when (syncDate) {
                                "-1", "-2" -> {
                                    onSyncError();
                                }
                                "FORCE_UPDATE" -> {
                                    showDialogForceUpdate.value = true
                                }
                                else -> {
                                    // Le syncDate est la nouvelle date de last pull!
                                    try {
                                        // For example, "1234" parses to 1234, which is saved and
                                        // reported as success; "0" goes to the else branch; "abc"
                                        // throws and lands in the catch.
                                        val lastPullDate = syncDate.toLong()
                                        if (lastPullDate > 0) {
                                            sharedPreferences.edit().putString("SHAREDPREF_LAST_SYNC_DATE", syncDate).apply()
                                            onSyncSuccess(context)
                                        } else {
                                            // Sécurité, supposément cénario "-1" et "-2" attrapé plus haut...
                                            onSyncError()
                                        }
                                    } catch (e: Exception) {
                                        onSyncError()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Lance un compte à rebours a la suite duquel la sync d'arrête si rien n'a été reçu. Doit être annuler par appel synchrone.
     */
    internal fun launchTimeOutTimer()  {
        timeOutJob =  viewModelScope.launch {
            withContext(Dispatchers.Main) {
                delay(120_000) // Milliseconds... 120 000 = 2 minutes.
                // If the sync has already finished, isSyncing is false and the timeout reports
                // nothing.
                if (isSyncing) {
                    showSyncError.value = true
                    val exception = Exception("The server didn't give an answer after two minutes at sync.")
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    /**
     * Subclasses may override this; it is always invoked from the main dispatcher, where setting
     * value is allowed.
     */
    open fun onSyncError() {
        showSyncError.value = true
    }
}

/*
 * Drives the splash screen's startup routing. init stores the database, preferences, notification
 * ids and any incoming link URI, so it must run before a sync success. After a sync succeeds, the
 * flow runs a stored promo code check, then a billing connection, then navigateNext. navigateNext
 * picks one destination and posts it to one of the navigation LiveData fields for the screen to
 * observe. checkPermissions runs separately and answers through permissionsOk or
 * requestPermission.
 */
package com.dradedor.knowminut.viewmodels

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dradedor.bleu122utils.utils.NetworkUtils
import com.dradedor.knowminut.R
import com.dradedor.knowminut.billing.BillingHelper
import com.dradedor.knowminut.billing.BillingManager
import com.dradedor.knowminut.databases.AppDatabase
import com.dradedor.knowminut.databases.Injection
import com.dradedor.knowminut.databases.entities.Souscategorie
import com.dradedor.knowminut.managers.PlayerManager
import com.dradedor.knowminut.managers.SyncManager
import com.dradedor.knowminut.utils.Utils
import com.dradedor.knowminut.utils.WebServicesUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashScreenViewModel : SyncViewModel() {

    private lateinit var appDatabase: AppDatabase
    private lateinit var sharedPreferences: SharedPreferences
    var permissionsOk = MutableLiveData<Boolean>()
    var requestPermission = MutableLiveData<Array<String>>()
    val showMessage = MutableLiveData<Utils.StringFromResources>()
    var navigateToHome = MutableLiveData<Boolean>()
    var navigateToSousCategorie = MutableLiveData<Souscategorie?>()
    val navigateToOnBoarding = MutableLiveData(false)
    var navigateToHomeWithPodcastId = MutableLiveData<String?>()
    val navigateToHomeWithPodcasterId = MutableLiveData<Long?>()
    /**
     * An empty string means no podcast id came from a notification; navigateNext only uses it when
     * it is not empty.
     */
    private var notificationPodcastId: String = ""
    /**
     * Null or a value of zero or less means no podcaster id; navigateNext requires a value above
     * 0.
     */
    private var notificationPodcasterId: Long? = null
    /**
     * An empty string means no incoming link. A non-empty value takes priority over both
     * notification ids in navigateNext.
     */
    private var shareUrl : String = ""

    /**
     * Initialiser le viewmodel avec les objets suivants :
     *
     * @param intent l'intent reçue par l'activity
     */
    fun init(intent: Intent, appDatabase: AppDatabase, sharedPreferences: SharedPreferences) {
        this.appDatabase = appDatabase
        this.sharedPreferences = sharedPreferences
        PlayerManager.reset()

        // If a podcastId extra exists, any podcasterId extra is ignored. getStringExtra returns
        // null when the extra is not a String, so the !! throws. A non-numeric podcasterId such as
        // "abc" makes toLong throw. Either exception is printed and also skips reading the data
        // URI, leaving the defaults.
        try {
            if (intent.hasExtra("podcastId")) {
                notificationPodcastId = intent.getStringExtra("podcastId")!!
            } else if (intent.hasExtra("podcasterId")) {
                notificationPodcasterId = intent.getStringExtra("podcasterId")!!.toLong()
            }

            val data = intent.data
            val dataText = data?.toString()
            if (!dataText.isNullOrEmpty()) {
                // Stores the full URI text; navigateFromShareUrl later matches path fragments in
                // it and takes its last segment.
                shareUrl = intent.data.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }


    fun checkPermissions(context: Context) {
        // Each call posts to exactly one of the two LiveData fields: a one-element permission
        // array when storage read access is missing, otherwise true.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            val permissionList: MutableList<String> = ArrayList()
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            val permissions: Array<String> = permissionList.toTypedArray()
            requestPermission.value = permissions
        } else {
            permissionsOk.value = true
        }
    }

    /**
     * Après la synchronisation, on vérifie que le code promo actif est toujours valable.
     * Ensuite, on verifie les subscriptions et on navigue.
     */
    override fun onSyncSuccess(context: Context) {
        manageRetrieveCodePromo(context)
    }


    /**
     * Gérer la récupération du code promo stocké et, s'il y en a un, vérifier s'il est toujours actif
     */
    private fun manageRetrieveCodePromo(context: Context) {
        val kmCoceDataSource = Injection.injectKMCodePromoRepository(context)
        // The lookup runs on the calling thread before any coroutine is started.
        val activeCode = kmCoceDataSource.getActiveCodePromo()
        if (activeCode == null) {
            //Aucun code promo actif trouvé, on verifie si il y avait des routages
            manageRetrieveSubscriptions(context)
        } else {
            //On a trouvé un code promo actif, on vérifie qu'il est toujours actif
            viewModelScope.launch(Dispatchers.IO) {
                // When offline, the stored code stays active without a check and the flow goes
                // straight to the subscriptions step.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    WebServicesUtils.sendLog(this@SplashScreenViewModel.javaClass.simpleName, "Found an active code promo, checking is still valid...")
                    // The result is compared to 200: only that value keeps the code, and any other
                    // response marks it expired.
                    val responseCode = SyncManager.getInstance().checkPartnershipCodeValidity(activeCode.code, context, false)
                    // Switches to the main thread because LiveData.value must be set there, and
                    // the billing step is then started from the main thread as well.
                    withContext(Dispatchers.Main) {
                        if (responseCode == 200) {
                            //Le code est toujours valable
                            //on verifie si il y avait des routages
                            manageRetrieveSubscriptions(context)
                        } else {
                            WebServicesUtils.sendLog(this@SplashScreenViewModel.javaClass.simpleName, "The code ${activeCode.code} is not valid anymore, updating in database...")
                            //Le code n'est plus valable, on l'indique dans la base de données
                            showMessage.value = Utils.StringFromResources(R.string.code_expired, activeCode.code, activeCode.partenaire)
                            // The code is set inactive and saved, so later launches find no active
                            // code and skip the network check.
                            activeCode.active = false
                            kmCoceDataSource.update(activeCode)
                            //Attendre 2 secondes pour laisser le temps d'afficher un message
                            delay(2000)
                            //on verifie si il y avait des routages
                            manageRetrieveSubscriptions(context)
                        }
                    }
                } else {
                    manageRetrieveSubscriptions(context)
                }
            }
        }
    }

    /**
     * On se connecte au billing Google Play pour récupérer les abonnements, puis on navigue
     */
    private fun manageRetrieveSubscriptions(context: Context) {
        // Navigation happens only on a purchase success, a purchase error or a connection error. A
        // successful connection alone does nothing, so routing waits for one of the other
        // callbacks.
        val billingCallback: BillingHelper.BillingManagerCallback = object : BillingHelper.BillingManagerCallback {
            override fun onBillingConnected() {
                //Rien à faire à la connexion
            }

            override fun onBillingPurchaseSuccess() {
                navigateNext(context)
            }

            override fun onBillingPurchaseError(responseCode: String) {
                navigateNext(context)
            }

            override fun onBillingConnectionError() {
                navigateNext(context)
            }
        }

        val kmSubscriptionRepository = Injection.injectKMSubscriptionRepository(context)
        val billingManager = BillingManager.getInstance(kmSubscriptionRepository)
        // The callback is set on the instance returned by getInstance, replacing whatever callback
        // it held before.
        billingManager.billingCallback = billingCallback
        billingManager.connectToBilling(context)
    }

    private fun navigateNext(context: Context) {
        // Priority is share link, then notification podcast id, then notification podcaster id,
        // then the onboarding flag, then home. For example, podcasterId "42" with no link gives 42
        // on navigateToHomeWithPodcasterId.
        viewModelScope.launch(Dispatchers.Main) {
            if (shareUrl.isNotEmpty()) {
                navigateFromShareUrl(context)
            }
            else if (notificationPodcastId.isNotEmpty()) {
                navigateToHomeWithPodcastId.setValue(notificationPodcastId)
            }
            else if (notificationPodcasterId != null && notificationPodcasterId!! > 0) {
                navigateToHomeWithPodcasterId.setValue(notificationPodcasterId)
            } else {
                // The default is true, so onboarding appears when the key has never been stored.
                // The flag is saved as false before navigating, so the next launch goes to home.
                val onBoardingPref: Boolean = sharedPreferences.getBoolean("SHAREDPREF_SHOW_ON_BOARDING", true)
                if (onBoardingPref) {
                    sharedPreferences.edit()
                        .putBoolean("SHAREDPREF_SHOW_ON_BOARDING", false)
                        .apply()
                    navigateToOnBoarding.setValue(true)
                } else {
                    navigateToHome.setValue(true)
                }
            }
        }
    }

    private fun navigateFromShareUrl(context: Context) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // The fragments are tested in order, and the first match wins. For
                // ".../explore/themes/17", the text after the last "/" is "17", which is read as
                // server id 17. A trailing "/" yields "", and toLong then throws into the catch.
                if (shareUrl.contains("explore/themes")) {
                    //L'identifiant est le dernier segment de l'URL
                    val themeIdCandidat = shareUrl.substring(shareUrl.lastIndexOf("/") + 1)
                    val kmSouscategorieRepository =
                        Injection.injectSouscategorieRepository(context)
                    val souscategorie =
                        kmSouscategorieRepository.getByServerId(themeIdCandidat.toLong())
                    if (souscategorie != null) {
                        navigateToSousCategorie.setValue(souscategorie)
                        return@launch
                    }
                } else if (shareUrl.contains("player")) {
                    val kmPodcastRepository = Injection.injectPodcastRepository(context)
                    val podcast = kmPodcastRepository.getPodcastByShareUrl(shareUrl)
                    // A missing podcast or a null serverId becomes the text "null", which the next
                    // check rejects.
                    val podcastId = podcast?.serverId.toString()
                    if (podcastId.isNotEmpty() && podcastId != "null") {
                        navigateToHomeWithPodcastId.setValue(podcastId)
                        return@launch
                    }
                } else if (shareUrl.contains("explore/podcaster")) {
                    //L'identifiant est le dernier segment de l'URL
                    val podcasterIdCandidat = shareUrl.substring(shareUrl.lastIndexOf("/") + 1)
                    val kmPodcasteurRepository = Injection.injectPodcasteurRepository(context)
                    val podcasteur =
                        kmPodcasteurRepository.getByServerId(podcasterIdCandidat.toLong())
                    if (podcasteur != null) {
                        navigateToHomeWithPodcasterId.setValue(podcasteur.serverId)
                        return@launch
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The exception is also sent to Crashlytics, and then execution falls through to
                // the home fallback.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            // This line is reached when no fragment matched, a lookup found nothing, or an
            // exception was caught. Each successful branch returns from the coroutine before
            // reaching it.
            navigateToHome.setValue(true)
        }
    }
}

package com.dradedor.knowminut.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dradedor.bleu122utils.utils.AndroidUtils
import com.dradedor.knowminut.R
import com.dradedor.knowminut.databases.AppDatabase
import com.dradedor.knowminut.databases.entities.Souscategorie
import com.dradedor.knowminut.databinding.ActivitySplashScreenBinding
import com.dradedor.knowminut.utils.Constants
import com.dradedor.knowminut.utils.Utils
import com.dradedor.knowminut.utils.WebServicesUtils
import com.dradedor.knowminut.viewmodels.SplashScreenViewModel

/**
 * Écran de démarrage : vérifie les permissions, lance la synchronisation puis redirige
 */
class SplashScreenActivity : SyncActivity() {
    
    // ViewModel de l'écran de démarrage
    private lateinit var viewModel: SplashScreenViewModel
    // Binding de l'écran de démarrage
    private lateinit var binding: ActivitySplashScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Affectation du binding
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen)

        // Local data is wiped when the stored VERSION_CODE is below 42. A missing key reads as 1,
        // so a fresh install also goes through this wipe.
        val sharedPreferences = applicationContext.getSharedPreferences("KNOW_MINUT_SHARED_PREF_KEY", Context.MODE_PRIVATE)

        // Anciennes versions : on efface les données locales
        if(sharedPreferences.getLong("VERSION_CODE", 1) < Constants.VERSION_CODE_FOR_MIGRATION){
            // This runs before the database and the ViewModel are initialised, so the ViewModel
            // never reads data from an older layout.
            Utils.clearDatas(applicationContext)
        }

        AndroidUtils.colorNavigationBar(this, R.color.green)
        AndroidUtils.colorStatusBar(this, R.color.green)

        // Affectation du viewmodel
        this.viewModel = ViewModelProvider(this).get(SplashScreenViewModel::class.java)
        // The ViewModel is handed to SyncActivity before any observers are set, so the base class
        // can react to sync state from the start.
        super.setSyncActivity(this.viewModel)

        val database = AppDatabase.getInstance(applicationContext)

        // The ViewModel needs the launch intent, the database and the preferences before the
        // observers below can receive anything meaningful.
        this.viewModel.init(intent, database, sharedPreferences)

        // Gestion des permissions
        managePermissions()
        // Gestion de la navigation
        manageNavigation()
        // Gestion du message d'erreur
        manageMessage()
        // Gestion des erreurs de synchronisation
        manageErrors()

        // Vérification des permissions
        this.viewModel.checkPermissions(applicationContext)
    }

    /**
     * Permet de gérer le résultat du choix d'autorisation
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the same code that requestPermissions uses below. Coming back from
        // another screen with that code re-runs the permission check.
        if (requestCode == 1) {
            viewModel.checkPermissions(applicationContext)
        }
    }

    /**
     * Permet de gérer le résultat du choix d'autorisation
     */
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The first denied permission decides: one new check or one dialog, then the loop stops;
        // when all are granted, the check runs once after the loop.
        for(permission in permissions){
            // A rationale being available means the user can still be asked again, so the check
            // restarts and may send a new request.
            if(ActivityCompat.shouldShowRequestPermissionRationale(this, permission)){
                viewModel.checkPermissions(applicationContext)
                return
            }
            else{
                // On vérifie si la permission a été accordée
                if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    // With no rationale and the permission still denied, asking again would show
                    // nothing, so the user is sent to the app's system settings instead.
                    val alertDialog: AlertDialog = AlertDialog.Builder(this).create()
                    alertDialog.setTitle(getString(R.string.title_permission))
                    alertDialog.setMessage(getString(R.string.message_permission))
                    alertDialog.setButton(
                        AlertDialog.BUTTON_POSITIVE, getString(R.string.parametres)
                    ) { _: DialogInterface?, _: Int ->
                        val intent = Intent()
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.data = Uri.parse("package:" + alertDialog.context.packageName)
                        // The settings screen is opened outside this task and is kept out of
                        // history and recents.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                        alertDialog.context.startActivity(intent)
                        alertDialog.dismiss()
                    }
                    // Cancelling closes the splash screen, because the app cannot go on without
                    // the permissions.
                    alertDialog.setButton(
                        AlertDialog.BUTTON_NEGATIVE, getString(android.R.string.cancel)
                    ) { _: DialogInterface?, _: Int -> finish() }
                    alertDialog.show()
                    return
                }
            }
        }
        if (permissions.isNotEmpty()) viewModel.checkPermissions(applicationContext)
    }

    /**
     * Permet de gérer les permissions
     */
    private fun managePermissions(){

        // Observation du boolean permissionsOk
        this.viewModel.permissionsOk.observe(this) { permissionsOk: Boolean? ->

            if(permissionsOk!!) {
                // Dans le cas échéant, on lance la synchronisation
                WebServicesUtils.sendLog("Sync", "Synchronizing from SplashScreen...")
                // Sync only starts once every permission is reported as granted. A null value
                // would throw at the !! above.
                this.viewModel.doSync(applicationContext)
            }
        }

        // Observation du tableau de permissions à autoriser
        this.viewModel.requestPermission.observe(this) { permissions: Array<String> ->
            ActivityCompat.requestPermissions(this, permissions, 1)
        }
    }

    /**
     * Permet de gérer l'affichage d'un message
     */
    private fun manageMessage(){

        // Observation du message à afficher
        this.viewModel.showMessage.observe(this) { resources: Utils.StringFromResources? ->

            if(resources != null) {
                // The message is built from resources and resolved here with the application
                // context.
                AndroidUtils.showSnackbar(binding.root, resources.resolve(applicationContext))
            }
        }
    }

    /**
     * Permet de gérer la navigation vers les autres activités
     */
    private fun manageNavigation(){

        // Observation du boolean navigateToHome
        this.viewModel.navigateToHome.observe(this) { navigateToHome: Boolean? ->

            if (navigateToHome!!) {
                // Ouverture de l'activité principale
                startActivity(Intent(applicationContext, HomeActivity::class.java))
                // Every navigation branch finishes the splash screen, so Back does not return to
                // it.
                finish()
            }
        }

        // Observation de la sous-catégorie à naviguer
        this.viewModel.navigateToSousCategorie.observe(this) { sousCategorie: Souscategorie? ->

            if (sousCategorie != null) {
                // Ouverture de l'activité principale
                val intent = Intent(applicationContext, HomeActivity::class.java)
                // The sub-category is passed as an extra, so Souscategorie must be Serializable or
                // Parcelable for putExtra to accept it.
                intent.putExtra("ARG_CATEGORIE_NAVIGATION", sousCategorie)
                startActivity(intent)
                finish()
            }
        }

        // Observation de l'identifiant du podcast à ouvrir
        this.viewModel.navigateToHomeWithPodcastId.observe(this) { podcastId: String? ->

            if (podcastId != null && podcastId.isNotEmpty()) {
                // Ouverture de l'activité principale
                val intentHome = Intent(applicationContext, HomeActivity::class.java)
                intentHome.putExtra("arg_notification_podcast_id", podcastId)
                startActivity(intentHome)
                finish()
            }
        }

        // Observation de l'identifiant du podcasteur à ouvrir
        this.viewModel.navigateToHomeWithPodcasterId.observe(this) { podcasterId: Long? ->

            if (podcasterId != null && podcasterId > 0) {
                // Ouverture de l'activité principale
                val intent = Intent(applicationContext, HomeActivity::class.java)
                intent.putExtra("arg_notification_podcaster_id", podcasterId)
                startActivity(intent)
                finish()
            }
        }

        // Observation du boolean navigateToOnBoarding
        this.viewModel.navigateToOnBoarding.observe(this) { navigateToOnBoarding: Boolean? ->

            if (navigateToOnBoarding!!) {
                // Ouverture de l'onboarding
                val intent = Intent(applicationContext, OnboardingActivity::class.java)
                // This flag tells the onboarding screen that it was opened from the splash screen.
                intent.putExtra("ARG_IS_FROM_SPLASH", true)
                startActivity(intent)
                finish()
            }
        }
    }
}

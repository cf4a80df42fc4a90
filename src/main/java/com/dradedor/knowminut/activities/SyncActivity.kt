/*
 * Base activity that turns three boolean signals from a SyncViewModel into blocking alert dialogs.
 * A subclass first passes in its view model through setSyncActivity, then calls manageErrors. That
 * method subscribes to showDialogFirstLaunch, showDialogForceUpdate and showSyncError, with this
 * activity as lifecycle owner, and only a true value opens the matching dialog. Every dialog is
 * non-cancelable, so its single button is the only way out: the button either finishes the
 * activity or opens the app's store page.
 */
package com.dradedor.knowminut.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.dradedor.knowminut.R
import com.dradedor.knowminut.viewmodels.SyncViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder

open class SyncActivity : AppCompatActivity() {

    /**
     * Set only by setSyncActivity; reading it in manageErrors before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var syncViewModel : SyncViewModel


    fun setSyncActivity(syncViewModel: SyncViewModel) {
        this.syncViewModel = syncViewModel
    }

    /**
     * Permet d'observer une erreur globale.
     */
    fun manageErrors() {
        // Each call registers new observers, so calling this twice shows each dialog twice per
        // true value; the observers are tied to this activity's lifecycle.
        syncViewModel.showDialogFirstLaunch.observe(this, Observer {
            if (it) {
                showDialogFirstLaunch()
            }
        })

        syncViewModel.showDialogForceUpdate.observe(this, Observer {
            if (it) {
                showDialogForceUpdate()
            }
        })

        syncViewModel.showSyncError.observe(this, Observer {
            if (it) {
                showDialogSyncError()
            }
        })
    }

    /**
     * Dialog du premier lancement : le bouton ferme l'application.
     */
    private fun showDialogFirstLaunch() {
        val alertDialog = AlertDialog.Builder(this@SyncActivity).create()
        alertDialog.setTitle(getString(R.string.warning))
        alertDialog.setCancelable(false)
        alertDialog.setMessage(getString(R.string.message_first_launch))
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.close_application)
        ) { _, _ ->
            alertDialog.dismiss()
            // Finishing here is the only exit from the first-launch dialog, since cancel and back
            // are disabled.
            finish()
        }
        alertDialog.show()
    }

    /**
     * On demande à l'utilisateur de mettre à jour l'application depuis le store.
     * (Pas possible de fermer cette dialog)
     */
    private fun showDialogForceUpdate() {

        val alertDialog = MaterialAlertDialogBuilder(this@SyncActivity).create()
        alertDialog.setTitle(getString(R.string.warning))
        alertDialog.setCancelable(false)
        alertDialog.setMessage(getString(R.string.message_force_update))
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.update)
        ) { _, _ ->
                try {
                    // Tries the store app through the market scheme first; if no activity handles
                    // that, the catch opens the same package page over https.
                    this@SyncActivity.startActivity(
                        Intent (Intent.ACTION_VIEW,
                         Uri.parse("market://details?id=${this@SyncActivity.packageName}")))
                } catch (ex: ActivityNotFoundException) {
                    this@SyncActivity.startActivity(
                        Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=${this@SyncActivity.packageName}")))
                }
        }
        alertDialog.show()
    }

    /**
     * Erreur au niveau de la synchronisation
     */
    private fun showDialogSyncError() {
        val alertDialog = AlertDialog.Builder(this@SyncActivity).create()
        alertDialog.setTitle(getString(R.string.warning))
        alertDialog.setCancelable(false)

        alertDialog.setMessage(getString(R.string.sync_error))
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
            getString(R.string.close_application)
        ) { _, _ ->
            alertDialog.dismiss()
            // Closes the activity after a sync failure; this dialog offers no retry.
            finish()

        }
        alertDialog.show()
    }
}

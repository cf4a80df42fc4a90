/*
 * Shows blocking warning dialogs driven by a SyncViewModel. After setSyncFragment supplies the
 * view model, manageErrors subscribes to its three boolean flags, and each time one of them is
 * emitted as true the matching dialog opens. Every dialog is non-cancelable and its only button
 * ends the host activity; the force-update dialog first opens the app's store listing.
 */
package com.dradedor.knowminut.fragments

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.dradedor.knowminut.R
import com.dradedor.knowminut.viewmodels.SyncViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder

open class SyncFragment : Fragment() {

    /**
     * Set by setSyncFragment, which must run before manageErrors, because reading a lateinit field
     * before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var syncViewModel: SyncViewModel

    fun setSyncFragment(syncViewModel: SyncViewModel) {
        this.syncViewModel = syncViewModel
    }

    /**
     * Called from onCreateView: observers are bound to the view's lifecycle, so each dialog only
     * appears while the view is at least started, and a recreated view does not observe twice.
     */
    fun manageErrors() {

        // A false emission is ignored, so clearing a flag never closes a dialog already on screen,
        // and each true emission opens a new dialog.
        syncViewModel.showDialogFirstLaunch.observe(viewLifecycleOwner) { show ->

            if (show) {
                this.showDialogFirstLaunch()
            }
        }

        syncViewModel.showDialogForceUpdate.observe(viewLifecycleOwner) { show ->

            if (show) {
                this.showDialogForceUpdate()
            }
        }

        syncViewModel.showSyncError.observe(viewLifecycleOwner) { show ->

            if (show) {
                this.showDialogSyncError()
            }
        }
    }

    private fun showDialogFirstLaunch() {

        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the flag fires.
        val activity = this.requireActivity()
        val builder = AlertDialog.Builder(activity)
        // The dialog is created first and then configured directly, so the button listener can
        // refer to it in order to dismiss it.
        val dialog = builder.create()
        dialog.setTitle(activity.getString(R.string.warning))
        dialog.setCancelable(false)
        dialog.setMessage(activity.getString(R.string.message_first_launch))
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            activity.getString(R.string.close_application)
        ) { _, _ ->

            dialog.dismiss()
            // Finishing the activity is the only way out, because setCancelable(false) blocks
            // dismissal by back press or by touching outside the dialog.
            activity.finish()
        }
        dialog.show()
    }

    private fun showDialogForceUpdate() {

        val activity = this.requireActivity()
        val builder = MaterialAlertDialogBuilder(activity)
        val dialog = builder.create()
        dialog.setTitle(activity.getString(R.string.warning))
        dialog.setCancelable(false)
        dialog.setMessage(activity.getString(R.string.message_force_update))
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            activity.getString(R.string.update)
        ) { _, _ ->

            try {
                // The market: scheme targets an installed store app. If no app handles it,
                // ActivityNotFoundException sends the same package id to the web listing below.
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.packageName)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
                    )
                )
            }
            // Runs after either launch, so the dialog is closed before the activity finishes and
            // the user is left in the store.
            dialog.dismiss()
            activity.finish()
        }

        dialog.show()
    }

    private fun showDialogSyncError() {

        val activity = this.requireActivity()
        val builder = AlertDialog.Builder(activity)
        val dialog = builder.create()
        dialog.setTitle(activity.getString(R.string.warning))
        dialog.setCancelable(false)
        dialog.setMessage(activity.getString(R.string.sync_error))
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            activity.getString(R.string.close_application)
        ) { _, _ ->

            dialog.dismiss()
            activity.finish()
        }
        dialog.show()
    }
}

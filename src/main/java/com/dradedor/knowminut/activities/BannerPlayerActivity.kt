/*
 * Base activity for screens with a player banner, driven by a BannerPlayerViewModel. A subclass
 * must call setBannerPlayerView before the first onResume, because onResume, onPause and onDestroy
 * use the lateinit view model and would throw if it were unset. The view model's showPlayer and
 * showPodcastUnavailableMessage LiveData drive the banner's visibility and a listening-limit
 * dialog. Play/pause and favourite clicks from the banner are forwarded to the view model, with
 * this activity as context.
 */
package com.dradedor.knowminut.activities

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.dradedor.knowminut.R
import com.dradedor.knowminut.viewmodels.BannerPlayerViewModel
import com.dradedor.knowminut.views.PlayerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder

abstract class BannerPlayerActivity : SyncActivity(), PlayerView.PlayerViewCallback {

    private lateinit var bannerPlayerViewModel: BannerPlayerViewModel
    private lateinit var playerView: PlayerView

    /*--------------------------------------------------------------------------------------------*\
     Lifecycle
    \*--------------------------------------------------------------------------------------------*/
    override fun onResume() {
        super.onResume()
        // The view model gets the activity itself, so the player is set up again each time the
        // screen returns to the foreground.
        bannerPlayerViewModel.managePlayerOnResume(this)
    }

    override fun onPause() {
        super.onPause()
        bannerPlayerViewModel.doUnbindService(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding happens again here, this time with the application context instead of the
        // activity.
        bannerPlayerViewModel.doUnbindService(applicationContext)
    }

    /*--------------------------------------------------------------------------------------------*\
     ViewModel init
    \*--------------------------------------------------------------------------------------------*/
    fun setBannerPlayerView(viewModel: BannerPlayerViewModel, playerView: PlayerView) {
        bannerPlayerViewModel = viewModel
        this.playerView = playerView
        manageShowPlayer()
        manageDialogs()
    }

    private fun manageShowPlayer() {
        // Observing with the activity as lifecycle owner means updates arrive only while it is
        // started, and the observer is removed on destroy. The emitted value must not be null,
        // since it is unwrapped with !!.
        bannerPlayerViewModel.showPlayer.observe(this)
        { show: Boolean? ->
            if (!show!!) {
                playerView.visibility = View.GONE
            } else {
                playerView.visibility = View.VISIBLE
                // Each true value hands this activity, as the PlayerViewCallback, back to the
                // banner view.
                playerView.set(this)
            }
        }
    }

    private fun manageDialogs() {
        bannerPlayerViewModel.showPodcastUnavailableMessage.observe(this)
        { show: Boolean? ->
            if (show!!) {
                // Only true opens the dialog. A false value does nothing, so a dialog already
                // showing stays open.
                showPodcastLimitProReachedMessage()
            }
        }
    }

    private fun showPodcastLimitProReachedMessage() {
        // create() returns the dialog itself, so the title, message and buttons below are set on
        // it directly rather than on the builder.
        val dialog = MaterialAlertDialogBuilder(
                this
        ).create()
        dialog.setTitle(getString(R.string.limite_ecoute))
        dialog.setMessage(getString(R.string.limite_ecoute_reached_message))
        dialog.setButton(
                DialogInterface.BUTTON_POSITIVE, getString(R.string.subscribe)
        )
        { _: DialogInterface?, _: Int ->
            startActivity(
                    Intent(
                            applicationContext,
                            SubscriptionActivity::class.java
                    )
            )
        }
        dialog.setButton(
                DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel)
        ) { _: DialogInterface?, _: Int -> dialog.dismiss() }
        dialog.show()
    }

    /*--------------------------------------------------------------------------------------------*\
     User interaction
    \*--------------------------------------------------------------------------------------------*/

    override fun onPlayPauseButtonClicked() {
        // Both banner callbacks pass the activity to the view model rather than handling playback
        // here.
        bannerPlayerViewModel.managePlayPause(this)
    }

    override fun onFavorisButtonClicked() {
        bannerPlayerViewModel.manageFav(this)
    }
}

/*
 * Player screen that binds a PlayerViewModel to the activity_player layout and reacts to its
 * LiveData values and callback fields. onCreate sets up, in order, the toolbar, the playlist with
 * drag reordering, the playing-podcast display, the colours, the view model callbacks and the
 * click handlers, then calls viewModel.init. While the screen is resumed, the PlayerManager
 * singleton's listener is the view model, and the view model holds a service binding that is
 * released in onPause. The activity also serves the playlist adapter through PlayListInterface,
 * forwarding removals, drag starts and category lookups.
 */
package com.dradedor.knowminut.activities

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dradedor.bleu122utils.utils.AndroidUtils
import com.dradedor.knowminut.R
import com.dradedor.knowminut.adapters.PlayerAdapter
import com.dradedor.knowminut.databases.entities.Categorie
import com.dradedor.knowminut.databases.entities.Podcast
import com.dradedor.knowminut.databinding.ActivityPlayerBinding
import com.dradedor.knowminut.managers.PlayerManager
import com.dradedor.knowminut.utils.Utils
import com.dradedor.knowminut.viewmodels.PlayerViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PlayerActivity : AppCompatActivity(), PlayerAdapter.PlayListInterface {
    private lateinit var binding: ActivityPlayerBinding
    private lateinit var viewModel: PlayerViewModel
    /**
     * Kept as a field because onStartDrag, called from the adapter, must reach the same helper
     * that managePlaylist attached.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_player)
        viewModel = ViewModelProvider(this)[PlayerViewModel::class.java]
        binding.viewModel = viewModel
        // Lets LiveData expressions in the layout update the views while this activity is active.
        binding.lifecycleOwner = this

        // Each of these only sets up the action bar, the adapter, observers, callbacks or
        // listeners.
        manageToolbar()
        managePlaylist()
        managePodcastPlaying()
        manageColors()
        manageCallbacks()
        manageUI()

        // The callbacks are set before init, which loads the current podcast
        viewModel.init(this)
    }

    override fun onResume() {
        super.onResume()
        // Reassigned on every resume so the shared PlayerManager calls back into this screen's
        // view model.
        PlayerManager.getInstance().listener = viewModel
        // Binding here and unbinding in onPause keeps the service connection limited to the time
        // the screen is in the foreground.
        viewModel.doBindService(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.doUnbindService(this)
    }

    private fun manageToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar title follows the category name the view model emits.
        viewModel.categorieNom.observe(this) { supportActionBar?.title = it }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The view model picks the menu resource, so each invalidateOptionsMenu call elsewhere
        // asks it again and may inflate a different menu.
        menuInflater.inflate(viewModel.getMenuSettings(applicationContext), menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Both download menu items lead to the same onDownloadClicked call.
            R.id.action_download -> viewModel.onDownloadClicked(applicationContext)
            R.id.action_remove_download -> viewModel.onDownloadClicked(applicationContext)
            R.id.action_share -> viewModel.onShareClicked(this)
            R.id.action_report -> viewModel.onReportClicked(this)
            // Home is the up arrow enabled in manageToolbar, and it behaves like the back button.
            android.R.id.home -> onBackPressed()
        }
        // Always returns the superclass result, even for items handled above.
        return super.onOptionsItemSelected(item)
    }

    private fun managePlaylist() {
        val adapter = PlayerAdapter(this)
        binding.recyclerViewPlayer.adapter = adapter
        // Each emitted list is copied before submission, so the adapter never holds the view
        // model's list object. A null list is passed on as null.
        viewModel.playList.observe(this) { adapter.submitList(it?.toMutableList()) }

        // Dragging a row's handle reorders the playlist, which is saved on drop
        itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            // Called for each row position the dragged row crosses. Returning true tells
            // ItemTouchHelper the move is accepted.
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                PlayerManager.getInstance().movePodcast(viewHolder.adapterPosition, target.adapterPosition)
                return true
            }

            // The swipe directions passed to the constructor are 0, so this never fires.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            // clearView runs when the drag ends, so the playlist is saved once per drag rather
            // than on every step.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                PlayerManager.getInstance().saveLocalPlaylist(applicationContext)
            }
        })
        itemTouchHelper.attachToRecyclerView(binding.recyclerViewPlayer)
    }

    private fun managePodcastPlaying() {
        viewModel.playingPodcast.observe(this) {
            // A null playing podcast shows the empty panel and hides the podcast panel; a non-null
            // one does the reverse.
            binding.ctNoPodcast.visibility = if (it == null) View.VISIBLE else View.GONE
            binding.ctPodcast.visibility = if (it == null) View.GONE else View.VISIBLE
            if (it != null) {
                // timeSpent and timeLeft are widened to Long for formatting.
                binding.tvTimeSpent.text = viewModel.getDurationText(it.timeSpent.toLong())
                binding.tvTimeLeft.text = viewModel.getDurationText(it.timeLeft.toLong())
                // Refreshed on each emission so both bars follow the current playback position.
                viewModel.updateProgressBar(binding.progressBar, binding.seekBar)
            }
        }
        viewModel.podcasteur.observe(this) {
            // A null podcasteur leaves the previous name on screen.
            if (it != null) binding.tvPodcasterName.text = Utils.getPodcasteurNomComplet(it)
        }
        viewModel.lastSpeedText.observe(this) { binding.tvSpeed.text = it }
        // Only a true value opens the limit dialog; false does nothing.
        viewModel.showPodcastUnavailableMessage.observe(this) { if (it) showPodcastLimitProReachedMessage() }
    }

    private fun manageColors() {
        viewModel.mainColorId.observe(this) {
            // it is a colour resource id. Views that take a colour value get the resolved colour,
            // while colorStatusBar and proView.setColor receive the id itself.
            val color = ContextCompat.getColor(this, it)
            AndroidUtils.colorStatusBar(this, it)
            binding.toolbar.setBackgroundColor(color)
            binding.tvPodcasterName.setTextColor(color)
            binding.tvSpeed.setTextColor(color)
            binding.proView.setColor(it)
        }
        viewModel.lightColorId.observe(this) {
            binding.tvSousCategorie.setTextColor(ContextCompat.getColor(this, it))
        }
        viewModel.iconId.observe(this) { binding.imgPodcastCategory.setImageResource(it) }
    }

    private fun manageCallbacks() {
        // Runs when the view model reports podcast data loaded. The image is set only if a podcast
        // is playing, and the menu is rebuilt so getMenuSettings is consulted again.
        viewModel.onPodcastDataRetrieved = {
            if (viewModel.playingPodcast.value != null)
                viewModel.setPodcastImage(this, binding.ivPodcastImage)
            invalidateOptionsMenu()
        }
        // The download spinner appears here and is hidden when the download finishes or the
        // no-connection dialog opens.
        viewModel.onDownloadStarted = { binding.progressBarDownload.visibility = View.VISIBLE }
        // The Boolean argument picks the success or error message. The menu is then rebuilt so it
        // matches the new download state.
        viewModel.onDownloadFinished = {
            binding.progressBarDownload.visibility = View.GONE
            AndroidUtils.showSnackbar(binding.root, getString(if (it) R.string.download_success else R.string.error))
            invalidateOptionsMenu()
        }
        viewModel.onDownloadRemoved = {
            AndroidUtils.showSnackbar(binding.root, getString(if (it) R.string.download_removed else R.string.error))
            invalidateOptionsMenu()
        }
        viewModel.displayRemoveDownloadDialog = { showRemoveDownloadDialog() }
        viewModel.displayNoConnectionDialog = {
            binding.progressBarDownload.visibility = View.GONE
            showNoConnectionDialog()
        }
    }

    private fun manageUI() {
        binding.ivPlay.setOnClickListener { viewModel.onPlayButtonClicked(this) }
        binding.tvSpeed.setOnClickListener { viewModel.onSpeedButtonClicked() }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // The position changes only when the finger lifts, so dragging the thumb does not seek
            // on every progress step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.changePodcastTime(seekBar.progress, applicationContext)
            }
        })
    }

    private fun showPodcastLimitProReachedMessage() {
        // The positive button opens the subscription screen; the negative one only dismisses.
        val dialog = MaterialAlertDialogBuilder(this).create()
        dialog.setTitle(getString(R.string.limite_ecoute))
        dialog.setMessage(getString(R.string.limite_ecoute_reached_message))
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.subscribe)) { _, _ ->
            startActivity(Intent(applicationContext, SubscriptionActivity::class.java))
        }
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel)) { _, _ -> dialog.dismiss() }
        dialog.show()
    }

    private fun showNoConnectionDialog() {
        val dialog = AlertDialog.Builder(this).create()
        dialog.setTitle(getString(R.string.no_connection))
        dialog.setMessage(getString(R.string.message_no_connection))
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK") { _, _ -> dialog.dismiss() }
        dialog.show()
    }

    private fun showRemoveDownloadDialog() {
        val dialog = AlertDialog.Builder(this).create()
        dialog.setTitle(getString(R.string.remove_this_download))
        dialog.setMessage(getString(R.string.podcast_not_available_without_connexion))
        // The download is removed only on confirmation; cancel dismisses without change.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.remove)) { _, _ ->
            viewModel.removeDownload(applicationContext)
        }
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel)) { _, _ -> dialog.dismiss() }
        dialog.show()
    }

    // PlayListInterface
    override fun onRemovePodcastFromPlaylist(podcast: Podcast) {
        viewModel.onRemovePodcastFromPlaylist(podcast, applicationContext)
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        // Starts a drag on the row the adapter hands over, using the helper from managePlaylist,
        // which allows only up and down moves.
        itemTouchHelper.startDrag(viewHolder)
    }

    /**
     * Suspends until the view model resolves the podcast's category.
     */
    override suspend fun getCategory(podcast: Podcast): Categorie {
        return viewModel.getPlayListPodcastCategory(podcast)
    }
}

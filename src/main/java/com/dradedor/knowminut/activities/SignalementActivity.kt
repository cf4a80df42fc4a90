/*
 * Shows a list of report reasons for one podcast and lets the user report the podcast after
 * confirming in a dialog. The podcast and its category come from the launching Intent and are
 * passed to SignalementViewModel.init. That call runs before the list, colors and callbacks are
 * set up. The view model signals the activity through two lambdas stored on it. One opens the
 * confirmation dialog for a chosen reason. The other swaps the list for a "reported" panel and
 * changes the toolbar icon to a white close icon.
 */
package com.dradedor.knowminut.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dradedor.bleu122utils.utils.AndroidUtils
import com.dradedor.knowminut.R
import com.dradedor.knowminut.adapters.SignalementAdapter
import com.dradedor.knowminut.databases.entities.Podcast
import com.dradedor.knowminut.databases.entities.Signalement
import com.dradedor.knowminut.databinding.ActivitySignalementBinding
import com.dradedor.knowminut.enums.PodcastCategory
import com.dradedor.knowminut.viewmodels.SignalementViewModel

class SignalementActivity : BannerPlayerActivity(){
    private lateinit var viewModel: SignalementViewModel
    private lateinit var binding: ActivitySignalementBinding
    private lateinit var adapter: SignalementAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signalement)
        // Both extras must be present: a missing extra gives null, and the cast to a non-null type
        // then throws.
        val podcast = intent.extras?.getSerializable("arg_podcast") as Podcast
        val category = intent.extras?.getSerializable("arg_podcast_category") as PodcastCategory
        viewModel = ViewModelProvider(this).get(SignalementViewModel::class.java)
        viewModel.init(applicationContext, podcast, category)
        // Both calls into BannerPlayerActivity receive the view model after init, and
        // setBannerPlayerView runs only once the binding exists.
        super.setSyncActivity(viewModel)
        manageList()
        manageDialogs()
        setColors()
        manageToolbar()
        manageErrors()
        super.setBannerPlayerView(this.viewModel, binding.player)
        binding.executePendingBindings()
    }

    private fun manageList(){
        adapter = SignalementAdapter(viewModel)
        binding.recyclerViewSignalement.adapter = adapter
        // Empty or missing lists leave the current content untouched
        val observer = Observer<List<Signalement>?> {
            if (it != null && it.isNotEmpty()) {
                adapter.submitList(it)
            }
        }
        viewModel.signalements.observe(this, observer)
    }

    private fun manageToolbar(){
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        binding.executePendingBindings()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setColors(){
        val mainColor = viewModel.getMainColor()
        // getMainColor returns a resource id. The bars take that id directly, while the toolbar
        // and label need it resolved to a color int through ContextCompat.
        val textColor = ContextCompat.getColor(this, viewModel.getMainColor())
        AndroidUtils.colorNavigationBar(this, mainColor)
        AndroidUtils.colorStatusBar(this, mainColor)
        binding.toolbar.setBackgroundColor(textColor)
        binding.tvLabel.setTextColor(textColor)
    }

    private fun displaySignalementDialog(signalement: Signalement) {
        val dialog = AlertDialog.Builder(this).create()
        dialog.setTitle(getString(R.string.report_podcast))
        // The chosen reason's raison text is formatted into the message string.
        dialog.setMessage(getString(R.string.report_podcast_message, signalement.raison))
        // Confirming only asks the view model to report the podcast. The success panel appears
        // later, when the view model invokes displaySignalementSuccess.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.Report)) { _, _ ->
            viewModel.reportPodcast(signalement, applicationContext)
        }
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel)) { _, _ -> dialog.dismiss() }
        dialog.show()
    }

    private fun displaySignalementSuccess() {
        // The !! makes a missing drawable fail here rather than leaving the toolbar without an
        // icon.
        val actionBarMenu = ContextCompat.getDrawable(applicationContext, R.drawable.ic_close_gray_24dp)!!
        actionBarMenu.setTint(ContextCompat.getColor(applicationContext, R.color.white))
        binding.toolbar.navigationIcon = actionBarMenu
        // setSupportActionBar is called again after the navigation icon changes, so the action bar
        // is rebuilt with the close icon.
        setSupportActionBar(binding.toolbar)
        // ctList and ctReported are toggled together so only one of the two panels is visible at a
        // time.
        binding.ctList.visibility = View.GONE
        binding.ctReported.visibility = View.VISIBLE
    }

    private fun manageDialogs() {
        // These lambdas capture this activity, and the view model calls them directly instead of
        // posting LiveData events.
        viewModel.displaySignalementDialog = {
            displaySignalementDialog(it)
        }
        viewModel.displaySignalementSuccess = {
            displaySignalementSuccess()
        }
    }
}

/*
 * Runs the home screen: taps on the bottom bar go to HomeViewModel, and this activity observes its
 * LiveData to swap the fragment in the container, open other activities, tint the system bars and
 * style the tab text. onCreate must bind the layout and create the view model before any manage*
 * method runs, because the observers read both. Fragments call back through FragmentInterface.
 * Most callbacks go on to the view model, which answers through the same observers, while podcast
 * and settings picks open activities directly. The banner player gets the view model and player
 * view, and PlayerService is started on each creation.
 */
package com.dradedor.knowminut.activities

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dradedor.bleu122utils.utils.AndroidUtils
import com.dradedor.knowminut.R
import com.dradedor.knowminut.databases.entities.Podcast
import com.dradedor.knowminut.databases.entities.Podcasteur
import com.dradedor.knowminut.databinding.ActivityHomeBinding
import com.dradedor.knowminut.enums.PodcastCategory
import com.dradedor.knowminut.interfaces.FragmentInterface
import com.dradedor.knowminut.services.PlayerService
import com.dradedor.knowminut.utils.NotificationTopicUtils
import com.dradedor.knowminut.viewmodels.HomeViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.review.ReviewManagerFactory

class HomeActivity : BannerPlayerActivity(), BottomNavigationView.OnNavigationItemSelectedListener,
    FragmentInterface {

    private lateinit var binding: ActivityHomeBinding
    private lateinit var viewModel: HomeViewModel

    /***********************************************
     * Activity
     ***********************************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        // Makes the binding lifecycle-aware, so LiveData used in the layout refreshes while the
        // activity is active.
        binding.lifecycleOwner = this

        // View model
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        // The launching intent is handed over here, before the observers below exist. LiveData
        // gives its latest value to a new observer, so anything init sets is still delivered.
        viewModel.init(applicationContext, intent)

        // Init bottom view
        binding.bottomNavView.itemIconTintList = null // allow multiple colors for item icon
        // Every tab tap comes back to onNavigationItemSelected.
        binding.bottomNavView.setOnNavigationItemSelectedListener(this)

        // Observers
        manageNavigation()
        manageColors()
        manageTextAppearance()
        manageDisconnect()
        managePlayStoreNotation()
        manageNotificationTopics()

        // Manage player
        super.setBannerPlayerView(viewModel, binding.player)

        // Launch the PlayerService
        startService(Intent(this, PlayerService::class.java))
    }

    private fun manageNotificationTopics() {
        NotificationTopicUtils.manageNotificationTopics(applicationContext)

    }

    /**
     * Asks for the Play in-app review flow on every onCreate. A failed request is silently
     * dropped, and the result of the launched flow is ignored.
     */
    private fun managePlayStoreNotation() {
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener { _ ->

                }
            }
        }
    }

    // OnNavigationItemSelectedListener

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {

        // Navigate from bottomView call
        when (menuItem.itemId) {
            // Each menu id maps to a view model tab constant. The view model replies through
            // navigateToFragment rather than this activity swapping fragments itself.
            R.id.fragment_actus -> {
                viewModel.onBottomViewClicked(HomeViewModel.ACTUS)
            }
            R.id.fragment_preparation -> {
                viewModel.onBottomViewClicked(HomeViewModel.PREP)
            }
            R.id.fragment_micro_nutrition -> {
                viewModel.onBottomViewClicked(HomeViewModel.NUTRITION)
            }
            R.id.fragment_dev_perso -> {
                viewModel.onBottomViewClicked(HomeViewModel.DEV)
            }
            R.id.fragment_favori -> {
                viewModel.onBottomViewClicked(HomeViewModel.FAV)
            }
            else -> throw IllegalArgumentException()
        }

        // Returning true lets the bottom bar mark the tapped item as selected. Any id not listed
        // above throws before this point.
        return true
    }

    // Disconnect

    override fun onBackPressed() {
        // Inform the viewModel that a back has been pressed
        viewModel.manageOnBackPressed()
    }

    /**
     * Only a true value shows the quit dialog; false is ignored. Since onBackPressed skips super,
     * this dialog is the way back leads to finish().
     */
    private fun manageDisconnect() {
        viewModel.displayDisconnect.observe(this) { show ->
            if (show) {
                displayDisconnect()
            }
        }
    }

    /***********************************************
     * Observers
     ***********************************************/

    private fun updateFragment(fragment: Fragment) {

        // Change fragment
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // commitNow replaces the container's fragment synchronously. It cannot be combined with
        // addToBackStack, so tab changes leave no back stack entries.
        fragmentTransaction.replace(binding.container.id, fragment).commitNow()
    }

    private fun manageNavigation() {

        // Navigate to fragment
        viewModel.navigateToFragment.observe(this) { fragment: Fragment? ->
            if (fragment != null) {
                updateFragment(fragment)
            }
        }

        // Navigate to PodcastActivity
        viewModel.navigateToPodcastFromNotification.observe(this) { dictionary: HashMap<String, Any>? ->
            if (dictionary != null && dictionary.isNotEmpty()) {
                // Runs only for a non-empty map. A missing key, or a value of another type, makes
                // the casts below throw.
                val intent = Intent(this, PodcastActivity::class.java)
                intent.putExtra(
                    "arg_podcast",
                    dictionary["arg_podcast"] as Podcast
                )
                intent.putExtra(
                    "arg_podcast_category",
                    dictionary["arg_podcast_category"] as PodcastCategory
                )
                startActivity(intent)
            }
        }

        // Navigate to FiltresActivity
        viewModel.navigateToFiltres.observe(this) { positionAndCategoryId: LongArray? ->
            if (positionAndCategoryId != null) {
                val intent = Intent(this, FiltresActivity::class.java)
                // The array holds the tab position, then the category id; an array shorter than
                // two elements throws here.
                intent.putExtra("ARG_POSITION", positionAndCategoryId[0])
                intent.putExtra("ARG_CATEGORY_ID", positionAndCategoryId[1])

                startActivity(intent)
            }
        }

        // Navigate to podcasteur activity
        viewModel.navigateToPodcasterFromShareUrl.observe(this) { podcasteur: Podcasteur? ->
            if (podcasteur != null) {
                // Opens the podcaster screen with the podcaster under "arg_podcasteur".
                val intent = Intent(this, PodcasteurActivity::class.java)
                intent.putExtra("arg_podcasteur", podcasteur)

                startActivity(intent)
            }
        }
    }

    private fun manageColors() {
        // The same colour tints both the navigation bar and the status bar; a null value changes
        // neither.
        viewModel.color.observe(this) { aColor: Int? ->
            if (aColor != null) {
                // Navigation bar
                AndroidUtils.colorNavigationBar(this, aColor)

                // Status bar
                AndroidUtils.colorStatusBar(this, aColor)
            }
        }
    }

    private fun manageTextAppearance() {
        viewModel.textAppearance.observe(this) { textAppearanceId: Int? ->
            if (textAppearanceId != null) {
                // Bottom navigation bar
                binding.bottomNavView.itemTextColor = null
                // The text colour list is cleared first so the colour set by this text appearance
                // shows instead of being overridden. Only the active item's appearance is set.
                binding.bottomNavView.setItemTextAppearanceActive(textAppearanceId)
            }
        }
    }

    /***********************************************
     * Interface
     ***********************************************/

    override fun onPodcastSelected(podcast: Podcast, podcastCategory: PodcastCategory) {
        // Uses the same extra keys as the notification path, so PodcastActivity gets the same
        // extras from both routes.
        val intent = Intent(this, PodcastActivity::class.java)
        intent.putExtra("arg_podcast", podcast)
        intent.putExtra("arg_podcast_category", podcastCategory)

        startActivity(intent)
    }

    override fun onPodcasteurSelected(podcasteur: Podcasteur) {
        // The view model decides what happens next; this activity only reacts to its observers.
        viewModel.podcasteurSelected(podcasteur)
    }

    override fun onFiltresClicked(categoryId: Long) {
        viewModel.filtresClicked(categoryId)
    }

    override fun onFavorisButtonClicked() {
        viewModel.manageFavoris(this)
    }

    override fun onSettingsClicked() {
        val intent = Intent(this, SettingsActivity::class.java)

        startActivity(intent)
    }

    override fun showBar() {
        // Restores the bottom bar and lets the view model decide whether the player banner shows
        // again. hideBar, by contrast, hides both directly.
        binding.bottomNavView.visibility = View.VISIBLE
        viewModel.managePlayerOnResume(this)
    }

    override fun hideBar() {
        binding.bottomNavView.visibility = View.GONE
        binding.player.visibility = View.GONE
    }

    /***********************************************
     * Views
     ***********************************************/

    private fun displayDisconnect() {

        // Alert dialog
        val build = AlertDialog.Builder(this)
        build.setTitle(getString(R.string.quit_confirm))
        build.setMessage(getString(R.string.text_quit))
        // Confirming finishes the activity, while the negative button only dismisses the dialog.
        build.setPositiveButton(getString(R.string.quit)) { _: DialogInterface, _: Int -> finish() }
        build.setNegativeButton(getString(R.string.cancel)) { _: DialogInterface, _: Int -> }
        val dialog = build.create()
        dialog.show()
    }
}

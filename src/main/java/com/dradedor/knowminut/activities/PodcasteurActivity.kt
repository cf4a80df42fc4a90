/*
 * Shows one podcasteur's profile and podcast list on top of the banner player from
 * BannerPlayerActivity. The Podcasteur and an optional PodcastCategory arrive as serialized intent
 * extras and are passed to PodcasteurViewModel.init. The later steps all depend on that call: the
 * image, the name, the main colour, the podcast list and the navigation events.
 * setBannerPlayerView comes last, once the view model is ready and the layout is inflated.
 */
package com.dradedor.knowminut.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dradedor.bleu122utils.utils.AndroidUtils
import com.dradedor.knowminut.R
import com.dradedor.knowminut.adapters.PodcastAdapter
import com.dradedor.knowminut.databases.entities.Podcasteur
import com.dradedor.knowminut.databinding.ActivityPodcasteurBinding
import com.dradedor.knowminut.enums.PodcastCategory
import com.dradedor.knowminut.utils.ImageLoaderUtils
import com.dradedor.knowminut.viewmodels.PodcasteurViewModel

class PodcasteurActivity : BannerPlayerActivity() {

    private lateinit var binding: ActivityPodcasteurBinding
    private lateinit var viewModel: PodcasteurViewModel
    private lateinit var podcastAdapter: PodcastAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_podcasteur)
        binding.lifecycleOwner = this

        // The as-cast to a non-null type makes the podcasteur extra mandatory, while the category
        // is cast as nullable and may be absent.
        val podcasteur: Podcasteur = intent.extras?.getSerializable("arg_podcasteur") as Podcasteur
        val podcastCategory = intent.extras?.getSerializable("arg_podcast_category") as PodcastCategory?

        viewModel = ViewModelProvider(this).get(PodcasteurViewModel::class.java)
        viewModel.init(applicationContext, podcasteur = podcasteur, podcastCategory)
        binding.podcasteur = podcasteur

        displayPodcasteurInformations()
        managePodcaster(podcasteur)
        setColors()
        manageNavigation()
        manageToolbar()
        // The view model and the layout's player view go to the parent activity, which drives the
        // banner player.
        super.setBannerPlayerView(viewModel, binding.player)
    }

    private fun manageToolbar() {
        //Toolbar
        setSupportActionBar(binding.toolbar)

        //Back arrow
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Also flushes the earlier binding.podcasteur assignment into the layout right away.
        binding.executePendingBindings()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun managePodcaster(podcasteur: Podcasteur) {
        podcastAdapter = PodcastAdapter(this, viewModel)
        binding.recyclerViewPodcast.adapter = podcastAdapter

        // Observe and manages podcasteur's podcasts
        viewModel.allPodcastsFromPodcasteur.observe(this) { podcasts ->
            podcasts?.let {
                // An empty or null list is ignored, so the adapter keeps its previous contents.
                // Each non-empty list is copied, tinted with the main colour turned into a colour
                // int, and the list scrolls back to the top.
                if (it.isNotEmpty()) {
                    val podcastsWithHeaders = it.toMutableList()
                    podcastAdapter.submitList(
                        list = podcastsWithHeaders,
                        podcasteur = podcasteur,
                        mainColor = ContextCompat.getColor(this@PodcasteurActivity, viewModel.getMainColor())
                    )
                    binding.recyclerViewPodcast.scrollToPosition(0)
                }
            }
        }
    }

    private fun displayPodcasteurInformations() {
        // Display image
        val imageLoader = ImageLoaderUtils.getInstance(this)
        // The image value from the view model is loaded into ivPodcasteur through the shared image
        // loader.
        viewModel.getPodcasteurImage().let { imageLoader.displayImage(this, it, binding.ivPodcasteur) }

        //Name
        binding.tvPodcasterName.text = viewModel.getPodcasteurName()
    }

    private fun setColors() {
        // Manage Colors
        val mainColor = viewModel.getMainColor()
        // getMainColor gives a colour resource id: the bar helpers take the id, but
        // setBackgroundColor needs the resolved int.
        val mainColorInt = ContextCompat.getColor(this, mainColor)
        AndroidUtils.colorNavigationBar(this, mainColor)
        AndroidUtils.colorStatusBar(this, mainColor)
        binding.toolbar.setBackgroundColor(mainColorInt)
    }

    private fun manageNavigation() {
        // Null events are skipped, and each podcast clicked in the adapter goes back to the view
        // model together with this activity.
        viewModel.navigateToPodcast.observe(this) {
            it?.let { podcast ->
                viewModel.onPodcastClicked(podcast, this)
            }
        }
    }
}

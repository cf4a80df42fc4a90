/*
 * Builds a black-themed screen of six podcast lists, each fed by its own ActusViewModel LiveData
 * into a separate ActusPodcastsAdapter, and turns the view model's navigation signals into
 * activity launches or a host callback. onCreateView inflates the data-binding layout, creates a
 * fragment-scoped view model, initializes it with the activity and passes it to SyncFragment
 * through setSyncFragment. Only after that does it wire colors, lists, navigation, pull-to-refresh
 * and errors. Every observer uses viewLifecycleOwner, so observation ends with the view rather
 * than the fragment. The host activity must implement FragmentInterface, which onAttach enforces
 * before any settings click can reach the listener.
 */
package com.dradedor.knowminut.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dradedor.bleu122utils.utils.AndroidUtils
import com.dradedor.knowminut.R
import com.dradedor.knowminut.activities.PodcastActivity
import com.dradedor.knowminut.activities.SearchActivity
import com.dradedor.knowminut.adapters.ActusPodcastsAdapter
import com.dradedor.knowminut.databases.entities.Podcast
import com.dradedor.knowminut.databinding.FragmentActusBinding
import com.dradedor.knowminut.enums.PodcastCategory
import com.dradedor.knowminut.interfaces.FragmentInterface
import com.dradedor.knowminut.viewmodels.ActusViewModel

class ActusFragment :
    SyncFragment(),
    SwipeRefreshLayout.OnRefreshListener {
    private lateinit var binding: FragmentActusBinding
    private lateinit var viewModel: ActusViewModel
    /**
     * Set in onAttach from the host activity; receives settings clicks relayed from the view
     * model.
     */
    private lateinit var listener: FragmentInterface

    companion object {
        fun newInstance() = ActusFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentActusBinding.inflate(inflater, container, false)

        // ViewModelProvider(this) scopes the view model to this fragment, so a recreated view gets
        // the same instance and the same LiveData values.
        viewModel = ViewModelProvider(this)[ActusViewModel::class.java]
        viewModel.init(requireActivity())
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update the bound
        // views.
        binding.lifecycleOwner = viewLifecycleOwner

        // The same view model instance is passed to the parent class, so both share its state.
        super.setSyncFragment(viewModel)

        setColors()

        managePodcastsProposition()
        managePodcastsOfWeek()
        manageBestPrepPodcasts()
        manageBestDevPodcasts()
        manageBestNutritionPodcasts()
        manageShortPodcasts()
        manageNavigation()
        manageRefresh()
        manageErrors()

        // Applies pending binding values now instead of on the next frame, so the first layout
        // pass already has them.
        binding.executePendingBindings()
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement FragmentInterface fails at attach time with a
        // RuntimeException that has no message.
        if (context is FragmentInterface) {
            listener = context
        } else throw RuntimeException()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including a return from PodcastActivity or SearchActivity, not
        // only on the first display.
        viewModel.onResume(requireContext())
    }

    private fun setColors() {
        AndroidUtils.colorStatusBar(requireActivity(), R.color.black)
        AndroidUtils.colorNavigationBar(requireActivity(), R.color.black)

        binding.podcastBar.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.black)
        )
        binding.appBar.setBackgroundColor(
            ContextCompat.getColor(requireActivity(), R.color.black)
        )
        binding.tvSubTitle.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.grayBackground)
        )
    }

    private fun manageRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(this)

        // Only a true value stops the spinner; false emissions leave it as it is.
        viewModel.refreshDone.observe(viewLifecycleOwner) {
            if (it) binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Each list gets its own adapter, and the two flags select its display mode: proposition and
     * week use false/false, the three "best" lists true/false, and the short list false/true. Each
     * LiveData emission is passed straight to submitList.
     */
    private fun managePodcastsProposition() {
        val adapter =
            ActusPodcastsAdapter(
                requireActivity(),
                viewModel,
                isBestPodcasts = false,
                isShortPodcast = false,
            )
        binding.recyclerviewPodcastsProposition.adapter = adapter

        viewModel.podcastsProposition.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    private fun managePodcastsOfWeek() {
        val adapter =
            ActusPodcastsAdapter(
                requireActivity(),
                viewModel,
                isBestPodcasts = false,
                isShortPodcast = false,
            )
        binding.recyclerviewPodcastsOfWeek.adapter = adapter

        viewModel.podcastsOfWeek.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    private fun manageBestPrepPodcasts() {
        val adapter =
            ActusPodcastsAdapter(
                requireActivity(),
                viewModel,
                isBestPodcasts = true,
                isShortPodcast = false,
            )
        binding.recyclerviewBestPrepPodcasts.adapter = adapter

        viewModel.prepBestPodcasts.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    private fun manageBestDevPodcasts() {
        val adapter =
            ActusPodcastsAdapter(
                requireActivity(),
                viewModel,
                isBestPodcasts = true,
                isShortPodcast = false,
            )
        binding.recyclerviewBestDevPodcasts.adapter = adapter

        viewModel.devBestPodcasts.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    private fun manageBestNutritionPodcasts() {
        val adapter =
            ActusPodcastsAdapter(
                requireActivity(),
                viewModel,
                isBestPodcasts = true,
                isShortPodcast = false,
            )
        binding.recyclerviewBestNutritionPodcasts.adapter = adapter

        viewModel.nutrBestPodcasts.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    /**
     * This is the only list built with isShortPodcast set to true.
     */
    private fun manageShortPodcasts() {
        val adapter =
            ActusPodcastsAdapter(
                requireActivity(),
                viewModel,
                isBestPodcasts = false,
                isShortPodcast = true,
            )
        binding.recyclerviewPodcastsShort.adapter = adapter

        viewModel.shortPodcasts.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    private fun manageNavigation() {
        viewModel.navigateToSearch.observe(viewLifecycleOwner) {
            if (it) {
                // Fires on each true emission, so a true value still held when the view is
                // recreated launches SearchActivity again.
                startActivity(Intent(requireActivity(), SearchActivity::class.java))
            }
        }
        viewModel.navigateToPodcast.observe(viewLifecycleOwner) {
            // A null or empty map is ignored. Otherwise the map must hold a Podcast under
            // "arg_podcast" and a PodcastCategory under "arg_podcast_category", and the casts
            // throw if a key is missing or holds another type.
            if (!it.isNullOrEmpty()) {
                val intent =
                    Intent(
                        requireActivity(),
                        PodcastActivity::class.java,
                    ).apply {
                        putExtra(
                            "arg_podcast",
                            it["arg_podcast"] as Podcast,
                        )
                        putExtra(
                            "arg_podcast_category",
                            it["arg_podcast_category"] as PodcastCategory,
                        )
                    }
                startActivity(intent)
            }
        }
        viewModel.navigateToSettings.observe(viewLifecycleOwner) { if (it) listener.onSettingsClicked() }
    }

    /**
     * The swipe gesture only asks the view model to refresh; the spinner stays until refreshDone
     * emits true.
     */
    override fun onRefresh() {
        viewModel.onRefresh(requireContext())
    }
}

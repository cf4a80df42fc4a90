/*
 * Shows one podcaster's header (bio, image and action icons) and a sectioned, searchable list of
 * their podcasts for one category, all driven by a PodcastListViewModel. newInstance packs the
 * category slug and podcaster into the arguments, and onCreateView reads them back, initialises
 * the view model, binds it to the layout and connects each LiveData to a view. Pull-to-refresh and
 * search queries go to the view model. The navigation events it emits are passed to the host
 * activity through the FragmentInterface captured in onAttach. onResume reapplies the colours and
 * reloads the podcasts every time the fragment becomes visible.
 */
package com.dradedor.knowminut.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dradedor.bleu122utils.utils.AndroidUtils
import com.dradedor.knowminut.adapters.PodcastAdapter
import com.dradedor.knowminut.databases.entities.Podcasteur
import com.dradedor.knowminut.databinding.FragmentPodcastListBinding
import com.dradedor.knowminut.interfaces.FragmentInterface
import com.dradedor.knowminut.utils.ImageLoaderUtils
import com.dradedor.knowminut.viewmodels.PodcastListViewModel
import com.dradedor.knowminut.views.SearchView

/**
 * Implements the refresh and search callbacks so it can register itself directly with the swipe
 * layout and the search view.
 */
class PodcastListFragment : SyncFragment(), SwipeRefreshLayout.OnRefreshListener,
    SearchView.SearchViewCallback {

    private lateinit var viewModel: PodcastListViewModel
    private lateinit var binding: FragmentPodcastListBinding
    private lateinit var listener: FragmentInterface
    private lateinit var podcastAdapter: PodcastAdapter

    /**
     * Holds the bio's expansion state for the click handler; it is reset to false for each new
     * view.
     */
    private var bioExpanded = false

    companion object {
        private const val ARG_CATEGORY_SLUG = "arg_category_slug"
        private const val ARG_PODCASTEUR = "arg_podcasteur"

        /**
         * Both arguments are required: onCreateView reads them with !!, so a fragment built
         * without this factory crashes when its view is created.
         */
        fun newInstance(categorySlugName: String, podcasteur: Podcasteur): PodcastListFragment {
            val args = Bundle()
            val fragment =
                PodcastListFragment()
            args.putString(ARG_CATEGORY_SLUG, categorySlugName)
            args.putSerializable(ARG_PODCASTEUR, podcasteur)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPodcastListBinding.inflate(inflater, container, false)

        // The !! makes a missing slug or podcaster fail immediately with a NullPointerException.
        val categorySlugName = requireArguments().getString(ARG_CATEGORY_SLUG)!!
        val podcasteur = requireArguments().getSerializable(ARG_PODCASTEUR)!! as Podcasteur

        // The view model is scoped to the fragment, not the view, so it outlives view recreation;
        // init still runs on every onCreateView with the same arguments.
        viewModel = ViewModelProvider(this).get(PodcastListViewModel::class.java)
        viewModel.init(requireContext(), categorySlugName, podcasteur)
        setSyncFragment(viewModel)

        binding.apply {
            this.viewModel = this@PodcastListFragment.viewModel
            // Lets binding expressions observe LiveData only while the view exists.
            lifecycleOwner = viewLifecycleOwner
        }

        // These calls need both binding and viewModel assigned, so they must stay after the two
        // lines above.
        managePodcasteur()
        managePodcastsToDisplay()
        manageRefresh()
        manageNavigation()
        manageSearchView()
        manageSnackbar()
        manageErrors()

        // Applies pending binding values now rather than on the next frame, so the returned view
        // is already populated.
        binding.executePendingBindings()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setColors()
        // Reloads the podcasts on every resume, including when returning from a podcast or from
        // settings.
        viewModel.setPodcasts()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement FragmentInterface; otherwise attaching throws at once,
        // before any navigation event could reach the lateinit listener.
        if (context is FragmentInterface) {
            listener = context
        } else {
            throw RuntimeException()
        }
    }

    private fun managePodcasteur() {
        viewModel.podcasteurBio.observe(viewLifecycleOwner, Observer { bio ->
            binding.apply {
                txtBio.text = bio
            }
        })
        viewModel.podcasteurImage.observe(viewLifecycleOwner, Observer { url ->
            if (url != null)
                ImageLoaderUtils.getInstance(requireActivity())
                    .displayImage(requireActivity(), url, binding.ivPodcasteur)
        })
        viewModel.notificationImage.observe(viewLifecycleOwner, Observer { image ->
            image?.let {
                binding.apply {
                    ivNotification.setImageResource(image)
                }
            }
        })
        viewModel.shareImage.observe(viewLifecycleOwner, Observer { image ->
            image?.let {
                binding.apply {
                    ivShare.setImageResource(image)
                }
            }
        })
        // Toggle between the collapsed (two lines) and the full bio; a new view starts collapsed
        bioExpanded = false
        binding.lytBio.setOnClickListener {
            if (bioExpanded) {
                binding.apply {
                    imgBio.rotation = 0f
                    txtBio.maxLines = 2
                }
            } else {
                binding.apply {
                    imgBio.rotation = 180f
                    txtBio.maxLines = Int.MAX_VALUE
                }
            }
            bioExpanded = !bioExpanded
        }
    }

    private fun managePodcastsToDisplay() {
        podcastAdapter = PodcastAdapter(requireActivity(), viewModel)
        binding.recyclerViewPodcastToListen.adapter = podcastAdapter
        // Null lists are ignored, so the adapter keeps its last contents.
        viewModel.podcastsToDisplay.observe(viewLifecycleOwner, Observer { podcasts ->
            podcasts?.let { podcastAdapter.submitList(it) }
        })
        viewModel.sections.observe(viewLifecycleOwner, Observer { sectionDecoration ->
            sectionDecoration?.let {
                // Replace the previous section decoration
                if (binding.recyclerViewPodcastToListen.itemDecorationCount > 0) {
                    binding.recyclerViewPodcastToListen.removeItemDecorationAt(0)
                }
                binding.recyclerViewPodcastToListen.addItemDecoration(it)
            }
        })
    }

    /**
     * mainColor and lightColor are colour resource ids, so each one goes through
     * ContextCompat.getColor before use.
     */
    private fun setColors() {
        val mainColor = viewModel.getMainColor()
        val lightColor = viewModel.getLightColor()
        binding.podcastBar.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                mainColor
            )
        )
        binding.appBar.setBackgroundColor(ContextCompat.getColor(requireActivity(), mainColor))
        binding.tvSubTitle.setTextColor(ContextCompat.getColor(requireContext(), lightColor))
    }

    private fun manageRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        viewModel.refreshDone.observe(viewLifecycleOwner, Observer {
            // Only true stops the spinner; a false value leaves it as it is.
            if (it) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        })
    }

    private fun manageSnackbar() {
        viewModel.showSnackbarMessage.observe(viewLifecycleOwner, Observer { message ->
            message?.let {
                // resolve turns the message into text using the current context before it is
                // shown.
                AndroidUtils.showSnackbar(binding.root, message.resolve(requireContext()))
            }
        })
    }

    override fun onRefresh() {
        viewModel.onRefresh(requireContext())
    }

    private fun manageSearchView() {
        binding.searchView.initialise(this)
    }

    override fun onNewQuery(query: String) {
        viewModel.onNewQuery(query)
    }

    private fun manageNavigation() {
        viewModel.navigateToPodcast.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // The current podcastCategory is passed along with the selected podcast so the
                // host knows its category.
                listener.onPodcastSelected(it, viewModel.podcastCategory)
            }
        })
        viewModel.navigateToFiltres.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                listener.onFiltresClicked(it)
            }
        })
        viewModel.navigateToSettings.observe(viewLifecycleOwner, Observer {
            // navigateToSettings is a Boolean flag; a false value triggers nothing.
            if (it) {
                listener.onSettingsClicked()
            }
        })
    }
}

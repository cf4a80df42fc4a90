/*
 * Builds one category's podcaster list around a PodcasteurListViewModel. newInstance stores the
 * category slug in the arguments. onCreateView reads the slug back, initialises the view model
 * with it and passes it to the adapter, then the manage* helpers subscribe to the view model's
 * LiveData with viewLifecycleOwner. Refresh, search and row actions go into the view model. Lists,
 * row updates, scroll positions, snackbar messages and navigation come back through those
 * observers, and navigation goes to the host activity held in listener, which onAttach sets.
 */
package com.dradedor.knowminut.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dradedor.bleu122utils.utils.AndroidUtils
import com.dradedor.knowminut.adapters.PodcasteurAdapter
import com.dradedor.knowminut.databinding.FragmentPodcasteurListBinding
import com.dradedor.knowminut.interfaces.FragmentInterface
import com.dradedor.knowminut.viewmodels.PodcasteurListViewModel
import com.dradedor.knowminut.views.SearchView

/**
 * Category tab: the podcasters of one category, with search, filters, notifications and settings.
 */
class PodcasteurListFragment : SyncFragment(), SwipeRefreshLayout.OnRefreshListener,
    SearchView.SearchViewCallback {

    private lateinit var viewModel: PodcasteurListViewModel
    private lateinit var binding: FragmentPodcasteurListBinding
    private lateinit var listener: FragmentInterface
    private lateinit var podcasteurAdapter: PodcasteurAdapter

    companion object {
        /**
         * Bundle key shared by newInstance and onCreateView.
         */
        private const val ARG_CATEGORY_SLUG = "arg_category_slug"

        /**
         * Kept in the arguments, the slug is restored with the fragment when the system recreates
         * it.
         */
        fun newInstance(categorySlugName: String): PodcasteurListFragment {
            val args = Bundle()
            val fragment = PodcasteurListFragment()
            args.putString(ARG_CATEGORY_SLUG, categorySlugName)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPodcasteurListBinding.inflate(inflater, container, false)

        // Throws NullPointerException if the fragment was created without newInstance, since no
        // slug is stored then.
        val categorySlugName = requireArguments().getString(ARG_CATEGORY_SLUG)!!

        viewModel = ViewModelProvider(this)[PodcasteurListViewModel::class.java]
        // Called on each view creation, with the same view model when only the view is rebuilt.
        viewModel.init(requireContext(), categorySlugName)
        setSyncFragment(viewModel)

        binding.apply {
            // this@ is needed because inside apply, viewModel names the binding's property.
            this.viewModel = this@PodcasteurListFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        // Runs after init, because the colours come from the view model.
        setColors()
        managePodcasteursToDisplay(categorySlugName)
        manageRefresh()
        manageNavigation()
        manageSearchView()
        manageSnackbar()
        manageErrors()

        binding.executePendingBindings()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so filters chosen meanwhile are applied.
        viewModel.getAllPodcasteurs()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentInterface) {
            listener = context
        } else {
            // A host without FragmentInterface fails at attach instead of at the first navigation.
            throw RuntimeException()
        }
    }

    private fun setColors() {
        // getMainColor and getLightColor give resource ids, which are turned into colour values
        // here, and the main colour fills both podcastBar and appBar.
        val mainColor = ContextCompat.getColor(requireContext(), viewModel.getMainColor())
        binding.podcastBar.setBackgroundColor(mainColor)
        binding.appBar.setBackgroundColor(mainColor)
        binding.tvSubTitle.setTextColor(ContextCompat.getColor(requireContext(), viewModel.getLightColor()))
    }

    private fun managePodcasteursToDisplay(categorySlugName: String) {
        // The adapter gets the slug as well as the view model.
        podcasteurAdapter = PodcasteurAdapter(requireActivity(), viewModel, categorySlugName)
        binding.recyclerViewPodcasteur.adapter = podcasteurAdapter
        viewModel.podcasteursToDisplay.observe(viewLifecycleOwner) { podcasteurs ->
            podcasteurAdapter.submitList(podcasteurs)
        }
        // The row whose notification was toggled is bound again to show its new icon.
        viewModel.updatedRowAt.observe(viewLifecycleOwner) { position ->
            podcasteurAdapter.notifyItemChanged(position)
        }
        // Jumps to the row without animation.
        viewModel.defaultScrollPosition.observe(viewLifecycleOwner) { position ->
            binding.recyclerViewPodcasteur.scrollToPosition(position)
        }
    }

    private fun manageRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        viewModel.refreshDone.observe(viewLifecycleOwner) {
            // Only true stops the spinner.
            if (it) binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun manageSnackbar() {
        viewModel.showSnackbarMessage.observe(viewLifecycleOwner) { message ->
            message?.let {
                // resolve turns the message into text with the fragment's context, and a null
                // message shows nothing.
                AndroidUtils.showSnackbar(binding.root, message.resolve(requireContext()))
            }
        }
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
        viewModel.navigateToPodcastsOfPodcasteur.observe(viewLifecycleOwner) {
            // Only a non-null value navigates, and the same holds for the filters below.
            if (it != null) listener.onPodcasteurSelected(it)
        }
        viewModel.navigateToFiltres.observe(viewLifecycleOwner) {
            if (it != null) listener.onFiltresClicked(it)
        }
        viewModel.navigateToSettings.observe(viewLifecycleOwner) {
            // Only true opens the settings.
            if (it) listener.onSettingsClicked()
        }
    }
}

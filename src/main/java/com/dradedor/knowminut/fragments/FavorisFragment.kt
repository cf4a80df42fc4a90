/*
 * Connects the favourites screen to a FavorisViewModel. onCreateView creates and initialises the
 * view model, registers it with setSyncFragment and attaches it to the binding, then lets each
 * manage* helper wire one concern. User actions go into view model calls such as onRefresh,
 * onNewQuery and movePodcast. Results come back through LiveData observers tied to
 * viewLifecycleOwner, which fill the adapter, stop the refresh spinner or forward navigation.
 * Navigation reaches the host through listener, which onAttach sets before onCreateView runs.
 */
package com.dradedor.knowminut.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dradedor.knowminut.adapters.PodcastFavoriAdapter
import com.dradedor.knowminut.databinding.FragmentFavorisBinding
import com.dradedor.knowminut.interfaces.FragmentInterface
import com.dradedor.knowminut.viewmodels.FavorisViewModel
import com.dradedor.knowminut.views.SearchView

/**
 * Favourites tab: the podcasts the user marked, in the user's order, reordered by dragging a row's
 * handle, with a search over titles and descriptions.
 */
class FavorisFragment : SyncFragment(), SwipeRefreshLayout.OnRefreshListener,
    PodcastFavoriAdapter.DragInterface, SearchView.SearchViewCallback {

    /**
     * Scoped to this fragment by ViewModelProvider(this), so the same instance comes back when
     * only the view is recreated.
     */
    private lateinit var viewModel: FavorisViewModel
    private lateinit var binding: FragmentFavorisBinding
    private lateinit var listener: FragmentInterface
    private lateinit var podcastAdapter: PodcastFavoriAdapter
    private lateinit var itemTouchHelper: ItemTouchHelper

    companion object {
        fun newInstance() = FavorisFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFavorisBinding.inflate(inflater, container, false)

        viewModel = ViewModelProvider(this)[FavorisViewModel::class.java]
        // Runs on every view creation, even when the view model instance is being reused.
        viewModel.init(requireContext())
        setSyncFragment(viewModel)

        binding.viewModel = viewModel
        // Uses the view's lifecycle, so bound LiveData stops updating the views once they are
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        managePodcastsToDisplay()
        manageDrag()
        manageRefresh()
        manageNavigation()
        manageSearchView()
        manageErrors()

        binding.executePendingBindings()
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without FragmentInterface fails here, at attach, rather than at the first
        // navigation.
        if (context is FragmentInterface) {
            listener = context
        } else throw RuntimeException()
    }

    /**
     * Also called by HomeViewModel when the banner heart changes the favourites.
     */
    override fun onResume() {
        super.onResume()
        viewModel.setPodcasts()
    }

    private fun managePodcastsToDisplay() {
        // This fragment is the adapter's DragInterface, and the adapter calls onStartDrag when a
        // row's handle is touched.
        podcastAdapter = PodcastFavoriAdapter(requireActivity(), viewModel, this)
        binding.recyclerViewPodcastToListen.adapter = podcastAdapter
        // A null list is skipped, so the adapter keeps the rows it already shows.
        viewModel.podcastsToDisplay.observe(viewLifecycleOwner) { podcasts ->
            podcasts?.let { podcastAdapter.submitList(it) }
        }
    }

    /**
     * The drag starts from the row's handle only (onStartDrag). The view model moves the item in
     * the list the adapter shows, so the adapter is only told of the move.
     */
    private fun manageDrag() {
        // Allows up and down drags only, and the swipe flags are 0, so rows cannot be swiped and
        // onSwiped stays empty.
        itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun isLongPressDragEnabled() = false

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // ItemTouchHelper calls onMove at each row crossed, so dragging row 3 up to row 1
                // gives a move from 3 to 2, then one from 2 to 1.
                val from = viewHolder.adapterPosition
                val to = target.adapterPosition
                viewModel.movePodcast(from, to)
                podcastAdapter.notifyItemMoved(from, to)
                // True tells ItemTouchHelper the move happened, so the drag goes on from the new
                // position.
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        })
        itemTouchHelper.attachToRecyclerView(binding.recyclerViewPodcastToListen)
    }

    override fun onStartDrag(viewHolder: PodcastFavoriAdapter.PodcastViewHolder?) {
        // A null holder starts no drag.
        viewHolder?.let { itemTouchHelper.startDrag(it) }
    }

    private fun manageRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // Only true hides the spinner, and false leaves it as it is.
        viewModel.refreshDone.observe(viewLifecycleOwner) {
            if (it) binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onRefresh() {
        viewModel.onRefresh(requireContext())
    }

    private fun manageSearchView() {
        // This fragment receives each query through onNewQuery.
        binding.searchView.initialise(this)
    }

    override fun onNewQuery(query: String) {
        viewModel.onNewQuery(query)
    }

    private fun manageNavigation() {
        viewModel.navigateToPodcast.observe(viewLifecycleOwner) {
            // A null value means there is nothing to open.
            if (it != null) {
                listener.onPodcastSelected(it.podcast, it.categorie)
            }
        }
        viewModel.navigateToSettings.observe(viewLifecycleOwner) { if (it) listener.onSettingsClicked() }
    }
}

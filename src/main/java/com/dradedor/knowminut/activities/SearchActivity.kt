/*
 * Screen that filters podcasts as the user types and shows the matches in a list, with a banner
 * player that is hidden while the search field has focus. onCreate gets the SearchViewModel,
 * initializes it, binds it to the layout, then wires the toolbar, list, search field and
 * navigation. Text changes go to viewModel.filter, and podcastSearchList feeds the adapter. The
 * adapter receives the same view model, whose navigateToPodcastWithCategory map of arguments opens
 * PodcastActivity.
 */
package com.dradedor.knowminut.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dradedor.bleu122utils.utils.AndroidUtils
import com.dradedor.knowminut.R
import com.dradedor.knowminut.adapters.SearchAdapter
import com.dradedor.knowminut.databases.entities.Podcast
import com.dradedor.knowminut.databinding.ActivitySearchBinding
import com.dradedor.knowminut.enums.PodcastCategory
import com.dradedor.knowminut.utils.StatusBarUtils
import com.dradedor.knowminut.viewmodels.SearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//##########################################################################################

/**
 * Activité qui permet de rechercher dans la base de données tous les épisodes
 * correspondants à une requête, et d'afficher le résultat dans une recyclerView.
 */

class SearchActivity : BannerPlayerActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SearchViewModel
    private lateinit var binding: ActivitySearchBinding
    private lateinit var searchAdapter: SearchAdapter

    //######################################################################################
    // onCreate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        // Runs before the view model is given to the binding, the observers and the banner player
        // below.
        viewModel.init(applicationContext)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        binding.lifecycleOwner = this
        manageToolbar()
        manageList()
        manageSearchView()
        manageNavigation()
        // The same view model also drives the parent activity's banner player.
        super.setBannerPlayerView(viewModel, binding.player)
        // Forces the binding expressions to be evaluated now rather than on the next frame.
        binding.executePendingBindings()
    }

    //######################################################################################

    /**
     * Paramètre la toolbar et la navigation bar de l'activité.
     */
    private fun manageToolbar() {
        StatusBarUtils.setGrayStatusBar(this)
        AndroidUtils.colorNavigationBar(this, R.color.grayBackground)
        this.setSupportActionBar(binding.toolbarSearch)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    //######################################################################################

    /**
     * Traite le click sur la icône home de la toolbar, pour remonter le stack d'activités.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow acts as back; super's result is still returned for every
            // item.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    //######################################################################################

    /**
     * Paramètre la recyclerView
     */
    private fun manageList() {
        searchAdapter = SearchAdapter(this, viewModel)
        binding.recyclerviewSearch.adapter = searchAdapter
        // Each list the view model emits replaces the adapter's contents.
        viewModel.podcastSearchList.observe(this, Observer {
            searchAdapter.submitList(it)
        })
    }

    //######################################################################################

    /**
     * Paramètre la searchView
     */
    private fun manageSearchView() {
        binding.searchView.setOnCloseListener {
            // Returning true consumes the close event, so the SearchView's default clearing and
            // collapsing does not run.
            true
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting does nothing extra, because results already update on every
                // keystroke.
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null text is skipped, while an empty string is still passed to filter.
                newText?.let { viewModel.filter(it) }
                return true
            }
        })
        // search_src_text is the text field inside the appcompat SearchView; the cast throws if it
        // is not found.
        val editText = binding.searchView.findViewById(R.id.search_src_text) as EditText
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Clearing focus here also fires the focus listener below, which brings the player
                // back.
                AndroidUtils.hideKeyboard(this)
                binding.searchView.clearFocus()
                true
            } else {
                false
            }
        }
        val searchEditText = binding.searchView.findViewById<EditText>(R.id.search_src_text)
        searchEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The player stays hidden for as long as the field has focus.
                binding.player.visibility = View.GONE
            } else {
                lifecycleScope.launch {
                    withContext(Dispatchers.Main) {
                        // After 100 ms on the main thread, the view model restores the player the
                        // same way it does on resume.
                        delay(100)
                        viewModel.managePlayerOnResume(applicationContext)
                    }
                }
            }
        }
    }

    //######################################################################################

    /**
     * Ouvre la PodcastActivity avec le podcast et la catégorie choisis dans la recyclerView.
     */
    private fun manageNavigation() {
        viewModel.navigateToPodcastWithCategory.observe(this, Observer
        {
            // A null or empty map is ignored. A missing key gives null, and casting that null to a
            // non-null type throws.
            if (it != null && it.isNotEmpty()) {
                val navIntent = Intent(this, PodcastActivity::class.java)
                navIntent.putExtra("arg_podcast", it["arg_podcast"] as Podcast)
                navIntent.putExtra("arg_podcast_category", it["arg_podcast_category"] as PodcastCategory)
                startActivity(navIntent)
            }
        })
    }

    //######################################################################################

}

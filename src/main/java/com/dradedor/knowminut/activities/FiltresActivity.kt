/*
 * Screen that shows the sub-categories of one category as filters. It reads the category id and
 * tab position from the intent, then sets up the view model and data binding. It observes the view
 * model's colour to theme the bars and buttons, and its list to fill the RecyclerView. Last, it
 * hands the view model and player view to BannerPlayerActivity, which needs them before onResume.
 * "See" confirms the selection and closes the screen, and "Clear" resets it and redraws every row.
 */
package com.dradedor.knowminut.activities

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider
import com.dradedor.bleu122utils.utils.AndroidUtils
import com.dradedor.knowminut.R
import com.dradedor.knowminut.adapters.SousCategorieFiltreAdapter
import com.dradedor.knowminut.databinding.ActivityFiltresBinding
import com.dradedor.knowminut.viewmodels.FiltresViewModel

class FiltresActivity : BannerPlayerActivity() {

    private lateinit var viewModel: FiltresViewModel
    private lateinit var binding: ActivityFiltresBinding

    private lateinit var sousCategoriesAdapter: SousCategorieFiltreAdapter

    /*--------------------------------------------------------------------------------------------*\
     Lifecycle
    \*--------------------------------------------------------------------------------------------*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filtres)

        // ViewModel
        viewModel = ViewModelProvider(this).get(FiltresViewModel::class.java)
        // With no category extra, the view model is initialised with id 0.
        viewModel.init(applicationContext, intent.getLongExtra("ARG_CATEGORY_ID", 0))
        // The tab position (1 to 3, HomeViewModel.PREP to DEV) becomes the adapter's 0 to 2.
        viewModel.position = intent.getLongExtra("ARG_POSITION", viewModel.position + 1) - 1

        binding.viewModel = viewModel
        // Setting the lifecycle owner lets LiveData used in the layout update the views on its
        // own.
        binding.lifecycleOwner = this

        // View
        manageColor()
        manageList()

        // This has to stay in onCreate so the base class's lateinit fields are set before its
        // onResume runs.
        super.setBannerPlayerView(viewModel, binding.player)

        // Applies the layout bindings right away instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    /*--------------------------------------------------------------------------------------------*\
     ViewModel init
    \*--------------------------------------------------------------------------------------------*/

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                // The up arrow, enabled in manageColor, behaves like back. The call still falls
                // through to the superclass and returns its result.
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun manageList() {
        sousCategoriesAdapter = SousCategorieFiltreAdapter(viewModel)
        // Row changes do not change the RecyclerView's own size.
        binding.recyclerViewSousCategorie.setHasFixedSize(true)
        binding.recyclerViewSousCategorie.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        binding.recyclerViewSousCategorie.adapter = sousCategoriesAdapter

        viewModel.sousCategories.observe(this)
        { list ->
            list?.let {
                // A null list is ignored, and the previously shown rows are kept.
                sousCategoriesAdapter.submitList(list)
            }
        }
    }

    private fun manageColor() {
        // The value is a colour resource id, not an ARGB int, since it is resolved through
        // resources. Every emission sets the toolbar as the action bar again.
        viewModel.color.observe(this)
        { color: Int? ->
            color?.let {
                AndroidUtils.colorNavigationBar(this, color)
                AndroidUtils.colorStatusBar(this, color)

                // Action bar
                setSupportActionBar(binding.toolbarFiltres)
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(color)))

                // Buttons
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // From API 23 the themed overload is used; older versions fall back to the
                    // one-argument form.
                    binding.btVoir.setBackgroundTintList(
                            resources.getColorStateList(
                                    color,
                                    theme
                            )
                    )
                } else {
                    binding.btVoir.setBackgroundTintList(resources.getColorStateList(color))
                }

                // Only blue, green and red have a matching secondary background. Any other colour
                // leaves the clear button's background as it was.
                when (color) {
                    R.color.blue -> binding.btEffacer.setBackgroundResource(R.drawable.background_button_secondary_dev)
                    R.color.green -> binding.btEffacer.setBackgroundResource(R.drawable.background_button_secondary_micro)
                    R.color.red -> binding.btEffacer.setBackgroundResource(R.drawable.background_button_secondary_prep)
                }
                // The clear button's text takes the same colour as the primary button's tint.
                binding.btEffacer.setTextColor(ContextCompat.getColor(applicationContext, color))
            }
        }
    }

    /*--------------------------------------------------------------------------------------------*\
     Interaction
    \*--------------------------------------------------------------------------------------------*/
    fun onSeeClicked(view: View) {
        // The selection is confirmed on the view model before the screen closes; no activity
        // result is set.
        viewModel.validateSousCategories()
        finish()
    }

    fun onClearClicked(view: View) {
        viewModel.clearSousCategories()
        // Clearing changes the rows without a new list being submitted, so every row is redrawn.
        sousCategoriesAdapter.notifyDataSetChanged()
    }
}

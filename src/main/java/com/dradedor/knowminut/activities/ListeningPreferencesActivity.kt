/*
 * Sets up a data-bound screen whose state lives in ListeningPreferencesViewModel. onCreate
 * inflates the layout, gets the view model and hands it the launch intent and application context,
 * then registers observers that recolor the bars and controls, feed the sub-category list and
 * react to navigation signals. The activity keeps no state beyond the binding and view model, so
 * every visible change flows from the view model's LiveData to the views. Back navigation goes
 * through the view model, which decides whether the default back behavior runs.
 */
package com.dradedor.knowminut.activities

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dradedor.bleu122utils.utils.AndroidUtils
import com.dradedor.knowminut.R
import com.dradedor.knowminut.adapters.ListeningPrefSousCategorieAdapter
import com.dradedor.knowminut.databinding.ActivityListeningPreferencesBinding
import com.dradedor.knowminut.utils.StatusBarUtils
import com.dradedor.knowminut.viewmodels.ListeningPreferencesViewModel

class ListeningPreferencesActivity : AppCompatActivity() {

    private lateinit var viewModel: ListeningPreferencesViewModel
    private lateinit var binding: ActivityListeningPreferencesBinding

    companion object {
        const val ARG_IS_FROM_SPLASH = "ARG_IS_FROM_SPLASH"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_listening_preferences)
        viewModel = ViewModelProvider(this).get(ListeningPreferencesViewModel::class.java)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh when
        // their values change.
        binding.lifecycleOwner = this

        binding.viewModel = viewModel
        // The observers are attached after this call, but LiveData sends its latest value to each
        // observer once it is active, so values set during init still reach them.
        viewModel.init(intent, applicationContext)

        manageAppBar()
        manageUI()
        manageData()
        manageNavigation()
        manageErrors()

        // Applies the pending binding values now rather than on the next frame.
        binding.executePendingBindings()

    }

    override fun onBackPressed() {
        // The system back behavior runs only when the view model returns true; on false the press
        // is consumed.
        if (viewModel.manageOnBackPressed()) super.onBackPressed()
    }

    private fun manageAppBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel.currentCategoryBannerResId.observe(this, Observer { bannerResId ->
            if (bannerResId > 0) {
                StatusBarUtils.setStatusBarDrawable(this, bannerResId)
            }
        })
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar up arrow goes through the same view-model check as the hardware back
            // button.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun manageUI() {

        viewModel.currentCategoryColor.observe(this, Observer { color ->
            if (color > 0) {
                AndroidUtils.colorNavigationBar(this, color)
                val colorStateList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        applicationContext,
                        color
                    )
                )

                // The same tint is shared by the navigation button and the checkbox so they match
                // the category color.
                binding.buttonNavigation.backgroundTintList = colorStateList
                binding.checkbox.buttonTintList = colorStateList
            }
        })
    }

    private fun manageData() {

        manageSousCategoriesList()
    }

    private fun manageSousCategoriesList() {
        val adapter = ListeningPrefSousCategorieAdapter(viewModel)
        binding.recyclerviewListeningPrefSousCategories.adapter = adapter
        viewModel.currentSousCategories.observe(this, Observer {
            adapter.submitList(it)
            // Every row is redrawn after the new list is submitted.
            adapter.notifyDataSetChanged()
        })

        viewModel.notifyItemChanged.observe(this, Observer { position ->
            position?.let {
                // The view model emits the index of a single row to refresh, and a null index is
                // ignored.
                adapter.notifyItemChanged(it)
            }
        })
    }

    private fun manageNavigation() {

        viewModel.navigateToHome.observe(this, Observer {
            if (it) {
                startActivity(Intent(this, HomeActivity::class.java))
                // Finishing removes this screen, so back from Home does not return here.
                finish()
            }
        })

        viewModel.navigateDoOnBackPressed.observe(this, Observer {
            if (it) {
                // Runs the same view-model-guarded back logic as a user press.
                onBackPressed()
            }
        })
    }

    private fun manageErrors() {


    }



}

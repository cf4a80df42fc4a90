/*
 * Shows the settings screen: it colors the system bars, binds the layout to a SettingsViewModel,
 * and fills a RecyclerView from the view model's settings list. Navigation is driven by Boolean
 * LiveData on the view model. Each flag that emits true starts a screen in this app or opens a
 * terms page through ACTION_VIEW, and false emissions do nothing. The view model is initialised
 * before any observer is attached, so observers only see an initialised model.
 */
package com.dradedor.knowminut.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dradedor.bleu122utils.utils.AndroidUtils
import com.dradedor.knowminut.R
import com.dradedor.knowminut.adapters.SettingAdapter
import com.dradedor.knowminut.databinding.ActivitySettingsBinding
import com.dradedor.knowminut.utils.Constants
import com.dradedor.knowminut.viewmodels.SettingsViewModel

class SettingsActivity : AppCompatActivity() {

    private lateinit var viewModel: SettingsViewModel
    private lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both bars are colored before setContentView; AndroidUtils is given the color resource
        // id, not a resolved color int.
        AndroidUtils.colorNavigationBar(this, R.color.black)
        AndroidUtils.colorStatusBar(this, R.color.black)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        viewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)
        // The layout binds LiveData through binding.viewModel, so a lifecycle owner is needed for
        // those expressions to refresh.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // The application context is passed so the view model, which outlives this activity, does
        // not keep a reference to it.
        viewModel.init(applicationContext)
        manageAppBar()
        manageData()
        manageNavigation()
        // This forces the bindings to be evaluated now instead of on the next frame.
        binding.executePendingBindings()
    }

    private fun manageAppBar() {
        setSupportActionBar(binding.toolbarSettings)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow behaves like back, and the call still falls through to the
            // superclass result.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun manageData() {
        manageSettingList()
    }

    private fun manageSettingList() {
        // The adapter receives the view model so rows can call into it, and every new settings
        // list replaces the displayed one through submitList.
        val adapter = SettingAdapter(viewModel)
        binding.recyclerviewSettings.adapter = adapter
        viewModel.settings.observe(this) { settings ->
            adapter.submitList(settings)
        }
    }

    private fun manageNavigation() {
        // Only a true value launches the target, so the view model can emit false without starting
        // anything.
        viewModel.navigateToSubscription.observe(this) {
            if(it){
                startActivity(Intent(applicationContext, SubscriptionActivity::class.java))
            }
        }
        viewModel.navigateToParnershipCode.observe(this) {
            if(it){
                startActivity(Intent(applicationContext, PartnershipCodeActivity::class.java))
            }
        }
        viewModel.navigateToOnboarding.observe(this) {
            if(it){
                startActivity(Intent(applicationContext, OnboardingActivity::class.java))
            }
        }
        viewModel.navigateToListeningPreferences.observe(this) {
            if(it){
                startActivity(Intent(applicationContext, ListeningPreferencesActivity::class.java))
            }
        }
        viewModel.navigateToCGU.observe(this) {
            if(it){
                // The URL constant is parsed and handed to whatever app handles ACTION_VIEW for
                // it.
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(Constants.CGU_URL))
                startActivity(browserIntent)
            }
        }
        viewModel.navigateToCGV.observe(this) {
            if(it){
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(Constants.CGV_URL))
                startActivity(browserIntent)
            }
        }

    }
}

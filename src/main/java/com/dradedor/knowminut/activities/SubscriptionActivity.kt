package com.dradedor.knowminut.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dradedor.bleu122utils.utils.AndroidUtils
import com.dradedor.knowminut.R
import com.dradedor.knowminut.adapters.SubscriptionAdapter
import com.dradedor.knowminut.databinding.ActivitySubscriptionBinding
import com.dradedor.knowminut.viewmodels.SubscriptionViewModel
import com.dradedor.knowminut.views.SyncView

class SubscriptionActivity : AppCompatActivity() {

    // ViewModel de l'activité des abonnements
    private lateinit var viewModel: SubscriptionViewModel
    // Binding de l'activité des abonnements
    private lateinit var binding: ActivitySubscriptionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The bars are coloured before the content view is set.
        AndroidUtils.colorStatusBar(this, R.color.black)
        AndroidUtils.colorNavigationBar(this, R.color.black)

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_subscription)

        // Initialisation du viewModel
        viewModel = ViewModelProvider(this).get(SubscriptionViewModel::class.java)
        // Setting a lifecycle owner lets LiveData bound in the layout update the views.
        this.binding.lifecycleOwner = this
        this.binding.viewModel = viewModel

        // init runs after the binding holds the ViewModel, so values set during init reach the
        // layout.
        this.viewModel.init(this.applicationContext)

        // Gestion de l'app bar
        manageAppBar()
        // Gestion de l'interface graphique
        manageUI()
        // Gestion des données
        manageData()
        // Gestion de la navigation
        manageNavigation()
        // Gestion des erreurs
        manageErrors()

        // Exécution du binding
        this.binding.executePendingBindings()
    }

    /**
     * Permet de gérer l'app bar
     */
    private fun manageAppBar() {
        setSupportActionBar(binding.toolbarSubscription)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Gestion du clic sur le bouton "home" de l'app bar
        if (item.itemId == android.R.id.home) {
            // The home arrow acts like Back, and the item is still passed on to the superclass.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Permet de gérer l'interface graphique
     */
    private fun manageUI(){

        // Observation du boolean showLoading
        this.viewModel.showLoading.observe(this, {

            // If showLoading emits null, this check would fail when it unboxes the value.
            if(it){
                SyncView.showSyncView(this)
            }
            else{
                SyncView.hideSyncView(this)
            }
        })
    }

    /**
     * Permet de gérer les données à mettre à jour
     */
    private fun manageData(){

        val adapter = SubscriptionAdapter(this.viewModel, this)
        // The adapter is attached before observing, so the first list that is submitted is
        // displayed.
        this.binding.recyclerviewSubscriptions.adapter = adapter

        // Observation de la liste des abonnements à afficher
        this.viewModel.displayableSubscriptions.observe(this, {subscriptions ->

            adapter.submitList(subscriptions)
        })
    }

    /**
     * Permet de gérer les erreurs
     */
    private fun manageErrors(){

        // Observation du message d'erreur
        this.viewModel.snackbarMessage.observe(this, {

            // A null message is skipped, so clearing the value shows nothing.
            if(it != null){
                AndroidUtils.showSnackbar(binding.root, it.resolve(applicationContext))
            }
        })
    }

    /**
     * Permet de gérer la navigation
     */
    private fun manageNavigation(){

    }
}

package com.dradedor.knowminut.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dradedor.knowminut.adapters.SettingAdapter
import com.dradedor.knowminut.databases.AppDatabase
import com.dradedor.knowminut.databases.repositories.KMSubscriptionRepository
import kotlinx.coroutines.cancel

/**
 * Holds the settings list and one navigation flag per option; the screen observes each flag, and a
 * flag set to true is the signal to open that screen.
 */
class SettingsViewModel: ViewModel() {
    var settings = MutableLiveData<ArrayList<SettingAdapter.SettingType>>()

    val navigateToSubscription = MutableLiveData<Boolean>(false)
    val navigateToParnershipCode = MutableLiveData<Boolean>(false)
    val navigateToListeningPreferences = MutableLiveData<Boolean>(false)
    val navigateToOnboarding = MutableLiveData<Boolean>(false)
    val navigateToCGU = MutableLiveData<Boolean>(false)
    val navigateToCGV = MutableLiveData<Boolean>(false)

    /**
     * Initialisation des options à afficher
     * @param context: c'est plus simple pour enlever le "CODE_PROMO" quand on a une souscription
     */
    fun init(context: Context) {
        val subscriptionRepository = KMSubscriptionRepository.getInstance(AppDatabase.getInstance(context).kmsubscriptionDao())
        // The lookup runs on the calling thread, so init does database work synchronously before
        // the list is published.
        val subscription = subscriptionRepository.getSubscription()

        val listSettings: ArrayList<SettingAdapter.SettingType> = ArrayList()
        // Starts from every SettingType in declaration order, so a new enum entry appears in the
        // list with no change here.
        listSettings.addAll(SettingAdapter.SettingType.values())
        if (subscription != null){
            // Any stored subscription hides the promo code entry; with none, the full enum list is
            // shown.
            listSettings.removeAll { it.name == SettingAdapter.SettingType.CODE_PROMO.name }
        }
        settings.value = listSettings//update default data
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels coroutines still running in viewModelScope once the model is cleared.
        viewModelScope.cancel()
    }

    fun onSettingSelected(settingType: SettingAdapter.SettingType) {
        // Gérer les actions spécifiques pour chaque type de paramètre
        when (settingType) {
            // The when covers every SettingType, so adding an enum value makes this fail to
            // compile until it gets a branch.
            SettingAdapter.SettingType.SUB -> {
                // Logique pour gérer l'abonnement
                navigateToSubscription.value = true
            }
            SettingAdapter.SettingType.CODE_PROMO -> {
                // Logique pour le code promo
                navigateToParnershipCode.value = true
            }
            SettingAdapter.SettingType.LISTENING_PREF -> {
                // Logique pour les préférences d'écoute
                navigateToListeningPreferences.value = true
            }
            SettingAdapter.SettingType.ONBOARDING -> {
                // Logique pour l'onboarding
                navigateToOnboarding.value = true
            }
            SettingAdapter.SettingType.CGU -> {
                // Logique pour les conditions générales d'utilisation
                navigateToCGU.value = true
            }
            SettingAdapter.SettingType.CGV -> {
                // Logique pour les conditions générales de vente
                navigateToCGV.value = true
            }
        }
    }
}

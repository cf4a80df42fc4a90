/*
 * Reads the "ARG_IS_FROM_SPLASH" flag from the launching intent in init, then uses it to decide
 * back-press handling and to build the map posted to observers of navigateToListeningPref. Until
 * init runs, the flag stays false.
 */
package com.dradedor.knowminut.viewmodels

import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.cancel

class OnboardingViewModel : ViewModel() {

    val navigateToListeningPref = MutableLiveData<HashMap<String, Boolean>>()
    private var isFromSplash = false

    fun init(intent: Intent) {
        this.isFromSplash = intent.getBooleanExtra("ARG_IS_FROM_SPLASH", false)
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    /**
     * Returns false when opened from the splash screen.
     */
    fun manageOnBackPressed(): Boolean {
        return !isFromSplash
    }

    fun navigateToListeningPref() {

        val data = HashMap<String, Boolean>()
        data["ARG_IS_FROM_SPLASH"] = isFromSplash
        navigateToListeningPref.value = data
    }
}

/*
 * Backs a screen where the user enters a partnership promo code. The first save click checks the
 * code with the server, and a later click applies it. Editing the code resets isCodeValid to null,
 * so any change forces a new check before the code can be applied. Applying a code asks the server
 * for the partner, marks the locally active KMCodePromo inactive, inserts a new active one, then
 * sets navigateToSubscription. init must run before any save, and results reach the view only
 * through the LiveData fields.
 */
package com.dradedor.knowminut.viewmodels

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dradedor.bleu122utils.utils.NetworkUtils
import com.dradedor.knowminut.R
import com.dradedor.knowminut.databases.entities.KMCodePromo
import com.dradedor.knowminut.databases.repositories.KMCodePromoRepository
import com.dradedor.knowminut.managers.SyncManager
import com.dradedor.knowminut.utils.Utils
import com.dradedor.knowminut.utils.WebServicesUtils
import com.dradedor.knowminut.views.SyncView
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PartnershipCodeViewModel : ViewModel() {

    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var kmCodePromoRepository: KMCodePromoRepository

    val showMessage: MutableLiveData<Utils.StringFromResources> = MutableLiveData()
    val showEraseCurrentCodeDialog: MutableLiveData<Utils.StringFromResources> = MutableLiveData()
    val code: MutableLiveData<String> = MutableLiveData()
    /**
     * Null means not checked since the last edit, true means the server accepted the code, and
     * false means it rejected it.
     */
    val isCodeValid: MutableLiveData<Boolean?> = MutableLiveData()
    val navigateToSubscription: MutableLiveData<Boolean> = MutableLiveData(false)

    fun init(kmCodePromoRepository: KMCodePromoRepository) {
        this.kmCodePromoRepository = kmCodePromoRepository
    }

    fun onCodeChanged() {
        isCodeValid.value = null
    }

    override fun onCleared() {
        super.onCleared()
        // Stops any check or apply still running, so it cannot write to the LiveData after the
        // screen is gone.
        viewModelScope.cancel()
    }

    /**
     * A null or empty code is ignored. An unchecked code goes to the server check. A checked code
     * is applied when no code is active, reported when it equals the active one, or triggers a
     * replace dialog naming the current partner; the dialog's confirmation comes back through
     * onEraseCurrentCodeConfirmation.
     */
    fun onSaveCodeClicked(context: Context) {
        code.value?.let { code ->
            if (code.isNotEmpty()) {
                if (isCodeValid.value == true) {
                    val currentCode = kmCodePromoRepository.getActiveCodePromo()
                    if (currentCode == null) {
                        useCodePromo(context, code)
                    } else if (currentCode.code == code) {
                        showMessage.value =
                            Utils.StringFromResources(R.string.this_code_is_already_in_use)
                    } else {
                        showEraseCurrentCodeDialog.value = Utils.StringFromResources(
                            R.string.already_current_code_promo,
                            currentCode.partenaire
                        )
                    }
                } else {
                    checkCodePromoValidity(context, code)
                }
            }
        }
    }

    /**
     * The context must be an Activity, or the casts below throw. A 200 response sets isCodeValid
     * to true. A 431 or 432 response shows a message and sets it to false. Any other response only
     * hides the sync view and leaves isCodeValid unchanged, so the next click checks again.
     */
    private fun checkCodePromoValidity(context: Context, code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                // This call runs on the IO dispatcher thread, not the main thread.
                SyncView.showSyncView(context as Activity)
                val responseCode =
                    SyncManager.getInstance().checkPartnershipCodeValidity(code, context, true)
                withContext(Dispatchers.Main) {
                    SyncView.hideSyncView(context as Activity)
                    if (responseCode == 200) isCodeValid.value = true
                    else if (responseCode == 431) {
                        showMessage.value =
                            Utils.StringFromResources(R.string.this_code_is_invalid)
                        isCodeValid.value = false
                    } else if (responseCode == 432) {
                        showMessage.value =
                            Utils.StringFromResources(R.string.this_code_was_already_used)
                        isCodeValid.value = false
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    showMessage.value =
                        Utils.StringFromResources(R.string.snackbar_no_network)
                }
            }
        }

    }

    /**
     * Applies the code without rereading isCodeValid; it relies on the dialog having been opened
     * from a validated save.
     */
    fun onEraseCurrentCodeConfirmation(context: Context) {
        code.value?.let { code ->
            if (code.isNotEmpty()) {
                useCodePromo(context, code)
            }
        }
    }

    /**
     * Nothing is stored locally unless the server returns a partner. A null partner only shows the
     * invalid-code message.
     */
    private fun useCodePromo(context: Context, code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                withContext(Dispatchers.Main) {
                    showMessage.value =
                        Utils.StringFromResources(R.string.snackbar_no_network)
                }
                return@launch
            }
            SyncView.showSyncView(context as Activity)
            val partner = SyncManager.getInstance().usePartnershipCode(code, context)
            if (partner == null) {
                withContext(Dispatchers.Main) {
                    SyncView.hideSyncView(context as Activity)
                    showMessage.value =
                        Utils.StringFromResources(R.string.this_code_is_invalid)
                }
                return@launch
            }
            // deactivate the current code promo
            val currentCode = kmCodePromoRepository.getActiveCodePromo()
            currentCode?.let {
                it.active = false
                kmCodePromoRepository.update(it)
            }
            // create the new code promo
            val newCodePromo = KMCodePromo()
            newCodePromo.active = true
            // Stores the time of use as epoch milliseconds.
            newCodePromo.usedDate = Date().time
            newCodePromo.partenaire = partner
            newCodePromo.code = code
            kmCodePromoRepository.insert(newCodePromo)
            withContext(Dispatchers.Main) {
                WebServicesUtils.sendLog(
                    this@PartnershipCodeViewModel.javaClass.simpleName,
                    "Insert new code promo ${newCodePromo.code} for partner ${newCodePromo.partenaire}"
                )
                SyncView.hideSyncView(context as Activity)
                showMessage.value =
                    Utils.StringFromResources(R.string.code_promo_saved)
                // Runs on the main context, so the success message stays about 500 ms before
                // navigation. If the scope is cancelled during this wait, navigateToSubscription
                // is never set.
                delay(500)
                navigateToSubscription.value = true
            }
        }
    }
}

/*
 * Lets the user enter a partnership code: the code field's value goes to PartnershipCodeViewModel,
 * and the screen reacts to the LiveData the view model exposes. onCreate must call viewModel.init
 * with the code promo repository before any observer is attached, so the first emissions already
 * have a repository behind them. The observers then colour the input border by validity, ask for
 * confirmation before an existing code is erased, show snackbar messages and finally hand over to
 * SubscriptionActivity.
 */
package com.dradedor.knowminut.activities

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dradedor.bleu122utils.utils.AndroidUtils
import com.dradedor.knowminut.R
import com.dradedor.knowminut.databases.Injection
import com.dradedor.knowminut.databinding.ActivityPartnershipCodeBinding
import com.dradedor.knowminut.viewmodels.PartnershipCodeViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PartnershipCodeActivity : AppCompatActivity() {

    private lateinit var viewModel: PartnershipCodeViewModel
    private lateinit var binding: ActivityPartnershipCodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidUtils.colorNavigationBar(this, R.color.black)
        AndroidUtils.colorStatusBar(this, R.color.black)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_partnership_code)
        // ViewModelProvider(this) keeps the same view model across configuration changes, while
        // init runs again on every onCreate.
        viewModel = ViewModelProvider(this).get(PartnershipCodeViewModel::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Runs before the manage* calls so that no observer fires against an uninitialised view
        // model.
        viewModel.init(Injection.injectKMCodePromoRepository(applicationContext))

        // Config part
        manageAppBar()
        manageUI()
        manageNavigation()
        manageErrors()
        // Forces the bound layout to apply viewModel now instead of at the next frame.
        binding.executePendingBindings()
    }

    // AppBar

    private fun manageAppBar() {
        setSupportActionBar(binding.toolbarSettings)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar up arrow behaves like the system back action, and super still supplies
            // the return value.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    // UI

    private fun manageUI() {
        binding.edtCode.requestFocus()

        // LiveData also delivers its current value when observed, so onCodeChanged can run once on
        // startup as well as on each edit.
        viewModel.code.observe(this) {
            viewModel.onCodeChanged()
        }

        // A null validity leaves the border colour as it is; true gives green and false gives red.
        viewModel.isCodeValid.observe(this) { isValid ->
            isValid?.let {
                if (it) {
                    binding.txtInputLayoutCodePromo.boxStrokeColor = ContextCompat.getColor(
                        this,
                        R.color.green
                    )
                } else {
                    binding.txtInputLayoutCodePromo.boxStrokeColor = ContextCompat.getColor(
                        this,
                        R.color.red
                    )
                }
            }
        }

        // A new dialog is built for each non-null emission, with its message text resolved from
        // the emitted resource using the application context.
        viewModel.showEraseCurrentCodeDialog.observe(this) { errorResources ->
            errorResources?.let { errorRes ->
                val alertDialog: AlertDialog = MaterialAlertDialogBuilder(this).create()
                alertDialog.setTitle(getString(R.string.code_promo))
                alertDialog.setMessage(errorRes.resolve(applicationContext))

                // Only the positive button passes the activity to the view model to erase the
                // current code; both buttons close the dialog.
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok)
                ) { _: DialogInterface?, _: Int ->
                    viewModel.onEraseCurrentCodeConfirmation(this)
                    alertDialog.dismiss()
                }
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel)
                ) { _: DialogInterface?, _: Int ->
                    alertDialog.dismiss()
                }
                alertDialog.show()
            }
        }
    }

    // Manage navigation

    private fun manageNavigation() {
        // finish() removes this screen, so going back from the subscription screen does not return
        // to code entry.
        viewModel.navigateToSubscription.observe(this) { shouldNavigate ->
            if (shouldNavigate) {
                startActivity(Intent(applicationContext, SubscriptionActivity::class.java))
                finish()
            }
        }
    }

    /* Errors */
    private fun manageErrors() {
        // Null emissions are skipped, and each other one is shown as a snackbar on the root view.
        viewModel.showMessage.observe(this) { errorRes ->
            errorRes?.let {
                AndroidUtils.showSnackbar(binding.root, it.resolve(applicationContext))
            }
        }
    }
}

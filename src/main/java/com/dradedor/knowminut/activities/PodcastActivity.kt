/*
 * Shows one podcast's detail screen. It reads the podcast, its category and a flag from the
 * launching intent, passes them to PodcastViewModel, and then binds views to the view model's
 * LiveData. The manage and set methods called from onCreate each register observers or listeners.
 * The view model then publishes state changes that update text, images, the options menu, rating
 * bars, dialogs and snackbars, while menu items, clicks and dialog buttons call back into the view
 * model. The view model is initialised before any observer is registered, and the banner player is
 * attached only after all of them.
 */
package com.dradedor.knowminut.activities

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dradedor.bleu122utils.utils.AndroidUtils
import com.dradedor.knowminut.R
import com.dradedor.knowminut.databases.entities.Podcast
import com.dradedor.knowminut.databinding.ActivityPodcastBinding
import com.dradedor.knowminut.enums.PodcastCategory
import com.dradedor.knowminut.utils.ImageLoaderUtils
import com.dradedor.knowminut.utils.Utils
import com.dradedor.knowminut.viewmodels.PodcastViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Extends BannerPlayerActivity, which receives this screen's view model and player view at the end
 * of onCreate.
 */
class PodcastActivity : BannerPlayerActivity() {
    private lateinit var binding: ActivityPodcastBinding
    private lateinit var viewModel: PodcastViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_podcast)
        // The launching intent must carry both serializable extras: with no extras the !! throws,
        // and a missing key makes the cast fail, so onCreate crashes.
        val podcast = intent.extras!!.getSerializable("arg_podcast") as Podcast
        val podcastCategory =
            intent.extras!!.getSerializable("arg_podcast_category") as PodcastCategory
        // getBoolean yields false when the key is absent, so only this extra is optional.
        val isFromPodcasteurView = intent.extras!!.getBoolean("arg_is_from_podcasteur_view")

        // ViewModelProvider(this) hands back the same instance after a configuration change, so
        // init runs again on that instance with the same intent data.
        viewModel =
            ViewModelProvider(this)[PodcastViewModel::class.java]
        // Must come before the manage calls below, which read view model getters and observe its
        // LiveData.
        viewModel.init(this, podcast, podcastCategory, isFromPodcasteurView)
        binding.podcast = podcast
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData used in layout expressions would not refresh the
        // views.
        binding.lifecycleOwner = this

        // These calls only register observers and read initial values, so their order matters
        // little, except that each needs the view model initialised above.
        manageToolbar()
        managePodcastInformations()
        manageDescriptionWebView()
        managePodcasteurInformations()
        manageSousCategorieInformation()
        managePlayCount()
        managePodcastPlaying()
        managePodcastNote()
        setColors()
        setDownloadCallbacks()
        manageUI()
        manageDialogs()

        super.setBannerPlayerView(viewModel, binding.player)

        // Forces pending layout bindings to apply now rather than on the next frame, so views show
        // the podcast before first draw.
        binding.executePendingBindings()
    }

    private fun manageToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Only true rebuilds the menu: invalidateOptionsMenu makes Android call
        // onCreateOptionsMenu again, which asks the view model for the current menu resource.
        viewModel.updateMenuSettings.observe(this) {
            if (it) {
                invalidateOptionsMenu()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        // The menu resource id comes from getMenuSettings, so the same call can inflate different
        // sets of items depending on view model state.
        inflater.inflate(
            viewModel.getMenuSettings(applicationContext),
            menu,
        )
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Add and remove playlist items share one handler, as do download and remove download,
            // so the view model decides which action applies.
            R.id.action_download -> viewModel.onDownloadClicked(applicationContext)
            R.id.action_add_playlist -> viewModel.onPlaylistIconClicked(applicationContext)
            R.id.action_remove_playlist -> viewModel.onPlaylistIconClicked(applicationContext)
            R.id.action_remove_download -> viewModel.onDownloadClicked(applicationContext)
            R.id.action_share -> viewModel.onShareClicked(this)
            R.id.action_report -> viewModel.onReportClicked(this)
            android.R.id.home -> onBackPressed()
        }
        // Handled items still return super's result rather than true.
        return super.onOptionsItemSelected(item)
    }

    private fun managePodcastInformations() {
        viewModel.setPodcastImage(this, binding.ivPodcastImage)
        // Duration and the initial download icon are set once here; the icon is refreshed later by
        // the download observers.
        binding.tvDuration.text = viewModel.getDurationText()
        binding.ivDownload.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                viewModel.getDownloadImage(applicationContext),
            )
        )
    }

    private fun manageDescriptionWebView() {
        binding.webviewPodcastDescription.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Any link with a URL, tapped in the description, is sent to an external app;
                // returning true stops the WebView from navigating itself. A request without a URL
                // falls back to default handling.
                if (request?.url != null) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString()))
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No installed app opens this link: the tap does nothing.
                    }
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        viewModel.podcastLiveData.observe(this) {
            if (it != null) {
                // A null description becomes an empty page instead of failing.
                val styledDescription =
                    Utils.formatLinkToAHref(it.description ?: "")
                // The content type carries the charset so non-ASCII characters in the description
                // are decoded as UTF-8; base64 keeps '#' and '%' in links from being read as URL
                // syntax.
                binding.webviewPodcastDescription.loadData(
                    Base64.encodeToString(styledDescription.toByteArray(), Base64.NO_PADDING),
                    "text/html; charset=utf-8",
                    "base64",
                )
            }
        }
    }

    private fun manageSousCategorieInformation() {
        viewModel.sousCategoryLiveData.observe(this) {
            if (it != null) {
                // The text comes from the view model getter, not from the emitted value, which
                // only acts as a not-null signal.
                binding.tvSousCategorie.text = viewModel.getSousCategorieName()
            }
        }
    }

    private fun managePodcasteurInformations() {
        val imageLoader = ImageLoaderUtils.getInstance(this)
        viewModel.podcasterLiveData.observe(this) {
            if (it != null) {
                // The podcaster image is loaded only when the getter returns non-null, but the
                // name is set on every non-null emission.
                if (viewModel.getPodcasteurImage() != null)
                    imageLoader.displayImage(
                        this,
                        viewModel.getPodcasteurImage()!!,
                        binding.ivPodcasteur
                    )
                binding.tvPodcasterName.text = viewModel.getPodcasteurName()
            }
        }
    }

    private fun managePlayCount() {
        viewModel.playCount.observe(this) {
            val text: CharSequence
            val image: Int
            // Zero plays shows the "new" text, and resource id 0 removes the end drawable. Any
            // other count is formatted by Utils.NumberFormatToString, followed by a space before
            // the ear icon.
            if (it.toInt() == 0) {
                text = getString(R.string.new_podcast)
                image = 0
            } else {
                text = Utils.NumberFormatToString().format(it) + " "
                image = R.drawable.ic_ear
            }
            binding.tvNbPlay.text = text
            binding.tvNbPlay.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                image,
                0
            )
        }
    }

    private fun managePodcastPlaying() {
        viewModel.displayPlayingPodcast.observe(this) {
            if (it != null) {
                // Runs on every non-null emission, not just the first.
                viewModel.managePlayerOnResume(this)
            }
        }
    }

    private fun setColors() {
        val mainColor = viewModel.getMainColor()
        // getMainColor returns a color resource id: views needing a raw color get the resolved
        // value, while AndroidUtils and proView are handed the id itself.
        val color = ContextCompat.getColor(this, mainColor)
        AndroidUtils.colorNavigationBar(this, mainColor)
        AndroidUtils.colorStatusBar(this, mainColor)
        binding.toolbar.setBackgroundColor(color)
        binding.tvDuration.setTextColor(color)
        binding.tvTouchToNote.setTextColor(color)
        binding.proView.setColor(mainColor)
        binding.btPlay.backgroundTintList = ColorStateList.valueOf(color)
        // Tints the indeterminate download spinner to match the category color.
        DrawableCompat.setTint(binding.progressBarDownload.indeterminateDrawable, color)
        val icon = viewModel.getIcon()
        binding.imgPodcastCategory.setImageResource(icon)
    }


    private fun managePodcastNote() {
        viewModel.podcastNoteMoyenne.observe(this) {
            if (it != null) {
                // "#.##" keeps up to two decimals with the device's separator, e.g. 3.456 becomes
                // "3.46", or "3,46" where the separator is a comma.
                val otherSymbols = DecimalFormatSymbols(Locale.getDefault())
                val df = DecimalFormat("#.##", otherSymbols)
                // An average of exactly 0.0 is treated as unrated, so the stars are hidden instead
                // of showing zero.
                if (it == 0.0) {
                    binding.tvNote.text = getString(R.string.pas_encore_de_note)
                    binding.noteViewMain.visibility = View.GONE
                } else {
                    binding.tvNote.text = df.format(it)
                    binding.noteViewMain.visibility = View.VISIBLE
                    binding.noteViewMain.rating = it.toFloat()
                }
            }

        }

        viewModel.podcastNoteUserText.observe(this) {
            if (it != null) {
                // The emitted value is resolved against the application context into displayable
                // text.
                binding.tvTouchToNote.text = it.resolve(applicationContext)
            }
        }

        // Set listener to send request when user has rated podcast
        binding.noteView.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser)
                // Only touches count: resetting the bar to 0f below and setting the stored user
                // note also fire this listener, but with fromUser false, so nothing is sent.
                viewModel.onUserDidRatePodcast(rating.toDouble())
        }

        viewModel.displayNotationDialog.observe(this) {
            if (it != null) {
                // One dialog is built per emission. Confirm sends the emitted rating to
                // onNotationDone; cancel, back or an outside tap reset the bar to zero.
                val dialog = MaterialAlertDialogBuilder(this).create()
                dialog.setTitle(getString(R.string.note))
                dialog.setMessage(
                    getString(
                        R.string.note_confirmation,
                        it.toString(),
                    )
                )
                dialog.setButton(
                    AlertDialog.BUTTON_POSITIVE,
                    getString(R.string.confirmer),
                )
                { _, _ ->
                    viewModel.onNotationDone(it, applicationContext)
                }
                dialog.setButton(
                    AlertDialog.BUTTON_NEGATIVE,
                    getString(android.R.string.cancel),
                )
                { _, _ ->
                    // Notation canceled -> reset ratingbar to zero
                    binding.noteView.rating = 0f
                    dialog.dismiss()
                }
                // Back or an outside tap cancels without pressing a button, so the bar is reset
                // here too.
                dialog.setOnCancelListener {
                    binding.noteView.rating = 0f
                }
                dialog.show()
            }
        }

        viewModel.podcastNoteUser.observe(this) {
            if (it != null) {
                // A non-null value means the user has already rated: their note is shown and the
                // bar is then locked.
                binding.noteView.rating = it.toFloat()
                // Now user cannot modify his note on this podcast
                binding.noteView.setIsIndicator(true)
            }
        }

        viewModel.showNotationSnackbar.observe(this) {
            if (it) {
                // Display a snackbar to notify user his notation was registered
                AndroidUtils.showSnackbar(
                    binding.root,
                    getString(R.string.votre_note_a_bien_ete_enregistree),
                )
            }
        }
    }

    private fun manageUI() {
        binding.ivShare.setOnClickListener { viewModel.onShareClicked(this) }
        // Lets the view model close this screen by calling back into the activity.
        viewModel.onBackPressed = { onBackPressed() }
    }

    private fun manageDialogs() {
        viewModel.displayNoConnectionDialog.observe(this) {
            if (it) {
                // Hides the download spinner, since a no-connection result means the download will
                // not continue.
                binding.progressBarDownload.visibility = View.GONE
                showNoConnectionDialog()
            }
        }
        viewModel.showSnackbarMessage.observe(this) { message ->
            if (!message.isNullOrEmpty()) {
                AndroidUtils.showSnackbar(binding.root, message)
            }
        }
        viewModel.showPodcastDownloadProDialog.observe(this) { showDialog ->
            if (showDialog) {
                showPodcastDownloadProDialog()
            }
        }
    }

    private fun showPodcastDownloadProDialog() {
        val activity = this

        // Subscribe opens SubscriptionActivity; cancel only dismisses.
        val mBuilder = MaterialAlertDialogBuilder(activity).create()
        val title: Int = R.string.unavailable_download
        mBuilder.setTitle(activity.getString(title))
        val message: Int = R.string.download_podcast_pro_error
        mBuilder.setMessage(activity.getString(message))
        val positiveButtonText: Int = R.string.subscribe
        mBuilder.setButton(
            AlertDialog.BUTTON_POSITIVE, activity.getString(positiveButtonText)
        ) { _: DialogInterface?, _: Int  ->
            // Start subscribeActivity
            val i = Intent(activity.applicationContext, SubscriptionActivity::class.java)
            activity.startActivity(i)
        }
        val closeButtonText: Int = R.string.cancel
        mBuilder.setButton(
            AlertDialog.BUTTON_NEGATIVE, activity.getString(closeButtonText)
        ) { _: DialogInterface?, _: Int -> mBuilder.dismiss() }
        mBuilder.show()
    }
    // Functions linked to xml
    fun onPlayClicked(view: View) {
        // Must stay public with one View parameter so the layout's click attribute can find it by
        // name; the view is unused, and the view model starts playback.
        viewModel.onPlayClicked(applicationContext)
    }

    // Function to declare callbacks for downloads.
    // The download itself is managed by the viewmodel
    private fun setDownloadCallbacks() {
        viewModel.onDownloadStarted.observe(this) {
            if (it) {
                // The spinner is hidden again by the finished observer or by the no-connection
                // observer.
                binding.progressBarDownload.visibility = View.VISIBLE
            }
        }

        val owner = this@PodcastActivity
        viewModel.onDownloadFinished.observe(owner) {
            // Null means no result yet; true is success and false is failure. In both cases the
            // icon and the menu are refreshed from the current download state.
            if (it != null) {
                // A failed download shows the error text and also hides the spinner.
                val text = if (it)
                    getString(R.string.download_success)
                else
                    getString(R.string.error)

                val view: View = findViewById(android.R.id.content)
                AndroidUtils.showSnackbar(view, text)
                binding.ivDownload.setImageDrawable(
                    ContextCompat.getDrawable(
                        owner,
                        viewModel.getDownloadImage(applicationContext)
                    )
                )
                binding.progressBarDownload.visibility = View.GONE
                invalidateOptionsMenu()
            }
        }

        // Shows the dialog on every emission, whatever the emitted value.
        viewModel.displayRemoveDownloadDialog.observe(owner) { showRemoveDownloadDialog() }

        viewModel.onDownloadRemoved.observe(owner) {
            // Only true is acted on, so the snackbar always reads "removed" and the icon and menu
            // follow the new state.
            if (it) {
                val text = if (it)
                    getString(R.string.download_removed)
                else
                    getString(R.string.error)

                val view: View = findViewById(android.R.id.content)
                AndroidUtils.showSnackbar(view, text)

                binding.ivDownload.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        viewModel.getDownloadImage(applicationContext)
                    )
                )
                invalidateOptionsMenu()
            }
        }
    }

    private fun showNoConnectionDialog() {
        // Plain acknowledgement dialog; its button only dismisses it.
        val builder = AlertDialog.Builder(this)
        val dialog = builder.create()
        dialog.setTitle(getString(R.string.no_connection))
        dialog.setMessage(getString(R.string.message_no_connection))
        dialog.setButton(
            AlertDialog.BUTTON_POSITIVE,
            "OK",
        ) { _, _ ->
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showRemoveDownloadDialog() {
        val activity = this@PodcastActivity
        val builder = androidx.appcompat.app.AlertDialog.Builder(activity)
        val dialog = builder.create()
        dialog.setTitle(activity.getString(R.string.remove_this_download))
        dialog.setMessage(
            activity.getString(R.string.podcast_not_available_without_connexion)
        )
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.remove)
        ) { _: DialogInterface?, _: Int ->
            viewModel.removeDownload(applicationContext)
        }
        dialog.setButton(
            DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.cancel)
        ) { _: DialogInterface?, _: Int -> dialog.dismiss() }
        dialog.show()
    }
}

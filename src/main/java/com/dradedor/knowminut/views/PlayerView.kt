/*
 * Shows a banner for the current podcast with its title, artwork, favourite icon and play/pause
 * control. The hosting context must implement PlayerViewCallback; init checks this, inflates the
 * layout and wires the clicks. Play/pause and favourite taps go to the callback, while a tap on
 * the title or artwork opens PlayerActivity. The host calls set to refresh the content, which
 * reads PlayerManager's next podcast or playlist head, the favourite date from the local
 * repository, and the playing state.
 */
package com.dradedor.knowminut.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dradedor.knowminut.R
import com.dradedor.knowminut.activities.PlayerActivity
import com.dradedor.knowminut.databases.Injection
import com.dradedor.knowminut.databases.entities.Podcast
import com.dradedor.knowminut.databinding.LayoutBannerPlayerBinding
import com.dradedor.knowminut.managers.PlayerManager
import com.dradedor.knowminut.utils.ImageLoaderUtils

class PlayerView : ConstraintLayout {
    private lateinit var binding: LayoutBannerPlayerBinding
    /**
     * Holds the hosting context after the cast in init; it receives play/pause and favourite taps.
     */
    private lateinit var listener: PlayerViewCallback

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {
        // When the context lacks the callback, construction fails with a RuntimeException after
        // its stack trace is printed, so this view never exists without a listener.
        if (context is PlayerViewCallback)
            listener = context as PlayerViewCallback
        else{
            val exception = RuntimeException("The view $context must implement PlayerViewCallback")
            exception.printStackTrace()
            throw exception
        }
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_banner_player,
                this,
                true
        )
        // Evaluates pending binding expressions immediately rather than waiting for the next
        // frame.
        binding.executePendingBindings()
        manageFavorisOnClick()
        manageTitlePodcastOnClick()
        manageImagePodcastOnClick()
        managePlayPauseOnClick()
    }

    /**
     * Posting through runOnUiThread lets callers refresh the banner from any thread while the
     * views are still touched on the UI thread.
     */
    fun set(activity: Activity) {
        activity.runOnUiThread {
            managePodcastData(activity)
            manageFavoris()
            manageImagePlay()
        }
    }

    /**
     * Prefers the next podcast to play and falls back to the first playlist entry. With neither,
     * the previous title and image stay. Artwork loads only when the URL is non-null.
     */
    private fun managePodcastData(activity: Activity) {
        val nextPodcastToPlay = PlayerManager.getInstance().getNextPodcastToPlay()
        if (nextPodcastToPlay != null) {
            binding.txtTitlePodcast.text = nextPodcastToPlay.podcast.titre
            nextPodcastToPlay.podcast.imageUrl?.let {
                val imageLoader =
                        ImageLoaderUtils.getInstance(activity)
                imageLoader.displayImage(
                        activity,
                        it,
                        binding.imgPodcast
                )
            }
        } else {
            if (PlayerManager.getInstance().playlist.isNotEmpty()) {
                val podcast: Podcast = PlayerManager.getInstance().playlist[0]
                binding.txtTitlePodcast.text = podcast.titre
                podcast.imageUrl?.let {
                    ImageLoaderUtils.getInstance(activity).displayImage(
                            activity,
                            it,
                            binding.imgPodcast
                    )
                }
            }
        }
    }

    private fun manageImagePlay() {
        if (PlayerManager.getInstance().isPlaying)
            binding.imgPlay.setImageResource(R.drawable.ic_pause)
        else
            binding.imgPlay.setImageResource(R.drawable.ic_play)
    }

    /**
     * Resets to the empty icon first, so refreshing for a different or unfavourited podcast does
     * not keep an earlier filled icon. The icon is filled only when the stored favourite date is
     * positive: a null record, a null date or 0 all show empty.
     */
    private fun manageFavoris() {
        binding.imgFav.setImageResource(R.drawable.ic_fav_empty)
        val nextPodcastToPlay = PlayerManager.getInstance().getNextPodcastToPlay()
        if (nextPodcastToPlay != null) {
            val podcastLocalDataRepository =
                    Injection.injectPodcastLocalDataRepository(context)
            // serverId is asserted non-null, so a next podcast without one throws here.
            val dataOfPodcast = podcastLocalDataRepository.getDataOfPodcast(nextPodcastToPlay.podcast.serverId!!)
            val dateFavori = dataOfPodcast?.dateFavori
            if (dateFavori != null && dateFavori > 0)
                binding.imgFav.setImageResource(R.drawable.ic_fav_filled)
        }
    }

    private fun manageFavorisOnClick() {
        binding.imgFav.setOnClickListener { listener.onFavorisButtonClicked() }
    }

    private fun managePlayPauseOnClick() {
        binding.imgPlay.setOnClickListener { listener.onPlayPauseButtonClicked() }
    }

    private fun manageTitlePodcastOnClick() {
        binding.txtTitlePodcast.setOnClickListener {
            navigateToPlayerActivity()
        }
    }

    private fun manageImagePodcastOnClick() {
        binding.imgPodcast.setOnClickListener { navigateToPlayerActivity() }
    }

    /**
     * Starts the activity from the view's context with no extras and no options bundle.
     */
    private fun navigateToPlayerActivity() {
        val intent = Intent(context, PlayerActivity::class.java)
        ContextCompat.startActivity(context, intent, null)
    }

    /**
     * Implemented by the hosting context; init rejects any context that does not implement it.
     */
    interface PlayerViewCallback {
        fun onPlayPauseButtonClicked()
        fun onFavorisButtonClicked()
    }
}

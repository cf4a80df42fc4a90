/*
 * Shows the podcasts of a playlist as RecyclerView rows and lets the user remove or reorder them.
 * onCreateViewHolder inflates a data-bound row, and onBindViewHolder hands each item to the
 * holder's bind. Bind fills the text fields, then starts a coroutine that asks the host for the
 * podcast's category before styling the row. The host's PlayListInterface supplies that category
 * and receives remove clicks and drag starts, while PlayerPodcastDiffCallback decides which rows
 * change after each submitList.
 */
package com.dradedor.knowminut.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dradedor.bleu122utils.extensions.toCamelCase
import com.dradedor.knowminut.R
import com.dradedor.knowminut.databases.entities.Categorie
import com.dradedor.knowminut.databases.entities.Podcast
import com.dradedor.knowminut.databinding.RowPlayerPlaylistBinding
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PlayerAdapter(
    private val playListInterface: PlayListInterface
) : ListAdapter<Podcast, PlayerAdapter.PlayerPlayListViewHolder>(PlayerPodcastDiffCallback()) {

    /**
     * The host must supply all three callbacks; getCategory is called from a Main-dispatcher
     * coroutine, so it suspends rather than blocks while fetching.
     */
    interface PlayListInterface {
        fun onRemovePodcastFromPlaylist(podcast: Podcast)
        fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
        suspend fun getCategory(podcast: Podcast): Categorie
    }

    class PlayerPlayListViewHolder(
        private val binding: RowPlayerPlaylistBinding,
        private val playListInterface: PlayListInterface

    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set at the start of every bind; the click and touch lambdas read this field when they
         * fire, so a recycled row always acts on its current podcast.
         */
        private lateinit var podcast: Podcast
        private var categoryJob: Job? = null

        fun bind(podcast: Podcast) {
            this.podcast = podcast

            binding.podcast = podcast
            binding.tvDuration.text = podcast.getDurationText(false)

            setCategorie()
            setRemovePodcastFromPlaylistOnClick()
            observeDrag()

            // Applies the binding immediately instead of on the next frame, so a recycled row does
            // not briefly show the previous podcast.
            binding.executePendingBindings()
        }

        private fun setCategorie() {
            // Each bind cancels the lookup of the previous one, so a late result cannot apply one
            // podcast's category to the row now showing another.
            categoryJob?.cancel()
            // Runs on the main thread, so the view updates after the suspending lookup happen on
            // the UI thread.
            categoryJob = CoroutineScope(Dispatchers.Main).launch {
                val category = playListInterface.getCategory(podcast)

                // A null category name leaves the label empty; otherwise it is lowercased in the
                // default locale before toCamelCase.
                binding.tvCategoryName.text = category.nom?.lowercase(Locale.getDefault())
                    ?.toCamelCase()

                // Colour, download icon and pro badge all come from the category, so they are
                // applied only once the lookup returns.
                setColors(category)
                setImageDownload(category)
                manageIsPro(category)
            }
        }

        private fun manageIsPro(category: Categorie) {
            // A null isPro counts as not pro and hides the badge.
            if (podcast.isPro == true) {
                binding.ivPro.visibility = View.VISIBLE
                binding.ivPro
                    .setImageDrawable(
                        ContextCompat
                            .getDrawable(
                                binding.root.context,
                                category.podcastCategory.proTextImage
                            )
                    )
            } else {
                binding.ivPro.visibility = View.GONE
            }
        }

        private fun setColors(category: Categorie) {
            binding.tvDuration.setTextColor(
                ContextCompat.getColor(
                    binding.tvDuration.context,
                    category.podcastCategory.mainColor
                )
            )
        }

        private fun setImageDownload(category: Categorie) {
            val context = binding.ivDownload.context
            // The icon shows only when isDownloaded reports a local copy for this context.
            if (podcast.isDownloaded(context)) {
                binding.ivDownload.visibility = View.VISIBLE
                binding.ivDownload.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        category.podcastCategory.downloadColorizedImage
                    )
                )
            } else {
                binding.ivDownload.visibility = View.GONE
            }
        }

        private fun observeDrag() {
            // Dragging starts on the first touch of the handle, without a long press.
            binding.handle.setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    playListInterface.onStartDrag(this)
                }

                // Returning true consumes every touch on the handle, so the parent list does not
                // scroll or react from it.
                return@setOnTouchListener true
            }
        }

        private fun setRemovePodcastFromPlaylistOnClick() {
            binding.ivClose.setOnClickListener { v: View? ->
                playListInterface.onRemovePodcastFromPlaylist(
                    podcast
                )
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerPlayListViewHolder {
        val binding: RowPlayerPlaylistBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.row_player_playlist,
            parent,
            false
        )

        return PlayerPlayListViewHolder(binding, playListInterface)
    }

    override fun onBindViewHolder(holder: PlayerPlayListViewHolder, position: Int) {
        val podcast = getItem(position)

        holder.bind(podcast)
    }

    // Submit a copy so the differ always receives a new list instance
    override fun submitList(list: MutableList<Podcast>?) {
        super.submitList(
            if (list != null)
                ArrayList(list)
            else null
        )
    }
}

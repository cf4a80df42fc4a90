/*
 * Shows a scrolling list with an optional podcasteur detail header above one row per
 * PodcastInformations entry. ListAdapter holds the podcast list, and the podcasteur field decides
 * the layout: getItemCount, getItemViewType and onBindViewHolder read it to know whether position
 * 0 is the header and whether list indices are shifted by one. The three-argument submitList is
 * the only place the header and its color are assigned, so the header appears only after it has
 * run. Each PodcastViewHolder fills its row from one entry and sends clicks to the shared
 * ParentViewModel.
 */
package com.dradedor.knowminut.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dradedor.knowminut.R
import com.dradedor.knowminut.databases.entities.Podcast
import com.dradedor.knowminut.databases.entities.Podcasteur
import com.dradedor.knowminut.databinding.RowPodcastBinding
import com.dradedor.knowminut.databinding.RowPodcasteurDetailBinding
import com.dradedor.knowminut.enums.PodcastCategory
import com.dradedor.knowminut.models.PodcastInformations
import com.dradedor.knowminut.utils.ImageLoaderUtils
import com.dradedor.knowminut.utils.Utils
import com.dradedor.knowminut.viewmodels.ParentViewModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * The activity and viewModel are handed to every PodcastViewHolder, which uses the activity to
 * load images and the view model to report clicks.
 */
class PodcastAdapter(
        val activity: Activity,
        val viewModel: ParentViewModel
) :
        ListAdapter<PodcastInformations, RecyclerView.ViewHolder>(PodcastDiffCallback()) {

    /**
     * Null means there is no header row. This class never clears it once submitList has set it.
     */
    private var podcasteur: Podcasteur? = null
    /**
     * Assigned together with podcasteur, so the header bind's non-null assertion on this value
     * holds.
     */
    private var podcastCategoryColor: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                // The view type comes from getItemViewType. attachToParent is false because
                // RecyclerView adds the row to the parent itself.
                PODCASTEUR -> PodcasteurViewHolder(
                        DataBindingUtil.inflate(
                                LayoutInflater.from(parent.context),
                                R.layout.row_podcasteur_detail,
                                parent,
                                false
                        )
                )
                PODCAST -> PodcastAdapter.PodcastViewHolder(
                        DataBindingUtil.inflate(
                                LayoutInflater.from(parent.context),
                                R.layout.row_podcast,
                                parent,
                                false
                        ),
                        activity,
                        viewModel
                )
                else -> throw IllegalArgumentException()
            }

    // One extra row for the podcasteur header when present
    override fun getItemCount(): Int {
        return super.getItemCount() + if (this.podcasteur != null) 1 else 0
    }

    /**
     * Binds the header row.
     */
    class PodcasteurViewHolder(private val binding: RowPodcasteurDetailBinding) :
            RecyclerView.ViewHolder(binding.root) {

        private var podcasteur: Podcasteur? = null

        fun bind(podcasteur: Podcasteur, podcastCategoryColor: Int) {
            this.podcasteur = podcasteur
            this.binding.podcasteur = podcasteur
            // setTextColor takes a color value, not a resource id, so the mainColor passed to
            // submitList is used as it is given.
            this.binding.tvPodcastsLabel.setTextColor(podcastCategoryColor)
            // Applies the binding now rather than on the next frame, so a reused row does not
            // briefly show the previous header.
            binding.executePendingBindings()

        }
    }

    class PodcastViewHolder(
            private val binding: RowPodcastBinding,
            private val activity: Activity,
            private val viewModel: ParentViewModel
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * These are set in bind, and onClick reads podcast, so a holder must be bound before it
         * can be clicked.
         */
        private lateinit var podcast: Podcast
        private lateinit var podcastCategory: PodcastCategory
        private lateinit var podcastInformations: PodcastInformations


        fun bind(podcastInformations: PodcastInformations) {
            this.podcastInformations = podcastInformations
            this.podcast = podcastInformations.podcast
            this.podcastCategory = podcastInformations.categorie
            this.binding.podcast = podcast
            binding.proView.setColor(podcastCategory.mainColor)
            setDuration()
            setPlayCount()
            setPodcastImage()
            setSousCategorieTitle()
            setDownloadedImage()
            setNote()
            // The listener is the holder itself, so a click reports whichever podcast was bound
            // most recently, even after the row is reused.
            binding.clickListener = this
            binding.executePendingBindings()
        }

        /**
         * Here mainColor is treated as a color resource id and resolved through
         * ContextCompat.getColor.
         */
        private fun setDuration() {
            val categoryColor = podcastCategory.mainColor
            binding.tvDuration.text = podcast.getDurationText()
            binding.tvDuration.setTextColor(
                    ContextCompat.getColor(
                            binding.tvDuration.context,
                            categoryColor
                    )
            )
        }

        private fun setPlayCount() {
            val nbEcoute = podcastInformations.nbecoute
            // Zero plays shows the new-podcast label with no drawable. Otherwise the formatted
            // count is shown with a trailing space and the ear icon at the end. Both branches set
            // the drawable, so a reused row never keeps the wrong icon.
            if (nbEcoute == 0) {
                binding.tvNbPlay.text = binding.tvNbPlay.context.getString(R.string.new_podcast)
                binding.tvNbPlay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                binding.tvNbPlay.text = Utils.NumberFormatToString().format(nbEcoute) + " "
                binding.tvNbPlay.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_ear,
                        0
                )
            }
        }

        private fun setSousCategorieTitle() {
            binding.tvPodcastSousCategorie.text = podcastInformations.sousCategorie.nom
        }

        private fun setPodcastImage() {
            // The placeholder is set first, so a reused row does not show the previous podcast's
            // picture while the remote image loads. When imageUrl is null, the placeholder stays.
            val placeHolder = podcastCategory.podcastPlaceHolderImage
            binding.ivPodcastImage.setImageDrawable(
                    ContextCompat.getDrawable(activity.applicationContext, placeHolder))
            if (podcast.imageUrl != null) {
                ImageLoaderUtils.getInstance(this.activity).displayImage(
                        activity,
                        podcast.imageUrl!!,
                        binding.ivPodcastImage
                )
            }
        }

        override fun onClick(view: View) {
            viewModel.onPodcastClicked(podcast)
        }

        private fun setDownloadedImage() {
            // Both branches set the visibility because rows are reused. GONE also frees the space
            // the icon would take.
            if (podcast.isDownloaded(binding.ivDownload.context)) {
                val downloadImage = podcastCategory.downloadColorizedImage
                binding.ivDownload.setImageDrawable(
                        ContextCompat.getDrawable(binding.ivDownload.context, downloadImage))
                binding.ivDownload.visibility = View.VISIBLE
            } else {
                binding.ivDownload.visibility = View.GONE
            }
        }

        private fun setNote() {
            val symbols = DecimalFormatSymbols(Locale.getDefault())
            // The "#.#" pattern keeps at most one decimal and drops a trailing zero, so 3.0 shows
            // as "3" and 4.26 as "4.3". The separator follows the default locale, so a French
            // locale shows "4,3".
            val decim = DecimalFormat("#.#", symbols)
            val podcastNote = podcastInformations.podcast.note

            // A null note and a note of 0.0 both display as "-".
            if (podcastNote != null && podcastNote != 0.0) {
                binding.tvNote.text = decim.format(podcastNote)
            } else {
                binding.tvNote.text = "-"
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 can be the header, and only while podcasteur is set. Every other
        // position is a podcast row.
        return if (position == 0 && this.podcasteur != null) PODCASTEUR else PODCAST
    }

    fun submitList(
            list: List<PodcastInformations>?,
            podcasteur: Podcasteur,
            mainColor: Int
    ) {
        this.podcastCategoryColor = mainColor
        // The header fields are assigned before super.submitList so the item count and view types
        // already reflect the header when the diff is dispatched. The diff's positions are list
        // indices, one short of the rows under the header, so every row is rebound once it lands.
        this.podcasteur = podcasteur
        super.submitList(list) { notifyDataSetChanged() }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PodcasteurViewHolder) {
            // The header view type only occurs when podcasteur is non-null, and submitList sets
            // the color at the same time, so both assertions hold.
            holder.bind(podcasteur!!, podcastCategoryColor!!)
        } else if (holder is PodcastViewHolder) {
            if (this.podcasteur != null) {
                // Shift past the header row
                // The header occupies adapter position 0, so adapter position 3 reads list item 2.
                // Without this shift, the first podcast would be skipped and the last row would
                // read past the end of the list.
                val podcast = getItem(position - 1)
                holder.bind(podcast)
            } else {
                val podcast = getItem(position)
                holder.bind(podcast)
            }
        }
    }


    /**
     * These view type ids only need to be distinct. They are matched in onCreateViewHolder and
     * returned by getItemViewType.
     */
    companion object {
        const val PODCASTEUR = 0
        const val PODCAST = 1
    }
}

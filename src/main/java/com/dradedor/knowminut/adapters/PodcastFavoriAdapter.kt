/*
 * Shows the user's favorite podcasts as a list the user can reorder. Each row is inflated from
 * row_podcast and filled from one PodcastFavoriInformations, and the row's category sets the
 * duration color, the placeholder image and the download icon. A tap on a row sends the whole item
 * to FavorisViewModel.onPodcastClicked. Pressing the row's handle passes the holder to
 * DragInterface.onStartDrag, so the implementer can start moving it. Every holder shares the
 * activity, view model and drag callback given to the adapter.
 */
package com.dradedor.knowminut.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dradedor.knowminut.R
import com.dradedor.knowminut.databinding.RowPodcastBinding
import com.dradedor.knowminut.enums.PodcastCategory
import com.dradedor.knowminut.models.PodcastFavoriInformations
import com.dradedor.knowminut.utils.ImageLoaderUtils
import com.dradedor.knowminut.utils.Utils
import com.dradedor.knowminut.viewmodels.FavorisViewModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class PodcastFavoriAdapter(private val activity: Activity,
                           private val  viewModel: FavorisViewModel,
                           private val dragInterface: DragInterface) : ListAdapter<PodcastFavoriInformations, RecyclerView.ViewHolder>(
    PodcastFavoriDiffCallback()
) {

    /**
     * Implemented by whoever owns the list. It receives the holder whose handle was pressed down,
     * which is the only moment observeDrag calls it.
     */
    interface DragInterface {
        fun onStartDrag(viewHolder: PodcastViewHolder?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: RowPodcastBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.row_podcast,
            parent,
            false)
        return PodcastViewHolder(binding, activity, viewModel, dragInterface)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast on the next line holds because onCreateViewHolder creates nothing but
        // PodcastViewHolder, whatever the view type.
        val podcastFavoriInformations = getItem(position)
        (holder as PodcastViewHolder).bind(podcastFavoriInformations)
    }

    class PodcastViewHolder(private val binding: RowPodcastBinding,
                            private val activity: Activity,
                            private val viewModel: FavorisViewModel,
                            private val dragInterface: DragInterface)
        : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Both fields are set by bind before any helper runs. The helpers and onClick read them,
         * so they must not run on a holder that was never bound.
         */
        private lateinit var podcastFavoriInformations: PodcastFavoriInformations
        private lateinit var podcastCategory: PodcastCategory


        fun bind(podcastFavoriInformations: PodcastFavoriInformations) {

            // These assignments come before the binding block because every helper below reads the
            // fields instead of taking parameters.
            this.podcastFavoriInformations = podcastFavoriInformations
            this.podcastCategory = podcastFavoriInformations.categorie
            binding.apply {
                this.podcast = podcastFavoriInformations.podcast
                proView.setColor(podcastCategory.mainColor)
                setDuration()
                setPlayCount()
                setPodcastImage()
                setSousCategorieTitle()
                setDownloadedImage()
                setNote()
                observeDrag()
                clickListener = this@PodcastViewHolder
                // Applies the data-binding values now instead of on the next frame, so the row is
                // up to date when it is laid out.
                executePendingBindings()
            }
        }

        override fun onClick(view: View) {
            viewModel.onPodcastClicked(podcastFavoriInformations)
        }

        private fun setDuration() {
            // mainColor is a color resource id, which is turned into a color value through the
            // view's context.
            val color: Int = podcastCategory.mainColor
            binding.tvDuration.apply {
                text = "${podcastFavoriInformations.podcast.getDurationText()}"
                setTextColor(ContextCompat.getColor(context, color))
            }
        }

        private fun setPlayCount() {
            val nbecoute = podcastFavoriInformations.nbecoute
            // A podcast that was never played shows the "new" label with no icon. A podcast with,
            // say, 1200 plays shows the formatted count with a trailing space and the ear icon at
            // its end. Both branches set the drawables, so a recycled row does not keep the other
            // branch's icon.
            if (nbecoute == 0) {
                binding.tvNbPlay.apply {
                    text = context.getString(R.string.new_podcast)
                    setCompoundDrawablesWithIntrinsicBounds(0, 0,0,0)
                }
            } else {
                binding.tvNbPlay.apply {
                    text = "${Utils.NumberFormatToString().format(nbecoute)} "
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_ear, 0)
                }
            }
        }

        private fun setSousCategorieTitle() {
            binding.tvPodcastSousCategorie.apply {
                text = podcastFavoriInformations.sousCategorie.nom
            }
        }

        private fun setPodcastImage() {
            val categorieImage = podcastCategory.podcastPlaceHolderImage
            binding.ivPodcastImage.apply {
                // The category placeholder is set first, so the view does not keep a recycled
                // row's picture. When imageUrl is non-null, the loader then replaces the
                // placeholder.
                this.setImageDrawable(ContextCompat.getDrawable(activity.applicationContext, categorieImage))
                podcastFavoriInformations.podcast.imageUrl?.let { imageUrl ->
                    ImageLoaderUtils.getInstance(activity).displayImage(activity, imageUrl, this)
                }
            }
        }

        private fun setDownloadedImage() {
            val podcast = podcastFavoriInformations.podcast
            // A downloaded podcast shows the category's colored download icon. Otherwise the icon
            // is GONE, which also frees its space in the row.
            if (podcast.isDownloaded(binding.ivDownload.context)) {
                val saveDrawable = podcastCategory.downloadColorizedImage
                binding.ivDownload.apply {
                    setImageDrawable(ContextCompat.getDrawable(context, saveDrawable))
                    visibility = View.VISIBLE
                }
            } else {
                binding.ivDownload.visibility = View.GONE
            }
        }

        private fun setNote() {
            val symbols = DecimalFormatSymbols(Locale.getDefault())
            // The pattern keeps at most one decimal and drops a zero decimal: 4.0 gives "4" and
            // 3.14 gives "3.1". It uses the default locale's separator, so a comma locale shows
            // "3,1".
            val decimalFormat = DecimalFormat("#.#", symbols)
            val note = podcastFavoriInformations.podcast.note
            // A missing note and a note of exactly zero both show "-".
            if (note == null || note == 0.0) {
                binding.tvNote.apply {
                    text = "-"
                }

            } else {
                binding.tvNote.apply {
                    text = decimalFormat.format(note)
                }
            }
        }

        private fun observeDrag() {
            binding.handle.apply {
                visibility = View.VISIBLE
                // The listener returns true for every event, so the handle consumes all its
                // touches. Only ACTION_DOWN starts the drag, and it starts at once, without a long
                // press.
                setOnTouchListener { _, motionEvent ->
                    if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN) dragInterface.onStartDrag(this@PodcastViewHolder)
                    true
                }
            }
        }
    }
}

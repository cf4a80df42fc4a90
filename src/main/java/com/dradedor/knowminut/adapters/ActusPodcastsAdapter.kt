/*
 * RecyclerView adapter that shows PodcastActus items as rows inflated from row_podcast_actus with
 * data binding. ListAdapter diffs the submitted lists, and onCreateViewHolder gives each
 * PodcastViewHolder the activity, the view model and two display flags. onBindViewHolder hands the
 * item at that position to bind, which fills the title, duration, author, image, note, listen
 * count and pro badge. bind also registers the holder as click listener, so a tap forwards the
 * podcast to ActusViewModel.onPodcastClicked.
 */
package com.dradedor.knowminut.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dradedor.knowminut.R
import com.dradedor.knowminut.databinding.RowPodcastActusBinding
import com.dradedor.knowminut.models.PodcastActus
import com.dradedor.knowminut.utils.ImageLoaderUtils
import com.dradedor.knowminut.utils.Utils
import com.dradedor.knowminut.viewmodels.ActusViewModel

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * isBestPodcasts decides whether the note and listen count show, and isShortPodcast decides
 * whether the duration shows; both apply to every row this adapter creates.
 */
class ActusPodcastsAdapter constructor(
    val activity : Activity,
    private val viewModel : ActusViewModel,
    private val isBestPodcasts : Boolean,
    private val isShortPodcast : Boolean
) : ListAdapter<PodcastActus, ActusPodcastsAdapter.PodcastViewHolder>(ActusPodcastsAdapterDiffCallback()) {




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : PodcastViewHolder {
        val binding =
            DataBindingUtil.inflate<RowPodcastActusBinding>(
                LayoutInflater.from(parent.context),
                R.layout.row_podcast_actus, parent, false
            )
        // The argument order maps isBestPodcasts to shouldDisplayNotes and isShortPodcast to
        // shouldDisplayDuree.
        return PodcastViewHolder(binding, activity, viewModel, isBestPodcasts, isShortPodcast)
    }


    override fun onBindViewHolder(holder: PodcastViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }


    /**
     * @param viewModel le viewModel des actus
     *
     * Ce ViewHolder va s'occuper d'afficher les podcasts dans les actualités
     */
    class PodcastViewHolder(private val binding: RowPodcastActusBinding,
                            private val activity: Activity,
                            private val viewModel: ActusViewModel,
                            private val shouldDisplayNotes : Boolean,
                            private val shouldDisplayDuree : Boolean):
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {


        // podcast lié à cette row
        private lateinit var podcastActus : PodcastActus



        // ************************** PUBLIQUE ***********************************************

        /**
         * Bind function
         * Le data type est un PodcastActus
         */
        fun bind(podcastActus : PodcastActus) {

            // Kept so onClick can read the podcast of the row's current binding; holders are
            // reused, so it is replaced on every bind.
            this.podcastActus = podcastActus

            binding.apply {

                // Lowercases the whole title, then title-cases only its first character, e.g. "LE
                // MONDE" becomes "Le monde"; a null title stays null.
                titre = podcastActus.podcast.titre?.lowercase(Locale.getDefault())?.replaceFirstChar{
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
                // Both branches set visibility because a recycled holder may still carry the state
                // of a previous row.
                if (shouldDisplayDuree) {
                    layoutDuree.visibility = View.VISIBLE
                    binding.tvDuree.text = podcastActus.podcast.getDurationText()
                } else {
                    layoutDuree.visibility = View.GONE
                }
                author = Utils.getPodcasteurNomComplet(podcastActus.author)
                setPodcastImage()
                setNoteAndEcoute()
                setProView()
                // Registering the click listener only here means podcastActus is already
                // initialized whenever onClick runs.
                clickListener = this@PodcastViewHolder
                // Applies the binding variables now instead of on the next frame, so the row is
                // measured with its new content.
                executePendingBindings()
            }
        }


        // ********************************* ON CLICK LISTENERS  ****************************

        override fun onClick(view: View) {
            viewModel.onPodcastClicked(podcastActus.podcast)
        }


        // **************************** PRIVATE FUNCTIONS ********************************************* /

        private fun setPodcastImage() {
            // A missing URL falls back to the ic_logo_vert drawable, which also replaces any image
            // left by a previous row.
            if (podcastActus.podcast.imageUrl != null)
                ImageLoaderUtils.getInstance(activity).displayImage(activity, podcastActus.podcast.imageUrl!!, binding.ivPodcastImage )
            else
                binding.ivPodcastImage.setImageResource(R.drawable.ic_logo_vert)
        }

        /**
         * Si les paramètres sont activés, initialise le textview et le layout
         * pour l'affichage de la note ainsi que du nombre d'écoutes.
         */
        private fun setNoteAndEcoute() {
            if (shouldDisplayNotes) {
                binding.layoutNote.visibility = View.VISIBLE
                val decimalFormatSymbols = DecimalFormatSymbols(Locale.getDefault())
                // Pattern #.# keeps at most one decimal with locale symbols, so 3.76 gives "3.8"
                // ("3,8" with a comma separator) and 4.0 gives "4".
                val decimalformat = DecimalFormat("#.#", decimalFormatSymbols)
                // note (textview)
                val rating = podcastActus.podcast.note
                // A note of zero is treated like no note and shown as "-".
                if (rating != null && rating != 0.0)
                    binding.tvNote.text =
                        decimalformat.format(rating)
                else
                    binding.tvNote.text = "-"

                // écoutes nb (layout)
                val nbPlay = podcastActus.nbEcoute
                // With zero listens the count layout is hidden; otherwise the formatted count is
                // shown with a trailing space.
                if (nbPlay == 0)
                    binding.layoutEcoute.visibility = View.GONE
                else {
                    binding.layoutEcoute.visibility = View.VISIBLE
                    binding.tvNbPlay.text =
                        Utils.NumberFormatToString().format(nbPlay) + " "
                }
            } else {
                binding.layoutNote.visibility = View.GONE
            }

        }

        /**
         * Si le podcast est pro, on affiche le ProView avec la couleur de la catégorie.
         * Sinon, on le masque.
         */
        private fun setProView() {
            // Comparing with true treats a null isPro like false and hides the badge; a pro badge
            // takes the main color of the item's category.
            if (podcastActus.podcast.isPro == true) {
                binding.proView.visibility = View.VISIBLE
                binding.proView.setColor(podcastActus.categorie.podcastCategory.mainColor)
            } else {
                binding.proView.visibility = View.GONE
            }
        }
    }

}

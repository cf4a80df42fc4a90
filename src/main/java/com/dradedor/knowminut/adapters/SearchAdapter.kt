/*
 * Lists podcast search results using row_podcast_search. Each PodcastSearch row gets a capitalized
 * title, the podcaster's full name, an image, and a separator tinted with the podcast's category
 * color. A tap sends the result's server id to SearchViewModel.onPodcastClicked. bind stores the
 * item before the helpers and the click handler read it.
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
import com.dradedor.knowminut.databases.Injection
import com.dradedor.knowminut.databinding.RowPodcastSearchBinding
import com.dradedor.knowminut.models.PodcastSearch
import com.dradedor.knowminut.utils.ImageLoaderUtils
import com.dradedor.knowminut.utils.Utils
import com.dradedor.knowminut.viewmodels.SearchViewModel
import java.util.Locale

class SearchAdapter(
    val activity: Activity,
    private val viewModel: SearchViewModel) : ListAdapter<PodcastSearch, SearchAdapter.PodcastViewHolder>(
    SearchAdapterDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodcastViewHolder {
        val binding: RowPodcastSearchBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.row_podcast_search,
            parent,
            false)
        return PodcastViewHolder(binding, activity, viewModel)
    }

    override fun onBindViewHolder(holder: PodcastViewHolder, position: Int) {
        val podcastSearch = getItem(position)
        holder.bind(podcastSearch)
    }

    class PodcastViewHolder(
        private val binding: RowPodcastSearchBinding,
        private val activity: Activity,
        private val viewModel: SearchViewModel)
        : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        private lateinit var podcastSearch: PodcastSearch

        fun bind(podcastSearch: PodcastSearch) {
            this.podcastSearch = podcastSearch
            binding.apply {
                // The title is lower-cased and then given an uppercase first letter, so "THE NEWS"
                // becomes "The news". A null title stays null.
                titre = podcastSearch.podcastTitre?.lowercase(Locale.getDefault())?.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
                nomPodcasteur = Utils.getPodcasteurNomComplet(podcastSearch.podcasteurPrenom, podcastSearch.podcasteurName)
                setPodcastImage()
                setSeparatorColor()
                clickListener = this@PodcastViewHolder
                executePendingBindings()
            }
        }

        override fun onClick(view: View) {
            viewModel.onPodcastClicked(podcastSearch.podcastServerId)
        }

        private fun setPodcastImage() {
            // With no URL the app logo is set instead, which also clears any picture left from a
            // recycled row.
            podcastSearch.podcastImgUrl?.let {
                ImageLoaderUtils.getInstance(activity).displayImage(activity, it, binding.ivPodcastImage)
            } ?: run {
                binding.ivPodcastImage.setImageResource(R.drawable.ic_logo_vert)
            }
        }

        private fun setSeparatorColor() {
            val context = binding.separator.context
            // The repository lookup runs on every bind, on the thread that does the binding.
            val categorieRepository = Injection.injectCategorieRepository(context)
            // A categorieServerId with no matching category gives null, which the fallback below
            // handles.
            val categorie = categorieRepository.getByServerId(podcastSearch.categorieServerId)
            // With no matching category the separator takes the layout's gray again, so a
            // recycled row does not keep the color of its previous item.
            categorie?.let{
                val color = it.podcastCategory.mainColor
                binding.separator.setBackgroundColor(ContextCompat.getColor(context, color))
            } ?: binding.separator.setBackgroundResource(R.color.grayText)
        }
    }
}

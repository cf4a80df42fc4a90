/*
 * Shows one row per podcasteur for the category chosen by slug in a RecyclerView list adapter.
 * Each bind looks up that category and fills the name, image and notification icon directly. It
 * then starts three background threads that query repositories for the podcast count, the play
 * total and the average note. All three filter by the subcategories selected in FiltresManager for
 * the category and post their results back with runOnUiThread. Clicks on the row and on the
 * notification icon are passed to PodcasteurListViewModel along with the bound podcasteur.
 */
package com.dradedor.knowminut.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dradedor.knowminut.R
import com.dradedor.knowminut.databases.AppDatabase
import com.dradedor.knowminut.databases.Injection
import com.dradedor.knowminut.databases.entities.Categorie
import com.dradedor.knowminut.databases.entities.Podcasteur
import com.dradedor.knowminut.databases.entities.Souscategorie
import com.dradedor.knowminut.databases.repositories.NbNouvellesEcoutesMobileRepository
import com.dradedor.knowminut.databases.repositories.NbecouteRepository
import com.dradedor.knowminut.databases.repositories.PodcastRepository
import com.dradedor.knowminut.databinding.RowPodcasteurBinding
import com.dradedor.knowminut.enums.PodcastCategory
import com.dradedor.knowminut.managers.FiltresManager
import com.dradedor.knowminut.utils.ImageLoaderUtils
import com.dradedor.knowminut.utils.Utils
import com.dradedor.knowminut.utils.Utils.StringFromResources
import com.dradedor.knowminut.viewmodels.PodcasteurListViewModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Every holder it creates gets the activity, view model and slug. Item changes are diffed through
 * PodcasteurDiffCallback.
 */
class PodcasteurAdapter(val activity: Activity, val viewModel: PodcasteurListViewModel,
                        val slug: String ) : ListAdapter<Podcasteur, PodcasteurAdapter.PodcasteurViewHolder>(
    PodcasteurDiffCallback()
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PodcasteurAdapter.PodcasteurViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The cast needs
        // row_podcasteur to generate RowPodcasteurBinding and throws ClassCastException otherwise.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.row_podcasteur,
            parent,
            false
        ) as RowPodcasteurBinding
        return PodcasteurViewHolder(binding, viewModel, activity, slug)
    }

    override fun onBindViewHolder(holder: PodcasteurAdapter.PodcasteurViewHolder, position: Int) =
        holder.bind(getItem(position))

    /**
     * The holder is its own View.OnClickListener, so bind can hand itself to the layout binding as
     * the click listener.
     */
    class PodcasteurViewHolder(
        private val binding: RowPodcasteurBinding,
        private val viewModel: PodcasteurListViewModel,
        private val activity: Activity,
        private val slug: String
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        // Reassigned on every bind. Each background thread keeps its own copy and compares it by
        // identity with this field before writing to the views.
        private lateinit var podcasteur: Podcasteur
        // Set in bind and read by every helper, including the threads, so no helper may run before
        // the first bind.
        private lateinit var categorie : Categorie

        fun bind(podcasteur: Podcasteur) {
            this.podcasteur = podcasteur
            val context = binding.root.context
            // Runs on the calling thread, and the !! throws if no category matches the slug.
            categorie = Injection.injectCategorieRepository(context).getBySlug(slug)!!
            // Only these three slugs set a color. Any other slug leaves the current text color
            // unchanged.
            if(slug == PodcastCategory.PHYSICAL_TRAINING.slug){
                binding.tvNbPodcasts.setTextColor(ContextCompat.getColor(activity, R.color.red))
            }else if(slug == PodcastCategory.MICRO_NUTRITION.slug){
                binding.tvNbPodcasts.setTextColor(ContextCompat.getColor(activity, R.color.green))
            }else if(slug == PodcastCategory.PERSONNAL_DEVELOPMENT.slug){
                binding.tvNbPodcasts.setTextColor(ContextCompat.getColor(activity, R.color.blue))
            }
            // The count, play and note helpers only start threads and return at once. Name, image
            // and notification icon are set before this method returns.
            setPodcastsNumber()
            setPodcasteurName()
            setPodcasteurImage()
            setPodcasteurEcoutes()
            setNote()
            setNotificationIcon()

            // executePendingBindings applies the new click listener now rather than on the next
            // frame.
            binding.setClickListener(this)
            binding.executePendingBindings()
        }

        private fun setPodcastsNumber() {
            // Runs off the main thread because the repository queries block; every view write goes
            // back through runOnUiThread. The thread keeps the podcasteur of this bind, and a late
            // result is dropped once the holder has been rebound to another one.
            val podcasteur = this.podcasteur
            Thread {
                val context = binding.root.context
                val selectedFilters: HashMap<Long, ArrayList<Souscategorie>> =
                    FiltresManager.getInstance().selectedFilters

                // Looks up the selection by the category serverId and maps each subcategory to its
                // serverId. Any subcategory without one throws.
                var selectedSousCatServerIds =
                    selectedFilters[(categorie.serverId!!)]?.map { it.serverId!! }
                // Without a selected filter, every subcategory of the category is used
                if(selectedSousCatServerIds.isNullOrEmpty()){
                    selectedSousCatServerIds = Injection.injectSouscategorieRepository(context)
                        .getAllSousCategories(
                            categorieId = categorie.serverId!!
                        ).map { it.serverId!! }
                }

                // Counts podcasts newer than the cutoff from Utils.getOneWeekAgo. If any exist,
                // the label shows the new_ string instead of a count.
                val allNewPodcasts =
                    Injection.injectPodcastRepository(context).getAllNewPodcastsForPodcaster(
                        categorieId = categorie.serverId!!,
                        podcasterServerId = podcasteur.serverId!!,
                        oneWeekAgo = Utils.getOneWeekAgo(),
                        filters = selectedSousCatServerIds
                    )
                if (allNewPodcasts.isNotEmpty()) {
                    activity.runOnUiThread {
                        if (podcasteur === this.podcasteur) binding.tvNbPodcasts.text = context.getString(R.string.new_)

                    }
                } else {
                    val allPodcasts =
                        Injection.injectPodcastRepository(context).getAllPodcastsFromPodcasteurAndCategorieWithFilters(
                            podcasteurId = podcasteur.serverId!!,
                            categorieId = categorie.serverId!!,
                            filters = selectedSousCatServerIds
                        )
                    val allPodcastsCount = allPodcasts.size
                    // Three podcasts give num_podcasts with "3", one gives num_podcast with "1",
                    // and zero gives no_podcasts. The text is resolved later on the UI thread with
                    // the view's context.
                    val nbPodcastStr = if (allPodcastsCount > 1) {
                        StringFromResources(R.string.num_podcasts, allPodcastsCount.toString())
                    } else if (allPodcastsCount == 1) {
                        StringFromResources(R.string.num_podcast, allPodcastsCount.toString())
                    } else {
                        StringFromResources(R.string.no_podcasts)
                    }
                    activity.runOnUiThread {
                        if (podcasteur === this.podcasteur) binding.tvNbPodcasts.text = nbPodcastStr.resolve(context)
                    }
                }
            }.start()
        }

        private fun setPodcasteurEcoutes() {
            // Play totals are the stored listen counts plus the newly recorded mobile listens for
            // the same podcast ids, filtered by the selected subcategories just as in
            // setPodcastsNumber, and like there a result for an earlier bind is dropped.
            val podcasteur = this.podcasteur
            Thread {
                // Long accumulator for the two repository totals added below.
                var totalEcoutesMobileCount = 0L
                val selectedFilters: HashMap<Long, ArrayList<Souscategorie>> =
                    FiltresManager.getInstance().selectedFilters

                var selectedSousCatServerIds =
                    selectedFilters[(categorie.serverId!!)]?.map { it.serverId!! }
                if(selectedSousCatServerIds.isNullOrEmpty()){
                    // Uses the activity as context here, where the other two helpers use the
                    // view's context.
                    selectedSousCatServerIds = Injection.injectSouscategorieRepository(activity)
                        .getAllSousCategories(
                            categorieId = categorie.serverId!!
                        ).map { it.serverId!! }
                }

                // Selects podcast ids by slug rather than by the category serverId used in the
                // other queries.
                val podcastsIds =
                    PodcastRepository.getInstance(AppDatabase.getInstance(activity).podcastDao())
                        .getAllPodcastsIdsFromPodcasteurAndCategorie(
                            podcasteur.serverId!!,
                            slug,
                            selectedSousCatServerIds
                        )

                // For example, 120 stored listens plus 5 new mobile listens give 125. That number
                // is shown through Utils.NumberFormatToString with a trailing space.
                totalEcoutesMobileCount += NbecouteRepository.getInstance(
                    AppDatabase.getInstance(activity).nbecouteDao()
                ).getByPodcastIds(podcastsIds)

                totalEcoutesMobileCount += NbNouvellesEcoutesMobileRepository.getInstance(
                    AppDatabase.getInstance(activity).nbnouvellesecoutesmobileDao()
                ).getByPodcastIds(podcastsIds)
                activity.runOnUiThread {
                    if (podcasteur !== this.podcasteur) return@runOnUiThread
                    // A total of zero shows new_podcasteur and clears the compound drawables. This
                    // also removes an ear icon left over from a recycled row.
                    if (totalEcoutesMobileCount == 0L) {
                        binding.tvNbPlay.text =
                            binding.tvNbPlay.context.getString(R.string.new_podcasteur)
                        binding.tvNbPlay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    } else {
                        binding.tvNbPlay.text =
                            Utils.NumberFormatToString().format(totalEcoutesMobileCount) + " "
                        // Puts the ear icon at the end of the text.
                        binding.tvNbPlay.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_ear,
                            0
                        )
                    }
                }
            }.start()
        }

        private fun setPodcasteurName() {
            binding.tvPodcasteurName.text = Utils.getPodcasteurNomComplet(podcasteur)
        }

        private fun setPodcasteurImage() {
            val url = podcasteur.photoUrl
            // Sets the default image first, so a recycled row never keeps the previous photo while
            // loading or when the URL is null or empty.
            binding.ivPodcasteurImage.setImageResource(R.drawable.ic_imguserdefault)
            if (!url.isNullOrEmpty()) {
                ImageLoaderUtils.getInstance(activity)
                    .displayImage(activity, url, binding.ivPodcasteurImage)
            }
        }

        private fun setNote() {
            // As in setPodcastsNumber, a result for an earlier bind is dropped.
            val podcasteur = this.podcasteur
            Thread {
                val context = binding.layoutNote.context
                val selectedFilters: HashMap<Long, ArrayList<Souscategorie>> =
                    FiltresManager.getInstance().selectedFilters

                var selectedSousCatServerIds =
                    selectedFilters[(categorie.serverId!!)]?.map { it.serverId!! }
                if(selectedSousCatServerIds.isNullOrEmpty()){
                    selectedSousCatServerIds = Injection.injectSouscategorieRepository(context)
                        .getAllSousCategories(
                            categorieId = categorie.serverId!!
                        ).map { it.serverId!! }
                }

                // Average note for this podcasteur in this category, limited to the chosen
                // subcategories.
                val averageNote =
                    Injection.injectPodcasteurRepository(context).getPodcasterAverageNote(
                        podcasteur.serverId!!,
                        categorie.serverId!!,
                        selectedSousCatServerIds
                    )

                activity.runOnUiThread {
                    if (podcasteur !== this.podcasteur) return@runOnUiThread
                    // A positive average is shown with at most one decimal using the default
                    // locale's separator: 3.87 becomes "3.9" and 4.0 becomes "4". Zero or less
                    // hides the whole note layout.
                    if (averageNote > 0) {
                        val symbols = DecimalFormatSymbols(Locale.getDefault())
                        val df = DecimalFormat("#.#", symbols)
                        binding.tvNote.text = df.format(averageNote)
                        binding.layoutNote.visibility = View.VISIBLE
                    } else {
                        binding.layoutNote.visibility = View.GONE
                    }
                }
            }.start()
        }

        private fun setNotificationIcon() {

            val context = binding.ivNotification.context

            val repository =Injection.injectNotificationTopicSubscriptionRepository(context)
            // Runs synchronously during bind. A podcasteur without a serverId is looked up as -1.
            val subscription =
                repository.getByPodcasteurServerId(podcasteur.serverId ?: -1)

            // An active subscription shows the category's colorized notification image, and the !!
            // throws if the category has no podcastCategory. Otherwise the plain rounded icon is
            // used.
            if (subscription?.isAdd == true) {
                binding.ivNotification.setImageResource(
                    categorie.podcastCategory!!.notificationColorizedImage
                )
            } else {
                binding.ivNotification.setImageResource(R.drawable.ic_notif_rounded)
            }

            // Replaced on each bind, so the click always uses the latest podcasteur.
            // adapterPosition is read when the click happens, not at bind time.
            binding.ivNotification.setOnClickListener {
                viewModel.onNotificationClicked(
                    context,
                    podcasteur,
                    adapterPosition
                )
            }
        }

        // Row click forwards the podcasteur from the most recent bind.
        override fun onClick(view: View) {
            viewModel.onPodcasteurClicked(podcasteur)
        }
    }
}

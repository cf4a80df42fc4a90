/*
 * Shows the settings screen as a list of SettingType entries, with one row_settings row for each.
 * Each row hands the shared SettingsViewModel and its entry to the layout's binding. What the row
 * shows and does is therefore decided by the layout and the view model, not by this adapter.
 */
package com.dradedor.knowminut.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dradedor.knowminut.R
import com.dradedor.knowminut.databinding.RowSettingsBinding
import com.dradedor.knowminut.viewmodels.SettingsViewModel

class SettingAdapter(private val viewModel: SettingsViewModel) : ListAdapter<SettingAdapter.SettingType, SettingAdapter.ViewHolder>(SettingsDiffCallback()) {

    /**
     * Each entry carries the string resource id of its label. getString resolves that id with the
     * context passed in, so the text follows that context's resources.
     */
    enum class SettingType(val stringResId: Int) {
        SUB(R.string.abonnement_pro),
        CODE_PROMO(R.string.enter_partnership_code),
        LISTENING_PREF(R.string.preferences_ecoute),
        ONBOARDING(R.string.revoir_intro),
        CGU(R.string.cgu),
        CGV(R.string.cgv),
        ;
        fun getString(context: Context): String {
            return context.getString(stringResId)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: RowSettingsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.row_settings,
            parent,
            false)
        return ViewHolder(binding, viewModel)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val setting = getItem(position)
        holder.bind(setting)
    }

    class ViewHolder(private val binding: RowSettingsBinding, private val viewModel: SettingsViewModel) : RecyclerView.ViewHolder(binding.root) {

        private lateinit var setting: SettingType

        fun bind(setting: SettingType) {
            this.setting = setting
            binding.apply {
                // The holder's viewModel is reached through this@ViewHolder because, inside apply,
                // this.viewModel is the binding's variable.
                this.viewModel = this@ViewHolder.viewModel
                this.setting = setting
                // Applies both values immediately, so a recycled row shows its new entry when it
                // is laid out.
                executePendingBindings()
            }
        }
    }
}

/*
 * Runs a five-page onboarding pager with black system bars. manageViewPager builds one list of
 * page factories, each making an OnboardingFragment for one drawable. That list sets the adapter's
 * page count and the dot indicator's size, and it decides which page is last. A page-change
 * callback fades in a preferences button in place of the indicator on the last page, switches back
 * on the other pages, and recolors the current dot. When the view model publishes navigation
 * arguments, the activity forwards the ARG_IS_FROM_SPLASH value to ListeningPreferencesActivity
 * and finishes.
 */
package com.dradedor.knowminut.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dradedor.bleu122utils.utils.AndroidUtils
import com.dradedor.knowminut.R
import com.dradedor.knowminut.databinding.ActivityOnboardingBinding
import com.dradedor.knowminut.fragments.OnboardingFragment
import com.dradedor.knowminut.viewmodels.OnboardingViewModel
import java.io.Serializable

class OnboardingActivity : AppCompatActivity() {

    private lateinit var viewModel: OnboardingViewModel
    private lateinit var binding: ActivityOnboardingBinding

    companion object {
        const val ARG_IS_FROM_SPLASH = "ARG_IS_FROM_SPLASH"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding)
        binding.lifecycleOwner = this

        // Both arguments are color resource ids, not resolved colors.
        AndroidUtils.colorNavigationBar(this, R.color.black)
        AndroidUtils.colorStatusBar(this, R.color.black)

        viewModel = ViewModelProvider(this).get(OnboardingViewModel::class.java)
        viewModel.init(intent)
        binding.viewModel = viewModel


        manageViewPager()
        manageNavigation()


    }

    override fun onBackPressed() {
        if (viewModel.manageOnBackPressed()) super.onBackPressed()
    }

    private fun manageViewPager() {

        // The list holds factories rather than fragments, so each call to createFragment gets a
        // fresh instance.
        val fragments = arrayListOf<() -> Fragment>()
        fragments.add { OnboardingFragment.newInstance(R.drawable.onboarding_1) }
        fragments.add { OnboardingFragment.newInstance(R.drawable.onboarding_2) }
        fragments.add { OnboardingFragment.newInstance(R.drawable.onboarding_3) }
        fragments.add { OnboardingFragment.newInstance(R.drawable.onboarding_4) }
        fragments.add { OnboardingFragment.newInstance(R.drawable.onboarding_5) }

        binding.viewPagerOnboarding.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Builds a new page each time: the adapter may ask again for a page it removed.
                return fragments[position]()
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }

        // The indicator is sized from the same list, so adding a page updates both the pager and
        // the dots.
        binding.tabLayout.init(fragments.size, binding.viewPagerOnboarding)
        binding.viewPagerOnboarding.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                val btnPrefs = binding.btnPrefs
                // la position correspond à la page finale
                if (position == fragments.size - 1) {
                    // The visibility check keeps the fade from restarting when the user moves
                    // between states that already match.
                    if (btnPrefs.visibility != View.VISIBLE) {

                        // The view starts transparent before it becomes visible, then fades to
                        // full opacity over 1000 ms.
                        btnPrefs.alpha = 0f
                        btnPrefs.visibility = View.VISIBLE
                        binding.tabLayout.visibility = View.GONE

                        btnPrefs.animate().alpha(1f).duration = 1000
                    }
                }

                // This mirrors the last-page branch and restores the indicator on any earlier
                // page, such as swiping back from 4 to 3.
                if (position != fragments.size - 1) { // si ce n'est pas la derniere page
                    if (binding.tabLayout.visibility != View.VISIBLE) {

                        binding.tabLayout.alpha = 0f
                        binding.tabLayout.visibility = View.VISIBLE
                        binding.btnPrefs.visibility = View.GONE
                        binding.tabLayout.animate().alpha(1f).duration = 1000
                    }
                }

                // Dots (indicator) color animation when scrolling
                when (position) {
                    // Only positions 0 to 4 have a color, so a sixth page would keep whatever dot
                    // color the indicator already had.
                    0 -> binding.tabLayout.setDotColor(position, R.drawable.dot_red)
                    1 -> binding.tabLayout.setDotColor(position, R.drawable.dot_green)
                    2 -> binding.tabLayout.setDotColor(position, R.drawable.dot_blue)
                    3 -> binding.tabLayout.setDotColor(position, R.drawable.dot_green)
                    4 -> binding.tabLayout.setDotColor(position, R.drawable.dot_red)
                }
            }
        })

    }

    private fun manageNavigation() {

        viewModel.navigateToListeningPref.observe(this, Observer { args ->
            args?.let {
                val intent = Intent(this, ListeningPreferencesActivity::class.java)
                // The cast selects the Serializable overload of putExtra, and a missing key passes
                // null through.
                intent.putExtra(ListeningPreferencesActivity.ARG_IS_FROM_SPLASH, args[ListeningPreferencesActivity.ARG_IS_FROM_SPLASH] as Serializable?)
                startActivity(intent)
                // Onboarding is finished here, so back from the preferences screen does not return
                // to it.
                finish()
            }
        })
    }
}

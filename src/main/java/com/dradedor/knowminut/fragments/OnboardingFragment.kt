/*
 * Shows one onboarding image whose drawable resource id travels through the fragment arguments.
 * newInstance stores the id under "imageResId", and onCreateView reads it back and sets it on the
 * image view.
 */
package com.dradedor.knowminut.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dradedor.knowminut.databinding.FragmentOnboardingBinding

class OnboardingFragment : Fragment() {
    private lateinit var binding: FragmentOnboardingBinding
    private var imageResId: Int? = null

    companion object {
        /**
         * The id goes in the arguments bundle rather than a constructor parameter because the
         * framework restores arguments when it recreates the fragment.
         */
        fun newInstance(imageResId: Int): OnboardingFragment {
            val fragment = OnboardingFragment()
            val args = Bundle()
            args.putInt("imageResId", imageResId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOnboardingBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // requireArguments throws if the fragment was created without a bundle, for example
        // through the bare constructor instead of newInstance.
        imageResId = requireArguments().getInt("imageResId")
        binding.ivOnboarding.setImageResource(imageResId!!)

        binding.executePendingBindings()
        return binding.root
    }
}

/*
 * Draws a row of dot indicators for a ViewPager2 inside a data-bound layout's container. init
 * builds the dots and stores the pager. A tapped dot scrolls the pager to its own index. The
 * caller highlights the current page by passing its position and a drawable to setDotColor. Dots
 * are added to the container and the list in the same order, so a list index is also a page index.
 */
package com.dradedor.knowminut.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.dradedor.knowminut.R
import com.dradedor.knowminut.databinding.LayoutCustomTabLayoutBinding

class TabLayoutDifferentColors : LinearLayout {
    private val dots = ArrayList<ImageView>()
    /**
     * Assigned in init after the dots are built; the click lambdas read it only when tapped, so
     * the order inside init is harmless.
     */
    private lateinit var viewPager: ViewPager2
    private val binding: LayoutCustomTabLayoutBinding

    constructor(context: Context) : super(context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_custom_tab_layout, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_custom_tab_layout, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_custom_tab_layout, this, true)
    }

    /**
     * Each call appends numOfDots more dots rather than replacing existing ones; zero or negative
     * adds none.
     */
    fun init(numOfDots: Int, viewPager: ViewPager2) {
        buildDots(numOfDots)
        this.viewPager = viewPager
    }

    private fun buildDots(numOfDots: Int){
        if (numOfDots > 0){
            for (i in 0 until numOfDots){
                val dot = ImageView(context)
                // LayoutParams sizes are raw pixels, so each dot is 35 by 35 px with 20 px on
                // either side, not density-scaled.
                val lp = LayoutParams(35, 35)
                lp.marginEnd = 20
                lp.marginStart = 20
                dot.layoutParams = lp
                dot.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_dot))
                binding.container.addView(dot)
                dots.add(dot)

                // Tapping a dot jumps the pager to its page
                dot.setOnClickListener {
                    viewPager.setCurrentItem(i, true)
                }
            }
        }
    }

    /**
     * Repaints every dot, giving only the one at position the chosen drawable; a position outside
     * 0 until dots.size leaves all dots at the default.
     */
    fun setDotColor(position: Int, @DrawableRes drawable: Int){
        dots.forEachIndexed { index, imageView ->
            if (index == position){
                imageView.setImageDrawable(ContextCompat.getDrawable(context, drawable))
            }else{
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_dot))
            }
        }
    }

}

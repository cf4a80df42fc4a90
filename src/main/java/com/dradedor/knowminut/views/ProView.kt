/*
 * Inflates a pro badge layout into itself and lets callers recolour it. setColor takes a color
 * resource id, resolves it through ContextCompat against the view's context and applies it as a
 * single-colour background tint on the inner proView, so the badge shows the same colour in every
 * state.
 */
package com.dradedor.knowminut.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dradedor.knowminut.R
import com.dradedor.knowminut.databinding.LayoutProViewBinding

class ProView : LinearLayout {
    private lateinit var binding: LayoutProViewBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_pro_view,
            this,
            true
        )
    }

    /**
     * color must be a color resource id, not an ARGB value; an id that does not exist makes
     * getColor throw Resources.NotFoundException.
     */
    fun setColor(color: Int) {
        binding.proView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
    }
}

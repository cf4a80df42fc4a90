/*
 * Section headers for a RecyclerView, drawn over the list rather than added as rows.
 * getItemOffsets leaves a gap of headerHeight above every item the callback marks as a section
 * start. onDrawOver then paints one shared header view into that gap. The view is inflated on the
 * first draw. For each header, its text is set, the view is measured to the list's width and
 * headerHeight, and it is drawn at a translated canvas position. With sticky, the first visible
 * child also gets a header, held at the top edge.
 */
package com.dradedor.knowminut.utils

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dradedor.knowminut.R

/**
 * Draws a section header above the first item of each section, kept at the top of the list when
 * sticky.
 */
class RecyclerSectionItemDecoration(
    @LayoutRes private val headerLayout: Int,
    private val headerHeight: Int,
    private val sticky: Boolean,
    private val callback: SectionCallback,
    @ColorRes private val color: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Inflated on the first onDrawOver and reused for every header. header is assigned at the same
     * moment, so neither may be read before the first draw.
     */
    private var headerView: View? = null
    private lateinit var header: TextView

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (callback.isSection(parent.getChildAdapterPosition(view))) {
            // Only section starts get the gap. Other items keep whatever offsets the super call
            // left.
            outRect.top = headerHeight
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val headerView = headerView ?: inflateHeaderView(parent).also { headerView = it }
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // With sticky, the first visible child gets a header even in mid-section.
            // getSectionHeader must therefore answer for any position, not only for section
            // starts.
            if (callback.isSection(position) || (sticky && i == 0)) {
                header.text = callback.getSectionHeader(position)
                // Measured again for each header because its text changes. It is laid out at 0,0
                // so the translate alone places it.
                fixLayoutSize(headerView, parent)
                c.save()
                // Above its item, or pinned at the top of the list for the sticky header
                val top = child.top - headerView.height
                // With the exact height, headerView.height is headerHeight. A child at top 30 with
                // a 48 header gives -18: drawn cut off when not sticky, drawn at 0 when sticky.
                c.translate(0f, (if (sticky) maxOf(0, top) else top).toFloat())
                headerView.draw(c)
                c.restore()
            }
        }
    }

    private fun inflateHeaderView(parent: RecyclerView): View {
        val view = LayoutInflater.from(parent.context).inflate(headerLayout, parent, false)
        header = view.findViewById(R.id.list_item_section_text)
        header.setTextColor(ContextCompat.getColor(parent.context, color))
        return view
    }

    private fun fixLayoutSize(view: View, parent: ViewGroup) {
        // EXACTLY specs force the list's width and headerHeight, whatever the inflated layout asks
        // for.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY)
        view.measure(widthSpec, heightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    interface SectionCallback {
        fun isSection(position: Int): Boolean
        fun getSectionHeader(position: Int): CharSequence
    }
}

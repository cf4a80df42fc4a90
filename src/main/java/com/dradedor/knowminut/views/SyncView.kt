/*
 * Covers an activity's android.R.id.content with an overlay that holds a progress bar and a text
 * line, driven through static companion helpers. Each helper posts its work to the UI thread and
 * finds the overlay by its "SyncView" tag, so a show call does nothing while a tagged overlay is
 * already present. Hiding drops the tag at once, then fades the view out and detaches it, so a new
 * overlay can be shown during the fade. Text updates reach only the currently tagged overlay.
 */
package com.dradedor.knowminut.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.dradedor.knowminut.R
import com.dradedor.knowminut.databinding.LayoutSyncBinding

class SyncView : RelativeLayout {
    private lateinit var binding: LayoutSyncBinding

    constructor(context: Context): super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init()
    }

    companion object {
        /**
         * By default both the text and the progress bar are shown. A null syncText keeps the
         * layout's own text.
         */
        fun showSyncView(activity: Activity, showText: Boolean = true, showProgressBar: Boolean = true, syncText: String? = null) {
            activity.runOnUiThread {
                val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
                SyncView.show(contentView, showText, showProgressBar, syncText)
            }
        }

        /**
         * Does nothing if the fragment has no activity. The activity is checked again inside the
         * runnable because the fragment can detach before the runnable runs.
         */
        fun showSyncView(fragment: Fragment, showText: Boolean = true, showProgressBar: Boolean = true, syncText: String? = null) {
            fragment.activity?.runOnUiThread {
                fragment.activity?.findViewById<ViewGroup>(android.R.id.content)?.also {
                    SyncView.show(it, showText, showProgressBar, syncText)
                }
            }
        }

        /**
         * The instance show takes its flags in a different order, showProgressBar first. Its own
         * default for the progress bar is false, whereas these helpers default to true.
         */
        private fun show(contentView: ViewGroup, showText: Boolean = true, showProgressBar: Boolean, syncText: String? = null) {
            // findViewWithTag searches the whole content subtree, so a tagged overlay anywhere
            // below it blocks a second one.
            if (contentView.findViewWithTag<View>("SyncView") == null) {
                val view = SyncView(contentView.context)
                view.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                view.tag = "SyncView"
                view.show(showProgressBar, showText, syncText)
                contentView.addView(view, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }

        fun hideSyncView(activity: Activity) {
            activity.runOnUiThread {
                val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
                hideView(contentView)
            }
        }

        fun hideSyncView(fragment: Fragment) {
            fragment.activity?.runOnUiThread {
                fragment.activity?.findViewById<ViewGroup>(android.R.id.content)?.also {
                    hideView(it)
                }
            }
        }

        /**
         * Does nothing when no tagged overlay is present, for example on a second hide call during
         * a fade.
         */
        private fun hideView(contentView: ViewGroup) {
            val syncView = contentView.findViewWithTag<SyncView>("SyncView")
            if(syncView != null) {
                // Untagged, the fading view no longer counts as shown; it removes itself once the
                // 100 ms fade-out ends.
                syncView.tag = null
                syncView.hide()
            }
        }

        /**
         * Does nothing when no overlay is shown. Unlike show and hide, it exists only for an
         * Activity.
         */
        fun updateSyncMessage(activity: Activity, syncMessage: String) {
            activity.runOnUiThread {
                val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
                val syncView = contentView.findViewWithTag<SyncView>("SyncView")
                syncView?.setText(syncMessage)
            }
        }
    }

    private fun init() {
        this.binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_sync, this, true
        )

        binding.executePendingBindings()
    }

    fun hideText() {
        binding.txtSync.visibility = View.GONE
    }

    fun hideProgressBar() {
        binding.progressBar.visibility = View.GONE
    }

    fun showProgressBar() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * The progress bar is switched both ways, but the text is only ever hidden here. A new overlay
     * therefore starts with the visible text from its layout. A null or empty syncText leaves the
     * current text in place.
     */
    fun show(showProgressBar: Boolean = false, showText: Boolean = true, syncText: String? = null) {
        visibility = VISIBLE
        if(showProgressBar) {
            showProgressBar()
        } else {
            hideProgressBar()
        }

        if(!showText) {
            hideText()
        }

        if(!syncText.isNullOrEmpty()) {
            setText(syncText)
        }
    }

    fun hide() {
        // Fades from the current alpha to 0 over 100 ms; the view becomes GONE and leaves its parent
        // only when the animation ends.
        val alphaAnim = AlphaAnimation(alpha, 0f)
        alphaAnim.duration = 100
        alphaAnim.interpolator = LinearInterpolator()
        alphaAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
                /* Do nothing */
            }

            // Setting GONE first keeps the view from being drawn again at full alpha once the
            // animation no longer applies. Removal is posted so that it runs after the callback
            // returns. An overlay that is already detached is left alone.
            override fun onAnimationEnd(animation: Animation?) {
                visibility = GONE
                post { (parent as? ViewGroup)?.removeView(this@SyncView) }
            }

            override fun onAnimationStart(animation: Animation?) {
                /* Do nothing */
            }
        })

        // The fade runs on the inflated layout root, which is a child of this view, while the end
        // callback hides and removes the SyncView itself.
        binding.root.startAnimation(alphaAnim)
    }

    /**
     * Can be called after show to change the message of an overlay that is already visible;
     * updateSyncMessage uses it.
     */
    fun setText(text: String) {
        binding.txtSync.text = text
    }
}

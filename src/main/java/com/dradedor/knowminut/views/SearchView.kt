/*
 * Wraps an inflated appcompat SearchView in a LinearLayout and forwards each non-null query text
 * change to a SearchViewCallback host. A host has to be set by calling one of the initialise
 * overloads, which also picks the hint from the host's type; until then, text changes reach no
 * one. When the view's context implements FragmentInterface, giving focus to the inner text field
 * hides the host's navigation bar. Losing focus or pressing the keyboard's search action shows the
 * bar again 100 ms later, on a coroutine scope that the view owns.
 */
package com.dradedor.knowminut.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.dradedor.bleu122utils.utils.AndroidUtils
import com.dradedor.knowminut.R
import com.dradedor.knowminut.activities.SearchActivity
import com.dradedor.knowminut.databinding.LayoutSearchViewBinding
import com.dradedor.knowminut.fragments.PodcastListFragment
import com.dradedor.knowminut.fragments.PodcasteurListFragment
import com.dradedor.knowminut.interfaces.FragmentInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchView : LinearLayout {
    private lateinit var binding: LayoutSearchViewBinding

    private var listener: SearchViewCallback? = null

    /**
     * Runs on the main dispatcher with a SupervisorJob, so a failed delayed show-bar launch does
     * not cancel later ones.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    constructor(context: Context): super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Every constructor calls this, so the binding exists before any public method can be used.
     */
    private fun init() {
        this.binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_search_view, this, true
        )

        manageCallbacks()
        binding.executePendingBindings()
    }

    private fun manageCallbacks() {
        // Returning true consumes the close event, so the widget skips its default clearing and
        // collapsing on close.
        binding.searchview.setOnCloseListener {
            return@setOnCloseListener true
        }

        binding.searchview.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
            // Returning true marks the submission as handled, so the widget's default submit
            // action does not run.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Only null is filtered out. Clearing the field still sends "" to the listener.
                if(newText != null) {
                    listener?.onNewQuery(newText)
                }
                return true
            }
        })

        // search_src_text is the text field inside the appcompat SearchView. Returning true
        // consumes the search action; any other action returns false and keeps its default
        // handling.
        binding.searchview.findViewById<EditText>(R.id.search_src_text).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                AndroidUtils.hideKeyboard(context)
                this.clearFocus()
                manageNavBar(false)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.searchview.findViewById<EditText>(R.id.search_src_text).setOnFocusChangeListener { _, hasFocus ->
            manageNavBar(hasFocus)
        }
    }

    /**
     * Does nothing unless the context implements FragmentInterface. Hiding is immediate, while
     * showing waits 100 ms.
     */
    private fun manageNavBar(hide: Boolean) {
        val context = this.context
        if(context is FragmentInterface) {
            if(hide) {
                context.hideBar()
            } else {
                // Show the bar again after a short delay
                scope.launch {
                    withContext(Dispatchers.Main) {
                        delay(100)
                        context.showBar()
                    }
                }
            }
        }
    }

    /**
     * Throws if the fragment does not implement SearchViewCallback. For fragment types other than
     * the two checked, the hint stays unchanged.
     */
    fun initialise(fragment: Fragment) {
        setListener(fragment)
        if(fragment is PodcasteurListFragment) {
            setQueryHint(R.string.search_podcasteur_hint)
        } else if(fragment is PodcastListFragment) {
            setQueryHint(R.string.search_podcast_hint)
        }
    }

    fun initialise(activity: Activity) {
        setListener(activity)
        if(activity is SearchActivity) {
            setQueryHint(R.string.search_hint)
        }
    }

    /**
     * Takes Any so that both initialise overloads can share it. On a host without the callback, it
     * prints and then throws before any hint is set.
     */
    private fun setListener(context: Any) {
        if(context is SearchViewCallback) {
            listener = context
            binding.listener = this.listener
            binding.executePendingBindings()
        } else {
            val e = RuntimeException("The view $context must implement SearchViewCallback")
            e.printStackTrace()
            throw e
        }
    }

    fun setQueryHint(@StringRes stringId: Int) {
        binding.searchview.queryHint = context.getString(stringId)
    }

    /**
     * Implemented by the host fragment or activity, which receives every text change, empty ones
     * included.
     */
    interface SearchViewCallback {
        fun onNewQuery(query: String)
    }
}

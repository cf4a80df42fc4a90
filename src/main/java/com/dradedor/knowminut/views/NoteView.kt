/*
 * Shows a rating from 0 to 5 as ten half-note images and lets the user pick a rating by tapping
 * one. init inflates the layout and registers each image in ascending order with its fixed value.
 * When notation is enabled, a tap redraws the images through setNotation and starts a two-second
 * timer that disables notation and reports the value through noteViewCallback. Each tap restarts
 * the timer, so only the last pick within two seconds is reported.
 */
package com.dradedor.knowminut.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.dradedor.knowminut.R
import com.dradedor.knowminut.databinding.LayoutNoteViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NoteView : LinearLayout {

    /**
     * Must be assigned before a pending notation timer fires, or the lateinit access throws.
     */
    lateinit var noteViewCallback: NoteViewCallback
    /**
     * Gates tap handling; disableNotation clears it once a value has been reported.
     */
    private var notationEnabled = false
    private lateinit var binding: LayoutNoteViewBinding
    /**
     * init fills this in ascending value order, and setNotation relies on that order to map each
     * index to a value.
     */
    private val notesImages: ArrayList<ImageView> = ArrayList()
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Pending report of the last tapped value; each new tap replaces it.
     */
    private var onNotationDoneJob: Job? = null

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
            R.layout.layout_note_view,
            this,
            true
        )

        // Values rise in half steps, left half then right half of each of the five notes, which
        // matches the left/right alternation in setNotation.
        initNoteImage(binding.ivNote1Left, 0.5)
        initNoteImage(binding.ivNote1Right, 1.0)
        initNoteImage(binding.ivNote2Left, 1.5)
        initNoteImage(binding.ivNote2Right, 2.0)
        initNoteImage(binding.ivNote3Left, 2.5)
        initNoteImage(binding.ivNote3Right, 3.0)
        initNoteImage(binding.ivNote4Left, 3.5)
        initNoteImage(binding.ivNote4Right, 4.0)
        initNoteImage(binding.ivNote5Left, 4.5)
        initNoteImage(binding.ivNote5Right, 5.0)
    }

    private fun initNoteImage(iv: ImageView, note: Double) {
        notesImages.add(iv)
        iv.setOnClickListener {
            if (notationEnabled) {
                setNotation(note)
                // Cancelling the earlier timer makes a quick second tap replace the first, so both
                // values are not reported.
                onNotationDoneJob?.let {
                    if (onNotationDoneJob!!.isActive)
                        onNotationDoneJob!!.cancel()
                }
                onNotationDoneJob = scope.launch {
                    // Runs on the main dispatcher, so the flag change and the callback happen on
                    // the UI thread.
                    delay(2000)
                    disableNotation()
                    noteViewCallback.onNotationDone(note)
                }
            }
        }
    }

    fun disableNotation() {
        notationEnabled = false
    }

    /**
     * The image at index i has threshold i*0.5 and is drawn filled when note exceeds it. For note
     * 2.5, thresholds 0 to 2.0 pass, so the first five images fill (through the left half of note
     * three) and the rest stay empty. Note 0 leaves all ten empty.
     */
    fun setNotation(note: Double) {
        // Images alternate between left and right halves, each worth 0.5
        var betweenEntier = true
        var noteIterator = 0.0
        notesImages.forEach {
            if (note > noteIterator)
                if (betweenEntier)
                    it.setImageResource(R.drawable.ic_note_pleingauche)
                else
                    it.setImageResource(R.drawable.ic_note_pleindroit)
            else {
                if (betweenEntier)
                    it.setImageResource(R.drawable.ic_note_videgauche)
                else
                    it.setImageResource(R.drawable.ic_note_videdroit)
            }

            noteIterator += 0.5
            betweenEntier = !betweenEntier
        }
    }

    interface NoteViewCallback {

        fun onNotationDone(note: Double)
    }
}

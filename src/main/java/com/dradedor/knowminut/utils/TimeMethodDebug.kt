package com.dradedor.knowminut.utils

import android.util.Log

/**
 * Logs the time elapsed since start(), to follow slow steps.
 */
class TimeMethodDebug {
    /**
     * Counting also starts at construction, so start() is needed only to reset it.
     */
    private var start = System.currentTimeMillis()

    fun start() {
        start = System.currentTimeMillis()
    }

    fun logTimeElapsed(label: String) {
        Log.d("TimeMethodDebug", "$label took ${System.currentTimeMillis() - start}ms")
    }
}

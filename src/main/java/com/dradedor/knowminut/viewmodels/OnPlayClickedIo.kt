/*
 * Moves onto the IO dispatcher so OnPlayClickedCheck's network and file checks run off the main
 * thread.
 */
package com.dradedor.knowminut.viewmodels

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OnPlayClickedIo(private val context: Context, private val model: PodcastViewModel) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            OnPlayClickedCheck(context, model).run()
        }
    }

}

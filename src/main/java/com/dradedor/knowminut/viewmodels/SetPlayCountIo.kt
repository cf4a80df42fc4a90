/*
 * Reads the play count via getNumEcoutes, then switches to the main dispatcher so SetPlayCountUi
 * can publish it.
 */
package com.dradedor.knowminut.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SetPlayCountIo(private val model: PodcastViewModel) {

    suspend fun run() {
        val playCount = model.getNumEcoutes(model.podcast)
        withContext(Dispatchers.Main) {
            SetPlayCountUi(model, playCount).run()
        }
    }

}

/*
 * Maps an image URL, or a given file name, to a file in the app's private files directory, and can
 * delete every file there.
 */
package com.dradedor.knowminut.utils

import android.content.Context
import java.io.File

class FileCache(context: Context) {

    var cacheDir: File

    init {

        //Find the dir to save cached images
        cacheDir = context.filesDir

        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
    }

    fun getFile(url: String, fileName: String?): File {
        var filename = fileName
        if (filename == null) {
            // With no name given, the file is named after the URL's hash code, which may be
            // negative, such as "-1234". Two URLs with the same hash share one file.
            filename = "" + url.hashCode()
        }
        return File(cacheDir, filename)

    }

    fun clear() {
        // A null listing means nothing is deleted. Only direct children are removed, and this
        // includes files that this class never wrote.
        val files = cacheDir.listFiles() ?: return
        for (f in files)
            f.delete()
    }

}

/*
 * Maps each URL to a file in a cache folder and can delete one entry or all of them; the folder is
 * on external storage when it is mounted and is the app cache dir otherwise.
 */
package com.dradedor.bleu122utils.utils

import android.content.Context
import android.os.Environment

import java.io.File

class FileCache(context: Context) {
    // Find the dir to save cached images
    private var cacheDir: File =
        context.cacheDir

    init {

        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
            cacheDir = File(Environment.getExternalStorageDirectory(), "ImgCache")
        if (!cacheDir.exists()) cacheDir.mkdirs()
    }

    fun getFile(url: String): File {

        // The name is the decimal hashCode, which can be negative, and URLs with equal hashes
        // share one file.
        val filename = url.hashCode().toString()
        return File(cacheDir, filename)

    }

    fun clear() {
        val files = cacheDir.listFiles() ?: return
        for (f in files) f.delete()
    }

    fun removeBitmap(url: String) {
        val f = getFile(url)
        if (f.exists())
            f.delete()
    }


}

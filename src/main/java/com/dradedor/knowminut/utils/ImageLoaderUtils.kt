/*
 * Loads images into ImageViews in three layers: an in-memory cache, then files on disk, then the
 * network, with the work done on a shared pool of five threads. getInstance must run first with an
 * activity; it records the screen width and builds the file cache that the static helpers use.
 * displayImage tags the view with a key and shows a memory hit on the UI thread. Otherwise it
 * queues a PhotosLoader, which reads disk or web, caches the result in memory, and sets it only if
 * the view still carries the same tag.
 */
package com.dradedor.knowminut.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.util.Log
import android.widget.ImageView
import com.dradedor.bleu122utils.utils.BitmapUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ImageLoaderUtils private constructor() {
    /**
     * Holds the latest key requested for each view. Weak keys let views be collected, and the map
     * is synchronized because loader threads read it. A newer request for the same view overwrites
     * the tag, so older in-flight loads drop their result.
     */
    private val imageViews = Collections.synchronizedMap(WeakHashMap<ImageView, String>())

    fun clearCache() {
        fileCache.clear()
    }

    fun displayImage(activity: Activity, url: String, imageView: ImageView, params: HashMap<String, String>? = null, fileName: String? = null) {
        // The key is fileName when given, else url. The same key is used for the memory cache and
        // the disk file.
        imageViews[imageView] = if (fileName != null) fileName else url

        val bitmap = memoryCache.get(if (fileName != null) fileName else url)

        // A recycled bitmap in memory counts as a miss and triggers a reload.
        if (bitmap != null && !bitmap.isRecycled) {
            activity.runOnUiThread {
                try {
                    imageView.setImageBitmap(bitmap)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                    try {
                        // If setting the bitmap throws, a re-encoded copy is tried once.
                        imageView.setImageBitmap(decodeByte(bitmap))
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e1)
                    }
                }
            }

        } else {
            launchImageGetter(activity, url, imageView, params, fileName)
        }
    }

    companion object {

        @Volatile
        private var instance: ImageLoaderUtils? = null
        /**
         * At most five loads run at once, and further tasks wait in the queue. The pool is shared
         * by every caller.
         */
        private val executorService: ExecutorService = Executors.newFixedThreadPool(5)

        /**
         * Assigned only in invoke, so any use before getInstance throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var fileCache: FileCache
        private var screenWidth = 0
        private val memoryCache = MemoryCache()

        fun getInstance(activity: Activity) =
                instance ?: synchronized(this) {
                    // The second check inside the lock makes concurrent first calls build only one
                    // instance. Activities passed in later calls are ignored, so the screen width
                    // stays the one from the first call.
                    instance ?: ImageLoaderUtils.invoke(activity).also { instance = it }
                }

        private operator fun invoke(activity: Activity): ImageLoaderUtils {
            val display = activity.windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            ImageLoaderUtils.screenWidth = size.x
            ImageLoaderUtils.fileCache = FileCache(activity)
            return ImageLoaderUtils()
        }


        /**
         * A fresh copy of the bitmap, encoded and decoded again.
         */
        private fun decodeByte(bitmap: Bitmap): Bitmap {
            val stream = ByteArrayOutputStream()
            // PNG is lossless, so the copy keeps the same pixels in a newly allocated bitmap.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val bytes = stream.toByteArray()
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }

        private fun decodeFile(f: File): Bitmap? {
            try {
                //decode image size
                val o = BitmapFactory.Options()
                // This bounds-only pass fills outWidth and outHeight without allocating pixels.
                o.inJustDecodeBounds = true
                FileInputStream(f).use { BitmapFactory.decodeStream(it, null, o) }

                //Find the correct scale value. It should be the power of 2.
                var scale = 1
                var width_tmp = o.outWidth
                var height_tmp = o.outHeight
                // With screenWidth 1080 and a 4000x3000 file, the halves 2000 and 1500 both reach
                // 1080, giving scale 2 at 2000x1500. The next halves, 1000 and 750, are below
                // 1080, so the loop stops and the image decodes at about 2000x1500.
                while (true) {
                    if (width_tmp / 2 < ImageLoaderUtils.screenWidth || height_tmp / 2 < ImageLoaderUtils.screenWidth)
                        break
                    width_tmp /= 2
                    height_tmp /= 2
                    scale *= 2
                }
                Log.v("app", " decode scale : $scale")
                //decode with inSampleSize
                val o2 = BitmapFactory.Options()
                o2.inSampleSize = scale
                return FileInputStream(f).use { BitmapFactory.decodeStream(it, null, o2) }
            } catch (e: FileNotFoundException) {
            }

            // Reached when the file does not exist, which the caller treats as a disk miss.
            return null
        }

        private fun getBitmapOnDiskOrWeb(url: String, params: HashMap<String, String>? = null, storeFileName: String? = null): Bitmap? {
            val f = fileCache.getFile(url, storeFileName)

            //from disk cache
            var b = decodeFile(f)
            if (b != null) {
                return b
            }

            //from web
            if (params == null) {
                try {
                    b = BitmapUtils.getBitmapFromURL(url)
                    if (b != null) {
                        BitmapUtils.compressBitmap(f, b)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    memoryCache.clear()
                }

            }
            return b
        }


        private fun launchImageGetter(activity: Activity, url: String, imageView: ImageView, params: HashMap<String, String>? = null, fileName: String? = null) {
            val p = ImageToLoad(activity, url, imageView, fileName)
            executorService.submit(PhotosLoader(p, params, fileName))
        }

        /**
         * Task for the queue
         */
        private class ImageToLoad(var activity: Activity, var url: String, var imageView: ImageView, var fileName: String? = null)

        private class PhotosLoader
        constructor(var imageToLoad: ImageToLoad, var params: HashMap<String, String>? = null, var fileName: String? = null) : Runnable {
            // Returns true when the view has no tag or is tagged with a different key, meaning a
            // later request now owns the view.
            fun imageViewReused(photoToLoad: ImageToLoad): Boolean {
                val tag = ImageLoaderUtils.instance!!.imageViews[photoToLoad.imageView]

                if (photoToLoad.fileName != null) {
                    return tag == null || tag != photoToLoad.fileName
                }

                return tag == null || tag != photoToLoad.url
            }

            override fun run() {
                // Checked before the costly fetch and again after it, because the view may be
                // rebound while loading.
                if (imageViewReused(imageToLoad))
                    return

                // Nothing on disk nor from the web: the view keeps what it shows.
                val bmp = getBitmapOnDiskOrWeb(imageToLoad.url, params, fileName) ?: return

                if (bmp.isRecycled) {
                    memoryCache.put(imageToLoad.fileName ?: imageToLoad.url, bmp)
                }

                // The bitmap is cached even if the view has moved on, so a later request for the
                // same key is served from memory.
                memoryCache.put(imageToLoad.fileName ?: imageToLoad.url, bmp)
                if (imageViewReused(imageToLoad))
                    return

                // Views may only be touched on the UI thread, so the bitmap is posted there.
                imageToLoad.activity.runOnUiThread {
                    try {
                        imageToLoad.imageView.setImageBitmap(bmp)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        try {
                            imageToLoad.imageView.setImageBitmap(decodeByte(bmp))
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(e1)
                        }
                    }
                }
            }

        }
    }
}

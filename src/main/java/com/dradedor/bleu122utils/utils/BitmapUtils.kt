package com.dradedor.bleu122utils.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.ThumbnailUtils
import android.net.Uri

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class BitmapUtils {
    companion object {
        /**
         * Blocking network call, so it must run off the main thread. Only IOException is caught;
         * the stream is closed after decoding, which releases the connection.
         */
        fun getBitmapFromURL(imageUrl: String): Bitmap? {
            try {
                val url = URL(imageUrl)
                val connection = url.openConnection() as HttpURLConnection
                connection.doInput = true
                connection.connect()
                val input = connection.inputStream

                // Returns null when the bytes cannot be decoded as an image, as well as on I/O
                // failure.
                return input.use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }

        }

        /**
         * Reads the Uri's path as a file path, so only file-style Uris decode. Any failure returns
         * null.
         */
        fun getLocalBitmap(imageUri: Uri): Bitmap? {


            try {
                val options = BitmapFactory.Options()
                // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, halving memory.
                options.inPreferredConfig = Bitmap.Config.RGB_565
                return BitmapFactory.decodeFile(imageUri.path, options)

            } catch (e: Exception) {
                return null
            }


        }

        fun saveBitmapToFile(bitmap: Bitmap, file: File): String? {
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                return file.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    if (fos != null) {
                        fos.close()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }

            return null
        }

        /**
         * Deletes any existing file first, and returns false if writing fails.
         */
        fun compressBitmap(file: File, bitmap: Bitmap): Boolean {
            if (file.exists())
                file.delete()

            var res = bitmap
            // Caps width at 1200 and keeps the aspect ratio: 2400x1800 becomes 1200x900.
            if (res.width > 1200) {
                val ratio = 1200f / res.width
                res = Bitmap.createScaledBitmap(res, 1200, (res.height * ratio).toInt(), false)
            }


            // Starts at 105 so the first pass inside the loop compresses at 100.
            var quality = 105
            val stream = ByteArrayOutputStream()
            // 262144 bytes is 256 KB. Starting at the limit forces at least one pass.
            var outputSize = 262144

            // Lower the JPEG quality step by step until the output is below 256 KB
            while (outputSize >= 262144 && quality > 5) {
                try {
                    stream.flush()
                    stream.reset()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                quality -= 5
                res.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                outputSize = stream.toByteArray().size
            }

            try {

                FileOutputStream(file).use { foTmp ->
                    foTmp.write(stream.toByteArray())
                    foTmp.flush()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return false
            }

            return true
        }

        fun rotateIfNeeded(picturePath: Uri): Bitmap? {
            // A Uri with no path, or one that does not decode, gives null.
            var bitmap = getLocalBitmap(picturePath) ?: return null

            val orientation = getCameraPhotoOrientation(picturePath.path!!)

            if (orientation != 0) {

                try {


                    val matrix = Matrix()
                    matrix.postRotate(orientation.toFloat())


                    // Scaled before rotating so the rotation works on at most 1200 columns.
                    if (bitmap.width > 1200) {
                        val ratio = 1200f / bitmap.width
                        bitmap = Bitmap.createScaledBitmap(bitmap, 1200, (bitmap.height * ratio).toInt(), false)
                    }

                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width,
                            bitmap.height, matrix, true)
                } catch (e: Exception) {

                    // Fallback that halves both sides, for example when the full-size rotation
                    // fails. It does not rotate.
                    bitmap = ThumbnailUtils.extractThumbnail(bitmap, (bitmap.width * 0.5).toInt(), (bitmap.height * 0.5).toInt())
                }

            } else {

                // With no EXIF rotation, a landscape or square image is always turned 90 degrees
                // to portrait.
                if (bitmap.width >= bitmap.height) {
                    val matrix = Matrix()
                    matrix.postRotate(90f)

                    // La contrainte de maximum est sur la largeur
                    if (bitmap.width > 1200) {
                        val ratio = 1200f / bitmap.width


                        bitmap = Bitmap.createScaledBitmap(bitmap, 1200, (bitmap.height * ratio).toInt(), false)

                    }

                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width,
                            bitmap.height, matrix, true)
                }

            }

            return bitmap
        }

        /**
         * Returns 0 for undefined, normal, flipped or transposed orientations, and when EXIF
         * cannot be read.
         */
        private fun getCameraPhotoOrientation(imagePath: String): Int {
            var rotate = 0
            try {
                val imageFile = File(imagePath)

                val exif = ExifInterface(
                        imageFile.absolutePath)
                val orientation = exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
                    ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
                    ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }

            return rotate
        }

        /**
         * Checks if bitmap can be fit into memory for decoding
         *
         * @param path A bitmap to be loaded
         * @return true if the bitmap can be loaded in memory, false otherwise
         */
        fun canBitmapFitInMemory(path: String): Boolean {
            //take into account that resource provided by this class
            //might need to be scaled up to match device resolution.
            //we will ignore this fact for now.
            val sizeToAllocate = getBitmapSizeWithoutDecoding(path)

            // Compares against free heap only, not the heap that could still be grown.
            return sizeToAllocate.toDouble() < availableMemoryMB()
        }

        /**
         * Creates and returns bitmap options (without decoding it)
         *
         * @param url Path of a bitmap
         * @return bitmap options
         */
        private fun getBitmapOptionsWithoutDecoding(url: String): BitmapFactory.Options {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true //avoid decoding
            BitmapFactory.decodeFile(url, options)

            return options
        }

        /**
         * Calculates bitmap size without loading it into memory to avoid OOM.
         * @param url Path to the bitmap
         * @return Number of megabytes that will be used by a bitmap
         */
        private fun getBitmapSizeWithoutDecoding(url: String): Int {
            val options = getBitmapOptionsWithoutDecoding(url)

            // The value is used as bits per pixel: 32 bits equals 4 bytes for ARGB_8888.
            val bytesPerPixel = 32 // ARGB_8888

            // 8388608 bits is one megabyte (1024 * 1024 * 8).
            val bitsPerMByte = 8388608.toDouble()

            // Integer division truncates: 1000x1000 gives 32,000,000 / 8,388,608 = 3 MB. A file
            // that cannot be read gives outWidth and outHeight of -1, so 0.
            return (options.outHeight.toLong() * options.outWidth * bytesPerPixel / bitsPerMByte.toInt()).toInt()
        }

        /**
         * Calculates size of memory available to use
         * @return Available memory size in megabytes
         */
        private fun availableMemoryMB(): Double {
            // Free memory within the currently allocated heap.
            return Runtime.getRuntime().freeMemory() / (1024 * 1024).toDouble()
        }
    }
}

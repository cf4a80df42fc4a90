/*
 * Copies a file through a 1 KB buffer and reports the free space in the app's files directory as
 * available blocks times block size.
 */
package com.dradedor.bleu122utils.utils

import android.content.Context
import android.os.StatFs

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class FileUtils {

    companion object {
        @Throws(IOException::class)
        fun copy(src: File, dst: File): Boolean {
            // If opening dst throws, src is closed and the error passed on.
            val `in` = FileInputStream(src)
            val out = try { FileOutputStream(dst) } catch (e: IOException) { `in`.close(); throw e }

            try {
                val buf = ByteArray(1024)
                var len = `in`.read(buf)
                // read returns -1 at the end of the stream, which ends the loop.
                while (len > 0) {
                    out.write(buf, 0, len)
                    len = `in`.read(buf)
                }
            }catch (e: Exception){
                // A read or write failure returns false, but the finally block still closes both
                // streams, and errors from close are thrown.
                e.printStackTrace()
                `in`.close()
                return false
            } finally {
                `in`.close()
                out.close()
            }
            return true
        }

        fun getFilesDirAvailableSize(context: Context): Long {
            val filesDir = context.filesDir
            val stats = StatFs(filesDir.path)
            val availableBlocks = stats.availableBlocksLong
            val blockSize = stats.blockSizeLong
            // For example, 1000 free blocks of 4096 bytes give 4,096,000 bytes.
            return availableBlocks * blockSize
        }

    }
}

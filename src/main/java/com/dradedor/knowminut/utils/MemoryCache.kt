package com.dradedor.knowminut.utils

import android.graphics.Bitmap
import android.util.LruCache

/**
 * Bitmaps kept in memory by key, at most an eighth of the heap, the least recently used going first.
 */
class MemoryCache {
    /**
     * Limit and sizeOf are both in kilobytes, so they compare. A 256 MB heap gives 256 × 1024 / 8
     * = 32768.
     */
    private val cache = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 8 / 1024).toInt()) {
        override fun sizeOf(key: String, value: Bitmap) = value.byteCount / 1024
    }

    fun get(key: String): Bitmap? = cache.get(key)

    fun put(key: String, bitmap: Bitmap) {
        cache.put(key, bitmap)
    }

    fun clear() = cache.evictAll()
}

/*
 * Provides string helpers for an MD5 hex digest, accent stripping, and a search pattern that
 * lowercases the text, strips accents and wraps each space-separated word in % wildcards.
 */
package com.dradedor.knowminut.extensions

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.Normalizer
import java.util.Locale

fun String.md5(): String {
    try {
        // Create MD5 Hash
        val digest = MessageDigest.getInstance("MD5")
        digest.update(toByteArray())
        val messageDigest = digest.digest()

        // Create Hex String
        val hexString = StringBuffer()
        messageDigest.forEach {
            // Masking with 0xFF makes negative bytes unsigned and %02x keeps two digits, so the
            // 16-byte digest gives 32 hex characters.
            hexString.append(String.format("%02x", 0xFF and it.toInt()))
        }
        return hexString.toString()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        // If no MD5 provider is available, the function returns an empty string instead of
        // throwing.
        return ""
    }
}

fun String.removeAccents(): String {
    val pattern = "\\p{InCombiningDiacriticalMarks}+".toRegex()
    // NFD splits a letter like é into e plus a combining accent, which the pattern then deletes.
    val decomposed = Normalizer.normalize(this, Normalizer.Form.NFD)
    return pattern.replace(decomposed, "")
}

fun String.makeSearchableForQuery(): String = this.removeAccents().toLowerCase(Locale.getDefault()).addWildCardToString()

fun String.addWildCardToString(): String {
    var returnString = ""
    // Each word gets its own % pair with no separator, so "cafe bio" becomes "%cafe%%bio%".
    val splitName = this.split(" ")
    splitName.forEachIndexed { index, string ->
        returnString += if (index < splitName.size) {
            "%${string}%"
        } else {
            "%${string}% "
        }
    }
    return if (returnString.isEmpty()) this else returnString
}

/*
 * Hashes a string with SHA-256 and renders the 32-byte digest as 64 lower-case hex characters.
 */
package com.dradedor.bleu122utils.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SecurityUtils {

    @Throws(NoSuchAlgorithmException::class)
    fun encryptToSha256(data: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(data.toByteArray())
        val messageDigest = digest.digest()
        return bytesToHexString(messageDigest)
    }

    private fun bytesToHexString(bytes: ByteArray): String {

        val sb = StringBuffer()
        for (i in bytes.indices) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, giving ff, and single
            // digits such as a get a leading 0.
            val hex = Integer.toHexString(0xFF and bytes[i].toInt())
            if (hex.length == 1) {
                sb.append('0')
            }
            sb.append(hex)
        }
        return sb.toString()
    }

}

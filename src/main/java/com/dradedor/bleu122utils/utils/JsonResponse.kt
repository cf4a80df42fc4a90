/*
 * Carries a JSON reader, a cookie string and the HTTP connection they came from.
 */
package com.dradedor.bleu122utils.utils

import com.google.gson.stream.JsonReader

import java.net.HttpURLConnection

class JsonResponse {

    var jsonReader: JsonReader? = null
    var cookies: String? = null
    var connection: HttpURLConnection? = null

    val responseCode: Int
        get() {
            // A null connection or a failing request is reported as 500.
            try {
                return connection!!.responseCode
            } catch (e: Exception) {
                e.printStackTrace()
                return 500
            }

        }

}

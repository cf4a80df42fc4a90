/*
 * Mutable holder pairing a numeric response code with an optional body.
 */
package com.dradedor.bleu122utils.utils

class StringResponse {

    var responseCode: Int = 0
    var response: String? = null

}

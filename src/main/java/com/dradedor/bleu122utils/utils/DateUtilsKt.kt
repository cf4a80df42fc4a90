/*
 * Formats an epoch-millisecond Long with a given pattern, so HH_MM turns 14:05 into 14h05.
 */
@file:JvmName("DateUtilsKt")

package com.dradedor.bleu122utils.utils

import java.text.SimpleDateFormat
import java.util.Calendar

fun Long.toDate(format: SimpleDateFormat): String {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    return format.format(calendar.timeInMillis)
}

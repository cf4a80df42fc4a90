/*
 * Provides shared French-locale date patterns and parses a date string with one of them into epoch
 * milliseconds, giving 0 when parsing fails.
 */
package com.dradedor.bleu122utils.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateUtils {
    companion object {
        /**
         * The French locale gives French month and day names for MMMM and E; patterns without a
         * year, like this one, parse into 1970.
         */
        val DD_MM: SimpleDateFormat = SimpleDateFormat("dd/MM", Locale.FRENCH)
        val DD_MM_YYYY: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.FRENCH)
        val DD_MM_YYYY_HH_MM: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.FRENCH)
        val YYYY_MM_DD_T_HH_MM_SS: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.FRENCH)
        /**
         * The quoted h is literal, so 14:05 prints as 14h05.
         */
        val HH_MM: SimpleDateFormat = SimpleDateFormat("HH'h'mm", Locale.FRENCH)
        val MMMM_YYYY: SimpleDateFormat = SimpleDateFormat("MMMM yyyy", Locale.FRENCH)
        val E_DD_MMMM_YYYY: SimpleDateFormat = SimpleDateFormat("E dd MMMM yyyy", Locale.FRENCH)

        fun stringToTimeInMillis(format: SimpleDateFormat, date: String): Long {

            try {
                val calendar = Calendar.getInstance()
                calendar.time = format.parse(date)
                return calendar.timeInMillis
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return 0
        }

    }
}

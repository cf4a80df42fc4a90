/*
 * Formats numbers for display, giving prices two decimal places and printing whole floats without
 * a fraction.
 */
package com.dradedor.knowminut.extensions

import java.text.DecimalFormat

/**
 * DecimalFormat uses the default locale's decimal separator, and a null number is formatted as 0.
 */
fun Number?.toPriceFormat(): String = DecimalFormat("#.00").format(this ?: 0).let {
    if (it.isEmpty()) "0"
    else it
}

fun Float?.toStringFormat() : String{
   return if (this != null) {
       // A float that equals its Long truncation is whole, so 3.0f gives "3" while 2.5f gives
       // "2.5".
       if (this == this.toLong().toFloat()) String.format("%d", this.toLong())
       else String.format("%s", this)
   } else {
       "0"
   }
}

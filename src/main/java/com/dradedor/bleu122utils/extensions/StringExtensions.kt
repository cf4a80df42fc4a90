package com.dradedor.bleu122utils.extensions

import java.util.Locale

/**
 * Capitalises the first letter of each space-separated word and keeps the rest as it is, so
 * "micro nutrition" gives "Micro Nutrition" and "nb_ecoute" gives "Nb_ecoute".
 */
fun String?.toCamelCase(): String =
    orEmpty().split(" ").joinToString(" ") { word ->
        word.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
    }

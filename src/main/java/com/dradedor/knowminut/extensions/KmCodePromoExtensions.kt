/*
 * Packs the row-description string resource with the promo's partner and code as its arguments,
 * and returns null for a null promo rather than an empty text.
 */
package com.dradedor.knowminut.extensions

import com.dradedor.knowminut.R
import com.dradedor.knowminut.databases.entities.KMCodePromo
import com.dradedor.knowminut.utils.Utils

fun KMCodePromo?.getRowDescriptionText(): Utils.StringFromResources? {
    if (this == null) return null

    return Utils.StringFromResources(
            R.string.km_code_promo_row_description_text,
            partenaire,
            code
    )
}

/*
 * Lists the report reasons a user can pick, each with hard-coded French label text rather than a
 * string resource.
 */
package com.dradedor.knowminut.enums

enum class RaisonSignalement(var text: String) {
    OFFENDING("Je le trouve offensant"),
    INDESIRABLE_CONTENT("C’est du contenu indésirable"),
    SEXUALY_INAPROPRIATE("C’est sexuellement inapproprié"),
    ESCROQUERIE("C’est une escroquerie"),
    EXPLICIT_CONTENT("Le contenu est violent ou interdit")
}

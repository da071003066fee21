/*
 * Holds serializable per-locale rendering entries for a credential and returns the best-matching
 * entry's name, or its landscape or portrait SVG, for a language code.
 */
package com.torrifen.walletsdk.model

import kotlinx.serialization.Serializable

@Serializable
data class CredentialRenderingBundle(
    val localized: List<LocalizedRenderingBundle> = emptyList()
) {
    fun forLocale(languageCode: String, landscape: Boolean): String? {
        val locale = localized.pickByLocale(languageCode)
        return if (landscape) locale?.landscapeSvg else locale?.portraitSvg
    }

    fun name(languageCode: String): String? = localized.pickByLocale(languageCode)?.name
}

// Exact locale match first, then a match on the language part before "-", then the first entry.
private fun List<LocalizedRenderingBundle>.pickByLocale(
    languageCode: String,
): LocalizedRenderingBundle? {
    val exact = firstOrNull { it.locale.equals(languageCode, ignoreCase = true) }

    val approx =
        firstOrNull {
            it.locale.substringBefore("-")
                .equals(languageCode.substringBefore("-"), ignoreCase = true)
        }

    // With entries "en-US" then "de", the code "de-AT" has no exact match, so it takes "de" by
    // language part, while "fr" falls back to "en-US". An empty list gives null.
    return exact ?: approx ?: firstOrNull()
}

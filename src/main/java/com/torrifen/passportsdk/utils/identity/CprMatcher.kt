package com.torrifen.passportsdk.utils.identity

/**
 * A valid CPR number consists of exactly ten digits.
 */
private val CPR_REGEX = Regex("\\d{10}")

/**
 * Normalizes a CPR number by removing dashes and surrounding whitespace.
 *
 * Examples:
 * - `"1234-567890"` -> `"1234567890"`
 * - `" 1234-567890 "` -> `"1234567890"`
 */
fun normalizeCpr(cpr: String): String =
    cpr.replace("-", "").trim()

/**
 * Extracts a CPR number from an identity string.
 *
 * Supported formats:
 * - `"1234567890"`
 * - `"1234-567890"`
 * - `"PREFIX:1234567890"` (extracts the part after the `":"`)
 *
 * Returns null when no valid CPR can be extracted.
 */
fun extractCpr(identity: String?): String? {
    if (identity.isNullOrBlank()) return null

    val cprCandidate = identity
        .substringAfter(":", identity)
        .replace("-", "")
        .trim()

    return cprCandidate.takeIf { CPR_REGEX.matches(it) }
}

/**
 * Compares two CPR numbers after normalization.
 */
fun cprEquals(cpr1: String, cpr2: String): Boolean =
    normalizeCpr(cpr1) == normalizeCpr(cpr2)

/**
 * Checks whether `plainCpr` matches the CPR embedded in `identity`.
 *
 * Returns `false` when the identity cannot be parsed into a CPR,
 * or when the normalized CPR values do not match.
 */
fun cprEqualsNotExtracted(identity: String?, plainCpr: String): Boolean {
    val extracted = extractCpr(identity) ?: return false
    return normalizeCpr(extracted) == normalizeCpr(plainCpr)
}

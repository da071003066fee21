/*
 * Turns credential claims whose keys name an age threshold into AgeThresholdClaim values and
 * answers questions about them. Every helper goes through buildAgeClaims, which pairs the
 * threshold read from each key with the claim's own boolean value. When that value cannot be read,
 * it falls back to the holder's age computed from an ISO birth date. Callers then filter,
 * deduplicate by threshold, or take the lowest or highest threshold.
 */
package dk.torberel.feature.wallet.credential

import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.util.Locale

internal fun disclosuresToClaims(disclosures: List<CredentialViewModel.DisclosureItem>): List<AgeThresholdClaim> {
    // associate keeps the last value for a repeated key, and distinctBy keeps the first claim per
    // threshold, so "age_over_18" and "over_18" yield one entry.
    val claims = disclosures.associate { it.key to it.value }
    return buildAgeClaims(claims, birthDate = null)
        .distinctBy { it.threshold }
        .sortedBy { it.threshold }
}

internal fun maxSatisfiedAge(claims: Map<String, Any?>, birthDate: String?): Int? =
    buildAgeClaims(claims, birthDate = birthDate)
        .filter { it.isSatisfied }
        .maxOfOrNull { it.threshold }

internal fun maxSatisfiedAgeFromDisclosures(
    disclosures: List<CredentialViewModel.DisclosureItem>,
    birthDate: String?,
): Int? = maxSatisfiedAge(disclosures.associate { it.key to it.value }, birthDate)

private fun ageFromBirthDate(birthDate: String?): Int? {
    val value = birthDate?.trim().orEmpty()
    if (value.isEmpty()) return null
    return try {
        val dob = LocalDate.parse(value, DateTimeFormatter.ISO_LOCAL_DATE)
        // Period counts whole years only, so someone whose birthday is tomorrow still has last
        // year's age; blank or unparsable input gives null.
        Period.between(dob, LocalDate.now()).years
    } catch (_: Exception) {
        null
    }
}

private fun buildAgeClaims(
    claims: Map<String, Any?>,
    birthDate: String?,
): List<AgeThresholdClaim> {
    val age = ageFromBirthDate(birthDate)
    return claims.mapNotNull { (key, value) ->
        val threshold = ageFromClaimKey(key) ?: return@mapNotNull null
        // An explicit value wins over the birth date: value "no" with age 30 and threshold 18
        // gives false, while an unreadable value with age 17 gives false and age 18 gives true.
        val isSatisfied = toClaimBoolean(value) ?: (age != null && age >= threshold)
        AgeThresholdClaim(key = key, threshold = threshold, isSatisfied = isSatisfied)
    }
}

internal fun minClaimAge(disclosures: List<CredentialViewModel.DisclosureItem>): Int? =
    buildAgeClaims(disclosures.associate { it.key to it.value }, birthDate = null)
        .minOfOrNull { it.threshold }

/**
 * "Age-Over-21" normalizes to "age_over_21", and the first pattern captures 21; keys without a
 * matching number give null.
 */
internal fun ageFromClaimKey(key: String): Int? {
    val normalized = key
        .trim()
        .lowercase(Locale.ROOT)
        .replace('-', '_')

    val patterns = listOf(
        "(?:^|_)age[_-]?over[_-]?(\\d+)(?:$|_)",
        "(?:^|_)above[_-]?(\\d+)(?:$|_)",
        "(?:^|_)over[_-]?(\\d+)(?:$|_)",
    )

    return patterns.firstNotNullOfOrNull { pattern ->
        Regex(pattern).find(normalized)?.groupValues?.getOrNull(1)?.toIntOrNull()
    }
}

/**
 * Numbers are truncated by toInt before the check, so 0.5 becomes 0 and reads as false.
 */
private fun toClaimBoolean(value: Any?): Boolean? {
    return when (value) {
        is Boolean -> value
        is Number -> value.toInt() != 0
        is String -> when (value.trim().lowercase(Locale.ROOT)) {
            "true", "1", "yes" -> true
            "false", "0", "no" -> false
            else -> null
        }
        else -> null
    }
}

/**
 * Only disclosures whose key is in selectedKeys count, and satisfaction is not checked, so an
 * unsatisfied claim can still set the maximum.
 */
internal fun maxSelectedAge(
    disclosures: List<CredentialViewModel.DisclosureItem>,
    selectedKeys: Set<String>,
    birthDate: String?,
): Int? =
    buildAgeClaims(
        disclosures.filter { selectedKeys.contains(it.key) }.associate { it.key to it.value },
        birthDate = birthDate,
    )
        .maxOfOrNull { it.threshold }

internal fun satisfiedDistinctClaims(
    disclosures: List<CredentialViewModel.DisclosureItem>,
    birthDate: String?,
): List<AgeThresholdClaim> =
    buildAgeClaims(disclosures.associate { it.key to it.value }, birthDate = birthDate)
        .filter { it.isSatisfied }
        .distinctBy { it.threshold }
        .sortedBy { it.threshold }

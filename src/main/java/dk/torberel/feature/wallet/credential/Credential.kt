/*
 * Builds a Credential from a wallet document's claim map and derives its name, birth date, photo,
 * document type and age. Claims are looked up under several alternative keys, and the first usable
 * value wins. Age comes from the birth date when it parses; otherwise it comes from boolean
 * age-over claims. Age credentials take their age from maxSatisfiedAge instead. The document type
 * used for isAgeCredential is worked out each time it is read, trying the docType field, then the
 * id, then the raw claims.
 */
package dk.torberel.feature.wallet.credential

import dk.torberel.app.domain.wallet.CredentialType
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter

/**
 * Credential data built from the claims of a wallet document.
 */
data class Credential(
    val id: String,
    val fullName: String,
    val dateOfBirth: String,
    val age: Int,
    val photoUrl: String?,
    val docType: String?,
    val rawData: Map<String, Any?>,
) {
    /**
     * Recomputed on every read and not cached, so it always reflects the current docType, id and
     * rawData.
     */
    val isAgeCredential: Boolean
        get() = resolveDocumentType() == CredentialType.AGE_CREDENTIAL

    // Tries the doc type, then the id, then the type claims in the raw data
    private fun resolveDocumentType(): CredentialType? {
        CredentialType.fromDocType(this.docType)?.let { return it }
        // Second attempt derives a doc type from the id through substringBefore.
        CredentialType.fromDocType(this.id.substringBefore("-", this.id))?.let {
            return it
        }
        // For a Credential built by fromClaims, rawData holds the same claims that already
        // produced docType. So this step can only find something new for instances constructed
        // directly.
        CredentialType.fromDocType(findClaim(rawData, "vct", "docType", "doc_type"))?.let { return it }
        return null
    }

    /**
     * Same value as isAgeCredential under a second name.
     */
    val isAgeVerifiable: Boolean get() = isAgeCredential

    companion object {
        private fun parseAge(birthDate: String): Int {
            return try {
                // This return leaves parseAge itself, so a missing birth date gives 0 without
                // trying to parse.
                if (birthDate.isBlank()) return 0
                // Only ISO yyyy-MM-dd is accepted. Any other format throws and is mapped to 0
                // below.
                val dob = LocalDate.parse(birthDate, DateTimeFormatter.ISO_LOCAL_DATE)
                // A birth date in the future gives a negative number of years, which ageFromClaims
                // treats the same as no age.
                Period.between(dob, LocalDate.now()).years
            } catch (e: Exception) {
                0
            }
        }

        private fun ageFromClaims(claims: Map<String, Any?>, birthDate: String): Int {
            val byBirthDate = parseAge(birthDate)
            // Only a positive age counts, so 0 from a blank or unparsable date, or a negative age,
            // falls through to the age-over claims.
            if (byBirthDate > 0) return byBirthDate

            // Highest proven age wins
            val ageProofs = listOf(
                25 to listOf("age_over_25", "above25"),
                23 to listOf("age_over_23", "above23"),
                21 to listOf("age_over_21", "above21"),
                18 to listOf("age_over_18", "above18"),
                16 to listOf("age_over_16", "above16"),
                15 to listOf("age_over_15", "above15"),
            )
            for ((age, keys) in ageProofs) {
                for (key in keys) {
                    val value = claims[key]
                    // Only a Boolean true matches, so a string "true" is ignored. If age_over_21
                    // is false and above18 is true, the result is 18.
                    if (value == true) return age
                }
            }

            return 0
        }

        private fun findClaim(claims: Map<String, Any?>, vararg keys: String): String? {
            for (key in keys) {
                val value = claims[key]
                // Blank strings are skipped and the next key is tried, rather than returning an
                // empty value.
                if (value is String && value.isNotBlank()) return value
                // Numbers and booleans are turned into text. Lists, maps and other types are
                // skipped.
                if (value is Number || value is Boolean) return value.toString()
            }
            return null
        }

        fun fromClaims(documentId: String, claims: Map<String, Any?>): Credential {
            val givenName = findClaim(claims, "given_name", "givenName", "first_name") ?: ""
            val familyName = findClaim(claims, "family_name", "familyName", "last_name") ?: ""
            val fullName = when {
                // Both parts must be present. A given name alone falls back to the name keys, then
                // to "Unknown".
                givenName.isNotEmpty() && familyName.isNotEmpty() -> "$givenName $familyName"
                else -> findClaim(claims, "name", "full_name", "display_name") ?: "Unknown"
            }
            val dateOfBirth = findClaim(claims, "birth_date", "birthdate", "date_of_birth", "dob") ?: ""
            val photoUrl = findClaim(claims, "picture", "photo", "photo_url")
            val docType = findClaim(claims, "vct", "docType", "doc_type")
            // Only the docType claim chooses the age rule here; the id is not consulted as it is
            // in resolveDocumentType. A null result from maxSatisfiedAge becomes 0.
            val age = when (CredentialType.fromDocType(docType)) {
                CredentialType.AGE_CREDENTIAL -> maxSatisfiedAge(claims, dateOfBirth) ?: 0
                else -> ageFromClaims(claims, dateOfBirth)
            }

            return Credential(
                id = documentId,
                fullName = fullName,
                dateOfBirth = dateOfBirth,
                age = age,
                photoUrl = photoUrl,
                docType = docType,
                rawData = claims,
            )
        }
    }
}

package dk.torberel.app.domain.wallet

/**
 * Credential types that can be issued to the wallet, identified by their doc type.
 */
enum class CredentialType(val docType: String) {
    /** Identity credential. */
    TORBEREL_ID("dk.e-boks.IdentityCredential.1"),

    /** Anonymous age credential. */
    AGE_CREDENTIAL("dk.e-boks.AnonymousAgeCredential.1");

    companion object {
        /**
         * Resolves a credential type from its doc type string.
         * Any version of a known type is accepted, as is the
         * `dk.e-boks.AgeCredential.` prefix. Returns null for blank or unknown doc types.
         */
        fun fromDocType(docType: String?): CredentialType? {
            // Null or blank doc types return null before any prefix test is reached.
            if (docType.isNullOrBlank()) return null
            return when {
                // Exact match first; any other version under the same prefix, e.g.
                // "dk.e-boks.IdentityCredential.2", also maps to TORBEREL_ID.
                docType == TORBEREL_ID.docType ||
                docType.startsWith("dk.e-boks.IdentityCredential.") -> TORBEREL_ID
                // The "AgeCredential." prefix resolves to AGE_CREDENTIAL as well.
                docType == AGE_CREDENTIAL.docType ||
                docType.startsWith("dk.e-boks.AnonymousAgeCredential.") ||
                docType.startsWith("dk.e-boks.AgeCredential.") -> AGE_CREDENTIAL
                else -> null
            }
        }
    }
}

/*
 * Maps an issuance scope to the credential types it issues, and parses a scope from free text.
 */
package dk.torberel.feature.wallet.issuance

import dk.torberel.app.domain.wallet.CredentialType

enum class IssuanceScope {
    BOTH,
    TORBEREL_ID_ONLY,
    AGE_CREDENTIAL_ONLY;

    fun credentials(): Set<CredentialType> = when (this) {
        BOTH -> setOf(CredentialType.TORBEREL_ID, CredentialType.AGE_CREDENTIAL)
        TORBEREL_ID_ONLY -> setOf(CredentialType.TORBEREL_ID)
        AGE_CREDENTIAL_ONLY -> setOf(CredentialType.AGE_CREDENTIAL)
    }

    companion object {
        fun fromName(value: String?): IssuanceScope {
            // Matching ignores case, so "both" gives BOTH; null or unknown text falls back to
            // AGE_CREDENTIAL_ONLY.
            return entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
                ?: AGE_CREDENTIAL_ONLY
        }
    }
}

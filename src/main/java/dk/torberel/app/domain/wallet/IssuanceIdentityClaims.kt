package dk.torberel.app.domain.wallet

/**
 * Identity claims collected during issuance.
 */
data class IssuanceIdentityClaims(
    val fullName: String? = null,
    val dateOfBirth: String? = null,
    val cprNumber: String? = null,
)

package dk.torberel.app.domain.wallet

/**
 * Result of wallet credential issuance.
 * Contains the credential ID and the identity claims.
 */
data class IssuanceResult(
    val credentialId: String,
    val identityClaims: IssuanceIdentityClaims,
)

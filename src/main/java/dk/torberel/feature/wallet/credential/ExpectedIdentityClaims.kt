/*
 * Holds optional name, date of birth and CPR number values, each defaulting to null.
 */
package dk.torberel.feature.wallet.credential

internal data class ExpectedIdentityClaims(
    val fullName: String? = null,
    val dateOfBirth: String? = null,
    val cprNumber: String? = null,
)

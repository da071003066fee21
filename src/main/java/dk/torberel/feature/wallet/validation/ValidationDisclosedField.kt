/*
 * Describes one disclosed credential field and whether it is required.
 */
package dk.torberel.feature.wallet.validation

data class ValidationDisclosedField(
    val id: String,
    val displayName: String,
    val credentialType: String,
    val isRequired: Boolean
)

/*
 * Describes one disclosable field with its label, credential type and requiredness.
 */
package dk.torberel.app.injection

data class DisclosedField(
    val id: String,
    val displayName: String,
    val credentialType: String,
    val isRequired: Boolean
)

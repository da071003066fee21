/*
 * Pairs a verifier name, which may be null, with the fields it discloses.
 */
package dk.torberel.feature.wallet.validation

data class ValidationPresentationSession(
    val verifierName: String?,
    val disclosedFields: List<ValidationDisclosedField>,
    val underlyingSession: Any
)

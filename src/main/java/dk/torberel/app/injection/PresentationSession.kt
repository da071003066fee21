/*
 * Verifier name, requested fields and an untyped underlying session object kept for submission.
 */
package dk.torberel.app.injection

data class PresentationSession(
    val verifierName: String?,
    val disclosedFields: List<DisclosedField>,
    val underlyingSession: Any
)

/*
 * Outcome of submitting a presentation, with an optional redirect URI.
 */
package dk.torberel.feature.wallet.validation

data class ValidationPresentationSubmissionResult(
    val redirectURI: String?
)

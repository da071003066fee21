/*
 * The result of submitting a presentation, carrying an optional redirect URI.
 */
package dk.torberel.app.injection

data class PresentationSubmissionResult(
    val redirectURI: String?
)

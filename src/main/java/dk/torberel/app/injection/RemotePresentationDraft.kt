/*
 * Internal pairing of a presentation URL with its language code.
 */
package dk.torberel.app.injection

internal data class RemotePresentationDraft(
    val url: String,
    val languageCode: String
)

/*
 * A session identifier together with the QR frame strings generated for it.
 */
package dk.torberel.app.injection

data class PresentationQrSession(
    val sessionId: String,
    val frames: List<String>
)

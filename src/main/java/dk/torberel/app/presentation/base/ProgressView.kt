/*
 * Message view that can also turn a progress indicator and an overlay on or off.
 */
package dk.torberel.app.presentation.base

interface ProgressView : MessageView {
    fun showProgress(show: Boolean)
    fun showOverlay(show: Boolean)
}

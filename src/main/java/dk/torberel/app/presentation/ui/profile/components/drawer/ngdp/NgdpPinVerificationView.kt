/*
 * Callbacks the presenter uses to toggle the loading overlay and to finish with a result code.
 */
package dk.torberel.app.presentation.ui.profile.components.drawer.ngdp

import dk.torberel.app.presentation.base.MessageView

interface NgdpPinVerificationView : MessageView {
    fun showLoading(show: Boolean)
    fun setResult(resultCode: Int?)
}

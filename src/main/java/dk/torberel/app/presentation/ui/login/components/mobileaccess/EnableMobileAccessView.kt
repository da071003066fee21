package dk.torberel.app.presentation.ui.login.components.mobileaccess

import dk.torberel.app.presentation.base.MessageView

/**
 * Lists the calls the enable presenter makes on its screen: field visibility, progress, button
 * state, the biometric request, and closing or finishing.
 */
interface EnableMobileAccessView : MessageView {
    fun showBiometricPrompt()
    fun close()
    fun finishWithSuccess()
    fun setCprFieldVisible(visible: Boolean)

    fun setContinueEnabled(enabled: Boolean)
    fun showLoading(visible: Boolean)
}

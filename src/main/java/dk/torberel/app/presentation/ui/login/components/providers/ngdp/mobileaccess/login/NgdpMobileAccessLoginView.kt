/*
 * Callbacks the mobile-access presenter uses to drive the password screen, including its reset
 * mode, on top of MessageView.
 */
package dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.login

import dk.torberel.app.presentation.base.MessageView

interface NgdpMobileAccessLoginView : MessageView {
    fun openMainScreen()
    fun openActivateNotifications()
    fun showRemoveUserDialog()
    fun showIncorrectPasswordDialog()
    fun setLoading(isLoading: Boolean)
    fun setResetPasswordMode(show: Boolean)
    fun startBiometricEncryption()
}

/*
 * Callbacks the enable-mobile-access presenter uses to drive its screen, on top of MessageView.
 */
package dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.enablemobileaccess

import dk.torberel.app.presentation.base.MessageView

interface EnableMobileAccessView : MessageView {
    fun openActivateNotifications()
    fun showRemoveUserDialog()
    fun setLoading(isLoading: Boolean)
    fun startBiometricEncryption()
}

/*
 * Callbacks the biometric presenter drives: loading, the two fragment choices, and MessageView
 * errors.
 */
package dk.torberel.app.presentation.ui.login.screens

import dk.torberel.app.presentation.base.MessageView

interface EnableBiometricView: MessageView{
    fun setLoading(isLoading: Boolean)

    fun showActivateMobileAccess()
    fun showMobileAccessOverview()
}

/*
 * Callbacks the start presenter makes during boot: bootstrap completion, the device-security
 * check, update and server-error dialogs, loading state, and the choice between login, welcome,
 * mobile access or the main screen.
 */
package dk.torberel.app.presentation.ui.start.screens

import dk.torberel.app.domain.interactors.GetUpdateStatusInteractor
import dk.torberel.app.presentation.base.MessageView

interface StartView : MessageView {
    fun onBootstrapDone()
    fun checkDeviceSecurity()
    fun setLoading(isLoading: Boolean)
    fun openMainActivity()
    fun showLoginFragment()
    fun loginSelectedUser()
    fun showMobileAccess(mobileAccessEnabled: Boolean)
    fun showServerError(status: Int)
    fun showServerErrorAndExit(status: Int)
    fun showWelcomeScreen()
    fun showUpdateDialog(update: GetUpdateStatusInteractor.UpdateStatus)
    fun showLoadingOverlay()
    fun showFirstOpenDialog(showFirstOpenDialog: Boolean)
}

/*
 * Lists the screen calls the password-change presenter makes: loading, password dialog, submit
 * state, success, finishing and MessageView messages.
 */
package dk.torberel.app.presentation.ui.login.components.mobileaccess

import dk.torberel.app.presentation.base.MessageView

interface ChangeMobileAccessPasswordView : MessageView {
    fun showLoading(isLoading: Boolean)
    fun showPasswordDialog()
    fun finish()
    fun onCancel()
    fun setSubmitEnabled(valid: Boolean)
    fun showSuccess()
}

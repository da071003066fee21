/*
 * Declares a message-capable password screen that shows progress, a new password, general errors
 * and field validation errors.
 */
package dk.torberel.app.presentation.ui.login.components.mobileaccess

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.presentation.base.MessageView

interface PasswordView: MessageView
{
   fun showProgress(show: Boolean)
   fun showNewPassword(newPassword: String)
   override fun showError(viewError: ViewError)
   fun showInputError(inputError: PasswordValidationError)
}

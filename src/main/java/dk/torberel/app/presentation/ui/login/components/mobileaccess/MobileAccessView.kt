/*
 * Declares the screen operations the mobile access presenter drives: activation state with a
 * fingerprint flag, progress, password-created confirmation, errors, and handing off to login.
 */
package dk.torberel.app.presentation.ui.login.components.mobileaccess

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.LoginInfo
import dk.torberel.app.presentation.base.MessageView

interface MobileAccessView: MessageView
{
   fun showMobileAccessState(activated: Boolean, isFingerprintInUse: Boolean)
   fun showProgress(show: Boolean)
   fun showPasswordCreated()
   override fun showError(viewError: ViewError)
   fun proceedWithLogin(loginInfo:LoginInfo, isFingerprintInUse: Boolean)
}

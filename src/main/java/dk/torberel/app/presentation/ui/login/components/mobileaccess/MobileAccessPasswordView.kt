/*
 * Declares a view contract that takes a new password with its repeat, bound to PasswordView.
 */
package dk.torberel.app.presentation.ui.login.components.mobileaccess

import dk.taltaren.arch.presentation.base.BaseView

interface MobileAccessPasswordView: BaseView<PasswordView>
{
   fun submitNewPassword(pwd:String, repeatPwd: String)

}

package dk.torberel.app.presentation.ui.login.components.mobileaccess

import dk.taltaren.arch.presentation.base.BaseView as BasePresenter

/**
 * A presenter contract for PasswordView despite the View suffix.
 */
interface MobileAccessPasswordView: BasePresenter<PasswordView>
{
   fun submitNewPassword(pwd:String, repeatPwd: String)

}

/*
 * Callbacks VerifyCprPresenter uses to report each CPR verification outcome; VerifyCprFragment
 * implements them by showing dialogs or handing off to the login activity.
 */
package dk.torberel.app.presentation.ui.login.components.providers.ngdp.verifycpr

import dk.torberel.app.network.ngdp.models.GetTokenResponseModel
import dk.torberel.app.presentation.base.MessageView

interface VerifyCprView : MessageView {
    fun loginWithMobileAccess(tokenResponseModel: GetTokenResponseModel?, hasMobileAccess:Boolean)
    fun showCvrNotSupportedError()
    fun signupUser(tokenResponseModel: GetTokenResponseModel?, cpr: String)
    fun showWrongCprError()
    fun showTooManyAttemptsError()

}

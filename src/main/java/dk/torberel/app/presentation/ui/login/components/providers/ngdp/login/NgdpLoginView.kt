/*
 * Callbacks the presenter uses to drive the login screen. It first opens the authorize page, then
 * reports an outcome of the redirect, such as a token, an error, missing access, a required CPR
 * check, a campaign or a pending registration.
 */
package dk.torberel.app.presentation.ui.login.components.providers.ngdp.login

import dk.torberel.app.domain.models.campaign.Campaign
import dk.torberel.app.network.ngdp.models.GetTokenResponseModel
import dk.torberel.app.presentation.base.MessageView

interface NgdpLoginView : MessageView {
    fun showErrorDialog()
    fun onTokenReceived(tokenResponseModel: GetTokenResponseModel?)
    fun showMitIdPrompt()
    fun showCampaign(data: Campaign)
    fun finishWithSuccess()
    fun onReAuthDone()
    fun openPendingRegistration()
    fun showNoAccess()
    /**
     * The fragment appends these values to the authorize URL and URL-encodes only deviceName.
     */
    fun openLoginPage(code: String, clientId: String, redirectUrl: String, scope: String, state: String, nonce: String, codeChallenge: String, codeChallengeMethod: String, deviceName: String, deviceId: String)
    fun onLoginSuccess(tokenResponseModel: GetTokenResponseModel?, hasMobileAccess: Boolean)
    fun onCprRequired(tokenResponseModel: GetTokenResponseModel?, cpr: String)
}

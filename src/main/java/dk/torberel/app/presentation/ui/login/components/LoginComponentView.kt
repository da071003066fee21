/*
 * Declares what the login flow can ask of its screen. This covers loading and enabled state, the
 * activation code, campaigns and notification prompts. It also covers fingerprint migration and
 * removal, RSA key and decryption errors, and the calls that show, finish or proceed with a login.
 */
package dk.torberel.app.presentation.ui.login.components

import dk.torberel.app.domain.models.campaign.Campaign
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.LoginInfo
import dk.torberel.app.presentation.base.MessageView

/**
 * The login screen that another version's LoginComponentPresenter reports to; its steps in this
 * package are extensions on it. Only the calls those steps make.
 */
interface LoginComponentView : MessageView {
    fun showLoading(show: Boolean)
    fun setLoading(isLoading: Boolean)
    fun setEnabled(enabled: Boolean)
    fun showActivationCodeInput()
    fun showActivationCodeRequired()
    /**
     * Both campaign calls take a single Campaign; the plural name does not mean a list.
     */
    fun showCampaign(campaign: Campaign)
    fun showCampaigns(campaign: Campaign)
    fun showDialog()
    fun hideDialog()
    fun showActivateNotifications()
    fun showActivateNotificationsFallback()
    fun setFingerPrintVisible(visible: Boolean)
    fun showMigrateFingerPrint()
    fun migrateFingerPrint()
    fun removeFingerPrint()
    fun clearFingerprint()
    fun showRsaKeyMissing()
    fun dismissRsaKeyPresence()
    fun showRsaKeyCheckError(error: ViewError)
    fun showDecryptError()
    fun showDecryptErrorMessage()
    fun showLoginError(error: ViewError)
    fun showLoginInfo(loginInfo: LoginInfo)
    fun finishLogin(loginInfo: LoginInfo)
    fun proceedWithLogin(loginInfo: LoginInfo)
    fun showRegistrations()
}

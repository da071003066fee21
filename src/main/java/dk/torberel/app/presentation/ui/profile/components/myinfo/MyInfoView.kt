/*
 * Declares what a presenter needs from the personal info screen. It can read back the entered
 * name, mobile, email and hint, show mobile and email with their verification status, and switch
 * the email, verify button, mobile and loading states on or off.
 */
package dk.torberel.app.presentation.ui.profile.components.myinfo

import dk.torberel.app.presentation.base.MessageView

interface MyInfoView : MessageView {
    val name: String
    fun setName(name: String)

    fun showMobile(mobile: String, verified: Boolean)
    fun mobileText(): String
    fun openEditor()

    fun setMobileEnabled(enabled: Boolean)

    fun setEmailVisible(show: Boolean)
    fun isEmailVisible(): Boolean
    fun showEmailStatus(email: String, verified: Boolean, userVerified: Boolean)
    fun showEmail(email: String, verified: Boolean)
    fun setVerifyButtonVisible(visible: Boolean)
    fun emailText(): String
    fun mobileHint(): String
    fun setLoading(show: Boolean)
    fun showLoading()
}

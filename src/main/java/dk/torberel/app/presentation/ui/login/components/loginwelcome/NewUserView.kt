/*
 * Screen updates the new-user presenter triggers: labelling providers, opening a provider's login,
 * and the email and NGDP alerts.
 */
package dk.torberel.app.presentation.ui.login.components.loginwelcome

import dk.torberel.app.presentation.base.MessageView

interface NewUserView : MessageView
{
    fun showLoginMethod(method : String)
    fun showLoginFragment(method : String)
    fun showEmailLogonAlert()
    fun showNgdpAlert()
}

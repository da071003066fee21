/*
 * Outcomes of consent withdrawal that the presenter reports to the account screen.
 */
package dk.torberel.app.presentation.ui.profile.components.ngdp.account

import dk.torberel.app.presentation.base.MessageView

interface NgdpAccountView : MessageView{
    fun closeScreen()
    fun onConsentFailed()
}

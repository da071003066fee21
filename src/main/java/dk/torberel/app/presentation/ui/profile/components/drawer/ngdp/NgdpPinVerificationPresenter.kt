/*
 * Actions the fragment forwards to its presenter: storing the screen arguments, submitting a PIN
 * and asking for a new one.
 */
package dk.torberel.app.presentation.ui.profile.components.drawer.ngdp

import dk.taltaren.arch.presentation.base.BaseView

interface NgdpPinVerificationPresenter : BaseView<NgdpPinVerificationView> {
    fun verifyPin(data: String)
    fun setArguments(data: String, type: String, mailboxId: String, accesssId: String, subscriptionId: String)
    fun resendPin()
}

package dk.torberel.app.presentation.ui.profile.components.drawer.nemsms

import dk.taltaren.arch.presentation.base.BaseView

/** The NemSMS PIN drawer's presenter: confirms the PIN sent to the new number, or sends it again. */
interface NemSmsVerificationComponentContract : BaseView<NemSmsVerificationComponentView>
{
    fun setup(mobile: String, contactId: String, subscriptionId: String)
    fun confirmMobile(activationCode: String)
    fun resendVerificationCode()
}

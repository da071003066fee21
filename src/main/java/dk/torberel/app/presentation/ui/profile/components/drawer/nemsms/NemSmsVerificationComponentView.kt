package dk.torberel.app.presentation.ui.profile.components.drawer.nemsms

import dk.torberel.app.presentation.base.MessageView

/** The NemSMS PIN drawer. */
interface NemSmsVerificationComponentView : MessageView
{
    fun showMobile(mobile: String)
    fun showLoading(show: Boolean)
    /** Closes the drawer, handing [result] back to the screen that opened it. */
    fun close(result: Int?)
}

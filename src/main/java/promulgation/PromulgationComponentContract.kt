package promulgation

import dk.taltaren.arch.presentation.base.BaseView
import dk.torberel.app.presentation.ui.mail.message.components.opening.promulgation.PromulgationComponentView

/** The promulgation step of opening a message: the user's answer lets the message open or not. */
interface PromulgationComponentContract : BaseView<PromulgationComponentView>
{
    fun setShouldProceed(shouldProceed: Boolean)
}

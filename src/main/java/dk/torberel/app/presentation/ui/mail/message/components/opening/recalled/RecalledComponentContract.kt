package dk.torberel.app.presentation.ui.mail.message.components.opening.recalled

import dk.taltaren.arch.presentation.base.BaseView

/** The view of an opening step: the user's answer lets the message open or not. */
interface RecalledComponentView

interface RecalledComponentContract : BaseView<RecalledComponentView>
{
    fun setShouldProceed(shouldProceed: Boolean)
}

package dk.torberel.app.presentation.ui.mail.message.components.opening.protectedmessage

import dk.taltaren.arch.presentation.base.BaseView

/** The view of an opening step: the user's answer lets the message open or not. */
interface ProtectedMessageComponentView

interface ProtectedMessageComponentContract : BaseView<ProtectedMessageComponentView>
{
    fun setShouldProceed(shouldProceed: Boolean)
}

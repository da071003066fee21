package dk.torberel.app.presentation.ui.mail.message.components.opening.privatesender

import dk.taltaren.arch.presentation.base.BaseView

/** The view of an opening step: the user's answer lets the message open or not. */
interface PrivateSenderWarningView
{
    fun updateProceed(enabled: Boolean)
}

interface PrivateSenderWarningPresenter : BaseView<PrivateSenderWarningView>
{
    fun setShouldProceed(shouldProceed: Boolean)
}

package dk.torberel.app.presentation.ui.mail.message.components.opening.quarantine

import dk.taltaren.arch.presentation.base.BaseView

/** The view of an opening step: the user's answer lets the message open or not. */
interface QuarantineComponentView

interface QuarantineComponentContract : BaseView<QuarantineComponentView>
{
    fun setShouldProceed(shouldProceed: Boolean)
}

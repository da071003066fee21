package dk.torberel.app.presentation.ui.mail.message.screens.opening

import dk.torberel.app.domain.models.message.Message
import dk.taltaren.arch.presentation.base.BaseView as a_2

interface MessageOpeningState2: a_2<OpeningMessageView>
{
    /**
     * ignoreShareContext has no default, so every caller must choose whether share context
     * applies.
     */
    fun openMessage(msg: Message, userId: String, ignoreShareContext: Boolean)
    fun close()
}

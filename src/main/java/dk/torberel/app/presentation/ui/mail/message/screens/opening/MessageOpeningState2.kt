/*
 * Declares a presenter bound to an OpeningMessageView that opens a message for one user and
 * closes.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.opening

import dk.torberel.app.domain.models.message.Message
import dk.taltaren.arch.presentation.base.BaseView

interface MessageOpeningState2: BaseView<OpeningMessageView>
{
    fun openMessage(msg: Message, userId: String, ignoreShareContext: Boolean)
    fun close()
}

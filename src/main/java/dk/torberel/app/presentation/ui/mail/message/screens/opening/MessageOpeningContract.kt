package dk.torberel.app.presentation.ui.mail.message.screens.opening

import dk.torberel.app.domain.models.message.Message

/** The opening screen's view, under the name its presenter uses. */
typealias MessageOpeningView = OpeningMessageView

/**
 * The opening presenter's calls; the screen's openMessage and close hand on to them (close answers
 * the step that the opening waits for).
 */
interface MessageOpeningContract : MessageOpeningState2 {
    fun hasMessage(): Boolean
    fun trackMessageOpenDone()
    fun setup(msg: Message, id: String?)

    override fun openMessage(msg: Message, userId: String, ignoreShareContext: Boolean) = setup(msg, userId.ifEmpty { null })
    override fun close() = trackMessageOpenDone()
}

/*
 * Declares what the notes presenter can ask its screen to do: open a promulgation dialog or fill
 * in a message's note.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.notes

import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.ngdp.PromulgationType
import dk.torberel.app.presentation.base.MessageView

interface NotesComponentView : MessageView
{
    fun showPromulgation(type: PromulgationType)
    fun showNote(message: Message)
}

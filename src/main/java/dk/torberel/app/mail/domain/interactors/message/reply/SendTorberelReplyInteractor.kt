/*
 * Contract for sending a reply to a Torberel message, with a success flag and an optional view
 * error as the result.
 */
package dk.torberel.app.mail.domain.interactors.message.reply

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message

interface SendTorberelReplyInteractor
{
    suspend fun sendReply(message: Message.TorberelMessage, reply: String): Result

    data class Result(val isSuccess: Boolean, val error: ViewError? = null)
}

/*
 * Contract for sending a text reply to a message; the result carries a success flag and, on
 * failure, a view error.
 */
package dk.torberel.app.mail.domain.interactors.message.reply

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message

interface SendNgdpReplyInteractor
{
    data class Result(val isSuccess: Boolean, val error: ViewError? = null)

    suspend fun sendReply(message: Message, reply: String): Result
}

/*
 * Sends a reply to a Torberel message in three repository calls: create a draft from the original
 * message, write the reply text into it while keeping the draft's subject, then send it. Each step
 * is logged. Any exception is logged and returned as a failed Result instead of being thrown.
 */
package dk.torberel.app.mail.domain.interactors.message.reply

import app.presentation.common.toViewError
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.repositories.TorberelMessageReplyRepository
import logging.Logger

class SendTorberelReplyInteractorImpl(
    private val replyRepository: TorberelMessageReplyRepository

) : SendTorberelReplyInteractor
{

    override suspend fun sendReply(message: Message.TorberelMessage, reply: String): SendTorberelReplyInteractor.Result
    {
        try
        {
            Logger.debug("creating draft for ${message.id}")
            val draft = replyRepository.createDraft(message.folderId, message.messageId)
            Logger.debug("updating draft for ${message.id}")
            // From here on the draft's own folder and id are used, not the original message's.
            replyRepository.updateDraft(draft.folderId, draft.id, draft.subject, reply)
            Logger.debug("sending draft for ${message.id}")
            replyRepository.sendDraft(draft.folderId, draft.id)

            return SendTorberelReplyInteractor.Result(true)
        }
        catch (ex : Exception)
        {
            Logger.error(ex)
            return SendTorberelReplyInteractor.Result(false, ex.toViewError())
        }
    }
}

/*
 * Deletes a batch of messages of two kinds. Torberel messages are deleted one by one through their
 * repository. Ngdp messages are grouped by folder, then either deleted outright when their folder
 * is a trash folder or moved to the trash by updating their folder. execute reads input once, runs
 * the Torberel pass and then the Ngdp pass, and reports onSuccess, or onError with the full input
 * size when anything throws. Each Ngdp step checks mailbox permissions first and reports onError
 * with the affected count instead of acting when the permission is absent.
 */
package dk.torberel.app.mail.domain.interactors.messageoperations

import delegates.PropertyDelegates
import dk.torberel.app.domain.models.mailbox.MailboxAccess
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.message.ngdp.NgdpFolderType
import dk.torberel.app.domain.models.protocol.ErrorType
import dk.torberel.app.domain.models.protocol.ServerError
import dk.torberel.app.domain.repositories.TorberelMessageRepository
import dk.torberel.app.domain.repositories.MailboxRepository
import dk.torberel.app.domain.repositories.NgdpFolderRepository
import dk.torberel.app.domain.repositories.NgdpMessageRepository
import dk.torberel.app.network.ngdp.models.UpdateMessageRequest
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import errors.ServerErrorException

class DeleteMessagesInteractorImpl(
    executor: Executor,
    private val messagesRepository: TorberelMessageRepository,
    private val ngdpMessagesRepository: NgdpMessageRepository,
    private val ngdpFolderRepository: NgdpFolderRepository,
    private val mailboxRepository: MailboxRepository
) : BaseInteractor(executor), DeleteMessagesInteractor
{
    override var output: DeleteMessagesInteractor.Output? by PropertyDelegates.create()
    override var input: DeleteMessagesInteractor.DeleteMessagesInput? = null

    override suspend fun execute()
    {
        // Without input nothing runs and no output callback fires.
        val input = this.input ?: return

        val ngdpMessages: MutableList<Message.NgdpMessage> = mutableListOf()
        // Holds the latest 451 error; a later 451 replaces an earlier one.
        var error: ServerErrorException? = null

        try
        {
            // Torberel messages are deleted one at a time here; Ngdp messages are only collected and
            // handled together after the loop.
            for (message in input.messages)
            {
                try
                {
                    when (message)
                    {
                        is Message.TorberelMessage -> messagesRepository.deleteMessage(
                            message.folderId,
                            message.id,
                            this.input?.userId?.toIntOrNull()
                        )

                        is Message.NgdpMessage -> ngdpMessages.add(message)
                    }
                }
                catch (sve: ServerErrorException)
                {
                    // Keep the error so it is reported after the remaining messages are handled
                    error = sve

                    // On 451 continue with the remaining messages
                    if (sve.serverError.responseCode == 451) continue

                    // Any other server error ends the loop at once, leaving later messages
                    // untouched, and goes to the outer catch.
                    throw sve
                }
            }

            // A kept 451 error surfaces here, after every Torberel message was tried, and skips
            // the Ngdp pass. Example: with three Torberel messages where the second answers 451,
            // the first and third are still attempted, then onError gets the error with count 3.
            error?.let { throw it }

            handleNgdpMessages(ngdpMessages)
            output?.onSuccess()
        }
        catch (throwable: Throwable)
        {
            // The count is the whole input size, not the number that failed; non-server exceptions
            // from either pass also land here.
            output?.onError(throwable, this.input?.messages?.size ?: 0)
        }
    }


    private suspend fun handleNgdpMessages(messages: MutableList<Message.NgdpMessage>)
    {
        if (messages.isEmpty()) return

        // Grouping by fId gives one folder lookup per folder rather than per message.
        val messagesByFolder = messages.groupBy { it.fId }

        val binMessages: MutableList<Message.NgdpMessage> = mutableListOf()
        val messagesToBeMoved: MutableList<Message.NgdpMessage> = mutableListOf()

        // First, sort the messages that needs to be moved, and those that needs to be deleted
        for ((fId, ngdpMessages) in messagesByFolder)
        {
            val mailboxId = messages.first().mailboxId
            val folder = ngdpFolderRepository.getNgdpFolderById(true, mailboxId, fId)
            // A folder that is not found is not TRASH, so its messages are moved rather than
            // deleted.
            if (folder?.folderType == NgdpFolderType.TRASH) binMessages.addAll(ngdpMessages)
            else messagesToBeMoved.addAll(ngdpMessages)
        }

        // Then delete
        binMessages.takeIf { it.isNotEmpty() }?.let {

            val mailboxId = binMessages.first().mailboxId
            // Permissions are read once, for the mailbox of the first bin message, and cover the
            // whole bin batch in a single delete call.
            val permissions = mailboxRepository.getPermissions(mailboxId)

            if (permissions.contains(MailboxAccess.Permission.DeleteBin)) {
                ngdpMessagesRepository.deleteMessage(binMessages, mailboxId)
            } else {
                output?.onError(ServerErrorException(ServerError("permission", ErrorType.ERROR)), binMessages.size)

            }
        }

        // Then move
        if (messagesToBeMoved.isEmpty()) return

        val trashFolders = ngdpFolderRepository.fetchFolders(NgdpFolderType.TRASH)
        // The first trash folder returned is the move target; an empty list makes first() throw,
        // which ends in onError from execute.
        val trashFolderId = trashFolders.first().id

        val mailboxId = messagesToBeMoved.first().mailboxId
        val permissions = mailboxRepository.getPermissions(mailboxId)

        if (permissions.contains(MailboxAccess.Permission.MoveMessageToBin)) {
            // Move to trash by updating the messages' folder
            val messageRequests =
                messagesToBeMoved.map { message -> UpdateMessageRequest(message.id, message.version.toLong(), trashFolderId) }
            ngdpMessagesRepository.updateMessages(messageRequests, mailboxId)
                ?.itemList?.items?.forEach { item -> messagesToBeMoved.find { it.id == item.id }?.version = item.version.toInt() }

            // Each message is passed to removeFromLatest only after the update call has returned.
            messagesToBeMoved.forEach { message -> ngdpMessagesRepository.removeFromLatest(message) }
        } else {
            output?.onError(ServerErrorException(ServerError("permission", ErrorType.ERROR)), messagesToBeMoved.size)
        }

    }

}

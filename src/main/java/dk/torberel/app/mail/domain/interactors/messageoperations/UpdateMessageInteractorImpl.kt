/*
 * Applies one MessagePatch to a mixed list of messages by splitting it into Torberel and NGDP
 * groups and patching each group through its own repository. Callers set the input and output
 * before execute runs. Execute handles the Torberel group first, with one patch call per message,
 * and then sends the NGDP group as a single batch of update requests. Success is reported at most
 * once, by whichever step handles the last group present. Any thrown error ends in execute's
 * catch, where code 451 becomes a promulgation notice and everything else becomes a view error.
 */
package dk.torberel.app.mail.domain.interactors.messageoperations

import app.presentation.common.filterTorberelMessages as filterEboksMessages
import app.presentation.common.filterNgdpMessages
import app.presentation.common.toViewErrorFromCause
import delegates.PropertyDelegates
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.getPromulgationType
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.mailbox.MailboxAccess
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.message.MessagePatch
import dk.torberel.app.domain.models.ngdp.PromulgationType
import dk.torberel.app.domain.repositories.TorberelMessageRepository
import dk.torberel.app.domain.repositories.MailboxRepository
import dk.torberel.app.domain.repositories.NgdpMessageRepository
import dk.torberel.app.domain.repositories.UserRoleRepository
import dk.torberel.app.network.ngdp.models.UpdateMessageRequest
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import dk.torberel.app.mail.domain.interactors.messageoperations.PatchMessagesInteractor
import logging.Logger
import errors.ServerErrorException

/**
 * This interactor applies a message patch to the selected Torberel and NGDP messages
 *
 */
class UpdateMessageInteractorImpl(
    executor: Executor,
    private val appStateManager: AppStateManager,
    private val messagesRepository: TorberelMessageRepository,
    private val ngdpMessagesRepository: NgdpMessageRepository,
    private val userRoleRepository: UserRoleRepository,
    private val mailboxRepository: MailboxRepository
) : BaseInteractor(executor),
    PatchMessagesInteractor {

    /**
     * Input stays null until setInput is called. Execute returns without doing anything while the
     * input, its patch or its messages are null.
     */
    private var input: PatchMessagesInteractor.Input? = null
    // Its own JVM setter name: setOutput is the interface's.
    @set:JvmName("assignOutput")
    private var output: PatchMessagesInteractor.Output? by PropertyDelegates.create<PatchMessagesInteractor.Output?>()

    override fun setInput(input: PatchMessagesInteractor.Input) { this.input = input }
    override fun setOutput(output: PatchMessagesInteractor.Output) { this.output = output }

    private suspend fun updateTorberelMessages(data: List<Message.TorberelMessage>, messagePatch: MessagePatch) {
        Logger.debug("update ${data.size} Torberel message")
        var lastError: ServerErrorException? = null

        data.forEach { message ->

            try {
                // The userId is parsed as an Int, so "42" is sent as 42, while a missing or
                // non-numeric id such as "abc" is sent as null.
                messagesRepository.patchMessage(message, messagePatch, input?.userId?.toIntOrNull())
            } catch (e: ServerErrorException) {
                // 451: the message is promulgated; keep patching the rest and rethrow afterwards
                if (e.serverError.code == 451) {
                    lastError = e
                } else {
                    // Any other server error leaves the loop at once, so the messages after it are
                    // not patched.
                    throw e
                }
            }
        }

        // Rethrowing here skips onUpdateMessageSuccess and, through execute, the NGDP update as well.
        lastError?.let {
            throw it
        }

        // With NGDP messages present, success is reported after their update instead.
        if (input?.messages?.filterNgdpMessages().isNullOrEmpty()) {
            output?.onUpdateMessageSuccess()
        }
    }

    private suspend fun updateNgdpMessage(data: List<Message.NgdpMessage>, messagePatch: MessagePatch) {
        Logger.debug("update ${data.size} ngdp messages")
        // An empty group sends no request and reports nothing here. In that case the Torberel step
        // has already reported success, because it checks the same NGDP filter over the input's
        // messages.
        if (data.isEmpty()) return

        val requests = mutableListOf<UpdateMessageRequest>()
        // This is overwritten for each message, so the whole batch goes to the last message's
        // mailbox. The user's role mailbox id is used only when that value is null.
        var mailboxId: String? = null
        // This holds the inverse of patch.unread and is sent as the read field: unread=false gives
        // true, unread=true gives false, and null stays null.
        val markUnread = messagePatch.unread?.not()
        data.forEach {
            mailboxId = it.mailboxId
            requests.add(
                UpdateMessageRequest(
                    id = it.id,
                    version = it.version.toLong(),
                    folderId = messagePatch.folderId,
                    flag = messagePatch.flag,
                    read = markUnread,
                    note = messagePatch.note
                )
            )
        }

        // Marking messages as read requires the SetMessageRead permission on the mailbox
        if(markUnread==true){
            // The permissions are looked up for the same mailbox that the batch is sent to.
            val mbId = mailboxId ?: userRoleRepository.getMailboxId()
            val result = mailboxRepository.getPermissions(mbId)
            if(!result.contains(MailboxAccess.Permission.SetMessageRead)){
                output?.showError(
                    ViewError(
                        Translation.error.errorTitle,
                        Translation.error.noPermission
                    )
                )

                // Returning here skips both the update and the success callback. Execute sees no
                // exception, so only this error is shown.
                return
            }

            // The request sends each message's version. Each returned item's version is written
            // back onto the message with the same id, which keeps the in-memory versions in step
            // with the response.
            ngdpMessagesRepository.updateMessages(requests, mailboxId ?: userRoleRepository.getMailboxId())
                ?.itemList?.items?.forEach { item -> data.find { it.id == item.id }?.version = item.version.toInt() }

            output?.onUpdateMessageSuccess()
        }else{
            // This path needs no permission check.
            ngdpMessagesRepository.updateMessages(requests, mailboxId ?: userRoleRepository.getMailboxId())
                ?.itemList?.items?.forEach { item -> data.find { it.id == item.id }?.version = item.version.toInt() }

            output?.onUpdateMessageSuccess()
        }

    }

    override suspend fun execute() {
        try {
            val patch = input?.patch ?: return
            val messages = input?.messages ?: return

            // Torberel messages go first; an error thrown there means the NGDP messages are not
            // updated.
            updateTorberelMessages(messages.filterEboksMessages(), patch)
            updateNgdpMessage(messages.filterNgdpMessages(), patch)

        } catch (t: Throwable) {
            // A 451 from the Torberel step arrives here only after every Torberel message has been
            // tried, and the NGDP group has not been updated.
            if (t is ServerErrorException && t.serverError.code == 451) {
                val impersonatedUser = appStateManager.state?.impersoniateUser != null
                // Counts every input message, Torberel and NGDP alike, not only the ones that failed.
                val multipleMessages = (input?.messages?.size ?: 0) > 1

                if (impersonatedUser) {
                    // The type comes from the app state and depends on whether more than one
                    // message was given. ONE_PROMULGATED_MESSAGE is used when the state is null or
                    // yields null.
                    output?.showPromulgation(
                        appStateManager.state?.getPromulgationType(
                            multipleMessages
                        ) ?: PromulgationType.ONE_PROMULGATED_MESSAGE
                    )
                } else {
                    output?.showPromulgation(
                        appStateManager.state?.getPromulgationType(
                            multipleMessages
                        ) ?: PromulgationType.ONE_PROMULGATED_MESSAGE
                    )
                }
            } else {
                // Every other failure lands here, including errors from the NGDP repository or the
                // permission lookup, and is turned into a view error from its cause.
                output?.showError(t.toViewErrorFromCause())
            }
        }

    }
}

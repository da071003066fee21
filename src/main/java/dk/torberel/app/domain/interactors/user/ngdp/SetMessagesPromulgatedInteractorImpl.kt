/*
 * Marks a batch of messages as legally notified on the server and reports the outcome to an output
 * callback. Callers set the input and output first, then execute. Execute turns each NgdpMessage
 * into an update request and checks that the target mailbox grants SetLegallyNotifiedToTrue. It
 * then sends the batch, copies the returned versions back onto the input messages and reports the
 * returned titles. A missing input list or any exception ends in onMessagesLoaded(false, null),
 * while a missing permission ends in onError instead.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import delegates.notNull
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.mailbox.MailboxAccess
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.repositories.MailboxRepository
import dk.torberel.app.domain.repositories.NgdpMessageRepository
import dk.torberel.app.domain.repositories.UserRoleRepository
import dk.torberel.app.network.ngdp.models.UpdateMessageRequest
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class SetMessagesPromulgatedInteractorImpl(
    executor: Executor,
    private val ngdpMessageRepository: NgdpMessageRepository,
    private val userRoleRepository: UserRoleRepository,
    private val mailboxRepository: MailboxRepository
) : BaseInteractor(executor), SetMessagesPromulgatedInteractor
{
    private var input: SetMessagesPromulgatedInteractor.Input? = null
    // its setter under another JVM name than the interface's setOutput
    @set:JvmName("setOutputValue")
    private var output: SetMessagesPromulgatedInteractor.Output? by notNull()

    override fun setOutput(output: SetMessagesPromulgatedInteractor.Output) {
        this.output = output
    }

    override fun setInput(input: SetMessagesPromulgatedInteractor.Input) {
        this.input = input
    }

    override suspend fun execute() {
        try {
            val messages = input?.data
            if (messages == null) {
                output?.onMessagesLoaded(false, null)
                return
            }

            val messageRequests = mutableListOf<UpdateMessageRequest>()

            var mailboxId: String? = null

            // Only NgdpMessage items produce requests; other kinds are skipped. mailboxId is
            // overwritten on each one, so the last NgdpMessage decides the mailbox: for messages
            // in box1 then box2, all requests go to box2.
            messages.forEach {
                when(it)
                {
                    is Message.NgdpMessage -> {
                        mailboxId = it.mailboxId
                        val messageReq = UpdateMessageRequest(
                            id = it.messageId,
                            version = it.version.toLong(),
                            legallyNotified = true
                        )
                        messageRequests.add(messageReq)
                    }
                    else -> {

                    }
                }
            }

            // When no NgdpMessage was found, execute returns without calling the output at all.
            if(messageRequests.isNotEmpty())
            {
                // Fall back to the current user's mailbox when no message carries one
                val nMailboxId = mailboxId ?: userRoleRepository.getMailboxId()
                val permissions = mailboxRepository.getPermissions(nMailboxId)

                // The check comes before any request is sent, so a missing permission leaves the
                // server and the messages' versions untouched.
                if(!permissions.contains(MailboxAccess.Permission.SetLegallyNotifiedToTrue)) {
                    output?.onError(ViewError(
                        title = Translation.error.errorTitle,
                        message = Translation.error.noPermission)
                    )
                    return
                }

                val response = ngdpMessageRepository.updateMessages(messageRequests, nMailboxId)
                // each message takes the answer's version, so that its next change is not refused
                response?.itemList?.items?.forEach { item -> messages.filterIsInstance<Message.NgdpMessage>().find { it.id == item.id }?.version = item.version.toInt() }
                // Titles come from the response items, with null titles dropped; a null response
                // gives null titles yet still reports success.
                val titles = response?.itemList?.items?.mapNotNull { message ->
                    message.title
                }
                output?.onMessagesLoaded(true, titles)
            }
        } catch (e: Exception) {
            output?.onMessagesLoaded(false, null)
        }


    }

}

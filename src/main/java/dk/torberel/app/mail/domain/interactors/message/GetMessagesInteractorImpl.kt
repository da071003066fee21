/*
 * Loads messages for the configured input and pushes them to output. execute picks the path. A
 * folder whose id is "0" is resolved by its folder type in getMessages, any other folder is read
 * by its id through getMessageFolder, and with no folder the sender's subtype decides which
 * repository is asked. A missing NGDP mailbox id falls back to userRoleRepository. Flow-backed
 * paths can call onMessages once per emission, and any exception that escapes a path reaches
 * onError.
 */
package dk.torberel.app.mail.domain.interactors.message

import app.presentation.common.toViewError
import delegates.configurable
import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.domain.models.NgdpError
import dk.torberel.app.domain.models.folder.TorberelFolder
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.folder.FolderType
import dk.torberel.app.domain.models.folder.NgdpFolder
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.domain.repositories.TorberelMessageRepository
import dk.torberel.app.domain.repositories.NgdpMessageRepository
import dk.torberel.app.domain.repositories.UserRoleRepository
import formatting.classify
import kotlinx.coroutines.coroutineScope
import logging.Logger

class GetMessagesInteractorImpl(
    executor: dk.taltaren.arch.domain.executor.Executor,
    private val torberelMessageRepository: TorberelMessageRepository,
    private val ngdpMessageRepository: NgdpMessageRepository,
    private val torberelFormatter: Formatter,
    private val userRoleRepository: UserRoleRepository
) : dk.taltaren.arch.domain.interactor.BaseInteractor(executor), GetMessagesInteractor {
    override var input: Input? = null
    override var output by configurable<Output?>()

    /**
     * Ends with exactly one onMessages call unless a repository call throws. Folder types with no
     * fetch, a null type and an NgdpFolder all deliver the empty list created at the start.
     */
    private suspend fun getMessages(cached: Boolean, userId: String?, folder: Folder, offset: Int, limit: Int, mailboxId: String?) {
        var messages: MutableList<Message> = mutableListOf()
        if (folder is TorberelFolder) {
            when (folder.folderType) {
                FolderType.HIGHLIGHTS -> {
                    // Failures here are only printed, so the caller receives an empty list instead
                    // of onError.
                    try {
                        messages = torberelMessageRepository.getMessageList(cached)
                    } catch (tr: Throwable) {
                        tr.printStackTrace()
                    }
                }
                FolderType.LATEST -> {
                    // Call both NGDP and E-boks API to fetch messages
                    var ngdpMessages = try {
                        // An NgdpError becomes an empty NGDP list, so the other repository's
                        // messages still appear. Any other exception propagates to execute.
                        ngdpMessageRepository.getLatestMessages(cached, mailboxId ?: userRoleRepository.getMailboxId())
                    } catch (e: NgdpError) {
                        emptyList()
                    }
                    val torberelMessages =
                        if (userId != null) {
                            // userId must parse as an Int. A value such as "abc" throws
                            // NumberFormatException, which execute reports through onError.
                            torberelMessageRepository.getMessagesForUser(userId.toInt(), offset, limit)
                        } else {
                            torberelMessageRepository.getMessagesPaged(cached, offset, limit)
                        }

                    // Combine NGDP and E-boks messages
                    messages = torberelFormatter.classify(ngdpMessages.plus(torberelMessages))
                }
                FolderType.INBOX -> {
                    messages = torberelMessageRepository.getMessagesPage(offset, limit)
                }

                FolderType.UNREAD -> {
                    messages = torberelMessageRepository.getMessageListOnce(cached)
                }

                FolderType.UPLOADS -> {
                    messages = torberelMessageRepository.getMessagesCached(cached)
                }
                null -> {
                    // No folder type, nothing to fetch
                }
                else -> {
                    Logger.e("No API call exists to fetch messages of type ${folder.folderType}")
                }
            }
        } else if (folder is NgdpFolder) {
            // Nothing to fetch for NGDP folders here
        } else {
            // A folder that is neither a TorberelFolder nor an NgdpFolder lands in execute's catch
            // and is reported as an error.
            throw NoWhenBranchMatchedException()
        }
        output?.onMessages(messages)
    }

    private suspend fun getTorberelMessageSender(sender: Sender.TorberelSender, offset: Int, limit: Int, sharedUserId: Int?) {
        val messages: MutableList<Message.TorberelMessage> = torberelMessageRepository.getMessagesBySender(sender.id, offset, limit, sharedUserId)
        output?.onMessages(messages)
    }

    private suspend fun getNgdpMessageSender(sender: Sender.NgdpSender, mailboxId: String?) {
        // cvrNumber must be set. A null value throws here, and execute turns that into onError.
        val messages: List<Message> = ngdpMessageRepository.getMessagesBySenderId(sender.cvrNumber!!, mailboxId ?: userRoleRepository.getMailboxId())
        output?.onMessages(messages)
    }

    private suspend fun getMessageFolder(cached: Boolean, folder: Folder, offset: Int, limit: Int, userId: String?, mailboxId: String?) {
        // NGDP folders pass offset and isSentFolder to the repository. Each emitted page's data is
        // forwarded as it arrives, so a single execute can call onMessages several times.
        if (folder.isNgdp) {
            coroutineScope {
                ngdpMessageRepository.getMessageList(
                    cached,
                    folder.id,
                    mailboxId ?: userRoleRepository.getMailboxId(),
                    offset,
                    folder.isSentFolder
                ).collect {
                    output?.onMessages(it.data)
                }
            }
        } else {
            // Here a non-numeric userId becomes null instead of throwing.
            torberelMessageRepository.getMessageListFlowByFolder(cached, folder.id, offset, limit, userId?.toIntOrNull()).collect {
                output?.onMessages(it)
            }
        }
    }

    private suspend fun getMessageSender(sender: Sender, offset: Int, limit: Int, mailboxId: String?, userId: String?) {
        if (sender is Sender.TorberelSender) {
            // A non-numeric userId is tolerated on this path and passes null as sharedUserId.
            val sharedUserId = userId?.toIntOrNull()
            getTorberelMessageSender(sender, offset, limit, sharedUserId)
        } else if (sender is Sender.NgdpSender) {
            getNgdpMessageSender(sender, mailboxId ?: userRoleRepository.getMailboxId())
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    override suspend fun execute() {
        // With no input set, execute returns and neither callback fires.
        val input = this.input ?: return
        try {
            val folder = input.folder
            if (folder != null) {
                // Folder id "0" is fetched by its folder type
                if (folder.id == "0") {
                    getMessages(input.cached, input.userId, folder, input.offset, input.limit, input.mailboxId)
                } else {
                    // Any other folder is fetched by its id
                    getMessageFolder(input.cached, folder, input.offset, input.limit, input.userId, input.mailboxId)
                }
            }
            // No folder given, so fetch messages by sender
            else {
                val sender = input.sender
                if (sender == null) {
                    // When both folder and sender are missing, a default ViewError is reported and
                    // nothing is fetched.
                    output?.onError(ViewError())
                    return
                }
                getMessageSender(sender, input.offset, input.limit, input.mailboxId, input.userId)
            }
        } catch (t: Throwable) {
            // This catches everything thrown by the paths above, including failures raised while a
            // flow is being collected, and converts it with toViewError(true).
            output?.onError(t.toViewError(true))
        }
    }
}

/*
 * Moves a list of messages into a target folder, splitting them by kind and sending each kind
 * through its own repository. The caller sets input and output, then calls execute, which patches
 * Torberel messages one at a time and then sends the NGDP messages as one batch after a permission
 * check. Any thrown error, including missing input, reaches the output's onError instead of
 * onSuccess.
 */
package dk.torberel.app.mail.domain.interactors.messageoperations

import app.presentation.common.filterTorberelMessages
import app.presentation.common.filterNgdpMessages
import delegates.PropertyDelegates
import dk.torberel.app.domain.models.mailbox.MailboxAccess
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.message.MessagePatch
import dk.torberel.app.domain.repositories.TorberelMessageRepository
import dk.torberel.app.domain.repositories.MailboxRepository
import dk.torberel.app.domain.repositories.NgdpMessageRepository
import dk.torberel.app.domain.repositories.UserRoleRepository
import dk.torberel.app.network.ngdp.models.UpdateMessageRequest
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import errors.PermissionException

class MoveMessagesInteractorImpl(
  executor: Executor,
  private val messagesRepository: TorberelMessageRepository,
  private val ngdpMessageRepository: NgdpMessageRepository,
  private val userRoleRepository: UserRoleRepository,
private val mailboxRepository: MailboxRepository) : BaseInteractor(executor), MoveMessagesInteractor {

  // INPUT/OUTPUT -------------------------------------------------------------
  private var output: MoveMessagesInteractor.MoveMessagesOutput? = null
  /**
   * Both input and output must be set before execute. With no input, execute throws "no args" and
   * reports onError with a count of 1.
   */
  private var input: MoveMessagesInteractor.MoveMessagesInput? = null
  override fun setOutput(output: MoveMessagesInteractor.MoveMessagesOutput) { this.output = output }
  override fun setInput(input: MoveMessagesInteractor.MoveMessagesInput) { this.input = input }


  override suspend fun execute() {
    try {
      val folderId = input?.folderId ?: throw RuntimeException("no args")
      val messages = input?.messageIds ?: throw RuntimeException("no args")

      // Torberel messages are patched one at a time before the NGDP batch is sent, so a later failure
      // leaves earlier moves in place.
      val torberelMessages = messages.filterTorberelMessages()
      moveTorberelMessages(torberelMessages, folderId)

      val ngdpMessages = messages.filterNgdpMessages()
      moveNgdpMessages(ngdpMessages, folderId)

      output?.onSuccess()
    } catch (e: Throwable) {
      // The count passed on is the number of input messages. For example, three messages give 3,
      // and a missing input or list gives 1.
      output?.onError(e, input?.messageIds?.size ?: 1)
    }
  }

  private suspend fun moveTorberelMessages(messages: List<Message.TorberelMessage>, folderId: String) {
    messages.forEach {
      // The "FOLDER" target is sent as folder id "0"
      val patch =
          MessagePatch(null, null, folderId.takeIf { folderId != "FOLDER" } ?: "0")
      // A missing or non-numeric userId is passed as null.
      messagesRepository.patchMessage(it, patch, input?.userId?.toIntOrNull())
    }
  }

  private suspend fun moveNgdpMessages(messages: List<Message.NgdpMessage>, folderId: String) {
    // Each message overwrites this value, so it ends holding the mailbox id of the last message.
    var mailboxId: String? = null

    val ngdpMessages = messages.map {
      mailboxId = it.mailboxId
      UpdateMessageRequest(it.id, it.version.toLong(), folderId)
    }

    // An empty list returns before any permission lookup or network call.
    if (ngdpMessages.isEmpty()){
      return
    }

    // Falls back to the user's mailbox when no message carries a mailbox id
    val mailboxUid = mailboxId ?: userRoleRepository.getMailboxId()
    // Each item returned by the batch update has its version written back to the input message
    // with the same id. Items with no matching message are skipped.
    if (mailboxRepository.getPermissions(mailboxUid).contains(MailboxAccess.Permission.MoveMessageBetweenFolders)){
      ngdpMessageRepository.updateMessages(ngdpMessages, mailboxUid)
        ?.itemList?.items?.forEach { item -> messages.find { it.id == item.id }?.version = item.version.toInt() }
    } else{
      // A missing permission is thrown so that execute reports it instead of success.
      throw PermissionException()
    }
  }
}

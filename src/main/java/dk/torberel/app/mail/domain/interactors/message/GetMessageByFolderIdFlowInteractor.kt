/*
 * Chooses which repository supplies a folder's message list as a Flow. Ngdp folders go through
 * NgdpMessageRepository with a mailbox id, and each emitted result is unwrapped to its data. Other
 * folders go to TorberelMessageRepository with offset, limit and the user id as an integer.
 */
package dk.torberel.app.mail.domain.interactors.message

import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.repositories.TorberelMessageRepository
import dk.torberel.app.domain.repositories.NgdpMessageRepository
import dk.torberel.app.domain.repositories.UserRoleRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.*

class GetMessageByFolderIdFlowInteractor(private val ngdpMessageRepository: NgdpMessageRepository,
                                         private val torberelMessagesRepository: TorberelMessageRepository,
                                         private val userRoleRepository: UserRoleRepository)
{
    @FlowPreview
    @ExperimentalCoroutinesApi
    fun getMessagesFlow(cached: Boolean, folder: Folder, offset: Int, limit: Int, userId: String? = null): Flow<List<Message>>
    {
        return if (folder.isNgdp())
        {
            // Falls back to the current mailbox id and emits an empty list on failure
            return flow { emit(userId ?: userRoleRepository.getMailboxId()) }
                .flatMapLatest {
                    // The limit is not passed on this path; the folder's sent flag is passed
                    // instead.
                    ngdpMessageRepository.getMessageList(cached, folder.id, it, offset, folder.isSentFolder())
                        .map { it.data }
                }
                .catch { emit(listOf()) }
        }
        else
        {
            // A userId that is not a number, such as "abc", is passed on as null.
            torberelMessagesRepository.getMessageListFlowByFolder(cached, folder.id, offset, limit, userId?.toIntOrNull())
        }
    }
}

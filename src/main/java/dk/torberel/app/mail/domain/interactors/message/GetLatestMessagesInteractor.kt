/*
 * Builds a stream of the latest messages for the mail list and picks its source from userId. With
 * no userId, it reads the mailbox id and combines that mailbox's ngdp list with the Torberel
 * messages. A numeric userId reads only Torberel messages, and any other string is used as an ngdp
 * folder. Each branch formats its messages with mapMessages and wraps them, with an ngdp status,
 * in a LatestMessagesItem. An ngdp load failure becomes a Failed item with an empty list, so the
 * flow does not end.
 */
package dk.torberel.app.mail.domain.interactors.message

import dk.torberel.app.domain.interactors.user.ngdp.GetNgdpConsentStatusInteractor
import dk.torberel.app.domain.interactors.user.ngdp.NgdpLoginInteractor
import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.domain.models.login.NgdpStatus
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.message.ngdp.LatestMessagesItem
import dk.torberel.app.domain.models.message.ngdp.NgdpMessageStatus
import dk.torberel.app.domain.repositories.TorberelMessageRepository
import dk.torberel.app.domain.repositories.NgdpMessageRepository
import dk.torberel.app.domain.repositories.UserRoleRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import mappers.mapMessages

class GetLatestMessagesInteractor(
    private val messagesRepository: TorberelMessageRepository,
    private val ngdpMessageRepository: NgdpMessageRepository,
    private val torberelFormatter: Formatter,
    private val userRepository: UserRoleRepository,
    private val getNgdpConsentStatusInteractor: GetNgdpConsentStatusInteractor,
    private val getLoginMethodInteractor: NgdpLoginInteractor
) {

    /**
     * A null userId reads the general list and honours cached. Otherwise userId is parsed with
     * toInt and cached is ignored, so only numeric ids may reach the second path.
     */
    private fun fetchMessages(
        userId: String?,
        cached: Boolean,
        offset: Int,
        limit: Int
    ): Flow<List<Message.TorberelMessage>> {
        if (userId == null) return messagesRepository.getMessageListFlow(cached, offset, limit)
        return messagesRepository.getMessagesFlow(userId.toInt(), offset, limit)
    }

    public fun observe(
        torberelCached: Boolean,
        ngdpCached: Boolean,
        userId: String? = null,
        offset: Int = 0,
        limit: Int = 100
    ): Flow<LatestMessagesItem> {
        //Null means, all inboxes
        if (userId == null) {
            // The suspend call to getMailboxId runs only when the returned flow is collected, not
            // when observe is called.
            val mailboxId = flow {
                this.emit(userRepository.getMailboxId())
            }
            // Each emitted mailbox id starts a new combine. Because this flow emits one id, there
            // is a single combine.
            return mailboxId.flatMapLatest {
                combine(
                    ngdpMessageRepository.getMessageListFlow(ngdpCached, it).catch {
                        this.emit(
                            LatestMessagesItem(NgdpMessageStatus.Failed, emptyList())
                        )
                    },
                    fetchMessages(userId, torberelCached, offset, limit)
                )
                { ngdpMessages, torberelMessages ->
                    val isNgdpDisabled =
                        getLoginMethodInteractor.ngdpLoginStatus.getNgdpStatus == NgdpStatus.DISABLED
                    // Torberel messages whose sender is flagged ngdp are dropped while ngdp messages
                    // are present or ngdp is registered and not disabled. A null sender or null
                    // flag keeps the message.
                    val filteredMessageList = if (ngdpMessages.data.isNotEmpty() ||
                        (getNgdpConsentStatusInteractor.isRegistered() && !isNgdpDisabled)
                    ) torberelMessages.filter { message ->
                        (message.sender?.ngdp != true)
                    } else torberelMessages
                    // The ngdp messages are placed before the filtered Torberel messages in the
                    // list passed to mapMessages.
                    val formattedMessageList =
                        mapMessages(torberelFormatter, ngdpMessages.data + filteredMessageList)
                    LatestMessagesItem(
                        ngdpMessages.ngdpstatus,
                        formattedMessageList
                    )
                }
            }
        } else if (userId.toIntOrNull() != null) {
            // Only the Torberel repository is read here, so the status is always Successful. A
            // repository error is not caught.
            val torberelMessages = fetchMessages(userId, torberelCached, offset, limit).map { torberelMessages ->
                val filteredMessageList = torberelMessages
                val formattedTorberelMessageList = mapMessages(torberelFormatter, filteredMessageList)
                LatestMessagesItem(NgdpMessageStatus.Successful, formattedTorberelMessageList)
            }
            return torberelMessages
        } else {
            //ngdp folders
            return ngdpMessageRepository.getMessageListFlow(ngdpCached, userId)
                .catch {
                    // The catch turns an ngdp error into a Failed item, which the map below keeps
                    // as Failed. The map reports every other status as Successful.
                    this.emit(LatestMessagesItem(NgdpMessageStatus.Failed, emptyList()))
                }.map { ngdpMessages ->
                    LatestMessagesItem(
                        if (ngdpMessages.ngdpstatus == NgdpMessageStatus.Failed) NgdpMessageStatus.Failed else NgdpMessageStatus.Successful,
                        mapMessages(torberelFormatter, ngdpMessages.data)
                    )
                }
        }
    }
}

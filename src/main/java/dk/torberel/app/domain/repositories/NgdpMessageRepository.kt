/*
 * Loads message lists from the remote message service, stores them in two local DAOs and serves
 * them from that cache or from the network, and also runs single actions on drafts and messages.
 * Public list calls build a MessageListKey and go through getMessageListFlow or getOrFetchList,
 * which use the cache only when cached is true and fetchedListKeys records a successful fetch for
 * that key. A remote fetch writes its result through writeLocal and then reads the list back from
 * the DAOs, so the returned data is what the cache holds. clearCache empties both DAOs and the key
 * map together, so later cached calls go back to the network.
 */
package dk.torberel.app.domain.repositories

import com.google.gson.Gson
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.DigstAccessTokenManager
import dk.torberel.app.domain.models.NgdpBatchError
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.message.mapper.NgdpMessageMapper
import dk.torberel.app.domain.models.message.ngdp.LatestMessagesItem
import dk.torberel.app.domain.models.message.ngdp.NgdpMessageStatus
import dk.torberel.app.network.NgdpApi
import dk.torberel.app.network.ngdp.apis.ArtifactServiceApi
import dk.torberel.app.network.ngdp.apis.MessageServiceApi
import dk.torberel.app.network.ngdp.models.BatchResponseOfMessage
import dk.torberel.app.network.ngdp.models.CreateDraftResponse
import dk.torberel.app.network.ngdp.models.DeleteMessageRequest
import dk.torberel.app.network.ngdp.models.GetMessagesRequest
import dk.torberel.app.network.ngdp.models.MessagesResponse
import dk.torberel.app.network.ngdp.models.UpdateMessageRequest
import dk.torberel.app.network.ngdp.models.Message as NgdpMessageDto
import database.FolderDao2
import messages.LatestMessageEntity
import database.MailboxDao2
import config.AppConfig
import app.metadata.successfulBody
import app.presentation.common.AppDispatchers
import common.throwIfNotSuccessful
import logging.Logger
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response

class NgdpMessageRepository(
    private val artifactServiceApi: ArtifactServiceApi,
    private val messageServiceApi: MessageServiceApi,
    private val messageDao: MailboxDao2,
    private val latestDao: FolderDao2,
    private val gson: Gson,
    private val appDispatchers: AppDispatchers,
    private val appStateManager: AppStateManager,
    private val appConfig: AppConfig,
    private val digstAccessTokenManager: DigstAccessTokenManager,
    private val ngdpApi: NgdpApi,
) {
    /**
     * Records, per list key, whether the last remote fetch succeeded. withDefault only affects
     * getValue; the [] reads below return null for an unknown key, and null is not equal to true,
     * so such keys still go remote.
     */
    private val fetchedListKeys =
        ConcurrentHashMap<MessageListKey, Boolean>().withDefault { false }

    private fun isUserVerified() = appStateManager.state?.currentUser?.verified ?: false
    /**
     * A missing app state, user or consent counts as disabled; all three conditions must hold.
     */
    private fun isNgdpEnabled() = isUserVerified() && appStateManager.state?.ngdpConsent == true && appConfig.isNgdpAvailable()

    private fun getMessageListFlow(cached: Boolean, key: MessageListKey): Flow<LatestMessagesItem> {
        // The cache is used only when the caller allows it and this key's last fetch succeeded; a
        // failed or never-made fetch always goes remote.
        return if (cached && fetchedListKeys[key] == true) {
            getMessageListLocalFlow(key)
        } else {
            getMessageListRemoteFlow(key)
        }
    }

    private suspend fun getOrFetchList(cached: Boolean, key: MessageListKey): List<Message.NgdpMessage> {
        return if (cached && fetchedListKeys[key] == true) {
            getListFromCache(key)
        } else {
            // On failure getMessageListRemote returns an empty list, so this yields an empty list
            // instead of throwing.
            getMessageListRemote(key).data as List<Message.NgdpMessage>
        }
    }

    private suspend fun getMessageListRemote(key: MessageListKey): LatestMessagesItem = try {
        withContext(appDispatchers.ioDispatcher) {
            val response = when (key) {
                is MessageListKey.FolderId -> fetchMessages(key.value, key.mailboxId, key.offset, key.isSentFolder)
                is MessageListKey.Latest -> getLatestMessages(0, key.mailboxId)
            }

            // Success is recorded before the null check, so a null response (NGDP disabled or a
            // caught error in getLatestMessages) marks the key as not fetched before the throw
            // below sends it to the catch.
            val isSuccessful = response?.isSuccessful ?: false
            fetchedListKeys[key] = isSuccessful
            if (response == null) throw Exception()
            throwIfNotSuccessful(response, gson)
            // The !! calls throw on a missing body or messages list, and that exception is turned
            // into a Failed item by the catch.
            writeLocal(
                listKey = key,
                list = response.body()!!.messages!!.map(NgdpMessageMapper::fromDto),
            )

            // Data is read back from the cache, so for a folder key it holds the folder's cached
            // messages, which can include pages loaded earlier, not only this page.
            LatestMessagesItem(
                ngdpstatus = if (isSuccessful) NgdpMessageStatus.Successful else NgdpMessageStatus.Failed,
                data = getListFromCache(key)
            )
        }
    } catch (e: Exception) {
        // Any failure in the block ends here as a Failed status with no messages.
        LatestMessagesItem(ngdpstatus = NgdpMessageStatus.Failed, data = emptyList())
    }

    /**
     * A cold flow with one emission: each new collector runs a fresh remote fetch.
     */
    private fun getMessageListRemoteFlow(key: MessageListKey): Flow<LatestMessagesItem> = flow {
        emit(getMessageListRemote(key))
    }

    /**
     * Unlike the remote flow, this keeps emitting, once for each change the DAO reports; for
     * Latest each new id list is resolved to full messages.
     */
    private fun getMessageListLocalFlow(key: MessageListKey): Flow<LatestMessagesItem> = flow {
        val flow = when (key) {
            is MessageListKey.FolderId -> messageDao.observeMessagesByFId(key.folderId)
            is MessageListKey.Latest -> latestDao.observeAllMessageIds().map { messageDao.getMessagesByIds(it) }
        }

        flow.collect { list ->
            emit(LatestMessagesItem(NgdpMessageStatus.Successful, list))
        }
    }

    private suspend fun getListFromCache(key: MessageListKey): List<Message.NgdpMessage> = when (key) {
        is MessageListKey.FolderId -> messageDao.getMessagesByFId(key.folderId)
        is MessageListKey.Latest -> messageDao.getMessagesByIds(latestDao.getAllMessageIds())
    }

    /**
     * A folder fetch only inserts, so cached messages absent from the new page stay. Latest
     * replaces the whole latest-id table with this result, grouped in one runInTransaction call
     * with the message insert.
     */
    private suspend fun writeLocal(listKey: MessageListKey, list: List<Message.NgdpMessage>) = when (listKey) {
        is MessageListKey.FolderId -> {
            messageDao.insert(list)
        }

        is MessageListKey.Latest -> {
            messageDao.runInTransaction {
                messageDao.insert(list)
                latestDao.deleteAll()
                latestDao.insertAll(list.map { LatestMessageEntity(messageId = it.id, version = it.version) })
            }
        }
    }

    /**
     * Keeps the version stored in the latest table equal to the message's new version; messages
     * not in that table only get the message update.
     */
    private suspend fun updateLocalCache(ngdpMessage: Message.NgdpMessage) {
        messageDao.update(ngdpMessage)
        latestDao.getByMessageId(ngdpMessage.id)?.let {
            latestDao.update(it.copy(version = ngdpMessage.version))
        }
    }

    private suspend fun fetchMessages(
        folderId: String,
        mailboxId: String,
        skipCount: Int,
        isSentFolder: Boolean,
    ): Response<MessagesResponse> {
        // Integer division by the fixed page size of 25: offset 60 gives page 2, which covers
        // items 50 to 74, so an offset that is not a multiple of 25 rounds down to its page start.
        val page = (skipCount / 25)

        var getMessagesRequest = GetMessagesRequest(
            folderId = folderId,
            mailboxId = mailboxId,
            skipCount1 = true,
            pageIndex = page,
            pageSize = 25
        )

        if (isSentFolder) {
            // copy keeps folder id, mailbox, page index and page size and only adds the
            // sent-folder fields.
            getMessagesRequest = getMessagesRequest.copy(folder = "Sent", skipCount = null, orderBy = "-deliverydate")
        }

        return messageServiceApi.messageServiceGetMessages(getMessagesRequest)
    }

    /**
     * Returns null when NGDP is disabled or the call throws; the error is logged, not rethrown.
     */
    private suspend fun getLatestMessages(page: Int, mailboxId: String): Response<MessagesResponse>? {
        return try {
            if (!isNgdpEnabled()) return null
            val request = GetMessagesRequest(skipCount1 = true, pageIndex = page, pageSize = 25, mailboxId = mailboxId)
            val response = messageServiceApi.messageServiceGetLatestMessages(request)
            // After a 403 the token is refreshed, but this call still returns the failed response,
            // so the caller records the key as not fetched.
            if (!response.isSuccessful && response.code() == 403) {
                digstAccessTokenManager.refreshAndGetAccessToken()
            }
            response
        } catch (e: Exception) {
            Logger.instance.error(e)
            null
        }
    }

    /**
     * Appends the page into the caller's list and maps everything in it; an unsuccessful response
     * adds nothing and raises no error.
     */
    private suspend fun getMessages(
        page: Int,
        data: MutableList<NgdpMessageDto>,
        searchValue: String?,
        mailboxId: String,
    ): List<Message.NgdpMessage> {
        val response = messageServiceApi.messageServiceGetMessages(
            GetMessagesRequest(
                pageIndex = page,
                pageSize = 25,
                search = searchValue,
                skipCount1 = true,
                mailboxId = mailboxId
            )
        )

        if (response.isSuccessful) {
            data += response.body()?.messages ?: emptyList()
        }

        return data.map(NgdpMessageMapper::fromDto)
    }

    fun getMessageList(
        cached: Boolean,
        folderId: String,
        mailboxId: String,
        offset: Int,
        isSentFolder: Boolean,
    ): Flow<LatestMessagesItem> = getMessageListFlow(
        cached,
        MessageListKey.FolderId(
            folderId,
            mailboxId,
            offset,
            isSentFolder
        )
    )

    fun getMessageListFlow(cached: Boolean, mailboxId: String): Flow<LatestMessagesItem> = getMessageListFlow(
        cached,
        MessageListKey.Latest(
            mailboxId
        )
    )

    /**
     * Only the first page is fetched, so at most 25 messages are returned.
     */
    suspend fun getMessagesBySenderId(senderId: String, mailboxId: String): List<Message.NgdpMessage> {
        val response = messageServiceApi.messageServiceGetMessages(
            GetMessagesRequest(
                skipCount1 = true,
                pageIndex = 0,
                pageSize = 25,
                senderId = senderId,
                mailboxId = mailboxId
            )
        )
        throwIfNotSuccessful(response, gson)
        // The else branch throws a plain Exception for any unsuccessful response.
        if (response.isSuccessful) {
            return response.body()!!.messages!!.map(NgdpMessageMapper::fromDto)
        } else throw Exception()
    }

    /**
     * Removes only the latest-list entry; the message row stays in the message DAO and the fetched
     * flag for the key is unchanged.
     */
    suspend fun removeFromLatest(ngdpMessage: Message.NgdpMessage) {
        latestDao.runInTransaction {
            latestDao.getByMessageId(ngdpMessage.id)?.apply {
                latestDao.delete(this)
            }
        }
    }

    suspend fun sendDraft(mailboxId: String, draftId: String) {
        // Any non-successful response becomes a plain Exception without details.
        if (!ngdpApi.sendDraft(mailboxId, draftId).isSuccessful) throw Exception()
    }

    suspend fun updateDraft(
        replyFile: File,
        mailboxId: String,
        draftId: String,
        draftArtifactsId: String,
        draftArtifactsFileId: String,
    ) {
        // The reply is uploaded as a multipart part named file with media type text/html.
        val filePart = MultipartBody.Part.createFormData(
            "file",
            replyFile.name,
            replyFile.asRequestBody("text/html".toMediaType())
        )
        if (!ngdpApi.updateReplyDraft(filePart, mailboxId, draftId, draftArtifactsId, draftArtifactsFileId).isSuccessful) throw Exception()
    }

    suspend fun updateMessages(messages: List<UpdateMessageRequest>, mailboxId: String): BatchResponseOfMessage? {
        val response = messageServiceApi.messageServiceUpdateMessages(mailboxId, messages)
        throwIfNotSuccessful(response, gson)
        val bodyOrNull = response.successfulBody()
        val errorList = bodyOrNull?.errorList
        // A batch with any per-item error throws before the cache is touched, so no item of that
        // batch is written locally.
        if (!errorList.isNullOrEmpty()) throw NgdpBatchError(errorList)
        // Each returned message is mapped and written to both the message row and the latest-table
        // version.
        messageDao.runInTransaction {
            bodyOrNull?.itemList?.items?.map(NgdpMessageMapper::fromDto)?.forEach {
                updateLocalCache(it)
            }
        }
        return bodyOrNull
    }

    suspend fun clearCache() {
        messageDao.deleteAll()
        latestDao.deleteAll()
        // Clearing the keys makes the next cached request fetch remotely instead of reading the
        // now empty tables.
        fetchedListKeys.clear()
    }

    suspend fun createDraft(mailboxId: String, messageId: String): CreateDraftResponse = ngdpApi.createReplyDraft(mailboxId, messageId).let {
        // A successful response with a null body is treated as failure.
        if (it.isSuccessful && it.body() != null) return it.body()!!
        else throw Exception()
    }

    suspend fun deleteMessage(messages: List<Message.NgdpMessage>, mailboxId: String) {
        // Each request carries the message's id and its version converted to Long.
        val requests = messages.map { DeleteMessageRequest(id = it.id, version = it.version.toLong()) }
        try {
            messageServiceApi.messageServiceDeleteMessages(mailboxId, requests).run {
                // An unsuccessful response returns silently and leaves the local rows in place.
                if (!isSuccessful) return
                val errorList = body()?.errorList
                if (!errorList.isNullOrEmpty()) throw NgdpBatchError(errorList)
                // Local rows are deleted only after a successful response with no batch errors.
                messages.forEach { messageDao.deleteById(it.id) }
            }
        } catch (e: Exception) {
            // Every exception here, including the NgdpBatchError thrown above, is logged and not
            // rethrown.
            Logger.instance.error("catching exception: $e")
        }
    }

    suspend fun getLatestMessageList(cached: Boolean, mailboxId: String): List<Message.NgdpMessage> = getOrFetchList(
        cached,
        MessageListKey.Latest(
            mailboxId
        )
    )

    /**
     * Picks the first artifact whose type contains MessageBodyDocument; it returns null when the
     * response has no body or no artifact matches.
     */
    suspend fun getMessageArtifactByIdLanguage(msgId: String, mailboxId: String, languageId: String) =
        artifactServiceApi.artifactServiceGetArtifactsByMessageId(mailboxId, msgId, languageId).body()?.items?.firstOrNull {
            it.type?.contains("MessageBodyDocument") == true
        }

    /**
     * A fresh empty list is passed, so the result holds only the requested page, and only the
     * first page with no search when defaults are used.
     */
    suspend fun getMessagesPage(page: Int = 0, searchValue: String? = null, mailboxId: String): List<Message.NgdpMessage> =
            getMessages(
                page,
                mutableListOf(),
                searchValue,
                mailboxId
            )

    companion object
}

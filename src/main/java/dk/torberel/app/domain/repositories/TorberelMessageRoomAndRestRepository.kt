/*
 * Serves message lists and message operations by combining a REST Api with Room DAOs. A list
 * request is named by a MessageFolder key: getMessageListRemote fetches it on the IO dispatcher,
 * records its Metadata, and saves the messages plus the folder's id table, after which local
 * queries or observed flows read them back. fetchedKeys and metadataByKey are shared in-memory
 * state: with cached true, an already fetched key is served from the database, and stored metadata
 * is reattached to each emitted list. Single-message reads, reply forms, patches, deletes and
 * attachment uploads call the Api or OkHttp directly, and successful patches and deletes are
 * mirrored into the message table.
 */
package dk.torberel.app.domain.repositories

import android.content.Context
import app.presentation.common.AppDispatchers
import common.ProgressRequestBody
import config.AppConfig
import database.HighlightDao
import database.LatestTorberelMessageQuery
import database.MailboxDao3
import database.MessageDao
import database.UploadEntity
import entity.LatestTorberelMessage
import messages.HighlightEntity
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.UploadSizeException
import dk.torberel.app.domain.models.formreply.FormOutput
import dk.torberel.app.domain.models.formreply.ReplyForm
import dk.torberel.app.domain.models.formreply.ReplyFormOutput
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.message.Message.TorberelMessage
import dk.torberel.app.domain.models.message.MessagePatch
import dk.torberel.app.domain.models.message.MessageType
import dk.torberel.app.domain.models.message.StorageInfo
import dk.torberel.app.domain.models.protocol.Metadata
import dk.torberel.app.network.Api
import files.getFile
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.withContext
import logging.Logger
import metadata.getMetaData
import metadata.setMetaData
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class TorberelMessageRoomAndRestRepository(
    private val context: Context,
    private val messageDao: MessageDao,
    private val latestTorberelDao: LatestTorberelMessageQuery,
    private val highlightsDao: HighlightDao,
    private val uploadsTorberelDao: MailboxDao3,
    private val appDispatchers: AppDispatchers,
    private val api: Api,
    private val okHttpClient: OkHttpClient,
    private val appState: AppStateManager,
    private val appConfig: AppConfig
) : TorberelMessageRepository {

    /**
     * Lookups compare with true, and an absent key reads as not fetched. A key is set only after a
     * successful remote call and is reset by clearLocal.
     */
    private val fetchedKeys: MutableMap<MessageFolder, Boolean> =
        mutableMapOf<MessageFolder, Boolean>().withDefault { false }

    /**
     * Last Metadata taken from a remote list, per key; an entry is replaced only when a fetch
     * carries metadata, and the map is emptied by updateMessage but left untouched by clearLocal.
     */
    private val metadataByKey = mutableMapOf<MessageFolder, Metadata>()

    // Messages with id "0" get an id derived from their hash code and position
    private fun fixZeroMessageIds(list: List<Message.TorberelMessage>) {
        list.forEachIndexed { index, message ->
            if (message.id == "0")
                // The list is mutated in place before saving, so the insert and the id tables see
                // the new id; for example, a message hashing to 1000 at index 2 becomes "1002".
                message.id = (message.hashCode() + index).toString()
        }
    }

    /**
     * A failed response returns an empty list and leaves the key's flag as it was, so an earlier
     * successful fetch still counts for cached calls.
     */
    private suspend fun getHighlightsRemote(key: MessageFolder.Highlights): List<Message.TorberelMessage> {
        val list = mutableListOf<Message.TorberelMessage>()
        val acceptedPrivateTerms =
            appState.state?.openingState?.acceptPrivateTerms
        // acceptPrivateTerms is null when there is no app state or opening state.
        val response = api.getHighlights(acceptedPrivateTerms)
        if (response.isSuccessful) {
            list.addAll(response.body() ?: listOf())
            fetchedKeys[key] = true
        }

        return list
    }

    private suspend fun getLatestTorberelMessages(key: MessageFolder.Latest): List<TorberelMessage> {
        val list = ArrayList<TorberelMessage>()
        val response = api.getLatest(key.offset, key.limit, key.userId?.toString())
        // Unlike the highlights and uploads fetches, the flag is written on failure too, so a
        // failed call turns a previously fetched key back to not fetched.
        fetchedKeys[key] = response.isSuccessful
        if (response.isSuccessful) {
            list.addAll(response.body() ?: listOf())
            getMessageListLocal(key)
        }
        return list
    }

    /**
     * Same as the call above but without a user id, for the Latest key whose userId is null.
     */
    private suspend fun getLatestForPrimaryUser(key: MessageFolder.Latest): List<TorberelMessage> {
        val list = ArrayList<TorberelMessage>()
        val response = api.getLatest(key.offset, key.limit)
        fetchedKeys[key] = response.isSuccessful
        if (response.isSuccessful) {
            list.addAll(response.body() ?: listOf())
        }
        return list
    }

    private suspend fun fetchLatestTorberelMessages(key: MessageFolder.Latest): List<TorberelMessage> {
        return getLatestTorberelMessages(key)
    }

    /**
     * Fetches remotely on every collection without checking fetchedKeys or reattaching metadata;
     * the remote path still records metadata and saves the messages.
     */
    private fun getLatestMsgSharedFlow(key: MessageFolder.Latest) =
        flow {
            emit(getMessageListRemote(key))
        }

    /**
     * Latest, Highlights and Uploads read ids from their own id tables and then load those
     * messages; FolderId and Unread query message columns directly, and the key's offset and limit
     * play no part here.
     */
    private suspend fun getMessageListLocal(listKey: MessageFolder): List<TorberelMessage> =
        when (listKey) {
            is MessageFolder.FolderId -> messageDao.getByFolderId(listKey.folderId)
            is MessageFolder.Latest ->
                messageDao.getByIds(latestTorberelDao.getMessageIds()).toList()

            MessageFolder.Highlights ->
                messageDao.getByIds(highlightsDao.getAllMessageIds())

            MessageFolder.Unread -> messageDao.getByUnread(true)

            MessageFolder.Uploads ->
                messageDao.getByIds(uploadsTorberelDao.getAllMessageIds())
        }

    /**
     * For the id-table keys the id list is read once per collection, so observeByIds follows
     * changes to those rows but not ids added later; the Uploads branch maps a one-shot read, so
     * it emits once and completes.
     */
    private fun getMessageListLocalFlow(key: MessageFolder): Flow<List<Message.TorberelMessage>> =
        when (key) {
            is MessageFolder.FolderId -> messageDao.observeByFolderId(key.folderId)
            is MessageFolder.Latest ->
                flow { emit(latestTorberelDao.getMessageIds()) }.flatMapLatest {
                    messageDao.observeByIds(it)
                }

            MessageFolder.Highlights ->
                flow { emit(highlightsDao.getAllMessageIds()) }.flatMapLatest {
                    messageDao.observeByIds(it)
                }

            MessageFolder.Unread -> messageDao.observeByUnread(true)

            MessageFolder.Uploads ->
                flow { emit(uploadsTorberelDao.getAllMessageIds()) }.map {
                    messageDao.getByIds(it)
                }
        }


    /**
     * The side effects in also run after withContext returns, on the caller's context; a failed
     * call yields an empty list, so nothing is saved and no metadata is recorded.
     */
    private suspend fun getMessageListRemote(key: MessageFolder): List<TorberelMessage> {
        return withContext(
            appDispatchers.ioDispatcher
        ) {
            when (key) {
                is MessageFolder.FolderId -> getMessagesByFolderRemote(key)
                is MessageFolder.Latest ->
                    if (key.userId == null) getLatestForPrimaryUser(key)
                    else fetchLatestTorberelMessages(key)
                MessageFolder.Highlights -> getHighlightsRemote(MessageFolder.Highlights)
                MessageFolder.Unread -> getUnreadRemote(MessageFolder.Unread)
                MessageFolder.Uploads -> getUploadsRemote(MessageFolder.Uploads)
            }
        }.also {
            // The total that came with the list is kept for the key; a list without one keeps the earlier.
            getMetaData(it)?.let { metadata -> metadataByKey[key] = metadata }
            saveMessagesLocally(key, it)
        }
    }

    private suspend fun getMessagesByFolderRemote(key: MessageFolder.FolderId): List<TorberelMessage> {
        // An explicit userId wins; otherwise the impersonated user's id is parsed, and a
        // non-numeric or absent id leaves it null.
        val userId =
            key.userId ?: appState.state?.impersoniateUser?.userId?.toIntOrNull()

        val acceptedPrivateTerms = appState.state?.openingState?.acceptPrivateTerms

        val response = api.getMessages(
            folderId = key.folderId,
            userId = userId,
            offset = key.offset,
            limit = key.limit,
            acceptPrivateTerms = acceptedPrivateTerms
        )
        if(response.isSuccessful){
            fetchedKeys[key] = true
        }
        // A missing body yields an empty list whether or not the call succeeded.
        return response.body() ?: listOf()
    }

    /**
     * For example, cached true after a successful Highlights fetch reads the database; cached
     * false always goes remote, which also refreshes the stored rows and the flag.
     */
    private suspend fun getMessageList(cached: Boolean, key: MessageFolder): List<TorberelMessage>{
        return if(cached && fetchedKeys[key] == true){
            getMessageListLocal(key)
        } else {
            getMessageListRemote(key)
        }
    }

    private fun getOrFetchFlow(cached: Boolean, key: MessageFolder): Flow<List<TorberelMessage>> {
        // A Latest key with a user id always takes the remote-only flow, whatever cached is.
        return if (key is MessageFolder.Latest && key.userId != null) {
            getLatestMsgSharedFlow(key)
        } else {
            // Decided once per collection: at most one remote fetch, whose save the local flow then shows.
            flow {
                // When remote is needed, its list is emitted first and the local flow then emits
                // the saved rows again, so collectors can see the data twice.
                if(!(cached && fetchedKeys[key] == true)){
                    emit(getMessageListRemote(key))
                }
                emitAll(getMessageListLocalFlow(key))
            }
                .onEach {
                    // Keys with no recorded metadata pass null.
                    it.setMetaData(metadataByKey[key])
                }
        }
    }

    private suspend fun getUnreadRemote(key: MessageFolder.Unread): List<TorberelMessage> {
        val response = api.getUnread(appState.state?.openingState?.acceptPrivateTerms)
        // A failure resets the flag, so the next cached Unread request goes remote again.
        fetchedKeys[key] = response.isSuccessful
        return response.body() ?: listOf()
    }

    private suspend fun getUploadsRemote(key: MessageFolder.Uploads): List<TorberelMessage> {
        val response = api.getUploads()
        if(response.isSuccessful){
            fetchedKeys[key] = true
        }
        return response.body() ?: listOf()
    }

    /**
     * The transaction keeps message rows and id tables consistent; FolderId and Unread need no id
     * table because their local reads query columns, and a Latest list with a user id stores only
     * the messages.
     */
    private suspend fun saveMessagesLocally(listKey: MessageFolder, list: List<TorberelMessage>) {
        fixZeroMessageIds(list)
        messageDao.withTransaction {
            // Messages with a null id are still inserted but are never linked in an id table, so
            // id-based local reads miss them.
            val messageIds = list.mapNotNull { it.id }
            messageDao.insert(list)
            when (listKey) {
                is MessageFolder.FolderId -> {}
                is MessageFolder.Latest -> {
                    if (listKey.userId == null) {
                        latestTorberelDao.insert(messageIds.map { LatestTorberelMessage(it) })
                    }
                }

                MessageFolder.Highlights -> {
                    highlightsDao.insertAll(messageIds.map { HighlightEntity(it) })
                }

                MessageFolder.Unread -> {}
                MessageFolder.Uploads -> {
                    uploadsTorberelDao.insertAll(messageIds.map { UploadEntity(it) })
                }
            }
        }
    }

    /**
     * Clearing fetchedKeys makes the next cached request for every key go remote; metadataByKey is
     * kept.
     */
    override suspend fun clearLocal() {
        highlightsDao.clear()
        messageDao.deleteAll()
        latestTorberelDao.deleteAll()
        uploadsTorberelDao.clear()
        fetchedKeys.clear()
    }

    /**
     * Primary user's Latest list, through the cache check and the observed local flow.
     */
    override fun getMessageListFlow(
        cached: Boolean,
        offset: Int,
        limit: Int
    ): Flow<List<TorberelMessage>> =
        getOrFetchFlow(cached, MessageFolder.Latest(null, offset, limit))

    /**
     * Returns the Highlights list, from the database when cached and already fetched.
     */
    override suspend fun getMessageList(cached: Boolean): List<TorberelMessage> =
        getMessageList(cached, MessageFolder.Highlights)

    override fun getMessageListFlowByFolder(
        cached: Boolean,
        id: String,
        offset: Int,
        limit: Int,
        userId: Int?
    ): Flow<List<TorberelMessage>> =
        getOrFetchFlow(cached, MessageFolder.FolderId(id, offset, limit, userId))

    /**
     * Returns the Unread list, from the database when cached and already fetched.
     */
    override suspend fun getMessageListOnce(cached: Boolean): List<TorberelMessage> =
        getMessageList(cached, MessageFolder.Unread)

    /**
     * Goes straight to the Api with no caching or saving; a missing body yields an empty list.
     */
    override suspend fun getMessagesBySender(
        senderId: Long,
        offset: Int,
        limit: Int,
        sharedUserId: Int?
    ): List<TorberelMessage> {
        val userId =
            sharedUserId ?: appState.state?.impersoniateUser?.userId?.toIntOrNull()
        val acceptedPrivateTerms =
            appState.state?.openingState?.acceptPrivateTerms
        val response = api.getMessagesBySender(senderId, userId, offset, limit,acceptedPrivateTerms)
        return response.body() ?: listOf()
    }

    /**
     * Pages the uploads endpoint directly, without caching or saving; a missing body throws
     * RuntimeException.
     */
    override suspend fun getMessages(offset: Int?, limit: Int?): List<TorberelMessage> {
        val response = api.getUploads(offset, limit)
        return response.body() ?: throw RuntimeException()
    }

    override suspend fun getMessageReplyForm(folderId: String, messageId: String): ReplyForm {
        val response = api.getMessageReplyForm(messageId = messageId, folderId = folderId)
        // A failed call and a missing body both throw the same RuntimeException.
        return if (response.isSuccessful)
            response.body() ?: throw RuntimeException("Unknown")
        else throw RuntimeException("Unknown")
    }

    override suspend fun getStorageInfo(): StorageInfo {
        val response = api.getStorageInfo()
        return response.body() ?: throw RuntimeException()
    }

    override suspend fun getMessage(
        folderId: String,
        id: String,
        receipt: Boolean?,
        acceptedPrivateTerms: Boolean?,
        userId: Int?
    ): TorberelMessage {
        val integer =
            userId ?: appState.state?.impersoniateUser?.userId?.toIntOrNull()
        val response = api.getMessage(id, folderId, integer, receipt, acceptedPrivateTerms)
        return response.body()?.also {
            // When the message has no fId, the id of its embedded folder is used, if any.
            it.fId = it.fId ?: it.folder?.id
        } ?: throw RuntimeException("Unknown")
    }

    override suspend fun submitReplyForm(
        messageId: String,
        folderId: String,
        forms: List<FormOutput>
    ) {
        val response = api.submitMessageReplyForm(
            messageId = messageId,
            folderId = folderId, ReplyFormOutput(
                widgetOutputs = forms
            )
        )
        if (!response.isSuccessful) throw RuntimeException()
    }

    override suspend fun patchMessage(
        message: TorberelMessage,
        messagePatch: MessagePatch,
        userId: Int?
    ) {
        // UPLOAD messages whose patch is not applicable are skipped with a log and no exception,
        // so callers see the same result as a success.
        if (message.type == MessageType.UPLOAD && !messagePatch.isApplicableForUppload()) {
            Logger.info("Request Skipped: ${message.type}, $messagePatch")
            return
        }
        val folderId = message.folderId
        val id = message.id
        val integer = userId
            ?: appState.state?.impersoniateUser?.userId?.toIntOrNull()
        val response = api.updateMessage(
            folderId,
            id,
            messagePatch,
            integer
        )
        if (response.isSuccessful) {
            // The local copy is changed only after the server accepted the patch.
            updateMessage(message, messagePatch)
        } else {
            throw RuntimeException()
        }
    }

    override suspend fun searchMessages(
        searchText: String,
        userId: String?,
        offset: Int,
        limit: Int
    ): List<TorberelMessage> {
        return try {
            val response =
                api.getMessagesBySearch(searchText, userId, offset, limit)
            response.body() ?: listOf()
        } catch (e: Exception) {
            listOf()
        }
    }

    override suspend fun getMessagesPage(offset: Int, limit: Int): List<TorberelMessage> {
        // Reads the inbox endpoint directly; a missing body throws RuntimeException.
        val response = api.getInbox(offset, limit)
        return response.body() ?: throw RuntimeException()
    }

    /**
     * Primary user's Latest list, served from the database when cached and already fetched.
     */
    override suspend fun getMessagesPaged(
        cached: Boolean,
        offset: Int,
        limit: Int
    ): List<TorberelMessage> =
        getMessageList(cached, MessageFolder.Latest(null, offset, limit))

    /**
     * Calls the fetch directly, so the result is neither saved nor its metadata recorded, unlike
     * the flow path.
     */
    override suspend fun getMessagesForUser(
        userId: Int,
        offset: Int,
        limit: Int
    ): List<TorberelMessage> = getLatestTorberelMessages(
        MessageFolder.Latest(userId, offset, limit)
    )

    override suspend fun getMessagesCached(cached: Boolean): List<TorberelMessage> =
        getMessageList(cached, MessageFolder.Uploads)


    @Throws(UploadSizeException::class, IOException::class)
    override suspend fun uploadAttachment(
        folderId: String,
        filename: String,
        uriString: String,
        mimetype: String,
        callback: (Double) -> Unit
    ) {
        val file = getFile(
            context,
            uriString
        )
        // Uploads are limited to 10 MB
        if (file.length() > 10485760) {
            // 10485760 is 10 × 1024 × 1024 bytes; a file of exactly that size passes, and one byte
            // more throws.
            throw UploadSizeException()
        }

        // baseUrl is concatenated directly with the path, so it must end with a slash for the URL
        // to be well formed.
        val url =
            "${appConfig.baseUrl()}mail/folders/${folderId}/messages"
        // Each progress value reported by ProgressRequestBody is forwarded to callback.
        val fileBody =
            ProgressRequestBody(
                file,
                mimetype
            ) { progress ->
                callback(progress)
            }
        val requestBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(filename, filename, fileBody)
            .build()
        val request = Request.Builder()
            .url(url)
            .put(requestBody)
            .build()

        // execute runs the call synchronously on the calling thread; use closes the response
        // whether or not the status check throws.
        okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw RuntimeException()
        }
    }

    override suspend fun deleteMessage(folderId: String, messageId: String, userId: Int?) {
        val response = api.deleteMessage(folderId, messageId, userId)
        // The local row is removed only on success; a failed delete is silent, and the id tables
        // are not touched.
        if (response.isSuccessful) {
            messageDao.deleteById(messageId)
        }
    }


    override fun getMessagesFlow(userId: Int, offset: Int, limit: Int): Flow<List<TorberelMessage>> {
        // cached false here has no effect, since a Latest key with a user id always takes the
        // remote-only flow.
        return getOrFetchFlow(false, MessageFolder.Latest(userId, offset, limit))
    }

    /**
     * Only non-null patch fields are copied onto the in-memory message before the row is updated.
     */
    override suspend fun updateMessage(message: TorberelMessage, messagePatch: MessagePatch) {
        messagePatch.unread?.let {
            message.unread = it
            message.unread = it
        }

        messagePatch.folderId?.let {
            message.folderId = it
            message.folderId = it
            // if we have a folder ID given, the actual folder object should be null
            message.folder = null
            message.folder = null
        }

        messagePatch.note?.let {
            message::note.set(it)
            message::note.set(it)
        }
        // Clearing every stored metadata entry means flows attach null until the next remote fetch
        // records new metadata.
        metadataByKey.clear()
        messageDao.update(message)
    }
}

/*
 * Declares the operations on messages: listing, paging, search, loads by folder and by sender,
 * patching and updating, deletion, reply forms, storage info, attachment upload and clearing local
 * data. Most list methods take a cached flag and offset/limit paging. Flow variants deliver lists
 * over time, while suspend variants return a single list. Several methods take an optional user id
 * or shared user id.
 */
package dk.torberel.app.domain.repositories

import dk.torberel.app.domain.models.UploadSizeException
import dk.torberel.app.domain.models.formreply.FormOutput
import dk.torberel.app.domain.models.formreply.ReplyForm
import dk.torberel.app.domain.models.message.Message.TorberelMessage
import dk.torberel.app.domain.models.message.MessagePatch
import dk.torberel.app.domain.models.message.StorageInfo
import kotlinx.coroutines.flow.Flow
import java.io.IOException

interface TorberelMessageRepository {

    suspend fun getMessageList(cached: Boolean): List<TorberelMessage>
    /**
     * Returns a Flow of lists instead of returning one list once.
     */
    fun getMessageListFlow(
        cached: Boolean,
        offset: Int,
        limit: Int
    ): Flow<List<TorberelMessage>>
    /**
     * Works like the flow above, but only for the folder with the given id, for an optional user.
     */
    fun getMessageListFlowByFolder(
        cached: Boolean,
        id: String,
        offset: Int,
        limit: Int,
        userId: Int?
    ): Flow<List<TorberelMessage>>
    suspend fun getMessageListOnce(cached: Boolean): List<TorberelMessage>

    /**
     * Pages through the messages of one sender; sharedUserId may be null.
     */
    suspend fun getMessagesBySender(
        senderId: Long,
        offset: Int,
        limit: Int,
        sharedUserId: Int?
    ): List<TorberelMessage>

    suspend fun getMessages(offset: Int?, limit: Int?): List<TorberelMessage>

    fun getMessagesFlow(userId: Int, offset: Int, limit: Int): Flow<List<TorberelMessage>>
    suspend fun getMessagesForUser(userId: Int, offset: Int, limit: Int): List<TorberelMessage>
    suspend fun getMessagesPaged(cached: Boolean, offset: Int, limit: Int): List<TorberelMessage>
    suspend fun getMessagesPage(offset: Int, limit: Int): List<TorberelMessage>
    suspend fun getMessagesCached(cached: Boolean): List<TorberelMessage>
    suspend fun searchMessages(
        searchText: String,
        userId: String?,
        offset: Int,
        limit: Int
    ): List<TorberelMessage>

    /**
     * Unlike updateMessage, patching also takes an optional user id.
     */
    suspend fun patchMessage(
        message: TorberelMessage,
        messagePatch: MessagePatch,
        userId: Int?
    )

    suspend fun updateMessage(
        message: TorberelMessage,
        messagePatch: MessagePatch
    )

    suspend fun deleteMessage(
        folderId: String,
        messageId: String,
        userId: Int?
    )

    suspend fun submitReplyForm(
        messageId: String,
        folderId: String,
        forms: List<FormOutput>
    )

    suspend fun getMessageReplyForm(folderId: String, messageId: String): ReplyForm
    suspend fun getStorageInfo(): StorageInfo
    /**
     * receipt and acceptedPrivateTerms default to null, so callers can omit them. The extension
     * function below always passes null for both.
     */
    suspend fun getMessage(
        folderId: String,
        id: String,
        receipt: Boolean? = null,
        acceptedPrivateTerms: Boolean? = null,
        userId: Int?
    ): TorberelMessage

    @Throws(UploadSizeException::class, IOException::class)
    suspend fun uploadAttachment(
        folderId: String,
        filename: String,
        uriString: String,
        mimetype: String,
        callback: (Double) -> Unit
    )

    suspend fun clearLocal()
}

/** The message screen's refresh form: the message again, without opening answers (receipt, private terms). */
suspend fun TorberelMessageRepository.getMessage(folderId: String, id: String, senderId: String?, ignoreCache: Boolean, userId: Int?): TorberelMessage =
    getMessage(folderId, id, null, null, userId)

/*
 * Keeps a local folder table for a mailbox service in step with a remote API. Reads go through the
 * DAO; remote fetches replace one mailbox's rows at a time. Lookups and flows call
 * ensureFoldersLoaded before reading, and it fetches remotely when caching is not requested or the
 * mailbox is not marked synced in an in-memory map. Create, delete, move and rename call the API
 * first and only then patch the local row. The synced map is per-instance state, and clearCache
 * resets it along with the table.
 */
package dk.torberel.app.domain.repositories

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import database.MessageDao2
import dk.torberel.app.domain.models.folder.FolderRequest
import dk.torberel.app.domain.models.folder.NgdpFolder
import dk.torberel.app.domain.models.message.mapper.NgdpFolderMapper
import dk.torberel.app.domain.models.message.ngdp.NgdpFolderType
import dk.torberel.app.domain.models.message.ngdp.getTypeName
import app.metadata.successfulBody
import dk.torberel.app.network.ngdp.apis.MailboxServiceApi
import dk.torberel.app.network.ngdp.apis.MessageServiceApi
import dk.torberel.app.network.ngdp.models.CreateFolderRequestModel
import dk.torberel.app.network.ngdp.models.CreateFolderResponseModel
import dk.torberel.app.network.ngdp.models.UnreadCount
import dk.torberel.app.network.ngdp.models.UpdateFolderRequestModel
import app.presentation.common.throwIfNotSuccessful
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

class NgdpFolderRepository(
    private val mailboxApi: MailboxServiceApi,
    private val messageApi: MessageServiceApi,
    private val folderDao: MessageDao2,
    private val gson: Gson
) {

    // mailbox id -> whether its folders were last fetched successfully
    private val syncedMailboxes = mutableMapOf<String, Boolean>().withDefault { false }

    // ----------------------------
    // Unread count
    // ----------------------------
    private suspend fun fetchNgdpUnreadCount(
        mailboxId: String? = null,
        groupBy: Int? = null,
        count: Int? = null
    ): List<UnreadCount>? {

        // runCatching turns any thrown exception into null, and a missing body or items list also
        // gives null, so callers treat null as "no counts".
        val unreadResponse = runCatching { messageApi.messageServiceGetAllUnreadMessagesCount(mailboxId, groupBy, count) }
            .getOrNull()
        return unreadResponse?.body()?.items
    }

    // ----------------------------
    // GET FOLDERS
    // ----------------------------
    private suspend fun getCachedFolders(): List<NgdpFolder> = folderDao.fetchAllFolders()

    /**
     * Returns the mapped folders, or null after any failure. CancellationException is rethrown
     * before the general catch so coroutine cancellation still propagates.
     */
    private suspend fun getNgdpFoldersRemote(mailboxId: String): List<NgdpFolder>? {
        try {
            val response_ = mailboxApi.mailboxServiceGetFolders(mailboxId = mailboxId)
            response_.throwIfNotSuccessful(gson)
            val folders: List<NgdpFolder>? = response_.body()?.items?.map {folder ->
                NgdpFolderMapper.fromDto(folder)
            }
            // get count
            runCatching {
                fetchNgdpUnreadCount(mailboxId)?.forEach {
                    val unreadCount = it.count?.id ?: return@forEach
                    folders?.find {folder -> folder.id == it.folderId}?.unreadCount = unreadCount
                }
            }

            if (folders != null) {
                // Deleting the mailbox's rows before inserting means folders removed remotely also
                // vanish locally. A null list leaves the cache untouched.
                folderDao.queueTransaction {
                    folderDao.deleteAllFolders(mailboxId = mailboxId)
                    folderDao.insertOrUpdateFolders(folders)
                }
            }
            // This is reached only when nothing above threw. On failure the mailbox's previous
            // entry stays as it was.
            syncedMailboxes[mailboxId] = response_.isSuccessful
            return folders
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
            return null
        }
    }

    private suspend fun ensureFoldersLoaded(cached: Boolean, mailboxId: String?) {
        // Examples: cached=false always fetches. cached=true fetches only until a sync has
        // succeeded. A null or empty id never fetches. Fetch errors are swallowed, so callers
        // still read whatever is cached.
        if (!mailboxId.isNullOrEmpty() && (!cached || syncedMailboxes[mailboxId] != true)) {
            getNgdpFoldersRemote(mailboxId)
        }
    }

    /**
     * Clearing both means the next cached read for any mailbox goes to the network again.
     */
    suspend fun clearCache() {
        syncedMailboxes.clear()
        folderDao.deleteAllFolders()
    }

    suspend fun createFolder(
        mailboxId: String,
        parentFolderId: String,
        name: String
    ) {
        // The "SELECTION_ROOT" sentinel is sent as a null parent. Locally, the parent is resolved
        // below to the mailbox's cached ROOT folder, so subfolder queries still find the new row.
        val request = CreateFolderRequestModel(
            name = name,
            mailboxId = mailboxId,
            parentId = if (parentFolderId == "SELECTION_ROOT") null else parentFolderId
        )
        val response = mailboxApi.mailboxServiceCreateFolder(folder = request)
        response.throwIfNotSuccessful(gson)

        // store the new folder locally
        val body = response.successfulBody<CreateFolderResponseModel>() ?: return
        val newFolder = NgdpFolder(
         id = body.id,
         parentId = if (parentFolderId == "SELECTION_ROOT") getCachedFolders().firstOrNull { it.folderType == NgdpFolderType.ROOT && it.mailboxId == mailboxId }?.id else parentFolderId,
         isActive = true,
         version = body.version,
         mailboxId = mailboxId,
         folderType = NgdpFolderType.CUSTOM,
            name = name,
            unreadCount = 0
        )
        folderDao.insertOrUpdateFolder(newFolder)
    }

    suspend fun deleteFolder(mailboxId: String, folderId: String) {
        // A failed local lookup is tolerated, and the delete is still attempted.
        val folder = try {
            folderDao.fetchFolder(folderId)
        } catch (exception: Exception) {
            null
        }
        // An unknown or unreadable local folder is deleted with version 0; trashed is true.
        val version_ = folder?.version ?: 0L
        val response_ = mailboxApi.mailboxServiceDeleteFolder(
            mailboxId = mailboxId,
            folderId = folderId,
            version = version_,
            trashed = true,
        )
        response_.throwIfNotSuccessful(gson)
        if (!response_.isSuccessful) return

        // The local row is removed only after the API call reports success.
        folderDao.deleteFolder(folderId)
    }

    suspend fun editFolder(mailboxId: String, folderId: String, requestModel: FolderRequest) {
        var folder = folderDao.fetchFolder(folderId)

        var requestParent = requestModel.parentFolderId?.let { folderDao.fetchFolder(it) }
        var requestParentId: String? = null
        // A parent id is sent to the server only when it is neither the sentinel nor a ROOT-type
        // folder. Moving under the root therefore sends null.
        val validParent = requestModel.parentFolderId != "SELECTION_ROOT" && requestParent?.folderType != NgdpFolderType.ROOT
        if (validParent) requestParentId = requestModel.parentFolderId

        // A move happens only when a parent is requested and it differs from the current one.
        val sameParent = folder?.parentId == requestModel.parentFolderId


        // we need to move the folder
        if (requestModel.parentFolderId != null && !sameParent) {

            // If the folder is not cached, the request falls back to version 0 with null name and
            // type.
            val update = UpdateFolderRequestModel(
                version = folder?.version ?: 0L,
                parentId = requestParentId,
                name = folder?.name,
                folderType = folder?.folderType?.let { getTypeName(it) },
            )
            val response = mailboxApi.mailboxServiceMoveFolder(mailboxId, folderId,folder = update)
            response.throwIfNotSuccessful(gson)

            // The server receives null for the root, but the local row stores the actual ROOT
            // folder id so parent lookups keep working.
            if (requestParentId == null) {
                requestParentId = getCachedFolders().firstOrNull { it.folderType == NgdpFolderType.ROOT && it.mailboxId == mailboxId }?.id
            }
            // The local version is advanced by one, so a rename that follows reads and sends the
            // bumped version.
            folder?.copy(parentId = requestParentId, version = folder.version+1)?.let {
                folderDao.updateFolder(it)
            }
        }

        val originalFolder = folder
        // re-fetch folder since the move may have updated it
        folder = folderDao.fetchFolder(folderId) ?: return

        // With no requested parent, the folder's current parent is used. For example, a folder
        // under ROOT folder "r1" resolves to a ROOT-type parent, so requestParentId stays null.
        requestParent = (requestModel.parentFolderId ?: folder.parentId)?.let { folderDao.fetchFolder(it) }
        requestParentId = null
        if (requestModel.parentFolderId != "SELECTION_ROOT" && requestParent?.folderType != NgdpFolderType.ROOT) {
            requestParentId = folder.parentId
        }

        // we need to update the folder
        val name = requestModel.name
        if (name != null && name != folder.name) {

            val update = UpdateFolderRequestModel(
                version = folder.version ,
                parentId = requestParentId,
                name = name,
                folderType = folder.folderType?.let { getTypeName(it) },
            )
            val response = mailboxApi.mailboxServiceRenameFolder(mailboxId,folderId,folder = update)
            response.throwIfNotSuccessful(gson)

            // The update starts from the pre-move copy but takes name, version, parent and type
            // from the re-fetched row, so the move's changes are kept.
            originalFolder?.copy(name = name, version = folder.version+1, parentId = folder.parentId, folderType = folder.folderType)?.let {
                folderDao.updateFolder(it)
            }
        }
    }

    // ----------------------------
    // Fetch from the local database
    // ----------------------------
    suspend fun getNgdpFolderById(cached: Boolean, mailboxId: String?, folderId: String): NgdpFolder?{
        // The folder is loaded remotely if needed, then read from the DAO, so a failed fetch still
        // returns any cached row.
        ensureFoldersLoaded(cached, mailboxId)
        return folderDao.fetchFolder(folderId)
    }

    fun getNgdpFolderByIdFlow(cached: Boolean, mailboxId: String, folderId: String): Flow<NgdpFolder> {
        // onStart runs the load on every collection, before the DAO flow emits anything.
        return folderDao.fetchFolderFlow(folderId).onStart {
            ensureFoldersLoaded(cached, mailboxId)
        }
    }

    suspend fun fetchSubFolders(parentFolderId: String?): List<NgdpFolder>{
        return folderDao.fetchSubFolders(parentFolderId)
    }

    suspend fun fetchFolders(folderType: NgdpFolderType): List<NgdpFolder>{
        return folderDao.fetchFolders(folderType)
    }

    fun getNgdpFoldersFlow(cached: Boolean, mailboxId: String?): Flow<List<NgdpFolder>> {
        // A null mailboxId skips the remote load and is passed to the DAO query unchanged.
        return folderDao.fetchFolderFlows(mailboxId).onStart {
            ensureFoldersLoaded(cached, mailboxId)
        }
    }
}

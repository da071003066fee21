package folders

import dk.torberel.app.domain.models.folder.FolderType

/**
 * A row of TorberelFolderEntity.
 */
data class FolderEntity(
    val id: String,
    val name: String?,
    val folderType: FolderType?,
    val unreadCount: Int,
    val parentId: String?,
    val userId: Int?
)

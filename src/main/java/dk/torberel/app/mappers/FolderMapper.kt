package dk.torberel.app.mappers

import dk.torberel.app.domain.models.folder.TorberelFolder
import folders.FolderEntity

/**
 * Maps a TorberelFolder to its TorberelFolderEntity row and back. The row keeps only the parent's
 * id; the child folders are rows of their own.
 */
object FolderMapper {
    fun toEntity(userId: Int?, folder: TorberelFolder) = FolderEntity(
        folder.id, folder.name, folder.folderType, folder.unreadCount, folder.parentFolder?.id, userId
    )

    fun toTorberelFolder(entity: FolderEntity) = TorberelFolder(
        id = entity.id,
        name = entity.name,
        folderType = entity.folderType,
        unreadCount = entity.unreadCount,
        parentFolder = entity.parentId?.let { TorberelFolder(id = it) }
    )
}

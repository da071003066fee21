/*
 * Converts a network Folder into a domain NgdpFolder. It matches the folder's type string against
 * each NgdpFolderType's getTypeName() twice: once to pick a display name and once to pick the enum
 * value. System folders get a translated title in place of the server name, while custom folders
 * keep their own name. A type string that matches none of the six types makes the mapping throw,
 * so callers must handle the exception.
 */
package dk.torberel.app.domain.models.message.mapper

import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.folder.NgdpFolder
import dk.torberel.app.domain.models.message.ngdp.NgdpFolderType
import dk.torberel.app.domain.models.message.ngdp.getTypeName
import dk.torberel.app.network.ngdp.models.Folder

object NgdpFolderMapper {
    @Throws(Exception::class)
    fun fromDto(folder: Folder): NgdpFolder{
        return NgdpFolder(
            isActive = folder.isActive,
            version = folder.version,
            id = folder.id!!,
            name = when (folder.folderType) {
                NgdpFolderType.CUSTOM.getTypeName() -> folder.name
                NgdpFolderType.TRASH.getTypeName() -> Translation.folders.deletedTitle
                NgdpFolderType.SENT.getTypeName() -> Translation.folders.sentTitle
                NgdpFolderType.DRAFT.getTypeName() -> Translation.folders.draftsTitle
                NgdpFolderType.ROOT.getTypeName() -> Translation.editFolder.defaultFolderLocation
                NgdpFolderType.INBOX.getTypeName() -> Translation.folders.inboxTitle
                else -> {
                    folder.name
                }
            },
            parentId = folder.parentId,
            mailboxId = folder.mailboxId,
            folderType = when (folder.folderType) {
                NgdpFolderType.CUSTOM.getTypeName() -> NgdpFolderType.CUSTOM
                NgdpFolderType.TRASH.getTypeName() -> NgdpFolderType.TRASH
                NgdpFolderType.SENT.getTypeName() -> NgdpFolderType.SENT
                NgdpFolderType.DRAFT.getTypeName() -> NgdpFolderType.DRAFT
                NgdpFolderType.ROOT.getTypeName() -> NgdpFolderType.ROOT
                NgdpFolderType.INBOX.getTypeName() -> NgdpFolderType.INBOX
                else -> {
                    throw Exception("Unknown folder type")
                }
            }
        )
    }
}

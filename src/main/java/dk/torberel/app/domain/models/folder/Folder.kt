/*
 * Classifies a folder from either of two backends. The sealed base holds the id, name and unread
 * count. Each predicate switches on the concrete variant and compares that variant's own
 * folderType enum with the matching constant. Because Folder is sealed with two subclasses, every
 * when is exhaustive without an else branch, so adding a variant forces every predicate to be
 * updated.
 */
package dk.torberel.app.domain.models.folder

import dk.torberel.app.domain.models.message.ngdp.NgdpFolderType
import dk.torberel.app.domain.models.message.ngdp.isSystemFolder
import java.io.Serializable

sealed class Folder : Serializable {
    abstract var id: String
    abstract var name: String?
    abstract var unreadCount: Int

    fun isInboxFolder() =
            when(this)
            {
                is TorberelFolder -> this.folderType == FolderType.INBOX
                is NgdpFolder -> this.folderType == NgdpFolderType.INBOX
            }

    fun isDeletedFolder() =
            when(this)
            {
                is TorberelFolder -> this.folderType == FolderType.DELETED
                is NgdpFolder -> this.folderType == NgdpFolderType.TRASH
            }

    fun isSentFolder() =
            when(this)
            {
                is TorberelFolder -> this.folderType == FolderType.SENT
                is NgdpFolder -> this.folderType == NgdpFolderType.SENT
            }

    fun isUploadFolder() =
            when(this)
            {
                is TorberelFolder -> this.folderType == FolderType.UPLOADS
                is NgdpFolder -> false
            }

    fun isNgdp() = this is NgdpFolder

    /**
     * A null folderType yields false for either variant.
     */
    fun isSystemFolder() =
            when(this)
            {
                is TorberelFolder -> (this.folderType)?.isSystemFolder() ?: false
                is NgdpFolder -> this.folderType?.isSystemFolder ?: false
            }
}

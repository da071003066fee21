/*
 * Marks which FolderType constants count as built-in system folders; Folder.isSystemFolder relies
 * on it for TorberelFolder.
 */
@file:JvmName("FolderTypeKt")

package dk.torberel.app.domain.models.folder

/**
 * Any constant not listed, such as FOLDER, falls to else and returns false.
 */
fun FolderType.isSystemFolder() =
        when(this)
        {
            FolderType.INBOX -> true
            FolderType.DRAFTS -> true
            FolderType.ARCHIVE -> true
            FolderType.SENT -> true
            FolderType.TRASH -> true
            FolderType.DELETED -> true
            FolderType.HIGHLIGHTS -> true
            FolderType.UNREAD -> true
            FolderType.LATEST -> true
            FolderType.RECEIPTS -> true
            FolderType.UPLOADS -> true
            else -> false
        }

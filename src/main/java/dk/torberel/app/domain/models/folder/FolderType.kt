package dk.torberel.app.domain.models.folder

/**
 * The type of a TorberelFolder.
 */
enum class FolderType {
    INBOX,
    DRAFTS,
    ARCHIVE,
    SENT,
    TRASH,
    DELETED,
    HIGHLIGHTS,
    UNREAD,
    LATEST,
    FOLDER,
    RECEIPTS,
    UPLOADS
}

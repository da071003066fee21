/*
 * The kinds of folder a mailbox can hold, from inbox to receipts.
 */
package dk.torberel.app.domain.models.folder

enum class FolderType {
    INBOX,
    UPLOADS,
    FOLDER,
    DRAFTS,
    SENT,
    DELETED,
    HIGHLIGHTS,
    UNREAD,
    LATEST,
    ARCHIVE,
    TRASH,
    RECEIPTS
}

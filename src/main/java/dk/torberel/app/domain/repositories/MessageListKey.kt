/*
 * Keys a message list by a value string and a mailbox. Folder keys also carry paging and
 * sent-folder data, while Latest always uses the fixed value "Latest".
 */
package dk.torberel.app.domain.repositories

sealed class MessageListKey(
    val value : String,
    open val mailboxId: String
) {

    data class FolderId(
        val folderId: String,
        override val mailboxId: String,
        val offset: Int,
        val isSentFolder: Boolean
    ) : MessageListKey( folderId, mailboxId)

    data class Latest(
        override val mailboxId: String
        ) : MessageListKey("Latest", mailboxId)
}

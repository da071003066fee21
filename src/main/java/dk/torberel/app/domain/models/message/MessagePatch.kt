package dk.torberel.app.domain.models.message

/**
 * A change to one message: null fields are left as they are. Callers name the read, flag and
 * archive changes in several ways (isRead, isFlagged, isStarred, isArchive); they land in unread,
 * flagged and archive, which are what is sent.
 */
class MessagePatch(
    unread: Boolean? = null,
    archive: Boolean? = null,
    val folderId: String? = null,
    val note: String? = null,
    isRead: Boolean? = null,
    isFlagged: Boolean? = null,
    isStarred: Boolean? = null,
    isArchive: Boolean? = null
) {
    val unread: Boolean? = unread ?: isRead?.not()
    val flagged: Boolean? = isFlagged ?: isStarred
    val archive: Boolean? = archive ?: isArchive
    val flag: Boolean? get() = flagged

    /** An uploaded file can be moved and noted, but has no read, flag or archive state. */
    fun isApplicableForUppload() = unread == null && flagged == null && archive == null

    override fun toString() = "MessagePatch(unread=$unread, flagged=$flagged, archive=$archive, folderId=$folderId, note=$note)"
}

/*
 * Stores NgdpFolderType as its enum ordinal and reads it back; nulls pass through in both
 * directions.
 */
package dk.torberel.app.storage.room.converter

import dk.torberel.app.domain.models.message.ngdp.NgdpFolderType

object FolderTypeConverter {
    /**
     * Compares the number with the ordinal of each of six constants in turn; a null, or a number
     * matching none of them, yields null. Ordinals follow declaration order, so reordering the
     * enum changes what stored numbers mean.
     */
    fun toFolderType(integer: Int?): NgdpFolderType? {
        return if (integer != null && integer == NgdpFolderType.CUSTOM.ordinal) {
            NgdpFolderType.CUSTOM
        } else if (integer != null && integer == NgdpFolderType.TRASH.ordinal) {
            NgdpFolderType.TRASH
        } else if (integer != null && integer == NgdpFolderType.SENT.ordinal) {
            NgdpFolderType.SENT
        } else if (integer != null && integer == NgdpFolderType.DRAFT.ordinal) {
            NgdpFolderType.DRAFT
        } else if (integer != null && integer == NgdpFolderType.ROOT.ordinal) {
            NgdpFolderType.ROOT
        } else if (integer != null && integer == NgdpFolderType.INBOX.ordinal) {
            NgdpFolderType.INBOX
        } else null
    }

    fun fromFolderType(ngdpFolderType: NgdpFolderType?): Int? {
        return ngdpFolderType?.ordinal
    }
}

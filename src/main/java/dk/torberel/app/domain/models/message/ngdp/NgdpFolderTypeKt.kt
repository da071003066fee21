/*
 * Adds two extension properties to NgdpFolderType: whether a type counts as a system folder, and a
 * readable label for each type.
 */
@file:JvmName("NgdpFolderTypeKt")

package dk.torberel.app.domain.models.message.ngdp

val NgdpFolderType.isSystemFolder: Boolean
    get() {
        // The when has no else branch, so adding an enum constant fails compilation until it is
        // sorted into one of these groups.
        return when (this) {
            NgdpFolderType.INBOX,
            NgdpFolderType.SENT,
            NgdpFolderType.DRAFT,
            NgdpFolderType.TRASH -> true
            NgdpFolderType.ROOT,
            NgdpFolderType.CUSTOM,
            NgdpFolderType.SELECTION_ROOT -> false
        }
    }

val NgdpFolderType.typeName: String
    get() {
        return when (this) {
            NgdpFolderType.INBOX -> "Inbox"
            NgdpFolderType.DRAFT -> "Draft"
            NgdpFolderType.SENT -> "Sent"
            NgdpFolderType.TRASH -> "Trash"
            NgdpFolderType.ROOT -> "Root"
            NgdpFolderType.CUSTOM -> "Custom"
            NgdpFolderType.SELECTION_ROOT -> "Selection root"
        }
    }

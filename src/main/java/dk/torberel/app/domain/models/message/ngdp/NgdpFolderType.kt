/*
 * Lists the kinds of message folders, both system and custom ones.
 */
package dk.torberel.app.domain.models.message.ngdp

enum class NgdpFolderType
{
    CUSTOM,
    TRASH,
    SENT,
    DRAFT,
    ROOT,
    INBOX,
    SELECTION_ROOT
}

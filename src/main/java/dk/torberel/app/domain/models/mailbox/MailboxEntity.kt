/*
 * Immutable mailbox model whose first five fields are required, while the name and owner fields
 * default to null.
 */
package dk.torberel.app.domain.models.mailbox

data class MailboxEntity(
    val id: String,
    val isPublic: Boolean,
    val organisationId: Int,
    val exempt: Boolean,
    val access: MailboxAccess,

    val name: String? = null,

    val ownerType: String? = null,
    val ownerName: String? = null
)

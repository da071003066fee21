/*
 * Identifies a message by string id, folderId and integer customerId.
 */
package dk.torberel.app.domain.models.notification

data class MessageData(
    var id: String,
    var folderId: String,
    var customerId: Int
)

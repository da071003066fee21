package database

/**
 * A row of UploadTorberel: the id of an uploaded TorberelMessage.
 */
data class UploadEntity(val messageId: String)

package messages

/**
 * A row of LatestMessage: the id and version of one of the latest NgdpMessages.
 */
data class LatestMessageEntity(val messageId: String, val version: Int)

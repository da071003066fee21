package messages

/**
 * A row of HighlightTorberelMessage: the id of a highlighted TorberelMessage.
 */
data class HighlightEntity(val messageId: String)

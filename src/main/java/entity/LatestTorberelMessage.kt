package entity

/**
 * A row of LatestTorberelMessage: the id of one of the latest TorberelMessages.
 */
data class LatestTorberelMessage(val messageId: String)

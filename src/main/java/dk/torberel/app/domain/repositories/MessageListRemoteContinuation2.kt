/*
 * Maps each folder key to the matching remote call on the repository and returns the messages that
 * call yields.
 */
package dk.torberel.app.domain.repositories

import dk.torberel.app.domain.models.message.Message.TorberelMessage
import kotlinx.coroutines.CoroutineScope

class MessageListRemoteContinuation2(
    private val key: MessageFolder,
    private val repo: TorberelMessageRoomAndRestRepository
) : suspend (CoroutineScope) -> List<TorberelMessage> {
    /**
     * This when has no else branch, so any new MessageFolder case needs its own branch here.
     */
    override suspend operator fun invoke(scope: CoroutineScope): List<TorberelMessage> = when (key) {
        is MessageFolder.FolderId -> {
            repo.callGetMessagesByFolderRemote(key)
        }
        is MessageFolder.Latest -> {
            // A null userId routes to the primary-user call; a set userId fetches that user's
            // latest messages instead.
            if(key.userId == null)
                repo.callGetLatestForPrimaryUser(key)
            else
                repo.callFetchLatestTorberelMessages(key)

        }
        is MessageFolder.Highlights -> {
            repo.callGetHighlightsRemote(key)
        }
        is MessageFolder.Unread -> {
            repo.callGetUnreadRemote(key)
        }
        is MessageFolder.Uploads -> {
            repo.callGetUploadsRemote(key)
        }
    }
}

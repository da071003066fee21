/*
 * Writes a fetched list to local storage according to its folder key. Every case inserts the
 * messages. Latest, Highlights and Uploads also record the message ids in tables of their own.
 */
package dk.torberel.app.domain.repositories

import dk.torberel.app.domain.models.message.Message.TorberelMessage
import database.LatestTorberelMessage
import database.HighlightEntity
import database.UploadEntity

class WriteLocalContinuation(
    private val listKey: MessageFolder,
    private val repo: TorberelMessageRoomAndRestRepository,
    private val list: List<TorberelMessage>
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        when (listKey)
        {
            is MessageFolder.FolderId -> {
                repo.messageDao.insertAll(list)
            }
            is MessageFolder.Latest -> {
                repo.messageDao.insertAll(list)
                // Clearing after the insert and before refilling leaves the latest table holding
                // only this list's ids.
                repo.latestTorberelDao.clear()
                repo.latestTorberelDao.insertAll(list.map { LatestTorberelMessage(it.id) })
            }
            MessageFolder.Highlights -> {
                repo.messageDao.insertAll(list)
                // The highlights id table is not cleared first, so ids from earlier writes remain.
                repo.highlightsDao.insertAll(list.map { HighlightEntity(it.id) })
            }
            MessageFolder.Unread -> {
                repo.messageDao.insertAll(list)
            }
            MessageFolder.Uploads -> {
                repo.messageDao.insertAll(list)
                repo.uploadsTorberelDao.insertAll(list.map { UploadEntity(it.id) })
            }
        }
    }

}

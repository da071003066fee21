/*
 * Wraps a message-list flow so that each list it emits is first saved through the repository's
 * message DAO, and collectors receive the saved result.
 */
package dk.torberel.app.domain.repositories

import dk.torberel.app.domain.models.message.Message.TorberelMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageListFlow(
    private val flow: Flow<List<TorberelMessage>>,
    private val repo: TorberelMessageRoomAndRestRepository
) : Flow<List<TorberelMessage>> {

    override suspend fun collect(collector: FlowCollector<List<TorberelMessage>>) {
        flow.collect(MessageListFlowCollector(collector, repo))
    }

}

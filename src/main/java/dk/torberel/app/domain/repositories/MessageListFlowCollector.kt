/*
 * Intercepts each emitted list, saves it, then passes it downstream.
 */
package dk.torberel.app.domain.repositories

import dk.torberel.app.domain.models.message.Message.TorberelMessage
import kotlinx.coroutines.flow.FlowCollector

class MessageListFlowCollector(
    private val collector: FlowCollector<List<TorberelMessage>>,
    private val repo: TorberelMessageRoomAndRestRepository
) : FlowCollector<List<TorberelMessage>> {
    override suspend fun emit(value: List<TorberelMessage>) {
        val result = repo.messageDao.saveAll(value)
        // Downstream receives the list that saveAll returns, not the list that came in.
        collector.emit(result)
    }
}

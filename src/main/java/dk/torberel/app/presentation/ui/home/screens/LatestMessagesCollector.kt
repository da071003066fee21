/*
 * Flow collector that forwards each emitted latest-messages item to the presenter's onGetMessages,
 * in the order the flow emits them.
 */
package dk.torberel.app.presentation.ui.home.screens

import dk.torberel.app.domain.models.message.ngdp.LatestMessagesItem
import kotlinx.coroutines.flow.FlowCollector

class LatestMessagesCollector(private val presenter: HomePresenter) : FlowCollector<LatestMessagesItem> {
    override suspend fun emit(value: LatestMessagesItem) {
        presenter.onGetMessages(value)
    }
}

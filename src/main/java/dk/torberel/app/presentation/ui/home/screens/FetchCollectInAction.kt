/*
 * Collects every item from the held flow, handing each to the presenter's onGetMessages through a
 * LatestMessagesCollector; the call suspends until the flow completes.
 */
package dk.torberel.app.presentation.ui.home.screens

import dk.torberel.app.domain.models.message.ngdp.LatestMessagesItem
import kotlinx.coroutines.flow.Flow

class FetchCollectInAction(private val flow: Flow<LatestMessagesItem>, private val presenter: HomePresenter) {
    suspend operator fun invoke() {
        flow.collect(LatestMessagesCollector(presenter = presenter))
    }
}

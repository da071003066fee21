/*
 * The view is perform's receiver; the presenter is read only for the user's verification, checked
 * when perform runs, not at construction.
 */
package dk.torberel.app.presentation.ui.home.screens

import dk.torberel.app.domain.models.message.ngdp.LatestMessagesItem

// Hides progress and shows the latest messages
internal class MessagesUpdate(
    private val item: LatestMessagesItem,
    private val presenter: HomePresenter
) {

    fun HomePresenterView.perform() {
        hideProgress()
        setProgressVisible(false)
        setMessages(item.data, presenter.isCurrentUserVerified())
    }
}

package dk.torberel.app.presentation.ui.home.screens

import dk.torberel.app.domain.models.local.ViewError

// Hides progress and shows the messages error
internal class MessagesErrorUpdate(
    private val error: ViewError
) {

    fun HomePresenterView.perform() {
        // Progress is hidden both ways, as in MessagesUpdate, before the error shows.
        hideProgress()
        setProgressVisible(false)
        showMessagesError(error)
    }
}

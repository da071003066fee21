package dk.torberel.app.presentation.ui.login.components

import dk.torberel.app.presentation.base.MessageView

/**
 * Presenter contract that extends MessageView and adds a single action, dismissPrompt.
 */
interface LoginComponentPresenterContract : MessageView {

    // region ACTIONS
    fun dismissPrompt()
    // endregion
}

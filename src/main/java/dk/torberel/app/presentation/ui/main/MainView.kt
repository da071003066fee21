package dk.torberel.app.presentation.ui.main

import dk.torberel.app.presentation.base.MessageView

/**
 * Reminder actions the presenter drives through runWithView.
 */
interface MainView : MessageView {
    fun dismissNpsReminder()
    fun openStoreRating()
    fun showRateReminder()
    fun dismissRateReminder()
    fun showNpsSurvey()
}

package dk.torberel.app.presentation.ui.main

import androidx.fragment.app.Fragment
import dk.torberel.app.presentation.base.MessageView

/**
 * Reminder actions the presenter drives through runWithView.
 */
interface MainView : MessageView {
    fun dismissNpsReminder()
    fun openStoreRating()
    fun showRateReminder()
    /** A rate reminder answered no: the user is asked for feedback instead. */
    fun dismissRateReminder() = openFeedback()
    fun openFeedback()
    fun openFragment(fragment: Fragment)
    fun showNpsSurvey()
}

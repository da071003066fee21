package dk.torberel.app.presentation.ui.main

import dk.torberel.app.domain.models.rating.RatingType
import dk.taltaren.arch.presentation.base.BaseView
import app.presentation.common.Verdict

/**
 * Interface for Rating Reminders
 */
interface RatingFeedbackListener: BaseView<MainView>{
    /**
     * Handles the user's feedback on a rating reminder.
     *
     * @param action The user's answer to the reminder
     * @param type Corresponding [RatingType]
     */
    fun handleRatingFeedback(action: Verdict, type: RatingType)
}

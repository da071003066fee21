/*
 * Drives the main screen's rating prompts: each resume asks the rating interactor which prompt is
 * due and shows it, and each answer is recorded through the action interactor before the view
 * reacts.
 */
package dk.torberel.app.presentation.ui.main

import dk.torberel.app.domain.interactors.RatingActionInteractor
import dk.torberel.app.domain.interactors.RatingInteractor
import dk.torberel.app.domain.models.rating.RatingType
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import app.presentation.common.Verdict

class MainPresenter(private val shouldRateInteractor: RatingInteractor,
                    private val rateActionInteractor: RatingActionInteractor) : BasePresenterImpl<MainView>(), RatingFeedbackListener {

    override fun onResumeView() {
        super.onResumeView()

        //Setup rating
        shouldRateInteractor.output = ::onRateReminder
        // The output callback is assigned before the launch, so the result reaches onRateReminder,
        // and it is set again on every resume.
        launchInteractor(shouldRateInteractor)
    }



    override fun handleRatingFeedback(action: Verdict, type: RatingType) {
        // The answer is passed on for every type, NONE included, even when the view does nothing.
        rateActionInteractor.setPendingInput(RatingActionInteractor.Input(action, type))
        launchInteractor(rateActionInteractor)

        when (type) {
            RatingType.RATEREMINDER -> handleRateReminderFeedback(action)
            RatingType.NPS -> handleNpsReminderFeedback(action)
            RatingType.NONE -> Unit
        }

    }

    private fun handleRateReminderFeedback(action: Verdict)  {
        when(action) {
            Verdict.Positive -> runWithView { it.openStoreRating() }
            // With MainView's default dismissRateReminder, a Negative answer leads on to the
            // feedback screen.
            Verdict.Negative -> runWithView { it.dismissRateReminder() }
            else -> {}
        }
    }

    private fun handleNpsReminderFeedback(action: Verdict)  {
        when(action) {
            // Only a Positive NPS answer closes the survey here, and every other answer leaves the
            // view as it is.
            Verdict.Positive -> runWithView { it.dismissNpsReminder() }
            else -> {}
        }
    }

    private fun onRateReminder(ratingType: RatingType)  {
        when(ratingType)
        {
            RatingType.RATEREMINDER ->  runWithView { it.showRateReminder() }
            RatingType.NPS -> runWithView { it.showNpsSurvey() }
            RatingType.NONE -> Unit
        }
    }
}

package dk.torberel.app.presentation.ui.profile.components.survey

import dk.taltaren.arch.presentation.base.BaseView

/**
 * Presenter contract for the survey component, bound to a SurveyView.
 */
interface SurveyPresenter : BaseView<SurveyView>
{
    /**
     * Checks if the current user is eligible for a survey or not
     */
    fun checkForSurveyAvailability()

    /**
     * Marks the user survey as opened
     */
    fun onUserSurveyBtnClicked()
}

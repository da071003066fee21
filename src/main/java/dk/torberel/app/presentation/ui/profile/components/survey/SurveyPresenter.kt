package dk.torberel.app.presentation.ui.profile.components.survey

import dk.taltaren.arch.presentation.base.BaseView as a_2

/**
 * Presenter contract for the survey component, bound to a SurveyView.
 */
interface SurveyPresenter : a_2<SurveyView>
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

/*
 * Drives the user survey entry point: when the app config enables surveys, it fetches a resource
 * link in the presenter scope and forwards the result to the attached view. Clicking the survey
 * button runs the clear-profile interactor, whose completion callback does nothing.
 */
package dk.torberel.app.presentation.ui.profile.components.survey

import config.AppConfig
import dk.torberel.app.domain.models.shared.ResourceLink
import dk.torberel.app.profile.interactors.ClearProfileInteractor
import dk.torberel.app.profile.interactors.FetchResourceLinkInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class UserSurveyPresenter(private val appConfig: AppConfig,
                          private val getUserSurveyLinkInteractor: FetchResourceLinkInteractor,
                          private val markUserSurveyOpenedInteractor: ClearProfileInteractor) : BasePresenterImpl<SurveyView>(), SurveyPresenter, FetchResourceLinkInteractor.ResourceLinkListener, ClearProfileInteractor.ClearProfileListener
{
    init
    {
        // Both interactors report back through this presenter, so registration must happen before
        // either run call.
        getUserSurveyLinkInteractor.listener = this
        markUserSurveyOpenedInteractor.listener = this
    }

    override fun onResourceLink(resourceLink: ResourceLink?)
    {
        // A null resourceLink reaches the view as a null link.
        runWithView { userSurveyView ->
            userSurveyView.showSurveyLink(resourceLink?.link)
        }
    }

    override fun onProfileCleared() {/*no-op*/}

    override fun checkForSurveyAvailability()
    {
        // When surveys are disabled, no fetch starts and the view never receives showSurveyLink.
        if (appConfig.isUserSurveyEnabled())
            launchInScope { getUserSurveyLinkInteractor.run() }
    }

    override fun onUserSurveyBtnClicked()
    {
        launchInScope { markUserSurveyOpenedInteractor.run() }
    }
}

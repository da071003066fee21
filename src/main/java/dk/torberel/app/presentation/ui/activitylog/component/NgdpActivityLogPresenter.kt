/*
 * Loads activity logs for the view: refresh fetches them through the interactor inside
 * launchInScope and hands either the list or the error to the attached view.
 */
package dk.torberel.app.presentation.ui.activitylog.component

import dk.torberel.app.domain.interactors.InteractorResult
import dk.torberel.app.domain.interactors.ngdp.ActivityLogInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class NgdpActivityLogPresenter(
    private val getNgdpActivityLogInteractor: ActivityLogInteractor
) : BasePresenterImpl<NgdpActivityLogView>(), ActivityLogPresenter {

    override fun refresh() {
        launchInScope {
            // Success passes result.value to showActivityLogs; Error passes result.error to
            // showError, both through runWithView.
            when (val result = getNgdpActivityLogInteractor.fetch()) {
                is InteractorResult.Success -> {
                    runWithView {
                        showActivityLogs(result.value)
                    }
                }
                is InteractorResult.Error -> {
                    runWithView {
                        showError(result.error)
                    }
                }
            }
        }
    }
}

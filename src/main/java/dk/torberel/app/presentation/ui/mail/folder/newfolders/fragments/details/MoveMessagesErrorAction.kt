/*
 * Ends loading after a failed message move, then shows either a promulgation type or a general
 * view error, chosen by how the error is classified.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import dk.torberel.app.domain.models.getPromulgationType
import app.presentation.common.toViewError
import errorchecks.ErrorClassifier

fun FolderDetailsView.moveMessagesErrorAction(error: Throwable, presenter: FolderDetailsPresenter, count: Int) {
    setLoading(false)
    if (ErrorClassifier.isPromulgationRelated(error)) {
        presenter.appStateHolder.getState()?.let { state ->
            getPromulgationType(state, count > 1)?.let {
                showPromulgationType(it)
            }
        }
    }
    else {
        showError(error.toViewError())
    }
}

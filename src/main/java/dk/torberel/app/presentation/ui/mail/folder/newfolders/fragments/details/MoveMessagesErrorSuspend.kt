/*
 * Reports a failed message move on the view, after first turning off its loading state.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import dk.torberel.app.domain.models.getPromulgationType
import errorchecks.isNetworkError
import errormapping.resolve

suspend fun FolderDetailsView.moveMessagesErrorSuspend(error: Throwable, presenter: FolderDetailsPresenter, count: Int) {
    setLoading(false)
    // A network error shows a promulgation notice instead of an error. If the app state or the
    // resolved type is null, nothing is shown.
    if (error.isNetworkError()) {
        // Several moved messages ask for the plural promulgation type
        presenter.appState.state?.getPromulgationType(count > 1)
            ?.let { showPromulgation(promulgationType = it) }
    } else {
        showError(error = error.resolve())
    }
}

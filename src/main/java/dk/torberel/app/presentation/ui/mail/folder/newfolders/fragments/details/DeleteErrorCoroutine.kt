/*
 * Handles a failed delete on the details view: it clears loading first, then shows a promulgation
 * type for network errors or a resolved error message otherwise.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import dk.torberel.app.domain.models.getPromulgationType
import network.NetworkErrorChecker
import util.resolveErrorMessage

class DeleteErrorCoroutine(
        private val error: Throwable,
        private val presenter: FolderDetailsPresenter,
        private val count: Int
) : suspend FolderDetailsView.() -> Unit {

    override suspend fun invoke(view: FolderDetailsView) {
        view.setLoading(false)
        if (NetworkErrorChecker.isNetworkError(error)) {
            // If the presenter's app state is null, a network error shows nothing beyond clearing
            // loading.
            presenter.appState.state?.apply {
                // count > 1 passes true when more than one item was involved; a null result shows
                // nothing.
                this.getPromulgationType(count > 1)?.let {
                    view.showPromulgationType(it)
                }
            }
        } else {
            view.showError(error.resolveErrorMessage())
        }
    }
}

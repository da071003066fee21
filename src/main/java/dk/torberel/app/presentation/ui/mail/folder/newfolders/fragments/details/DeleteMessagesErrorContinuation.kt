/*
 * Ends the loading state after a failed message deletion, then picks how to report the failure.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import app.presentation.common.toViewErrorFromCause
import dk.torberel.app.domain.models.getPromulgationType
import errors.ErrorClassifier

class DeleteMessagesErrorContinuation (private val error: Throwable, private val presenter: FolderDetailsPresenter, private val count: Int)
{
    fun run(view: FolderDetailsView){
        view.setLoading(false)

        // Connection errors show a promulgation type built from the presenter's app state, flagged
        // plural when count exceeds one (count 2 gives true); nothing is shown if the state or
        // type is null.
        if(ErrorClassifier.isConnectionError(this.error)) {
            val state = this.presenter.appState.state
            if (state != null) {
                getPromulgationType(state, this.count > 1)?.let { view.showPromulgationType(it) }
            }
        } else {
            view.showError(this.error.toViewErrorFromCause())
        }
    }
}

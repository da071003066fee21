package dk.torberel.app.presentation.ui.mail.folder.newfolders

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.ngdp.PromulgationType
import dk.torberel.app.presentation.base.MessageView

/**
 * Mapping between presenter logic and new folder [View].
 */
interface NewFolderUiView: MessageView
{
    /**
     * Show the given [ViewError] message.
     */
    fun showViewError(error: ViewError)

    /**
     * Go back to last view.
     */
    fun navigateBack()

    // The activity's dialog runs a back press when its callback fires.
    fun showPromulgation(type: PromulgationType)
}

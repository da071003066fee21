/*
 * Declares a folder-creation interactor. It reads a folder request and an ngdp flag from input,
 * and reports through output callbacks.
 */
package dk.torberel.app.mail.domain.interactors.folder.torberel

import dk.torberel.app.domain.models.folder.FolderRequest
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface CreateFolderInteractor : Interactor {
    var output: Output?

    var input: Input?

    interface Output {
        fun onSuccess()
        fun onError(error: ViewError)
    }

    data class Input(
        val folderRequest: FolderRequest,
        val ngdp: Boolean
    )
}

/*
 * Contract for editing a folder: callers fill Input with the new name, the parent and an optional
 * user id, then receive exactly one Output callback.
 */
package dk.torberel.app.mail.domain.interactors.folder.torberel

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface EditFolderInteractor : Interactor {
    data class Input(
        var folderId: String?,
        var folderName: String?,
        var parentFolderId: String?,
        val userId:String?
    )

    interface Output {
        fun onSuccess()
        fun onError(error: ViewError)
    }

    var input: Input?
    var output: Output?
}

/*
 * Declares a folder-deletion interactor whose input and output are supplied through setters. Its
 * input holds a mutable folder id and an optional user id.
 */
package dk.torberel.app.mail.domain.interactors.folder.torberel

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface DeleteFolderInteractor : Interactor {
    fun setInput(input: Input)
    fun setOutput(output: DeleteFolderOutput)

    interface DeleteFolderOutput {
        fun onSuccess()
        fun onError(error: ViewError)
    }

    data class Input(
        var folderId: String,
        val userId: String?
    )
}

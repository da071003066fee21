/*
 * Declares an upload step: callers supply an Input naming the file, its path, its MIME type and
 * the target folder, plus an Output that receives progress, completion or an error.
 */
package dk.torberel.app.mail.domain.interactors.message

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface UploadFileInteractor : Interactor {
    fun setInput(input: Input)
    fun setOutput(output: Output)

    data class Input(val folderId: String, val filename: String, val filePath: String, val mimetype:String)

    interface Output {
        fun onUploadFinished()
        fun onUploadProgress(pct: Double)
        fun onUploadError(error: ViewError)
    }
}

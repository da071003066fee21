/*
 * Declares an interactor that reports storage info or a ViewError; setInput takes the Output
 * itself, with no separate input.
 */
package dk.torberel.app.mail.domain.interactors.message

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.StorageInfo
import dk.taltaren.arch.domain.interactor.Interactor

interface GetStorageInfoInteractor : Interactor {
    fun setInput(output: Output)
    interface Output {
        fun onError(error: ViewError)
        fun onStorageInfo(storageInfo: StorageInfo)
    }
}

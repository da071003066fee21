/*
 * Delivers the mailbox storage to the Output passed to setInput: onStorageInfo with a StorageInfo,
 * or onError with a ViewError.
 */
package dk.torberel.app.mail.domain.interactors.message

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.StorageInfo
import dk.taltaren.arch.domain.interactor.Interactor

/** The mailbox's used and total storage. */
interface GetStorageInteractor : Interactor
{
    fun setInput(output: Output)

    interface Output
    {
        fun onStorageInfo(info: StorageInfo)
        fun onError(error: ViewError)
    }
}

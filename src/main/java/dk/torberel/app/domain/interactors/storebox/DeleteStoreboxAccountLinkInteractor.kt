/*
 * Contract for removing the storebox account link: set an Output, run execute, then receive
 * onSuccess or onError.
 */
package dk.torberel.app.domain.interactors.storebox

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface DeleteStoreboxAccountLinkInteractor : Interactor
{
    fun setOutput(output: Output?)

    interface Output
    {
        fun onError(error: ViewError?)

        fun onSuccess()
    }
}

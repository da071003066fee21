/*
 * Contract for creating a storebox account: callers set an Output, run execute, then receive
 * success, error or server-error.
 */
package dk.torberel.app.domain.interactors.storebox

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface CreateStoreboxInteractor : Interactor
{
    fun setOutput(output: Output?)

    interface Output
    {
        fun onSuccess()

        fun onError(error: ViewError?)

        fun onServerError()
    }
}

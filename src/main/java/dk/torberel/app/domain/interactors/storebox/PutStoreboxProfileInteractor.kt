/*
 * Contract for saving a StoreboxProfile: callers wrap the profile in Input, register a callback,
 * then execute and receive onSuccess or an error as a ViewError.
 */
package dk.torberel.app.domain.interactors.storebox

import dk.torberel.app.domain.models.channel.storebox.StoreboxProfile
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface PutStoreboxProfileInteractor : Interactor {
    fun setOutput(output: PutStoreboxProfileCallback)
    fun setInput(input: Input)

    data class Input(
            val profile: StoreboxProfile
    )

    interface PutStoreboxProfileCallback {
        fun onSuccess()
        fun onError(error: ViewError)
    }
}

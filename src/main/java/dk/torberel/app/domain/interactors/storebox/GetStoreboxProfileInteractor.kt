/*
 * Contract for loading the Storebox profile: register an Output through setCallback, then execute,
 * which answers with onSuccess or onError.
 */
package dk.torberel.app.domain.interactors.storebox

import dk.torberel.app.domain.models.channel.storebox.StoreboxProfile
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface GetStoreboxProfileInteractor : Interactor {
    interface Output {
        fun onSuccess(result: StoreboxProfile)
        fun onError(error: ViewError)
    }

    fun setCallback(callback: Output)
}

/*
 * Contract for an interactor that yields a Storebox Link: set a Callback, then execute to get
 * onSuccess with the Link or onError.
 */
package dk.torberel.app.domain.interactors.storebox

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.shared.Link
import dk.taltaren.arch.domain.interactor.Interactor

interface StoreboxLinkInteractor : Interactor {
    interface Callback {
        fun onSuccess(result: Link)
        fun onError(error: ViewError)
    }

    fun setCallback(callback: Callback)
}

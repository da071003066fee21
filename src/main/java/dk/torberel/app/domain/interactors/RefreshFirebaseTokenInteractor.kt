/*
 * Declares the token-refresh interactor contract, whose listener hears whether the push token was
 * registered or receives a ViewError.
 */
package dk.torberel.app.domain.interactors

import dk.torberel.app.domain.models.local.ViewError

interface RefreshFirebaseTokenInteractor : dk.taltaren.arch.domain.interactor.Interactor {
    fun setListener(callback: Output?)
    interface Output {
        fun onTokenRegistered(success: Boolean)
        fun onError(error: ViewError)
    }
}

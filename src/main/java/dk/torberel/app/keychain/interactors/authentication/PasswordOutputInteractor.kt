/*
 * Declares an interactor that reports its result through a settable callback with suspending
 * success and error hooks.
 */
package dk.torberel.app.keychain.interactors.authentication

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface PasswordOutputInteractor : Interactor{
    interface Callback{
        suspend fun onSuccess()
        suspend fun onError(error: ViewError)
    }

    fun setCallback(callback: Callback?)
}

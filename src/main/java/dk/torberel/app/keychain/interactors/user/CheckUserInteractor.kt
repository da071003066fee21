/*
 * Declares an interactor that is given only an output and reports whether a user exists, or an
 * error.
 */
package dk.torberel.app.keychain.interactors.user

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface CheckUserInteractor : Interactor
{
    fun setOutput(output: Output)

    class Input

    interface Output
    {
        fun onUserChecked(exists: Boolean)
        fun onError(error: ViewError)
    }
}

/*
 * Login contract: register a LoginView via setView, then call login; its outcome goes to the
 * view's success, connection-error or error callback.
 */
package dk.torberel.app.domain.interactors

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface LoginInteractor : Interactor
{
    data class Input(val username: String, val password: String)

    interface LoginView
    {
        fun onSuccess()
        fun onConnectionError(error:ViewError)
        fun onError(error:ViewError)
    }

    fun setView(view: LoginView)
    fun login(input: Input)
}

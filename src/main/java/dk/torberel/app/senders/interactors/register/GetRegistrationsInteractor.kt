/*
 * Contract for loading registrations: set an Output, run the interactor, then receive either a
 * Registrations object or a view error.
 */
package dk.torberel.app.senders.interactors.register

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.sender.Registrations
import dk.taltaren.arch.domain.interactor.Interactor

interface GetRegistrationsInteractor : Interactor
{
    fun setListener(listener: Output?)
    interface Output
    {
        fun onSuccess(registrations: Registrations)
        fun onError(error: ViewError)
    }
}

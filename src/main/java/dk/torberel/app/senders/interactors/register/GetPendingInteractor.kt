/*
 * Contract for loading pending registrations: the caller sets a listener, runs the interactor,
 * then gets either the collection container list or a view error.
 */
package dk.torberel.app.senders.interactors.register

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.sender.CollectionContainer
import dk.taltaren.arch.domain.interactor.Interactor

interface GetPendingInteractor : Interactor
{
    fun setListener(listener: PendingListener?)
    interface PendingListener
    {
        fun onRegistrationsLoaded(registrations: List<CollectionContainer>)
        fun onRegistrationsError(error: ViewError)
    }
}

/*
 * Contract for clearing the profile; completion is reported to an optional, settable listener.
 */
package dk.torberel.app.profile.interactors

import dk.taltaren.arch.domain.interactor.Interactor

interface ClearProfileInteractor : Interactor
{
    var listener: ClearProfileListener?
    interface ClearProfileListener
    {
        fun onProfileCleared()
    }
}

/*
 * Contract for storing whether the user was asked for consent; Output gets a success flag and the
 * possibly null value.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import dk.taltaren.arch.domain.interactor.Interactor

interface SetHaveUserBeenAskedForConsentInteractor : Interactor
{
    fun setHaveBeenAskedForConsent(haveBeenAskedForConsent: Boolean)
    class Input
    interface Output
    {
        fun onResult(success: Boolean, haveBeenAskedForConsent: Boolean?)
    }
}

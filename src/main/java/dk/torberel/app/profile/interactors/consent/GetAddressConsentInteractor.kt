/*
 * Declares a request for the user's address consent, reported as true, false or null.
 */
package dk.torberel.app.profile.interactors.consent

import dk.taltaren.arch.domain.interactor.Interactor

interface GetAddressConsentInteractor : Interactor
{
    interface Output
    {
        fun onResult(addressConsentGiven: Boolean?)
    }

    fun setOutput(output: Output)
}

package dk.torberel.app.domain.interactors.user.ngdp

import dk.taltaren.arch.domain.interactor.Interactor as b_2

interface SetHaveUserBeenAskedForConsentInteractor : b_2
{
    // Writes the flag for the current user directly, outside execute.
    fun setHaveBeenAskedForConsent(haveBeenAskedForConsent: Boolean)
    class Input
    interface Output
    {
        fun onResult(success: Boolean, haveBeenAskedForConsent: Boolean?)
    }
}

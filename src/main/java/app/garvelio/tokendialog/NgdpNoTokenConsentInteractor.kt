package app.garvelio.tokendialog

import dk.taltaren.arch.domain.interactor.Interactor

/**
 * Stores whether the user has been shown the dialog about a missing NGDP token.
 */
interface NgdpNoTokenConsentInteractor : Interactor {
    fun setHaveBeenAskedForConsent(haveBeenAskedForConsent: Boolean)

    /**
     * Empty class; it carries no result data.
     */
    class Output 
}

/*
 * Declares a check for whether consent was asked, and a callback that receives its boolean answer.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import dk.taltaren.arch.domain.interactor.Interactor

interface ConsentAskedInteractor : Interactor {

    fun haveBeenAsked(): Boolean

    interface AskedCallback {
        fun onAnswered(haveBeenAsked: Boolean)
    }
}

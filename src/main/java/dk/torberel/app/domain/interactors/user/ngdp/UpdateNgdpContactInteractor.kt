/*
 * Interactor contract whose Output receives one boolean result named update.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import dk.taltaren.arch.domain.interactor.Interactor

interface UpdateNgdpContactInteractor : Interactor {

    var output: Output?

    interface Output {
        fun onResult(update: Boolean)
    }
}

/*
 * Interactor contract where callers set an Input enable flag and an Output that receives a success
 * flag plus an enable value.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import dk.taltaren.arch.domain.interactor.Interactor

interface UpdateNgdpContactInfoDateInteractor : Interactor {

    var output: Output?
    var input: Input?

    interface Output {
        fun onResult(success: Boolean, enable: Boolean)
    }

    data class Input(val enable: Boolean)
}

/*
 * Defines the input and result callback for an interactor that creates an NGDP user profile and
 * signs that user in.
 */
package dk.torberel.app.keychain.interactors.ngdp

import dk.torberel.app.network.ngdp.models.GetTokenResponseModel
import dk.taltaren.arch.domain.interactor.Interactor

interface CreateNgdpUserInteractor : Interactor {
    var input: Input?
    var output: Output?

    data class Input(
        val name: String,
        val mail: String,
        val password: String,
        val cpr: String,
        val ngdpToken: GetTokenResponseModel?
    )

    interface Output {
        // Receives a single flag for the whole flow, with no error detail.
        fun onResult(success: Boolean)
    }
}

/*
 * Declares the contract for exchanging an authorization code and its code verifier for an NGDP
 * token, reporting either the converted token or a view error.
 */
package dk.torberel.app.keychain.interactors.ngdp

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.NgdpConvertTokenResponse
import dk.taltaren.arch.domain.interactor.Interactor

interface GetNgdpAccessTokenInteractor : Interactor {
    var output: Output?
    var input: Input?

    data class Input(
        val code: String?,
        val codeVerifier: String
    )

    interface Output {
        fun onSuccess(data: NgdpConvertTokenResponse)
        fun onError(error: ViewError)
    }
}

/*
 * Declares an interactor whose input holds optional data and an optional access-token model, and
 * which replies with a token-conversion response.
 */
package dk.torberel.app.keychain.interactors.authentication

import dk.torberel.app.domain.models.login.NgdpConvertTokenResponse
import dk.torberel.app.network.ngdp.models.GetTokenResponseModel
import dk.taltaren.arch.domain.interactor.Interactor

interface SetUserCprInteractor: Interactor
{
    var output: Output?
    var input: Input?

    interface Output
    {
        fun onResponse(data: NgdpConvertTokenResponse)
    }

    data class Input(val data: String?, val ngdpAccessToken: GetTokenResponseModel?)
}

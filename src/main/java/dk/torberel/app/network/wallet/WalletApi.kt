/*
 * Retrofit interface with one suspend call that fetches identity credentials, sent with a fixed
 * X-Operation-ID header.
 */
package dk.torberel.app.network.wallet

import dk.torberel.app.injection.IdentityCredentialsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

interface WalletApi {

    /**
     * Returns the raw Response, so callers read the status code and must check for success
     * themselves.
     */
    @GET("/2/wallet/credentials/identity")
    @Headers("X-Operation-ID: Wallet_RequestIdentityCredentials")
    suspend fun requestIdentityCredentials(): Response<IdentityCredentialsResponse>


}

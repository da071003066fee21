/*
 * Implements CredentialClient by delegating claim parsing to the auth service and credential
 * requests to the wallet repository. Neither method throws an Exception: parsing returns null and
 * requesting returns a failed Result.
 */
package dk.torberel.app.injection

import dk.torberel.app.domain.repositories.WalletRepository
import dk.torberel.app.domain.managers.AuthService

internal class LiveCredentialClient(
    private val walletRepository: WalletRepository,
    private val authClient: AuthService
) : CredentialClient {

    override fun parseJwtClaims(jwt: String): Map<String, Any>? {
        return try {
            val resp = authClient.parseResponse(jwt)

            val claims = mutableMapOf<String, Any>()
            // Copies every key of the parsed response into a new mutable map; an Exception from
            // parsing or reading turns the whole result into null.
            for (key in resp.keys()) {
                val v = resp.get(key)
                claims[key] = v
            }
            claims
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun requestIdentityCredentials(): Result<IdentityCredentialsResponse> {
        return try {
            // Copies the repository response field by field into the injection-layer type.
            val v = walletRepository.requestIdentityCredentials()
            Result.success(
                IdentityCredentialsResponse(
                    accessToken = v.accessToken,
                    cNonce = v.cNonce,
                    cNonceExpiresIn = v.cNonceExpiresIn
                )
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

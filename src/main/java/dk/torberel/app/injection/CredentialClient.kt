/*
 * Declares requesting identity credentials and reading JWT claims as maps; the companion factory
 * always returns the live implementation built from the wallet repository and auth service.
 */
package dk.torberel.app.injection

import dk.torberel.app.domain.repositories.WalletRepository
import dk.torberel.app.domain.managers.AuthService

interface CredentialClient {

    suspend fun requestIdentityCredentials(): Result<IdentityCredentialsResponse>

    fun parseJwtClaims(jwt: String): Map<String, Any>?

    companion object {
        fun createCredentialClient(
            walletRepository: WalletRepository,
            authClient: AuthService
        ): CredentialClient {
            return LiveCredentialClient(walletRepository, authClient)
        }
    }
}

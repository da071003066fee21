/*
 * Groups three factory functions that each build a client from dependencies the caller already
 * holds, delegating to a create function on the returned type. It keeps no state, so the functions
 * can be called in any order and each call builds a new object only if those create functions do.
 */
package dk.torberel.app.injection

import android.content.Context
import dk.torberel.app.domain.managers.AuthService
import dk.torberel.app.domain.managers.DigstAccessTokenManager
import dk.torberel.app.domain.managers.SecureStorage
import dk.torberel.app.domain.repositories.WalletRepository

object WalletProvidersModule {

    fun provideWalletInteractor(
        walletRepository: WalletRepository,
        authClient: AuthService
    ): CredentialClient {
        return CredentialClient.createCredentialClient(walletRepository, authClient)
    }

    /**
     * Returns a WalletPersistenceClient; the SecureStorage argument is passed on unchanged in the
     * second position alongside the token manager and Context.
     */
    fun provideDigstAuthenticator(
        digstAccessTokenManager: DigstAccessTokenManager,
        encryptionPreferenceManager: SecureStorage,
        context: Context
    ): WalletPersistenceClient {
        return WalletPersistenceClient.createWalletPersistenceClient(
            digstAccessTokenManager,
            encryptionPreferenceManager,
            context
        )
    }

    fun provideWalletSessionHandler(
        context: Context,
        walletSessionManager: WalletSessionManager
    ): WalletClient {
        return WalletClient.createWalletClient(
            context = context,
            walletSessionManager = walletSessionManager
        )
    }

}

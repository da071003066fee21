/*
 * Defines passport data storage keyed by user and credential, plus access to a stored access
 * token. The companion factory builds the WalletPassportStore implementation from a token manager,
 * secure storage and a context.
 */
package dk.torberel.app.injection

import security.SecureStorageException
import dk.torberel.app.domain.managers.DigstAccessTokenManager
import dk.torberel.app.domain.managers.SecureStorage
import android.content.Context

interface WalletPersistenceClient {
    /**
     * Data arrives as serialized text, such as the JSON that the passport store produces with
     * toJson.
     */
    suspend fun savePassportData(data: String, userId: String, credentialID: String)
    suspend fun getAccessToken(): String?
    @Throws(SecureStorageException::class)
    suspend fun deletePassportData(userId: String, credentialID: String?)
    /**
     * A null result means no stored text was found.
     */
    suspend fun fetchPassportData(userId: String, credentialID: String): String?

    companion object {
        fun createWalletPersistenceClient(
            digstAccessTokenManager: DigstAccessTokenManager,
            encryptionPreferenceManager: SecureStorage,
            context: Context,
        ): WalletPersistenceClient {
            return WalletPassportStore(
                digstAccessTokenManager = digstAccessTokenManager,
                encryptionPreferenceManager = encryptionPreferenceManager,
                context = context
            )
        }
    }
}

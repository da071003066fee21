/*
 * Stores passport text in secure storage under keys built from the user id and reads the access
 * token from the token manager. Saving writes only the per-user key. Deleting blanks both the
 * per-user key and the per-credential key. Fetching reads the per-user key first, then the
 * per-credential key.
 */
package dk.torberel.app.injection

import dk.torberel.app.domain.managers.DigstAccessTokenManager
import dk.torberel.app.domain.managers.SecureStorage
import android.content.Context

internal class WalletPassportStore(
    private val digstAccessTokenManager: DigstAccessTokenManager,
    private val encryptionPreferenceManager: SecureStorage,
    private val context: Context,
) : WalletPersistenceClient {

    override suspend fun savePassportData(data: String, userId: String, credentialID: String) {
        val key = "wallet_passport_$userId"
        encryptionPreferenceManager.putSecureValue(key, data)
    }

    override suspend fun getAccessToken(): String? {
        return digstAccessTokenManager.getStoredAccessToken()
    }

    override suspend fun deletePassportData(userId: String, credentialID: String?) {
        val key = "wallet_passport_$userId"
        // For example, user "7" and credential "abc" give keys wallet_passport_7 and
        // wallet_passport_7_abc.
        val credentialKey = "wallet_passport_${userId}_$credentialID"
        // Entries are overwritten with empty strings, which fetch treats as absent.
        encryptionPreferenceManager.putSecureValue(key, "")
        encryptionPreferenceManager.putSecureValue(credentialKey, "")
    }

    override suspend fun fetchPassportData(userId: String, credentialID: String): String? {
        val key = "wallet_passport_$userId"
        val credentialKey = "wallet_passport_${userId}_$credentialID"
        val primary = encryptionPreferenceManager.getSecureValue(key, "")?.takeIf { it.isNotBlank() }
        if (primary != null) {
            return primary
        }

        // Fall back to the per-credential key and copy a found value to the per-user key
        val legacy = encryptionPreferenceManager.getSecureValue(credentialKey, "")?.takeIf { it.isNotBlank() }
        if (legacy != null) {
            encryptionPreferenceManager.putSecureValue(key, legacy)
        }
        // Null when both keys are blank or missing.
        return legacy
    }
}

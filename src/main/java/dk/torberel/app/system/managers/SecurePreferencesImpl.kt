/*
 * Implements SecureStorage by passing string writes and reads straight to an EncryptedPreferences
 * store opened under a fixed name, with the caller's default passed through on reads.
 */
package dk.torberel.app.system.managers

import android.content.Context
import dk.torberel.app.domain.managers.SecureStorage
import app.storage.EncryptedPreferences

class SecurePreferencesImpl(
    context: Context
): SecureStorage {
    private val encryptedPrefs = EncryptedPreferences(
        context,
        "TorberelEncryptedPreferences",
        0
    )

    override fun putSecureValue(key: String, value: String?) {
        encryptedPrefs.putString(key, value)
    }

    override fun getSecureValue(key: String, defaultValue: String?): String? {
        return encryptedPrefs.getString(key, defaultValue)
    }
}

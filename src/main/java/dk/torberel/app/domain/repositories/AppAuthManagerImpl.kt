/*
 * Keeps the first-time dialog flag in shared preferences and checks an access code against the
 * API.
 */
package dk.torberel.app.domain.repositories

import dk.torberel.app.domain.managers.SharedPrefs
import dk.torberel.app.network.Api

class AppAuthManagerImpl(private val prefManager: SharedPrefs,private val api: Api): AppAuthManager {
    private val firstTimeDialogKey = "authFirstTimeDialogShownKey"
    override fun isFirstTimeDialogShown(): Boolean {
        // Reads false until setFirstTimeDialogShown has stored a value.
        return prefManager.getBoolean(firstTimeDialogKey, false)
    }

    override fun setFirstTimeDialogShown(shown: Boolean) {
        prefManager.putBoolean(firstTimeDialogKey,shown)
    }

    override suspend fun authenticate(code:String): Boolean {
        // The code goes in as the only map entry; exceptions from the call reach the caller.
        val result = api.authenticateCode(hashMapOf("code" to code))
        return result.isSuccessful
    }
}
